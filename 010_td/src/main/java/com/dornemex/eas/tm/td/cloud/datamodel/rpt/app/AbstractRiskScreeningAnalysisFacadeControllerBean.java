/*
 * Server entry of the risk screening facade, built on DataFetchAnalysisFacadeControllerBean.
 * handleRiskAnakysis runs the abstract _handleRiskAnakysis inside the service hooks and returns
 * the Map the context holds afterwards.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.rpt.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import java.util.Map;

public abstract class AbstractRiskScreeningAnalysisFacadeControllerBean extends DataFetchAnalysisFacadeControllerBean implements RiskScreeningAnalysisFacadeController
{
    protected AbstractRiskScreeningAnalysisFacadeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("5F0F2442");
    }

    /**
     * A before hook that breaks skips _handleRiskAnakysis, and the caller then gets whatever Map
     * the context holds. After hooks run before the value is read back, so they see the stored
     * result.
     */
    public Map handleRiskAnakysis(Context ctx, Map params) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("444c1c12-1ae0-560f-b211-995a978c0b23"), new Object[]{ctx, params});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                Map retValue = _handleRiskAnakysis(ctx, params);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Map)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Failures call setRollbackOnly before rethrowing, unlike plain record reads.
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
     * A concrete subclass must supply this. params arrive exactly as the caller passed them, and
     * the returned Map is stored in the context.
     */
    protected abstract Map _handleRiskAnakysis(Context ctx, Map params) throws BOSException, EASBizException;

}
