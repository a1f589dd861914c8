/*
 * Declares the server-side contract for invoice check difference bills. It offers the same family
 * of operations as the other controllers: existence checks, single and collection fetches, add,
 * update and delete, overloaded by primary key, FilterInfo or OQL string. It adds one operation,
 * updateDiff, which takes an untyped Map. Every method takes a Context first and declares
 * RemoteException.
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
import com.dornemex.eas.framework.app.CoreBillBaseController;
import com.dornemex.eas.tm.im.inv.InvoiceCheckDiffCollection;
import com.dornemex.eas.tm.im.inv.InvoiceCheckDiffInfo;

import java.rmi.RemoteException;
import java.util.Map;

public interface InvoiceCheckDiffController extends CoreBillBaseController
{
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public InvoiceCheckDiffInfo getInvoiceCheckDiffInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public InvoiceCheckDiffInfo getInvoiceCheckDiffInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public InvoiceCheckDiffInfo getInvoiceCheckDiffInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * The first addnew returns the key of the added bill; the second uses a key supplied by the
     * caller.
     */
    public IObjectPK addnew(Context ctx, InvoiceCheckDiffInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, InvoiceCheckDiffInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, InvoiceCheckDiffInfo model) throws BOSException, EASBizException, RemoteException;
    public void updatePartial(Context ctx, InvoiceCheckDiffInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * updateBigObject declares BOSException and RemoteException but not EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, InvoiceCheckDiffInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    /**
     * The collection getters do not declare EASBizException.
     */
    public InvoiceCheckDiffCollection getInvoiceCheckDiffCollection(Context ctx) throws BOSException, RemoteException;
    public InvoiceCheckDiffCollection getInvoiceCheckDiffCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public InvoiceCheckDiffCollection getInvoiceCheckDiffCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * The filter and OQL forms of delete return an array of keys; the key-array form returns
     * nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
    /**
     * updateDiff takes a raw Map, so the keys and value types it expects are defined by the
     * implementing class rather than by this signature.
     */
    public void updateDiff(Context ctx, Map param) throws BOSException, EASBizException, RemoteException;
}
