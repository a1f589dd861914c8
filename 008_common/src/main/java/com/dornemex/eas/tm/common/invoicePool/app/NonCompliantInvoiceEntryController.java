/*
 * Declares the server-side operations on non-compliant invoice entries: existence checks, single
 * and collection reads, insert, update, delete and primary-key listing. Every method takes a
 * Context and may throw BOSException and RemoteException.
 */
package com.dornemex.eas.tm.common.invoicePool.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;
import com.dornemex.eas.tm.common.invoicePool.NonCompliantInvoiceEntryCollection;
import com.dornemex.eas.tm.common.invoicePool.NonCompliantInvoiceEntryInfo;

import java.rmi.RemoteException;

/**
 * Extends the core bill-entry controller contract with methods typed to
 * NonCompliantInvoiceEntryInfo and its collection.
 */
public interface NonCompliantInvoiceEntryController extends CoreBillEntryBaseController
{
    /**
     * The three exists overloads differ only in how the target is given: a primary key, a
     * FilterInfo or an OQL string.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public NonCompliantInvoiceEntryInfo getNonCompliantInvoiceEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * Unlike the plain key overload, this one also takes a SelectorItemCollection argument.
     */
    public NonCompliantInvoiceEntryInfo getNonCompliantInvoiceEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public NonCompliantInvoiceEntryInfo getNonCompliantInvoiceEntryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * One addnew returns the new key, while the other is given the key to store the entry under.
     */
    public IObjectPK addnew(Context ctx, NonCompliantInvoiceEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, NonCompliantInvoiceEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, NonCompliantInvoiceEntryInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * updatePartial takes the entry plus a SelectorItemCollection but no separate key.
     */
    public void updatePartial(Context ctx, NonCompliantInvoiceEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * updateBigObject is the only update that does not declare EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, NonCompliantInvoiceEntryInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Accepts a FilterInfo together with a SorterItemCollection when listing keys.
     */
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sic) throws BOSException, EASBizException, RemoteException;
    public NonCompliantInvoiceEntryCollection getNonCompliantInvoiceEntryCollection(Context ctx) throws BOSException, RemoteException;
    public NonCompliantInvoiceEntryCollection getNonCompliantInvoiceEntryCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public NonCompliantInvoiceEntryCollection getNonCompliantInvoiceEntryCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * The filter and OQL delete overloads return the keys of the deleted entries, while the array
     * overload returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] pks) throws BOSException, EASBizException, RemoteException;
}
