/*
 * Declares the server reads on tax base invoice entry records, built on DataBaseController. Every
 * method takes the caller's Context first and declares RemoteException. The single-record getters
 * also declare EASBizException, while the collection reads declare only BOSException besides
 * RemoteException.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.tm.td.basedata.TaxBaseInvoiceEntryCollection;
import com.dornemex.eas.tm.td.basedata.TaxBaseInvoiceEntryInfo;
import java.rmi.RemoteException;

public interface TaxBaseInvoiceEntryController extends DataBaseController
{
    /**
     * One record is read by primary key, by key with a selector of fields, or by an OQL string.
     */
    public TaxBaseInvoiceEntryInfo getTaxBaseInvoiceEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public TaxBaseInvoiceEntryInfo getTaxBaseInvoiceEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public TaxBaseInvoiceEntryInfo getTaxBaseInvoiceEntryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Three collection overloads: no filter, an EntityViewInfo, or an OQL string, each returning a
     * TaxBaseInvoiceEntryCollection.
     */
    public TaxBaseInvoiceEntryCollection getTaxBaseInvoiceEntryCollection(Context ctx) throws BOSException, RemoteException;
    public TaxBaseInvoiceEntryCollection getTaxBaseInvoiceEntryCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public TaxBaseInvoiceEntryCollection getTaxBaseInvoiceEntryCollection(Context ctx, String oql) throws BOSException, RemoteException;
}
