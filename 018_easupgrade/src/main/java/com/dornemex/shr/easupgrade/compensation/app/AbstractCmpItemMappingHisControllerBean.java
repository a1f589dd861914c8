/*
 * Gives read access to one mapping entity, returning lists (unfiltered, by view or by query
 * string) and single records (by primary key or query string), plus a list lookup keyed by a
 * parameter map. Each public method wraps its worker the same way: a service context from a fixed
 * metadata key and the arguments, invokeServiceBefore, and the worker only when invokeBreak is
 * false. It then runs invokeServiceAfter and returns the context's stored return value.
 * cleanUpServiceState always runs in the finally block, including when a step throws.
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

public abstract class AbstractCmpItemMappingHisControllerBean extends com.dornemex.eas.framework.app.DataBaseControllerBean implements CmpItemMappingHisController
{
    protected AbstractCmpItemMappingHisControllerBean()
    {
    }
    /**
     * Returns a newly built BOSObjectType from a constant key each time the method is called.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("5D2A6B20");
    }
    /**
     * The inherited _getCollection gets the service context as an argument; the collection it
     * yields is stored in the context and read back for the caller.
     */
    public CmpItemMappingHisCollection getCmpItemMappingHisCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("2bdb2cde-ebac-58c0-87cb-730843531a68"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CmpItemMappingHisCollection retValue = (CmpItemMappingHisCollection) _getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CmpItemMappingHisCollection) svcCtx.getMethodReturnValue();
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * View overload; the view is forwarded to _getCollection without a null check.
     */
    public CmpItemMappingHisCollection getCmpItemMappingHisCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("231123bb-766a-54b5-91fe-6b74f1555485"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CmpItemMappingHisCollection retValue = (CmpItemMappingHisCollection) _getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CmpItemMappingHisCollection) svcCtx.getMethodReturnValue();
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Query-string overload with its own metadata key, passing the string through unchanged.
     */
    public CmpItemMappingHisCollection getCmpItemMappingHisCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("798e55da-e7b6-5c55-b0a1-237ada9beef7"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CmpItemMappingHisCollection retValue = (CmpItemMappingHisCollection) _getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CmpItemMappingHisCollection) svcCtx.getMethodReturnValue();
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Reads one record by primary key via the inherited _getValue and casts it to the info type;
     * declares EASBizException as well as BOSException.
     */
    public CmpItemMappingHisInfo getCmpItemMappingHisInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("af4939d1-5a02-5c1e-9381-67cc16754707"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CmpItemMappingHisInfo retValue = (CmpItemMappingHisInfo) _getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CmpItemMappingHisInfo) svcCtx.getMethodReturnValue();
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Single record by query string, same wrapper as the primary-key lookup.
     */
    public CmpItemMappingHisInfo getCmpItemMappingHisInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("1cf285f6-41da-50bc-9fea-ed959a09d0c6"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CmpItemMappingHisInfo retValue = (CmpItemMappingHisInfo) _getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CmpItemMappingHisInfo) svcCtx.getMethodReturnValue();
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * The param map goes unchanged to _getLatestHisName, and the list it returns is passed back
     * through the service context.
     */
    public java.util.List getLatestHisName(Context ctx, java.util.Map param) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b2b015c4-9607-5fe6-ba6a-58fc1dd9156e"), new Object[]{ctx, param});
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
     * Null by default, so the lookup stores null unless a subclass overrides this hook.
     */
    protected java.util.List _getLatestHisName(Context ctx, java.util.Map param) throws BOSException, EASBizException
    {
        return null;
    }
}
