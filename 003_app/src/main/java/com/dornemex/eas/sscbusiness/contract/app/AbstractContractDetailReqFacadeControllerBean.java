/*
 * Server-side controller base for the contract detail request facade, offering six bill operations
 * that each take a context and a bill id: audit OK, audit NG, reverse audit, discard, reverse
 * discard and callback. Each public method wraps a protected method of the same name with a
 * leading underscore, always in the same sequence. It builds a service context from a fixed
 * metadata key and the two arguments, then runs the before hooks. It calls the underscore method
 * unless the context reports a break, then runs the after hooks, and finally cleans up service
 * state. Subclasses supply five of the underscore methods, and _callback has an empty default.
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
 * Leaves the real work of each operation to subclasses through the abstract underscore methods.
 */
public abstract class AbstractContractDetailReqFacadeControllerBean extends AbstractBizControllerBean implements ContractDetailReqFacadeController
{
    /**
     * Protected, so only subclasses can create instances.
     */
    protected AbstractContractDetailReqFacadeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("27D593DC");
    }

    /**
     * A before hook can stop the work by setting the break, but invokeServiceAfter sits outside
     * that if, so after hooks run whether or not _setAuditOK was called.
     */
    public void setAuditOK(Context ctx, BOSUuid billID) throws BOSException, EASBizException
    {
        try {
            	// The metadata key selects the service registration for this operation, and the
            	// hooks receive the arguments in the order ctx, then billID; each operation below
            	// uses its own key.
            	ServiceContext serviceContext	= createServiceContext(new MetaDataPK("0a7c8aa0-42e0-46c0-ac80-0b7799b73fef"), new Object[]{ctx, billID});
    	this.invokeServiceBefore(serviceContext);
    	if(!serviceContext.invokeBreak())
    		_setAuditOK(ctx, billID);
    	this.invokeServiceAfter(serviceContext);	
        } catch(BOSException ex) {
            // Marks the transaction rollback-only before rethrowing, so a failure in a hook or in
            // _setAuditOK stops the transaction from committing. Only BOSException and
            // EASBizException are caught, so other exceptions pass through without this call.
            setRollbackOnly();
            throw ex;
        } catch(EASBizException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally
        {
            // Runs whether the call returned or threw, so the service state set up for this call
            // is reset each time.
            super.cleanUpServiceState();
        }
    }

    /**
     * Does the audit-approve work for the bill and is reached only from setAuditOK when no before
     * hook has set the break.
     */
    protected abstract void _setAuditOK(Context ctx, BOSUuid billID) throws BOSException, EASBizException;

    /**
     * Uses the same wrapper as setAuditOK under its own metadata key and delegates to _setAuditNG.
     */
    public void setAuditNG(Context ctx, BOSUuid billID) throws BOSException, EASBizException
    {
        try {
            	ServiceContext serviceContext	= createServiceContext(new MetaDataPK("e712009f-83a3-424a-b128-1e73d6e0c114"), new Object[]{ctx, billID});
    	this.invokeServiceBefore(serviceContext);
    	if(!serviceContext.invokeBreak())
    		_setAuditNG(ctx, billID);
    	this.invokeServiceAfter(serviceContext);	
        } catch(BOSException ex) {
            setRollbackOnly();
            throw ex;
        } catch(EASBizException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected abstract void _setAuditNG(Context ctx, BOSUuid billID) throws BOSException, EASBizException;

    /**
     * Uses the same wrapper under its own key and delegates to _reverseAudit.
     */
    public void reverseAudit(Context ctx, BOSUuid billID) throws BOSException, EASBizException
    {
        try {
            	ServiceContext serviceContext	= createServiceContext(new MetaDataPK("ddfc38c6-ead6-400a-9510-6c8c80257051"), new Object[]{ctx, billID});
    	this.invokeServiceBefore(serviceContext);
    	if(!serviceContext.invokeBreak())
    		_reverseAudit(ctx, billID);
    	this.invokeServiceAfter(serviceContext);	
        } catch(BOSException ex) {
            setRollbackOnly();
            throw ex;
        } catch(EASBizException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected abstract void _reverseAudit(Context ctx, BOSUuid billID) throws BOSException, EASBizException;

    /**
     * Uses the same wrapper and delegates to _discard, so a BOSException or EASBizException from
     * _discard marks the transaction for rollback.
     */
    public void discard(Context ctx, BOSUuid billID) throws BOSException, EASBizException
    {
        try {
            	ServiceContext serviceContext	= createServiceContext(new MetaDataPK("fda4ff08-6fda-4317-91c0-c2daffbc15a6"), new Object[]{ctx, billID});
    	this.invokeServiceBefore(serviceContext);
    	if(!serviceContext.invokeBreak())
    		_discard(ctx, billID);
    	this.invokeServiceAfter(serviceContext);	
        } catch(BOSException ex) {
            setRollbackOnly();
            throw ex;
        } catch(EASBizException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected abstract void _discard(Context ctx, BOSUuid billID) throws BOSException, EASBizException;

    /**
     * Uses the same wrapper and delegates to _reverseDiscard.
     */
    public void reverseDiscard(Context ctx, BOSUuid billID) throws BOSException, EASBizException
    {
        try {
            	ServiceContext serviceContext	= createServiceContext(new MetaDataPK("d93aebb1-5781-4671-97fc-6dba46989b9c"), new Object[]{ctx, billID});
    	this.invokeServiceBefore(serviceContext);
    	if(!serviceContext.invokeBreak())
    		_reverseDiscard(ctx, billID);
    	this.invokeServiceAfter(serviceContext);	
        } catch(BOSException ex) {
            setRollbackOnly();
            throw ex;
        } catch(EASBizException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected abstract void _reverseDiscard(Context ctx, BOSUuid billID) throws BOSException, EASBizException;

    /**
     * Uses the same wrapper as the others, so with the empty default _callback a call only runs
     * the before and after hooks.
     */
    public void callback(Context ctx, BOSUuid billID) throws BOSException, EASBizException
    {
        try {
            	ServiceContext serviceContext	= createServiceContext(new MetaDataPK("248e53d3-df4b-4136-85c1-cb80e94acee3"), new Object[]{ctx, billID});
    	this.invokeServiceBefore(serviceContext);
    	if(!serviceContext.invokeBreak())
    		_callback(ctx, billID);
    	this.invokeServiceAfter(serviceContext);	
        } catch(BOSException ex) {
            setRollbackOnly();
            throw ex;
        } catch(EASBizException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    /**
     * Empty by default, so subclasses need not override it, unlike the five abstract operations.
     */
    protected void _callback(Context ctx, BOSUuid billID) throws BOSException, EASBizException
    {
    }

}
