/*
 * Server-side controller contract behind TDFacade. It adds the caller's context to getAccountData
 * and can also fail with RemoteException.
 */
package com.dornemex.eas.tm.td.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.account.engine.model.AccountCalculatorParams;
import com.dornemex.eas.tm.td.account.engine.model.AccountCalculatorResult;

import java.rmi.RemoteException;

public interface TDFacadeController extends BizController
{
    public AccountCalculatorResult getAccountData(Context ctx, AccountCalculatorParams param) throws BOSException, EASBizException, RemoteException;
}
