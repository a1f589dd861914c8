/*
 * Declares the server-side operations on tax incidence bills, each taking the caller's Context as
 * its first argument. It covers existence checks, single-bill reads, inserts, full, partial and
 * large-object updates, deletes, primary-key listing and collection queries. A target can be
 * selected by primary key, by FilterInfo with an optional sorter, by EntityViewInfo, or by an OQL
 * string. It extends TaxBaseBillController.
 */
package com.dornemex.eas.tm.td.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.TaxIncidenceBillCollection;
import com.dornemex.eas.tm.td.TaxIncidenceBillInfo;

import java.rmi.RemoteException;

public interface TaxIncidenceBillController extends TaxBaseBillController
{
    /**
     * The three exists overloads differ only in how bills are selected: by key, by filter, or by
     * OQL text.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public TaxIncidenceBillInfo getTaxIncidenceBillInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public TaxIncidenceBillInfo getTaxIncidenceBillInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public TaxIncidenceBillInfo getTaxIncidenceBillInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * This addnew returns a primary key, while the overload below takes the key from the caller
     * and returns nothing.
     */
    public IObjectPK addnew(Context ctx, TaxIncidenceBillInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, TaxIncidenceBillInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, TaxIncidenceBillInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * Takes no key, so the bill to update is identified through the model, with the selector
     * naming the fields involved.
     */
    public void updatePartial(Context ctx, TaxIncidenceBillInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * Unlike the other writes, updateBigObject does not declare EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, TaxIncidenceBillInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    /**
     * The collection queries declare only BOSException and RemoteException, not EASBizException.
     */
    public TaxIncidenceBillCollection getTaxIncidenceBillCollection(Context ctx) throws BOSException, RemoteException;
    public TaxIncidenceBillCollection getTaxIncidenceBillCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public TaxIncidenceBillCollection getTaxIncidenceBillCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Deletes by filter or OQL return an array of keys, while deleting by a key array returns
     * nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] pks) throws BOSException, EASBizException, RemoteException;
}
