/*
 * Server-side base for DataFetch records, built on DataBaseControllerBean: each public read and
 * business call wraps the matching protected underscore method in a ServiceContext keyed by its
 * own fixed metadata key, runs the before hooks, skips the work when the context reports a break,
 * runs the after hooks and returns the value the context then holds. Record and collection reads
 * forward to the parent, while the create and update methods call the parent directly without any
 * context. Four business calls, which return a Set, return nothing, return an ArrayList and return
 * nothing, are abstract here and mark the transaction rollback-only when they throw a checked
 * exception. Nine further getters expose the hooked collection queries under the DataBase,
 * ObjectBase and CoreBase collection types.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.service.IServiceContext;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.DataBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.DataBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchInfo;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

/**
 * Abstract because the four business hooks have no body here; a concrete subclass must implement
 * all of them.
 */
public abstract class AbstractDataFetchControllerBean extends DataBaseControllerBean implements DataFetchController
{
    protected AbstractDataFetchControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // A new BOSObjectType is built from the same constant code on every call.
        return new BOSObjectType("6FF6474D");
    }

    public DataFetchInfo getDataFetchInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The argument array mirrors the parameter order, so hooks see ctx at index 0 and pk
            // at index 1.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("98fb793e-87bb-5d36-beea-ab04875bed49"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // A break from a before hook skips _getValue; the method then returns whatever the
            // context already holds rather than a freshly loaded record.
            if (!svcCtx.invokeBreak()) {
                DataFetchInfo retValue = (DataFetchInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Read from the context after the after hooks, so a value replaced by a hook wins over
            // retValue.
            return (DataFetchInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // These reads rethrow checked exceptions unchanged and leave the transaction unmarked;
            // unchecked exceptions pass through without any catch.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on every exit path, including a break and unchecked exceptions.
            super.cleanUpServiceState();
        }
    }
    /**
     * Override point for loading one record by key; as written it only forwards to
     * DataBaseControllerBean.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    public DataFetchInfo getDataFetchInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6b7643d9-9fc2-555e-8c2f-2cf556812c6f"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Identical flow, with selector passed both to the hooks and to _getValue.
                DataFetchInfo retValue = (DataFetchInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DataFetchInfo)svcCtx.getMethodReturnValue();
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
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }


    public DataFetchInfo getDataFetchInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("30d042ac-9c73-5774-b576-6f1772ad6bb1"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Identical flow, with the record chosen by the oql string.
                DataFetchInfo retValue = (DataFetchInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DataFetchInfo)svcCtx.getMethodReturnValue();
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
     * Create and update calls run no hooks and no break check, and this class marks no rollback on
     * their failure; whatever the parent does on error is what callers get.
     */
    public IObjectPK addnew(Context ctx, DataFetchInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, DataFetchInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, DataFetchInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    /**
     * updatePartial passes the selector to the parent, which decides which properties of model are
     * written.
     */
    public void updatePartial(Context ctx, DataFetchInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    public void updateBigObject(Context ctx, IObjectPK pk, DataFetchInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    public DataFetchCollection getDataFetchCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("12d71fd6-4c16-562a-80c0-3bf4a6d93dd1"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Collection reads hand svcCtx itself to _getCollection and declare only
                // BOSException, so there is one catch and no rollback marking.
                DataFetchCollection retValue = (DataFetchCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DataFetchCollection)svcCtx.getMethodReturnValue();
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


    public DataFetchCollection getDataFetchCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d4c9a4a3-deda-5fe8-8445-ea8e46d7f848"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The view goes into the hook arguments and on to _getCollection.
                DataFetchCollection retValue = (DataFetchCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DataFetchCollection)svcCtx.getMethodReturnValue();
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


    public DataFetchCollection getDataFetchCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d7911df7-6d11-5a22-a166-4af9778795c2"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The oql string goes into the hook arguments and on to _getCollection.
                DataFetchCollection retValue = (DataFetchCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DataFetchCollection)svcCtx.getMethodReturnValue();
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


    public Set getDataSourceByID(Context ctx, String dataFetchID) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("86c82734-8f48-5541-911d-a260ffb43eb4"), new Object[]{ctx, dataFetchID});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The Set from the abstract hook is stored in the context and read back after the
                // after hooks, so hooks can inspect or replace it.
                Set retValue = _getDataSourceByID(ctx, dataFetchID);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Set)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Checked failures in the business calls mark the current transaction rollback-only
            // before rethrowing, so earlier work in the same transaction is not committed.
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
     * Subclass contract: return a Set for the given dataFetchID; element types are left to the
     * implementation by the raw Set.
     */
    protected abstract Set _getDataSourceByID(Context ctx, String dataFetchID) throws BOSException, EASBizException;


    public void addDataSourceToDataFetch(Context ctx, String dataRangeID, String dataSourceID) throws BOSException, EASBizException
    {
        try {
            // The hook arguments are ctx, dataRangeID and dataSourceID, in that order.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("464f978b-bab2-5a8d-b7be-e0b6661660b1"), new Object[]{ctx, dataRangeID, dataSourceID});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Void call: nothing is stored in the context and nothing is returned, so callers
                // learn only whether it completed or threw.
                _addDataSourceToDataFetch(ctx, dataRangeID, dataSourceID);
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
     * Subclass contract for linking dataSourceID under dataRangeID; no result is expected.
     */
    protected abstract void _addDataSourceToDataFetch(Context ctx, String dataRangeID, String dataSourceID) throws BOSException, EASBizException;


    public ArrayList getAccountByDataSource(Context ctx, Map param) throws BOSException, EASBizException
    {
        try {
            // The whole param map is passed as one hook argument, so hooks see the same Map the
            // implementation receives.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8c8be0d3-6241-5609-a9bc-c4661af1a106"), new Object[]{ctx, param});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ArrayList retValue = _getAccountByDataSource(ctx, param);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Cast to ArrayList, not List, so a value put in the context by a hook must also be an
            // ArrayList or the cast fails.
            return (ArrayList)svcCtx.getMethodReturnValue();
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
     * Subclass contract: derive an ArrayList from the entries of param; the map's keys are not
     * fixed by this class.
     */
    protected abstract ArrayList _getAccountByDataSource(Context ctx, Map param) throws BOSException, EASBizException;


    public void copyDataSourceAndTakeDataCondition(Context ctx, String targetDataRangeID, String sourceDataRangeID) throws BOSException, EASBizException
    {
        try {
            // Argument order is target first, source second in both the hook array and the hook
            // call, so swapping them would copy in the wrong direction.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("76f00384-4d77-5126-a640-a488cee786eb"), new Object[]{ctx, targetDataRangeID, sourceDataRangeID});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _copyDataSourceAndTakeDataCondition(ctx, targetDataRangeID, sourceDataRangeID);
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
     * Subclass contract for copying from sourceDataRangeID into targetDataRangeID; void, so
     * nothing passes through the context.
     */
    protected abstract void _copyDataSourceAndTakeDataCondition(Context ctx, String targetDataRangeID, String sourceDataRangeID) throws BOSException, EASBizException;


    public DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException
    {
        // Goes through getDataFetchCollection so hooks and the break check still apply, then
        // returns the result of cast to DataBaseCollection.
        return (DataBaseCollection)getDataFetchCollection(ctx).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (DataBaseCollection)getDataFetchCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (DataBaseCollection)getDataFetchCollection(ctx, oql).cast(DataBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        // Same hooked query as the DataBase getters, returned through cast to
        // ObjectBaseCollection.
        return (ObjectBaseCollection)getDataFetchCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getDataFetchCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getDataFetchCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        // Same hooked query again, returned through cast to CoreBaseCollection.
        return (CoreBaseCollection)getDataFetchCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getDataFetchCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getDataFetchCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
