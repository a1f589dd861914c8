/*
 * Server-side read and existence access to the theme-tree entity, built on the tree base
 * controller. Each typed operation runs one service pipeline: it creates a ServiceContext from a
 * fixed per-method key and the argument array, runs the before step, calls the framework operation
 * unless the context reports a break, runs the after step, and returns whatever the context then
 * holds. Existence checks send their boolean through the context as a Boolean. The twelve
 * inherited base-collection getters all end in the three typed collection getters and only cast
 * the result. Per-call service state is cleared in finally on every exit path.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.DataBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.TreeBaseCollection;
import com.dornemex.eas.framework.app.TreeBaseControllerBean;
import com.dornemex.eas.sem.mp.BussAnalysisThemeTreeCollection;
import com.dornemex.eas.sem.mp.BussAnalysisThemeTreeInfo;

public abstract class AbstractBussAnalysisThemeTreeControllerBean extends TreeBaseControllerBean implements BussAnalysisThemeTreeController
{
    protected AbstractBussAnalysisThemeTreeControllerBean()
    {
    }

    /**
     * Returns a type key distinct from the theme controller's, so the framework tells the two
     * entities apart even though both controllers extend the tree base controller.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("909821AF");
    }

    /**
     * Key-based read. The result is the value on svcCtx after the after step, cast to the tree
     * info type, so the after step has the last word on what is returned.
     */
    public BussAnalysisThemeTreeInfo getBussAnalysisThemeTreeInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Each method passes its own MetaDataPK, so overloads that share a name are told apart
            // by key rather than by argument count.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0e162bb8-4cda-fd40-dbcc-e758a2390cf5"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // A break from the before step skips _getValue, and the caller then receives whatever
            // return value the context already holds, possibly null.
            if (!svcCtx.invokeBreak()) {
                BussAnalysisThemeTreeInfo retValue = (BussAnalysisThemeTreeInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (BussAnalysisThemeTreeInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Calling through super runs the inherited cleanUpServiceState, even if a subclass
            // overrides it.
            super.cleanUpServiceState();
        }
    }

    /**
     * Selector-limited read. The selector goes to _getValue and sits third in the argument array,
     * after ctx and pk.
     */
    public BussAnalysisThemeTreeInfo getBussAnalysisThemeTreeInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("3b259524-105c-b6e5-11d7-def6ac006b96"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                BussAnalysisThemeTreeInfo retValue = (BussAnalysisThemeTreeInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (BussAnalysisThemeTreeInfo)svcCtx.getMethodReturnValue();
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
     * Read by query string, which is passed through without checks.
     */
    public BussAnalysisThemeTreeInfo getBussAnalysisThemeTreeInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("825485c5-b6df-2029-3b99-ee2d11341264"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                BussAnalysisThemeTreeInfo retValue = (BussAnalysisThemeTreeInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (BussAnalysisThemeTreeInfo)svcCtx.getMethodReturnValue();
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
     * Existence test by key. The framework answer is boxed into a Boolean for the context, and the
     * caller receives the Boolean taken back from svcCtx and unboxed, so an after step can change
     * the answer.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ebb308a0-556e-66f2-0927-f0f00626dc54"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                boolean retValue = (boolean)_exists(ctx, pk);
                // Boxing is needed because the context holds its return value as an object.
                svcCtx.setMethodReturnValue(Boolean.valueOf(retValue));
            }
            invokeServiceAfter(svcCtx);
            // Unboxing here expects a Boolean on svcCtx; any other stored type fails the cast.
            return ((Boolean)svcCtx.getMethodReturnValue()).booleanValue();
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
     * Existence check by filter. The FilterInfo is passed on unchanged and recorded in the
     * argument array.
     */
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e81e9a18-efab-b58f-a41e-21d594cb64d0"), new Object[]{ctx, filter});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                boolean retValue = (boolean)_exists(ctx, filter);
                svcCtx.setMethodReturnValue(Boolean.valueOf(retValue));
            }
            invokeServiceAfter(svcCtx);
            return ((Boolean)svcCtx.getMethodReturnValue()).booleanValue();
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
     * Existence check by query string, with the same boxing round trip as the key and filter
     * forms.
     */
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("426bf9dd-54d9-fa50-fee0-6afe233b12ff"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                boolean retValue = (boolean)_exists(ctx, oql);
                svcCtx.setMethodReturnValue(Boolean.valueOf(retValue));
            }
            invokeServiceAfter(svcCtx);
            return ((Boolean)svcCtx.getMethodReturnValue()).booleanValue();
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
     * Whole-collection read. Only BOSException is declared, and svcCtx itself is handed to
     * _getCollection as well as driving the pipeline.
     */
    public BussAnalysisThemeTreeCollection getBussAnalysisThemeTreeCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8c047766-e8a9-8951-66a3-5dc24b8355a6"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The cast expects _getCollection to return the theme-tree collection type for
                // this entity.
                BussAnalysisThemeTreeCollection retValue = (BussAnalysisThemeTreeCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (BussAnalysisThemeTreeCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * View-based collection read, with the view forwarded as given.
     */
    public BussAnalysisThemeTreeCollection getBussAnalysisThemeTreeCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a8617fbe-b542-b3bc-15a9-53e7dd5c9255"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                BussAnalysisThemeTreeCollection retValue = (BussAnalysisThemeTreeCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (BussAnalysisThemeTreeCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Query-string collection read under its own key.
     */
    public BussAnalysisThemeTreeCollection getBussAnalysisThemeTreeCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("aae3da1a-f8b8-5bc0-760f-f0f15cd36143"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                BussAnalysisThemeTreeCollection retValue = (BussAnalysisThemeTreeCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (BussAnalysisThemeTreeCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Tree-base getter: runs the typed collection read, pipeline included, then casts the result
     * to TreeBaseCollection to match the inherited signature.
     */
    public TreeBaseCollection getTreeBaseCollection(Context ctx) throws BOSException
    {
        return (TreeBaseCollection)getBussAnalysisThemeTreeCollection(ctx).cast(TreeBaseCollection.class);
    }

    public TreeBaseCollection getTreeBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (TreeBaseCollection)getBussAnalysisThemeTreeCollection(ctx, view).cast(TreeBaseCollection.class);
    }

    public TreeBaseCollection getTreeBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (TreeBaseCollection)getBussAnalysisThemeTreeCollection(ctx, oql).cast(TreeBaseCollection.class);
    }

    /**
     * The data-base getters repeat the delegate-then-cast pattern for each argument shape.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException
    {
        return (DataBaseCollection)getBussAnalysisThemeTreeCollection(ctx).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (DataBaseCollection)getBussAnalysisThemeTreeCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (DataBaseCollection)getBussAnalysisThemeTreeCollection(ctx, oql).cast(DataBaseCollection.class);
    }

    /**
     * The object-base getters do one fresh typed read per call, with nothing cached between calls.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getBussAnalysisThemeTreeCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getBussAnalysisThemeTreeCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getBussAnalysisThemeTreeCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * The core-base getters complete the set; every base getter in this class ends in one of the
     * three typed collection getters above.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getBussAnalysisThemeTreeCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getBussAnalysisThemeTreeCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getBussAnalysisThemeTreeCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
