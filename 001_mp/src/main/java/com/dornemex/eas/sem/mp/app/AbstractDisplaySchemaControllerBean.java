/*
 * Loads display-schema records and collections, and answers two further queries whose logic a
 * subclass must supply. Each public lookup follows the same pipeline: it builds a service context
 * from a fixed MetaDataPK and the call's arguments, runs the before hooks, calls the matching
 * protected underscore method unless the context reports a break, runs the after hooks, and
 * returns whatever value the context then holds. Service state is cleaned up in a finally block
 * after every such call, whether it succeeds or fails. The DataBase, ObjectBase and CoreBase
 * collection methods reuse the display-schema collection lookups and cast their results to those
 * wider framework collection types.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.service.IServiceContext;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.DataBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.DataBaseControllerBean;
import com.dornemex.eas.sem.mp.DisplaySchemaCollection;
import com.dornemex.eas.sem.mp.DisplaySchemaInfo;
import com.dornemex.eas.sem.mp.SchemaKPICollection;

import java.util.List;

public abstract class AbstractDisplaySchemaControllerBean extends DataBaseControllerBean implements DisplaySchemaController
{
    protected AbstractDisplaySchemaControllerBean()
    {
        super();
    }

    /**
     * Builds a new BOSObjectType from a fixed code on every call instead of keeping one in a
     * field.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("C7F57043");
    }

    /**
     * Loads one display schema by primary key. The loader's IObjectValue result is cast to
     * DisplaySchemaInfo, so the loaded record must really be of that type.
     */
    public DisplaySchemaInfo getDisplaySchemaInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The argument array keeps the call's parameter order (ctx, then pk), which is the
            // order the hooks see through the service context.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7f978379-0101-1000-e000-001ac0a8126e"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // When the before hooks signal a break, the load is skipped and no return value is set
            // here. The method then returns whatever the context already holds.
            if (!svcCtx.invokeBreak()) {
                DisplaySchemaInfo retValue = (DisplaySchemaInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            // After hooks run even when the load was skipped. The result is read back from the
            // context afterwards, so a hook that sets the return value changes what the caller
            // gets.
            invokeServiceAfter(svcCtx);
            return (DisplaySchemaInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Both checked exception types are rethrown unchanged, and nothing is marked for
            // rollback here, unlike in getPermCollection and getSelectedKPI.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        } finally {
            // Runs on normal return and on exception alike, so service state is cleared before
            // control leaves the method either way.
            super.cleanUpServiceState();
        }
    }

    /**
     * Passes straight to DataBaseControllerBean. A subclass can override it to change how a single
     * record is loaded, and all three getDisplaySchemaInfo paths go through these underscore
     * loaders.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }

    /**
     * Same pipeline as the primary-key lookup, but the selector is also passed to the hooks and to
     * the loader.
     */
    public DisplaySchemaInfo getDisplaySchemaInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7f978379-0101-1000-e000-001bc0a8126e"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DisplaySchemaInfo retValue = (DisplaySchemaInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DisplaySchemaInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }

    /**
     * Loads a single display schema matched by an OQL string rather than by key. The result is
     * still cast to DisplaySchemaInfo.
     */
    public DisplaySchemaInfo getDisplaySchemaInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7f978379-0101-1000-e000-001cc0a8126e"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DisplaySchemaInfo retValue = (DisplaySchemaInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DisplaySchemaInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }

    /**
     * Returns every display schema the parent's unfiltered collection query yields. Unlike the
     * single-record loaders, this passes the service context itself into _getCollection.
     */
    public DisplaySchemaCollection getDisplaySchemaCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7f978379-0101-1000-e000-001dc0a8126e"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DisplaySchemaCollection retValue = (DisplaySchemaCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DisplaySchemaCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Collection lookups declare only BOSException, so there is no EASBizException branch
            // here.
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }

    /**
     * Variant filtered by an EntityViewInfo, which goes into both the context's argument array and
     * the loader.
     */
    public DisplaySchemaCollection getDisplaySchemaCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7f978379-0101-1000-e000-001ec0a8126e"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DisplaySchemaCollection retValue = (DisplaySchemaCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DisplaySchemaCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }

    /**
     * Variant filtered by an OQL string. It otherwise matches the view-based lookup step for step.
     */
    public DisplaySchemaCollection getDisplaySchemaCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7f978379-0101-1000-e000-001fc0a8126e"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DisplaySchemaCollection retValue = (DisplaySchemaCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DisplaySchemaCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }

    /**
     * Returns a raw List built by the subclass for the given user and company. The element type is
     * not fixed here.
     */
    public List getPermCollection(Context ctx, String userId, String companyId)
        throws BOSException, EASBizException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d6a8ea75-010c-1000-e000-0012c0a81262"), new Object[] { ctx, userId, companyId });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                List retValue = _getPermCollection(ctx, userId, companyId);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (List)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Unlike the record and collection loaders, failures here call setRollbackOnly before
            // rethrowing, so the surrounding transaction is flagged even when the exception is
            // caught further up.
            setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            setRollbackOnly();
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Must be implemented by the concrete controller. getPermCollection calls it only when the
     * before hooks do not break.
     */
    protected abstract List _getPermCollection(Context ctx, String userId, String companyId)
        throws BOSException, EASBizException;

    /**
     * Returns the SchemaKPICollection that the subclass associates with schemaId. Failure handling
     * matches getPermCollection, including the rollback flag.
     */
    public SchemaKPICollection getSelectedKPI(Context ctx, String schemaId)
        throws BOSException, EASBizException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f8fb8e81-011c-1000-e000-001fc0a8128c"), new Object[] { ctx, schemaId });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                SchemaKPICollection retValue = _getSelectedKPI(ctx, schemaId);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (SchemaKPICollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            setRollbackOnly();
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Abstract hook supplying getSelectedKPI's result. The subclass decides how schemaId is
     * interpreted.
     */
    protected abstract SchemaKPICollection _getSelectedKPI(Context ctx, String schemaId)
        throws BOSException, EASBizException;

    /**
     * Each of these nine overrides calls the matching getDisplaySchemaCollection overload, so
     * hooks and cleanup still apply, and then casts the collection to the wider type the framework
     * interface expects.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException {
        return (DataBaseCollection)getDisplaySchemaCollection(ctx).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException {
        return (DataBaseCollection)getDisplaySchemaCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException {
        return (DataBaseCollection)getDisplaySchemaCollection(ctx, oql).cast(DataBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException {
        return (ObjectBaseCollection)getDisplaySchemaCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException {
        return (ObjectBaseCollection)getDisplaySchemaCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException {
        return (ObjectBaseCollection)getDisplaySchemaCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException {
        return (CoreBaseCollection)getDisplaySchemaCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException {
        return (CoreBaseCollection)getDisplaySchemaCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException {
        return (CoreBaseCollection)getDisplaySchemaCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
