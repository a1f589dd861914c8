/*
 * Declares remote lookups for InvoiceBookInfo records on top of the operations of the base bill
 * controller.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.BillBaseController;

import java.rmi.RemoteException;

public interface InvoiceBookController extends BillBaseController
{
    /**
     * Single-record lookups work by key, by key with a field selector, or by OQL; unlike the
     * collection reads below, they also declare EASBizException.
     */
    public com.dornemex.eas.tm.im.InvoiceBookInfo getInvoiceBookInfo(Context ctx, com.dornemex.bos.dao.IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public com.dornemex.eas.tm.im.InvoiceBookInfo getInvoiceBookInfo(Context ctx, com.dornemex.bos.dao.IObjectPK pk, com.dornemex.bos.metadata.entity.SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public com.dornemex.eas.tm.im.InvoiceBookInfo getInvoiceBookInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Collection reads are unfiltered, filtered by an EntityViewInfo, or filtered by an OQL
     * string.
     */
    public com.dornemex.eas.tm.im.InvoiceBookCollection getInvoiceBookCollection(Context ctx) throws BOSException, RemoteException;
    public com.dornemex.eas.tm.im.InvoiceBookCollection getInvoiceBookCollection(Context ctx, com.dornemex.bos.metadata.entity.EntityViewInfo view) throws BOSException, RemoteException;
    public com.dornemex.eas.tm.im.InvoiceBookCollection getInvoiceBookCollection(Context ctx, String oql) throws BOSException, RemoteException;
}
