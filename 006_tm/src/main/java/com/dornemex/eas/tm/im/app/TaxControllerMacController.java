/*
 * Declares the remote operations on tax controller records: existence checks, single and list
 * reads, inserts, updates and deletes. Every method takes the server Context first and declares
 * RemoteException; lookups come in key, FilterInfo and OQL-string forms.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.ObjectBaseController;
import com.dornemex.eas.tm.im.TaxControllerMacCollection;
import com.dornemex.eas.tm.im.TaxControllerMacInfo;

import java.rmi.RemoteException;

public interface TaxControllerMacController extends ObjectBaseController
{
    /**
     * The three exists overloads differ only in how the record is located: by primary key, by
     * FilterInfo or by OQL string.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * The second form adds a SelectorItemCollection alongside the key.
     */
    public TaxControllerMacInfo getTaxControllerMacInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public TaxControllerMacInfo getTaxControllerMacInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public TaxControllerMacInfo getTaxControllerMacInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * One addnew returns the new record's key; the other takes a key from the caller and returns
     * nothing.
     */
    public IObjectPK addnew(Context ctx, TaxControllerMacInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, TaxControllerMacInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, TaxControllerMacInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * updatePartial takes the model and a selector but no separate key; updateBigObject declares
     * no EASBizException.
     */
    public void updatePartial(Context ctx, TaxControllerMacInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public void updateBigObject(Context ctx, IObjectPK pk, TaxControllerMacInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * getPKList returns keys only: for all records, for an OQL string, or for a filter with an
     * ordering.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection orderBy) throws BOSException, EASBizException, RemoteException;
    /**
     * The collection getters declare only BOSException and RemoteException, not EASBizException.
     */
    public TaxControllerMacCollection getTaxControllerMacCollection(Context ctx) throws BOSException, RemoteException;
    public TaxControllerMacCollection getTaxControllerMacCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public TaxControllerMacCollection getTaxControllerMacCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Deletes by filter or by OQL return an IObjectPK array; deleting by a key array returns
     * nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] pks) throws BOSException, EASBizException, RemoteException;
}
