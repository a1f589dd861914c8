/*
 * Serves read access to one entity, returning lists (unfiltered, by view or by query string) and
 * single records (by primary key or by query string), plus a name lookup driven by a parameter
 * map. Every public method uses the same wrapper: it builds a service context from a fixed
 * metadata key and the call's arguments, then runs invokeServiceBefore. It calls the worker only
 * when the context does not signal a break, then runs invokeServiceAfter and returns whatever
 * return value the context holds. cleanUpServiceState runs in a finally block, whether the call
 * returns or throws.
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

public abstract class AbstractCalSchemeMappingHisControllerBean extends com.dornemex.eas.framework.app.DataBaseControllerBean implements CalSchemeMappingHisController
{
    protected AbstractCalSchemeMappingHisControllerBean()
    {
    }
    /**
     * Builds a new BOSObjectType from a constant key on every call; the key is not interpreted
     * anywhere in this class.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("5D2A6B1E");
    }
    /**
     * Unfiltered list: the inherited _getCollection receives the service context itself. Its
     * result is stored in the context rather than returned directly, so the caller gets what
     * getMethodReturnValue holds after invokeServiceAfter has run.
     */
    public CalSchemeMappingHisCollection getCalSchemeMappingHisCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("51e08b75-caee-5199-aeb1-8086859cfdb9"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CalSchemeMappingHisCollection retValue = (CalSchemeMappingHisCollection) _getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CalSchemeMappingHisCollection) svcCtx.getMethodReturnValue();
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Same wrapper; the view goes both into the context's argument array and on to _getCollection,
     * and a null view is forwarded without any check.
     */
    public CalSchemeMappingHisCollection getCalSchemeMappingHisCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6c5c1c47-e7eb-5504-8265-e66502da00c6"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CalSchemeMappingHisCollection retValue = (CalSchemeMappingHisCollection) _getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CalSchemeMappingHisCollection) svcCtx.getMethodReturnValue();
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Query-string variant; the string reaches _getCollection unchanged, and each overload passes
     * its own metadata key to createServiceContext.
     */
    public CalSchemeMappingHisCollection getCalSchemeMappingHisCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d3e71766-9663-55a7-b9aa-1fbf5b7a1fc1"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CalSchemeMappingHisCollection retValue = (CalSchemeMappingHisCollection) _getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CalSchemeMappingHisCollection) svcCtx.getMethodReturnValue();
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Fetches one record by primary key through the inherited _getValue and casts it to the info
     * type; unlike the list methods it also declares EASBizException.
     */
    public CalSchemeMappingHisInfo getCalSchemeMappingHisInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("81095d22-a5b1-5794-8745-68ad81f5de57"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CalSchemeMappingHisInfo retValue = (CalSchemeMappingHisInfo) _getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CalSchemeMappingHisInfo) svcCtx.getMethodReturnValue();
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Single-record lookup by query string, routed through the same wrapper with its own metadata
     * key.
     */
    public CalSchemeMappingHisInfo getCalSchemeMappingHisInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9674f9e3-2001-5435-b891-f9bf22b83703"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CalSchemeMappingHisInfo retValue = (CalSchemeMappingHisInfo) _getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CalSchemeMappingHisInfo) svcCtx.getMethodReturnValue();
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * The param map is passed untouched to _getLatestHisName, and the resulting list comes back to
     * the caller through the service context.
     */
    public java.util.List getLatestHisName(Context ctx, java.util.Map param) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("27e2a1ea-02e8-5f16-b02a-a93b3687e431"), new Object[]{ctx, param});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                java.util.List retValue = _getLatestHisName(ctx, param);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (java.util.List) svcCtx.getMethodReturnValue();
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Default hook returns null, so when the hook runs the context stores null unless a subclass
     * overrides it.
     */
    protected java.util.List _getLatestHisName(Context ctx, java.util.Map param) throws BOSException, EASBizException
    {
        return null;
    }
}
