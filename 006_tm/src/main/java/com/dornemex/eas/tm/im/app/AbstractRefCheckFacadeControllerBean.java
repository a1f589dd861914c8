/*
 * Facade controller that wraps isReference in the service pipeline. It creates the context, runs
 * the before-handlers, calls the abstract _isReference unless the break flag is set, runs the
 * after-handlers, and returns the stored boolean. Cleanup happens in finally.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;

import java.util.List;

public abstract class AbstractRefCheckFacadeControllerBean extends AbstractBizControllerBean implements RefCheckFacadeController 
{
    protected  AbstractRefCheckFacadeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("3931A856");
    }

    public boolean isReference(Context ctx, String uuid, List refTableList)
        throws BOSException
    {
        try {
            // The result travels through the service context as a Boolean and is unboxed on
            // return, so after-handlers can override it.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f896d7ea-78b5-4f1e-bae5-0ec5a24d0156"),new Object[]{ctx,uuid,refTableList});invokeServiceBefore(svcCtx);if(!svcCtx.invokeBreak()){boolean retValue = _isReference(ctx, uuid, refTableList); svcCtx.setMethodReturnValue(new Boolean(retValue));}invokeServiceAfter(svcCtx);return ((Boolean)svcCtx.getMethodReturnValue()).booleanValue();

        }catch (BOSException ex) {
            throw ex;
        }
finally {
                                super.cleanUpServiceState();

        }
    }

    /**
     * Subclasses get the uuid and the list of tables to check, and throw only BOSException.
     */
    protected abstract boolean _isReference(Context ctx, String uuid, List refTableList)
        throws BOSException;


}
