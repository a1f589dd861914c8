/*
 * Declares typed read access to IncomeTaxN entry rows on top of the inherited bill-entry
 * controller. One row comes back as IncomeTaxNEntryInfo and several as IncomeTaxNEntryCollection.
 * Every method takes the caller's Context and declares RemoteException.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;
import com.dornemex.eas.tm.td.cloud.IncomeTaxNEntryCollection;
import com.dornemex.eas.tm.td.cloud.IncomeTaxNEntryInfo;

import java.rmi.RemoteException;

public interface IncomeTaxNEntryController extends CoreBillEntryBaseController
{
    /**
     * A row is fetched by key, by key with a field selector, or by OQL. These three reads also
     * declare EASBizException, which the collection reads do not.
     */
    public IncomeTaxNEntryInfo getIncomeTaxNEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IncomeTaxNEntryInfo getIncomeTaxNEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public IncomeTaxNEntryInfo getIncomeTaxNEntryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IncomeTaxNEntryCollection getIncomeTaxNEntryCollection(Context ctx) throws BOSException, RemoteException;
    public IncomeTaxNEntryCollection getIncomeTaxNEntryCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public IncomeTaxNEntryCollection getIncomeTaxNEntryCollection(Context ctx, String oql) throws BOSException, RemoteException;
}
