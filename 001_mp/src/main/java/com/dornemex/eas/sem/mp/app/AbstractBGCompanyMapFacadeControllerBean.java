/*
 * Provides the server-side base for the company-map facade by wrapping each public method around a
 * protected abstract hook inside one service pipeline. A call builds a ServiceContext from the
 * method's metadata key and its arguments, then runs the before-hooks. Unless a before-hook broke
 * the call, it calls the hook and stores the result in the context. It then runs the after-hooks
 * and returns whatever the context holds. Any BOSException or EASBizException marks the
 * transaction rollback-only and is rethrown, and service state is cleaned up on every exit, so a
 * subclass only supplies the six underscore methods.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import java.util.List;
import java.util.Map;

/**
 * Callers of BGCompanyMapFacadeController reach the public methods here, and the work itself lives
 * in the subclass's implementations of the abstract hooks.
 */
public abstract class AbstractBGCompanyMapFacadeControllerBean extends AbstractBizControllerBean implements BGCompanyMapFacadeController
{
    protected AbstractBGCompanyMapFacadeControllerBean()
    {
    }

    /**
     * Gives the framework this facade's fixed object type, built from the same constant on every
     * call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("7E90162F");
    }

    /**
     * Returns the list produced by _getVirtureCompanyOrg. If a before-hook breaks the call, the
     * hook is skipped and the caller gets whatever list the context holds instead.
     */
    public List getVirtureCompanyOrg(Context ctx) throws BOSException, EASBizException
    {
        try {
            // Creates a fresh context from this method's metadata key and its single argument. The
            // before-hooks, the after-hooks and this call all share that context.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("49ae1a91-35d6-efe6-a92d-45bd7894deba"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            // invokeBreak reports whether a before-hook stopped the call, and the subclass hook
            // runs only when it did not.
            if (!svcCtx.invokeBreak()) {
                List retValue = (List)_getVirtureCompanyOrg(ctx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Reads the result back from the context rather than from retValue, so a value a hook
            // set there is the one returned.
            return (List)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // A failure from a hook or from the subclass marks the transaction rollback-only so
            // its partial work is not committed, then propagates unchanged.
            this.setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            // Runs on success and on failure alike, so the next call on this bean starts without
            // leftover service state.
            super.cleanUpServiceState();
        }
    }

    protected abstract List _getVirtureCompanyOrg(Context ctx) throws BOSException, EASBizException;

    /**
     * Same pipeline for a write. The primitive result is boxed into the context and unboxed on
     * return, so whatever the context holds at the end has to be a Boolean.
     */
    public boolean updateCompanyMap(Context ctx, List paramList) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("fa6f1457-228f-1d9c-3145-f355b086926b"), new Object[]{ctx, paramList});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                boolean retValue = (boolean)_updateCompanyMap(ctx, paramList);
                svcCtx.setMethodReturnValue(Boolean.valueOf(retValue));
            }
            invokeServiceAfter(svcCtx);
            return ((Boolean)svcCtx.getMethodReturnValue()).booleanValue();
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
     * Receives the same list object the caller passed to updateCompanyMap, only under a different
     * parameter name.
     */
    protected abstract boolean _updateCompanyMap(Context ctx, List companyList) throws BOSException, EASBizException;

    /**
     * Forwards bgUnit and companyId in that order, both into the context's argument array and into
     * _getNumber.
     */
    public String getNumber(Context ctx, String bgUnit, String companyId) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("fe6f49f1-e41f-da88-d7ad-6ee756838d6f"), new Object[]{ctx, bgUnit, companyId});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                String retValue = (String)_getNumber(ctx, bgUnit, companyId);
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

    protected abstract String _getNumber(Context ctx, String bgUnit, String companyId) throws BOSException, EASBizException;

    /**
     * The hook receives the caller's user key, and the collection returned is whatever the context
     * holds after the after-hooks.
     */
    public IObjectCollection getOrgTreeInfo(Context ctx, IObjectPK userId) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e83f9300-69bb-8687-c558-aaa9fc714ffc"), new Object[]{ctx, userId});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IObjectCollection retValue = (IObjectCollection)_getOrgTreeInfo(ctx, userId);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectCollection)svcCtx.getMethodReturnValue();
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

    protected abstract IObjectCollection _getOrgTreeInfo(Context ctx, IObjectPK userId) throws BOSException, EASBizException;

    /**
     * Passes orgTreeId through to _getUnionCollection and returns the list held in the context.
     */
    public List getUnionCollection(Context ctx, BOSUuid orgTreeId) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("af69632c-75d7-e7ac-29f2-c55e9801d88c"), new Object[]{ctx, orgTreeId});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                List retValue = (List)_getUnionCollection(ctx, orgTreeId);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (List)svcCtx.getMethodReturnValue();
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

    protected abstract List _getUnionCollection(Context ctx, BOSUuid orgTreeId) throws BOSException, EASBizException;

    /**
     * Passes paramList through to _getUnionInfo and returns the map held in the context.
     */
    public Map getUnionInfo(Context ctx, List paramList) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("72260f3b-aec5-9b94-b536-a0ca68786af9"), new Object[]{ctx, paramList});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                Map retValue = (Map)_getUnionInfo(ctx, paramList);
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

    /**
     * Receives the paramList given to getUnionInfo, under the name AreaIds.
     */
    protected abstract Map _getUnionInfo(Context ctx, List AreaIds) throws BOSException, EASBizException;
}
