/*
 * Declares the remote operations shared by invoice bills: existence checks, lookups, adds,
 * updates, deletes and key or collection queries over InvoiceBaseInfo, plus four invoice-specific
 * calls. These four cover bulk adding, loading initial data, creating new data from a query, and
 * voucher write-back. Each call takes the caller's Context, and every method declares
 * RemoteException on top of the BillBaseController operations it inherits.
 */
package com.dornemex.eas.tm.common.invoicePool.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.bot.BOTRelationCollection;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.base.botp.BOTBillOperStateEnum;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.framework.app.BillBaseController;
import com.dornemex.eas.tm.common.invoicePool.InvoiceBaseCollection;
import com.dornemex.eas.tm.common.invoicePool.InvoiceBaseInfo;

import java.rmi.RemoteException;
import java.util.Map;

public interface InvoiceBaseController extends BillBaseController
{
    /**
     * Tests for an invoice by key, filter or OQL string and returns only a boolean.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Loads one invoice by key, by key with a selector that limits the fields read, or by OQL
     * string.
     */
    public InvoiceBaseInfo getInvoiceBaseInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public InvoiceBaseInfo getInvoiceBaseInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public InvoiceBaseInfo getInvoiceBaseInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * One add returns the new key; the other stores the invoice under a key the caller supplies.
     */
    public IObjectPK addnew(Context ctx, InvoiceBaseInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, InvoiceBaseInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, InvoiceBaseInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * The selector names the fields to write, unlike update, which takes a key and the whole
     * model.
     */
    public void updatePartial(Context ctx, InvoiceBaseInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * Declares no EASBizException, unlike the other writers.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, InvoiceBaseInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * Keys come back as arrays: all keys, keys matching OQL, or keys matching a filter in the
     * sorter's order.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    /**
     * Collection getters declare only BOSException and RemoteException.
     */
    public InvoiceBaseCollection getInvoiceBaseCollection(Context ctx) throws BOSException, RemoteException;
    public InvoiceBaseCollection getInvoiceBaseCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public InvoiceBaseCollection getInvoiceBaseCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Filter and OQL deletes return a key array; the array form takes the keys and returns
     * nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
    /**
     * Adds a whole collection of invoices in one remote call and returns an untyped Map.
     */
    public Map batchAddNew(Context ctx, InvoiceBaseCollection invoices) throws BOSException, EASBizException, RemoteException;
    /**
     * Takes an OQL string, a month given as text and a raw parameter map, and returns an untyped
     * Map.
     */
    public Map getInitData(Context ctx, String oql, String month, Map paramMap) throws BOSException, EASBizException, RemoteException;
    /**
     * Builds a value object from an OQL string and a parameter map, returned as a plain
     * IObjectValue.
     */
    public IObjectValue createNewData(Context ctx, String oql, Map paramMap) throws BOSException, EASBizException, RemoteException;
    /**
     * Has the same parameters as _batchReverseSave in FullElectricInvoiceControllerBean, which
     * updates one invoice row per relation according to the operation state.
     */
    public void batchReverseSave(Context ctx, IObjectPK[] srcBillPKs, CoreBillBaseCollection srcBillVOs, BOTBillOperStateEnum operState, BOTRelationCollection relationInfos) throws BOSException, EASBizException, RemoteException;
}
