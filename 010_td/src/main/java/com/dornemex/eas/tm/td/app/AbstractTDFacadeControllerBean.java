/*
 * Base for the TD facade controller bean, in which getAccountData runs the abstract
 * _getAccountData inside the framework service pipeline. A service context built from a fixed
 * metadata key and both arguments passes through the before-hooks, then the hook call unless a
 * break is requested, then the after-hooks. The result is read back from that context.
 */
package com.dornemex.eas.tm.td.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.account.engine.model.AccountCalculatorParams;
import com.dornemex.eas.tm.td.account.engine.model.AccountCalculatorResult;

public abstract class AbstractTDFacadeControllerBean extends AbstractBizControllerBean implements TDFacadeController
{
    protected AbstractTDFacadeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("07020378");
    }

    public AccountCalculatorResult getAccountData(Context ctx, AccountCalculatorParams params) throws BOSException, EASBizException
    {
        try {
            ServiceContext serviceCtx = createServiceContext(new MetaDataPK("d0e927a0-3ce3-478e-ba29-60065f08f973"), new Object[] {ctx, params});
            invokeServiceBefore(serviceCtx);
            AccountCalculatorResult retValue = null;
            // If a before-hook requests a break, _getAccountData never runs and this method stores
            // nothing, so the return comes solely from the context.
            if(!serviceCtx.invokeBreak()) {
                retValue = _getAccountData(ctx, params);
                serviceCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(serviceCtx);
            return (AccountCalculatorResult)serviceCtx.getMethodReturnValue();
        } catch(BOSException ex) {
            // Both checked exceptions mark the transaction rollback-only before being rethrown,
            // and cleanUpServiceState in the finally block runs on success and failure alike.
            this.setRollbackOnly();
            throw ex;
        } catch(EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract AccountCalculatorResult _getAccountData(Context ctx, AccountCalculatorParams params) throws BOSException, EASBizException;

}
