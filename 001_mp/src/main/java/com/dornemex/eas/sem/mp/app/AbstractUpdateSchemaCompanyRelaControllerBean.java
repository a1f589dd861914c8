/*
 * Exposes typed read operations for the update-schema company relation entity, each wrapped in the
 * framework's service pipeline. Every call builds a service context keyed by that method's own
 * metadata id and its arguments. It then runs the before-interceptors, calls the protected fetch
 * hook unless the context was broken, runs the after-interceptors and returns whatever value the
 * context then holds. The generic CoreBaseCollection getters call the typed collection getters, so
 * they go through the same pipeline, and service state is cleaned up on every exit, normal or
 * thrown.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.app.CoreBaseControllerBean;
import com.dornemex.eas.sem.mp.UpdateSchemaCompanyRelaCollection;
import com.dornemex.eas.sem.mp.UpdateSchemaCompanyRelaInfo;

public abstract class AbstractUpdateSchemaCompanyRelaControllerBean extends CoreBaseControllerBean implements UpdateSchemaCompanyRelaController
{
    protected AbstractUpdateSchemaCompanyRelaControllerBean()
    {
    }

    /**
     * Fixed type code handed to the framework to identify the entity this controller serves.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("D858F367");
    }

    /**
     * Fetch by primary key. The result is read back from svcCtx, not from retValue, so an
     * after-interceptor that replaces the return value changes what the caller gets. If a
     * before-interceptor breaks, _getValue is skipped and the caller gets whatever value the
     * context already held.
     */
    public UpdateSchemaCompanyRelaInfo getUpdateSchemaCompanyRelaInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("4bd67fb7-3179-f758-3d33-ba8bb53a7129"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // A break set by a before-interceptor skips only the fetch; the after-interceptors
            // below still run.
            if (!svcCtx.invokeBreak()) {
                UpdateSchemaCompanyRelaInfo retValue = (UpdateSchemaCompanyRelaInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (UpdateSchemaCompanyRelaInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // The catches only rethrow, so both checked exceptions and any runtime exception leave
            // unchanged, and the finally block still runs.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Same pipeline, with a selector that is passed to the hook along with the key; each overload
     * is keyed by its own metadata id.
     */
    public UpdateSchemaCompanyRelaInfo getUpdateSchemaCompanyRelaInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("378eee96-2b85-2880-4439-843598af422b"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                UpdateSchemaCompanyRelaInfo retValue = (UpdateSchemaCompanyRelaInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (UpdateSchemaCompanyRelaInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Fetch of a single object by an OQL string, which reaches the hook exactly as given.
     */
    public UpdateSchemaCompanyRelaInfo getUpdateSchemaCompanyRelaInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b34d6210-4594-1843-f883-2edad513fab9"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                UpdateSchemaCompanyRelaInfo retValue = (UpdateSchemaCompanyRelaInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (UpdateSchemaCompanyRelaInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Collection of all entities. Unlike the single-object getters, the hook here also receives
     * svcCtx, and only BOSException is declared.
     */
    public UpdateSchemaCompanyRelaCollection getUpdateSchemaCompanyRelaCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ff47c5b8-b169-8db5-a865-11efb88ac177"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                UpdateSchemaCompanyRelaCollection retValue = (UpdateSchemaCompanyRelaCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (UpdateSchemaCompanyRelaCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Collection for an entity view, passed to the hook together with svcCtx.
     */
    public UpdateSchemaCompanyRelaCollection getUpdateSchemaCompanyRelaCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f93809a0-46ef-c1e1-6399-01121ff060e5"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                UpdateSchemaCompanyRelaCollection retValue = (UpdateSchemaCompanyRelaCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (UpdateSchemaCompanyRelaCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Collection for an OQL string, passed to the hook together with svcCtx.
     */
    public UpdateSchemaCompanyRelaCollection getUpdateSchemaCompanyRelaCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("59447209-2282-4e2b-d43f-b68c8086b40f"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                UpdateSchemaCompanyRelaCollection retValue = (UpdateSchemaCompanyRelaCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (UpdateSchemaCompanyRelaCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Generic getters required by the base class. Each calls the matching typed getter, so the
     * interceptors run once and only once, and then casts the typed collection to the base
     * collection type.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getUpdateSchemaCompanyRelaCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getUpdateSchemaCompanyRelaCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getUpdateSchemaCompanyRelaCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
