/*
 * Server-side base logic for the ItemDimension entity, built on CoreBillBaseControllerBean. Every
 * public read method, plus checkNumber, cancel and cancelCancel, wraps a protected underscore
 * method in the same sequence: createServiceContext with a fixed MetaDataPK and the argument
 * array, then invokeServiceBefore, then the underscore method unless invokeBreak() is true, then
 * invokeServiceAfter, then the result read back from the service context. The typed addnew and
 * update methods skip that sequence and delegate straight to the superclass. The base-collection
 * getters reuse the typed collection getters, so they pass through the same hooks. Concrete
 * subclasses must implement _checkNumber, _cancel and _cancelCancel.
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
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.service.IServiceContext;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.CoreBillBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemDimensionCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemDimensionInfo;
import java.util.ArrayList;
import java.util.Set;

/**
 * Abstract with a protected constructor, so only a subclass that supplies the three abstract
 * operations can be instantiated.
 */
public abstract class AbstractItemDimensionControllerBean extends CoreBillBaseControllerBean implements ItemDimensionController
{
    protected AbstractItemDimensionControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // A new BOSObjectType is built from the same fixed string on every call, so callers get
        // equal but distinct instances.
        return new BOSObjectType("6F256730");
    }

    public ItemDimensionInfo getItemDimensionInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The argument array holds the parameters in declaration order, ctx then pk; each
            // public method in this class passes its own distinct MetaDataPK here.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("1e0216ba-71d3-5212-a78d-d2e464be5c5e"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // If the before step sets a break, _getValue is skipped and nothing is stored on
            // svcCtx at this point, so the method returns whatever svcCtx already holds.
            if (!svcCtx.invokeBreak()) {
                ItemDimensionInfo retValue = (ItemDimensionInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The result comes from svcCtx, not from retValue, so a value stored on svcCtx after
            // the lookup replaces the loaded record in what the caller receives.
            return (ItemDimensionInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Both catch blocks rethrow unchanged and call no rollback here, unlike checkNumber
            // and cancel. The finally block still runs.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Reached on success, on break and on exception alike, so the service state opened by
            // createServiceContext is always handed to cleanUpServiceState.
            super.cleanUpServiceState();
        }
    }
    /**
     * A plain pass-through to the superclass lookup. A subclass can override it to change how one
     * record is loaded while getItemDimensionInfo keeps the hook sequence around it.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    public ItemDimensionInfo getItemDimensionInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // Same sequence as the pk-only lookup, with the selector added as the third argument
            // and passed unchanged to _getValue.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("dd61f7e7-31fc-5d8b-9e4d-ecd524ac6737"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ItemDimensionInfo retValue = (ItemDimensionInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ItemDimensionInfo)svcCtx.getMethodReturnValue();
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


    public ItemDimensionInfo getItemDimensionInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            // This variant takes an OQL string instead of a primary key. The string is passed as
            // is to both the argument array and _getValue.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("109df60f-1919-5b9a-ad71-a69d993ee034"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ItemDimensionInfo retValue = (ItemDimensionInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ItemDimensionInfo)svcCtx.getMethodReturnValue();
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
     * The typed create and update methods do not build a service context, so no before or after
     * step and no cleanUpServiceState runs in this class for them. They only narrow the parameter
     * type to ItemDimensionInfo.
     */
    public IObjectPK addnew(Context ctx, ItemDimensionInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, ItemDimensionInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, ItemDimensionInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, ItemDimensionInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Unlike the other writers, updateBigObject declares only BOSException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, ItemDimensionInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    public ItemDimensionCollection getItemDimensionCollection(Context ctx) throws BOSException
    {
        try {
            // Collection reads declare only BOSException, so there is one catch block. Unlike
            // _getValue, _getCollection also receives svcCtx itself.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("19dbc0a7-1f29-5b88-b335-e985e8dd692f"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ItemDimensionCollection retValue = (ItemDimensionCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ItemDimensionCollection)svcCtx.getMethodReturnValue();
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


    public ItemDimensionCollection getItemDimensionCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("cd965df2-35ab-57f0-83d1-15ee38dbd210"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The view is forwarded unchanged. Any filtering, selection or sorting it carries
                // is applied by the superclass _getCollection, not here.
                ItemDimensionCollection retValue = (ItemDimensionCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ItemDimensionCollection)svcCtx.getMethodReturnValue();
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


    public ItemDimensionCollection getItemDimensionCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f8685e0a-9bfd-58af-bf7d-434f7911c4a9"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The OQL string goes straight to _getCollection with svcCtx.
                ItemDimensionCollection retValue = (ItemDimensionCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ItemDimensionCollection)svcCtx.getMethodReturnValue();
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


    public boolean checkNumber(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        try {
            // Same service sequence, but failures here are handled differently in the catch blocks
            // below.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a22a1dcb-4aa7-54f5-8bf5-25e4bbbf0d56"), new Object[]{ctx, model});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The primitive boolean is stored on svcCtx and later read back as a Boolean and
                // unboxed on return.
                boolean retValue = _checkNumber(ctx, model);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return ((Boolean)svcCtx.getMethodReturnValue()).booleanValue();
        }
        catch (BOSException ex) {
            // On either exception type, setRollbackOnly is called before rethrowing, so a failed
            // check flags rollback where the read methods do not.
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
     * Subclass hook that decides the check. Its result becomes checkNumber's return value unless
     * svcCtx's return value is changed afterwards.
     */
    protected abstract boolean _checkNumber(Context ctx, IObjectValue model) throws BOSException, EASBizException;


    public ArrayList cancel(Context ctx, Set idSet) throws BOSException, EASBizException
    {
        try {
            // idSet and the returned ArrayList are raw types, so their element types are fixed
            // only by the _cancel implementation.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f62a0d82-7c4d-5444-930b-99e8a43ac741"), new Object[]{ctx, idSet});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ArrayList retValue = _cancel(ctx, idSet);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ArrayList)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // As in checkNumber, a failure flags rollback via setRollbackOnly before the exception
            // propagates.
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
     * Subclass hook for cancel. It receives the same idSet the caller passed, and the list it
     * returns is what cancel returns after the after step.
     */
    protected abstract ArrayList _cancel(Context ctx, Set idSet) throws BOSException, EASBizException;


    public ArrayList cancelCancel(Context ctx, Set idSet) throws BOSException, EASBizException
    {
        try {
            // Mirrors cancel with its own MetaDataPK and its own hook, and uses the same rollback
            // handling on failure.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ae7efe71-3a59-5a02-9285-8a94cf86e59b"), new Object[]{ctx, idSet});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ArrayList retValue = _cancelCancel(ctx, idSet);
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
     * Subclass hook for cancelCancel. It must be implemented separately from _cancel, because
     * nothing here links the two.
     */
    protected abstract ArrayList _cancelCancel(Context ctx, Set idSet) throws BOSException, EASBizException;


    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx) throws BOSException
    {
        // Uses getItemDimensionCollection, so this read runs the full hook sequence under that
        // method's MetaDataPK, and cast() then exposes the result as the wider type. For example,
        // getCoreBillBaseCollection(ctx, view) runs the view sequence, calls _getCollection(ctx,
        // svcCtx, view) and casts what it gets back.
        return (CoreBillBaseCollection)getItemDimensionCollection(ctx).cast(CoreBillBaseCollection.class);
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillBaseCollection)getItemDimensionCollection(ctx, view).cast(CoreBillBaseCollection.class);
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillBaseCollection)getItemDimensionCollection(ctx, oql).cast(CoreBillBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        // Same routing as the CoreBillBaseCollection getters; only the target type of cast()
        // differs.
        return (ObjectBaseCollection)getItemDimensionCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getItemDimensionCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getItemDimensionCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        // Also routed through the typed getters, so overriding _getCollection changes the results
        // of all nine base-collection getters.
        return (CoreBaseCollection)getItemDimensionCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getItemDimensionCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getItemDimensionCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
