/*
 * Declares typed read operations for land use certificate bills on top of CoreBillBaseController,
 * each taking a Context first and declaring RemoteException.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillBaseController;
import com.dornemex.eas.tm.td.cloud.LandUseCertificateCollection;
import com.dornemex.eas.tm.td.cloud.LandUseCertificateInfo;

import java.rmi.RemoteException;

public interface LandUseCertificateController extends CoreBillBaseController
{
    /**
     * Collection getters: with no criteria, by an EntityViewInfo view, or by OQL text. None of
     * them declares EASBizException.
     */
    public LandUseCertificateCollection getLandUseCertificateCollection(Context ctx) throws BOSException, RemoteException;
    public LandUseCertificateCollection getLandUseCertificateCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public LandUseCertificateCollection getLandUseCertificateCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Single-record getters by primary key, by key plus a selector that limits the loaded
     * properties, or by OQL text.
     */
    public LandUseCertificateInfo getLandUseCertificateInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public LandUseCertificateInfo getLandUseCertificateInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public LandUseCertificateInfo getLandUseCertificateInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
}
