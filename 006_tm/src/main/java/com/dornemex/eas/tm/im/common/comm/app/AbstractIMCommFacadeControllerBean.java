/*
 * Runs one facade operation, looking up parameters for a set of keys, through the framework's
 * service-context pipeline. Before-hooks run first, the abstract _getParamByKeys runs unless a
 * hook breaks the call, then after-hooks run and the value stored in the context is returned.
 */
package com.dornemex.eas.tm.im.common.comm.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;

import java.util.Map;
import java.util.Set;

public abstract class AbstractIMCommFacadeControllerBean extends AbstractBizControllerBean implements IMCommFacadeController
{
    protected AbstractIMCommFacadeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("AE7C03B0");
    }

    public Map getParamByKeys(Context ctx, Set keys) throws BOSException, EASBizException
    {
        Map retValue = null;
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("eaee83c5-a722-4782-ab73-cad1b6997769"), new Object[]{ctx, keys});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak())
            {
                retValue = _getParamByKeys(ctx, keys);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Read back from the context rather than from the local variable, so a hook may supply
            // or replace the map.
            retValue = (Map)svcCtx.getMethodReturnValue();
            return retValue;
        } catch(BOSException e) {
            // A failure marks the transaction rollback-only before being rethrown.
            this.setRollbackOnly();
            throw e;
        } catch(EASBizException e) {
            this.setRollbackOnly();
            throw e;
        } finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract Map _getParamByKeys(Context ctx, Set keys) throws BOSException, EASBizException;
}
