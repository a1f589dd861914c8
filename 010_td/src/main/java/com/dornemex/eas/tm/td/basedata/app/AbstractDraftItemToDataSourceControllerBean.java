/*
 * Provides the abstract server-side controller for DraftItemToDataSource records. Each public
 * method wraps a protected underscore method in the same service-context sequence: run the before
 * stage, call the real work unless the call was broken, run the after stage, then return whatever
 * the context holds. Reads by pk, pk plus selector, OQL, and the collection reads defer to
 * DataBaseControllerBean. The add, query-by-parameter, relation and import operations are
 * abstract, and only these mark the transaction rollback-only on a checked failure. The finally
 * block of every method calls cleanUpServiceState, so no service state outlives a call.
 */
package com.dornemex.eas.tm.td.basedata.app;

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
import com.dornemex.eas.tm.td.basedata.DraftItemToDataSourceCollection;
import com.dornemex.eas.tm.td.basedata.DraftItemToDataSourceInfo;
import com.dornemex.jdbc.rowset.IRowSet;
import java.util.Map;
import java.util.Set;

public abstract class AbstractDraftItemToDataSourceControllerBean extends DataBaseControllerBean implements DraftItemToDataSourceController
{
    /**
     * Protected because the class is abstract; only a concrete subclass that supplies every
     * abstract underscore method can be created.
     */
    protected AbstractDraftItemToDataSourceControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // Builds a new BOSObjectType from a constant code on every call, so no instance is shared
        // between callers.
        return new BOSObjectType("6502B022");
    }

    public DraftItemToDataSourceInfo getDraftItemToDataSourceInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Each public method uses its own MetaDataPK constant. The Object[] holds the
            // arguments in declaration order, here {ctx, pk}, so code reading the context by index
            // finds ctx at 0.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("bd2c29d2-76d7-53fc-916f-8fd56bad1868"), new Object[]{ctx, pk});
            // The before stage runs first; if it leaves invokeBreak() true, the load below is
            // skipped entirely.
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The cast assumes the inherited loader returns a DraftItemToDataSourceInfo for
                // this entity type; any other value would fail here with ClassCastException.
                DraftItemToDataSourceInfo retValue = (DraftItemToDataSourceInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            // Runs whether or not the load was skipped, so the after stage can still inspect or
            // replace the stored return value.
            invokeServiceAfter(svcCtx);
            // The value is read back from the context instead of using retValue, so a value stored
            // by the after stage is the one the caller receives.
            return (DraftItemToDataSourceInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Checked exceptions pass through unchanged; this read path never calls
            // setRollbackOnly, unlike the abstract-backed operations further down.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on success, on a broken call and on any exception, including unchecked ones the
            // catch blocks do not handle.
            super.cleanUpServiceState();
        }
    }
    /**
     * Overridable loading step; as written it only defers to the superclass lookup by primary key.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    public DraftItemToDataSourceInfo getDraftItemToDataSourceInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // Same sequence as the pk-only getter, with the selector added at index 2 of the
            // argument array so the hooks can see which properties were requested.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("36563f72-4aff-5ebf-b89b-5b98d9d9f6d7"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DraftItemToDataSourceInfo retValue = (DraftItemToDataSourceInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DraftItemToDataSourceInfo)svcCtx.getMethodReturnValue();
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
     * Passes the selector through unchanged; this class adds no filtering of its own.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }


    public DraftItemToDataSourceInfo getDraftItemToDataSourceInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            // The OQL variant has its own MetaDataPK. Its argument array is just {ctx, oql}.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f1c036ee-46a9-5419-9fa0-d674c979fb0f"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The query string is handed on as given; nothing here parses or checks it, so an
                // empty or null string reaches the superclass unaltered.
                DraftItemToDataSourceInfo retValue = (DraftItemToDataSourceInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DraftItemToDataSourceInfo)svcCtx.getMethodReturnValue();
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
    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }


    /**
     * Declares only BOSException, so this collection path has a single catch and cannot surface
     * EASBizException.
     */
    public DraftItemToDataSourceCollection getDraftItemToDataSourceCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f20492db-8dc4-5b27-93ac-560cc147c07b"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Unlike the single-record getters, the service context itself is passed down, so
                // the loading step sees the same per-call state the hooks work with.
                DraftItemToDataSourceCollection retValue = (DraftItemToDataSourceCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DraftItemToDataSourceCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }


    public DraftItemToDataSourceCollection getDraftItemToDataSourceCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            // View-based collection read; the EntityViewInfo goes into the argument array whole at
            // index 1.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0a34cc9f-068c-5050-ade5-e6c6a293b4d0"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DraftItemToDataSourceCollection retValue = (DraftItemToDataSourceCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DraftItemToDataSourceCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }


    public DraftItemToDataSourceCollection getDraftItemToDataSourceCollection(Context ctx, String oql) throws BOSException
    {
        try {
            // OQL-based collection read; it mirrors the view variant but has its own MetaDataPK.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("07f2cc87-c080-5505-84b7-12c18b8a49b7"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DraftItemToDataSourceCollection retValue = (DraftItemToDataSourceCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DraftItemToDataSourceCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }


    /**
     * The four ids follow ctx in the argument array in parameter order, so dataSourceId sits at
     * index 4. The actual write is left to the subclass through _addDraftItemDataSource.
     */
    public boolean addDraftItemDataSource(Context ctx, String draftItemId, String orgId, String dataType, String dataSourceId) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("1fc3c16a-c3b3-508e-88d3-f0c754ddbcda"), new Object[]{ctx, draftItemId, orgId, dataType, dataSourceId});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                boolean retValue = _addDraftItemDataSource(ctx, draftItemId, orgId, dataType, dataSourceId);
                // The primitive result is autoboxed to a Boolean when stored in the context.
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The stored value is cast to Boolean and unboxed. A broken call or an after stage
            // must therefore leave a Boolean in the context; null or another type throws instead
            // of returning.
            return ((Boolean)svcCtx.getMethodReturnValue()).booleanValue();
        }
        catch (BOSException ex) {
            // Marks the surrounding transaction rollback-only before rethrowing, so a failed add
            // commits nothing in that transaction. Unchecked exceptions are not caught and skip
            // this step.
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
     * The subclass supplies the write; its result becomes the public return value unless the after
     * stage replaces it.
     */
    protected abstract boolean _addDraftItemDataSource(Context ctx, String draftItemId, String orgId, String dataType, String dataSourceId) throws BOSException, EASBizException;


    /**
     * Single-id lookup returning a raw Set whose element type is decided by the subclass
     * implementation.
     */
    public Set getDataSourceByParam(Context ctx, String draftItemId, String orgId, String dataType) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("018978fa-6c0d-58ae-8d41-a1bd5e6c1f2f"), new Object[]{ctx, draftItemId, orgId, dataType});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                Set retValue = _getDataSourceByParam(ctx, draftItemId, orgId, dataType);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Set)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Even this query marks the transaction rollback-only on failure, unlike the record
            // getters above.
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
    protected abstract Set _getDataSourceByParam(Context ctx, String draftItemId, String orgId, String dataType) throws BOSException, EASBizException;


    /**
     * Overload chosen by Java when Set arguments are passed. It keeps its own MetaDataPK, separate
     * from the single-id form. With two ids and three data types, the argument array still has
     * four entries, because the sets are stored whole rather than expanded.
     */
    public Set getDataSourceByParam(Context ctx, Set draftItemIds, String orgId, Set dataTypes) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("18e1562e-bd03-584d-bb5d-ba408e31eb91"), new Object[]{ctx, draftItemIds, orgId, dataTypes});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                Set retValue = _getDataSourceByParam(ctx, draftItemIds, orgId, dataTypes);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Set)svcCtx.getMethodReturnValue();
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
     * Set-based counterpart the subclass must implement alongside the single-id form.
     */
    protected abstract Set _getDataSourceByParam(Context ctx, Set draftItemIds, String orgId, Set dataTypes) throws BOSException, EASBizException;


    /**
     * Parameters put orgId before draftItemIds, the reverse of the other query methods. The
     * argument array follows this order, so orgId is at index 1 and the id set at index 2.
     */
    public Map getDataSourceRelationByParam(Context ctx, String orgId, Set draftItemIds) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a5c6fe86-c31d-5849-aab0-ddcc31043fc2"), new Object[]{ctx, orgId, draftItemIds});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                Map retValue = _getDataSourceRelationByParam(ctx, orgId, draftItemIds);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The raw Map comes back as the subclass or the after stage left it; its key and value
            // types are not fixed here.
            return (Map)svcCtx.getMethodReturnValue();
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
    protected abstract Map _getDataSourceRelationByParam(Context ctx, String orgId, Set draftItemIds) throws BOSException, EASBizException;


    /**
     * The overwrite flag is boxed into the argument array, so passing true puts Boolean.TRUE at
     * index 4 after ctx and the three strings.
     */
    public IRowSet importDraftItem(Context ctx, String sourceOrgId, String targetOrgId, String dataType, boolean overwrite) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6e68fdf2-7ab0-59e5-8316-c575e53a9bc5"), new Object[]{ctx, sourceOrgId, targetOrgId, dataType, overwrite});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The subclass produces the IRowSet; this method only stores it in the context and
                // later returns it.
                IRowSet retValue = _importDraftItem(ctx, sourceOrgId, targetOrgId, dataType, overwrite);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IRowSet)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // A failed import marks the whole transaction rollback-only, so nothing written during
            // this call's transaction is committed.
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
    protected abstract IRowSet _importDraftItem(Context ctx, String sourceOrgId, String targetOrgId, String dataType, boolean overwrite) throws BOSException, EASBizException;


    /**
     * Same inputs and error handling as importDraftItem, but with its own MetaDataPK; the subclass
     * returns a Map instead of an IRowSet.
     */
    public Map importDraftItemNew(Context ctx, String sourceOrgId, String targetOrgId, String dataType, boolean overwrite) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("4762f43f-9d2c-539f-a812-cf91768ec752"), new Object[]{ctx, sourceOrgId, targetOrgId, dataType, overwrite});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                Map retValue = _importDraftItemNew(ctx, sourceOrgId, targetOrgId, dataType, overwrite);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Map)svcCtx.getMethodReturnValue();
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
     * Must be implemented alongside _importDraftItem; the two share nothing else in this class.
     */
    protected abstract Map _importDraftItemNew(Context ctx, String sourceOrgId, String targetOrgId, String dataType, boolean overwrite) throws BOSException, EASBizException;


    /**
     * Generic accessor: it goes through the typed getter so the hooks and cleanup still run, then
     * casts the result up to DataBaseCollection.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException
    {
        return (DataBaseCollection)getDraftItemToDataSourceCollection(ctx).cast(DataBaseCollection.class);
    }

    /**
     * View-filtered counterpart; the view reaches the hooks unchanged through the typed getter.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (DataBaseCollection)getDraftItemToDataSourceCollection(ctx, view).cast(DataBaseCollection.class);
    }

    /**
     * The OQL string takes the same route, through getDraftItemToDataSourceCollection(ctx, oql).
     */
    public DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (DataBaseCollection)getDraftItemToDataSourceCollection(ctx, oql).cast(DataBaseCollection.class);
    }

    /**
     * Same delegation as above, widened to ObjectBaseCollection instead.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getDraftItemToDataSourceCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getDraftItemToDataSourceCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getDraftItemToDataSourceCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * CoreBaseCollection accessors follow the same pattern; each call runs a full service sequence
     * of its own.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getDraftItemToDataSourceCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getDraftItemToDataSourceCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        // A BOSException from the typed getter propagates unchanged, because no extra handling is
        // added here.
        return (CoreBaseCollection)getDraftItemToDataSourceCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
