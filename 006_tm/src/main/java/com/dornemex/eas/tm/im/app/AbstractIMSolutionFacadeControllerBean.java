package com.dornemex.eas.tm.im.app;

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
import com.dornemex.eas.tm.im.*;

/**
 * Server-side base for IMSolutionFacade: each public method runs its before hooks, the matching _method
 * (unless a hook breaks), its after hooks, and returns the value left in the service context.
 */
public abstract class AbstractIMSolutionFacadeControllerBean extends AbstractBizControllerBean implements IMSolutionFacadeController
{
    protected AbstractIMSolutionFacadeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("3272E6FE");
    }

    public List getSolutionList(Context ctx, String parentUIName) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6168ced6-5839-4365-a46f-9a6e18c251e6"), new Object[] { ctx, parentUIName });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                List retValue = this._getSolutionList(ctx, parentUIName);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (List)svcCtx.getMethodReturnValue();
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
    protected abstract List _getSolutionList(Context ctx, String parentUIName) throws BOSException, EASBizException;

    public Map getSolutionDetail(Context ctx, String solutionId) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a79c16af-5f62-4ac4-98a5-3a5e9d610cc5"), new Object[] { ctx, solutionId });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                Map retValue = this._getSolutionDetail(ctx, solutionId);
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
    protected abstract Map _getSolutionDetail(Context ctx, String solutionId) throws BOSException, EASBizException;

    public String saveSolution(Context ctx, String solutionName, String parentUIName, String filterJsonStr) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ec983fe9-2480-4970-85e2-b41d6d66d2de"), new Object[] { ctx, solutionName, parentUIName, filterJsonStr });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                String retValue = this._saveSolution(ctx, solutionName, parentUIName, filterJsonStr);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (String)svcCtx.getMethodReturnValue();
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
    protected abstract String _saveSolution(Context ctx, String solutionName, String parentUIName, String filterJsonStr) throws BOSException, EASBizException;

    public void setDefaultSolution(Context ctx, String parentUIName, String solutionId) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("bbb752f9-1093-46c1-8094-ad4a86344b64"), new Object[] { ctx, parentUIName, solutionId });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                this._setDefaultSolution(ctx, parentUIName, solutionId);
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
    protected abstract void _setDefaultSolution(Context ctx, String parentUIName, String solutionId) throws BOSException, EASBizException;

    public Map getQrySolResMap(Context ctx) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("858c1f3e-ed90-4204-8737-cbba7e14b8b8"), new Object[] { ctx });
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

    public void unSetDefaultSolution(Context ctx, String parentUIName, String solutionId) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("256db093-ec29-4602-9673-9d5f04bba377"), new Object[] { ctx, parentUIName, solutionId });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                this._unSetDefaultSolution(ctx, parentUIName, solutionId);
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
    protected abstract void _unSetDefaultSolution(Context ctx, String parentUIName, String solutionId) throws BOSException, EASBizException;

    public void removeSolution(Context ctx, String parentUIName, String solutionId) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("70c42c42-89fb-4c0d-af07-6b65cf612769"), new Object[] { ctx, parentUIName, solutionId });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                this._removeSolution(ctx, parentUIName, solutionId);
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
    protected abstract void _removeSolution(Context ctx, String parentUIName, String solutionId) throws BOSException, EASBizException;

}
