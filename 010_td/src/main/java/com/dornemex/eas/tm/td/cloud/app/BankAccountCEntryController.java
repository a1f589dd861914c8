/*
 * Declares remote reads for BankAccountC entry rows. Callers can fetch one entry by key, by key
 * with a selector of fields to load, or by OQL string. They can also fetch collections of all
 * entries, or of entries matching an EntityViewInfo or an OQL string. Anything else comes from
 * CoreBillEntryBaseController, and each method declares RemoteException.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;
import com.dornemex.eas.tm.td.cloud.BankAccountCEntryCollection;
import com.dornemex.eas.tm.td.cloud.BankAccountCEntryInfo;

import java.rmi.RemoteException;

public interface BankAccountCEntryController extends CoreBillEntryBaseController
{
    public BankAccountCEntryInfo getBankAccountCEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public BankAccountCEntryInfo getBankAccountCEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public BankAccountCEntryInfo getBankAccountCEntryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * The collection getters declare only BOSException and RemoteException, unlike the
     * single-entry getters.
     */
    public BankAccountCEntryCollection getBankAccountCEntryCollection(Context ctx) throws BOSException, RemoteException;
    public BankAccountCEntryCollection getBankAccountCEntryCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public BankAccountCEntryCollection getBankAccountCEntryCollection(Context ctx, String oql) throws BOSException, RemoteException;
}
