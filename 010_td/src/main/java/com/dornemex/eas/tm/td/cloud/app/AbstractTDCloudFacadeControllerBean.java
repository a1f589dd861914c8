/*
 * Serves as the base controller for a facade that offers one batch operation over bill ids and
 * four list lookups. Each public method builds a service context from its MetaDataPK and
 * arguments, runs invokeServiceBefore, calls the protected underscore method unless invokeBreak()
 * is true, runs invokeServiceAfter, and returns the value the context then holds. _batchOperation
 * and _getWfrAssignList are abstract, while the three tax list hooks return null unless
 * overridden. Every list method calls setRollbackOnly before rethrowing, but batchOperation does
 * not.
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

public abstract class AbstractTDCloudFacadeControllerBean extends AbstractBizControllerBean implements TDCloudFacadeController
{
    protected AbstractTDCloudFacadeControllerBean()
    {
        super();
    }
    protected BOSObjectType getBOSType()
    {
        // Returns a new BOSObjectType built from a fixed type code on each call.
        return new BOSObjectType("4AE4C40B");
    }
    

    /**
     * 批量操作
     */
    public Map batchOperation(Context ctx, String bosType, String methodName, String[] billIds) throws BOSException, EASBizException
    {
        try {
            // The four arguments go into the context in parameter order; billIds is passed on as
            // the same array reference.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("cb3ee79f-d022-40e9-b4e4-bd6461509862"), new Object[] { ctx, bosType, methodName, billIds });
            Map retObj = null;
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                retObj = (Map)_batchOperation(ctx, bosType, methodName, billIds);
                svcCtx.setMethodReturnValue(retObj);
            }
            invokeServiceAfter(svcCtx);
            // The map returned is the one the context holds after invokeServiceAfter, which may
            // differ from the one _batchOperation produced.
            retObj = (Map)svcCtx.getMethodReturnValue();
            return retObj;
        } catch (BOSException ex) {
            // Rethrown without setRollbackOnly, so unlike the list methods a failure here does not
            // itself mark the transaction for rollback.
            throw ex;
        } catch (EASBizException ex2) {
            throw ex2;
        } finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Must be implemented by a subclass. It receives bosType, methodName and billIds exactly as
     * the caller gave them.
     */
    protected abstract Map _batchOperation(Context ctx, String bosType, String methodName, String[] billIds) throws BOSException, EASBizException;

    /**
     * 获取指派列表
     */
    public List getWfrAssignList(Context ctx) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d25f0be8-936e-445f-8fa3-9a8d10db4afb"), new Object[] { ctx });
            List retObj = null;
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                retObj = (List)_getWfrAssignList(ctx);
                svcCtx.setMethodReturnValue(retObj);
            }
            invokeServiceAfter(svcCtx);
            retObj = (List)svcCtx.getMethodReturnValue();
            return retObj;
        } catch (BOSException ex) {
            // Marks the current transaction for rollback before rethrowing, so an escaping checked
            // exception does not let this call's work commit.
            setRollbackOnly();
            throw ex;
        } catch (EASBizException ex2) {
            setRollbackOnly();
            throw ex2;
        } finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Must be implemented by a subclass; its list becomes the context return value.
     */
    protected abstract List _getWfrAssignList(Context ctx) throws BOSException, EASBizException;

    /**
     * 获取通知书列表
     */
    public List getTaxNoticeList(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8dad3e22-6df9-4045-9ef3-cd913e5620be"), new Object[] { ctx });
            List retObj = null;
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                retObj = (List)_getTaxNoticeList(ctx);
                svcCtx.setMethodReturnValue(retObj);
            }
            invokeServiceAfter(svcCtx);
            retObj = (List)svcCtx.getMethodReturnValue();
            return retObj;
        } catch (BOSException ex) {
            // Only BOSException is declared here, so this is the only failure that triggers
            // setRollbackOnly in this method.
            setRollbackOnly();
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }
    protected List _getTaxNoticeList(Context ctx) throws BOSException
    {
        // With this default, getTaxNoticeList returns null unless a subclass overrides this method
        // or the context's return value changes during invokeServiceAfter.
        return null;
    }

    /**
     * 获取报盘列表
     */
    public List getTaxPostList(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b2c17ed5-e4aa-4fec-88bc-c09b431cd0b3"), new Object[] { ctx });
            List retObj = null;
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                retObj = (List)_getTaxPostList(ctx);
                svcCtx.setMethodReturnValue(retObj);
            }
            invokeServiceAfter(svcCtx);
            retObj = (List)svcCtx.getMethodReturnValue();
            return retObj;
        } catch (BOSException ex) {
            setRollbackOnly();
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }
    protected List _getTaxPostList(Context ctx) throws BOSException
    {
        // Returns null by default, like the other tax list hooks.
        return null;
    }

    /**
     * 获取政策列表
     */
    public List getTaxPolicyList(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ced8362a-c78a-4c11-aa15-4053329db1c3"), new Object[] { ctx });
            List retObj = null;
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                retObj = (List)_getTaxPolicyList(ctx);
                svcCtx.setMethodReturnValue(retObj);
            }
            invokeServiceAfter(svcCtx);
            retObj = (List)svcCtx.getMethodReturnValue();
            return retObj;
        } catch (BOSException ex) {
            setRollbackOnly();
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }
    protected List _getTaxPolicyList(Context ctx) throws BOSException
    {
        // Returns null unless overridden, so getTaxPolicyList yields null by default.
        return null;
    }

}
