/*
 * Server-side base controller for calculation-scheme mappings, built on DataBaseControllerBean.
 * The five reads and the five extra operations all run the same service pipeline, but the extra
 * operations delegate to protected hooks that do nothing or return null in this class. Unless
 * those hooks are overridden, backUp, getOutCalScheme and synchMappingData only run the before and
 * after hooks, and the two map getters return null unless a hook has placed a value in the service
 * context. Each public method has its own metadata key and always cleans up service state in
 * finally.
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

public abstract class AbstractCalSchemeMappingControllerBean extends com.dornemex.eas.framework.app.DataBaseControllerBean implements CalSchemeMappingController
{
    protected AbstractCalSchemeMappingControllerBean()
    {
    }
    protected BOSObjectType getBOSType()
    {
        // Type string for the calculation-scheme mapping record, handed to the base class through
        // this override.
        return new BOSObjectType("5D2A6B1D");
    }
    public CalSchemeMappingCollection getCalSchemeMappingCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0d7591da-bc2a-5a02-a514-b80e67658cc0"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The collection reads pass svcCtx to _getCollection, while the single-record
                // reads below pass only ctx and the key or OQL.
                CalSchemeMappingCollection retValue = (CalSchemeMappingCollection) _getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CalSchemeMappingCollection) svcCtx.getMethodReturnValue();
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    public CalSchemeMappingCollection getCalSchemeMappingCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9d685f02-10f5-54a9-ad66-66ac2c8b265c"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CalSchemeMappingCollection retValue = (CalSchemeMappingCollection) _getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CalSchemeMappingCollection) svcCtx.getMethodReturnValue();
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    public CalSchemeMappingCollection getCalSchemeMappingCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6adbc5c2-54ac-5c1e-8ab9-18a9dcc32b7e"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CalSchemeMappingCollection retValue = (CalSchemeMappingCollection) _getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CalSchemeMappingCollection) svcCtx.getMethodReturnValue();
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    public CalSchemeMappingInfo getCalSchemeMappingInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7b9624e2-6966-59f2-ab2e-2c78079f8359"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Declares EASBizException as well as BOSException, unlike the collection reads.
                CalSchemeMappingInfo retValue = (CalSchemeMappingInfo) _getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CalSchemeMappingInfo) svcCtx.getMethodReturnValue();
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    public CalSchemeMappingInfo getCalSchemeMappingInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9a9b52ef-461a-5f91-9658-b1ffb99d209d"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CalSchemeMappingInfo retValue = (CalSchemeMappingInfo) _getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CalSchemeMappingInfo) svcCtx.getMethodReturnValue();
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Void operations never call setMethodReturnValue, so nothing is returned; only the effects of
     * _backUp and of the hooks remain.
     */
    public void backUp(Context ctx) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("85b8c67c-5256-5029-867d-2b9a835c594c"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Skipped entirely when the before hooks break, so no backup happens in that case.
                _backUp(ctx);
            }
            invokeServiceAfter(svcCtx);
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Empty here: unless a subclass overrides it, backUp completes without error and changes
     * nothing.
     */
    protected void _backUp(Context ctx) throws BOSException, EASBizException
    {
    }
    public void getOutCalScheme(Context ctx, java.util.Map param) throws BOSException, EASBizException
    {
        try {
            // The param Map goes into the service context's argument array as the same reference
            // that the hook method later receives.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("39af7158-1b64-5741-b981-a34e28bb5e71"), new Object[]{ctx, param});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _getOutCalScheme(ctx, param);
            }
            invokeServiceAfter(svcCtx);
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Empty here, so the param Map is neither read nor changed unless a subclass overrides this
     * hook.
     */
    protected void _getOutCalScheme(Context ctx, java.util.Map param) throws BOSException, EASBizException
    {
    }
    public java.util.Map getCalSchemeMap(Context ctx) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0272b355-21a7-5ab4-96aa-5e80ab712cc0"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The map returned by the hook is stored on the context; with the default hook
                // below, that value is null.
                java.util.Map retValue = _getCalSchemeMap(ctx);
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
     * Returns null by default, so callers of getCalSchemeMap must handle null unless a subclass
     * supplies the map.
     */
    protected java.util.Map _getCalSchemeMap(Context ctx) throws BOSException, EASBizException
    {
        return null;
    }
    public java.util.Map getOutSchemeMap(Context ctx) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("408e5d39-e68f-513b-82c1-4405e75a42e5"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Mirrors getCalSchemeMap, with its own metadata key and its own hook.
                java.util.Map retValue = _getOutSchemeMap(ctx);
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
     * Also null by default; a caller that iterates the result without a null check fails with a
     * NullPointerException when no override exists.
     */
    protected java.util.Map _getOutSchemeMap(Context ctx) throws BOSException, EASBizException
    {
        return null;
    }
    public void synchMappingData(Context ctx, java.util.Map param) throws BOSException, EASBizException
    {
        try {
            // param is placed in the service context and passed on to _synchMappingData as the
            // same reference.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("42abcefa-cff3-5e02-bf9b-669051bd8b9f"), new Object[]{ctx, param});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _synchMappingData(ctx, param);
            }
            // After hooks run even when a break skipped the hook, because invokeServiceAfter sits
            // outside the if.
            invokeServiceAfter(svcCtx);
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Empty here; synchMappingData therefore changes no mapping data unless a subclass overrides
     * this hook.
     */
    protected void _synchMappingData(Context ctx, java.util.Map param) throws BOSException, EASBizException
    {
    }
}
