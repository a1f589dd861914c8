/*
 * Backs one mapping entity with list and single-record reads and a set of operations: a backup, a
 * match pass, a sync and a fetch driven by a parameter map, and four lookups that each return a
 * map. All public methods share one wrapper: a service context built from a fixed metadata key and
 * the arguments, a before step, and the worker call only when the context does not signal a break.
 * Then come an after step and cleanUpServiceState in a finally block. Void operations store
 * nothing in the context, while the map lookups return what it holds. The non-inherited workers
 * are protected hooks that do nothing or return null here.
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

public abstract class AbstractCmpItemMappingControllerBean extends com.dornemex.eas.framework.app.DataBaseControllerBean implements CmpItemMappingController
{
    protected AbstractCmpItemMappingControllerBean()
    {
    }
    /**
     * Creates a new BOSObjectType from a constant key per call; this key differs from the one used
     * by the other controllers in this package.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("5D2A6B1F");
    }
    /**
     * Unfiltered list: the inherited _getCollection is given the service context, and its result
     * is parked in the context and read back after invokeServiceAfter rather than returned
     * straight from the call.
     */
    public CmpItemMappingCollection getCmpItemMappingCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("96620a3d-97e6-58aa-8bc4-775e6fae4201"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CmpItemMappingCollection retValue = (CmpItemMappingCollection) _getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CmpItemMappingCollection) svcCtx.getMethodReturnValue();
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * View overload; the view is placed in the argument array and forwarded to _getCollection
     * unchecked.
     */
    public CmpItemMappingCollection getCmpItemMappingCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ca5da450-1e46-5787-b41c-098c00f87caa"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CmpItemMappingCollection retValue = (CmpItemMappingCollection) _getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CmpItemMappingCollection) svcCtx.getMethodReturnValue();
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Query-string overload with its own metadata key; the string is forwarded unchanged.
     */
    public CmpItemMappingCollection getCmpItemMappingCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e6657dd3-b74e-5263-b7d4-a113a20dc640"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CmpItemMappingCollection retValue = (CmpItemMappingCollection) _getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CmpItemMappingCollection) svcCtx.getMethodReturnValue();
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Loads one record by primary key through the inherited _getValue and casts the result to the
     * info type.
     */
    public CmpItemMappingInfo getCmpItemMappingInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5c4e7502-3adc-5c3c-b3da-80323852b337"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CmpItemMappingInfo retValue = (CmpItemMappingInfo) _getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CmpItemMappingInfo) svcCtx.getMethodReturnValue();
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Single record selected by query string, through the same wrapper.
     */
    public CmpItemMappingInfo getCmpItemMappingInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("33ed7e15-f736-59e7-b9c9-015aa1e32240"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CmpItemMappingInfo retValue = (CmpItemMappingInfo) _getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CmpItemMappingInfo) svcCtx.getMethodReturnValue();
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Void wrapper that sets no return value and ends after invokeServiceAfter. When the context
     * signals a break, _backUp is skipped, but the after step and cleanup still run.
     */
    public void backUp(Context ctx) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f1e98909-3de7-5fe8-ab96-22760cf12d31"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _backUp(ctx);
            }
            invokeServiceAfter(svcCtx);
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Empty by default, so backUp does nothing beyond the before and after steps unless a subclass
     * overrides this.
     */
    protected void _backUp(Context ctx) throws BOSException, EASBizException
    {
    }
    /**
     * Returns nothing: the param map goes unchanged to _getOutCmpItem, and no outcome of the hook
     * is passed back through this method's return.
     */
    public void getOutCmpItem(Context ctx, java.util.Map param) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7f5c5c3a-de00-5edc-b71c-4f697ed9d554"), new Object[]{ctx, param});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _getOutCmpItem(ctx, param);
            }
            invokeServiceAfter(svcCtx);
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * No-op unless overridden.
     */
    protected void _getOutCmpItem(Context ctx, java.util.Map param) throws BOSException, EASBizException
    {
    }
    /**
     * Takes only the context and wraps _autoMatch in the same void sequence.
     */
    public void autoMatch(Context ctx) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ddcd2700-3a6c-55d7-b705-c8298a3fb819"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _autoMatch(ctx);
            }
            invokeServiceAfter(svcCtx);
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * No-op unless overridden.
     */
    protected void _autoMatch(Context ctx) throws BOSException, EASBizException
    {
    }
    /**
     * Map-returning wrapper: the hook's map is stored in the context, read back after the after
     * step, and cast to Map.
     */
    public java.util.Map getMappingMap(Context ctx) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("57d9dcd4-20b2-5984-94c7-d456ce61b05c"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                java.util.Map retValue = _getMappingMap(ctx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (java.util.Map) svcCtx.getMethodReturnValue();
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Returns null by default, so the value stored for getMappingMap is null unless a subclass
     * supplies a map.
     */
    protected java.util.Map _getMappingMap(Context ctx) throws BOSException, EASBizException
    {
        return null;
    }
    /**
     * Same wrapper as getMappingMap with its own metadata key; the map comes from _getCmpItemMap.
     */
    public java.util.Map getCmpItemMap(Context ctx) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5b614a77-8357-587a-af45-48b76403a2b1"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                java.util.Map retValue = _getCmpItemMap(ctx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (java.util.Map) svcCtx.getMethodReturnValue();
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Null unless overridden.
     */
    protected java.util.Map _getCmpItemMap(Context ctx) throws BOSException, EASBizException
    {
        return null;
    }
    /**
     * Same map wrapper; the map comes from _getOutCmpItemMap.
     */
    public java.util.Map getOutCmpItemMap(Context ctx) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("35daa121-79b4-5855-8eec-e6a5c0c26339"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                java.util.Map retValue = _getOutCmpItemMap(ctx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (java.util.Map) svcCtx.getMethodReturnValue();
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Null unless overridden.
     */
    protected java.util.Map _getOutCmpItemMap(Context ctx) throws BOSException, EASBizException
    {
        return null;
    }
    /**
     * Same map wrapper; the map comes from _getAdminMap.
     */
    public java.util.Map getAdminMap(Context ctx) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d3317c9d-430a-5707-bd7c-d48b3cdd3a2b"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                java.util.Map retValue = _getAdminMap(ctx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (java.util.Map) svcCtx.getMethodReturnValue();
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Null unless overridden.
     */
    protected java.util.Map _getAdminMap(Context ctx) throws BOSException, EASBizException
    {
        return null;
    }
    /**
     * Void wrapper that passes the param map to _synchMappingData. The map is put into the
     * context's argument array before invokeServiceBefore runs, and it is not checked for null.
     */
    public void synchMappingData(Context ctx, java.util.Map param) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ee21ca67-c6b7-5013-a89d-56e7598a4dc4"), new Object[]{ctx, param});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _synchMappingData(ctx, param);
            }
            invokeServiceAfter(svcCtx);
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * No-op unless overridden.
     */
    protected void _synchMappingData(Context ctx, java.util.Map param) throws BOSException, EASBizException
    {
    }
}
