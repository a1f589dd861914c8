/*
 * Wraps the abstract hook in the framework's service sequence. It builds a service context from a
 * metadata key and the caller's context, runs the before-interceptors, calls _getAllNotMakeInvoice
 * unless an interceptor asked to break, runs the after-interceptors, and returns the value stored
 * in the service context.
 */
package com.dornemex.eas.tm.im.app;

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
        return new BOSObjectType("F306FA52");
    }

    public int getAllNotMakeInvoice(Context ctx)
        throws BOSException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f86c3e92-d1c4-4a17-89f1-52e4ae925be8"), new Object[] {ctx});
            invokeServiceBefore(svcCtx);
            // When a before-interceptor sets break, only the hook is skipped; the
            // after-interceptors still run.
            if(!svcCtx.invokeBreak()) {
                int retValue = _getAllNotMakeInvoice(ctx);
                svcCtx.setMethodReturnValue(new Integer(retValue));
            }
            invokeServiceAfter(svcCtx);
            // The result is read back from the service context, not from the local value, so an
            // interceptor may replace it; it must be a non-null Integer for the cast and unboxing.
            return ((Integer)svcCtx.getMethodReturnValue()).intValue();
        }
        catch (BOSException ex)
        {
            throw ex;
        }
        finally
        {
            // Runs on every exit, including the rethrow; this method marks no rollback before
            // rethrowing.
            super.cleanUpServiceState();
        }
    }

    protected abstract int _getAllNotMakeInvoice(Context context)
        throws BOSException;

}
