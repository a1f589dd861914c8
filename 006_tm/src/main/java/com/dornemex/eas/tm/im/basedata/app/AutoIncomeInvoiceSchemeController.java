/*
 * Declares the data-access contract for income-invoice scheme records: existence checks,
 * single-record reads, inserts, updates, key listings, collection queries and deletes. Existence
 * checks, reads, listings, collection queries and deletes each come in several overloads that
 * differ in how records are picked. Every method takes the Context first and declares
 * RemoteException.
 */
package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.tm.im.basedata.AutoIncomeInvoiceSchemeCollection;
import com.dornemex.eas.tm.im.basedata.AutoIncomeInvoiceSchemeInfo;

import java.rmi.RemoteException;

public interface AutoIncomeInvoiceSchemeController extends DataBaseController
{
    /**
     * The three forms of exists pick records by key, by FilterInfo or by OQL string, the same
     * choices used by the other overload groups.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public AutoIncomeInvoiceSchemeInfo getAutoIncomeInvoiceSchemeInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * This form adds a SelectorItemCollection to the key; updatePartial takes one too, paired with
     * the model instead of a key.
     */
    public AutoIncomeInvoiceSchemeInfo getAutoIncomeInvoiceSchemeInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public AutoIncomeInvoiceSchemeInfo getAutoIncomeInvoiceSchemeInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * addnew with only a model returns an IObjectPK, while the overload below receives the key
     * from the caller and returns void.
     */
    public IObjectPK addnew(Context ctx, AutoIncomeInvoiceSchemeInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, AutoIncomeInvoiceSchemeInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, AutoIncomeInvoiceSchemeInfo model) throws BOSException, EASBizException, RemoteException;
    public void updatePartial(Context ctx, AutoIncomeInvoiceSchemeInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * Unlike update, updateBigObject declares no EASBizException, so its callers handle only
     * BOSException and RemoteException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, AutoIncomeInvoiceSchemeInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * getPKList has three forms: context only, an OQL string, or a filter with a sorter; each
     * returns an IObjectPK array.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    /**
     * Collection queries declare no EASBizException; they take no criteria, an EntityViewInfo or
     * an OQL string.
     */
    public AutoIncomeInvoiceSchemeCollection getAutoIncomeInvoiceSchemeCollection(Context ctx) throws BOSException, RemoteException;
    public AutoIncomeInvoiceSchemeCollection getAutoIncomeInvoiceSchemeCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public AutoIncomeInvoiceSchemeCollection getAutoIncomeInvoiceSchemeCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Delete by filter or by OQL returns an IObjectPK array, while the key-array overload below
     * returns void.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
}
