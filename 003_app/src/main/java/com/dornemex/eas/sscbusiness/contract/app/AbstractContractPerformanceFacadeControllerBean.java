/*
 * Server-side facade that wraps each contract-performance operation in the framework's service
 * hooks and hands the real work to abstract underscore methods, which a subclass must supply.
 * Every public method follows the same steps: it builds a ServiceContext from a fixed metadata key
 * and the call's arguments, then runs the before hooks. It then calls the matching abstract method
 * unless the context reports a break, runs the after hooks and, for methods with a result, returns
 * whatever value the context holds. A BOSException or EASBizException from any step triggers
 * setRollbackOnly and is rethrown, and service state is cleaned up on every exit path. The
 * operations form three groups: reversing amounts, saving bills and fetching data collections.
 */
package com.dornemex.eas.sscbusiness.contract.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.ar.OtherBillInfo;
import com.dornemex.eas.fi.cas.ReceivingBillInfo;
import com.dornemex.eas.framework.ObjectBaseInfo;
import com.dornemex.eas.sscbusiness.contract.ContractInfo;
import com.dornemex.eas.sscbusiness.contract.SettlementBillInfo;

import java.util.Map;

/**
 * Concrete subclasses implement only the protected abstract methods; the public wrappers here fix
 * the hook sequence, so changing that sequence changes it for every operation.
 */
public abstract class AbstractContractPerformanceFacadeControllerBean extends AbstractBizControllerBean implements ContractPerformanceFacadeController {

    protected AbstractContractPerformanceFacadeControllerBean()
    {
    }

