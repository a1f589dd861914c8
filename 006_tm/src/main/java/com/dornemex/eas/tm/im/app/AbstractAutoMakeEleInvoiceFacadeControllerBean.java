/*
 * Wraps two operations, makeEleInvoice and makeInvoice, in the same service pipeline: build a
 * context, run before-hooks, call the abstract implementation unless the context reports a break,
 * run after-hooks, and always clean up. They differ on failure. Only makeInvoice marks the
 * transaction for rollback when a BOSException or EASBizException escapes.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.ar.OtherBillInfo;
import com.dornemex.eas.tm.im.InvoiceReqInfo;

public abstract class AbstractAutoMakeEleInvoiceFacadeControllerBean extends AbstractBizControllerBean implements AutoMakeEleInvoiceFacadeController
{
    protected AbstractAutoMakeEleInvoiceFacadeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("28C0D6ED");
    }

    /**
     * Errors are rethrown unchanged without setRollbackOnly, unlike makeInvoice.
     */
    public void makeEleInvoice(Context ctx, String sourceRule, String destRule, String company)
        throws BOSException, EASBizException
    {
        try {
        	ServiceContext svcCtx = createServiceContext(new MetaDataPK("287f0f1d-2a26-4fd9-b9d7-24058fa39132"), new Object[] {
        		ctx, sourceRule, destRule, company			}
);
            invokeServiceBefore(svcCtx);
            // When a break is reported, _makeEleInvoice is skipped but the after-hooks still run.
            if(!svcCtx.invokeBreak())
            {
                _makeEleInvoice(ctx, sourceRule, destRule, company);
            }
            invokeServiceAfter(svcCtx);
        }
        catch(BOSException ex) {
            throw ex;
        }
        catch(EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract void _makeEleInvoice(Context ctx, String sourceRule, String destRule, String company)
        throws BOSException, EASBizException
;

    /**
     * Unlike makeEleInvoice, the checked exceptions caught here mark the transaction rollback-only
     * before being rethrown. Runtime exceptions are not caught, so they skip that call.
     */
    public void makeInvoice(Context ctx, InvoiceReqInfo invoice, OtherBillInfo otherBill)
        throws BOSException, EASBizException
    {
        try {
        	ServiceContext svcCtx = createServiceContext(new MetaDataPK("a98c2afe-5fb9-47cf-aee5-d2614c120927"), new Object[] {
        		ctx, invoice, otherBill			}
);
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                _makeInvoice(ctx, invoice, otherBill);
            }
            invokeServiceAfter(svcCtx);
        }
        catch(BOSException ex) {
            // Must precede the rethrow so the transaction cannot commit partial invoice work.
            setRollbackOnly();
            throw ex;
        }
        catch(EASBizException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally {
            // Runs on every exit path, including after setRollbackOnly.
            super.cleanUpServiceState();
        }
    }

    protected abstract void _makeInvoice(Context ctx, InvoiceReqInfo invoice, OtherBillInfo otherBill)
        throws BOSException, EASBizException
;
}
