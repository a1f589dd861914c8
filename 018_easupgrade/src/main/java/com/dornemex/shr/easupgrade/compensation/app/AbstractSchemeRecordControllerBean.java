/*
 * Serves read requests for SchemeRecord objects, and every public method runs one framework lookup
 * inside the same service pipeline. Each method builds a ServiceContext from a fixed metadata key
 * and the call's arguments, then runs invokeServiceBefore. It performs the lookup only when the
 * context reports no break, stores the result in the context, runs invokeServiceAfter and returns
 * what the context holds. cleanUpServiceState runs in the finally block, so per-call service state
 * is released even when a step throws.
 */
package com.dornemex.shr.easupgrade.compensation.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.eas.common.EASBizException;
import java.util.List;
import java.util.Map;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.shr.easupgrade.compensation.*;

public abstract class AbstractSchemeRecordControllerBean extends com.dornemex.eas.framework.app.CoreBaseControllerBean implements SchemeRecordController
{
    protected AbstractSchemeRecordControllerBean()
    {
    }
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("5D2A6B21");
    }
    public SchemeRecordCollection getSchemeRecordCollection(Context ctx) throws BOSException
    {
        try {
            // The arguments are packed in declaration order next to the key, and every overload
            // uses its own constant key.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9dc0453a-3332-526d-8e94-92997571e4a2"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            // When the before step has set a break, the lookup is skipped and the method returns
            // whatever return value the context already holds at that point.
            if (!svcCtx.invokeBreak()) {
                SchemeRecordCollection retValue = (SchemeRecordCollection) _getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The result is read back from the context rather than from retValue, so a value
            // stored during invokeServiceAfter is what the caller receives.
            return (SchemeRecordCollection) svcCtx.getMethodReturnValue();
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    public SchemeRecordCollection getSchemeRecordCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("cd556ee6-fc11-5069-b8f7-57112d5a64e1"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // This overload passes svcCtx to _getCollection along with the view, so the lookup
                // sees the same context the hooks use.
                SchemeRecordCollection retValue = (SchemeRecordCollection) _getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (SchemeRecordCollection) svcCtx.getMethodReturnValue();
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    public SchemeRecordCollection getSchemeRecordCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("2ea93d1f-f64f-5e7c-948f-e65f0ffce361"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // This is the same pipeline with an OQL string in place of a view, and the string
                // goes straight to _getCollection.
                SchemeRecordCollection retValue = (SchemeRecordCollection) _getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (SchemeRecordCollection) svcCtx.getMethodReturnValue();
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    public SchemeRecordInfo getSchemeRecordInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("18c87d6a-ee73-59ca-870e-17252c97847d"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Single-object lookups call _getValue without the service context, unlike the
                // collection overloads, and can also raise EASBizException.
                SchemeRecordInfo retValue = (SchemeRecordInfo) _getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (SchemeRecordInfo) svcCtx.getMethodReturnValue();
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    public SchemeRecordInfo getSchemeRecordInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ec4c02b5-611d-5099-9ce6-ea84e31e078b"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                SchemeRecordInfo retValue = (SchemeRecordInfo) _getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (SchemeRecordInfo) svcCtx.getMethodReturnValue();
        }
        finally {
            super.cleanUpServiceState();
        }
    }
}
