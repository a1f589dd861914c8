/*
 * Defines seven remote operations that share one service-context pipeline: build a context from
 * the operation's metadata id and arguments, run before-hooks, call the matching underscore method
 * unless a hook breaks the call, run after-hooks, and return the value the context then holds.
 * Five underscore methods are abstract; _invokeBegin and _sendMsg return null by default. Four
 * operations take and return a PwyInvokeParam, invoke builds one from a PwyActionParam,
 * buildPwyParam maps a list to a list and getRespJson maps a message type to a string. Errors of
 * either declared type mark the transaction rollback-only and are rethrown.
 */
package com.dornemex.eas.tm.im.common.comm.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.model.PwyActionParam;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;

import java.util.List;

public abstract class AbstractPwyServiceFacadeControllerBean extends AbstractBizControllerBean implements PwyServiceFacadeController
{
    protected AbstractPwyServiceFacadeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("7713A343");
    }

    /**
     * The returned list comes from the context, so it is whatever _buildPwyParam produced unless a
     * hook replaced it or broke the call.
     */
    public List buildPwyParam(Context ctx, List list) throws BOSException, EASBizException
    {
        List retValue = null;
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("eae80c74-7c4c-4d5a-a9f8-e5b5048533e8"), new Object[]{ctx, list});
            invokeServiceBefore(svcCtx);
            // If a before-hook breaks the call, the implementation is skipped and
            // setMethodReturnValue is not called, yet the after-hooks still run.
            if (!svcCtx.invokeBreak())
            {
                retValue = _buildPwyParam(ctx, list);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The cast assumes any value a hook put into the context is a List; another type
            // throws ClassCastException here.
            retValue = (List)svcCtx.getMethodReturnValue();
            return retValue;
        } catch(BOSException e) {
            // Marks the current transaction rollback-only, then rethrows the same exception
            // unchanged.
            this.setRollbackOnly();
            throw e;
        } catch(EASBizException e) {
            this.setRollbackOnly();
            throw e;
        } finally {
            // Runs on every exit path, including the rethrows above.
            super.cleanUpServiceState();
        }
    }
    /**
     * Subclass hook holding the real work for buildPwyParam; must be implemented.
     */
    protected abstract List _buildPwyParam(Context ctx, List list) throws BOSException, EASBizException;

    /**
     * Same pipeline as buildPwyParam; the PwyActionParam goes in and the PwyInvokeParam read from
     * the context comes out.
     */
    public PwyInvokeParam invoke(Context ctx, PwyActionParam actionParam) throws BOSException, EASBizException
    {
        PwyInvokeParam retValue = null;
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6ab91086-90b5-4a27-8296-01f732885b7f"), new Object[]{ctx, actionParam});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak())
            {
                retValue = _invoke(ctx, actionParam);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            retValue = (PwyInvokeParam)svcCtx.getMethodReturnValue();
            return retValue;
        } catch(BOSException e) {
            this.setRollbackOnly();
            throw e;
        } catch(EASBizException e) {
            this.setRollbackOnly();
            throw e;
        } finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Abstract; subclasses turn the action parameter into the invoke parameter returned by invoke.
     */
    protected abstract PwyInvokeParam _invoke(Context ctx, PwyActionParam actionParam) throws BOSException, EASBizException;

    /**
     * Takes an existing PwyInvokeParam rather than an action parameter; what comes back is decided
     * by _reInvoke and the hooks.
     */
    public PwyInvokeParam reInvoke(Context ctx, PwyInvokeParam params) throws BOSException, EASBizException
    {
        PwyInvokeParam retValue = null;
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5cc4d9a9-daba-4e28-8395-d54355bd1812"), new Object[]{ctx, params});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak())
            {
                retValue = _reInvoke(ctx, params);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            retValue = (PwyInvokeParam)svcCtx.getMethodReturnValue();
            return retValue;
        } catch(BOSException e) {
            this.setRollbackOnly();
            throw e;
        } catch(EASBizException e) {
            this.setRollbackOnly();
            throw e;
        } finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Abstract; must be supplied by a subclass.
     */
    protected abstract PwyInvokeParam _reInvoke(Context ctx, PwyInvokeParam params) throws BOSException, EASBizException;

    /**
     * Same shape as reInvoke, dispatching to _invokeAfter under its own metadata id.
     */
    public PwyInvokeParam invokeAfter(Context ctx, PwyInvokeParam params) throws BOSException, EASBizException
    {
        PwyInvokeParam retValue = null;
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("244b4940-9e05-4d75-a92a-220ec84cbede"), new Object[]{ctx, params});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak())
            {
                retValue = _invokeAfter(ctx, params);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            retValue = (PwyInvokeParam)svcCtx.getMethodReturnValue();
            return retValue;
        } catch(BOSException e) {
            this.setRollbackOnly();
            throw e;
        } catch(EASBizException e) {
            this.setRollbackOnly();
            throw e;
        } finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Abstract, like _reInvoke; it decides the PwyInvokeParam returned by invokeAfter.
     */
    protected abstract PwyInvokeParam _invokeAfter(Context ctx, PwyInvokeParam params) throws BOSException, EASBizException;

    /**
     * Returns a String from the context, produced for the given message type by _getRespJson.
     */
    public String getRespJson(Context ctx, String msgType) throws BOSException, EASBizException
    {
        String retValue = null;
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0d3c939f-1356-4f67-9acf-1d8e0d1f034b"), new Object[]{ctx, msgType});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak())
            {
                retValue = _getRespJson(ctx, msgType);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The String cast fails with ClassCastException if a hook stored another type.
            retValue = (String)svcCtx.getMethodReturnValue();
            return retValue;
        } catch(BOSException e) {
            this.setRollbackOnly();
            throw e;
        } catch(EASBizException e) {
            this.setRollbackOnly();
            throw e;
        } finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Abstract; maps a message type to the string returned by getRespJson.
     */
    protected abstract String _getRespJson(Context ctx, String msgType) throws BOSException, EASBizException;

    /**
     * Unlike the operations above, its underscore method has a default body, so subclasses need
     * not override it.
     */
    public PwyInvokeParam invokeBegin(Context ctx, PwyInvokeParam params) throws BOSException, EASBizException
    {
        PwyInvokeParam retValue = null;
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("27f34728-0e85-4163-a917-e86edcd23460"), new Object[]{ctx, params});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak())
            {
                retValue = _invokeBegin(ctx, params);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            retValue = (PwyInvokeParam)svcCtx.getMethodReturnValue();
            return retValue;
        } catch(BOSException e) {
            this.setRollbackOnly();
            throw e;
        } catch(EASBizException e) {
            this.setRollbackOnly();
            throw e;
        } finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Default ignores params and returns null, so invokeBegin yields null unless overridden or a
     * hook sets a value.
     */
    protected  PwyInvokeParam _invokeBegin(Context ctx, PwyInvokeParam params) throws BOSException, EASBizException
    {
    	return null;
    }
    /**
     * Same pipeline as invokeBegin, also backed by a default that returns null.
     */
    public PwyInvokeParam sendMsg(Context ctx, PwyInvokeParam param) throws BOSException, EASBizException
    {
        PwyInvokeParam retValue = null;
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8759bdc0-0611-48d6-8328-dcc85d3643d8"), new Object[]{ctx, param});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak())
            {
                retValue = _sendMsg(ctx, param);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            retValue = (PwyInvokeParam)svcCtx.getMethodReturnValue();
            return retValue;
        } catch(BOSException e) {
            this.setRollbackOnly();
            throw e;
        } catch(EASBizException e) {
            this.setRollbackOnly();
            throw e;
        } finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Default ignores param and returns null.
     */
    protected  PwyInvokeParam _sendMsg(Context ctx, PwyInvokeParam param) throws BOSException, EASBizException
    {
    	return null;
    }
}
