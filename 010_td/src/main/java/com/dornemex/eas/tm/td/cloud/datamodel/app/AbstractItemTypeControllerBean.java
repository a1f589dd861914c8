/*
 * Server-side reads of ItemType records plus the checkNumber operation, all behind the
 * service-context protocol. Each call builds a ServiceContext from a fixed MetaDataPK and its
 * arguments and runs the before hooks. Unless a hook breaks, it does the work and stores the
 * result, then runs the after hooks and returns the stored value, cleaning up in finally. Reads
 * delegate to DataBaseControllerBean through overridable _getValue and _getCollection methods.
 * checkNumber delegates to the abstract _checkNumber, which a concrete subclass must supply. The
 * DataBase, ObjectBase and CoreBase collection getters all reuse getItemTypeCollection, so hooks
 * fire for them as well.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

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
import com.dornemex.eas.tm.td.cloud.datamodel.ItemTypeCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemTypeInfo;

public abstract class AbstractItemTypeControllerBean extends DataBaseControllerBean implements ItemTypeController
{
    protected AbstractItemTypeControllerBean()
    {
    }

    /**
     * Type code passed to the framework for this entity; every call returns a new BOSObjectType
     * built from the same constant string.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("E55FA021");
    }

    public ItemTypeInfo getItemTypeInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        // The value returned is read from the context after invokeServiceAfter, so it reflects any
        // change the after hooks made. If a before hook breaks, it is whatever the context held
        // instead.
        try {
            // The argument array carries ctx and pk in parameter order alongside this overload's
            // own MetaDataPK.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("212d1e70-001b-579c-946c-b17bcfa48d39"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The cast throws ClassCastException if an overriding _getValue returns something
                // other than an ItemTypeInfo.
                ItemTypeInfo retValue = (ItemTypeInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ItemTypeInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Reads rethrow without calling setRollbackOnly, unlike checkNumber below.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // The finally block releases the service state whether the call returned, broke or
            // threw.
            super.cleanUpServiceState();
        }
    }
    /**
     * Override point for the pk read; here it is a plain delegation to the base.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * The selector travels in the argument array and is forwarded to _getValue with the pk.
     */
    public ItemTypeInfo getItemTypeInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0c25ae3e-f6ca-55ae-8581-72daa9a28db6"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ItemTypeInfo retValue = (ItemTypeInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ItemTypeInfo)svcCtx.getMethodReturnValue();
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


    /**
     * Locates one ItemType by OQL string; behaviour on no match or several matches is left to the
     * base _getValue.
     */
    public ItemTypeInfo getItemTypeInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7b4f9253-2324-56ec-906c-738d4d836808"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ItemTypeInfo retValue = (ItemTypeInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ItemTypeInfo)svcCtx.getMethodReturnValue();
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
     * Collection reads declare only BOSException, so a single catch suffices.
     */
    public ItemTypeCollection getItemTypeCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("67ba8d98-eed0-507b-b017-35ba7b334021"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // svcCtx is passed into _getCollection, so an override can see the current call's
                // context.
                ItemTypeCollection retValue = (ItemTypeCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ItemTypeCollection)svcCtx.getMethodReturnValue();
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


    /**
     * The view evi is forwarded to _getCollection as given.
     */
    public ItemTypeCollection getItemTypeCollection(Context ctx, EntityViewInfo evi) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("70457ec6-e3eb-56e4-86f6-47166cfc3b75"), new Object[]{ctx, evi});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ItemTypeCollection retValue = (ItemTypeCollection)_getCollection(ctx, svcCtx, evi);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ItemTypeCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo evi) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, evi);
    }


    public ItemTypeCollection getItemTypeCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("942a0972-17cc-5bce-9045-87ac9c254dde"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ItemTypeCollection retValue = (ItemTypeCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ItemTypeCollection)svcCtx.getMethodReturnValue();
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
     * Runs _checkNumber inside the same hook protocol. The boolean is boxed into the context and
     * unboxed on return, so a breaking hook must leave a Boolean there: null would throw
     * NullPointerException and another type ClassCastException.
     */
    public boolean checkNumber(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("1bc700d6-c237-5f13-a328-a62d588e7e6e"), new Object[]{ctx, model});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                boolean retValue = _checkNumber(ctx, model);
                // The boolean is autoboxed to Boolean, because the context stores return values as
                // objects.
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return ((Boolean)svcCtx.getMethodReturnValue()).booleanValue();
        }
        catch (BOSException ex) {
            // A failure here calls setRollbackOnly before rethrowing; the read methods do not.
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
     * A concrete subclass must supply the actual check. Its result becomes checkNumber's return
     * value unless a hook breaks.
     */
    protected abstract boolean _checkNumber(Context ctx, IObjectValue model) throws BOSException, EASBizException;


    /**
     * The DataBase, ObjectBase and CoreBase getters below all call the matching
     * getItemTypeCollection overload, then re-type the result with cast. Changing a typed getter
     * changes them too.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException
    {
        return (DataBaseCollection)getItemTypeCollection(ctx).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (DataBaseCollection)getItemTypeCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (DataBaseCollection)getItemTypeCollection(ctx, oql).cast(DataBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getItemTypeCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getItemTypeCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getItemTypeCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getItemTypeCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getItemTypeCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getItemTypeCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
