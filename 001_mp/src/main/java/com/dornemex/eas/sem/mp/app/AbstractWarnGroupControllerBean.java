/*
 * Serves reads of warn group records through one interception flow: each getWarnGroupInfo,
 * getWarnGroupCollection and getLowestValue call builds a ServiceContext from its own metadata key
 * and its argument array, runs invokeServiceBefore, calls a protected underscore method unless the
 * context reports a break, runs invokeServiceAfter, and returns the value held by the context. The
 * protected _getValue and _getCollection methods only forward to DataBaseControllerBean, so a
 * subclass can change loading by overriding them and still keep the interception. _getLowestValue
 * has no body here and must come from the subclass. The DataBase, ObjectBase and CoreBase
 * collection getters reuse the warn group getters and recast the result. Each of those seven flows
 * ends in cleanUpServiceState.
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
import com.dornemex.eas.framework.DataBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.DataBaseControllerBean;
import com.dornemex.eas.sem.mp.WarnGroupCollection;
import com.dornemex.eas.sem.mp.WarnGroupInfo;

/**
 * Concrete subclasses must supply _getLowestValue; every other method here either runs the
 * interception flow or forwards to DataBaseControllerBean.
 */
public abstract class AbstractWarnGroupControllerBean extends DataBaseControllerBean implements WarnGroupController
{
    protected AbstractWarnGroupControllerBean()
    {
    }

