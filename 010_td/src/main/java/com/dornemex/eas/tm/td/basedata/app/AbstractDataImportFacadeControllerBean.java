/*
 * Runs a server-side data import that takes a Map and returns a Map. dataImport wraps the abstract
 * _dataImport hook in the framework's before and after service steps, and marks the transaction
 * rollback-only when either checked exception escapes. Subclasses supply only _dataImport, and the
 * finally block always calls cleanUpServiceState.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import java.util.Map;

public abstract class AbstractDataImportFacadeControllerBean extends AbstractBizControllerBean implements DataImportFacadeController
{
    protected AbstractDataImportFacadeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("C822283B");
    }

    public Map dataImport(Context ctx, Map params) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f21c7625-459e-5678-ad42-99270f134467"), new Object[]{ctx, params});
            invokeServiceBefore(svcCtx);
            // The Map returned is read back from the service context. When invokeBreak is true,
            // _dataImport never runs and the caller gets whatever value the context already holds.
            if (!svcCtx.invokeBreak()) {
                Map retValue = _dataImport(ctx, params);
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
    protected abstract Map _dataImport(Context ctx, Map params) throws BOSException, EASBizException;

}
