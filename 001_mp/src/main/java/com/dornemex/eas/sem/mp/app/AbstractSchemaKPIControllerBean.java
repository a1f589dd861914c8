/*
 * Base server controller for schema KPI records, built on CoreBaseControllerBean. It covers
 * existence checks, single reads, inserts, updates, deletes, key lists and collections in several
 * overloads. It also covers three KPI-selection operations whose logic subclasses must supply
 * through the abstract underscore methods. Every public method follows the same sequence. It
 * builds a ServiceContext from a constant metadata key and the argument array, and runs
 * invokeServiceBefore. It calls the underscore implementation only when invokeBreak is false, runs
 * invokeServiceAfter and returns the context's stored value. It always finishes with
 * cleanUpServiceState. Writes, and the selection methods, mark rollback-only on failure, while
 * plain reads do not.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.app.CoreBaseControllerBean;
import com.dornemex.eas.sem.mp.KPICollection;
import com.dornemex.eas.sem.mp.SchemaKPICollection;
import com.dornemex.eas.sem.mp.SchemaKPIInfo;
import java.util.Map;

public abstract class AbstractSchemaKPIControllerBean extends CoreBaseControllerBean implements SchemaKPIController
{
    protected AbstractSchemaKPIControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // Business object type used by the inherited CoreBaseControllerBean code for this entity;
        // keep it as it stands.
        return new BOSObjectType("75BC8973");
    }

    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Each exists overload has its own metadata key, so before and after steps can tell a
            // key lookup from a filter or OQL lookup.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("357b2188-e8ab-e6e6-0f28-621b69d9b300"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                boolean retValue = (boolean)_exists(ctx, pk);
                // The primitive result is boxed so it can live in the context with other return
                // values and be changed by the after step.
                svcCtx.setMethodReturnValue(Boolean.valueOf(retValue));
            }
            invokeServiceAfter(svcCtx);
            // The stored value is cast to Boolean and unboxed, so whenever this line is reached
            // the context must hold a non-null Boolean. That includes the case where the before
            // step broke the call.
            return ((Boolean)svcCtx.getMethodReturnValue()).booleanValue();
        }
        catch (BOSException ex) {
            // Read paths rethrow both checked exceptions unchanged and never call setRollbackOnly,
            // so a failed lookup does not doom the caller's transaction.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            // Same sequence as the key-based check, with a FilterInfo as the second argument
            // handed to the service steps and to _exists.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("aed6ce37-2202-991a-d86b-0e766233114c"), new Object[]{ctx, filter});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                boolean retValue = (boolean)_exists(ctx, filter);
                svcCtx.setMethodReturnValue(Boolean.valueOf(retValue));
            }
            invokeServiceAfter(svcCtx);
            return ((Boolean)svcCtx.getMethodReturnValue()).booleanValue();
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

    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            // OQL variant of the existence check; the string is passed unchanged to the service
            // steps and to _exists.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("380358f6-432e-163e-6466-c0d9fa690ee0"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                boolean retValue = (boolean)_exists(ctx, oql);
                svcCtx.setMethodReturnValue(Boolean.valueOf(retValue));
            }
            invokeServiceAfter(svcCtx);
            return ((Boolean)svcCtx.getMethodReturnValue()).booleanValue();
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

    public SchemaKPIInfo getSchemaKPIInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Single-record read by key. The value placed in the context by _getValue is what the
            // caller receives, unless the after step replaces it.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("513b1b8d-64ab-532b-aa77-b2b7a9fcd596"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                SchemaKPIInfo retValue = (SchemaKPIInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (SchemaKPIInfo)svcCtx.getMethodReturnValue();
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

    public SchemaKPIInfo getSchemaKPIInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // The selector is passed to _getValue with the key and is also visible to the service
            // steps in the argument array, in the order ctx, pk, selector.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f0dcde24-0480-d755-7dde-4e1e6398850a"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                SchemaKPIInfo retValue = (SchemaKPIInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (SchemaKPIInfo)svcCtx.getMethodReturnValue();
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

    public SchemaKPIInfo getSchemaKPIInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            // Read of one record by OQL string. As with the other reads, a break returns whatever
            // value the before step left in the context.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f9b84a1f-75e9-eab6-feae-7e66db23e15a"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                SchemaKPIInfo retValue = (SchemaKPIInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (SchemaKPIInfo)svcCtx.getMethodReturnValue();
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

    public IObjectPK addnew(Context ctx, SchemaKPIInfo model) throws BOSException, EASBizException
    {
        try {
            // Insert that lets _addnew produce the key and returns it through the context.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5aad682f-c875-d9ca-ab20-189f61b0a9ee"), new Object[]{ctx, model});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IObjectPK retValue = (IObjectPK)_addnew(ctx, model);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Both checked exceptions set rollback-only before rethrowing, so a failed insert is
            // not committed with the enclosing transaction.
            this.setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Insert overload where the caller supplies the key. It returns nothing, so the context's
     * return value is left untouched.
     */
    public void addnew(Context ctx, IObjectPK pk, SchemaKPIInfo model) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("3437d149-54d4-7852-d227-fa0e781f778e"), new Object[]{ctx, pk, model});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _addnew(ctx, pk, model);
            }
            invokeServiceAfter(svcCtx);
        }
        catch (BOSException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    public void update(Context ctx, IObjectPK pk, SchemaKPIInfo model) throws BOSException, EASBizException
    {
        try {
            // Full update of the record at pk. The argument array order is ctx, pk, model, which
            // the service steps rely on for this key.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("44b38c1f-1c4f-b544-35a2-741b097c3c1d"), new Object[]{ctx, pk, model});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _update(ctx, pk, model);
            }
            invokeServiceAfter(svcCtx);
        }
        catch (BOSException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    public void updatePartial(Context ctx, SchemaKPIInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // Passes model and selector unchanged to _updatePartial. It takes no separate key
            // argument, unlike update.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c9cab272-38a6-5cc6-9abc-4317860dddc7"), new Object[]{ctx, model, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _updatePartial(ctx, model, selector);
            }
            invokeServiceAfter(svcCtx);
        }
        catch (BOSException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Declares only BOSException. The nested try below converts anything else from
     * _updateBigObject so the narrower throws clause still holds.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, SchemaKPIInfo model) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c251df82-20d6-2f0c-2485-d1ca84c8379f"), new Object[]{ctx, pk, model});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                try {
                    _updateBigObject(ctx, pk, model);
                }
                catch (BOSException ex) {
                    // A BOSException is rethrown as is rather than wrapped, so it is not wrapped a
                    // second time.
                    throw ex;
                }
                catch (Exception ex) {
                    // Catching Exception also covers unchecked exceptions. An unexpected runtime
                    // failure in _updateBigObject therefore becomes a BOSException, reaches the
                    // outer catch and marks the transaction rollback-only.
                    throw new BOSException(ex);
                }
            }
            invokeServiceAfter(svcCtx);
        }
        catch (BOSException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Delete of one record by key; a failure marks rollback-only like the other writes.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7a8c0332-74ce-968b-73a4-a40b2ccdd970"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _delete(ctx, pk);
            }
            invokeServiceAfter(svcCtx);
        }
        catch (BOSException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException
    {
        try {
            // Key list with no criteria: only ctx goes into the argument array, and the result is
            // the full set that _getPKList(ctx) returns.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("08335998-5816-f2cb-2d51-f1e1fa81f630"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IObjectPK[] retValue = (IObjectPK[])_getPKList(ctx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK[])svcCtx.getMethodReturnValue();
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

    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            // Key list limited by an OQL string; it is a read, so failures do not mark rollback.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("23bdba16-c075-2b42-3818-9cf50ff474f5"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IObjectPK[] retValue = (IObjectPK[])_getPKList(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK[])svcCtx.getMethodReturnValue();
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

    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            // Key list limited by a filter and ordered by a sorter. Both go to the service steps
            // in the order filter, sorter.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5c7a603e-6d31-f8ac-539e-ebb0f08004c3"), new Object[]{ctx, filter, sorter});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IObjectPK[] retValue = (IObjectPK[])_getPKList(ctx, filter, sorter);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK[])svcCtx.getMethodReturnValue();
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

    public SchemaKPICollection getSchemaKPICollection(Context ctx) throws BOSException
    {
        try {
            // Unfiltered collection query. The context is handed to _getCollection so the lower
            // layer can use it during the read.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("4b8e2fda-40cf-cd08-ac40-0587cc690430"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                SchemaKPICollection retValue = (SchemaKPICollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (SchemaKPICollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    public SchemaKPICollection getSchemaKPICollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            // Collection query driven by an EntityViewInfo. Only BOSException is declared, and it
            // propagates without a rollback mark.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5c54c77a-242f-1125-e0c1-98e49984f1a2"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                SchemaKPICollection retValue = (SchemaKPICollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (SchemaKPICollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    public SchemaKPICollection getSchemaKPICollection(Context ctx, String oql) throws BOSException
    {
        try {
            // Collection query driven by an OQL string, with the same pass-through of the service
            // context into _getCollection.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7141154b-c359-39da-dc7b-f5703c934ccd"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                SchemaKPICollection retValue = (SchemaKPICollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (SchemaKPICollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            // Delete by filter that returns the keys reported by _delete, which the after step may
            // still replace.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("df36d8dc-406b-6b51-5aff-d1e75d40a01e"), new Object[]{ctx, filter});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IObjectPK[] retValue = (IObjectPK[])_delete(ctx, filter);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK[])svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            // Delete by OQL string. A failure marks rollback-only, so none of the matched
            // deletions are committed.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("3f087cc7-b79e-ff4c-7c2e-ddd1dffb63fa"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IObjectPK[] retValue = (IObjectPK[])_delete(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK[])svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            // Delete of an explicit key array. It returns nothing, and any failure dooms the whole
            // batch through setRollbackOnly.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5a143071-111b-1bd9-509d-308471163ab4"), new Object[]{ctx, arrayPK});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _delete(ctx, arrayPK);
            }
            invokeServiceAfter(svcCtx);
        }
        catch (BOSException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Stores the KPI selection for parentId. The caller's parentId and selectedId reach
     * _saveSelectedKPI as schemaId and selectedKPIsId, in that order, with paramMap unchanged.
     */
    public void saveSelectedKPI(Context ctx, String parentId, String[] selectedId, Map paramMap) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("785fd189-0d32-e61c-ff4c-91550206993a"), new Object[]{ctx, parentId, selectedId, paramMap});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Skipped entirely on a break. Because the method is void, no result is stored.
                _saveSelectedKPI(ctx, parentId, selectedId, paramMap);
            }
            invokeServiceAfter(svcCtx);
        }
        catch (BOSException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Subclasses supply the save logic. It runs between the before and after service steps, and
     * any checked exception it throws marks rollback-only.
     */
    protected abstract void _saveSelectedKPI(Context ctx, String schemaId, String[] selectedKPIsId, Map paramMap) throws BOSException, EASBizException;

    /**
     * Unlike the plain reads above, this lookup calls setRollbackOnly when either checked
     * exception is thrown.
     */
    public KPICollection getSelectedKPI(Context ctx, String parentId) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("98507dcb-f990-e4a3-287b-ee72ba3a3a62"), new Object[]{ctx, parentId});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The KPICollection from the subclass goes through the context, so the after step
                // sees it before the caller does.
                KPICollection retValue = (KPICollection)_getSelectedKPI(ctx, parentId);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (KPICollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Subclasses return the KPIs for the given schemaId, which is the caller's parentId.
     */
    protected abstract KPICollection _getSelectedKPI(Context ctx, String schemaId) throws BOSException, EASBizException;

    /**
     * Takes only ctx, so the before and after steps receive a one-element argument array. A
     * BOSException marks rollback-only.
     */
    public KPICollection getLastSchemeKPis(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("aa2b4fda-a6da-f354-757d-c2d07b2fc828"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                KPICollection retValue = (KPICollection)_getLastSchemeKPis(ctx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (KPICollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Subclass hook with no criteria beyond the context; only BOSException may escape.
     */
    protected abstract KPICollection _getLastSchemeKPis(Context ctx) throws BOSException;

    /**
     * The three getters below map one-to-one onto the getSchemaKPICollection overloads. Each runs
     * that overload's full service sequence once before the cast.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getSchemaKPICollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getSchemaKPICollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getSchemaKPICollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
