/*
 * Runs the facade call getDataBaseMsgURL through the framework's service pipeline. It creates a
 * service context for a fixed metadata key with the call's arguments and runs the before-hooks. It
 * calls the subclass's _getDataBaseMsgURL only when no hook has broken the call, then runs the
 * after-hooks and returns whatever value the context holds at that point.
 */
package com.dornemex.eas.tm.common.help.msgHelp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;

import java.util.Map;

public abstract class AbstractTMMsgURLFacadeControllerBean extends AbstractBizControllerBean implements TMMsgURLFacadeController
{
    protected AbstractTMMsgURLFacadeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("ED67B234");
    }

    public Map getDataBaseMsgURL(Context ctx, String module)
        throws BOSException, EASBizException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f8de70ae-d0b4-41ab-bba4-0f7087af8bd0"), new Object[] {
                ctx, module
            });
            invokeServiceBefore(svcCtx);
            // When a before-hook breaks the call, the lookup is skipped and the returned map is
            // whatever value the hooks left on the context.
            if(!svcCtx.invokeBreak())
            {
                Map retValue = _getDataBaseMsgURL(ctx, module);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Map)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex)
        {
            throw ex;
        }
        catch(EASBizException ex)
        {
            throw ex;
        }
        finally
        {
            // Service state is cleaned up on every exit, whether the call returns normally or
            // throws.
            super.cleanUpServiceState();
        }
    }

    protected abstract Map _getDataBaseMsgURL(Context context, String s)
        throws BOSException, EASBizException;
}
