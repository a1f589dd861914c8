/*
 * Provides four pairs of update and delete operations, each wrapping an abstract worker in the
 * same service-context sequence: build a ServiceContext from the method's metadata key and
 * arguments, run before hooks, call the worker only if no hook set invokeBreak, run after hooks,
 * and clear the service state in a finally block. The update methods take only the context, while
 * each delete takes one id string that goes unchanged to the hooks and the worker. Nothing is
 * returned, and a BOSException from a hook or worker is rethrown without a rollback mark. A
 * concrete subclass must implement all eight underscore methods.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;

public abstract class AbstractDW_KPIFacadeControllerBean extends AbstractBizControllerBean implements DW_KPIFacadeController
{
    protected AbstractDW_KPIFacadeControllerBean()
    {
    }

    /**
     * Type id for this facade, built fresh on each call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("C55E2932");
    }

    /**
     * A broken call skips _updateKpivalue but still runs the after hooks and the cleanup.
     */
    public void updateKpivalue(Context ctx) throws BOSException
    {
        try {
            // The args array holds only ctx, so the hooks see the context alone.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("882c3b3f-011f-1000-e000-0008c0a812ca"), new Object[] { ctx });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _updateKpivalue(ctx);
            }
            invokeServiceAfter(svcCtx);
        } catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract void _updateKpivalue(Context ctx) throws BOSException;

    /**
     * Deletes by KPI id; a null or unknown id is not checked here and reaches the worker as is.
     */
    public void deleteKpivalue(Context ctx, String kpiID) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("882c3b3f-011f-1000-e000-000cc0a812ca"), new Object[] { ctx, kpiID });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _deleteKpivalue(ctx, kpiID);
            }
            invokeServiceAfter(svcCtx);
        } catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract void _deleteKpivalue(Context ctx, String kpiID) throws BOSException;

    /**
     * Same flow for the KPI organization update.
     */
    public void updateKpiOrg(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("882c3b3f-011f-1000-e000-0009c0a812ca"), new Object[] { ctx });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _updateKpiOrg(ctx);
            }
            invokeServiceAfter(svcCtx);
        } catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract void _updateKpiOrg(Context ctx) throws BOSException;

    /**
     * Delete counterpart of updateKpiOrg, keyed by a KPI id string.
     */
    public void deleteKpiOrg(Context ctx, String kpiID) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("882c3b3f-011f-1000-e000-000dc0a812ca"), new Object[] { ctx, kpiID });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _deleteKpiOrg(ctx, kpiID);
            }
            invokeServiceAfter(svcCtx);
        } catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract void _deleteKpiOrg(Context ctx, String kpiID) throws BOSException;

    /**
     * KPI update and its delete below follow the same flow, each under its own metadata key.
     */
    public void updateKpi(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("882c3b3f-011f-1000-e000-000ac0a812ca"), new Object[] { ctx });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _updateKpi(ctx);
            }
            invokeServiceAfter(svcCtx);
        } catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract void _updateKpi(Context ctx) throws BOSException;

    public void deleteKpi(Context ctx, String kpiID) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("882c3b3f-011f-1000-e000-000ec0a812ca"), new Object[] { ctx, kpiID });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _deleteKpi(ctx, kpiID);
            }
            invokeServiceAfter(svcCtx);
        } catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract void _deleteKpi(Context ctx, String kpiID) throws BOSException;

    /**
     * Block update; the hooks see only the context.
     */
    public void updateBlock(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("882c3b3f-011f-1000-e000-000bc0a812ca"), new Object[] { ctx });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _updateBlock(ctx);
            }
            invokeServiceAfter(svcCtx);
        } catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract void _updateBlock(Context ctx) throws BOSException;

    /**
     * Deletes by block id rather than KPI id, passed unchanged to the hooks and _deleteBlock.
     */
    public void deleteBlock(Context ctx, String blockID) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("882c3b3f-011f-1000-e000-000fc0a812ca"), new Object[] { ctx, blockID });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _deleteBlock(ctx, blockID);
            }
            invokeServiceAfter(svcCtx);
        } catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Last of the eight abstract workers; the facade adds nothing around it beyond the hook
     * sequence.
     */
    protected abstract void _deleteBlock(Context ctx, String blockID) throws BOSException;

}
