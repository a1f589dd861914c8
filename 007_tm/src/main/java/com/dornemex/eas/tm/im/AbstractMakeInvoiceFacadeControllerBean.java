/*
 * Wraps the int-returning _getAllNotMakeInvoice in the framework's service pipeline. It builds a
 * service context, runs the before hooks, calls the subclass implementation unless a hook broke
 * the call, runs the after hooks and returns the value held by the context. Subclasses supply only
 * the abstract method.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;

public abstract class AbstractMakeInvoiceFacadeControllerBean extends AbstractBizControllerBean implements MakeInvoiceFacadeController
{
    protected AbstractMakeInvoiceFacadeControllerBean()
    {
    }

	protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("C3B3C7DF");
    }
	@SuppressWarnings("unchecked")
	public int getAllNotMakeInvoice(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("3061a66d-bb4a-4285-a99b-31a0f10d5895"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
    		// When a before hook breaks the call, the subclass is skipped and the value returned
    		// below is whatever the context already holds, so that value must be an Integer for
    		// the unboxing to succeed.
    		if(!svcCtx.invokeBreak())
    		{
                int retValue = _getAllNotMakeInvoice(ctx);
                svcCtx.setMethodReturnValue(new Integer(retValue));
    		}
            invokeServiceAfter(svcCtx);
            return ((Integer)svcCtx.getMethodReturnValue()).intValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
		finally {
            // Runs on success and on exception, so the service state is cleared even when the call
            // fails.
            super.cleanUpServiceState();
        }
    }
    protected abstract int _getAllNotMakeInvoice(Context ctx) throws BOSException ;

}
