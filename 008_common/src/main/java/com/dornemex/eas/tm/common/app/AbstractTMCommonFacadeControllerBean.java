/*
 * Wraps each facade call for tax-related common services in a fixed service-context pipeline and
 * hands the actual work to abstract underscore methods that a subclass must supply. Every public
 * method packs its arguments into a ServiceContext, runs the before hook, calls its underscore
 * method unless the hook broke the call, runs the after hook, and returns whatever value the
 * context holds at that point. Service state is always cleaned up in a finally block. Only
 * invokeService, checkBatchPermission and isSupport mark the transaction rollback-only on a
 * BOSException or EASBizException; the other methods rethrow without doing so.
 */
package com.dornemex.eas.tm.common.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.invoicePool.utils.DownloadInvoiceParams;

import java.util.List;
import java.util.Map;

public abstract class AbstractTMCommonFacadeControllerBean extends AbstractBizControllerBean implements TMCommonFacadeController
{
    protected AbstractTMCommonFacadeControllerBean()
    {
    }

    /**
     * Creates a new BOSObjectType from a fixed code on every call, so all callers get an equal but
     * distinct instance.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("5E0E765E");
    }

    public Object invokeService(Context ctx, String serviceName, String serviceMethod, Map params) throws BOSException, EASBizException
    {
        try {
            // The MetaDataPK identifies this method's metadata, and the argument array is in the
            // same order as the method parameters, so hooks can read the arguments by position.
            ServiceContext serviceCtx = createServiceContext(new MetaDataPK("86a48367-f180-4843-a358-5fd04179f2f6"), new Object[] { ctx, serviceName, serviceMethod, params });
            // The before hook runs first and can set invokeBreak to skip the real call, for
            // example to supply its own return value.
            invokeServiceBefore(serviceCtx);

            if (!(serviceCtx.invokeBreak())) {
                Object retValue = _invokeService(ctx, serviceName, serviceMethod, params);

                // The value goes into the context rather than straight back to the caller, so the
                // after hook can inspect or replace it.
                serviceCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(serviceCtx);
            // The value is read back from the context, not from retValue. If the call was broken,
            // this is whatever the hooks stored, or null if they stored nothing.
            Object result = serviceCtx.getMethodReturnValue();
            return result;
        } catch (BOSException ex) {
            // The failure is marked rollback-only before it is rethrown, so the surrounding
            // transaction cannot commit partial work.
            setRollbackOnly();

            throw ex;
        } catch (EASBizException ex) {
            setRollbackOnly();

            throw ex;
        } finally {
            // This runs on success and on both exception paths, so per-call service state is
            // cleared before the bean serves another call.
            super.cleanUpServiceState();
        }
    }
    protected abstract Object _invokeService(Context ctx, String serviceName, String serviceMethod, Map params) throws BOSException, EASBizException;

    /**
     * This follows the same pipeline as invokeService, but the caught exceptions are rethrown
     * without marking the transaction rollback-only. Any rollback is left to the caller or the
     * underlying operation.
     */
    public Map batchOperation(Context ctx, String bosType, String methodName, String[] billIDs, Map param) throws BOSException, EASBizException
    {
        try {
            ServiceContext serviceCtx = createServiceContext(new MetaDataPK("025095ae-1793-444c-bbd5-62148809dfec"), new Object[] { ctx, bosType, methodName, billIDs, param });
            invokeServiceBefore(serviceCtx);

            if (!(serviceCtx.invokeBreak())) {
                Map retValue = _batchOperation(ctx, bosType, methodName, billIDs, param);

                serviceCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(serviceCtx);
            // The cast assumes that the implementation or a hook stored a Map or null. Any other
            // type stored in the context raises a ClassCastException here.
            Map result = (Map)serviceCtx.getMethodReturnValue();
            return result;
        } catch (BOSException ex) {
            throw ex;
        } catch (EASBizException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract Map _batchOperation(Context ctx, String bosType, String methodName, String[] billIDs, Map param) throws BOSException, EASBizException;

    /**
     * This method returns nothing. The only result is whether _checkBatchPermission or a hook
     * throws, so a permission failure reaches the caller as an exception.
     */
    public void checkBatchPermission(Context ctx, List orgIds, String permissrionItem) throws BOSException, EASBizException
    {
        try {
            ServiceContext serviceCtx = createServiceContext(new MetaDataPK("e659645c-a997-4a9b-8454-9733a08b1e4a"), new Object[] { ctx, orgIds, permissrionItem });
            invokeServiceBefore(serviceCtx);

            if (!(serviceCtx.invokeBreak())) {
                // If invokeBreak is set, this check is skipped entirely, and the call completes
                // normally unless the after hook throws.
                _checkBatchPermission(ctx, orgIds, permissrionItem);
            }
            invokeServiceAfter(serviceCtx);
        } catch (BOSException ex) {
            setRollbackOnly();

            throw ex;
        } catch (EASBizException ex) {
            setRollbackOnly();

            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract void _checkBatchPermission(Context ctx, List orgIds, String permissrionItem) throws BOSException, EASBizException;

    public boolean isSupport(Context ctx) throws BOSException, EASBizException
    {
        try {
            ServiceContext serviceCtx = createServiceContext(new MetaDataPK("bf0a8637-3779-4ab5-9f6c-3889395f9641"), new Object[] { ctx });
            invokeServiceBefore(serviceCtx);

            if (!(serviceCtx.invokeBreak())) {
                boolean retValue = _isSupport(ctx);

                // The primitive result is boxed because the service context holds objects only.
                serviceCtx.setMethodReturnValue(new Boolean(retValue));
            }
            invokeServiceAfter(serviceCtx);
            // The stored value must be a non-null Boolean, because it is cast and unboxed. When
            // the before hook breaks the call, it must therefore put a Boolean in the context
            // itself.
            boolean result = ((Boolean)serviceCtx.getMethodReturnValue()).booleanValue();
            return result;
        } catch (BOSException ex) {
            setRollbackOnly();

            throw ex;
        } catch (EASBizException ex) {
            setRollbackOnly();

            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract boolean _isSupport(Context ctx) throws BOSException, EASBizException;

    /**
     * This runs the list query through the pipeline without marking rollback on failure, so
     * exceptions pass through and leave the transaction's state unchanged.
     */
    public List getInvoiceInfoList(Context ctx, List param) throws BOSException, EASBizException
    {
        try {
            ServiceContext serviceCtx = createServiceContext(new MetaDataPK("88d3d33f-70d6-4213-b6cd-95254c1db019"), new Object[] { ctx, param });
            invokeServiceBefore(serviceCtx);

            if (!(serviceCtx.invokeBreak())) {
                List retValue = _getInvoiceInfoList(ctx, param);

                serviceCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(serviceCtx);
            List result = (List)serviceCtx.getMethodReturnValue();
            return result;
        } catch (BOSException ex) {
            throw ex;
        } catch (EASBizException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract List _getInvoiceInfoList(Context ctx, List param) throws BOSException, EASBizException;

    /**
     * The raw JSON string and the download parameters go to the hooks unchanged. Turning them into
     * a list is done entirely by _parseDownLoadInvoice.
     */
    public List parseDownLoadInvoice(Context ctx, String retJsonStr, DownloadInvoiceParams downloadParams) throws BOSException, EASBizException
    {
        try {
            ServiceContext serviceCtx = createServiceContext(new MetaDataPK("5fc6970e-9783-42e7-8bd6-5deec7599da3"), new Object[] { ctx, retJsonStr, downloadParams });
            invokeServiceBefore(serviceCtx);

            if (!(serviceCtx.invokeBreak())) {
                List retValue = _parseDownLoadInvoice(ctx, retJsonStr, downloadParams);

                serviceCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(serviceCtx);
            List result = (List)serviceCtx.getMethodReturnValue();
            return result;
        } catch (BOSException ex) {
            throw ex;
        } catch (EASBizException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract List _parseDownLoadInvoice(Context ctx, String retJsonStr, DownloadInvoiceParams downloadParams) throws BOSException, EASBizException;

    /**
     * The key array is passed through as given. The shape of the returned Map is defined by
     * _getIMTempParamByKey.
     */
    public Map getIMTempParamByKey(Context ctx, String[] paramKeys) throws BOSException, EASBizException
    {
        try {
            ServiceContext serviceCtx = createServiceContext(new MetaDataPK("70629902-ee88-47c5-a056-e564d470f001"), new Object[] { ctx, paramKeys });
            invokeServiceBefore(serviceCtx);

            if (!(serviceCtx.invokeBreak())) {
                Map retValue = _getIMTempParamByKey(ctx, paramKeys);

                serviceCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(serviceCtx);
            Map result = (Map)serviceCtx.getMethodReturnValue();
            return result;
        } catch (BOSException ex) {
            throw ex;
        } catch (EASBizException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract Map _getIMTempParamByKey(Context ctx, String[] paramKeys) throws BOSException, EASBizException;

    /**
     * Like isSupport, this boxes the result into the context and unboxes it on return, but it does
     * not mark the transaction rollback-only on failure.
     */
    public boolean isOpenRIM(Context ctx, String orgID) throws BOSException, EASBizException
    {
        try {
            ServiceContext serviceCtx = createServiceContext(new MetaDataPK("923953fe-cb62-4383-aac8-c4f0ac29bc00"), new Object[] { ctx, orgID });
            invokeServiceBefore(serviceCtx);

            if (!(serviceCtx.invokeBreak())) {
                boolean retValue = _isOpenRIM(ctx, orgID);

                serviceCtx.setMethodReturnValue(new Boolean(retValue));
            }
            invokeServiceAfter(serviceCtx);
            // A hook that breaks this call must store a Boolean, because a null or non-Boolean
            // value fails when it is cast and unboxed.
            boolean result = ((Boolean)serviceCtx.getMethodReturnValue()).booleanValue();
            return result;
        } catch (BOSException ex) {
            throw ex;
        } catch (EASBizException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * A concrete subclass must implement all eight underscore methods. Each one receives exactly
     * the arguments its public wrapper placed in the service context.
     */
    protected abstract boolean _isOpenRIM(Context ctx, String orgID) throws BOSException, EASBizException;
}
