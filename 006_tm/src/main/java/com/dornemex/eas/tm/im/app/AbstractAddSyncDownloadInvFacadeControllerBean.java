/*
 * Runs addSync through the service pipeline. A service context is built from the method's metadata
 * key and its arguments, then before-hooks run, then the abstract _addSync unless the context
 * reports a break, then after-hooks. Subclasses supply the real work in _addSync.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.basedata.org.FullOrgUnitCollection;
import com.dornemex.eas.common.EASBizException;

import java.util.Map;

public abstract class AbstractAddSyncDownloadInvFacadeControllerBean extends AbstractBizControllerBean implements AddSyncDownloadInvFacadeController
{
    protected AbstractAddSyncDownloadInvFacadeControllerBean()
    {
    }

    /**
     * Builds a new BOSObjectType with the same fixed code on every call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("57A4532E");
    }

    public Map addSync(Context ctx, FullOrgUnitCollection companyRange)
        throws BOSException, EASBizException
    {
        try {
        	ServiceContext svcCtx = createServiceContext(new MetaDataPK("3f64d838-fb22-417f-be50-a6ac3981c975"), new Object[] {
        		ctx, companyRange			}
);
            invokeServiceBefore(svcCtx);
            Map retValue = null;
            // When invokeBreak is true, _addSync is skipped and no return value is set here.
            if(!svcCtx.invokeBreak())
            {
                retValue = _addSync(ctx, companyRange);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The result is read back from the service context rather than from the local
            // variable, so the context's value after invokeServiceAfter is what callers get.
            retValue = (Map)svcCtx.getMethodReturnValue();
            return retValue;
        }
        catch(BOSException ex) {
            throw ex;
        }
        catch(EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on success and on every exception, so service state is cleared even when a hook
            // or _addSync throws.
            super.cleanUpServiceState();
        }
    }

    /**
     * Takes IObjectCollection, so the FullOrgUnitCollection from addSync is passed straight
     * through.
     */
    protected abstract Map _addSync(Context ctx, IObjectCollection companyRange)
        throws BOSException, EASBizException
;
}
