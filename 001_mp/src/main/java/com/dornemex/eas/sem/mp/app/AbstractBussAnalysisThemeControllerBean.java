/*
 * Server-side read access to the theme entity, built on the tree base controller. Each typed
 * getter wraps one framework read in the same service pipeline: it builds a ServiceContext from a
 * fixed per-method key and the arguments, runs the before step, does the read unless the context
 * signals a break, runs the after step, and returns what the context holds. The inherited
 * base-collection getters call the typed collection getters and only cast the result, so they go
 * through the same pipeline. Per-call service state is cleared in finally on every exit.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.DataBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.TreeBaseCollection;
import com.dornemex.eas.framework.app.TreeBaseControllerBean;
import com.dornemex.eas.sem.mp.BussAnalysisThemeCollection;
import com.dornemex.eas.sem.mp.BussAnalysisThemeInfo;

public abstract class AbstractBussAnalysisThemeControllerBean extends TreeBaseControllerBean implements BussAnalysisThemeController
{
    protected AbstractBussAnalysisThemeControllerBean()
    {
    }

    /**
     * Gives the fixed type key that identifies this entity to the framework, and builds a new
     * BOSObjectType on each call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("D6DC78DF");
    }

    /**
     * Single read by primary key. The value handed back is read from svcCtx after the after step,
     * so a before or after step that replaces the return value changes what the caller gets.
     */
    public BussAnalysisThemeInfo getBussAnalysisThemeInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The argument array follows the parameter list in order. The context is created
            // inside try, so the cleanup in finally runs even if creation fails.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("1906f326-0f42-161d-64bc-2703ad7becd6"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // When the before step leaves a break flag, _getValue is skipped, and the return value
            // is whatever is already on svcCtx.
            if (!svcCtx.invokeBreak()) {
                BussAnalysisThemeInfo retValue = (BussAnalysisThemeInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The cast expects the stored value to be a BussAnalysisThemeInfo or null; a step that
            // stores any other type would make this line throw ClassCastException.
            return (BussAnalysisThemeInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs whether the call returned, broke or threw, so this clean-up follows every call.
            super.cleanUpServiceState();
        }
    }

    /**
     * Same pipeline as the key-only read. The selector is passed on to _getValue and is also
     * placed third in the argument array given to createServiceContext.
     */
    public BussAnalysisThemeInfo getBussAnalysisThemeInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5c011392-285b-137b-8ec8-e4fd8538ec73"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                BussAnalysisThemeInfo retValue = (BussAnalysisThemeInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (BussAnalysisThemeInfo)svcCtx.getMethodReturnValue();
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

    /**
     * Read by query string. The oql text goes to _getValue unchanged, with no parsing or null
     * check here.
     */
    public BussAnalysisThemeInfo getBussAnalysisThemeInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("3dbdd4a1-8972-66a3-b111-4cb78568f557"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                BussAnalysisThemeInfo retValue = (BussAnalysisThemeInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (BussAnalysisThemeInfo)svcCtx.getMethodReturnValue();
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

    /**
     * Collection reads declare only BOSException, so there is no EASBizException branch. Unlike
     * the single reads, svcCtx itself is also passed to _getCollection.
     */
    public BussAnalysisThemeCollection getBussAnalysisThemeCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("08285c48-b445-0efc-ced5-c2a251b3454d"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                BussAnalysisThemeCollection retValue = (BussAnalysisThemeCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (BussAnalysisThemeCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * The view is passed through untouched, both into the argument array and to _getCollection.
     */
    public BussAnalysisThemeCollection getBussAnalysisThemeCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("dd3b9d2b-ee38-d2a8-a857-be6f449fcf4f"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                BussAnalysisThemeCollection retValue = (BussAnalysisThemeCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (BussAnalysisThemeCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Query-string form of the collection read. Its own key keeps it apart from the view form and
     * the no-argument form.
     */
    public BussAnalysisThemeCollection getBussAnalysisThemeCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f48985e8-2096-5063-df91-541c9471724b"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                BussAnalysisThemeCollection retValue = (BussAnalysisThemeCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (BussAnalysisThemeCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Base-type getters call the typed getter, so the full service pipeline runs once per call,
     * and then cast the result to the requested base collection type.
     */
    public TreeBaseCollection getTreeBaseCollection(Context ctx) throws BOSException
    {
        return (TreeBaseCollection)getBussAnalysisThemeCollection(ctx).cast(TreeBaseCollection.class);
    }

    public TreeBaseCollection getTreeBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (TreeBaseCollection)getBussAnalysisThemeCollection(ctx, view).cast(TreeBaseCollection.class);
    }

    public TreeBaseCollection getTreeBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (TreeBaseCollection)getBussAnalysisThemeCollection(ctx, oql).cast(TreeBaseCollection.class);
    }

    /**
     * The data-base, object-base and core-base getters below follow the same pattern, one for each
     * argument shape: none, view, or query string.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException
    {
        return (DataBaseCollection)getBussAnalysisThemeCollection(ctx).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (DataBaseCollection)getBussAnalysisThemeCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (DataBaseCollection)getBussAnalysisThemeCollection(ctx, oql).cast(DataBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getBussAnalysisThemeCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getBussAnalysisThemeCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getBussAnalysisThemeCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * Core-base is the last of the four base types. Like the others, each call runs a fresh typed
     * read instead of reusing an earlier result.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getBussAnalysisThemeCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getBussAnalysisThemeCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getBussAnalysisThemeCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
