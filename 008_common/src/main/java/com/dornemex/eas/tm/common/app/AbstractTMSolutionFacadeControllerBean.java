/*
 * Abstract server bean that wraps each solution operation in the framework's service-hook sequence
 * and leaves the real work to abstract _methods that a subclass provides. Each public method
 * builds a ServiceContext from the operation's metadata key and its arguments, runs the before
 * hooks, calls the _method unless a hook asks to break, stores the result in the context, runs the
 * after hooks, and returns whatever the context then holds, so a hook can supply or replace the
 * result. Writing operations mark the transaction rollback-only on a checked failure; reading ones
 * only rethrow. cleanUpServiceState runs in finally on every path.
 */
package com.dornemex.eas.tm.common.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.service.IServiceContext;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.eas.tm.common.*;

/**
 * Server-side base for TMSolutionFacade: each public method runs its before hooks, the matching _method
 * (unless a hook breaks), its after hooks, and returns the value left in the service context.
 */
public abstract class AbstractTMSolutionFacadeControllerBean extends AbstractBizControllerBean implements TMSolutionFacadeController
{
    protected AbstractTMSolutionFacadeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // The business type code of this bean, passed to the framework as it is.
        return new BOSObjectType("D2F81D2C");
    }

    /**
     * Reading operation, so a failure is rethrown without marking the transaction.
     */
    public List getSolutionList(Context ctx, String queryId) throws BOSException, EASBizException
    {
        try {
            // The metadata key names this operation for the service framework, and the argument
            // array carries the call's arguments in parameter order.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c1db3d08-b110-5d56-819d-641114d466e2"), new Object[] { ctx, queryId });
            invokeServiceBefore(svcCtx);
            // When a before hook breaks, _getSolutionList is skipped and the value returned is
            // whatever a hook left in the context.
            if(!svcCtx.invokeBreak()) {
                List retValue = this._getSolutionList(ctx, queryId);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Read after the after hooks, so a value an after hook sets wins over the one from
            // _getSolutionList.
            return (List)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        catch(EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on success and on every exception, unchecked ones included, so no service state
            // outlives the call.
            super.cleanUpServiceState();
        }
    }
    /**
     * Supplied by the subclass; the context and queryId are passed through unchanged.
     */
    protected abstract List _getSolutionList(Context ctx, String queryId) throws BOSException, EASBizException;

    /**
     * Reading operation with the same hook sequence and its own metadata key.
     */
    public Map getSolutionDetail(Context ctx, String solPlanId) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a4792de1-9ac7-52bb-92f7-9eb716f0b823"), new Object[] { ctx, solPlanId });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                Map retValue = this._getSolutionDetail(ctx, solPlanId);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Map)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        catch(EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract Map _getSolutionDetail(Context ctx, String solPlanId) throws BOSException, EASBizException;

    /**
     * Writing operation: a checked failure from a hook or from _saveSolution marks the transaction
     * rollback-only before it is rethrown, so its changes are not committed.
     */
    public String saveSolution(Context ctx, String solName, String queryId, String columnId) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8c4395e4-9acd-56bb-b8f6-daf19aed8e5f"), new Object[] { ctx, solName, queryId, columnId });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                String retValue = this._saveSolution(ctx, solName, queryId, columnId);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The saved solution's text result, as left in the context by _saveSolution or a hook.
            return (String)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            // Marked before the rethrow; an unchecked exception skips these catches and reaches
            // finally without this mark from this method.
            setRollbackOnly();
            throw ex;
        }
        catch(EASBizException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract String _saveSolution(Context ctx, String solName, String queryId, String columnId) throws BOSException, EASBizException;

    /**
     * Void writing operation: nothing is stored in the context, and a break from a hook simply
     * skips _setDefaultSolution.
     */
    public void setDefaultSolution(Context ctx, String solPlanId, String queryId) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("728b0f2d-d309-57a3-a0a6-fb79b2175e54"), new Object[] { ctx, solPlanId, queryId });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                this._setDefaultSolution(ctx, solPlanId, queryId);
            }
            invokeServiceAfter(svcCtx);
        }
        catch(BOSException ex) {
            // A failed change to the default is not committed.
            setRollbackOnly();
            throw ex;
        }
        catch(EASBizException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract void _setDefaultSolution(Context ctx, String solPlanId, String queryId) throws BOSException, EASBizException;

    /**
     * Reading operation that takes only the context, so the argument array holds ctx alone.
     */
    public Map getQrySolResMap(Context ctx) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("df35a587-4698-5cc8-bf4f-43bf8a757eb4"), new Object[] { ctx });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                Map retValue = this._getQrySolResMap(ctx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Map)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        catch(EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract Map _getQrySolResMap(Context ctx) throws BOSException, EASBizException;

    /**
     * Mirrors setDefaultSolution, including the rollback mark on a checked failure.
     */
    public void unSetDefaultSolution(Context ctx, String solPlanId, String queryId) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("2e7e3aa8-4d08-5739-96b0-6c421bbf5cd3"), new Object[] { ctx, solPlanId, queryId });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                this._unSetDefaultSolution(ctx, solPlanId, queryId);
            }
            invokeServiceAfter(svcCtx);
        }
        catch(BOSException ex) {
            setRollbackOnly();
            throw ex;
        }
        catch(EASBizException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract void _unSetDefaultSolution(Context ctx, String solPlanId, String queryId) throws BOSException, EASBizException;

    /**
     * Writing operation; a break from a before hook skips the removal, but the after hooks still
     * run.
     */
    public void removeSolution(Context ctx, String solPlanId, String queryId) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9c41faf9-1eb3-55b1-a9c1-9de622db0789"), new Object[] { ctx, solPlanId, queryId });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                this._removeSolution(ctx, solPlanId, queryId);
            }
            invokeServiceAfter(svcCtx);
        }
        catch(BOSException ex) {
            // A failed removal is not committed.
            setRollbackOnly();
            throw ex;
        }
        catch(EASBizException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract void _removeSolution(Context ctx, String solPlanId, String queryId) throws BOSException, EASBizException;

}
