/*
 * Wraps invoice import in the service-call lifecycle. importInvoice builds a service context from
 * a metadata key and the call arguments, runs the before hooks, calls the subclass's
 * _importInvoice unless a hook set the break flag, runs the after hooks, and returns whatever
 * return value the context then holds. A BOSException or EASBizException marks the transaction
 * rollback-only before it is rethrown, and service state is cleaned up on every exit path.
 */
package com.dornemex.eas.tm.common.ws.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;

public abstract class AbstractTMWebServiceFacadeControllerBean extends AbstractBizControllerBean implements TMWebServiceFacadeController
{
    protected AbstractTMWebServiceFacadeControllerBean()
    {
    }
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("929392C0");
    }
    public String importInvoice(Context ctx, String json) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("00af5b3f-3fc3-4df0-aae7-5b92bc0bbfc0"), new Object[]{ctx, json});
            
            invokeServiceBefore(svcCtx);

            // When a before hook breaks the call, _importInvoice is skipped and the returned
            // string is whatever value the hooks left in the context, which may be null.
            if (!svcCtx.invokeBreak()) {
                String retValue = _importInvoice(ctx, json);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (String)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex)
        {
            setRollbackOnly();
            throw ex;
        }
        catch (EASBizException e)
        {
            setRollbackOnly();
            throw e;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract String _importInvoice(Context ctx, String json)throws BOSException, EASBizException;
}
