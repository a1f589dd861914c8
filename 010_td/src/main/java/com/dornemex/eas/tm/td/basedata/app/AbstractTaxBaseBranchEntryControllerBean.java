/*
 * Serves reads of TaxBaseBranchEntryInfo records by wrapping each DataBaseControllerBean lookup in
 * a service call. Every public getter builds a ServiceContext from its own metadata key and an
 * array of its arguments, then runs invokeServiceBefore. Unless the context then reports a break,
 * it does the lookup through a protected _getValue or _getCollection hook and stores the result in
 * the context. It then runs invokeServiceAfter and returns whatever value the context holds. The
 * hooks only defer to the superclass, so a subclass changes lookup behaviour by overriding them,
 * and the generic DataBase, ObjectBase and CoreBase collection getters reuse the typed getters, so
 * they pass through the same service steps.
 */
package com.dornemex.eas.tm.td.basedata.app;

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
import com.dornemex.eas.tm.td.basedata.TaxBaseBranchEntryCollection;
import com.dornemex.eas.tm.td.basedata.TaxBaseBranchEntryInfo;

public abstract class AbstractTaxBaseBranchEntryControllerBean extends DataBaseControllerBean implements TaxBaseBranchEntryController
{
    protected AbstractTaxBaseBranchEntryControllerBean()
    {
    }

