/*
 * Implements DataFetchFacadeController on AbstractBizControllerBean. getConditionSQLPreview wraps
 * the protected _getConditionSQLPreview in before and after service calls, marks rollback on
 * failure and always cleans up the service state.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;

public abstract class AbstractDataFetchFacadeControllerBean extends AbstractBizControllerBean implements DataFetchFacadeController
{
    protected AbstractDataFetchFacadeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("601D7647");
    }

    public String getConditionSQLPreview(Context ctx, String conditionId, String dataFetchId) throws BOSException, EASBizException
    {
        String retValue = null;
        try {
        // The service context carries the metadata key and the call's arguments. If the before
        // step sets a break, the protected method is skipped.
        ServiceContext svcCtx = createServiceContext(new MetaDataPK("95737831-3a41-4e29-a183-1e833201f391"),new Object[]{ctx,conditionId,dataFetchId});
        invokeServiceBefore(svcCtx);
        if (!svcCtx.invokeBreak())
        {
        retValue = (String)_getConditionSQLPreview(ctx, conditionId, dataFetchId);
        svcCtx.setMethodReturnValue(retValue);
        }
        invokeServiceAfter(svcCtx);
        // The result is read back after the after step, so that step can replace the value.
        retValue = (String)svcCtx.getMethodReturnValue();
        }catch (BOSException ex) {
            // For both exception types the transaction is marked rollback-only and the exception
            // is rethrown unchanged.
            setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally {
        super.cleanUpServiceState();
        }
          return retValue;
    }
    protected String _getConditionSQLPreview(Context ctx, String conditionId, String dataFetchId) throws BOSException, EASBizException
    {
        // Returns null by default, so a subclass must override this to produce a preview.
        return null;
    }

}
