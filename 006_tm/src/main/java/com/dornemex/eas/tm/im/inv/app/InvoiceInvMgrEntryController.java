/*
 * Contract of the invoice inventory entry controller: every operation takes the caller's Context
 * first and may throw RemoteException. Entries can be looked up, checked for existence, read,
 * added, updated, deleted and listed by primary key, filter or OQL string. Most operations also
 * declare BOSException and EASBizException; updateBigObject and the collection queries declare
 * only BOSException and RemoteException.
 */
package com.dornemex.eas.tm.im.inv.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;
import com.dornemex.eas.tm.im.inv.InvoiceInvMgrEntryCollection;
import com.dornemex.eas.tm.im.inv.InvoiceInvMgrEntryInfo;

import java.rmi.RemoteException;

public interface InvoiceInvMgrEntryController extends CoreBillEntryBaseController
{
    /**
     * Existence can be tested by primary key, by filter or by OQL string.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * The three read forms take a key alone, a key with a selector that limits the fields loaded,
     * or an OQL string.
     */
    public InvoiceInvMgrEntryInfo getInvoiceInvMgrEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public InvoiceInvMgrEntryInfo getInvoiceInvMgrEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public InvoiceInvMgrEntryInfo getInvoiceInvMgrEntryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK addnew(Context ctx, InvoiceInvMgrEntryInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * This form of addnew takes the primary key from the caller and returns nothing, unlike the
     * form that returns the generated key.
     */
    public void addnew(Context ctx, IObjectPK pk, InvoiceInvMgrEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, InvoiceInvMgrEntryInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * updatePartial takes no key; the entry is found from the model, and the selector names the
     * fields to write.
     */
    public void updatePartial(Context ctx, InvoiceInvMgrEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public void updateBigObject(Context ctx, IObjectPK pk, InvoiceInvMgrEntryInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Keys can be listed for all entries, for an OQL string, or for a filter with a sort order.
     */
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    public InvoiceInvMgrEntryCollection getInvoiceInvMgrEntryCollection(Context ctx) throws BOSException, RemoteException;
    public InvoiceInvMgrEntryCollection getInvoiceInvMgrEntryCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public InvoiceInvMgrEntryCollection getInvoiceInvMgrEntryCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Deleting by filter or by OQL returns the keys it removed; deleting by an array of keys
     * returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] pks) throws BOSException, EASBizException, RemoteException;
}
