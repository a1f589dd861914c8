/*
 * Provides the typed server-side operations for item records on top of TreeBaseControllerBean.
 * Single reads take a key, a key with a selector, or an OQL string, and collection reads take
 * nothing, a view, or an OQL string. Each read opens a ServiceContext with a fixed metadata key
 * and the call arguments, runs the before hooks, calls the overridable _getValue or _getCollection
 * unless a hook breaks, runs the after hooks, and returns what the context holds. Four business
 * operations (checkNumber, getItemListBySumItemFormula, cancel and cancelCancel) follow the same
 * sequence around abstract methods a subclass must supply, and also mark the work rollback-only on
 * failure. Writes forward straight to the superclass, and every base-type collection getter
 * funnels into getItemCollection.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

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
import com.dornemex.eas.framework.TreeBaseCollection;
import com.dornemex.eas.framework.app.TreeBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemInfo;
import java.util.ArrayList;
import java.util.Set;

public abstract class AbstractItemControllerBean extends TreeBaseControllerBean implements ItemController
{
    protected AbstractItemControllerBean()
    {
    }

    /**
     * Builds a new BOSObjectType from the fixed string on every call rather than caching one.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("549B1847");
    }

    /**
     * Reads one item by primary key. The value comes from the overridable _getValue, so a subclass
     * override changes this result. Both casts to ItemInfo throw ClassCastException if the value
     * is of another type, including a value a hook placed in the context.
     */
    public ItemInfo getItemInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ac6ada31-326e-5cbb-92f2-743c40982929"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // When a before hook breaks, _getValue is skipped but the after hooks still run, and
            // the method returns whatever value the context already holds.
            if (!svcCtx.invokeBreak()) {
                ItemInfo retValue = (ItemInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ItemInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Sits in finally, so the service state is cleaned up whether the read returns or
            // throws.
            super.cleanUpServiceState();
        }
    }
    /**
     * Only delegates to the superclass. The public getters call this method and its overloads, so
     * overriding them changes every matching getter.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * The selector is added to the context arguments, so hooks see which fields were requested as
     * well as the key.
     */
    public ItemInfo getItemInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0893d771-9eda-5ec1-9254-00e86552fbe9"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ItemInfo retValue = (ItemInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ItemInfo)svcCtx.getMethodReturnValue();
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
     * The OQL string reaches the hooks and _getValue unchanged, and this class does no checking of
     * its own.
     */
    public ItemInfo getItemInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7c04c7f2-772b-5a20-9641-3a900a4daabd"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ItemInfo retValue = (ItemInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ItemInfo)svcCtx.getMethodReturnValue();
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
     * The write methods only narrow the value to ItemInfo and forward it to the superclass. No
     * ServiceContext is built and no hooks are run in this class for them.
     */
    public IObjectPK addnew(Context ctx, ItemInfo info) throws BOSException, EASBizException
    {
        return super.addnew(ctx, info);
    }

    public void addnew(Context ctx, IObjectPK pk, ItemInfo info) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, info);
    }

    public void update(Context ctx, IObjectPK pk, ItemInfo info) throws BOSException, EASBizException
    {
        super.update(ctx, pk, info);
    }

    public void updatePartial(Context ctx, ItemInfo info, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, info, selector);
    }

    /**
     * Unlike the other writes, this one declares only BOSException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, ItemInfo info) throws BOSException
    {
        super.updateBigObject(ctx, pk, info);
    }

    /**
     * Unlike the single reads, this hands the ServiceContext itself to _getCollection, so the
     * collection query can consult it. The result is cast to ItemCollection both when it is stored
     * and when it is returned.
     */
    public ItemCollection getItemCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("38d7fe4c-6787-56b6-a135-fdb852f51c8e"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ItemCollection retValue = (ItemCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ItemCollection)svcCtx.getMethodReturnValue();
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


    /**
     * The view is recorded in the context arguments and passed on to _getCollection, so the hooks
     * and the query see the same view object.
     */
    public ItemCollection getItemCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("cd47225e-9a26-5437-994c-2af2deb6af4f"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ItemCollection retValue = (ItemCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ItemCollection)svcCtx.getMethodReturnValue();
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
     * Same as the view overload, with an OQL string in place of a view.
     */
    public ItemCollection getItemCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8bc89be9-ef6f-5bc1-baab-ab77536b5c3c"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ItemCollection retValue = (ItemCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ItemCollection)svcCtx.getMethodReturnValue();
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
     * Runs the abstract _checkNumber on model and returns its boolean. Both checked exceptions
     * call setRollbackOnly before being rethrown.
     */
    public boolean checkNumber(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0dc786c7-7ecd-5eaa-8cdb-cb11d6128c9e"), new Object[]{ctx, model});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                boolean retValue = _checkNumber(ctx, model);
                // The boolean is stored in the context and cast back to Boolean and unboxed on
                // return. A before hook that breaks must therefore leave a Boolean there, or the
                // cast or the unboxing fails.
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return ((Boolean)svcCtx.getMethodReturnValue()).booleanValue();
        }
        catch (BOSException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * model is declared as IObjectValue, not ItemInfo, so implementations receive whatever value
     * type the caller passed.
     */
    protected abstract boolean _checkNumber(Context ctx, IObjectValue model) throws BOSException, EASBizException;


    /**
     * The formula string goes to the hooks and to the abstract implementation uninterpreted. The
     * implementation already returns an ItemCollection, so only the read-back from the context
     * needs a cast.
     */
    public ItemCollection getItemListBySumItemFormula(Context ctx, String sumItemFormula) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("4cd218c4-829a-55a7-8e8a-a551f1c1693e"), new Object[]{ctx, sumItemFormula});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ItemCollection retValue = _getItemListBySumItemFormula(ctx, sumItemFormula);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ItemCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract ItemCollection _getItemListBySumItemFormula(Context ctx, String sumItemFormula) throws BOSException, EASBizException;


    /**
     * Takes the ids as a Set, so duplicate ids collapse before _cancel sees them, and an empty set
     * is passed through as it is. Failures mark the work rollback-only before being rethrown.
     */
    public ArrayList cancel(Context ctx, Set idSet) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("2d2e21e1-2168-5591-8657-ef668edb5251"), new Object[]{ctx, idSet});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The returned ArrayList is whatever _cancel built, and this class neither copies
                // nor inspects it.
                ArrayList retValue = _cancel(ctx, idSet);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ArrayList)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract ArrayList _cancel(Context ctx, Set idSet) throws BOSException, EASBizException;


    /**
     * Mirrors cancel with its own metadata key and the abstract _cancelCancel, including the
     * rollback marking on failure.
     */
    public ArrayList cancelCancel(Context ctx, Set idSet) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8607bde1-bf14-5ef1-96ed-7f6333a5fa80"), new Object[]{ctx, idSet});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ArrayList retValue = _cancelCancel(ctx, idSet);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ArrayList)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract ArrayList _cancelCancel(Context ctx, Set idSet) throws BOSException, EASBizException;


    /**
     * The base-type getters below never query directly. Each calls the matching getItemCollection
     * overload, so the hooks and the cleanup run, then converts the result with cast to the
     * requested collection class before the Java cast.
     */
    public TreeBaseCollection getTreeBaseCollection(Context ctx) throws BOSException
    {
        return (TreeBaseCollection)getItemCollection(ctx).cast(TreeBaseCollection.class);
    }

    public TreeBaseCollection getTreeBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (TreeBaseCollection)getItemCollection(ctx, view).cast(TreeBaseCollection.class);
    }

    /**
     * A null oql is not checked here; it goes straight to getItemCollection.
     */
    public TreeBaseCollection getTreeBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (TreeBaseCollection)getItemCollection(ctx, oql).cast(TreeBaseCollection.class);
    }

    /**
     * Same funnel for DataBaseCollection, with one overload per getItemCollection overload.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException
    {
        return (DataBaseCollection)getItemCollection(ctx).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (DataBaseCollection)getItemCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (DataBaseCollection)getItemCollection(ctx, oql).cast(DataBaseCollection.class);
    }

    /**
     * ObjectBaseCollection is produced the same way, with no direct query.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getItemCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getItemCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getItemCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * The widest base type, CoreBaseCollection, is produced the same way.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getItemCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getItemCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getItemCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
