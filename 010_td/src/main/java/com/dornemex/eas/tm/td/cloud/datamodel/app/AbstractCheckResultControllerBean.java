/*
 * Exposes CheckResult records on the server through ObjectBaseControllerBean, and adds three
 * abstract Map-based operations that a subclass must implement. The typed getters and these
 * operations share one wrapper: build a service context from a per-method MetaDataPK and the
 * arguments, run the before step, call the protected method unless a break was set, run the after
 * step, and return the value stored in the context. The Map operations also call setRollbackOnly
 * before rethrowing a checked exception, while the reads do not. Inherited writes skip the
 * wrapper, and the ObjectBase and CoreBase collection getters cast the typed collections.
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
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.ObjectBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckResultCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckResultInfo;
import java.util.Map;

public abstract class AbstractCheckResultControllerBean extends ObjectBaseControllerBean implements CheckResultController
{
    protected AbstractCheckResultControllerBean()
    {
    }

    /**
     * Fresh BOSObjectType from a fixed constant on every call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("086D8622");
    }

    /**
     * Fetch by key inside the service wrapper. The result comes from the context after the after
     * step, not straight from _getValue.
     */
    public CheckResultInfo getCheckResultInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0a3a16b0-9a72-5997-8f92-5a22ac3b58a1"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // With a break set by the before step, _getValue is not called and the context's
            // existing return value is used.
            if (!svcCtx.invokeBreak()) {
                CheckResultInfo retValue = (CheckResultInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // A stored value that is not a CheckResultInfo fails this cast with
            // ClassCastException.
            return (CheckResultInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Reads rethrow without setRollbackOnly, in contrast to the Map operations further
            // down.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on every exit path, so each call's service state is cleared even when the read
            // throws.
            super.cleanUpServiceState();
        }
    }
    /**
     * Delegating hook. Overriding it alters getCheckResultInfo(ctx, pk) while the wrapper stays in
     * place.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Selector-limited lookup. The selector is both recorded in the context and handed to
     * _getValue.
     */
    public CheckResultInfo getCheckResultInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("206471f3-a99e-533b-9f3c-c50fce0be009"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckResultInfo retValue = (CheckResultInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckResultInfo)svcCtx.getMethodReturnValue();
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
     * Lookup by OQL string, passed to the base class unchanged.
     */
    public CheckResultInfo getCheckResultInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a6002364-57d1-53b8-acc0-28dd99bd46fb"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckResultInfo retValue = (CheckResultInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckResultInfo)svcCtx.getMethodReturnValue();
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
     * Creation and update methods delegate directly to ObjectBaseControllerBean, so no before
     * step, break check or after step applies to them here.
     */
    public IObjectPK addnew(Context ctx, CheckResultInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, CheckResultInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, CheckResultInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, CheckResultInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Declares only BOSException, so this override lets no checked EASBizException escape.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, CheckResultInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    /**
     * Unfiltered collection read. The service context is handed to _getCollection in addition to
     * wrapping it.
     */
    public CheckResultCollection getCheckResultCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ebccc05b-ecb1-568f-8d21-d1016da924d6"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckResultCollection retValue = (CheckResultCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckResultCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Collection getters declare only BOSException, so it is the single checked exception
            // caught.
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
     * Collection read through an EntityViewInfo, forwarded untouched.
     */
    public CheckResultCollection getCheckResultCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5803c4a1-bf6a-5411-89d0-952fc73c3b2a"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckResultCollection retValue = (CheckResultCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckResultCollection)svcCtx.getMethodReturnValue();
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
     * Collection read through an OQL string, forwarded untouched.
     */
    public CheckResultCollection getCheckResultCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("4b6f8ca1-8d78-57cd-ae6c-396cc8debfe0"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckResultCollection retValue = (CheckResultCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckResultCollection)svcCtx.getMethodReturnValue();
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
     * Hands params to _updateCheckResult and returns the Map that the context holds once the after
     * step has run, which is the subclass's result unless it was replaced there.
     */
    public Map updateCheckResult(Context ctx, Map params) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d1c682f0-e310-5a32-8bb2-05795977aff6"), new Object[]{ctx, params});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The returned Map comes only from the subclass implementation. This class adds no
                // keys and reads none from params.
                Map retValue = _updateCheckResult(ctx, params);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Map)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // A failed update marks the current transaction rollback-only before rethrowing, so
            // that transaction cannot commit the work done before the failure.
            this.setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            // Cleanup follows the rollback mark on the failure path and also runs on success.
            super.cleanUpServiceState();
        }
    }
    /**
     * The subclass supplies the update. It runs inside the wrapper and rollback handling of
     * updateCheckResult, so it does not need to call setRollbackOnly itself for the two checked
     * exceptions.
     */
    protected abstract Map _updateCheckResult(Context ctx, Map params) throws BOSException, EASBizException;


    /**
     * Uses the same rollback-on-failure wrapper as updateCheckResult. A BOSException or
     * EASBizException here therefore also marks the whole transaction rollback-only.
     */
    public Map getClassificationNumber(Context ctx, Map params) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("395274a5-7b4d-5d7d-9dcb-5951026907dd"), new Object[]{ctx, params});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                Map retValue = _getClassificationNumber(ctx, params);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Map)svcCtx.getMethodReturnValue();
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
     * Subclass implementation behind getClassificationNumber. What it puts in params and the
     * returned Map is defined there.
     */
    protected abstract Map _getClassificationNumber(Context ctx, Map params) throws BOSException, EASBizException;


    /**
     * Declares only BOSException, so only that checked exception triggers the rollback mark here.
     */
    public Map updateCheckResultRisk(Context ctx, Map params) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b1fbca82-5556-56aa-a5a8-258c1922244f"), new Object[]{ctx, params});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                Map retValue = _updateCheckResultRisk(ctx, params);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Map)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Rolls back on BOSException before rethrowing. Unchecked exceptions skip this catch
            // and reach the caller without this explicit mark.
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Subclass implementation behind updateCheckResultRisk. It may throw only BOSException as a
     * checked exception.
     */
    protected abstract Map _updateCheckResultRisk(Context ctx, Map params) throws BOSException;


    /**
     * ObjectBaseCollection views run the typed getters in full, service steps included, then cast
     * the result. A null typed result makes the cast call throw NullPointerException.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getCheckResultCollection(ctx).cast(ObjectBaseCollection.class);
    }

    /**
     * View form, through getCheckResultCollection(ctx, view).
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getCheckResultCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    /**
     * OQL form, through getCheckResultCollection(ctx, oql).
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getCheckResultCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * CoreBaseCollection views are built the same way from the same typed getters, so each one
     * costs one full query.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getCheckResultCollection(ctx).cast(CoreBaseCollection.class);
    }

    /**
     * View form of the CoreBaseCollection view.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getCheckResultCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    /**
     * OQL form of the CoreBaseCollection view.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getCheckResultCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
