/*
 * Server-side base controller for BussAnalysisViewerInfo records that sends every read, write and
 * delete through one service pipeline and hands the real work to underscore-prefixed methods. Each
 * public method builds a ServiceContext from a fixed MetaDataPK and its own arguments, then runs
 * invokeServiceBefore. It calls the matching underscore method only when invokeBreak() is false,
 * then runs invokeServiceAfter and returns whatever return value the context then holds. Writes
 * mark the transaction rollback-only on a BOSException or EASBizException before rethrowing, while
 * reads rethrow unchanged. Every path ends in cleanUpServiceState, and the ObjectBaseCollection
 * and CoreBaseCollection getters at the end reuse the typed collection getters and so the same
 * pipeline.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.ObjectBaseControllerBean;
import com.dornemex.eas.sem.mp.BussAnalysisViewerCollection;
import com.dornemex.eas.sem.mp.BussAnalysisViewerInfo;

/**
 * Abstract because a concrete subclass must supply _addBatch and _addViewerBatch, declared below.
 * The other underscore methods the wrappers call are not defined in this class and are reached
 * through its type hierarchy.
 */
public abstract class AbstractBussAnalysisViewerControllerBean extends ObjectBaseControllerBean implements BussAnalysisViewerController
{
    /**
     * Protected and empty, so instances come only from subclasses. No fields exist, and each call
     * keeps its working state in its own local ServiceContext.
     */
    protected AbstractBussAnalysisViewerControllerBean()
    {
    }

