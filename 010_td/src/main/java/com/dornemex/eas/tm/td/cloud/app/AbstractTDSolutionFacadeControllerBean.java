/*
 * Server-side facade that runs seven operations on solutions through the framework's service
 * pipeline, with solutions identified by a parent UI name and a solution id. Each public method
 * creates a context under its own MetaDataPK and runs the before-hooks. It then calls the matching
 * abstract hook unless the call was broken off, runs the after-hooks, and always cleans up service
 * state. Any BOSException or EASBizException marks the transaction rollback-only before it
 * propagates, reads included. Subclasses supply all the real behaviour.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import java.util.List;
import java.util.Map;

public abstract class AbstractTDSolutionFacadeControllerBean extends AbstractBizControllerBean implements TDSolutionFacadeController
{
    protected AbstractTDSolutionFacadeControllerBean()
    {
    }

    /**
     * Always the same fixed code, built into a new object on each call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("28CBBBA2");
    }

    public List getSolutionList(Context ctx, String parentUIName) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("aa36336d-105b-5c07-808c-fb0f6856762d"), new Object[]{ctx, parentUIName});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The subclass builds the list, but the caller receives whatever the context holds
                // after invokeServiceAfter, so an after-hook can replace it.
                List retValue = _getSolutionList(ctx, parentUIName);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (List)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Even this read marks the transaction rollback-only on failure, so an error while
            // listing also prevents the enclosing work from committing.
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
     * The raw List carries no element type, so callers depend on whatever the implementation puts
     * in it.
     */
    protected abstract List _getSolutionList(Context ctx, String parentUIName) throws BOSException, EASBizException;


    public Map getSolutionDetail(Context ctx, String solutionId) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6984d98e-3a40-5fd8-9f3b-e7b131e81696"), new Object[]{ctx, solutionId});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The Map comes back untyped; its keys and values are fixed only by the subclass
                // implementation.
                Map retValue = _getSolutionDetail(ctx, solutionId);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Map)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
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
    protected abstract Map _getSolutionDetail(Context ctx, String solutionId) throws BOSException, EASBizException;


    public String saveSolution(Context ctx, String solutionName, String parentUIName, String filterStr) throws BOSException, EASBizException
    {
        try {
            // The four arguments reach the pipeline in declaration order, after ctx.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("1a8d8b05-a1fd-5697-8662-9ad20f7c0c70"), new Object[]{ctx, solutionName, parentUIName, filterStr});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                String retValue = _saveSolution(ctx, solutionName, parentUIName, filterStr);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (String)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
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
     * Receives the name, the owning UI name and the filter string. Its String result is handed
     * back to the caller through the context.
     */
    protected abstract String _saveSolution(Context ctx, String solutionName, String parentUIName, String filterStr) throws BOSException, EASBizException;


    public void setDefaultSolution(Context ctx, String parentUIName, String solutionId) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d779b2f2-08e1-5003-bc5a-e95402737865"), new Object[]{ctx, parentUIName, solutionId});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Void operations never set a return value; here the context only carries the
                // arguments to the hooks.
                _setDefaultSolution(ctx, parentUIName, solutionId);
            }
            invokeServiceAfter(svcCtx);
        }
        catch (BOSException ex) {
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
    protected abstract void _setDefaultSolution(Context ctx, String parentUIName, String solutionId) throws BOSException, EASBizException;


    public void removeSolution(Context ctx, String parentUIName, String solutionId) throws BOSException, EASBizException
    {
        try {
            // Any BOSException or EASBizException thrown inside the try, by the pipeline or by the
            // hook, marks the transaction rollback-only.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("63e3caed-80e6-529f-98cd-1c1bde61bea7"), new Object[]{ctx, parentUIName, solutionId});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _removeSolution(ctx, parentUIName, solutionId);
            }
            invokeServiceAfter(svcCtx);
        }
        catch (BOSException ex) {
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
    protected abstract void _removeSolution(Context ctx, String parentUIName, String solutionId) throws BOSException, EASBizException;


    public Map getQrySolResMap(Context ctx) throws BOSException, EASBizException
    {
        try {
            // Only ctx goes into the argument array, so the result depends only on the subclass
            // and the caller's context.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0ae8f534-18ee-5a12-bd9b-051839e7e1d8"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                Map retValue = _getQrySolResMap(ctx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Map)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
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
    protected abstract Map _getQrySolResMap(Context ctx) throws BOSException, EASBizException;


    public void unSetDefaultSolution(Context ctx, String parentUIName, String solutionId) throws BOSException, EASBizException
    {
        try {
            // Takes the same arguments and follows the same pipeline as setDefaultSolution.
            // Nothing here checks whether the solution is currently the default before the hook
            // runs.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ef838da2-351e-5b5a-8369-525f8270b804"), new Object[]{ctx, parentUIName, solutionId});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _unSetDefaultSolution(ctx, parentUIName, solutionId);
            }
            invokeServiceAfter(svcCtx);
        }
        catch (BOSException ex) {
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
     * Like the other hooks, it is called only when no before-hook broke the call.
     */
    protected abstract void _unSetDefaultSolution(Context ctx, String parentUIName, String solutionId) throws BOSException, EASBizException;

}
