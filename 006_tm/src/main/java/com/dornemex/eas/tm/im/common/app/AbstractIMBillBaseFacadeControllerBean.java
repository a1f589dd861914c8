/*
 * Runs each facade service call inside a framework service context so that hooks can run before
 * and after it, and marks the transaction for rollback when the call fails. invokeService builds
 * the context from a fixed metadata key and the call arguments and runs invokeServiceBefore.
 * Unless the context then reports a break, it calls the subclass's _invokeService and stores the
 * result in the context. It then runs invokeServiceAfter and returns the context's return value
 * rather than the local result.
 */
package com.dornemex.eas.tm.im.common.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;

import java.util.Map;

public abstract class AbstractIMBillBaseFacadeControllerBean extends AbstractBizControllerBean implements IMBillBaseFacadeController
{
    protected AbstractIMBillBaseFacadeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("F2292A6C");
    }

    public Object invokeService(Context ctx, String serviceName, String serviceMethod, Map params)
        throws BOSException, EASBizException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d40e9c93-d7fb-41b9-b289-0e5e90846fff"), new Object[] {
                ctx, serviceName, serviceMethod, params
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                Object retValue = _invokeService(ctx, serviceName, serviceMethod, params);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex)
        {
            // Both business and framework exceptions mark the transaction rollback-only before
            // rethrowing, so no partial work from the failed service is committed.
            setRollbackOnly();
            throw ex;
        }
        catch(EASBizException ex)
        {
            setRollbackOnly();
            throw ex;
        }
        finally
        {
            // Runs in finally, so service state is cleaned up on success and on either rethrown
            // exception.
            super.cleanUpServiceState();
        }
    }

    protected abstract Object _invokeService(Context context, String s, String s1, Map map)
        throws BOSException, EASBizException;
}
