/*
 * Exposes two report calls, findDataByParent and queryTotal, that each wrap an abstract
 * implementation in the same service sequence. Each call builds a ServiceContext from a fixed
 * metadata key and the call arguments, runs the before hooks, and runs the implementation unless a
 * hook breaks. It then runs the after hooks and returns the value held in the context. Either
 * checked exception marks the work rollback-only before it is rethrown, and cleanUpServiceState
 * runs on every exit.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.report.app.CommRptBaseControllerBean;
import java.util.Map;

public abstract class AbstractItemAnalysisFacadeControllerBean extends CommRptBaseControllerBean implements ItemAnalysisFacadeController
{
    protected AbstractItemAnalysisFacadeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("21F2CF0C");
    }

    /**
     * The returned map is read back from the context after the after hooks have run, so it is the
     * map from _findDataByParent only if no hook replaced it.
     */
    public Map findDataByParent(Context ctx, Map parentNode) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("dd9b6fcf-ec96-5919-b730-ea86f9f5f095"), new Object[]{ctx, parentNode});
            invokeServiceBefore(svcCtx);
            // A break from a before hook skips _findDataByParent, but the after hooks still run
            // and the existing context value is returned.
            if (!svcCtx.invokeBreak()) {
                Map retValue = _findDataByParent(ctx, parentNode);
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
            // Sits in finally, so cleanup happens whether the call returns or throws.
            super.cleanUpServiceState();
        }
    }
    protected abstract Map _findDataByParent(Context ctx, Map parentNode) throws BOSException, EASBizException;


    /**
     * Same sequence as findDataByParent under its own metadata key, with param handed unchanged to
     * the hooks and to _queryTotal.
     */
    public Map queryTotal(Context ctx, Map param) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("27f09814-1bc6-5413-b56e-0afac5327a5f"), new Object[]{ctx, param});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                Map retValue = _queryTotal(ctx, param);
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
     * A concrete subclass must supply the totals; it receives the param map exactly as the caller
     * passed it.
     */
    protected abstract Map _queryTotal(Context ctx, Map param) throws BOSException, EASBizException;

}
