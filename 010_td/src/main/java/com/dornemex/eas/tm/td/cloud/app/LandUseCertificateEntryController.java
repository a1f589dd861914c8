/*
 * Declares typed read operations for land use certificate entry records, extending
 * CoreBillEntryBaseController, with Context first and RemoteException on every method.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;
import com.dornemex.eas.tm.td.cloud.LandUseCertificateEntryCollection;
import com.dornemex.eas.tm.td.cloud.LandUseCertificateEntryInfo;

import java.rmi.RemoteException;

public interface LandUseCertificateEntryController extends CoreBillEntryBaseController
{
    /**
     * Single-entry getters by primary key, by key with a selector limiting the loaded properties,
     * or by OQL text.
     */
    public LandUseCertificateEntryInfo getLandUseCertificateEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public LandUseCertificateEntryInfo getLandUseCertificateEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public LandUseCertificateEntryInfo getLandUseCertificateEntryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Collection getters with no criteria, by an EntityViewInfo view, or by OQL text, declaring no
     * EASBizException.
     */
    public LandUseCertificateEntryCollection getLandUseCertificateEntryCollection(Context ctx) throws BOSException, RemoteException;
    public LandUseCertificateEntryCollection getLandUseCertificateEntryCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public LandUseCertificateEntryCollection getLandUseCertificateEntryCollection(Context ctx, String oql) throws BOSException, RemoteException;
}
