/*
 * Declares remote reads for BankAccountC bills. Callers can fetch a collection of all rows, or of
 * rows matching an EntityViewInfo or an OQL string. They can also fetch one Info by key, by key
 * with a field selector, or by OQL string. Any other operation it offers is inherited from
 * CoreBillBaseController.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillBaseController;
import com.dornemex.eas.tm.td.cloud.BankAccountCCollection;
import com.dornemex.eas.tm.td.cloud.BankAccountCInfo;

import java.rmi.RemoteException;

public interface BankAccountCController extends CoreBillBaseController
{
    /**
     * The collection getters declare no EASBizException, unlike the single-record getters below.
     */
    public BankAccountCCollection getBankAccountCCollection(Context ctx) throws BOSException, RemoteException;
    public BankAccountCCollection getBankAccountCCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public BankAccountCCollection getBankAccountCCollection(Context ctx, String oql) throws BOSException, RemoteException;
    public BankAccountCInfo getBankAccountCInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public BankAccountCInfo getBankAccountCInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public BankAccountCInfo getBankAccountCInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
}
