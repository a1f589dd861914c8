/*
 * Server-side base controller for adjustment migration records. Every public read wraps its lookup
 * in the same service pipeline: it creates a service context from that method's own metadata key
 * and its arguments, runs the before hooks, does the lookup through the CoreBase helpers unless
 * the context reports a break, runs the after hooks, and returns the value the context then holds.
 * The finally block always resets service state, even when a hook or lookup throws.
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

public abstract class AbstractAdjRecordControllerBean extends com.dornemex.eas.framework.app.CoreBaseControllerBean implements AdjRecordController
{
    protected AbstractAdjRecordControllerBean()
    {
    }
    protected BOSObjectType getBOSType()
    {
        // The record type this controller serves, a type string distinct from those of the other
        // controllers shown.
        return new BOSObjectType("5D2A6B22");
    }
    public AdjRecordCollection getAdjRecordCollection(Context ctx) throws BOSException
    {
        try {
            // The MetaDataPK identifies this method's service entry; each public method here uses
            // a different key, one per signature, and the arguments are passed in the same order
            // as the parameters.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6e6f2198-d8cf-583d-8c02-12a469d23f03"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            // When the before hooks signal a break, the lookup is skipped and the method returns
            // whatever value the service context already holds, which may be null.
            if (!svcCtx.invokeBreak()) {
                AdjRecordCollection retValue = (AdjRecordCollection) _getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The return value comes from the service context, not from retValue, so it is the
            // value the context holds after the after hooks have run.
            return (AdjRecordCollection) svcCtx.getMethodReturnValue();
        }
        finally {
            // Runs on every exit, including exceptions from the hooks or the lookup, so service
            // state from this call does not carry over into the next one.
            super.cleanUpServiceState();
        }
    }
    public AdjRecordCollection getAdjRecordCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("80ecbb10-bf47-5673-8188-ee5e225df5cf"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The view overload forwards the EntityViewInfo to _getCollection; the OQL
                // overload below does the same with the query string.
                AdjRecordCollection retValue = (AdjRecordCollection) _getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (AdjRecordCollection) svcCtx.getMethodReturnValue();
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    public AdjRecordCollection getAdjRecordCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7c0e1c1c-e9fc-5d27-a2a9-e43969ad8ff5"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                AdjRecordCollection retValue = (AdjRecordCollection) _getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (AdjRecordCollection) svcCtx.getMethodReturnValue();
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    public AdjRecordInfo getAdjRecordInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("fa4e1c1d-b729-5323-861b-b74b404d6e5d"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Single-record reads go through _getValue instead of _getCollection and also
                // declare EASBizException.
                AdjRecordInfo retValue = (AdjRecordInfo) _getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (AdjRecordInfo) svcCtx.getMethodReturnValue();
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    public AdjRecordInfo getAdjRecordInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("35d1bd6a-4501-52c4-a5c3-6b164a2a3c20"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                AdjRecordInfo retValue = (AdjRecordInfo) _getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (AdjRecordInfo) svcCtx.getMethodReturnValue();
        }
        finally {
            super.cleanUpServiceState();
        }
    }
}
