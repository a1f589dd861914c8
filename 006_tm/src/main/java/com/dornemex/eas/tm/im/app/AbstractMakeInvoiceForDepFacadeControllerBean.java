/*
 * Exposes nine void service methods, and each wraps an abstract underscore hook in the same
 * sequence. It builds a service context from that method's own metadata key and its arguments,
 * runs the before-interceptors, calls the hook unless an interceptor asked to break, then runs the
 * after-interceptors. A BOSException, or the method's other declared exception type, is marked
 * rollback-only and rethrown. cleanUpServiceState runs on every exit, so a failed call leaves no
 * service state behind for the next one.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.EASClientException;
import com.dornemex.eas.tm.im.BillEntryReqInfo;
import com.dornemex.eas.tm.im.BillReqInfo;

public abstract class AbstractMakeInvoiceForDepFacadeControllerBean extends AbstractBizControllerBean implements MakeInvoiceForDepFacadeController
{

    protected AbstractMakeInvoiceForDepFacadeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("B1EF9E78");
    }

    /**
     * Passes the new and the old object value to the hook in that order. The argument array given
     * to the service context uses the same order, so interceptors see them as the hook does.
     */
    public void combinBizBillForDep(Context ctx, IObjectValue newValue, IObjectValue oldValue)
        throws BOSException, EASBizException
    {
        try
        {
            // Every method here builds its context with a different metadata key, so copying a
            // wrapper means giving it a new key.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("85f24e1c-bcd6-44f1-a504-590eb53e57cb"), new Object[] {ctx, newValue, oldValue});
            invokeServiceBefore(svcCtx);
            // A break from a before-interceptor skips only the hook; the after-interceptors still
            // run.
            if(!svcCtx.invokeBreak())
                _combinBizBillForDep(ctx, newValue, oldValue);
            // Not reached if the hook or a before-interceptor throws, so the after-interceptors
            // see only calls that completed.
            invokeServiceAfter(svcCtx);
        }
        catch (BOSException ex)
        {
            // Marks the transaction rollback-only before rethrowing. Exceptions of other types,
            // runtime exceptions included, pass through without this mark.
            setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex)
        {
            setRollbackOnly();
            throw ex;
        }
        finally
        {
            // Runs after the rollback mark on failure and also on success.
            super.cleanUpServiceState();
        }
    }

    protected abstract void _combinBizBillForDep(Context context, IObjectValue iobjectvalue, IObjectValue iobjectvalue1)
        throws BOSException, EASBizException;

    /**
     * Same sequence as combinBizBillForDep, with its own key and hook and the same new-then-old
     * argument order.
     */
    public void combinBizBillEntryForDep(Context ctx, IObjectValue newValue, IObjectValue oldValue)
        throws BOSException, EASBizException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("866cb750-5b48-442b-969a-3c3c28e9e58d"), new Object[] {ctx, newValue, oldValue});
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
                _combinBizBillEntryForDep(ctx, newValue, oldValue);
            invokeServiceAfter(svcCtx);
        }
        catch (BOSException ex)
        {
            setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex)
        {
            setRollbackOnly();
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected abstract void _combinBizBillEntryForDep(Context context, IObjectValue iobjectvalue, IObjectValue iobjectvalue1)
        throws BOSException, EASBizException;

    /**
     * The request object and the value are forwarded as given, so the hook works on the caller's
     * own instances.
     */
    public void getBillReqInfoForDep(Context ctx, BillReqInfo billReq, IObjectValue objectValue)
        throws BOSException, EASBizException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8b0a2296-51b2-4f03-b524-4200f13eac2f"), new Object[] {ctx, billReq, objectValue});
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
                _getBillReqInfoForDep(ctx, billReq, objectValue);
            invokeServiceAfter(svcCtx);
        }
        catch (BOSException ex)
        {
            setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex)
        {
            setRollbackOnly();
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected abstract void _getBillReqInfoForDep(Context context, BillReqInfo billreqinfo, IObjectValue iobjectvalue)
        throws BOSException, EASBizException;

    /**
     * Follows the same shape as getBillReqInfoForDep but takes an entry request and an entry
     * value.
     */
    public void getBillEntryReqInfoForDep(Context ctx, BillEntryReqInfo billEntryReq, IObjectValue entryValue)
        throws BOSException, EASBizException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("fe1b48f9-cd26-4d87-9c36-ebaf76725568"), new Object[] {ctx, billEntryReq, entryValue});
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
                _getBillEntryReqInfoForDep(ctx, billEntryReq, entryValue);
            invokeServiceAfter(svcCtx);
        }
        catch (BOSException ex)
        {
            setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex)
        {
            setRollbackOnly();
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected abstract void _getBillEntryReqInfoForDep(Context context, BillEntryReqInfo billentryreqinfo, IObjectValue iobjectvalue)
        throws BOSException, EASBizException;

    /**
     * setCustomerInfo and setProductInfo have identical signatures and wrappers; they differ only
     * in metadata key and hook.
     */
    public void setCustomerInfo(Context ctx, BillReqInfo billReq, IObjectValue invoice)
        throws BOSException, EASBizException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a6f343e9-9b41-4685-87d3-e492af40e408"), new Object[] {ctx, billReq, invoice});
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
                _setCustomerInfo(ctx, billReq, invoice);
            invokeServiceAfter(svcCtx);
        }
        catch (BOSException ex)
        {
            setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex)
        {
            setRollbackOnly();
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected abstract void _setCustomerInfo(Context context, BillReqInfo billreqinfo, IObjectValue iobjectvalue)
        throws BOSException, EASBizException;

    public void setProductInfo(Context ctx, BillReqInfo billReq, IObjectValue invoice)
        throws BOSException, EASBizException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("3c3f1443-bff3-4948-95dd-ecfe00b0d882"), new Object[] {ctx, billReq, invoice});
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
                _setProductInfo(ctx, billReq, invoice);
            invokeServiceAfter(svcCtx);
        }
        catch (BOSException ex)
        {
            setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex)
        {
            setRollbackOnly();
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected abstract void _setProductInfo(Context context, BillReqInfo billreqinfo, IObjectValue iobjectvalue)
        throws BOSException, EASBizException;

    /**
     * Uses the same argument shape as setCustomerInfo: context, request object and an object
     * value.
     */
    public void getInvoiceInfoForDep(Context ctx, BillReqInfo billReq, IObjectValue invoice)
        throws BOSException, EASBizException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("385e3676-e917-49d1-b254-8b0920b76593"), new Object[] {ctx, billReq, invoice});
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
                _getInvoiceInfoForDep(ctx, billReq, invoice);
            invokeServiceAfter(svcCtx);
        }
        catch (BOSException ex)
        {
            setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex)
        {
            setRollbackOnly();
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected abstract void _getInvoiceInfoForDep(Context context, BillReqInfo billreqinfo, IObjectValue iobjectvalue)
        throws BOSException, EASBizException;

    /**
     * Unlike the others, this method declares and rolls back on EASClientException instead of
     * EASBizException, so only BOSException and EASClientException get the rollback mark here.
     */
    public void getInvoiceEntryInfoForDep(Context ctx, BillEntryReqInfo billEntryReq, IObjectValue entryValue)
        throws BOSException, EASClientException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0e2c2cd7-75a9-458a-8151-711ce1e8acc6"), new Object[] {ctx, billEntryReq, entryValue});
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
                _getInvoiceEntryInfoForDep(ctx, billEntryReq, entryValue);
            invokeServiceAfter(svcCtx);
        }
        catch (BOSException ex)
        {
            setRollbackOnly();
            throw ex;
        }
        catch (EASClientException ex)
        {
            setRollbackOnly();
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected abstract void _getInvoiceEntryInfoForDep(Context context, BillEntryReqInfo billentryreqinfo, IObjectValue iobjectvalue)
        throws BOSException, EASClientException;

    /**
     * The only method that takes a plain String. The id is forwarded unchanged, and this wrapper
     * does not check it for null or blank.
     */
    public void carryVehicleManageInfo(Context ctx, IObjectValue model, String vehicleManageID)
        throws BOSException, EASBizException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b3c91ade-eb6e-4899-9b1a-59d81991420d"), new Object[] {ctx, model, vehicleManageID});
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
                _carryVehicleManageInfo(ctx, model, vehicleManageID);
            invokeServiceAfter(svcCtx);
        }
        catch (BOSException ex)
        {
            setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex)
        {
            setRollbackOnly();
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected abstract void _carryVehicleManageInfo(Context context, IObjectValue iobjectvalue, String s)
        throws BOSException, EASBizException;

}
