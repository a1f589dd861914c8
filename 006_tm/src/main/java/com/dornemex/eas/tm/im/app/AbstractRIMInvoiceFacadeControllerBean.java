/*
 * Facade controller with one service-wrapped call, isOpenRIM. It creates a ServiceContext, runs
 * the before-handlers, calls the abstract _isOpenRIM unless the break flag is set, runs the
 * after-handlers, then returns the boolean stored in the context. Service state is cleaned up in
 * finally.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;

public abstract class AbstractRIMInvoiceFacadeControllerBean extends AbstractBizControllerBean implements RIMInvoiceFacadeController 
{
    protected  AbstractRIMInvoiceFacadeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("2AB2F218");
    }

    public boolean isOpenRIM(Context ctx, String orgID)
        throws BOSException, EASBizException
    {
        try {
            // The service context stores objects, so the boolean is boxed to a Boolean here and
            // unboxed on return. A handler that breaks must therefore leave a Boolean in the
            // context.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("4ff18af9-fcfb-4c86-b10a-0eb48c5ca922"),new Object[]{ctx,orgID});invokeServiceBefore(svcCtx);if(!svcCtx.invokeBreak()){boolean retValue = _isOpenRIM(ctx, orgID); svcCtx.setMethodReturnValue(new Boolean(retValue));}invokeServiceAfter(svcCtx);return ((Boolean)svcCtx.getMethodReturnValue()).booleanValue();

        }catch (BOSException ex) {
            throw ex;

        }catch (EASBizException e) {
            throw e;
        }
finally {
                                super.cleanUpServiceState();

        }
    }

    /**
     * Subclasses decide the result for the organization id passed in.
     */
    protected abstract boolean _isOpenRIM(Context ctx, String orgID)
        throws BOSException, EASBizException;


}
