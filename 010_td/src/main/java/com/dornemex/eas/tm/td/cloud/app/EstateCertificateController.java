/*
 * Declares the server-side lookups for estate certificate bills, on top of the core bill
 * operations it inherits. Collections can be fetched unfiltered, by an entity view or by a query
 * string. A single certificate can be fetched by primary key, by key plus a field selector, or by
 * a query string. Every method takes the caller's Context and may throw BOSException or
 * RemoteException, and only the single-certificate lookups also declare EASBizException.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillBaseController;
import com.dornemex.eas.tm.td.cloud.EstateCertificateCollection;
import com.dornemex.eas.tm.td.cloud.EstateCertificateInfo;

import java.rmi.RemoteException;

public interface EstateCertificateController extends CoreBillBaseController
{
    public EstateCertificateCollection getEstateCertificateCollection(Context ctx) throws BOSException, RemoteException;
    public EstateCertificateCollection getEstateCertificateCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public EstateCertificateCollection getEstateCertificateCollection(Context ctx, String oql) throws BOSException, RemoteException;
    public EstateCertificateInfo getEstateCertificateInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public EstateCertificateInfo getEstateCertificateInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public EstateCertificateInfo getEstateCertificateInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
}
