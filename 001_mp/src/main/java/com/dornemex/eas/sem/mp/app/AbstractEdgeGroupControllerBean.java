/*
 * Server-side controller for EdgeGroup records, built on DataBaseControllerBean, with the same
 * hook-wrapped reads by key, key with selector, query string and collection, plus a checkEdge
 * operation. Each public method creates a service context from its own method metadata key and
 * arguments, runs before-hooks, calls a protected underscore method unless a hook breaks, runs
 * after-hooks, and returns the value held by the context. The read methods forward to the
 * superclass, while _checkEdge is abstract, so a concrete subclass must supply it. The DataBase,
 * ObjectBase and CoreBase collection accessors all delegate to the typed EdgeGroup collection
 * methods and re-type the result.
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
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.DataBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.DataBaseControllerBean;
import com.dornemex.eas.sem.mp.EdgeGroupCollection;
import com.dornemex.eas.sem.mp.EdgeGroupInfo;

public abstract class AbstractEdgeGroupControllerBean extends DataBaseControllerBean implements EdgeGroupController
{
    /**
     * Protected, so only subclasses can call it, as the class is abstract.
     */
    protected AbstractEdgeGroupControllerBean()
    {
    }

    /**
     * Supplies the entity type key the framework uses for this controller; a new BOSObjectType is
     * built on every call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("9B5B9602");
    }

    /**
     * Reads one EdgeGroup by primary key; the value left in the context is cast to EdgeGroupInfo,
     * so a hook that replaces it must store that type or null.
     */
    public EdgeGroupInfo getEdgeGroupInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try
        {
            // The metadata key names this overload and the array holds the arguments hooks see;
            // each public method here uses a different key.
            com.dornemex.bos.service.ServiceContext svcCtx = createServiceContext(new MetaDataPK("93f9cd6d-0101-1000-e000-0009c0a8126e"), new Object[] {
                ctx, pk
            });
            invokeServiceBefore(svcCtx);
            // A before-hook can set the break flag to skip the lookup and supply the result
            // itself.
            if(!svcCtx.invokeBreak())
            {
                EdgeGroupInfo retValue = (EdgeGroupInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            // After-hooks run only when nothing above threw and may replace the stored value
            // before it is returned.
            invokeServiceAfter(svcCtx);
            return (EdgeGroupInfo)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex)
        {
            // Checked exceptions propagate unchanged; no rollback is requested for reads, and the
            // finally block still clears state.
            throw ex;
        }
        catch(EASBizException ex)
        {
            throw ex;
        }
        finally
        {
            // Clears service state whether the call returns or throws.
            super.cleanUpServiceState();
        }
    }

    /**
     * Extension point forwarding to the superclass lookup by key.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }

    /**
     * Same sequence as the key-only read, with the selector passed both to the hooks and to
     * _getValue.
     */
    public EdgeGroupInfo getEdgeGroupInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try
        {
            com.dornemex.bos.service.ServiceContext svcCtx = createServiceContext(new MetaDataPK("93f9cd6d-0101-1000-e000-000ac0a8126e"), new Object[] {
                ctx, pk, selector
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                EdgeGroupInfo retValue = (EdgeGroupInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (EdgeGroupInfo)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex)
        {
            throw ex;
        }
        catch(EASBizException ex)
        {
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }

    /**
     * Reads one EdgeGroup matched by a query string rather than a key.
     */
    public EdgeGroupInfo getEdgeGroupInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try
        {
            com.dornemex.bos.service.ServiceContext svcCtx = createServiceContext(new MetaDataPK("93f9cd6d-0101-1000-e000-000bc0a8126e"), new Object[] {
                ctx, oql
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                EdgeGroupInfo retValue = (EdgeGroupInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (EdgeGroupInfo)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex)
        {
            throw ex;
        }
        catch(EASBizException ex)
        {
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected IObjectValue _getValue(Context ctx, String oql)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }

    /**
     * Returns the EdgeGroup records as a typed collection; only BOSException is declared and
     * caught.
     */
    public EdgeGroupCollection getEdgeGroupCollection(Context ctx) throws BOSException
    {
        try
        {
            com.dornemex.bos.service.ServiceContext svcCtx = createServiceContext(new MetaDataPK("93f9cd6d-0101-1000-e000-000cc0a8126e"), new Object[] {
                ctx
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                // Passes the service context into _getCollection, so the read receives the same
                // context the hooks used.
                EdgeGroupCollection retValue = (EdgeGroupCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (EdgeGroupCollection)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex)
        {
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected IObjectCollection _getCollection(Context ctx, com.dornemex.bos.service.IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }

    /**
     * Collection read restricted by an entity view, which is both a hook argument and passed to
     * _getCollection.
     */
    public EdgeGroupCollection getEdgeGroupCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try
        {
            com.dornemex.bos.service.ServiceContext svcCtx = createServiceContext(new MetaDataPK("93f9cd6d-0101-1000-e000-000dc0a8126e"), new Object[] {
                ctx, view
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                EdgeGroupCollection retValue = (EdgeGroupCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (EdgeGroupCollection)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex)
        {
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected IObjectCollection _getCollection(Context ctx, com.dornemex.bos.service.IServiceContext svcCtx, EntityViewInfo view) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }

    /**
     * Collection read driven by a query string, exposed to hooks and passed to _getCollection.
     */
    public EdgeGroupCollection getEdgeGroupCollection(Context ctx, String oql) throws BOSException
    {
        try
        {
            com.dornemex.bos.service.ServiceContext svcCtx = createServiceContext(new MetaDataPK("93f9cd6d-0101-1000-e000-000ec0a8126e"), new Object[] {
                ctx, oql
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                EdgeGroupCollection retValue = (EdgeGroupCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (EdgeGroupCollection)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex)
        {
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected IObjectCollection _getCollection(Context ctx, com.dornemex.bos.service.IServiceContext svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }

    /**
     * Runs the subclass edge check inside the hook sequence and returns its boolean result.
     */
    public boolean checkEdge(Context ctx)
        throws BOSException
    {
        try
        {
            // Uses its own metadata key; the only argument hooks receive is the context.
            com.dornemex.bos.service.ServiceContext svcCtx = createServiceContext(new MetaDataPK("a22381e6-0101-1000-e000-001bc0a8126e"), new Object[] {
                ctx
            });
            invokeServiceBefore(svcCtx);
            // If a before-hook breaks, _checkEdge is not called and the result depends entirely on
            // what the hooks stored.
            if(!svcCtx.invokeBreak())
            {
                boolean retValue = _checkEdge(ctx);
                // The primitive result is boxed because the service context stores return values
                // as objects.
                svcCtx.setMethodReturnValue(new Boolean(retValue));
            }
            invokeServiceAfter(svcCtx);
            // The stored value is cast to Boolean and unboxed, so a hook that breaks or replaces
            // the result must store a Boolean.
            return ((Boolean)svcCtx.getMethodReturnValue()).booleanValue();
        }
        catch(BOSException ex)
        {
            // Of the methods in this class, only this one calls setRollbackOnly on failure;
            // unchecked exceptions are not caught, so they skip that call and propagate directly.
            setRollbackOnly();
            throw ex;
        }
        finally
        {
            // Clears service state whether the check returns or throws.
            super.cleanUpServiceState();
        }
    }

    /**
     * Abstract, so concrete subclasses supply the actual check; checkEdge only wraps it with the
     * hook sequence and the setRollbackOnly handling.
     */
    protected abstract boolean _checkEdge(Context context)
        throws BOSException;

    /**
     * Generic DataBase accessors: each calls the matching typed EdgeGroup collection method, so
     * hooks run, then re-types the result.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx)
        throws BOSException
    {
        return (DataBaseCollection)getEdgeGroupCollection(ctx).cast(com.dornemex.eas.framework.DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (DataBaseCollection)getEdgeGroupCollection(ctx, view).cast(com.dornemex.eas.framework.DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (DataBaseCollection)getEdgeGroupCollection(ctx, oql).cast(com.dornemex.eas.framework.DataBaseCollection.class);
    }

    /**
     * ObjectBase accessors follow the same route through the typed collection methods before
     * re-typing.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx)
        throws BOSException
    {
        return (ObjectBaseCollection)getEdgeGroupCollection(ctx).cast(com.dornemex.eas.framework.ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (ObjectBaseCollection)getEdgeGroupCollection(ctx, view).cast(com.dornemex.eas.framework.ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (ObjectBaseCollection)getEdgeGroupCollection(ctx, oql).cast(com.dornemex.eas.framework.ObjectBaseCollection.class);
    }

    /**
     * CoreBase accessors likewise delegate to the typed EdgeGroup collection methods and re-type
     * the result with cast.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx)
        throws BOSException
    {
        return (CoreBaseCollection)getEdgeGroupCollection(ctx).cast(com.dornemex.eas.framework.CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (CoreBaseCollection)getEdgeGroupCollection(ctx, view).cast(com.dornemex.eas.framework.CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (CoreBaseCollection)getEdgeGroupCollection(ctx, oql).cast(com.dornemex.eas.framework.CoreBaseCollection.class);
    }
}
