/*
 * Server-side base controller for business analysis theme report records. Each public getter wraps
 * a protected _getValue or _getCollection hook in the framework's service pipeline: it builds a
 * ServiceContext from a fixed metadata key plus the call's arguments, runs the
 * before-interceptors, calls the hook unless one of them set the break flag, runs the
 * after-interceptors, then returns whatever the context holds. The default hooks only defer to
 * ObjectBaseControllerBean. The ObjectBase and CoreBase collection getters reuse the typed
 * getters, so they pass through the same pipeline.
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
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.ObjectBaseControllerBean;
import com.dornemex.eas.sem.mp.BussAnalysisThemeReportCollection;
import com.dornemex.eas.sem.mp.BussAnalysisThemeReportInfo;

/**
 * Abstract, so a concrete subclass is what gets deployed. It overrides the protected hooks to
 * change how records are loaded and keeps the interceptor wrapping of the public methods.
 */
public abstract class AbstractBussAnalysisThemeReportControllerBean extends ObjectBaseControllerBean implements BussAnalysisThemeReportController
{
    protected AbstractBussAnalysisThemeReportControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // Gives the framework the entity type this controller serves. A new object is built on
        // every call.
        return new BOSObjectType("A5DF622E");
    }

    public BussAnalysisThemeReportInfo getBussAnalysisThemeReportInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
        throws BOSException, EASBizException
    {
        try {
					// Each overload has its own metadata key, so interceptors are bound to one
					// signature. The argument array keeps the caller's order, so an interceptor
					// reads ctx, pk and selector at the same positions.
					ServiceContext svcCtx = createServiceContext(new MetaDataPK("d82478ec-0113-1000-e000-0003c0a812e5"), new Object[]{ctx, pk, selector});
					invokeServiceBefore(svcCtx);
					// When a before-interceptor breaks the call, the hook is skipped. The result
					// is then whatever that interceptor stored as the return value, which may be
					// null.
					if (!svcCtx.invokeBreak()) {
						BussAnalysisThemeReportInfo retValue = (BussAnalysisThemeReportInfo)_getValue(ctx, pk, selector);
						svcCtx.setMethodReturnValue(retValue);
					}
					// After-interceptors run whether or not the hook ran and may replace the
					// stored value. This is why the result is read back from the context rather
					// than taken from retValue.
					invokeServiceAfter(svcCtx);
					// If an interceptor stored an object of another type, this cast throws
					// ClassCastException.
					BussAnalysisThemeReportInfo result = (BussAnalysisThemeReportInfo)svcCtx.getMethodReturnValue();
					return result;
        }
        catch (BOSException ex) {
            // Both checked exception types pass through unchanged. The finally block below is what
            // runs on every path.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs after a normal return and after any exception, checked or not, so service state
            // is cleaned up whichever way the call ends.
            super.cleanUpServiceState();
        }
    }

    /**
     * Default hook for the pk-plus-selector lookup, delegating to the base class. An override here
     * changes the loading without touching the interceptor steps above.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }

    /**
     * Same pipeline as the selector variant, under its own metadata key and with a two-element
     * argument array.
     */
    public BussAnalysisThemeReportInfo getBussAnalysisThemeReportInfo(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException
    {
        try {
					ServiceContext svcCtx = createServiceContext(new MetaDataPK("d82478ec-0113-1000-e000-0004c0a812e5"), new Object[]{ctx, pk});
					invokeServiceBefore(svcCtx);
					if (!svcCtx.invokeBreak()) {
						BussAnalysisThemeReportInfo retValue = (BussAnalysisThemeReportInfo)_getValue(ctx, pk);
						svcCtx.setMethodReturnValue(retValue);
					}
					invokeServiceAfter(svcCtx);
					BussAnalysisThemeReportInfo result = (BussAnalysisThemeReportInfo)svcCtx.getMethodReturnValue();
					return result;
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

    protected IObjectValue _getValue(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }

    /**
     * Looks up a single record from an OQL string. The string is passed untouched to both the
     * interceptors and the hook.
     */
    public BussAnalysisThemeReportInfo getBussAnalysisThemeReportInfo(Context ctx, String oql)
        throws BOSException, EASBizException
    {
        try {
					ServiceContext svcCtx = createServiceContext(new MetaDataPK("d82478ec-0113-1000-e000-0005c0a812e5"), new Object[]{ctx, oql});
					invokeServiceBefore(svcCtx);
					if (!svcCtx.invokeBreak()) {
						BussAnalysisThemeReportInfo retValue = (BussAnalysisThemeReportInfo)_getValue(ctx, oql);
						svcCtx.setMethodReturnValue(retValue);
					}
					invokeServiceAfter(svcCtx);
					BussAnalysisThemeReportInfo result = (BussAnalysisThemeReportInfo)svcCtx.getMethodReturnValue();
					return result;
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

    protected IObjectValue _getValue(Context ctx, String oql)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }

    /**
     * Unlike the single-record getters, the collection getters declare only BOSException. They
     * also hand svcCtx to the hook, so an override can read the current call's context.
     */
    public BussAnalysisThemeReportCollection getBussAnalysisThemeReportCollection(Context ctx)
        throws BOSException
    {
        try {
					ServiceContext svcCtx = createServiceContext(new MetaDataPK("d82478ec-0113-1000-e000-0006c0a812e5"), new Object[]{ctx});
					invokeServiceBefore(svcCtx);
					if (!svcCtx.invokeBreak()) {
						// The cast assumes the hook returns this entity's collection type. An
						// override returning another IObjectCollection fails here.
						BussAnalysisThemeReportCollection retValue = (BussAnalysisThemeReportCollection)_getCollection(ctx, svcCtx);
						svcCtx.setMethodReturnValue(retValue);
					}
					invokeServiceAfter(svcCtx);
					BussAnalysisThemeReportCollection result = (BussAnalysisThemeReportCollection)svcCtx.getMethodReturnValue();
					return result;
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx)
        throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }

    /**
     * Filtered form: the view travels in the argument array and is also passed directly to the
     * hook.
     */
    public BussAnalysisThemeReportCollection getBussAnalysisThemeReportCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        try {
					ServiceContext svcCtx = createServiceContext(new MetaDataPK("d82478ec-0113-1000-e000-0007c0a812e5"), new Object[]{ctx, view});
					invokeServiceBefore(svcCtx);
					if (!svcCtx.invokeBreak()) {
						BussAnalysisThemeReportCollection retValue = (BussAnalysisThemeReportCollection)_getCollection(ctx, svcCtx, view);
						svcCtx.setMethodReturnValue(retValue);
					}
					invokeServiceAfter(svcCtx);
					BussAnalysisThemeReportCollection result = (BussAnalysisThemeReportCollection)svcCtx.getMethodReturnValue();
					return result;
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view)
        throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }

    /**
     * OQL form of the collection lookup, with its own metadata key.
     */
    public BussAnalysisThemeReportCollection getBussAnalysisThemeReportCollection(Context ctx, String oql)
        throws BOSException
    {
        try {
					ServiceContext svcCtx = createServiceContext(new MetaDataPK("d82478ec-0113-1000-e000-0008c0a812e5"), new Object[]{ctx, oql});
					invokeServiceBefore(svcCtx);
					if (!svcCtx.invokeBreak()) {
						BussAnalysisThemeReportCollection retValue = (BussAnalysisThemeReportCollection)_getCollection(ctx, svcCtx, oql);
						svcCtx.setMethodReturnValue(retValue);
					}
					invokeServiceAfter(svcCtx);
					BussAnalysisThemeReportCollection result = (BussAnalysisThemeReportCollection)svcCtx.getMethodReturnValue();
					return result;
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql)
        throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }

    /**
     * Adapts the typed result to the ObjectBaseCollection interface by way of cast. The
     * interceptors run under the typed getter's metadata key, not under a key of their own.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx)
        throws BOSException
    {
        return (ObjectBaseCollection)getBussAnalysisThemeReportCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (ObjectBaseCollection)getBussAnalysisThemeReportCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (ObjectBaseCollection)getBussAnalysisThemeReportCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * Same adaptation to CoreBaseCollection, again through the typed getters and their
     * interceptors.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx)
        throws BOSException
    {
        return (CoreBaseCollection)getBussAnalysisThemeReportCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (CoreBaseCollection)getBussAnalysisThemeReportCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (CoreBaseCollection)getBussAnalysisThemeReportCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
