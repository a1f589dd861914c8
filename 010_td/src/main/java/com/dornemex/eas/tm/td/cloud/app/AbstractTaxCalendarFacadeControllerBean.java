/*
 * Server-side facade for two calendar queries, each taking a parameter map and returning a result
 * map. Both run through the service pipeline: a context keyed by the method's MetaDataPK,
 * before-hooks, the abstract hook unless the call is broken off, then after-hooks. Failures mark
 * the transaction rollback-only, and service state is always cleaned up.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import java.util.Map;

public abstract class AbstractTaxCalendarFacadeControllerBean extends AbstractBizControllerBean implements TaxCalendarFacadeController
{
    protected AbstractTaxCalendarFacadeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("E002BAED");
    }

    public Map getCalenderTotalData(Context ctx, Map param) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("204083bd-f014-51f6-b096-c26f032d38d8"), new Object[]{ctx, param});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The subclass computes the map; the value returned is whatever the context holds
                // after the after-hooks.
                Map retValue = _getCalenderTotalData(ctx, param);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Map)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Even this read-style call marks rollback-only on failure before rethrowing.
            this.setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Reads whatever it needs from the untyped param map; this class checks neither the key names
     * nor the value types.
     */
    protected abstract Map _getCalenderTotalData(Context ctx, Map param) throws BOSException, EASBizException;


    public Map getCalenderDetailData(Context ctx, Map param) throws BOSException, EASBizException
    {
        try {
            // The detail query uses its own MetaDataPK, so hooks can tell it apart from the total
            // query even though both take the same arguments.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("cd8c6d83-3186-5582-b237-30aa0bb28c4e"), new Object[]{ctx, param});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                Map retValue = _getCalenderDetailData(ctx, param);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Map)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * The subclass must implement this; the same param map passes through the pipeline to it
     * unchanged.
     */
    protected abstract Map _getCalenderDetailData(Context ctx, Map param) throws BOSException, EASBizException;

}