    /**
     * Builds a new BOSObjectType from a fixed literal on every call, and nothing here caches it.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("E57EDE1E");
    }

    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Each public method uses its own MetaDataPK literal to tell its operation apart. The
            // Object[] carries ctx and pk in parameter order next to it.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6627e3d5-2ee7-cd0c-e33c-37437392b6fb"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // When invokeBreak() reports true, _exists is skipped and no return value is set here.
            // The caller then gets whatever the before step left on the context.
            if (!svcCtx.invokeBreak()) {
                boolean retValue = (boolean)_exists(ctx, pk);
                svcCtx.setMethodReturnValue(Boolean.valueOf(retValue));
            }
            invokeServiceAfter(svcCtx);
            // The result is read back from the context after invokeServiceAfter, not from
            // retValue, so whatever is stored there at that moment is returned. On the skipped
            // path a Boolean must already be on the context for this unboxing to succeed.
            return ((Boolean)svcCtx.getMethodReturnValue()).booleanValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on every exit, including both rethrow paths, so the service state set up for
            // this call is cleared before control leaves.
            super.cleanUpServiceState();
        }
    }

    /**
     * Same pipeline as the key form, with the test delegated to _exists with a FilterInfo. Only
     * the MetaDataPK and the argument array differ.
     */
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("2e37bd73-8414-4903-21c8-268da596b13b"), new Object[]{ctx, filter});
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
     * The OQL text goes to _exists untouched. Nothing here parses or checks it, so an empty or
     * null string reaches the implementation as given.
     */
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("86fe4dde-d0d9-99fb-66fb-05dc8a07d17d"), new Object[]{ctx, oql});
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
     * _getValue's result is cast to BussAnalysisViewerInfo, and the same cast is applied again on
     * the way out. Whatever the before or after step stores as the return value must be that type
     * or null, or a ClassCastException results.
     */
    public BussAnalysisViewerInfo getBussAnalysisViewerInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5288b606-04c7-9887-a2a0-6394b34462a9"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                BussAnalysisViewerInfo retValue = (BussAnalysisViewerInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (BussAnalysisViewerInfo)svcCtx.getMethodReturnValue();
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
     * The SelectorItemCollection is handed to _getValue together with the key. Otherwise the flow
     * matches the two-argument form.
     */
    public BussAnalysisViewerInfo getBussAnalysisViewerInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("907c1590-e8e3-1b97-dacb-41164c06e5b1"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                BussAnalysisViewerInfo retValue = (BussAnalysisViewerInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (BussAnalysisViewerInfo)svcCtx.getMethodReturnValue();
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
     * Same read flow, with the record chosen by an OQL string passed unchanged to _getValue.
     */
    public BussAnalysisViewerInfo getBussAnalysisViewerInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("488e7dfb-0c20-9424-af6e-e03b61fefbe9"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                BussAnalysisViewerInfo retValue = (BussAnalysisViewerInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (BussAnalysisViewerInfo)svcCtx.getMethodReturnValue();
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
     * Returns the key held on the context after invokeServiceAfter. On the skipped path that is
     * whatever the before step stored, which may be null.
     */
    public IObjectPK addnew(Context ctx, BussAnalysisViewerInfo model) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("248a0aea-9ccd-c4ac-ac19-f1ad14b3da24"), new Object[]{ctx, model});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IObjectPK retValue = (IObjectPK)_addnew(ctx, model);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Marks the current transaction rollback-only before rethrowing, so a failed insert
            // cannot be committed even if an outer caller catches the exception.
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
     * The caller supplies the key, and nothing is returned, so this method never sets a return
     * value on the context.
     */
    public void addnew(Context ctx, IObjectPK pk, BussAnalysisViewerInfo model) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("bdcc80d8-b463-54c0-8b8d-e2ceab2fadd3"), new Object[]{ctx, pk, model});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _addnew(ctx, pk, model);
            }
            invokeServiceAfter(svcCtx);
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
     * The catch blocks enclose invokeServiceBefore and invokeServiceAfter too. A failure in either
     * step therefore marks rollback as well, not only a failure inside _update.
     */
    public void update(Context ctx, IObjectPK pk, BussAnalysisViewerInfo model) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("833b2d41-baec-18f0-00f9-f2ba5b4d0b47"), new Object[]{ctx, pk, model});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _update(ctx, pk, model);
            }
            invokeServiceAfter(svcCtx);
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
     * Takes no separate key: only model and selector are passed to _updatePartial, with the usual
     * rollback handling on failure.
     */
    public void updatePartial(Context ctx, BussAnalysisViewerInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9b741e3d-43d6-08d3-8150-5bcebc873b3b"), new Object[]{ctx, model, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _updatePartial(ctx, model, selector);
            }
            invokeServiceAfter(svcCtx);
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
     * Declares only BOSException, so the nested try below must convert every other exception type
     * before it leaves.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, BussAnalysisViewerInfo model) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7f35a930-fc54-f13b-aa0c-956e1000b62d"), new Object[]{ctx, pk, model});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The inner try wraps only _updateBigObject. Exceptions from the before and after
                // steps reach the outer catch directly.
                try {
                    _updateBigObject(ctx, pk, model);
                }
                catch (BOSException ex) {
                    throw ex;
                }
                catch (Exception ex) {
                    throw new BOSException(ex);
                }
            }
            invokeServiceAfter(svcCtx);
        }
        catch (BOSException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Deletes the single record at pk. A failure in any of the three steps marks rollback.
     */
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("465d0aaa-18b8-febc-ddc7-aa39737ba848"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _delete(ctx, pk);
            }
            invokeServiceAfter(svcCtx);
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
     * Lists keys with no filter or OQL. The array comes from the context after the after step, not
     * straight from _getPKList.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e81d687e-62e2-bc90-3072-3e5f9e8eb943"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IObjectPK[] retValue = (IObjectPK[])_getPKList(ctx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK[])svcCtx.getMethodReturnValue();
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
     * Same as the unfiltered form, with the OQL text handed through to _getPKList.
     */
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8b295cba-2ec3-3549-b6b9-5243fa093e82"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IObjectPK[] retValue = (IObjectPK[])_getPKList(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK[])svcCtx.getMethodReturnValue();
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
     * Both filter and sorter go to _getPKList in that order, and the array is returned as the
     * context holds it.
     */
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("eb5b9d70-2773-3d71-9fd7-c496ce269076"), new Object[]{ctx, filter, sorter});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IObjectPK[] retValue = (IObjectPK[])_getPKList(ctx, filter, sorter);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK[])svcCtx.getMethodReturnValue();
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
     * Unlike the other wrappers, this passes svcCtx itself into _getCollection, so the
     * implementation receives the current context. Only BOSException is declared, and a failure
     * leaves the rollback flag alone.
     */
    public BussAnalysisViewerCollection getBussAnalysisViewerCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("54ebf135-7cc8-b5b1-481c-2f3f6d9c592e"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                BussAnalysisViewerCollection retValue = (BussAnalysisViewerCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (BussAnalysisViewerCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * The EntityViewInfo follows svcCtx in the _getCollection call. Otherwise this matches the
     * no-argument form.
     */
    public BussAnalysisViewerCollection getBussAnalysisViewerCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("59de9491-1aae-3027-224e-94e7eef6acd7"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                BussAnalysisViewerCollection retValue = (BussAnalysisViewerCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (BussAnalysisViewerCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Same collection flow, with an OQL string in place of a view.
     */
    public BussAnalysisViewerCollection getBussAnalysisViewerCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e8652628-3bc5-26d1-538c-fc23dfaafa42"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                BussAnalysisViewerCollection retValue = (BussAnalysisViewerCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (BussAnalysisViewerCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Deletes by filter and returns the array of keys that _delete reports, read back from the
     * context after invokeServiceAfter.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a862fc4e-c06c-8b8e-75cc-dcdf5773c7e6"), new Object[]{ctx, filter});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IObjectPK[] retValue = (IObjectPK[])_delete(ctx, filter);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK[])svcCtx.getMethodReturnValue();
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
     * OQL form of the filtered delete, with the same rollback marking on either checked exception.
     */
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("17b72033-d175-08cb-6cb1-acf03d0df3f5"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IObjectPK[] retValue = (IObjectPK[])_delete(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK[])svcCtx.getMethodReturnValue();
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
     * Deletes the given keys and returns nothing. The whole array goes to _delete in one call,
     * inside one pipeline run.
     */
    public void delete(Context ctx, IObjectPK[] pks) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b454d96a-50f5-5cd8-4b7c-df7f88b96691"), new Object[]{ctx, pks});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _delete(ctx, pks);
            }
            invokeServiceAfter(svcCtx);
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

    public void addBatch(Context ctx, BussAnalysisViewerCollection collection) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b057f2c3-7a27-d642-0ebd-f60d6e646ca8"), new Object[]{ctx, collection});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The typed collection is widened to IObjectCollection to match the abstract
                // hook's parameter type.
                _addBatch(ctx, (IObjectCollection)collection);
            }
            invokeServiceAfter(svcCtx);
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
     * A concrete subclass must implement this batch insert. It runs only when invokeBreak() is
     * false, and any BOSException or EASBizException it throws makes addBatch mark rollback.
     */
    protected abstract void _addBatch(Context ctx, IObjectCollection viewers) throws BOSException, EASBizException;

    /**
     * Passes personObjs and configID to _addViewerBatch unchanged. Nothing here checks the element
     * types of the untyped array.
     */
    public void addViewerBatch(Context ctx, Object[] personObjs, String configID) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("89d7498a-6cc3-0488-2fec-f5bf56768ab2"), new Object[]{ctx, personObjs, configID});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _addViewerBatch(ctx, personObjs, configID);
            }
            invokeServiceAfter(svcCtx);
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
     * Hook for addViewerBatch, and it must be implemented by a concrete subclass. Its checked
     * exceptions mark rollback in the wrapper above.
     */
    protected abstract void _addViewerBatch(Context ctx, Object[] personObjs, String configID) throws BOSException, EASBizException;

    /**
     * Goes through getBussAnalysisViewerCollection, so the full service pipeline and its cleanup
     * run. cast(ObjectBaseCollection.class) then presents the result under the wider collection
     * type.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getBussAnalysisViewerCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getBussAnalysisViewerCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getBussAnalysisViewerCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * Same delegation as the ObjectBaseCollection getters, presenting the result as a
     * CoreBaseCollection. Each call fetches anew, and nothing is shared between these views.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getBussAnalysisViewerCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getBussAnalysisViewerCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getBussAnalysisViewerCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
