/*
 * Answers read requests for UpGradeConnection objects on top of DataBaseControllerBean, with five
 * entry points: all rows, rows by EntityViewInfo, rows by OQL, one object by primary key and one
 * object by OQL. All five use the same before, lookup and after sequence. The lookup runs only
 * when the ServiceContext reports no break, its result is parked in the context, and the caller
 * gets the context's value after invokeServiceAfter. The finally block calls cleanUpServiceState
 * on every exit path, including exceptions from the hooks or from the lookup.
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

public abstract class AbstractUpGradeConnectionControllerBean extends com.dornemex.eas.framework.app.DataBaseControllerBean implements UpGradeConnectionController
{
    protected AbstractUpGradeConnectionControllerBean()
    {
    }
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("5D2A6B1C");
    }
    public UpGradeConnectionCollection getUpGradeConnectionCollection(Context ctx) throws BOSException
    {
        try {
            // A new ServiceContext is built on every call, and its metadata key is constant for
            // each overload and different between overloads.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("fe60ee5e-5efc-55fa-8baa-34cc1d266dc1"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            // With a break set, _getCollection never runs and nothing is stored as the return
            // value here.
            if (!svcCtx.invokeBreak()) {
                UpGradeConnectionCollection retValue = (UpGradeConnectionCollection) _getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The cast applies to whatever the context holds, so a hook that stored an object of
            // another type would cause a ClassCastException here.
            return (UpGradeConnectionCollection) svcCtx.getMethodReturnValue();
        }
        finally {
            // This runs even when createServiceContext itself throws, because that call is already
            // inside the try.
            super.cleanUpServiceState();
        }
    }
    public UpGradeConnectionCollection getUpGradeConnectionCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("17828b54-fcf8-544d-aeb4-34f8ae258e31"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The view is forwarded together with the context, and a null view reaches
                // _getCollection as it is.
                UpGradeConnectionCollection retValue = (UpGradeConnectionCollection) _getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (UpGradeConnectionCollection) svcCtx.getMethodReturnValue();
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    public UpGradeConnectionCollection getUpGradeConnectionCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("53d2aa02-a0cd-5f1c-b175-65f39b17ef0f"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                UpGradeConnectionCollection retValue = (UpGradeConnectionCollection) _getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (UpGradeConnectionCollection) svcCtx.getMethodReturnValue();
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    public UpGradeConnectionInfo getUpGradeConnectionInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("89a35ea2-9539-5c60-8c48-0cae4317e98e"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The primary-key lookup goes through _getValue and, unlike the collection calls,
                // does not receive svcCtx.
                UpGradeConnectionInfo retValue = (UpGradeConnectionInfo) _getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (UpGradeConnectionInfo) svcCtx.getMethodReturnValue();
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    public UpGradeConnectionInfo getUpGradeConnectionInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7110edf4-831d-58f0-8e77-dc764fbb6595"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The OQL variant for a single object returns one UpGradeConnectionInfo taken from
                // the context after the after step.
                UpGradeConnectionInfo retValue = (UpGradeConnectionInfo) _getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (UpGradeConnectionInfo) svcCtx.getMethodReturnValue();
        }
        finally {
            super.cleanUpServiceState();
        }
    }
}
