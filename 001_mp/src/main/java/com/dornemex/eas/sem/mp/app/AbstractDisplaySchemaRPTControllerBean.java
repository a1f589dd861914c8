/*
 * Server-side controller for DisplaySchemaRPT records that offers typed reads over the generic
 * CoreBaseControllerBean machinery: one record by primary key, by key with a selector, or by query
 * string, and a collection in full, by entity view or by query string. Each public read builds a
 * service context from a fixed method metadata key and its own arguments, runs the before-hooks,
 * calls a protected underscore method unless a hook set the break flag, runs the after-hooks, and
 * returns whatever value the context holds at that point. The underscore methods only forward to
 * the superclass, so a subclass changes data access by overriding them while the hook sequence
 * stays in place. The generic getCollection overloads go through the typed collection methods, so
 * hooks run for them too.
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
import com.dornemex.eas.framework.app.CoreBaseControllerBean;
import com.dornemex.eas.sem.mp.DisplaySchemaRPTCollection;
import com.dornemex.eas.sem.mp.DisplaySchemaRPTInfo;

public abstract class AbstractDisplaySchemaRPTControllerBean extends CoreBaseControllerBean implements DisplaySchemaRPTController
{
    /**
     * Protected, so only subclasses can call it, as the class is abstract.
     */
    protected AbstractDisplaySchemaRPTControllerBean()
    {
    }

    /**
     * Supplies the entity type key the framework uses for this controller; a new BOSObjectType is
     * built on every call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("6AF442B3");
    }

    /**
     * Reads one record by primary key through the hook sequence; the stored return value is cast
     * to DisplaySchemaRPTInfo, so anything a hook puts there must be of that type or null.
     */
    public DisplaySchemaRPTInfo getDisplaySchemaRPTInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try
        {
            // The metadata key names this overload and the array is what hooks see as the call's
            // arguments; each overload in this class passes a different key with its own
            // arguments.
            com.dornemex.bos.service.ServiceContext svcCtx = createServiceContext(new MetaDataPK("7f978379-0101-1000-e000-002cc0a8126e"), new Object[] {
                ctx, pk
            });
            invokeServiceBefore(svcCtx);
            // When a before-hook sets the break flag, the lookup is skipped and the return value
            // is whatever the hooks stored.
            if(!svcCtx.invokeBreak())
            {
                DisplaySchemaRPTInfo retValue = (DisplaySchemaRPTInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            // After-hooks run only if nothing above threw, and they see the stored value before it
            // is read back and returned.
            invokeServiceAfter(svcCtx);
            return (DisplaySchemaRPTInfo)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex)
        {
            // Checked exceptions propagate unchanged; the finally block still clears the service
            // state.
            throw ex;
        }
        catch(EASBizException ex)
        {
            throw ex;
        }
        finally
        {
            // Runs whether the call returns or throws, so state set up for this call is cleared in
            // both cases.
            super.cleanUpServiceState();
        }
    }

    /**
     * Extension point that forwards to the superclass lookup by key; a subclass overrides it to
     * change how one record is fetched.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }

    /**
     * Same sequence as the key-only read, with the selector included both in the hook arguments
     * and in the call to _getValue.
     */
    public DisplaySchemaRPTInfo getDisplaySchemaRPTInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try
        {
            com.dornemex.bos.service.ServiceContext svcCtx = createServiceContext(new MetaDataPK("7f978379-0101-1000-e000-002dc0a8126e"), new Object[] {
                ctx, pk, selector
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                DisplaySchemaRPTInfo retValue = (DisplaySchemaRPTInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DisplaySchemaRPTInfo)svcCtx.getMethodReturnValue();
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

    /**
     * Forwards the key and selector unchanged to the superclass.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }

    /**
     * Reads one record matched by a query string instead of a key, through the same before, break
     * and after steps.
     */
    public DisplaySchemaRPTInfo getDisplaySchemaRPTInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try
        {
            com.dornemex.bos.service.ServiceContext svcCtx = createServiceContext(new MetaDataPK("7f978379-0101-1000-e000-002ec0a8126e"), new Object[] {
                ctx, oql
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                DisplaySchemaRPTInfo retValue = (DisplaySchemaRPTInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DisplaySchemaRPTInfo)svcCtx.getMethodReturnValue();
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

    /**
     * Forwards the query string to the superclass lookup.
     */
    protected IObjectValue _getValue(Context ctx, String oql)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }

    /**
     * Returns the records as a DisplaySchemaRPTCollection; unlike the single-record reads, only
     * BOSException is declared and caught.
     */
    public DisplaySchemaRPTCollection getDisplaySchemaRPTCollection(Context ctx) throws BOSException
    {
        try
        {
            com.dornemex.bos.service.ServiceContext svcCtx = createServiceContext(new MetaDataPK("7f978379-0101-1000-e000-002fc0a8126e"), new Object[] {
                ctx
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                // The service context itself is passed to _getCollection, so the collection read
                // receives the same context the hooks ran with.
                DisplaySchemaRPTCollection retValue = (DisplaySchemaRPTCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DisplaySchemaRPTCollection)svcCtx.getMethodReturnValue();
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
     * Collection read restricted by an entity view; the view is both a hook argument and passed to
     * _getCollection.
     */
    public DisplaySchemaRPTCollection getDisplaySchemaRPTCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try
        {
            com.dornemex.bos.service.ServiceContext svcCtx = createServiceContext(new MetaDataPK("7f978379-0101-1000-e000-0030c0a8126e"), new Object[] {
                ctx, view
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                DisplaySchemaRPTCollection retValue = (DisplaySchemaRPTCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DisplaySchemaRPTCollection)svcCtx.getMethodReturnValue();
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
     * Collection read driven by a query string, with the string exposed to hooks and passed to
     * _getCollection.
     */
    public DisplaySchemaRPTCollection getDisplaySchemaRPTCollection(Context ctx, String oql) throws BOSException
    {
        try
        {
            com.dornemex.bos.service.ServiceContext svcCtx = createServiceContext(new MetaDataPK("7f978379-0101-1000-e000-0031c0a8126e"), new Object[] {
                ctx, oql
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                DisplaySchemaRPTCollection retValue = (DisplaySchemaRPTCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DisplaySchemaRPTCollection)svcCtx.getMethodReturnValue();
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
     * Generic accessors required by the base class: each calls the matching typed collection
     * method, so the hook sequence runs, then re-types the result with cast to CoreBaseCollection.
     */
    public CoreBaseCollection getCollection(Context ctx)
        throws BOSException
    {
        return (CoreBaseCollection)getDisplaySchemaRPTCollection(ctx).cast(com.dornemex.eas.framework.CoreBaseCollection.class);
    }

    public CoreBaseCollection getCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (CoreBaseCollection)getDisplaySchemaRPTCollection(ctx, view).cast(com.dornemex.eas.framework.CoreBaseCollection.class);
    }

    public CoreBaseCollection getCollection(Context ctx, String oql)
        throws BOSException
    {
        return (CoreBaseCollection)getDisplaySchemaRPTCollection(ctx, oql).cast(com.dornemex.eas.framework.CoreBaseCollection.class);
    }
}
