/*
 * Wraps nine invoice operations in the same service-context pipeline. Each one builds a context
 * from its metadata key and arguments, runs the before-hooks, and calls the abstract underscore
 * method unless a break is reported. It then stores the result, runs the after-hooks, returns the
 * value held by the context, and clears service state in finally. Subclasses implement only the
 * underscore methods. setIncomeType, setSupplier, setProject, setDeduct, claimInvoice and
 * buildDownloadPwyParam call setRollbackOnly before rethrowing. batchSetProject, checkTaxTransfer
 * and checkCanClaimInvoice rethrow without marking the transaction.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AbstractFullElecInvoiceFacadeControllerBean extends AbstractBizControllerBean implements FullElecInvoiceFacadeController
{
    protected AbstractFullElecInvoiceFacadeControllerBean()
    {
    }

    /**
     * Returns a freshly built business object type for this facade on every call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("EB8DCACC");
    }
    public Map setIncomeType(Context ctx, ArrayList ids, String incomeTypeID) throws BOSException, EASBizException
    {
        try {
        // The metadata key selects which service definition the hooks run against. Each wrapper in
        // this class uses a distinct key.
        ServiceContext svcCtx = createServiceContext(new MetaDataPK("6559902f-46d9-4464-98cf-1f15201aafc9"), new Object[] { ctx, ids, incomeTypeID });
            invokeServiceBefore(svcCtx);
            // Stays null if the break path skips _setIncomeType, in which case the context's
            // existing return value is what gets returned.
            Map retValue = null;
            if(!(svcCtx.invokeBreak())){
                retValue = (Map)_setIncomeType(ctx, ids, incomeTypeID);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Reading from the context rather than from retValue means the caller receives
            // whatever the context holds once the after-hooks have run.
            return (Map)svcCtx.getMethodReturnValue();
} catch (BOSException ex) {
    // Marks the surrounding transaction rollback-only before rethrowing, so work done by
    // _setIncomeType before the failure cannot be committed.
    setRollbackOnly();
    throw ex;
} catch (EASBizException ex) {
    setRollbackOnly();
    throw ex;
} finally {
        super.cleanUpServiceState();
        
        }
    }
    protected abstract Map _setIncomeType(Context ctx, ArrayList ids, String incomeTypeID) throws BOSException, EASBizException;

    public Map setSupplier(Context ctx, ArrayList ids, String currAcctSupplierID) throws BOSException, EASBizException
    {
        try {
        ServiceContext svcCtx = createServiceContext(new MetaDataPK("e90a9584-9b73-4c3e-a1f8-f0cb7817449f"), new Object[] { ctx, ids, currAcctSupplierID });
            invokeServiceBefore(svcCtx);
            Map retValue = null;
            if(!(svcCtx.invokeBreak())){
                // The supplier id is passed through unchanged, and the returned Map is stored in
                // the context before the after-hooks run.
                retValue = (Map)_setSupplier(ctx, ids, currAcctSupplierID);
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
    protected abstract Map _setSupplier(Context ctx, ArrayList ids, String currAcctSupplierID) throws BOSException, EASBizException;

    /**
     * Takes a List rather than an ArrayList, unlike the other multi-id setters in this facade.
     */
    public Map batchSetProject(Context ctx, List ids, String projectID) throws BOSException, EASBizException
    {
        try {
        ServiceContext svcCtx = createServiceContext(new MetaDataPK("48ff4367-c6b3-4e5d-bec7-eb252e94f02e"), new Object[] { ctx, ids, projectID });
            invokeServiceBefore(svcCtx);
            Map retValue = null;
            if(!(svcCtx.invokeBreak())){
                retValue = (Map)_batchSetProject(ctx, ids, projectID);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Map)svcCtx.getMethodReturnValue();
} catch (BOSException ex) {
    // Unlike setIncomeType and setSupplier, a failure here is rethrown without setRollbackOnly, so
    // the transaction is not marked.
    throw ex;
} catch (EASBizException ex) {
    throw ex;
} finally {
        super.cleanUpServiceState();
        
        }
    }
    protected abstract Map _batchSetProject(Context ctx, List ids, String projectID) throws BOSException, EASBizException;

    /**
     * Single-record form of project assignment: it takes one primary key and returns nothing.
     * Unlike batchSetProject, it marks the transaction rollback-only on failure.
     */
    public void setProject(Context ctx, IObjectPK id, String projectID) throws BOSException, EASBizException
    {
        try {
        ServiceContext svcCtx = createServiceContext(new MetaDataPK("a0705392-65d5-4d33-b7bc-7caf10c97265"), new Object[] { ctx, id, projectID });
            invokeServiceBefore(svcCtx);
            if(!(svcCtx.invokeBreak())){
                _setProject(ctx, id, projectID);
            }
            invokeServiceAfter(svcCtx);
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
    protected abstract void _setProject(Context ctx, IObjectPK id, String projectID) throws BOSException, EASBizException;

    public Map setDeduct(Context ctx, ArrayList ids, String deduct) throws BOSException, EASBizException
    {
        try {
        ServiceContext svcCtx = createServiceContext(new MetaDataPK("bcdbca72-a23e-43bf-a5a7-32bf3eac5419"), new Object[] { ctx, ids, deduct });
            invokeServiceBefore(svcCtx);
            Map retValue = null;
            if(!(svcCtx.invokeBreak())){
                // The deduct value is forwarded as a String, exactly as received.
                retValue = (Map)_setDeduct(ctx, ids, deduct);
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
    protected abstract Map _setDeduct(Context ctx, ArrayList ids, String deduct) throws BOSException, EASBizException;

    /**
     * Returns nothing, so problems can surface only as thrown exceptions, and those are rethrown
     * without marking rollback.
     */
    public void checkTaxTransfer(Context ctx, ArrayList idList) throws BOSException, EASBizException
    {
        try {
        ServiceContext svcCtx = createServiceContext(new MetaDataPK("66d2316d-6619-431b-b8a8-88cc98e26ade"), new Object[] { ctx, idList });
            invokeServiceBefore(svcCtx);
            if(!(svcCtx.invokeBreak())){
                _checkTaxTransfer(ctx, idList);
            }
            invokeServiceAfter(svcCtx);
} catch (BOSException ex) {
    throw ex;
} catch (EASBizException ex) {
    throw ex;
} finally {
        super.cleanUpServiceState();
        
        }
    }
    protected abstract void _checkTaxTransfer(Context ctx, ArrayList idList) throws BOSException, EASBizException;

    /**
     * Returns a Map and, like checkTaxTransfer, leaves the transaction unmarked when it fails.
     */
    public Map checkCanClaimInvoice(Context ctx, ArrayList ids) throws BOSException, EASBizException
    {
        try {
        ServiceContext svcCtx = createServiceContext(new MetaDataPK("f6f8feb9-9918-4a28-b7cf-ad32aae4ff19"), new Object[] { ctx, ids });
            invokeServiceBefore(svcCtx);
            Map retValue = null;
            if(!(svcCtx.invokeBreak())){
                retValue = (Map)_checkCanClaimInvoice(ctx, ids);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Map)svcCtx.getMethodReturnValue();
} catch (BOSException ex) {
    throw ex;
} catch (EASBizException ex) {
    throw ex;
} finally {
        super.cleanUpServiceState();
        
        }
    }
    protected abstract Map _checkCanClaimInvoice(Context ctx, ArrayList ids) throws BOSException, EASBizException;

    public Map claimInvoice(Context ctx, ArrayList ids, String newCompanyId) throws BOSException, EASBizException
    {
        try {
        // The target company id is passed through unchanged to _claimInvoice, and failures mark
        // the transaction rollback-only.
        ServiceContext svcCtx = createServiceContext(new MetaDataPK("5148b0d0-7bda-4991-9cea-8318c1a72d91"), new Object[] { ctx, ids, newCompanyId });
            invokeServiceBefore(svcCtx);
            Map retValue = null;
            if(!(svcCtx.invokeBreak())){
                retValue = (Map)_claimInvoice(ctx, ids, newCompanyId);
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
    protected abstract Map _claimInvoice(Context ctx, ArrayList ids, String newCompanyId) throws BOSException, EASBizException;

    /**
     * Builds a parameter map from the caller's map via _buildDownloadPwyParam. Although it only
     * returns parameters, failures still mark the transaction rollback-only.
     */
    public Map buildDownloadPwyParam(Context ctx, Map params) throws BOSException, EASBizException
    {
        try {
        ServiceContext svcCtx = createServiceContext(new MetaDataPK("c4791f52-0ea7-42a8-a996-42e3cc15bfe6"), new Object[] { ctx, params });
            invokeServiceBefore(svcCtx);
            Map retValue = null;
            if(!(svcCtx.invokeBreak())){
                retValue = (Map)_buildDownloadPwyParam(ctx, params);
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
        // Always runs, whether the method returns normally or rethrows from either catch block.
        super.cleanUpServiceState();
        
        }
    }
    protected abstract Map _buildDownloadPwyParam(Context ctx, Map params) throws BOSException, EASBizException;

}