    /**
     * Returns a new BOSObjectType on each call, built from a fixed type string that is passed
     * through as given.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("23FDFF86");
    }

    /**
     * Loads one entry by primary key. If invokeBreak is true the lookup is skipped and the method
     * returns whatever the context already holds, which must still be castable to
     * TaxBaseBranchEntryInfo or the final cast throws ClassCastException.
     */
    public TaxBaseBranchEntryInfo getTaxBaseBranchEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try
        {
            // The MetaDataPK identifies this operation to createServiceContext, and the argument
            // array carries ctx and pk so the before and after steps receive them. Each overload
            // uses its own key.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("567fcbe5-1d0e-452e-af46-cce868b3c854"), new Object[] {
                ctx, pk
            });
            invokeServiceBefore(svcCtx);
            // The break flag is read only after invokeServiceBefore has run, so whatever that step
            // leaves in the context decides whether _getValue is called.
            if(!svcCtx.invokeBreak())
            {
                com.dornemex.eas.tm.td.basedata.TaxBaseBranchEntryInfo retValue = (com.dornemex.eas.tm.td.basedata.TaxBaseBranchEntryInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            // The return value is read only after invokeServiceAfter, so the method returns what
            // the context holds once that step is done, not necessarily what _getValue produced.
            invokeServiceAfter(svcCtx);
            return (TaxBaseBranchEntryInfo)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex)
        {
            // Both checked exception types are rethrown unchanged; after a failure neither
            // invokeServiceAfter nor the return runs, but the finally block still does.
            throw ex;
        }
        catch(EASBizException ex)
        {
            throw ex;
        }
        finally
        {
            // Runs on every exit, normal or exceptional, so the cleanup step is never skipped when
            // the lookup or a service step throws.
            super.cleanUpServiceState();
        }
    }

    /**
     * Lookup hook called by the key-only getter; as shown it returns the superclass result
     * unchanged, and an override here changes what that getter stores in the service context.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }

    /**
     * Same flow as the key-only getter, with the selector also placed in the argument array and
     * handed through _getValue to the superclass lookup.
     */
    public TaxBaseBranchEntryInfo getTaxBaseBranchEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
        throws BOSException, EASBizException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("2447107b-609f-48eb-ac59-47294820d660"), new Object[] {
                ctx, pk, selector
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                com.dornemex.eas.tm.td.basedata.TaxBaseBranchEntryInfo retValue = (com.dornemex.eas.tm.td.basedata.TaxBaseBranchEntryInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxBaseBranchEntryInfo)svcCtx.getMethodReturnValue();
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
     * Looks up one entry by an OQL string instead of a key; the string reaches the superclass
     * unchanged, so its validity and the outcome when it matches no row or several rows are
     * decided there.
     */
    public TaxBaseBranchEntryInfo getTaxBaseBranchEntryInfo(Context ctx, String oql)
        throws BOSException, EASBizException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("dc12ebdc-3130-4c70-96d5-98b3b4dbe984"), new Object[] {
                ctx, oql
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                com.dornemex.eas.tm.td.basedata.TaxBaseBranchEntryInfo retValue = (com.dornemex.eas.tm.td.basedata.TaxBaseBranchEntryInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxBaseBranchEntryInfo)svcCtx.getMethodReturnValue();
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
     * Collection getters declare only BOSException, so only that type is caught, and unlike the
     * single-value getters they pass the ServiceContext itself into _getCollection.
     */
    public TaxBaseBranchEntryCollection getTaxBaseBranchEntryCollection(Context ctx)
        throws BOSException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8e9f0fcc-742c-4742-812d-57ffacf29f35"), new Object[] {
                ctx
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                com.dornemex.eas.tm.td.basedata.TaxBaseBranchEntryCollection retValue = (com.dornemex.eas.tm.td.basedata.TaxBaseBranchEntryCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxBaseBranchEntryCollection)svcCtx.getMethodReturnValue();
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

    /**
     * Receives the live service context so an override can consult it during the query; as shown
     * it defers to the superclass.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx)
        throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }

    /**
     * Same flow with an EntityViewInfo, which travels both in the argument array and to
     * _getCollection.
     */
    public TaxBaseBranchEntryCollection getTaxBaseBranchEntryCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0e1d470a-8fca-43b8-b5ef-af7449eace7c"), new Object[] {
                ctx, view
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                com.dornemex.eas.tm.td.basedata.TaxBaseBranchEntryCollection retValue = (com.dornemex.eas.tm.td.basedata.TaxBaseBranchEntryCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxBaseBranchEntryCollection)svcCtx.getMethodReturnValue();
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

    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view)
        throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }

    /**
     * Same flow with an OQL string in place of a view.
     */
    public TaxBaseBranchEntryCollection getTaxBaseBranchEntryCollection(Context ctx, String oql)
        throws BOSException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f2ae74dd-0a0d-4ee2-8a8c-28992ec8c543"), new Object[] {
                ctx, oql
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                com.dornemex.eas.tm.td.basedata.TaxBaseBranchEntryCollection retValue = (com.dornemex.eas.tm.td.basedata.TaxBaseBranchEntryCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxBaseBranchEntryCollection)svcCtx.getMethodReturnValue();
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

    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql)
        throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }

    /**
     * Goes through getTaxBaseBranchEntryCollection rather than the superclass directly, so the
     * service before and after steps apply, then converts the result with cast to the generic
     * collection type.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx)
        throws BOSException
    {
        return (DataBaseCollection)(DataBaseCollection)getTaxBaseBranchEntryCollection(ctx).cast(com.dornemex.eas.framework.DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (DataBaseCollection)(DataBaseCollection)getTaxBaseBranchEntryCollection(ctx, view).cast(com.dornemex.eas.framework.DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (DataBaseCollection)(DataBaseCollection)getTaxBaseBranchEntryCollection(ctx, oql).cast(com.dornemex.eas.framework.DataBaseCollection.class);
    }

    /**
     * Same reuse, converting to ObjectBaseCollection; if the typed getter returned null, for
     * example after a break with no stored value, calling cast on it would throw
     * NullPointerException.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx)
        throws BOSException
    {
        return (ObjectBaseCollection)(ObjectBaseCollection)getTaxBaseBranchEntryCollection(ctx).cast(com.dornemex.eas.framework.ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (ObjectBaseCollection)(ObjectBaseCollection)getTaxBaseBranchEntryCollection(ctx, view).cast(com.dornemex.eas.framework.ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (ObjectBaseCollection)(ObjectBaseCollection)getTaxBaseBranchEntryCollection(ctx, oql).cast(com.dornemex.eas.framework.ObjectBaseCollection.class);
    }

    /**
     * CoreBaseCollection variants, built the same way for the context-only, view and OQL forms.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx)
        throws BOSException
    {
        return (CoreBaseCollection)(CoreBaseCollection)getTaxBaseBranchEntryCollection(ctx).cast(com.dornemex.eas.framework.CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (CoreBaseCollection)(CoreBaseCollection)getTaxBaseBranchEntryCollection(ctx, view).cast(com.dornemex.eas.framework.CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (CoreBaseCollection)(CoreBaseCollection)getTaxBaseBranchEntryCollection(ctx, oql).cast(com.dornemex.eas.framework.CoreBaseCollection.class);
    }
}
