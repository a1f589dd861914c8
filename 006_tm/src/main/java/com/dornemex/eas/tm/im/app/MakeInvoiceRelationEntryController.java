/*
 * Remote contract for single relation-entry records, each method taking the caller's Context first
 * and declaring RemoteException alongside the platform exceptions. It covers existence checks,
 * reads by key or OQL, adds, full and partial updates, key listings, collection queries and
 * deletes. Records move as MakeInvoiceRelationEntryInfo models and are identified by IObjectPK
 * keys; bulk reads return a MakeInvoiceRelationEntryCollection.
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
import com.dornemex.eas.framework.app.CoreBaseController;
import com.dornemex.eas.tm.im.MakeInvoiceRelationEntryCollection;
import com.dornemex.eas.tm.im.MakeInvoiceRelationEntryInfo;

import java.rmi.RemoteException;

public interface MakeInvoiceRelationEntryController extends CoreBaseController
{
    /**
     * The three overloads pick the record by primary key, by filter or by OQL string.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public MakeInvoiceRelationEntryInfo getMakeInvoiceRelationEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * The selector overload lets the caller name which properties to load instead of taking the
     * default set.
     */
    public MakeInvoiceRelationEntryInfo getMakeInvoiceRelationEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public MakeInvoiceRelationEntryInfo getMakeInvoiceRelationEntryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * One form returns the key of the stored record; the other takes the key from the caller and
     * returns nothing.
     */
    public IObjectPK addnew(Context ctx, MakeInvoiceRelationEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, MakeInvoiceRelationEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, MakeInvoiceRelationEntryInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * Unlike update, this takes no key and a selector naming the properties to write.
     */
    public void updatePartial(Context ctx, MakeInvoiceRelationEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public void updateBigObject(Context ctx, IObjectPK pk, MakeInvoiceRelationEntryInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * Keys can be listed for all records, for an OQL string, or for a filter with a sorter fixing
     * their order.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    /**
     * Collections can be read for all records, for an entity view or for an OQL string; these
     * overloads do not declare EASBizException.
     */
    public MakeInvoiceRelationEntryCollection getMakeInvoiceRelationEntryCollection(Context ctx) throws BOSException, RemoteException;
    public MakeInvoiceRelationEntryCollection getMakeInvoiceRelationEntryCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public MakeInvoiceRelationEntryCollection getMakeInvoiceRelationEntryCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Deleting by filter or OQL returns the keys of the records hit, while deleting by a key array
     * returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
}
