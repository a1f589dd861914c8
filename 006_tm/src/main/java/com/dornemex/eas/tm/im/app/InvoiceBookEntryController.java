/*
 * Declares remote lookups for invoice book entry records plus getInvalidNum, on top of the base
 * bill-entry controller.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.BillEntryBaseController;

import java.rmi.RemoteException;

public interface InvoiceBookEntryController extends BillEntryBaseController
{
    /**
     * The single-entry lookups, by key with a selector, by OQL, or by key alone, declare
     * EASBizException; the collection reads do not.
     */
    public com.dornemex.eas.tm.im.InvoiceBookEntryInfo getInvoiceBookEntryInfo(Context ctx, com.dornemex.bos.dao.IObjectPK pk, com.dornemex.bos.metadata.entity.SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public com.dornemex.eas.tm.im.InvoiceBookEntryInfo getInvoiceBookEntryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public com.dornemex.eas.tm.im.InvoiceBookEntryCollection getInvoiceBookEntryCollection(Context ctx) throws BOSException, RemoteException;
    public com.dornemex.eas.tm.im.InvoiceBookEntryCollection getInvoiceBookEntryCollection(Context ctx, com.dornemex.bos.metadata.entity.EntityViewInfo view) throws BOSException, RemoteException;
    public com.dornemex.eas.tm.im.InvoiceBookEntryCollection getInvoiceBookEntryCollection(Context ctx, String oql) throws BOSException, RemoteException;
    public com.dornemex.eas.tm.im.InvoiceBookEntryInfo getInvoiceBookEntryInfo(Context ctx, com.dornemex.bos.dao.IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * Takes an invoice book id and returns one invoice number as a string. The bean returns the
     * FInvoiceNumber of the book's entry that sorts highest, or null when the book has no entries.
     */
    public String getInvalidNum(Context ctx, String invoiceBookID) throws BOSException, EASBizException, RemoteException;
}
