/*
 * Server-side base class for the tax draft calculation facade. Each public method wraps a
 * protected underscore method in the same service bracket. It builds a ServiceContext from a fixed
 * metadata key and the call's arguments, then runs invokeServiceBefore. It calls the underscore
 * method only when invokeBreak() is false, stores the result in the context, runs
 * invokeServiceAfter and returns the value the context holds. Subclasses supply the underscore
 * methods, and cleanUpServiceState in each finally block clears the context whether the call
 * succeeds or throws.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;

import java.util.List;
import java.util.Map;

public abstract class AbstractTaxDraftCalculateFacadeControllerBean extends AbstractBizControllerBean implements TaxDraftCalculateFacadeController
{
    protected AbstractTaxDraftCalculateFacadeControllerBean()
    {
    }

    /**
     * Returns this facade's fixed type code, building a new BOSObjectType on every call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("0BF995DC");
    }

    public List batchCalc(Context ctx, TaxDraftRecordCollection reportCollection, Map param)
        throws BOSException, EASBizException
    {
        try {
        	List retValue = null;
            // The argument array follows the parameter order (ctx, collection, param). Each
            // overload passes its own metadata key, so the two batchCalc variants get separate
            // service contexts.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("98254bc5-d391-4f50-b2ff-44a8c60798ba"), new Object[] { ctx, reportCollection, param });

            invokeServiceBefore(svcCtx);
            // When invokeBreak() is true the subclass calculation is skipped and no return value
            // is set here, so the method returns whatever the context already holds.
            if (!svcCtx.invokeBreak()) {
                retValue = _batchCalc(ctx, reportCollection, param);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The result is read back from the service context rather than from retValue, then
            // cast to List.
            return (List)svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
            // Marks the current transaction rollback-only before rethrowing, so work done during
            // the calculation is not committed.
            setRollbackOnly();
            throw ex;
        } catch (EASBizException ex) {
            setRollbackOnly();
            throw ex;
        } finally {
            // Runs on success and on both exception paths, so the service state is cleaned up
            // before every call returns or throws.
            super.cleanUpServiceState();
        }
    }
    /**
     * Subclass hook that does the calculation for draft records; the List it returns is what
     * batchCalc stores in the context.
     */
    protected abstract List _batchCalc(Context ctx, TaxDraftRecordCollection reportCollection, Map param)
        throws BOSException, EASBizException ;
    
    public List batchCalc(Context ctx, TaxOtherReportCollection reportCollection)
    	throws BOSException, EASBizException
    {
        try {
        	List retValue = null;
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("86df78c0-c933-40d1-854c-9e135d6d58e5"), new Object[] { ctx, reportCollection });

            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                retValue = _batchCalc(ctx, reportCollection);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (List)svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
            setRollbackOnly();
            throw ex;
        } catch (EASBizException ex) {
            setRollbackOnly();
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * The default body returns null, so unless a subclass overrides it, the other-report batchCalc
     * stores and returns null whenever the call is not broken off.
     */
    protected List _batchCalc(Context ctx, TaxOtherReportCollection reportCollection)
    	throws BOSException, EASBizException {
    	return null;
    }

    public Map batchSave(Context ctx, TaxDraftRecordCollection reportCollection, Map param)
        throws BOSException, EASBizException
    {
        try {
        	Map retValue = null;
            // Same bracket as batchCalc, but the value read back from the context is cast to Map,
            // and failures also mark the transaction rollback-only.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("4e2884e9-5237-47f1-b9da-1ba7154a5b8d"), new Object[] { ctx, reportCollection, param });

            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                retValue = _batchSave(ctx, reportCollection, param);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Map)svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
            setRollbackOnly();
            throw ex;
        } catch (EASBizException ex) {
            setRollbackOnly();
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract Map _batchSave(Context ctx, TaxDraftRecordCollection reportCollection, Map param)
        throws BOSException, EASBizException ;
    
    public Map batchSave(Context ctx, TaxOtherReportCollection reportCollection)
    	throws BOSException, EASBizException
    {
        try {
        	Map retValue = null;
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ec470823-8eb6-4075-82a3-7fad6e42f34c"), new Object[] { ctx, reportCollection });

            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                retValue = _batchSave(ctx, reportCollection);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Map)svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
            setRollbackOnly();
            throw ex;
        } catch (EASBizException ex) {
            setRollbackOnly();
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Abstract, unlike the other-report _batchCalc, so every concrete subclass must implement
     * saving of other reports.
     */
    protected abstract Map _batchSave(Context ctx, TaxOtherReportCollection reportCollection)
    	throws BOSException, EASBizException ;
    
    public List batchTakeData(Context ctx, TaxDraftRecordCollection reportCollection, Map params)
        throws BOSException, EASBizException
    {
        try {
        	List retValue = null;
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("2b0e5438-9016-4aca-b570-9fa09c2e04e7"), new Object[] { ctx, reportCollection, params });

            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                retValue = _batchTakeData(ctx, reportCollection, params);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (List)svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
            // Unlike the calc and save wrappers, failures here are rethrown without
            // setRollbackOnly, so this method does not mark the transaction for rollback.
            throw ex;
        } catch (EASBizException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract List _batchTakeData(Context ctx, TaxDraftRecordCollection reportCollection, Map params)
        throws BOSException, EASBizException ;
    
    public Map autoCreateReport(Context ctx, Map params)
        throws BOSException, EASBizException
    {
        try {
        	Map retValue = null;
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("4248dac8-b450-4c43-8c7a-268c3603d1b0"), new Object[] {ctx, params});

            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                retValue = _autoCreateReport(ctx, params);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Map)svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
            // As with batchTakeData, exceptions pass through unchanged and the transaction is not
            // marked rollback-only here.
            throw ex;
        } catch (EASBizException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }
     protected abstract Map _autoCreateReport(Context ctx, Map params)
         throws BOSException, EASBizException ;

    public List batchCalcReport(Context ctx, TaxDraftRecordCollection drcoll, boolean isTakeData, boolean isCalc, boolean isConfirm)
         throws BOSException, EASBizException
    {
         List retValue = null;
         try {
             // The three flags are boxed into Boolean objects because the context arguments form
             // an Object array; their order matches the parameters.
             ServiceContext svcCtx = createServiceContext(new MetaDataPK("d4a185e7-44f4-4522-a4f2-8033309a5bf1"), new Object[] { ctx, drcoll, new Boolean(isTakeData), new Boolean(isCalc), new Boolean(isConfirm) });

             invokeServiceBefore(svcCtx);
             if (!svcCtx.invokeBreak()) {
                 retValue = _batchCalcReport(ctx, drcoll, isTakeData, isCalc, isConfirm);
                 svcCtx.setMethodReturnValue(retValue);
             }
             invokeServiceAfter(svcCtx);
             return (List)svcCtx.getMethodReturnValue();
         } catch (BOSException ex) {
             setRollbackOnly();
             throw ex;
         } catch (EASBizException ex) {
             setRollbackOnly();
             throw ex;
         } finally {
             super.cleanUpServiceState();
         }
    }
     /**
      * Subclass hook that receives the three flags unchanged together with the draft record
      * collection.
      */
     protected abstract List _batchCalcReport(Context ctx, TaxDraftRecordCollection drcoll, boolean isTakeData, boolean isCalc, boolean isConfirm)
         throws BOSException, EASBizException ;

}
