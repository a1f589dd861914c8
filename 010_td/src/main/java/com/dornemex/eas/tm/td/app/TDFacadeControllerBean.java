/*
 * Computes account data on the server. Each call builds a new DefaultAccountCalculator from the
 * context and parameters, runs it, and returns its result.
 */
package com.dornemex.eas.tm.td.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.account.engine.interfaces.IAccountCalculator;
import com.dornemex.eas.tm.td.account.engine.interfaces.impl.DefaultAccountCalculator;
import com.dornemex.eas.tm.td.account.engine.model.AccountCalculatorParams;
import com.dornemex.eas.tm.td.account.engine.model.AccountCalculatorResult;

import org.apache.log4j.Logger;

public class TDFacadeControllerBean extends AbstractTDFacadeControllerBean
{
    private static Logger logger =
            Logger.getLogger("com.dornemex.eas.tm.td.app.TDFacadeControllerBean");

    @Override
    protected AccountCalculatorResult _getAccountData(Context ctx,
            AccountCalculatorParams param) throws BOSException, EASBizException
    {
        IAccountCalculator accountCalculator =
                new DefaultAccountCalculator(ctx, param);
        // The result is read only after calculate has run on this same calculator instance, which
        // is created fresh for each call.
        accountCalculator.calculate();
        return accountCalculator.getResult();
    }

}
