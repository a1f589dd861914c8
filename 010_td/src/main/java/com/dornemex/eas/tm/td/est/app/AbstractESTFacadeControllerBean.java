/*
 * Provides three Map-in, Map-out operations whose work is left to abstract underscore methods in a
 * concrete subclass. Each public method wraps its hook in the service-context sequence: create the
 * context from its arguments, run before-interceptors, call the hook unless a break is flagged,
 * run after-interceptors, and return the Map stored in the context. A BOSException or
 * EASBizException marks the transaction rollback-only before being rethrown, and cleanup runs in
 * finally.
 */
package com.dornemex.eas.tm.td.est.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import java.util.Map;

public abstract class AbstractESTFacadeControllerBean extends AbstractBizControllerBean implements ESTFacadeController
{
    protected AbstractESTFacadeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("9797071D");
    }

    /**
     * Keys and values of both maps are defined wholly by the subclass's _calculateAndDeclare; the
     * Map returned is the one in svcCtx after the after-interceptors.
     */
    public Map calculateAndDeclare(Context ctx, Map paramMap) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("61c26122-55f6-5b04-b801-d6c76e4faec3"), new Object[]{ctx, paramMap});
            invokeServiceBefore(svcCtx);
            // If a before-interceptor sets a break, the hook is skipped and the method returns
            // whatever Map the context holds.
            if (!svcCtx.invokeBreak()) {
                Map retValue = _calculateAndDeclare(ctx, paramMap);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Map)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Requests rollback of the current transaction so work done before the failure is not
            // committed, then rethrows the same exception.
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
     * Must be implemented by the concrete bean; runs only when no break is flagged.
     */
    protected abstract Map _calculateAndDeclare(Context ctx, Map paramMap) throws BOSException, EASBizException;


    /**
     * Same sequence and rollback handling as calculateAndDeclare, delegating to _autoCreateReport.
     */
    public Map autoCreateReport(Context ctx, Map paramMap) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("48798475-d659-5a01-a847-d4c2681091a0"), new Object[]{ctx, paramMap});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                Map retValue = _autoCreateReport(ctx, paramMap);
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
    protected abstract Map _autoCreateReport(Context ctx, Map paramMap) throws BOSException, EASBizException;


    /**
     * Same sequence and rollback handling, delegating to _createReport.
     */
    public Map createReport(Context ctx, Map paramMap) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("52b8f55c-f354-55b1-9073-c01913757c40"), new Object[]{ctx, paramMap});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                Map retValue = _createReport(ctx, paramMap);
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
    protected abstract Map _createReport(Context ctx, Map paramMap) throws BOSException, EASBizException;

}
