/*
 * Declares the full remote-capable CRUD controller for the contract-detail-to-settlement relation:
 * existence checks, reads, inserts, updates, deletes, key lists and collection queries. Each
 * method takes a Context first.
 */
package com.dornemex.eas.sscbusiness.contract.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBaseController;
import com.dornemex.eas.sscbusiness.contract.Ctd2SettRelationCollection;
import com.dornemex.eas.sscbusiness.contract.Ctd2SettRelationInfo;

import java.rmi.RemoteException;

public interface Ctd2SettRelationController extends CoreBaseController
{
    /**
     * Existence can be checked by key, by filter or by OQL.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * One record can be read by key, by key with a field selector, or by OQL.
     */
    public Ctd2SettRelationInfo getCtd2SettRelationInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public Ctd2SettRelationInfo getCtd2SettRelationInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public Ctd2SettRelationInfo getCtd2SettRelationInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Inserts either return a new key or store under a key the caller gives.
     */
    public IObjectPK addnew(Context ctx, Ctd2SettRelationInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, Ctd2SettRelationInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * Full update replaces the record at the given key, while updatePartial writes only the fields
     * named in the selector.
     */
    public void update(Context ctx, IObjectPK pk, Ctd2SettRelationInfo model) throws BOSException, EASBizException, RemoteException;
    public void updatePartial(Context ctx, Ctd2SettRelationInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * updateBigObject is the one update that declares no EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, Ctd2SettRelationInfo model) throws BOSException, RemoteException;
    /**
     * Delete by a single key.
     */
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * Key lists come unfiltered, by OQL, or by filter with a sort order.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    /**
     * The collection queries declare only BOSException and RemoteException.
     */
    public Ctd2SettRelationCollection getCtd2SettRelationCollection(Context ctx) throws BOSException, RemoteException;
    public Ctd2SettRelationCollection getCtd2SettRelationCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public Ctd2SettRelationCollection getCtd2SettRelationCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Filter and OQL deletes return an array of keys; the key-array delete returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
}
