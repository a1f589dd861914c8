/*
 * Exposes settlement-bill operations through one envelope repeated in every public method: build a
 * ServiceContext from a fixed MetaDataPK and the call's arguments, run invokeServiceBefore, call
 * the matching protected abstract hook unless the context reports a break, then run
 * invokeServiceAfter. A BOSException or EASBizException marks the transaction rollback-only and is
 * rethrown unchanged, and cleanUpServiceState runs in finally on every path. The public methods
 * hold no business logic of their own; a concrete subclass supplies it by implementing all
 * thirteen underscore hooks. Only genOtherBill returns a value, and it reads that value back from
 * the context rather than from the hook.
 */
package com.dornemex.eas.sscbusiness.contract.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;

/**
 * Abstract, so a subclass must implement every hook below; callers reach that logic through the
 * public wrappers, so the before and after steps run around it.
 */
public abstract class AbstractSettlementBillFacadeControllerBean extends AbstractBizControllerBean implements SettlementBillFacadeController
{
    /**
     * Protected, so only a subclass can construct this bean; it sets no state of its own.
     */
    protected AbstractSettlementBillFacadeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // A fresh BOSObjectType is built from the same fixed string on each call, so no caller
        // shares an instance.
        return new BOSObjectType("82B41923");
    }

    /**
     * Runs _antiAudit for the bill with the given id inside the shared envelope; when the before
     * step breaks, the hook is skipped, the after step still runs and the call returns normally.
     */
    public void antiAudit(Context ctx, BOSUuid id)
        throws BOSException, EASBizException
    {
        try
        {
            // The MetaDataPK names this operation to the service layer, and the argument array
            // carries ctx then id in signature order, so interceptors see the same values the hook
            // receives.
            ServiceContext _context = createServiceContext(new MetaDataPK("bf21da33-b39b-489d-bc85-e2c8296a6699"), new Object[] {
                ctx, id
            });
            // The before step has to come first because it can veto the hook through the break
            // flag checked next.
            invokeServiceBefore(_context);
            // On a break no exception is thrown and nothing is rolled back; the method just does
            // no work of its own.
            if(!_context.invokeBreak())
                _antiAudit(ctx, id);
            invokeServiceAfter(_context);
        }
        catch(BOSException _ex)
        {
            // Marks the container transaction for rollback before rethrowing, so changes made by
            // the hook or an interceptor are not committed; only these two checked types are
            // caught here, and other throwables pass through without this call.
            setRollbackOnly();
            throw _ex;
        }
        catch(EASBizException _ex)
        {
            setRollbackOnly();
            throw _ex;
        }
        finally
        {
            // Runs after a normal return, after a caught exception and after any other throwable,
            // so this call's service state is cleared before the bean serves its next call.
            super.cleanUpServiceState();
        }
    }

    /**
     * Holds the real work for antiAudit; it runs inside the caller's envelope, so throwing either
     * checked exception here rolls the whole transaction back.
     */
    protected abstract void _antiAudit(Context ctx, BOSUuid id)
        throws BOSException, EASBizException;

    /**
     * Same envelope as antiAudit, with its own MetaDataPK and the _abandon hook; a break skips the
     * hook without any error.
     */
    public void abandon(Context ctx, BOSUuid id)
        throws BOSException, EASBizException
    {
        try
        {
            ServiceContext _context = createServiceContext(new MetaDataPK("cc97cdd5-5a78-4dd3-84e2-fe1c11d151db"), new Object[] {
                ctx, id
            });
            invokeServiceBefore(_context);
            if(!_context.invokeBreak())
                _abandon(ctx, id);
            invokeServiceAfter(_context);
        }
        catch(BOSException _ex)
        {
            setRollbackOnly();
            throw _ex;
        }
        catch(EASBizException _ex)
        {
            setRollbackOnly();
            throw _ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected abstract void _abandon(Context ctx, BOSUuid id)
        throws BOSException, EASBizException;

    /**
     * The only wrapper with a result: the hook's BOSUuid is stored in the context, and the caller
     * gets whatever the context holds once invokeServiceAfter has run.
     */
    public BOSUuid genOtherBill(Context ctx, BOSUuid id)
        throws BOSException, EASBizException
    {
        try
        {
            ServiceContext _context = createServiceContext(new MetaDataPK("8059b457-2223-4e40-b893-faacad79fa54"), new Object[] {
                ctx, id
            });
            invokeServiceBefore(_context);
            if(!_context.invokeBreak())
            {
                // The result goes through the context rather than straight back to the caller, so
                // the after step can see it; on a break this block is skipped and nothing here
                // sets a return value.
                BOSUuid _retValue = _genOtherBill(ctx, id);
                _context.setMethodReturnValue(_retValue);
            }
            invokeServiceAfter(_context);
            // Read after invokeServiceAfter rather than taken from _retValue, so the caller
            // receives the context's value at that point.
            return (BOSUuid)_context.getMethodReturnValue();
        }
        catch(BOSException _ex)
        {
            setRollbackOnly();
            throw _ex;
        }
        catch(EASBizException _ex)
        {
            setRollbackOnly();
            throw _ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    /**
     * The BOSUuid this hook returns reaches the caller only through the context; the id it
     * receives is the caller's value unchanged.
     */
    protected abstract BOSUuid _genOtherBill(Context ctx, BOSUuid id)
        throws BOSException, EASBizException;

    /**
     * Each state setter from here on wraps one hook in the same envelope, keyed by its own
     * MetaDataPK, and passes billId through unchanged.
     */
    public void setDraftState(Context ctx, BOSUuid billId)
        throws BOSException, EASBizException
    {
        try
        {
            ServiceContext _context = createServiceContext(new MetaDataPK("477539fb-09f5-43a7-9a87-8863d89c398e"), new Object[] {
                ctx, billId
            });
            invokeServiceBefore(_context);
            if(!_context.invokeBreak())
                _setDraftState(ctx, billId);
            invokeServiceAfter(_context);
        }
        catch(BOSException _ex)
        {
            setRollbackOnly();
            throw _ex;
        }
        catch(EASBizException _ex)
        {
            setRollbackOnly();
            throw _ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected abstract void _setDraftState(Context ctx, BOSUuid billId)
        throws BOSException, EASBizException;

    public void setSubmitState(Context ctx, BOSUuid billId)
        throws BOSException, EASBizException
    {
        try
        {
            ServiceContext _context = createServiceContext(new MetaDataPK("a29605fc-4255-4b1f-8223-5fd23337acf7"), new Object[] {
                ctx, billId
            });
            invokeServiceBefore(_context);
            if(!_context.invokeBreak())
                _setSubmitState(ctx, billId);
            invokeServiceAfter(_context);
        }
        catch(BOSException _ex)
        {
            setRollbackOnly();
            throw _ex;
        }
        catch(EASBizException _ex)
        {
            setRollbackOnly();
            throw _ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected abstract void _setSubmitState(Context ctx, BOSUuid billId)
        throws BOSException, EASBizException;

    /**
     * Setters that record an auditor take an extra auditorId, which goes third in the context
     * arguments and to the hook, after billId.
     */
    public void setApproveState(Context ctx, BOSUuid billId, BOSUuid auditorId)
        throws BOSException, EASBizException
    {
        try
        {
            ServiceContext _context = createServiceContext(new MetaDataPK("d4bbfb22-ed26-4841-99db-b23eb98ae38c"), new Object[] {
                ctx, billId, auditorId
            });
            invokeServiceBefore(_context);
            if(!_context.invokeBreak())
                _setApproveState(ctx, billId, auditorId);
            invokeServiceAfter(_context);
        }
        catch(BOSException _ex)
        {
            setRollbackOnly();
            throw _ex;
        }
        catch(EASBizException _ex)
        {
            setRollbackOnly();
            throw _ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected abstract void _setApproveState(Context ctx, BOSUuid billId, BOSUuid auditorId)
        throws BOSException, EASBizException;

    /**
     * Same three-argument shape as setApproveState but with a different MetaDataPK, so
     * interceptors can tell the two operations apart even though their arguments match.
     */
    public void setPassState(Context ctx, BOSUuid billId, BOSUuid auditorId)
        throws BOSException, EASBizException
    {
        try
        {
            ServiceContext _context = createServiceContext(new MetaDataPK("b46cefaa-d5ef-4864-bfc1-778e445e5e08"), new Object[] {
                ctx, billId, auditorId
            });
            invokeServiceBefore(_context);
            if(!_context.invokeBreak())
                _setPassState(ctx, billId, auditorId);
            invokeServiceAfter(_context);
        }
        catch(BOSException _ex)
        {
            setRollbackOnly();
            throw _ex;
        }
        catch(EASBizException _ex)
        {
            setRollbackOnly();
            throw _ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected abstract void _setPassState(Context ctx, BOSUuid billId, BOSUuid auditorId)
        throws BOSException, EASBizException;

    /**
     * Like the other auditor setters, this differs from setPassState only in its MetaDataPK and
     * the hook it calls.
     */
    public void setNoPassState(Context ctx, BOSUuid billId, BOSUuid auditorId)
        throws BOSException, EASBizException
    {
        try
        {
            ServiceContext _context = createServiceContext(new MetaDataPK("760d5ae8-20c4-4925-bcb8-124e4ca329ac"), new Object[] {
                ctx, billId, auditorId
            });
            invokeServiceBefore(_context);
            if(!_context.invokeBreak())
                _setNoPassState(ctx, billId, auditorId);
            invokeServiceAfter(_context);
        }
        catch(BOSException _ex)
        {
            setRollbackOnly();
            throw _ex;
        }
        catch(EASBizException _ex)
        {
            setRollbackOnly();
            throw _ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected abstract void _setNoPassState(Context ctx, BOSUuid billId, BOSUuid auditorId)
        throws BOSException, EASBizException;

    /**
     * Two-argument setter with the same envelope; a break skips _setAbandonState and the call
     * still returns normally.
     */
    public void setAbandonState(Context ctx, BOSUuid billId)
        throws BOSException, EASBizException
    {
        try
        {
            ServiceContext _context = createServiceContext(new MetaDataPK("977a6ee3-fd24-4e8f-9161-a803d45fee84"), new Object[] {
                ctx, billId
            });
            invokeServiceBefore(_context);
            if(!_context.invokeBreak())
                _setAbandonState(ctx, billId);
            invokeServiceAfter(_context);
        }
        catch(BOSException _ex)
        {
            setRollbackOnly();
            throw _ex;
        }
        catch(EASBizException _ex)
        {
            setRollbackOnly();
            throw _ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected abstract void _setAbandonState(Context ctx, BOSUuid billId)
        throws BOSException, EASBizException;

    /**
     * Last single-bill setter; it passes billId to _setCloseState under its own MetaDataPK.
     */
    public void setCloseState(Context ctx, BOSUuid billId)
        throws BOSException, EASBizException
    {
        try
        {
            ServiceContext _context = createServiceContext(new MetaDataPK("1cdd8564-df2f-4ae5-a5f8-ab971f3f58e8"), new Object[] {
                ctx, billId
            });
            invokeServiceBefore(_context);
            if(!_context.invokeBreak())
                _setCloseState(ctx, billId);
            invokeServiceAfter(_context);
        }
        catch(BOSException _ex)
        {
            setRollbackOnly();
            throw _ex;
        }
        catch(EASBizException _ex)
        {
            setRollbackOnly();
            throw _ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected abstract void _setCloseState(Context ctx, BOSUuid billId)
        throws BOSException, EASBizException;

    /**
     * The batch wrappers take bids and processInstEntId as plain strings and hand them to the hook
     * untouched, so any splitting of bids happens in the subclass.
     */
    public void batchSubmit(Context ctx, String bids, String processInstEntId)
        throws BOSException, EASBizException
    {
        try
        {
            ServiceContext _context = createServiceContext(new MetaDataPK("6a5f974e-53f4-47f1-8530-fd1c39503575"), new Object[] {
                ctx, bids, processInstEntId
            });
            invokeServiceBefore(_context);
            if(!_context.invokeBreak())
                _batchSubmit(ctx, bids, processInstEntId);
            invokeServiceAfter(_context);
        }
        catch(BOSException _ex)
        {
            // The whole batch runs in this one call's transaction, so a checked exception thrown
            // partway also rolls back any earlier items in the batch that were written in this
            // transaction.
            setRollbackOnly();
            throw _ex;
        }
        catch(EASBizException _ex)
        {
            setRollbackOnly();
            throw _ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected abstract void _batchSubmit(Context ctx, String bids, String processInstEntId)
        throws BOSException, EASBizException;

    /**
     * Same batch envelope as batchSubmit, with its own MetaDataPK and the _batchAudit hook.
     */
    public void batchAudit(Context ctx, String bids, String processInstEntId)
        throws BOSException, EASBizException
    {
        try
        {
            ServiceContext _context = createServiceContext(new MetaDataPK("7a16d3bc-8c4f-44cd-ac82-c6f9305a7a30"), new Object[] {
                ctx, bids, processInstEntId
            });
            invokeServiceBefore(_context);
            if(!_context.invokeBreak())
                _batchAudit(ctx, bids, processInstEntId);
            invokeServiceAfter(_context);
        }
        catch(BOSException _ex)
        {
            setRollbackOnly();
            throw _ex;
        }
        catch(EASBizException _ex)
        {
            setRollbackOnly();
            throw _ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected abstract void _batchAudit(Context ctx, String bids, String processInstEntId)
        throws BOSException, EASBizException;

    /**
     * Third batch wrapper; the same strings reach _batchAntiAudit under a separate MetaDataPK.
     */
    public void batchAntiAudit(Context ctx, String bids, String processInstEntId)
        throws BOSException, EASBizException
    {
        try
        {
            ServiceContext _context = createServiceContext(new MetaDataPK("0a586640-0714-4933-a101-66a62779c307"), new Object[] {
                ctx, bids, processInstEntId
            });
            invokeServiceBefore(_context);
            if(!_context.invokeBreak())
                _batchAntiAudit(ctx, bids, processInstEntId);
            invokeServiceAfter(_context);
        }
        catch(BOSException _ex)
        {
            setRollbackOnly();
            throw _ex;
        }
        catch(EASBizException _ex)
        {
            setRollbackOnly();
            throw _ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    /**
     * Receives bids and processInstEntId exactly as the caller passed them.
     */
    protected abstract void _batchAntiAudit(Context ctx, String bids, String processInstEntId)
        throws BOSException, EASBizException;
}
