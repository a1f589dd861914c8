/*
 * Server-side facade base for used-car invoice requests, covering pre-invoice and pre-print checks
 * and the generation of VAT or used-car invoices. Each of the four public methods wraps an
 * abstract hook in a service context created from its own metadata key and the call arguments.
 * Before-hooks run first, and a set break flag skips the hook call. After-hooks run next, and the
 * method returns the value the context holds. On a checked exception the transaction is marked for
 * rollback before rethrow, and service state is cleared in finally.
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

public abstract class AbstractUsedCarInvoiceReqFacadeControllerBean extends AbstractBizControllerBean implements UsedCarInvoiceReqFacadeController
{
    protected AbstractUsedCarInvoiceReqFacadeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("8B4ED7DB");
    }

    /**
     * Returns the map built by _checkBeforeInvoice, or a value left in the context by a hook.
     */
    public Map checkBeforeInvoice(Context ctx, Map param) throws BOSException, EASBizException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("39cc0a2f-cffb-461a-8ec3-1c0ad6be3dc8"), new Object[] {
                ctx, param
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                Map retValue = _checkBeforeInvoice(ctx, param);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Map)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex)
        {
            // A failed check marks the transaction for rollback here, unlike the read methods of
            // the tax classification controller.
            setRollbackOnly();
            throw ex;
        }
        catch(EASBizException ex)
        {
            setRollbackOnly();
            throw ex;
        }
        finally
        {
        	super.cleanUpServiceState();
        }
    }

    protected abstract Map _checkBeforeInvoice(Context ctx, Map param)
        throws BOSException, EASBizException;

    /**
     * Same pipeline as checkBeforeInvoice under a separate metadata key, delegating to
     * _checkBeforePrint.
     */
    public Map checkBeforePrint(Context ctx, Map param) throws BOSException, EASBizException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0ceb671f-4fc6-447f-bf5e-8fb817b6f5fd"), new Object[] {
                ctx, param
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                Map retValue = _checkBeforePrint(ctx, param);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Map)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex)
        {
            setRollbackOnly();
            throw ex;
        }
        catch(EASBizException ex)
        {
            setRollbackOnly();
            throw ex;
        }
        finally
        {
        	super.cleanUpServiceState();
        }
    }

    protected abstract Map _checkBeforePrint(Context ctx, Map param)
        throws BOSException, EASBizException;

    public InvoiceRespInfo generateVATInvoice(Context ctx, List invoiceReqList, String branchId, boolean isCotrlByClient, Map otherFinancialOrg) throws BOSException, EASBizException
    {
        try
        {
            // The boolean is boxed with new Boolean for the hook argument array, while the
            // abstract hook still receives the primitive value.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ba810e0b-92e8-4821-91c6-6f99dfdd8096"), new Object[] {
                ctx, invoiceReqList, branchId, new Boolean(isCotrlByClient), otherFinancialOrg
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                InvoiceRespInfo retValue = _generateVATInvoice(ctx, invoiceReqList, branchId, isCotrlByClient, otherFinancialOrg);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The return value comes from the context, so an after-hook can replace the response.
            // A stored value of another type throws ClassCastException here.
            return (InvoiceRespInfo)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex)
        {
            setRollbackOnly();
            throw ex;
        }
        catch(EASBizException ex)
        {
            setRollbackOnly();
            throw ex;
        }
        finally
        {
        	super.cleanUpServiceState();
        }
    }

    protected abstract InvoiceRespInfo _generateVATInvoice(Context ctx, List invoiceReqList, String branchId, boolean isCotrlByClient, Map otherFinancialOrg)
        throws BOSException, EASBizException;

    public InvoiceRespInfo generateUsedCarInvoice(Context ctx, List invoiceReqList, List invoiceReqEntryList, boolean isCotrlByClient, Map otherFinancialOrg) throws BOSException, EASBizException
    {
        try
        {
            // Used-car variant that passes a list of entries in place of a branch id and otherwise
            // follows the VAT invoice flow.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d933a827-4e69-4498-8727-5c7c51cdc7f9"), new Object[] {
                ctx, invoiceReqList, invoiceReqEntryList, new Boolean(isCotrlByClient), otherFinancialOrg
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                InvoiceRespInfo retValue = _generateUsedCarInvoice(ctx, invoiceReqList, invoiceReqEntryList, isCotrlByClient, otherFinancialOrg);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (InvoiceRespInfo)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex)
        {
            // Unchecked exceptions skip this catch, so only BOSException and EASBizException
            // trigger the rollback marking.
            setRollbackOnly();
            throw ex;
        }
        catch(EASBizException ex)
        {
            setRollbackOnly();
            throw ex;
        }
        finally
        {
        	super.cleanUpServiceState();
        }
    }

    protected abstract InvoiceRespInfo _generateUsedCarInvoice(Context ctx, List invoiceReqList, List invoiceReqEntryList, boolean isCotrlByClient, Map otherFinancialOrg)
        throws BOSException, EASBizException;
}
