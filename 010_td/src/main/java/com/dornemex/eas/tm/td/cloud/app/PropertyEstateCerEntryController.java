/*
 * Declares typed read operations for property estate certificate entries, extending
 * CoreBillEntryBaseController, each taking a Context first and declaring RemoteException.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;
import com.dornemex.eas.tm.td.cloud.PropertyEstateCerEntryCollection;
import com.dornemex.eas.tm.td.cloud.PropertyEstateCerEntryInfo;

import java.rmi.RemoteException;

public interface PropertyEstateCerEntryController extends CoreBillEntryBaseController
{
    /**
     * Single-entry getters by primary key, by key with a selector limiting the loaded properties,
     * or by OQL text.
     */
    public PropertyEstateCerEntryInfo getPropertyEstateCerEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public PropertyEstateCerEntryInfo getPropertyEstateCerEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public PropertyEstateCerEntryInfo getPropertyEstateCerEntryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Collection getters with no criteria, by an EntityViewInfo view, or by OQL text, declaring no
     * EASBizException.
     */
    public PropertyEstateCerEntryCollection getPropertyEstateCerEntryCollection(Context ctx) throws BOSException, RemoteException;
    public PropertyEstateCerEntryCollection getPropertyEstateCerEntryCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public PropertyEstateCerEntryCollection getPropertyEstateCerEntryCollection(Context ctx, String oql) throws BOSException, RemoteException;
}
