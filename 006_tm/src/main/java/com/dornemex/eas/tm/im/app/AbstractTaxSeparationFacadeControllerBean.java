/*
 * Server-side facade base with one operation, which fetches a map of invoice data for a string
 * key. The public method wraps the abstract hook in the framework service context: before-hooks,
 * an optional break, the hook call, then after-hooks. Cleanup runs in finally.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;

import java.util.Map;

public abstract class AbstractTaxSeparationFacadeControllerBean extends AbstractBizControllerBean implements TaxSeparationFacadeController
{
    protected AbstractTaxSeparationFacadeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("4B5A7A84");
    }

    public Map getTaxSepInvoice(Context ctx, String FKey, int needMakeInvoice) throws BOSException, EASBizException
    {
        try
        {
            // The int flag is boxed with new Integer so it fits the Object[] that hooks receive,
            // and the hook itself gets the primitive.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("36ac5180-e060-48fb-b2ac-e7da18c03fb2"), new Object[] {
                ctx, FKey, new Integer(needMakeInvoice)
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                Map retValue = _getTaxSepInvoice(ctx, FKey, needMakeInvoice);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Map)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex)
        {
            // Failures are rethrown without marking the transaction for rollback.
            throw ex;
        }
        catch(EASBizException ex)
        {
            throw ex;
        }
        finally
        {
        	super.cleanUpServiceState();
        }
    }

    protected abstract Map _getTaxSepInvoice(Context ctx, String FKey, int needMakeInvoice)
        throws BOSException, EASBizException;
}
