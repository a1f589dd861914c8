/*
 * Declares the remote-callable read operations for income invoice entry records, on top of the
 * bill-entry controller contract. Each call takes the caller's Context first and returns one
 * IncomeInvoiceEntryInfo or an IncomeInvoiceEntryCollection.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.BillEntryBaseController;
import com.dornemex.eas.tm.im.IncomeInvoiceEntryCollection;
import com.dornemex.eas.tm.im.IncomeInvoiceEntryInfo;

import java.rmi.RemoteException;

public interface IncomeInvoiceEntryController extends BillEntryBaseController
{
    /**
     * The single-record lookups choose the record by key, by key with a SelectorItemCollection, or
     * by a query string. Unlike the collection lookups, they also declare EASBizException.
     */
    public IncomeInvoiceEntryInfo getIncomeInvoiceEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IncomeInvoiceEntryInfo getIncomeInvoiceEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public IncomeInvoiceEntryInfo getIncomeInvoiceEntryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IncomeInvoiceEntryCollection getIncomeInvoiceEntryCollection(Context ctx) throws BOSException, RemoteException;
    public IncomeInvoiceEntryCollection getIncomeInvoiceEntryCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public IncomeInvoiceEntryCollection getIncomeInvoiceEntryCollection(Context ctx, String oql) throws BOSException, RemoteException;
}
