/*
 * Serves reads of DetailItemDataEntryInfo records on the server. Single records are read by
 * primary key, by key plus selector, or by query string, and collections with no filter, with an
 * EntityViewInfo, or with a query string. Every public reader runs the same steps: it builds a
 * ServiceContext from its own fixed MetaDataPK and its arguments, runs the before-hooks, calls a
 * protected _getValue or _getCollection hook unless a break was requested, runs the after-hooks,
 * and returns the value stored in the context. The per-call service state is cleared in a finally
 * block however the call ends.
 */
package com.dornemex.eas.tm.td.structure.app;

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
import com.dornemex.eas.framework.app.CoreBaseControllerBean;
import com.dornemex.eas.tm.td.structure.DetailItemDataEntryCollection;
import com.dornemex.eas.tm.td.structure.DetailItemDataEntryInfo;

/**
 * Abstract, so a subclass supplies the behaviour by overriding the protected hooks, while the
 * public readers keep the same steps around them.
 */
public abstract class AbstractDetailItemDataEntryControllerBean extends CoreBaseControllerBean implements DetailItemDataEntryController
{
    protected AbstractDetailItemDataEntryControllerBean()
    {
    }

    /**
     * Builds a new BOSObjectType from a fixed key on every call, naming the entity type this
     * controller works on.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("9DA4F0CE");
    }

    /**
     * Each overload passes a different MetaDataPK, so every reader's context carries its own key;
     * the arguments are packed in parameter order, ctx then pk.
     */
    public DetailItemDataEntryInfo getDetailItemDataEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0e6573c9-57cf-5a32-b3df-d8e490d685e3"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // If a before-hook set the break flag, the read is skipped and the caller gets
            // whatever return value the context already holds.
            if (!svcCtx.invokeBreak()) {
                DetailItemDataEntryInfo retValue = (DetailItemDataEntryInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The result comes from the context, not from retValue, so a value replaced by an
            // after-hook is what the caller sees; a stored value of another type makes this cast
            // throw ClassCastException.
            return (DetailItemDataEntryInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Both checked exceptions pass through unchanged; the catches add no handling, and the
            // finally block still runs first.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on a normal return, after a break, and when an exception escapes.
            super.cleanUpServiceState();
        }
    }
    /**
     * The default key lookup delegates to CoreBaseControllerBean; overriding it changes how one
     * record is loaded while the hooks and cleanup around it stay in place.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Same steps as the key lookup, with the selector handed on to _getValue unchanged.
     */
    public DetailItemDataEntryInfo getDetailItemDataEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("980cb2ed-71b5-5925-af53-e401a3c828e5"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DetailItemDataEntryInfo retValue = (DetailItemDataEntryInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DetailItemDataEntryInfo)svcCtx.getMethodReturnValue();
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
     * Lookup by query string; oql goes into the context arguments and to _getValue exactly as
     * received.
     */
    public DetailItemDataEntryInfo getDetailItemDataEntryInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("14a42cfc-3e27-5871-9b0d-37cf2ac26926"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DetailItemDataEntryInfo retValue = (DetailItemDataEntryInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DetailItemDataEntryInfo)svcCtx.getMethodReturnValue();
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
     * Collection readers declare only BOSException, so they have a single rethrowing catch; this
     * overload loads without any filter argument.
     */
    public DetailItemDataEntryCollection getDetailItemDataEntryCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6ac0f4c3-6120-5a0c-b3c1-8ce1b5b4ee3f"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Unlike the single-record hooks, the collection hooks also receive the service
                // context itself.
                DetailItemDataEntryCollection retValue = (DetailItemDataEntryCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DetailItemDataEntryCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Default unfiltered load from the base class; override it to change what the no-argument
     * reader returns.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }


    /**
     * Filters through the given EntityViewInfo, which is passed to both the context and the hook.
     */
    public DetailItemDataEntryCollection getDetailItemDataEntryCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f1ec1bce-0d06-5fb6-9352-396ff15f34e3"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DetailItemDataEntryCollection retValue = (DetailItemDataEntryCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DetailItemDataEntryCollection)svcCtx.getMethodReturnValue();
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


    /**
     * Same as the view overload, but the filter is a query string.
     */
    public DetailItemDataEntryCollection getDetailItemDataEntryCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b11be441-6f6e-598d-836a-f6fcda4df108"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DetailItemDataEntryCollection retValue = (DetailItemDataEntryCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DetailItemDataEntryCollection)svcCtx.getMethodReturnValue();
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
     * These CoreBaseCollection overloads go through the typed readers, so the hooks and cleanup
     * run for them too; cast then converts the typed collection to the base collection type.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getDetailItemDataEntryCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getDetailItemDataEntryCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getDetailItemDataEntryCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
