/*
 * Declares the server operations on account configuration entry rows, an entry type since it
 * extends CoreBillEntryBaseController. Every method takes the caller's Context first and may throw
 * BOSException or RemoteException. Only the single-row getters also declare EASBizException.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;
import com.dornemex.eas.tm.td.basedata.AccountConfigEntryCollection;
import com.dornemex.eas.tm.td.basedata.AccountConfigEntryInfo;
import java.rmi.RemoteException;

public interface AccountConfigEntryController extends CoreBillEntryBaseController
{
    /**
     * The three getters differ only in how the row is chosen: by primary key, by key plus a
     * selector of fields, or by an OQL string.
     */
    public AccountConfigEntryInfo getAccountConfigEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public AccountConfigEntryInfo getAccountConfigEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public AccountConfigEntryInfo getAccountConfigEntryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public AccountConfigEntryCollection getAccountConfigEntryCollection(Context ctx) throws BOSException, RemoteException;
    public AccountConfigEntryCollection getAccountConfigEntryCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public AccountConfigEntryCollection getAccountConfigEntryCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Returns nothing and declares no EASBizException, unlike the single-row reads. It takes the
     * same org, data source and company org unit ids as AccountConfigController.deleteOtherData.
     */
    public void addIntoFieldsMappingWhenCopy(Context ctx, String orgId, String dataSourceId, String companyOrgUnitId) throws BOSException, RemoteException;
}
