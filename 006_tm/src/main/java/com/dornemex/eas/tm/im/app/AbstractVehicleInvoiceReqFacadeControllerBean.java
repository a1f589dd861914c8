/*
 * Server-side facade base whose three public operations each run the framework's service cycle
 * around an abstract hook. Each one builds a ServiceContext from a per-method metadata key and the
 * arguments, runs the before handlers, calls the hook unless invokeBreak is set, stores the hook's
 * result, runs the after handlers, and returns the context's return value. All three call
 * setRollbackOnly before rethrowing a BOSException or EASBizException. cleanUpServiceState runs in
 * finally on every path.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.InvoiceRespInfo;

import java.util.List;
import java.util.Map;

public abstract class AbstractVehicleInvoiceReqFacadeControllerBean extends AbstractBizControllerBean implements VehicleInvoiceReqFacadeController
{
    protected AbstractVehicleInvoiceReqFacadeControllerBean()
    {
    }

    /**
     * Returns a new BOSObjectType on each call, built from a fixed code string.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("3514F630");
    }
    /**
     * Passes the params map to _checkBeforeInvoice and returns the Map that the context holds once
     * the after handlers have run. If invokeBreak is set, the hook is skipped and the value
     * already held by the context is returned instead.
     */
    public java.util.Map checkBeforeInvoice(Context ctx, java.util.Map params)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("76d57022-ed43-4914-a56f-4d529775022b"), new Object[] { ctx, params });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak())
            {
                java.util.Map retValue = _checkBeforeInvoice(ctx, params);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Map)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally {
            // Resets service state whether the hook succeeded, was skipped or threw.
            super.cleanUpServiceState();
        }
    }
    protected abstract java.util.Map _checkBeforeInvoice(Context ctx, java.util.Map params)
        throws BOSException, EASBizException;

    /**
     * Five arguments go into the context array in parameter order. isReq is boxed to Boolean
     * because the array holds Objects, while the hook receives the primitive. The stored result is
     * cast to InvoiceRespInfo, so any other type left in the context fails with a
     * ClassCastException.
     */
    public InvoiceRespInfo generateInvoice(Context ctx, List idList, List entryIdList, boolean isReq, java.util.Map combinRule)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("fa4122f8-ec97-40c8-af9a-ac131e5efe50"), new Object[] { ctx, idList, entryIdList, new Boolean(isReq), combinRule });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak())
            {
                InvoiceRespInfo retValue = _generateInvoice(ctx, idList, entryIdList, isReq, combinRule);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (InvoiceRespInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract InvoiceRespInfo _generateInvoice(Context ctx, List idList, List entryIdList, boolean isReq, java.util.Map combinRule)
        throws BOSException, EASBizException;

    /**
     * Same shape as checkBeforeInvoice, with its own metadata key and the _checkBeforePrint hook.
     * It returns the context's Map and sets rollback on failure.
     */
    public java.util.Map checkBeforePrint(Context ctx, java.util.Map params)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("12156f5f-f679-43e7-a6bb-901122779ebd"), new Object[] { ctx, params });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak())
            {
                java.util.Map retValue = _checkBeforePrint(ctx, params);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Map)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract java.util.Map _checkBeforePrint(Context ctx, java.util.Map params)
        throws BOSException, EASBizException;
}
