/*
 * Client-facing business interface that returns account calculation results for a given set of
 * calculator parameters.
 */
package com.dornemex.eas.tm.td.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.account.engine.model.AccountCalculatorParams;
import com.dornemex.eas.tm.td.account.engine.model.AccountCalculatorResult;

public interface ITDFacade extends IBizCtrl
{
    public AccountCalculatorResult getAccountData(AccountCalculatorParams param) throws BOSException, EASBizException;

}
