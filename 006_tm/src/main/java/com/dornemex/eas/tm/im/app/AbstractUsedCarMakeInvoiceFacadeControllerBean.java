/*
 * Server-side facade base that runs each public operation through the framework's service cycle
 * and leaves the real work to an abstract underscore-prefixed hook that a subclass must supply.
 * Each public method builds a ServiceContext from its own metadata key and its arguments, runs the
 * before handlers, calls the hook unless the context reports a break, runs the after handlers, and
 * returns whatever value the context then holds. The three build methods return lists and rethrow
 * failures as they are. The five check methods return maps or nothing and call setRollbackOnly
 * before rethrowing a BOSException or EASBizException. cleanUpServiceState runs in a finally block
 * on every path.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public abstract class AbstractUsedCarMakeInvoiceFacadeControllerBean extends AbstractBizControllerBean implements UsedCarMakeInvoiceFacadeController
{
    protected AbstractUsedCarMakeInvoiceFacadeControllerBean()
    {
    }

    /**
     * Returns a new BOSObjectType on every call, built from a fixed code string.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("EDEB2B29");
    }
    /**
     * Service cycle around _buildMakePwyParam. The argument array given to createServiceContext
     * follows the parameter order (ctx, ids, ownerSystem). If invokeBreak is set, the hook is
     * skipped and the method returns whatever the context already holds as its return value, cast
     * to ArrayList.
     */
    public ArrayList buildMakePwyParam(Context ctx, ArrayList ids, TransSrcSystemEnum ownerSystem)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("feb2298d-e243-4648-92bc-83c890efb7fe"), new Object[] { ctx, ids, ownerSystem });
            // The before handlers run ahead of the invokeBreak check, so a break recorded during
            // this step causes the hook to be skipped.
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak())
            {
                java.util.ArrayList retValue = _buildMakePwyParam(ctx, ids, ownerSystem);
                // The hook's list is stored in the context instead of being returned at once, so
                // the after handlers run with it in place, and the method returns what the context
                // holds after they finish.
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ArrayList)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs after a normal return and after any exception, including unchecked ones that
            // the catches above do not name.
            super.cleanUpServiceState();
        }
    }
    /**
     * Subclass hook. The list it returns becomes the context's return value unless an after
     * handler replaces it.
     */
    protected abstract ArrayList _buildMakePwyParam(Context ctx, ArrayList ids, TransSrcSystemEnum ownerSystem)
        throws BOSException, EASBizException;

    /**
     * Same cycle for _buildPrintPwyParam. isRePrint is boxed into a Boolean because the context's
     * argument array holds Objects, while the hook receives the primitive value.
     */
    public ArrayList buildPrintPwyParam(Context ctx, ArrayList ids, TransSrcSystemEnum ownerSystem, boolean isRePrint)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7905924a-7124-4596-8431-3a1130151f09"), new Object[] { ctx, ids, ownerSystem, new Boolean(isRePrint) });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak())
            {
                java.util.ArrayList retValue = _buildPrintPwyParam(ctx, ids, ownerSystem, isRePrint);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ArrayList)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract ArrayList _buildPrintPwyParam(Context ctx, ArrayList ids, TransSrcSystemEnum ownerSystem, boolean isRePrint)
        throws BOSException, EASBizException;

    /**
     * Same cycle for _buildCancelPwyParam, with its own metadata key and the same
     * rethrow-without-rollback handling as the other two build methods.
     */
    public ArrayList buildCancelPwyParam(Context ctx, ArrayList ids, TransSrcSystemEnum ownerSystem)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e71944fa-5411-43a6-9ed4-18da10ca0f37"), new Object[] { ctx, ids, ownerSystem });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak())
            {
                java.util.ArrayList retValue = _buildCancelPwyParam(ctx, ids, ownerSystem);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ArrayList)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract ArrayList _buildCancelPwyParam(Context ctx, ArrayList ids, TransSrcSystemEnum ownerSystem)
        throws BOSException, EASBizException;

    /**
     * No return value is read from the context here, so the caller sees only whether the call
     * completes or throws. On a BOSException or EASBizException, setRollbackOnly runs before the
     * rethrow, unlike in the build methods.
     */
    public void checkBeforeMake(Context ctx, String invoiceId)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e6c70c4d-c9aa-4c3b-851a-023c677f805b"), new Object[] { ctx, invoiceId });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak())
            {
                _checkBeforeMake(ctx, invoiceId);
            }
            invokeServiceAfter(svcCtx);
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
    protected abstract void _checkBeforeMake(Context ctx, String invoiceId)
        throws BOSException, EASBizException;

    /**
     * Overload of checkBeforePrint that takes a set of ids and returns the Map held by the
     * context. The overload further down takes one String id and a reprint flag and returns
     * nothing. Each overload uses its own metadata key.
     */
    public java.util.Map checkBeforePrint(Context ctx, Set idSet)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("4ba07fc1-663a-49f0-91f2-44df8fbcdbe1"), new Object[] { ctx, idSet });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak())
            {
                java.util.Map retValue = _checkBeforePrint(ctx, idSet);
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
    protected abstract java.util.Map _checkBeforePrint(Context ctx, Set idSet)
        throws BOSException, EASBizException;

    /**
     * Same shape as the set-based checkBeforePrint, but it calls _checkBeforeRePrint under a
     * separate metadata key. Failures set rollback before they propagate.
     */
    public java.util.Map checkBeforeRePrint(Context ctx, Set idSet)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("765997f8-e986-4f7a-976f-7b876f48a495"), new Object[] { ctx, idSet });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak())
            {
                java.util.Map retValue = _checkBeforeRePrint(ctx, idSet);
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
    protected abstract java.util.Map _checkBeforeRePrint(Context ctx, Set idSet)
        throws BOSException, EASBizException;

    /**
     * Void check around _checkBeforeCancel for a single invoice id. A thrown BOSException or
     * EASBizException sets rollback before it propagates.
     */
    public void checkBeforeCancel(Context ctx, String invoiceId)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f268a114-8878-48cc-87a5-bf9fccdfb324"), new Object[] { ctx, invoiceId });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak())
            {
                _checkBeforeCancel(ctx, invoiceId);
            }
            invokeServiceAfter(svcCtx);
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
    protected abstract void _checkBeforeCancel(Context ctx, String invoiceId)
        throws BOSException, EASBizException;

    /**
     * Single-invoice print check. isRePrint is boxed for the argument array and passed unboxed to
     * the hook, so the handlers and the hook see the same flag.
     */
    public void checkBeforePrint(Context ctx, String invoiceId, boolean isRePrint)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c46c170b-99cc-4132-bc08-f7df72239e65"), new Object[] { ctx, invoiceId, new Boolean(isRePrint) });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak())
            {
                _checkBeforePrint(ctx, invoiceId, isRePrint);
            }
            invokeServiceAfter(svcCtx);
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
    protected abstract void _checkBeforePrint(Context ctx, String invoiceId, boolean isRePrint)
        throws BOSException, EASBizException;
}
