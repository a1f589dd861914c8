/*
 * Offers two invoice operations, a confirm-rewrite check and a bill query download, on top of
 * PwyServiceReWriteFacadeControllerBean. Each public method builds a service context keyed by its
 * own metadata id and argument array, runs before-hooks, calls its underscore method unless a hook
 * breaks the call, runs after-hooks and returns the map left in the context. Both underscore
 * methods return null here, so without an override the result is null unless a hook sets one. Any
 * BOSException or EASBizException marks the transaction rollback-only and is rethrown.
 */
package com.dornemex.eas.tm.im.common.comm.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;

import java.util.List;
import java.util.Map;

public abstract class AbstractIncomeInvoiceReWriteFacadeControllerBean extends PwyServiceReWriteFacadeControllerBean implements IncomeInvoiceReWriteFacadeController
{
    protected AbstractIncomeInvoiceReWriteFacadeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("2CE8AC88");
    }

    public Map checkConfirmReWrite(Context ctx, List invoices, String orgid, Map params) throws BOSException, EASBizException
    {
        Map retValue = null;
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ba053fa3-3e78-4f1c-b2e2-cae3449cead5"), new Object[]{ctx, invoices, orgid, params});
            invokeServiceBefore(svcCtx);
            // When a before-hook breaks the call, _checkConfirmReWrite is skipped and the
            // after-hooks still run.
            if (!svcCtx.invokeBreak())
            {
                retValue = _checkConfirmReWrite(ctx, invoices, orgid, params);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            retValue = (Map)svcCtx.getMethodReturnValue();
            return retValue;
        } catch(BOSException e) {
            this.setRollbackOnly();
            throw e;
        } catch(EASBizException e) {
            this.setRollbackOnly();
            throw e;
        } finally {
            // Clears service state on success and failure alike.
            super.cleanUpServiceState();
        }
    }
    /**
     * Default returns null; the invoice list, organization id and parameter map are ignored.
     */
    protected  Map _checkConfirmReWrite(Context ctx, List invoices, String orgid, Map params) throws BOSException, EASBizException
    {
    	return null;
    }
    public Map billQueryDownload(Context ctx, Map params) throws BOSException, EASBizException
    {
        Map retValue = null;
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("85488694-d35d-4133-bac6-cf7dab304ad1"), new Object[]{ctx, params});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak())
            {
                retValue = _billQueryDownload(ctx, params);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            retValue = (Map)svcCtx.getMethodReturnValue();
            return retValue;
        } catch(BOSException e) {
            this.setRollbackOnly();
            throw e;
        } catch(EASBizException e) {
            this.setRollbackOnly();
            throw e;
        } finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Default returns null and ignores params.
     */
    protected  Map _billQueryDownload(Context ctx, Map params) throws BOSException, EASBizException
    {
    	return null;
    }
}
