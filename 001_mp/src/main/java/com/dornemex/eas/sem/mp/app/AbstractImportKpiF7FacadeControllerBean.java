/*
 * Exposes the KPI import-list lookup through the service-hook sequence. A context is built from a
 * fixed key and the arguments, and the before step runs. Unless a break is flagged, the abstract
 * _getImportList runs and its result is stored; the after step follows, and the value held in the
 * context is returned.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import java.util.List;
import java.util.Map;

public abstract class AbstractImportKpiF7FacadeControllerBean extends AbstractBizControllerBean implements ImportKpiF7FacadeController
{
    protected AbstractImportKpiF7FacadeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("FFF6B147");
    }

    public List getImportList(Context ctx, Map param) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("daf0f067-cfd5-4392-0839-c201b306bf6b"), new Object[]{ctx, param});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The param map is handed to the subclass untouched; what keys it needs is up to
                // the _getImportList implementation.
                List retValue = (List)_getImportList(ctx, param);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (List)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // A failed lookup marks the transaction rollback-only before rethrowing, which the
            // DisplaySchemaCSF reads do not do.
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract List _getImportList(Context ctx, Map param) throws BOSException;
}
