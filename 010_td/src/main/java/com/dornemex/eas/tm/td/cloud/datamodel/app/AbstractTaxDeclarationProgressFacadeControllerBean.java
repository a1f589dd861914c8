/*
 * Wraps the abstract _queryTotal report query in the service invocation cycle. queryTotal builds a
 * service context for the call, runs the before step, and calls the hook unless that step asked to
 * break. It then runs the after step and returns the list that the context holds as its return
 * value.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.report.app.CommRptBaseControllerBean;

import java.util.ArrayList;
import java.util.Map;

public abstract class AbstractTaxDeclarationProgressFacadeControllerBean extends CommRptBaseControllerBean implements TaxDeclarationProgressFacadeController {

    protected AbstractTaxDeclarationProgressFacadeControllerBean() {
    }

    protected BOSObjectType getBOSType() {
        return new BOSObjectType("43F81699");
    }


    public ArrayList queryTotal(Context ctx, Map param) throws BOSException, EASBizException {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d9ca2a92-4453-467a-945e-f50c7dd64f68"), new Object[]{ ctx, param });
            invokeServiceBefore(svcCtx);
            // When the before step breaks, _queryTotal is skipped and the caller gets whatever
            // return value the context already holds.
            if (!svcCtx.invokeBreak()) {
                ArrayList retValue = (ArrayList)_queryTotal(ctx, param);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ArrayList)svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
            // Either checked exception marks the transaction for rollback before it is rethrown;
            // cleanUpServiceState in the finally block runs on every path.
            this.setRollbackOnly();
            throw ex;
        } catch (EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract ArrayList _queryTotal(Context ctx, Map param) throws BOSException, EASBizException;

}
