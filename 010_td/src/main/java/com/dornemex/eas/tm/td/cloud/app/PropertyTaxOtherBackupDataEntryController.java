/*
 * Declares the read operations that a local or remote caller uses to fetch the other backup data
 * entry records of a property tax bill. A single record can be fetched by primary key, by key plus
 * a field selector, or by an OQL string. A collection can be fetched unfiltered, shaped by an
 * entity view, or selected by OQL. Each call carries the caller's Context. Single lookups may also
 * raise EASBizException, while collection queries declare only BOSException and RemoteException.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;
import com.dornemex.eas.tm.td.cloud.PropertyTaxOtherBackupDataEntryCollection;
import com.dornemex.eas.tm.td.cloud.PropertyTaxOtherBackupDataEntryInfo;

import java.rmi.RemoteException;

public interface PropertyTaxOtherBackupDataEntryController extends CoreBillEntryBaseController
{
    public PropertyTaxOtherBackupDataEntryInfo getPropertyTaxOtherBackupDataEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public PropertyTaxOtherBackupDataEntryInfo getPropertyTaxOtherBackupDataEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public PropertyTaxOtherBackupDataEntryInfo getPropertyTaxOtherBackupDataEntryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public PropertyTaxOtherBackupDataEntryCollection getPropertyTaxOtherBackupDataEntryCollection(Context ctx) throws BOSException, RemoteException;
    public PropertyTaxOtherBackupDataEntryCollection getPropertyTaxOtherBackupDataEntryCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public PropertyTaxOtherBackupDataEntryCollection getPropertyTaxOtherBackupDataEntryCollection(Context ctx, String oql) throws BOSException, RemoteException;
}
