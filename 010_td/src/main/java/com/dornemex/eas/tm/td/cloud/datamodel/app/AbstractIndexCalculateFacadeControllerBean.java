/*
 * Server-side base for an index calculation service that takes a parameter map and returns a
 * result map. The public method runs before-hooks, calls the abstract _calculateIndex unless a
 * hook breaks the call, runs after-hooks and returns the map held in the context. A checked
 * failure also marks the transaction for rollback.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import java.util.Map;

public abstract class AbstractIndexCalculateFacadeControllerBean extends AbstractBizControllerBean implements IndexCalculateFacadeController
{
    protected AbstractIndexCalculateFacadeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // Fixed object-type constant, built into a new BOSObjectType on each call.
        return new BOSObjectType("F03BA231");
    }

    public Map calculateIndex(Context ctx, Map params) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("696a08f6-1c0f-5a7c-a3e3-5d8b2df58e62"), new Object[]{ctx, params});
            invokeServiceBefore(svcCtx);
            // When a before-hook breaks the call, no calculation runs and the caller gets whatever
            // map a hook stored.
            if (!svcCtx.invokeBreak()) {
                Map retValue = _calculateIndex(ctx, params);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Read from the context so that a result replaced by an after-hook reaches the caller.
            return (Map)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Marks the current transaction rollback-only before rethrowing, so changes made
            // during a failed calculation are not committed. Unchecked exceptions are not caught
            // here and only reach the cleanup.
            this.setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Must be supplied by the concrete bean. It receives the same params map that the hooks saw in
     * the argument array.
     */
    protected abstract Map _calculateIndex(Context ctx, Map params) throws BOSException, EASBizException;

}
