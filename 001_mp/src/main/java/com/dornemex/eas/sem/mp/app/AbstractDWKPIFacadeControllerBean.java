/*
 * Exposes two calculation operations, one taking a schema id and one a DWCalculateSchemaInfo, each
 * wrapped in the service-context flow: create a context from a metadata key and the arguments, run
 * before hooks, call the abstract worker unless a hook broke the call, run after hooks, and clean
 * up in finally. Neither returns a value, and a BOSException is rethrown without a rollback mark.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.sem.mp.DWCalculateSchemaInfo;

public abstract class AbstractDWKPIFacadeControllerBean extends AbstractBizControllerBean implements DWKPIFacadeController
{
    protected AbstractDWKPIFacadeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("9723716B");
    }

    /**
     * If invokeBreak is set, _calculateFactKpi is skipped but the after hooks and cleanup still
     * run.
     */
    public void calculateFactKpi(Context ctx, String schemaID) throws BOSException {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("fd914a3c-011f-1000-e000-001cc0a812ca"), new Object[] { ctx, schemaID });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _calculateFactKpi(ctx, schemaID);
            }
            invokeServiceAfter(svcCtx);
        } catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Must be implemented by the concrete bean; the id string arrives exactly as the caller passed
     * it.
     */
    protected abstract void _calculateFactKpi(Context ctx, String schemaID) throws BOSException;

    /**
     * Same flow for a schema supplied as an object, so the worker gets the whole
     * DWCalculateSchemaInfo rather than an id to look up.
     */
    public void manualCalculateFactKpi(Context ctx, DWCalculateSchemaInfo schemainfo) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0dfa7950-0120-1000-e000-0012c0a812ca"), new Object[] { ctx, schemainfo });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _manualCalculateFactKpi(ctx, schemainfo);
            }
            invokeServiceAfter(svcCtx);
        } catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract void _manualCalculateFactKpi(Context ctx, DWCalculateSchemaInfo schemainfo) throws BOSException;

}
