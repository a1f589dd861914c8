/*
 * Declares the server-side lookups for estate certificate entry lines, beside the core bill entry
 * operations it inherits. A single entry can be fetched by primary key, by key plus a field
 * selector, or by a query string. A collection of entries can be fetched unfiltered, by an entity
 * view or by a query string. Every method takes the caller's Context, and only the single-entry
 * lookups also declare EASBizException.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;
import com.dornemex.eas.tm.td.cloud.EstateCertificateEntryCollection;
import com.dornemex.eas.tm.td.cloud.EstateCertificateEntryInfo;

import java.rmi.RemoteException;

public interface EstateCertificateEntryController extends CoreBillEntryBaseController
{
    public EstateCertificateEntryInfo getEstateCertificateEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public EstateCertificateEntryInfo getEstateCertificateEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public EstateCertificateEntryInfo getEstateCertificateEntryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public EstateCertificateEntryCollection getEstateCertificateEntryCollection(Context ctx) throws BOSException, RemoteException;
    public EstateCertificateEntryCollection getEstateCertificateEntryCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public EstateCertificateEntryCollection getEstateCertificateEntryCollection(Context ctx, String oql) throws BOSException, RemoteException;
}
