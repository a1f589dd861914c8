/*
 * Serves reads and writes of TMWEBParamInfo records by wrapping the operations inherited from
 * DataBaseControllerBean. Each public read follows the same steps. It builds a ServiceContext from
 * its own MetaDataPK and its arguments, then runs the before hook. Unless the context reports a
 * break, it calls the matching protected underscore method and stores that result in the context.
 * It then runs the after hook and returns the value the context holds. The underscore methods only
 * pass through to the base class. Writes skip the wrapper and go straight to the base class, and
 * the widened collection getters reuse the typed ones.
 */
package com.dornemex.eas.tm.td.cloud.common.app;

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
import com.dornemex.eas.framework.app.DataBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.common.TMWEBParamCollection;
import com.dornemex.eas.tm.td.cloud.common.TMWEBParamInfo;

public abstract class AbstractTMWEBParamControllerBean extends DataBaseControllerBean implements TMWEBParamController
{
    /**
     * The protected no-argument constructor can only be reached from subclasses and this package,
     * and the class is abstract, so a concrete subclass always provides the instance.
     */
    protected AbstractTMWEBParamControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // Each call builds a new BOSObjectType from the same fixed string rather than returning a
        // shared instance.
        return new BOSObjectType("CE9F246C");
    }

    /**
     * Loads one record by primary key through the hook wrapper. The context's final value is cast
     * to TMWEBParamInfo, so it must be that type or null, or the cast throws ClassCastException.
     */
    public TMWEBParamInfo getTMWEBParamInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The argument array repeats the parameters in declaration order next to this method's
            // own MetaDataPK, so keep both in step with the signature if it changes.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("afa73366-07e5-5b23-bc7a-2d32a74b8f5b"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // When the before hook signals a break, _getValue is skipped and nothing is stored.
            // The value returned below is then whatever the context already held.
            if (!svcCtx.invokeBreak()) {
                TMWEBParamInfo retValue = (TMWEBParamInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            // The after hook runs after a normal load and after a break, but not when an exception
            // leaves the block above.
            invokeServiceAfter(svcCtx);
            return (TMWEBParamInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // The finally block runs on success and on every exception, including unchecked ones,
            // so cleanUpServiceState is reached on every exit path.
            super.cleanUpServiceState();
        }
    }
    /**
     * Passes straight through to the base loader. The public wrapper calls this method, so a
     * subclass can override it to change how a record is loaded and keep the hook handling as it
     * is.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Same steps as the pk-only lookup. The selector is added to the argument array and passed
     * unchanged to the three-argument _getValue.
     */
    public TMWEBParamInfo getTMWEBParamInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b3e7e3c1-8dca-5f6c-bd04-6d37e4f5578c"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TMWEBParamInfo retValue = (TMWEBParamInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TMWEBParamInfo)svcCtx.getMethodReturnValue();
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
     * Looks up by a string id instead of an IObjectPK. The string goes unchanged into both the
     * argument array and _getValue(ctx, id).
     */
    public TMWEBParamInfo getTMWEBParamInfo(Context ctx, String id) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d6cdeeac-3f88-53cb-9f0b-12069397c39a"), new Object[]{ctx, id});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TMWEBParamInfo retValue = (TMWEBParamInfo)_getValue(ctx, id);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TMWEBParamInfo)svcCtx.getMethodReturnValue();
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
    protected IObjectValue _getValue(Context ctx, String id) throws BOSException, EASBizException
    {
        return super._getValue(ctx, id);
    }


    /**
     * The write methods call the base class directly with no ServiceContext. No before or after
     * hook and no cleanUpServiceState call happen at this level.
     */
    public IObjectPK addnew(Context ctx, TMWEBParamInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, TMWEBParamInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, TMWEBParamInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, TMWEBParamInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Declares only BOSException, unlike the other writes, so an override in a subclass cannot
     * throw EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, TMWEBParamInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    /**
     * The collection getters use the same wrapper but catch only BOSException, the only checked
     * exception they declare. The raw IObjectCollection is cast to TMWEBParamCollection.
     */
    public TMWEBParamCollection getTMWEBParamCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e185445c-cac5-5b82-880e-cc48bea02377"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The ServiceContext itself is passed down to _getCollection, unlike the
                // single-record loads, so the collection loader gets the same context the hooks
                // ran against.
                TMWEBParamCollection retValue = (TMWEBParamCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TMWEBParamCollection)svcCtx.getMethodReturnValue();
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


    public TMWEBParamCollection getTMWEBParamCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            // Here the view is the second argument, and it is passed unchanged both to the hooks'
            // argument array and to _getCollection.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8b06c794-3713-5243-89c1-50c15509f33a"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TMWEBParamCollection retValue = (TMWEBParamCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TMWEBParamCollection)svcCtx.getMethodReturnValue();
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


    public TMWEBParamCollection getTMWEBParamCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d1700a3f-ad2f-57cc-855f-1729184eb1fa"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TMWEBParamCollection retValue = (TMWEBParamCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TMWEBParamCollection)svcCtx.getMethodReturnValue();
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
     * Each widened getter runs the full typed getter, hooks included, and then casts the
     * collection to the wider type. Every call to getDataBaseCollection, getObjectBaseCollection
     * or getCoreBaseCollection therefore triggers the getTMWEBParamCollection hooks once.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException
    {
        return (DataBaseCollection)getTMWEBParamCollection(ctx).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (DataBaseCollection)getTMWEBParamCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (DataBaseCollection)getTMWEBParamCollection(ctx, oql).cast(DataBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getTMWEBParamCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getTMWEBParamCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getTMWEBParamCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getTMWEBParamCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getTMWEBParamCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getTMWEBParamCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
