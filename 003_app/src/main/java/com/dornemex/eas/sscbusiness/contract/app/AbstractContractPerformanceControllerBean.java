/*
 * Gives read and create access to ContractPerformanceInfo records. Every public call goes through
 * the same sequence: it builds a ServiceContext from a fixed MetaDataPK for that method plus the
 * call's arguments, then runs invokeServiceBefore. Next it calls the matching underscore method,
 * unless the context reports a break, and runs invokeServiceAfter. Finally it returns whatever
 * result the context holds. The underscore methods do the real work and are declared outside this
 * class. cleanUpServiceState runs in every finally block, so each call clears its service state on
 * success and on failure alike. The ObjectBase and CoreBase collection getters reuse the typed
 * collection getters and only change the view of the result.
 */
package com.dornemex.eas.sscbusiness.contract.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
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
import com.dornemex.eas.sscbusiness.contract.ContractPerformanceCollection;
import com.dornemex.eas.sscbusiness.contract.ContractPerformanceInfo;

/**
 * Abstract, so only a concrete subclass can be instantiated. Extending ObjectBaseControllerBean is
 * why the ObjectBase collection getters at the end belong to this class's surface.
 */
public abstract class AbstractContractPerformanceControllerBean extends ObjectBaseControllerBean implements ContractPerformanceController
{
    /**
     * Empty and protected, and the class has no fields, so there is no per-instance state to set
     * up.
     */
    protected AbstractContractPerformanceControllerBean()
    {
    }

    /**
     * Builds a new BOSObjectType from the same fixed code string on every call. The string must
     * stay exactly as written.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("E45C5D05");
    }

    /**
     * The arguments go into the context in parameter order, {ctx, pk}. The answer returned is read
     * back from the context after invokeServiceAfter has run, not from the local retValue.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("92c5b8a2-b872-fcc4-f473-725747e0da30"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // When invokeBreak() is true, _exists is skipped and nothing is stored here, so the
            // context must already hold a Boolean. If it holds null, the unboxing on the return
            // line throws NullPointerException, which neither catch handles.
            if (!svcCtx.invokeBreak()) {
                boolean retValue = (boolean)_exists(ctx, pk);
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
            // Runs after the return value has been read and on every exception path, so no service
            // state from this call is carried into the next one.
            super.cleanUpServiceState();
        }
    }

    /**
     * Same sequence as the pk overload, but with the filter in the argument array. Each exists
     * overload has its own MetaDataPK, so the three can be told apart by key.
     */
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("1be223f2-e737-ac4e-2574-073f43f12fc3"), new Object[]{ctx, filter});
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
     * OQL-string overload. The string is passed unchanged both into the context arguments and to
     * _exists.
     */
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e802c733-ce3f-5e99-269e-f4d9d2308047"), new Object[]{ctx, oql});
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
     * Loads one record by pk through _getValue and casts it. If a break leaves no stored value,
     * null is returned, because casting null does not throw.
     */
    public ContractPerformanceInfo getContractPerformanceInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("09a22f57-2d1d-702f-e950-7cedb062d7da"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ContractPerformanceInfo retValue = (ContractPerformanceInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ContractPerformanceInfo)svcCtx.getMethodReturnValue();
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
     * The selector is kept third in the argument array and passed to _getValue, which limits what
     * is loaded for the record.
     */
    public ContractPerformanceInfo getContractPerformanceInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c151e81c-54d6-cbc1-0dcd-bad448b1e4ec"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ContractPerformanceInfo retValue = (ContractPerformanceInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ContractPerformanceInfo)svcCtx.getMethodReturnValue();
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
     * Looks up one record by an OQL string instead of a key. Break and null handling are the same
     * as in the pk overload.
     */
    public ContractPerformanceInfo getContractPerformanceInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ca3cb3ea-bb27-30f4-3585-162c448c65a6"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ContractPerformanceInfo retValue = (ContractPerformanceInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ContractPerformanceInfo)svcCtx.getMethodReturnValue();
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
     * Returns the keys produced by _getPKList with no condition. After a break, the array is
     * whatever the context holds, or null if it holds nothing.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ae14e6ed-5136-60f2-a9e1-059ea3b2e165"), new Object[]{ctx});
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

    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6181ab3c-2ca4-b879-f49f-0f89bf9620d3"), new Object[]{ctx, oql});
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
     * Filter and sorter go into the argument array in that order and reach _getPKList unchanged.
     */
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e38f5320-640a-2434-8bd8-59bcc454fa0e"), new Object[]{ctx, filter, sorter});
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
     * Unlike the other reads, _getCollection also receives svcCtx itself, so the query works with
     * the same context the hooks saw. Only BOSException is declared, so it is the only type
     * caught.
     */
    public ContractPerformanceCollection getContractPerformanceCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a740fe84-1483-de73-e929-7e7d123513c8"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ContractPerformanceCollection retValue = (ContractPerformanceCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ContractPerformanceCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * The view is both stored in the context arguments and handed to _getCollection after svcCtx.
     */
    public ContractPerformanceCollection getContractPerformanceCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("def32398-9fb6-8e20-3221-39393633093a"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ContractPerformanceCollection retValue = (ContractPerformanceCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ContractPerformanceCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * OQL overload of the collection read. The string follows svcCtx in the _getCollection call.
     */
    public ContractPerformanceCollection getContractPerformanceCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5596eb1d-1fea-b468-fa20-140e530c3a48"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ContractPerformanceCollection retValue = (ContractPerformanceCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ContractPerformanceCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Inserts the model and returns the key that _addnew produced. Any BOSException or
     * EASBizException, whether from the hooks or from _addnew, calls setRollbackOnly before being
     * rethrown.
     */
    public IObjectPK addnew(Context ctx, ContractPerformanceInfo model) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("3b8ce070-cc8a-61b6-5fd9-ba5266939f5e"), new Object[]{ctx, model});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IObjectPK retValue = (IObjectPK)_addnew(ctx, model);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK)svcCtx.getMethodReturnValue();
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
     * The caller supplies the key, so nothing is returned and no method return value is set in the
     * context. Failures are still flagged through setRollbackOnly.
     */
    public void addnew(Context ctx, IObjectPK pk, ContractPerformanceInfo model) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("4ad0b247-6136-2a7d-c91e-f05860c8d9d4"), new Object[]{ctx, pk, model});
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
     * Delegates to getContractPerformanceCollection, so the hooks and cleanup run once under that
     * method's MetaDataPK. The result is then viewed through cast as an ObjectBaseCollection.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getContractPerformanceCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getContractPerformanceCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getContractPerformanceCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * Same delegation as the ObjectBase getters, but the result is cast to CoreBaseCollection. The
     * view and OQL overloads below follow the same pattern.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getContractPerformanceCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getContractPerformanceCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getContractPerformanceCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
