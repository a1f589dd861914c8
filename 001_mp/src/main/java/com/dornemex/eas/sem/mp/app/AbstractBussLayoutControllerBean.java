/*
 * Server-side base controller for business layout records, built on CoreBaseControllerBean. Each
 * public getter runs its protected hook inside the service pipeline: build a ServiceContext from a
 * per-signature metadata key and the arguments, run the before-interceptors, call the hook unless
 * broken, run the after-interceptors, and return the context's stored value. The default hooks
 * only call the superclass. The three getCollection adapters reuse the typed collection getters,
 * so they are intercepted the same way.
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
import com.dornemex.eas.framework.app.CoreBaseControllerBean;
import com.dornemex.eas.sem.mp.BussLayoutCollection;
import com.dornemex.eas.sem.mp.BussLayoutInfo;

/**
 * Abstract, so a concrete subclass supplies real behaviour by overriding the _getValue and
 * _getCollection hooks.
 */
public abstract class AbstractBussLayoutControllerBean extends CoreBaseControllerBean implements BussLayoutController
{
    protected AbstractBussLayoutControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // Entity type handed to the framework for this controller. A new object is built on every
        // call.
        return new BOSObjectType("9688AFBD");
    }

    public BussLayoutInfo getBussLayoutInfo(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException
    {
        try {
					// The argument array order must match what interceptors registered for this
					// metadata key expect: ctx first, then pk.
					ServiceContext svcCtx = createServiceContext(new MetaDataPK("d3977ddf-0113-1000-e000-0004c0a812e5"), new Object[]{ctx, pk});
					invokeServiceBefore(svcCtx);
					// A before-interceptor that breaks the call leaves its own stored value,
					// possibly null, as the result.
					if (!svcCtx.invokeBreak()) {
						BussLayoutInfo retValue = (BussLayoutInfo)_getValue(ctx, pk);
						svcCtx.setMethodReturnValue(retValue);
					}
					// After-interceptors can overwrite the return value, so the context, not
					// retValue, is the source of the result.
					invokeServiceAfter(svcCtx);
					BussLayoutInfo result = (BussLayoutInfo)svcCtx.getMethodReturnValue();
					return result;
        }
        catch (BOSException ex) {
            // Checked exceptions pass through as thrown.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on every exit path, including unchecked exceptions, so cleanup happens even
            // when the hook or an interceptor fails.
            super.cleanUpServiceState();
        }
    }

    /**
     * Default single-record hook, delegating to CoreBaseControllerBean.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }

    public BussLayoutInfo getBussLayoutInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
        throws BOSException, EASBizException
    {
        try {
					// Selector variant: a three-element argument array under its own key.
					ServiceContext svcCtx = createServiceContext(new MetaDataPK("d3977ddf-0113-1000-e000-0005c0a812e5"), new Object[]{ctx, pk, selector});
					invokeServiceBefore(svcCtx);
					if (!svcCtx.invokeBreak()) {
						BussLayoutInfo retValue = (BussLayoutInfo)_getValue(ctx, pk, selector);
						svcCtx.setMethodReturnValue(retValue);
					}
					invokeServiceAfter(svcCtx);
					BussLayoutInfo result = (BussLayoutInfo)svcCtx.getMethodReturnValue();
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

    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }

    public BussLayoutInfo getBussLayoutInfo(Context ctx, String oql)
        throws BOSException, EASBizException
    {
        try {
					// OQL lookup of one record. The string is passed unchanged to the interceptors
					// and the hook.
					ServiceContext svcCtx = createServiceContext(new MetaDataPK("d3977ddf-0113-1000-e000-0006c0a812e5"), new Object[]{ctx, oql});
					invokeServiceBefore(svcCtx);
					if (!svcCtx.invokeBreak()) {
						BussLayoutInfo retValue = (BussLayoutInfo)_getValue(ctx, oql);
						svcCtx.setMethodReturnValue(retValue);
					}
					invokeServiceAfter(svcCtx);
					BussLayoutInfo result = (BussLayoutInfo)svcCtx.getMethodReturnValue();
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
     * Collection getters declare only BOSException and give the hook the live svcCtx.
     */
    public BussLayoutCollection getBussLayoutCollection(Context ctx)
        throws BOSException
    {
        try {
					ServiceContext svcCtx = createServiceContext(new MetaDataPK("d3977ddf-0113-1000-e000-0007c0a812e5"), new Object[]{ctx});
					invokeServiceBefore(svcCtx);
					if (!svcCtx.invokeBreak()) {
						// The cast requires the hook to return this entity's collection type,
						// otherwise it throws ClassCastException.
						BussLayoutCollection retValue = (BussLayoutCollection)_getCollection(ctx, svcCtx);
						svcCtx.setMethodReturnValue(retValue);
					}
					invokeServiceAfter(svcCtx);
					BussLayoutCollection result = (BussLayoutCollection)svcCtx.getMethodReturnValue();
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

    public BussLayoutCollection getBussLayoutCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        try {
					// The view is passed to the interceptors in the argument array and to the hook
					// directly.
					ServiceContext svcCtx = createServiceContext(new MetaDataPK("d3977ddf-0113-1000-e000-0008c0a812e5"), new Object[]{ctx, view});
					invokeServiceBefore(svcCtx);
					if (!svcCtx.invokeBreak()) {
						BussLayoutCollection retValue = (BussLayoutCollection)_getCollection(ctx, svcCtx, view);
						svcCtx.setMethodReturnValue(retValue);
					}
					invokeServiceAfter(svcCtx);
					BussLayoutCollection result = (BussLayoutCollection)svcCtx.getMethodReturnValue();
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

    public BussLayoutCollection getBussLayoutCollection(Context ctx, String oql)
        throws BOSException
    {
        try {
					// OQL collection form, with its own metadata key.
					ServiceContext svcCtx = createServiceContext(new MetaDataPK("d3977ddf-0113-1000-e000-0009c0a812e5"), new Object[]{ctx, oql});
					invokeServiceBefore(svcCtx);
					if (!svcCtx.invokeBreak()) {
						BussLayoutCollection retValue = (BussLayoutCollection)_getCollection(ctx, svcCtx, oql);
						svcCtx.setMethodReturnValue(retValue);
					}
					invokeServiceAfter(svcCtx);
					BussLayoutCollection result = (BussLayoutCollection)svcCtx.getMethodReturnValue();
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
     * Adapts the typed collection to CoreBaseCollection through cast. The interceptors fire under
     * the typed getter's key.
     */
    public CoreBaseCollection getCollection(Context ctx)
        throws BOSException
    {
        return (CoreBaseCollection)getBussLayoutCollection(ctx).cast(CoreBaseCollection.class);
    }

    /**
     * Filtered adapter that delegates to the view-based typed getter.
     */
    public CoreBaseCollection getCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (CoreBaseCollection)getBussLayoutCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    /**
     * OQL adapter that delegates to the OQL-based typed getter.
     */
    public CoreBaseCollection getCollection(Context ctx, String oql)
        throws BOSException
    {
        return (CoreBaseCollection)getBussLayoutCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
