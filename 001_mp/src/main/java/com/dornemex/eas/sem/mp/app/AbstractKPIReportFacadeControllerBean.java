/*
 * Server-side facade base on BireportBaseFacadeControllerBean that exposes one service call,
 * getReportType, which returns a KPITimeTypeEnum for a report set id. The public method wraps the
 * abstract _getReportType in a service-context sequence: build a context from a fixed MetaDataPK,
 * call invokeServiceBefore, and run the implementation only if invokeBreak() is false. It then
 * calls invokeServiceAfter, returns the context's value and cleans up in finally.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.bireport.app.BireportBaseFacadeControllerBean;
import com.dornemex.eas.sem.mp.KPITimeTypeEnum;

public abstract class AbstractKPIReportFacadeControllerBean extends BireportBaseFacadeControllerBean implements KPIReportFacadeController
{
    protected AbstractKPIReportFacadeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("4F0E53F2");
    }

    public KPITimeTypeEnum getReportType(Context ctx, String reportSetId) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("3584dca4-0118-1000-e000-0005c0a812e5"), new Object[]{ctx, reportSetId});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                KPITimeTypeEnum retValue = _getReportType(ctx, reportSetId);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (KPITimeTypeEnum)svcCtx.getMethodReturnValue();
        } catch (BOSException e) {
            throw e;
        } catch (EASBizException bizEx) {
            throw bizEx;
        } finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Subclasses must supply the actual lookup. It is skipped when invokeBreak() is true, and its
     * result reaches the caller only through the service context.
     */
    protected abstract KPITimeTypeEnum _getReportType(Context ctx, String reportSetId) throws BOSException, EASBizException;
}