    /**
     * Builds a fresh BOSObjectType from a fixed type code on every call rather than caching one.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("585A61FF");
    }

    /**
     * Runs the hook sequence around _reverseContractAmt; it returns nothing, so a break from the
     * before hooks simply skips the reversal and gives the caller no other signal.
     */
    public void reverseContractAmt(Context ctx, ContractInfo contractInfo)
        throws BOSException, EASBizException
    {
        try
        {
            // The metadata key ties this context to this one operation, and the argument array
            // must list the parameters in the method's order, since the context is built from
            // exactly these values.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("22d947e9-c0cc-44f6-9435-51ebf7e62def"), new Object[] {
                ctx, contractInfo
            });
            // Before hooks run first; the break check on the next line is evaluated only after
            // they finish.
            invokeServiceBefore(svcCtx);
            // When invokeBreak is true the abstract implementation is skipped, but the after hooks
            // below still run.
            if(!svcCtx.invokeBreak())
                _reverseContractAmt(ctx, contractInfo);
            // After hooks run only when nothing before them threw; on an exception, control jumps
            // to the catch blocks and the after hooks are skipped.
            invokeServiceAfter(svcCtx);
        }
        catch(BOSException ex)
        {
            // Only these two checked types are caught; any RuntimeException passes through without
            // setRollbackOnly being called here, and it also skips the after hooks.
            setRollbackOnly();
            // Rethrowing the same exception object keeps its type and message for the caller once
            // the rollback flag is set.
            throw ex;
        }
        catch(EASBizException ex)
        {
            setRollbackOnly();
            throw ex;
        }
        finally
        {
            // Runs on success and on every exception path, so service state is cleared whether or
            // not the hooks or the implementation throw.
            super.cleanUpServiceState();
        }
    }

    /**
     * Subclass hook for the reversal; it receives the contract typed only as IObjectValue, so an
     * implementation must cast it back to reach contract fields.
     */
    protected abstract void _reverseContractAmt(Context context, IObjectValue iobjectvalue)
        throws BOSException, EASBizException;

    /**
     * Same hook sequence as reverseContractAmt, delegating a contract detail to
     * _reverseContractDetailAmt under its own metadata key.
     */
    public void reverseContractDetailAmt(Context ctx, ContractDetailInfo contractDetailInfo)
        throws BOSException, EASBizException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("52dee35c-9cd6-4afc-a633-39ad44d78394"), new Object[] {
                ctx, contractDetailInfo
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
                _reverseContractDetailAmt(ctx, contractDetailInfo);
            invokeServiceAfter(svcCtx);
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

    protected abstract void _reverseContractDetailAmt(Context context, IObjectValue iobjectvalue)
        throws BOSException, EASBizException;

    /**
     * Same hook sequence, applied to a settlement bill; any failure in the hooks or in
     * _reverseSettlementAmt rolls back through the shared catch blocks.
     */
    public void reverseSettlementAmt(Context ctx, SettlementBillInfo settlementInfo)
        throws BOSException, EASBizException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6e16a9b9-2897-40b1-9740-5f5d09d85bd5"), new Object[] {
                ctx, settlementInfo
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
                _reverseSettlementAmt(ctx, settlementInfo);
            invokeServiceAfter(svcCtx);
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

    protected abstract void _reverseSettlementAmt(Context context, IObjectValue iobjectvalue)
        throws BOSException, EASBizException;

    /**
     * Carries an extra int state through to _reverseOtherAmt unchanged; this layer neither checks
     * nor interprets its value.
     */
    public void reverseOtherAmt(Context ctx, OtherBillInfo otherInfo, int state)
        throws BOSException, EASBizException
    {
        try
        {
            // The int is boxed with new Integer because the argument array holds only objects; the
            // context receives the boxed value, while the implementation gets the original
            // primitive.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b1b72cff-c712-4ae9-9f82-1d1934216775"), new Object[] {
                ctx, otherInfo, new Integer(state)
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
                _reverseOtherAmt(ctx, otherInfo, state);
            invokeServiceAfter(svcCtx);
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

    protected abstract void _reverseOtherAmt(Context context, IObjectValue iobjectvalue, int i)
        throws BOSException, EASBizException;

    /**
     * Takes the invoice as a plain ObjectBaseInfo, so any subclass of it is accepted here and no
     * bill type is enforced at this layer.
     */
    public void reverseInvoiceAmt(Context ctx, ObjectBaseInfo invoiceInfo)
        throws BOSException, EASBizException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a55d68fb-8ef8-4c5c-be2d-d3e832085dcd"), new Object[] {
                ctx, invoiceInfo
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
                _reverseInvoiceAmt(ctx, invoiceInfo);
            invokeServiceAfter(svcCtx);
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

    protected abstract void _reverseInvoiceAmt(Context context, IObjectValue iobjectvalue)
        throws BOSException, EASBizException;

    /**
     * Same shape as reverseOtherAmt: a receiving bill plus an int state, boxed for the context and
     * passed raw to _reverseReceivingAmt.
     */
    public void reverseReceivingAmt(Context ctx, ReceivingBillInfo receivingInfo, int state)
        throws BOSException, EASBizException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a9169f82-d9c0-4bc5-9712-cd245dbe9463"), new Object[] {
                ctx, receivingInfo, new Integer(state)
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
                _reverseReceivingAmt(ctx, receivingInfo, state);
            invokeServiceAfter(svcCtx);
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

    protected abstract void _reverseReceivingAmt(Context context, IObjectValue iobjectvalue, int i)
        throws BOSException, EASBizException;

    /**
     * Unlike the reverse methods, the result comes back through the service context: the
     * implementation's primary key is stored there and read out after the after hooks, so the
     * caller gets whatever value the context holds at that point.
     */
    public IObjectPK saveContract(Context ctx, ContractInfo contractInfo)
        throws BOSException, EASBizException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("72f88d0d-761c-4856-907e-543df7c365bf"), new Object[] {
                ctx, contractInfo
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                // Runs only when there is no break; on a break no return value is set here, so the
                // caller receives whatever the context already holds.
                IObjectPK retValue = _saveContract(ctx, contractInfo);
                // Storing the key in the context instead of returning at once lets the after hooks
                // below run before the method returns.
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The cast assumes the stored value is an IObjectPK; a null stored value passes the
            // cast and is returned as null.
            return (IObjectPK)svcCtx.getMethodReturnValue();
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

    /**
     * Its returned key becomes the public method's result by way of the service context.
     */
    protected abstract IObjectPK _saveContract(Context context, IObjectValue iobjectvalue)
        throws BOSException, EASBizException;

    /**
     * Same save pattern as saveContract, for a contract detail, returning the key produced by
     * _saveContractDetail.
     */
    public IObjectPK saveContractDetail(Context ctx, ContractDetailInfo contractDetailInfo)
        throws BOSException, EASBizException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8b1cc215-9f4c-4a18-a779-cc5e1728f578"), new Object[] {
                ctx, contractDetailInfo
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                IObjectPK retValue = _saveContractDetail(ctx, contractDetailInfo);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK)svcCtx.getMethodReturnValue();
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

    protected abstract IObjectPK _saveContractDetail(Context context, IObjectValue iobjectvalue)
        throws BOSException, EASBizException;

    /**
     * Same save pattern, for a settlement bill; an exception leaves the method without returning
     * any key.
     */
    public IObjectPK saveSettlement(Context ctx, SettlementBillInfo settlementInfo)
        throws BOSException, EASBizException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("539e298f-22c9-4119-b8b5-fca105c3c105"), new Object[] {
                ctx, settlementInfo
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                IObjectPK retValue = _saveSettlement(ctx, settlementInfo);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK)svcCtx.getMethodReturnValue();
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

    protected abstract IObjectPK _saveSettlement(Context context, IObjectValue iobjectvalue)
        throws BOSException, EASBizException;

    /**
     * Save pattern with an extra int state, boxed for the context and passed unchanged to
     * _saveOther.
     */
    public IObjectPK saveOther(Context ctx, OtherBillInfo otherInfo, int state)
        throws BOSException, EASBizException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ed998e4b-bac2-4514-98d3-b03f4b995ab5"), new Object[] {
                ctx, otherInfo, new Integer(state)
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                IObjectPK retValue = _saveOther(ctx, otherInfo, state);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK)svcCtx.getMethodReturnValue();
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

    protected abstract IObjectPK _saveOther(Context context, IObjectValue iobjectvalue, int i)
        throws BOSException, EASBizException;

    /**
     * Save pattern for an invoice typed only as ObjectBaseInfo; the key comes from _saveInvoice.
     */
    public IObjectPK saveInvoice(Context ctx, ObjectBaseInfo invoiceInfo)
        throws BOSException, EASBizException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("39195594-5b68-4c88-a68c-b5f0ea3a71e9"), new Object[] {
                ctx, invoiceInfo
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                IObjectPK retValue = _saveInvoice(ctx, invoiceInfo);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK)svcCtx.getMethodReturnValue();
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

    protected abstract IObjectPK _saveInvoice(Context context, IObjectValue iobjectvalue)
        throws BOSException, EASBizException;

    /**
     * Save pattern for a receiving bill with an int state, mirroring saveOther.
     */
    public IObjectPK saveReceiving(Context ctx, ReceivingBillInfo receivingInfo, int state)
        throws BOSException, EASBizException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ab0e36d7-3fea-42e5-b5b4-9856be2e1016"), new Object[] {
                ctx, receivingInfo, new Integer(state)
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                IObjectPK retValue = _saveReceiving(ctx, receivingInfo, state);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK)svcCtx.getMethodReturnValue();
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

    protected abstract IObjectPK _saveReceiving(Context context, IObjectValue iobjectvalue, int i)
        throws BOSException, EASBizException;

    /**
     * Returns a collection looked up by a number string and an int level; both are handed to
     * _getChildData as given, and level is boxed only for the context.
     */
    public IObjectCollection getChildData(Context ctx, String number, int level)
        throws BOSException, EASBizException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("44fc9c56-4e7d-4f88-b397-4cb67864a4d4"), new Object[] {
                ctx, number, new Integer(level)
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                IObjectCollection retValue = _getChildData(ctx, number, level);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectCollection)svcCtx.getMethodReturnValue();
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

    /**
     * A null or empty number, or any level value, is for the subclass to handle; nothing is
     * validated before this call.
     */
    protected abstract IObjectCollection _getChildData(Context context, String s, int i)
        throws BOSException, EASBizException;

    /**
     * Passes the whole params map to _getSiblingData; it is the same reference placed in the
     * context, so the keys it must contain are decided by the implementation, not here.
     */
    public IObjectCollection getSiblingData(Context ctx, Map params)
        throws BOSException, EASBizException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("243415d5-552c-469d-8ebb-16d431e342ee"), new Object[] {
                ctx, params
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                // The collection from _getSiblingData becomes the result only through the context,
                // as in the save methods.
                IObjectCollection retValue = _getSiblingData(ctx, params);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectCollection)svcCtx.getMethodReturnValue();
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

    protected abstract IObjectCollection _getSiblingData(Context context, Map map)
        throws BOSException, EASBizException;

    /**
     * Same map-driven lookup as getSiblingData, delegating to _getGraduallyData under a separate
     * metadata key and returning the collection the context holds.
     */
    public IObjectCollection getGraduallyData(Context ctx, Map params)
        throws BOSException, EASBizException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("3e55eca3-bb2c-4024-bd4f-1bac9f4372a7"), new Object[] {
                ctx, params
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                IObjectCollection retValue = _getGraduallyData(ctx, params);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectCollection)svcCtx.getMethodReturnValue();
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

    protected abstract IObjectCollection _getGraduallyData(Context context, Map map)
        throws BOSException, EASBizException;
}
