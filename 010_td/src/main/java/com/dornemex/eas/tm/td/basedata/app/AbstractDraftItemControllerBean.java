/*
 * Serves DraftItem records, a tree-structured entity, on the server. Reads, collection loads and
 * six custom operations each run inside a service context keyed by a fixed metadata id: before
 * hooks, the underscore implementation unless the context breaks, after hooks, then the value
 * stored in the context. The custom operations cover deleting other data, activation, removal by
 * map or by OQL, and copying data-source conditions between ids. These are abstract and are the
 * only calls that mark the transaction rollback-only on failure. Plain creates and updates go
 * straight to TreeBaseControllerBean, and the getXxxBaseCollection methods recast the typed
 * collection loaders for each base level of the hierarchy.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.service.IServiceContext;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.DataBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.TreeBaseCollection;
import com.dornemex.eas.framework.app.TreeBaseControllerBean;
import com.dornemex.eas.tm.td.basedata.DraftItemCollection;
import com.dornemex.eas.tm.td.basedata.DraftItemInfo;
import java.util.ArrayList;
import java.util.Map;

/**
 * A concrete subclass must implement the six abstract underscore operations. The read hooks
 * _getValue and _getCollection may be overridden while the public wrappers keep their hook
 * sequence.
 */
public abstract class AbstractDraftItemControllerBean extends TreeBaseControllerBean implements DraftItemController
{
    protected AbstractDraftItemControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // Returns a new BOSObjectType each call, built from a fixed type string that binds this
        // controller to its entity type.
        return new BOSObjectType("3A5945C2");
    }

    public DraftItemInfo getDraftItemInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Arguments are packed in signature order under this overload's own metadata id, so
            // the context holds exactly what the caller passed.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("22d13214-ab6f-51e7-bc32-74fd7917bf14"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // A true invokeBreak skips the load. The caller then receives whatever return value
            // the context holds after the hooks, not a freshly loaded record.
            if (!svcCtx.invokeBreak()) {
                DraftItemInfo retValue = (DraftItemInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Reading the result from the context means anything that sets the method return value
            // before this point replaces the loaded record.
            return (DraftItemInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs whether the call returns or throws, so the per-call service state is always
            // cleared.
            super.cleanUpServiceState();
        }
    }
    /**
     * Only forwards to the tree base lookup. An override changes what getDraftItemInfo(ctx, pk)
     * returns without bypassing its hooks.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    public DraftItemInfo getDraftItemInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // The selector becomes the third context argument and is passed unchanged to
            // _getValue.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("34e5a3e8-42ff-5851-97c8-49e076a9776f"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DraftItemInfo retValue = (DraftItemInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DraftItemInfo)svcCtx.getMethodReturnValue();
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


    public DraftItemInfo getDraftItemInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            // Single-record lookup from an OQL string, forwarded unchanged to the base lookup.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f2598c61-62e9-50dd-8117-908a572ec577"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DraftItemInfo retValue = (DraftItemInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DraftItemInfo)svcCtx.getMethodReturnValue();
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
     * Writes bypass the service context: no hooks, no return-value handoff, and no rollback
     * marking in this class.
     */
    public IObjectPK addnew(Context ctx, DraftItemInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, DraftItemInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, DraftItemInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, DraftItemInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    public void updateBigObject(Context ctx, IObjectPK pk, DraftItemInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    public DraftItemCollection getDraftItemCollection(Context ctx) throws BOSException
    {
        try {
            // Collection loaders pass svcCtx into _getCollection and declare only BOSException,
            // hence the single catch block.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f8bbd3da-1fd2-5b96-88e9-b4f3dd738a6b"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DraftItemCollection retValue = (DraftItemCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DraftItemCollection)svcCtx.getMethodReturnValue();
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


    public DraftItemCollection getDraftItemCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            // The view is stored in the context and handed unchanged to the base loader.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5e028864-cd75-5833-8542-fef4ccac7bfe"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DraftItemCollection retValue = (DraftItemCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DraftItemCollection)svcCtx.getMethodReturnValue();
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


    public DraftItemCollection getDraftItemCollection(Context ctx, String oql) throws BOSException
    {
        try {
            // OQL variant of the collection loader. The string goes through the context to
            // _getCollection as is.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("bd85adbf-bbae-5a6d-8a23-d20e7d5ca930"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DraftItemCollection retValue = (DraftItemCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DraftItemCollection)svcCtx.getMethodReturnValue();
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


    public boolean deleteOtherData(Context ctx, String oql, String mainID, String orgID) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e14249f2-d4f1-515f-97fb-750e12e039c2"), new Object[]{ctx, oql, mainID, orgID});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The primitive result is autoboxed into the context.
                boolean retValue = _deleteOtherData(ctx, oql, mainID, orgID);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The stored value is cast to Boolean and unboxed. The context must therefore hold a
            // Boolean by this point, since a null or another type would fail here rather than
            // return false.
            return ((Boolean)svcCtx.getMethodReturnValue()).booleanValue();
        }
        catch (BOSException ex) {
            // Marks the transaction rollback-only before rethrowing, so work done by the
            // implementation before the failure is not committed.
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
     * Subclass implementation. Its boolean result is the only value this operation passes back,
     * through the context.
     */
    protected abstract boolean _deleteOtherData(Context ctx, String oql, String mainID, String orgID) throws BOSException, EASBizException;


    public void active(Context ctx, String oql, String mainID) throws BOSException, EASBizException
    {
        try {
            // Void operation: nothing is stored as a return value, so the caller sees only the
            // side effects of _active and the hooks.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("2fb97ff1-da01-5107-862d-6415e66fe466"), new Object[]{ctx, oql, mainID});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _active(ctx, oql, mainID);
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
    protected abstract void _active(Context ctx, String oql, String mainID) throws BOSException, EASBizException;


    public void inActive(Context ctx, String oql, String mainID) throws BOSException, EASBizException
    {
        try {
            // Mirrors active with its own metadata id and _inActive as the implementation. The
            // same rollback marking applies to either exception type.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("155610f9-e786-5809-981e-71cc7bb79163"), new Object[]{ctx, oql, mainID});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _inActive(ctx, oql, mainID);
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
    protected abstract void _inActive(Context ctx, String oql, String mainID) throws BOSException, EASBizException;


    public ArrayList remove(Context ctx, Map querySet) throws BOSException, EASBizException
    {
        try {
            // Map-based removal: the map goes into the context and to _remove, and the ArrayList
            // the implementation returns is handed back through the context.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("fa042c40-b66f-5cff-ab87-50bbbd80623f"), new Object[]{ctx, querySet});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ArrayList retValue = _remove(ctx, querySet);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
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
     * Whatever list the subclass returns, null included, is what the caller receives unless the
     * context value is replaced first.
     */
    protected abstract ArrayList _remove(Context ctx, Map querySet) throws BOSException, EASBizException;


    public void remove(Context ctx, String oql, String mainID) throws BOSException, EASBizException
    {
        try {
            // Overload of remove keyed by an OQL string and mainID. It has its own metadata id, so
            // hooks for the two remove forms are looked up separately.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("3e38b63b-4194-5afa-a8d4-651a8b982947"), new Object[]{ctx, oql, mainID});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _remove(ctx, oql, mainID);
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
    protected abstract void _remove(Context ctx, String oql, String mainID) throws BOSException, EASBizException;


    public void copyDataSourceAndTakeDataCondition(Context ctx, String curossId, String targerId, String targetDimensionid, String fid) throws BOSException, EASBizException
    {
        try {
            // The four id strings are stored in the context in signature order and passed
            // unchanged to the abstract implementation. There is no return value.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e174194e-2d93-59d8-b2a0-e594c2edd5f8"), new Object[]{ctx, curossId, targerId, targetDimensionid, fid});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _copyDataSourceAndTakeDataCondition(ctx, curossId, targerId, targetDimensionid, fid);
            }
            invokeServiceAfter(svcCtx);
        }
        catch (BOSException ex) {
            // A failure in the copy marks the transaction rollback-only before rethrowing, so any
            // partly copied data is not committed.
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
    protected abstract void _copyDataSourceAndTakeDataCondition(Context ctx, String curossId, String targerId, String targetDimensionid, String fid) throws BOSException, EASBizException;


    /**
     * Each base-level getter calls the matching getDraftItemCollection overload, so hooks run,
     * then recasts the result to the type that level's interface expects.
     */
    public TreeBaseCollection getTreeBaseCollection(Context ctx) throws BOSException
    {
        return (TreeBaseCollection)getDraftItemCollection(ctx).cast(TreeBaseCollection.class);
    }

    public TreeBaseCollection getTreeBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (TreeBaseCollection)getDraftItemCollection(ctx, view).cast(TreeBaseCollection.class);
    }

    public TreeBaseCollection getTreeBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (TreeBaseCollection)getDraftItemCollection(ctx, oql).cast(TreeBaseCollection.class);
    }

    /**
     * DataBaseCollection view of the same DraftItem records, loaded through the hooked collection
     * path.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException
    {
        return (DataBaseCollection)getDraftItemCollection(ctx).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (DataBaseCollection)getDraftItemCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (DataBaseCollection)getDraftItemCollection(ctx, oql).cast(DataBaseCollection.class);
    }

    /**
     * ObjectBaseCollection view of the same records. A separate load runs for every call; nothing
     * is cached between these getters.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getDraftItemCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getDraftItemCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getDraftItemCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * CoreBaseCollection view, the most general level, built the same way from
     * getDraftItemCollection.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getDraftItemCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getDraftItemCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getDraftItemCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
