/*
 * Wraps one hook that turns a red invoice string into a Map, using the same service-context cycle
 * as the main facade bean. The cycle builds the context from a fixed metadata key and the
 * argument, runs the before-interceptors, calls the hook unless a break is set, stores the result,
 * runs the after-interceptors and returns the stored value. A checked exception marks the
 * transaction rollback-only before it is rethrown, and the service state is cleared in every case.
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

public abstract class AbstractIMInvoiceRedFacadeControllerBean extends AbstractBizControllerBean implements IMInvoiceRedFacadeController
{
    protected AbstractIMInvoiceRedFacadeControllerBean()
    {
        super();
    }
    protected BOSObjectType getBOSType()
    {
        // Returns a new BOSObjectType built from a fixed code on each call.
        return new BOSObjectType("E08008A9");
    }
    public Map parseDownLoadRedInvoice(Context ctx, String redInvocie) throws BOSException, EASBizException
    {
        try {
            ServiceContext _serviceContext = createServiceContext(new MetaDataPK("60eccb5d-92a9-4491-9806-bf3821ef5eac"), new Object[]{ctx, redInvocie});
            this.invokeServiceBefore(_serviceContext);
            if (!_serviceContext.invokeBreak()) {
                Map retValue = (Map)_parseDownLoadRedInvoice(ctx, redInvocie);
                _serviceContext.setMethodReturnValue(retValue);
            }
            this.invokeServiceAfter(_serviceContext);
            return (Map)_serviceContext.getMethodReturnValue();
        } catch (BOSException e) {
            setRollbackOnly();
            throw e;        } catch (EASBizException e) {
            setRollbackOnly();
            throw e;        } finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract Map _parseDownLoadRedInvoice(Context ctx, String redInvocie) throws BOSException, EASBizException;
}
