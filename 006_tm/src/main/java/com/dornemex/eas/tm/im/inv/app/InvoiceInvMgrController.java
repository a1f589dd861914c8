/*
 * Declares the server-side contract for invoice inventory management bills: lookup, create, update
 * and delete calls on InvoiceInvMgrInfo records, plus two invoice-specific operations. Every
 * method takes the caller's Context first and declares BOSException and RemoteException, so
 * callers must handle both; most also declare EASBizException. Records are addressed by IObjectPK,
 * by FilterInfo or by an OQL string, with overloads for each form.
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
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.inv.InvoiceInvMgrCollection;
import com.dornemex.eas.tm.im.inv.InvoiceInvMgrInfo;

import java.rmi.RemoteException;
import java.util.Map;

public interface InvoiceInvMgrController extends CoreBillBaseController
{
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public InvoiceInvMgrInfo getInvoiceInvMgrInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * The selector overload limits which fields are loaded, which the plain pk overload cannot do.
     */
    public InvoiceInvMgrInfo getInvoiceInvMgrInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public InvoiceInvMgrInfo getInvoiceInvMgrInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK addnew(Context ctx, InvoiceInvMgrInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, InvoiceInvMgrInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, InvoiceInvMgrInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * There is no pk argument, so the target must come from the model, and the selector names the
     * fields to write.
     */
    public void updatePartial(Context ctx, InvoiceInvMgrInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * updateBigObject is the only write here that does not declare EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, InvoiceInvMgrInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    public InvoiceInvMgrCollection getInvoiceInvMgrCollection(Context ctx) throws BOSException, RemoteException;
    public InvoiceInvMgrCollection getInvoiceInvMgrCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public InvoiceInvMgrCollection getInvoiceInvMgrCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Deletes by filter or OQL return an IObjectPK array, while the array form below returns
     * nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
    /**
     * Takes an invoice PK and returns an IObjectPK.
     */
    public IObjectPK createInvoiceAlarm(Context ctx, IObjectPK invoiceId) throws BOSException, EASBizException, RemoteException;
    /**
     * Takes a made invoice and returns a raw Map, whose keys and values this interface leaves
     * untyped.
     */
    public Map updateInvMgr(Context ctx, MakeInvoiceInfo makeInvoiceInfo) throws BOSException, EASBizException, RemoteException;
}
