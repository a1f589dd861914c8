/*
 * Server-side facade base in which each public operation wraps an abstract hook in the framework's
 * service cycle. The cycle creates a ServiceContext keyed by the method's own metadata key and its
 * argument array, runs the before handlers, runs the hook only if invokeBreak is false, runs the
 * after handlers, and returns the context's return value where the method has one. The three build
 * methods return lists and rethrow failures as they are. The five check methods call
 * setRollbackOnly before rethrowing a BOSException or EASBizException. cleanUpServiceState runs in
 * finally whether the call ends normally or by an exception.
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

public abstract class AbstractVehicleMakeInvoiceFacadeControllerBean extends AbstractBizControllerBean implements VehicleMakeInvoiceFacadeController
{
    protected AbstractVehicleMakeInvoiceFacadeControllerBean()
    {
    }

    /**
     * Returns a fresh BOSObjectType on each call, built from a fixed code string.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("7CE8D774");
    }
    /**
     * Wraps _buildMakePwyParam. ids and ownerSystem are placed in the argument array after ctx, in
     * signature order. When the before handlers cause a break, the hook is not called and the
     * returned list is whatever the context already holds, cast to ArrayList.
     */
    public ArrayList buildMakePwyParam(Context ctx, ArrayList ids, TransSrcSystemEnum ownerSystem)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("434ae497-de42-4c00-8ca9-83469f9e7079"), new Object[] { ctx, ids, ownerSystem });
            // Must come before the invokeBreak test, because that test reads what the before
            // handlers leave in the context.
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak())
            {
                java.util.ArrayList retValue = _buildMakePwyParam(ctx, ids, ownerSystem);
                // Storing the result in the context, instead of returning it directly, lets the
                // after handlers run with it in place. The value read back afterwards is the one
                // returned.
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ArrayList)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Rethrown unchanged. The build methods do not call setRollbackOnly.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on every exit, including unchecked exceptions that the catches above do not
            // handle.
            super.cleanUpServiceState();
        }
    }
    /**
     * Subclass hook. Its list is stored as the context's return value.
     */
    protected abstract ArrayList _buildMakePwyParam(Context ctx, ArrayList ids, TransSrcSystemEnum ownerSystem)
        throws BOSException, EASBizException;

    /**
     * Wraps _buildPrintPwyParam. isRePrint is boxed to Boolean for the Object argument array,
     * while the hook gets the primitive.
     */
    public ArrayList buildPrintPwyParam(Context ctx, ArrayList ids, TransSrcSystemEnum ownerSystem, boolean isRePrint)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("29b26b1e-76e8-4318-80d3-7e96fb109cd2"), new Object[] { ctx, ids, ownerSystem, new Boolean(isRePrint) });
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
     * Wraps _buildCancelPwyParam under its own metadata key. It rethrows failures without setting
     * rollback, like the other build methods.
     */
    public ArrayList buildCancelPwyParam(Context ctx, ArrayList ids, TransSrcSystemEnum ownerSystem)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a9d5b60c-fbea-44f0-b216-a0b0dcd5e836"), new Object[] { ctx, ids, ownerSystem });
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
     * Void check for one invoice id, so the caller learns only whether it completes or throws. A
     * BOSException or EASBizException first triggers setRollbackOnly, which the build methods
     * above do not do.
     */
    public void checkBeforeMake(Context ctx, String invoiceId)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6cd80a6a-0bef-4cc2-924b-4526384b87bb"), new Object[] { ctx, invoiceId });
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
     * Set-based overload of checkBeforePrint. It returns the Map held by the context after the
     * after handlers. The String-and-flag overload at the end of the class returns nothing and
     * uses a different metadata key.
     */
    public java.util.Map checkBeforePrint(Context ctx, Set idSet)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("74659e6d-0416-45fa-a505-3c4e23d4ecca"), new Object[] { ctx, idSet });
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
     * Parallel to the set-based print check, but it calls _checkBeforeRePrint under a separate
     * metadata key and sets rollback on failure.
     */
    public java.util.Map checkBeforeRePrint(Context ctx, Set idSet)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("04579218-1873-4f3f-830c-facc232c6ad4"), new Object[] { ctx, idSet });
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
     * Void check around _checkBeforeCancel for one invoice id. Failures set rollback before they
     * propagate.
     */
    public void checkBeforeCancel(Context ctx, String invoiceId)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6233c94c-6e26-4099-8af3-b3104fe0f1c2"), new Object[] { ctx, invoiceId });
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
     * Single-invoice print check. The reprint flag is boxed for the argument array and passed
     * unboxed to _checkBeforePrint, so the handlers and the hook see the same value.
     */
    public void checkBeforePrint(Context ctx, String invoiceId, boolean isRePrint)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b591dd4c-1eed-448c-b538-bed0a037cce5"), new Object[] { ctx, invoiceId, new Boolean(isRePrint) });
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