    /**
     * Builds a new BOSObjectType from a fixed type code on each call, so callers never share one
     * instance.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("25C806D9");
    }

    /**
     * Loads one record by primary key. If the before-hook leaves invokeBreak false, _getValue(ctx,
     * pk) runs and its result is stored in the context; if it sets a break, _getValue is skipped
     * and the caller gets whatever return value the context already holds.
     */
    public WarnGroupInfo getWarnGroupInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try
        {
            // The metadata key names this overload to the interceptors and the array passes them
            // its arguments; every overload in this class uses a different key.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("92b5afc9-0101-1000-e000-0018c0a8126e"), new Object[] {
                ctx, pk
            });
            invokeServiceBefore(svcCtx);
            // A break skips only the load; invokeServiceAfter still runs either way.
            if(!svcCtx.invokeBreak())
            {
                WarnGroupInfo retValue = (WarnGroupInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Returns the context's value rather than retValue, so any value set on the context
            // after the load, for example by the after-hook, is what the caller receives.
            return (WarnGroupInfo)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex)
        {
            // Both exception types are rethrown unchanged; unlike getLowestValue, this method does
            // not call setRollbackOnly first.
            throw ex;
        }
        catch(EASBizException e)
        {
            throw e;
        }
        finally
        {
            // Sits in finally, so cleanUpServiceState runs after every call, whether the load
            // succeeded, was skipped by a break or threw.
            super.cleanUpServiceState();
        }
    }

    /**
     * Hook called from the flow above; it only forwards to DataBaseControllerBean, so overriding
     * it changes how a record is loaded without bypassing the interceptors.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }

    /**
     * Same flow as the key-only overload, with the selector added to the interceptor arguments and
     * handed on to the superclass load.
     */
    public WarnGroupInfo getWarnGroupInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("92b5afc9-0101-1000-e000-0019c0a8126e"), new Object[] {
                ctx, pk, selector
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                WarnGroupInfo retValue = (WarnGroupInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (WarnGroupInfo)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex)
        {
            throw ex;
        }
        catch(EASBizException e)
        {
            throw e;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }

    /**
     * Loads one record matched by an OQL string, which goes unchanged to the interceptors and to
     * the superclass.
     */
    public WarnGroupInfo getWarnGroupInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("92b5afc9-0101-1000-e000-001ac0a8126e"), new Object[] {
                ctx, oql
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                WarnGroupInfo retValue = (WarnGroupInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (WarnGroupInfo)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex)
        {
            throw ex;
        }
        catch(EASBizException e)
        {
            throw e;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }

    /**
     * Collection variant with only BOSException declared, hence a single catch; the ServiceContext
     * itself is passed to _getCollection, so the loader receives the same context the before-hook
     * saw.
     */
    public WarnGroupCollection getWarnGroupCollection(Context ctx) throws BOSException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("92b5afc9-0101-1000-e000-001bc0a8126e"), new Object[] {
                ctx
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                WarnGroupCollection retValue = (WarnGroupCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (WarnGroupCollection)svcCtx.getMethodReturnValue();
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

    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }

    /**
     * Loads records matching an EntityViewInfo; the view goes both into the interceptor arguments
     * and to _getCollection.
     */
    public WarnGroupCollection getWarnGroupCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("92b5afc9-0101-1000-e000-001cc0a8126e"), new Object[] {
                ctx, view
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                WarnGroupCollection retValue = (WarnGroupCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (WarnGroupCollection)svcCtx.getMethodReturnValue();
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

    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }

    /**
     * Loads records matching an OQL string, following the same flow as the view overload.
     */
    public WarnGroupCollection getWarnGroupCollection(Context ctx, String oql) throws BOSException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("92b5afc9-0101-1000-e000-001dc0a8126e"), new Object[] {
                ctx, oql
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                WarnGroupCollection retValue = (WarnGroupCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (WarnGroupCollection)svcCtx.getMethodReturnValue();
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

    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }

    /**
     * Asks the subclass for a single warn group through _getLowestValue inside the same flow; the
     * result is cast to WarnGroupInfo, so a subclass returning another type fails here with
     * ClassCastException.
     */
    public WarnGroupInfo getLowestValue(Context ctx) throws BOSException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("cb7156de-0101-1000-e000-0017c0a8126e"), new Object[] {
                ctx
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                WarnGroupInfo retValue = (WarnGroupInfo)_getLowestValue(ctx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (WarnGroupInfo)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex)
        {
            // The only method here that calls setRollbackOnly: a BOSException from either hook or
            // from _getLowestValue marks the current transaction for rollback before it
            // propagates.
            setRollbackOnly();
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    /**
     * Must be implemented by every concrete subclass; its result reaches callers only through the
     * context in getLowestValue.
     */
    protected abstract IObjectValue _getLowestValue(Context context)
        throws BOSException;

    /**
     * Goes through getWarnGroupCollection, so interceptors see the warn group method key and
     * arguments, and the result is then recast to DataBaseCollection.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx)
        throws BOSException
    {
        return (DataBaseCollection)getWarnGroupCollection(ctx).cast(com.dornemex.eas.framework.DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (DataBaseCollection)getWarnGroupCollection(ctx, view).cast(com.dornemex.eas.framework.DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (DataBaseCollection)getWarnGroupCollection(ctx, oql).cast(com.dornemex.eas.framework.DataBaseCollection.class);
    }

    /**
     * Same routing as the DataBaseCollection getters, recast to ObjectBaseCollection; each call
     * makes exactly one intercepted collection load.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx)
        throws BOSException
    {
        return (ObjectBaseCollection)getWarnGroupCollection(ctx).cast(com.dornemex.eas.framework.ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (ObjectBaseCollection)getWarnGroupCollection(ctx, view).cast(com.dornemex.eas.framework.ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (ObjectBaseCollection)getWarnGroupCollection(ctx, oql).cast(com.dornemex.eas.framework.ObjectBaseCollection.class);
    }

    /**
     * Same routing again, recast to CoreBaseCollection.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx)
        throws BOSException
    {
        return (CoreBaseCollection)getWarnGroupCollection(ctx).cast(com.dornemex.eas.framework.CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (CoreBaseCollection)getWarnGroupCollection(ctx, view).cast(com.dornemex.eas.framework.CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (CoreBaseCollection)getWarnGroupCollection(ctx, oql).cast(com.dornemex.eas.framework.CoreBaseCollection.class);
    }
}
