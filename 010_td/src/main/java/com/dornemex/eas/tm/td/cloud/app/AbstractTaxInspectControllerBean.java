/*
 * Serves the tax inspect bill through a service-hook pipeline. Nearly every public method follows
 * the same steps. It builds a ServiceContext keyed by a MetaDataPK and holding the call's
 * arguments, then runs invokeServiceBefore. It runs the real work only when invokeBreak is false
 * and stores the result in the context. It then runs invokeServiceAfter and returns whatever the
 * context holds. Reads rethrow failures unchanged, while audit, close, their reversals and the Map
 * and new-data calls also mark the transaction rollback-only. The add and update methods and the
 * base-collection getters skip the pipeline: they narrow types, or they route through the tax
 * inspect collection getters.
 */
package com.dornemex.eas.tm.td.cloud.app;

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
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.CoreBillBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.TaxInspectCollection;
import com.dornemex.eas.tm.td.cloud.TaxInspectInfo;
import java.util.Map;

/**
 * Subclasses must supply _audit, _unAudit, _close, _unClose, _getbizStatusNumber,
 * _getCompanyParam, _getInitData and _createNewData. Everything else here either delegates to
 * CoreBillBaseControllerBean or wraps one of those hooks in the service pipeline.
 */
public abstract class AbstractTaxInspectControllerBean extends CoreBillBaseControllerBean implements TaxInspectController
{
    protected AbstractTaxInspectControllerBean()
    {
    }

    /**
     * Returns a new BOSObjectType on every call, built from the fixed string literal as it stands,
     * so callers comparing types should use equality rather than identity.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("FB6B3A1D");
    }

    /**
     * Loads one bill by primary key. The before-hook may stop the load, and the after-hook may
     * replace the result, because the value returned is read back from the context rather than
     * from the local variable.
     */
    public TaxInspectInfo getTaxInspectInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The argument array mirrors the parameter order (ctx, pk), so hooks that read
            // arguments by position depend on it staying that way.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("87c73db1-89e9-5552-86ab-297d9f6e8a7e"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // When a before-hook signals a break, _getValue is skipped entirely and the method
            // returns whatever value the context already holds.
            if (!svcCtx.invokeBreak()) {
                // The cast throws ClassCastException if the superclass load yields an object of
                // another entity type.
                TaxInspectInfo retValue = (TaxInspectInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Reading from the context means a value set by invokeServiceAfter wins over retValue.
            return (TaxInspectInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Read failures propagate as they are and, unlike audit and the other state changes
            // below, do not mark the transaction rollback-only.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on success, on a break and on failure, so per-call service state never leaks
            // into the next call on this bean.
            super.cleanUpServiceState();
        }
    }
    /**
     * Overridable load step that only forwards to the superclass; subclasses can change how a
     * single bill is fetched without touching the hook pipeline above.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Same pipeline as the key-only load, but the selector travels in the argument array as the
     * third element and is passed unchanged to the superclass load.
     */
    public TaxInspectInfo getTaxInspectInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("166fe917-944e-5c58-92d2-d96a766c3cfe"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxInspectInfo retValue = (TaxInspectInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxInspectInfo)svcCtx.getMethodReturnValue();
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
     * Forwarding hook for the selector variant; overriding it affects only loads that arrive with
     * a selector.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }


    /**
     * Loads one bill matched by an OQL string, which is passed through unchanged. How zero or
     * several matches are handled is decided by the superclass.
     */
    public TaxInspectInfo getTaxInspectInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a087eaad-b1dc-5cf4-806c-6e70a4403012"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxInspectInfo retValue = (TaxInspectInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxInspectInfo)svcCtx.getMethodReturnValue();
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
     * Forwarding hook for the OQL single-value load.
     */
    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }


    /**
     * Narrows the model type to TaxInspectInfo and delegates directly, without creating a service
     * context, so no before or after hooks run here.
     */
    public IObjectPK addnew(Context ctx, TaxInspectInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    /**
     * Same as the single-argument addnew, but the caller supplies the key instead of letting the
     * superclass produce one.
     */
    public void addnew(Context ctx, IObjectPK pk, TaxInspectInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    /**
     * Direct delegation with a narrowed type, again outside the service pipeline.
     */
    public void update(Context ctx, IObjectPK pk, TaxInspectInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    /**
     * Forwards the selector with the model so the superclass can restrict which fields it writes.
     */
    public void updatePartial(Context ctx, TaxInspectInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Declares only BOSException, unlike the other write methods, so callers need no
     * EASBizException handling here.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, TaxInspectInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    /**
     * Collection read with no filter. Only BOSException is caught, because this signature cannot
     * throw EASBizException, and failures do not mark rollback.
     */
    public TaxInspectCollection getTaxInspectCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0be99d56-7e10-5186-abe8-cc47543a3756"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Unlike the single-value loads, the collection step also receives the service
                // context itself, so an override can inspect the hook state.
                TaxInspectCollection retValue = (TaxInspectCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxInspectCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Forwarding hook for the unfiltered collection read.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }


    /**
     * Collection read constrained by an EntityViewInfo, which the hooks see as the second
     * argument.
     */
    public TaxInspectCollection getTaxInspectCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("2cdbf46e-b709-5aa8-aec4-b41d17fa1fb9"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxInspectCollection retValue = (TaxInspectCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxInspectCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Forwarding hook for the view-based collection read.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }


    /**
     * Collection read driven by an OQL string; each of the three collection overloads registers
     * under its own MetaDataPK, so hooks are bound per overload.
     */
    public TaxInspectCollection getTaxInspectCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d2613283-b10d-5148-84f5-5b74ddf77efb"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxInspectCollection retValue = (TaxInspectCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxInspectCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Forwarding hook for the OQL collection read.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }


    /**
     * Audits the bill identified by billID through the pipeline. It has no return value, so
     * nothing is stored in the context.
     */
    public void audit(Context ctx, IObjectPK billID) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0cb7fe6e-cebd-56e1-bf03-2dbe4e86b0e2"), new Object[]{ctx, billID});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Real work is delegated to the subclass; this class adds only the hooks and the
                // failure handling.
                _audit(ctx, billID);
            }
            invokeServiceAfter(svcCtx);
        }
        catch (BOSException ex) {
            // Marks the surrounding transaction rollback-only before rethrowing, so partial audit
            // writes are not committed even if a caller catches the exception.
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
     * Must perform the audit for billID and throw on failure so the wrapper above can roll back.
     */
    protected abstract void _audit(Context ctx, IObjectPK billID) throws BOSException, EASBizException;


    /**
     * Reverses an audit using the same pipeline and rollback-on-failure rules as audit.
     */
    public void unAudit(Context ctx, IObjectPK billID) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("1097c063-ca91-54e9-84d7-2a2a736e7f2e"), new Object[]{ctx, billID});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _unAudit(ctx, billID);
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
     * Subclass hook performing the reversal for billID.
     */
    protected abstract void _unAudit(Context ctx, IObjectPK billID) throws BOSException, EASBizException;


    /**
     * Closes the bill through the pipeline; a failure marks rollback-only before rethrowing.
     */
    public void close(Context ctx, IObjectPK billID) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e9a480b5-df13-5709-86b6-e1d1fa66c8d0"), new Object[]{ctx, billID});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _close(ctx, billID);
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
     * Subclass hook performing the close.
     */
    protected abstract void _close(Context ctx, IObjectPK billID) throws BOSException, EASBizException;


    /**
     * Reopens a closed bill, mirroring close step for step.
     */
    public void unClose(Context ctx, IObjectPK billID) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b01db355-50db-5e6a-98c1-9f06bd935e3a"), new Object[]{ctx, billID});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _unClose(ctx, billID);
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
     * Subclass hook performing the reopen.
     */
    protected abstract void _unClose(Context ctx, IObjectPK billID) throws BOSException, EASBizException;


    /**
     * Returns a Map built by the subclass from param. Although it returns data, a failure still
     * marks rollback-only, unlike the Info and collection reads.
     */
    public Map getbizStatusNumber(Context ctx, Map param) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ca3365ea-d677-584e-89bf-f8d4d5fd7c62"), new Object[]{ctx, param});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // A break from the before-hook skips the subclass call, and the returned Map is
                // then whatever the context holds.
                Map retValue = _getbizStatusNumber(ctx, param);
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
     * Subclass hook that builds the status Map from param.
     */
    protected abstract Map _getbizStatusNumber(Context ctx, Map param) throws BOSException, EASBizException;


    /**
     * Fetches a Map of parameters for companyID through the pipeline, with rollback-on-failure.
     */
    public Map getCompanyParam(Context ctx, String companyID) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("80ab4803-4790-54c8-908b-46c51e4e0787"), new Object[]{ctx, companyID});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                Map retValue = _getCompanyParam(ctx, companyID);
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
     * Subclass hook producing the Map for companyID.
     */
    protected abstract Map _getCompanyParam(Context ctx, String companyID) throws BOSException, EASBizException;


    /**
     * Returns the subclass's initial-data Map. The only argument recorded for hooks is ctx.
     */
    public Map getInitData(Context ctx) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5dc5e17f-ce7a-5efc-bf70-2eb83c9cf824"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                Map retValue = _getInitData(ctx);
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
     * Subclass hook building the initial-data Map.
     */
    protected abstract Map _getInitData(Context ctx) throws BOSException, EASBizException;


    /**
     * Returns a new bill value object from the subclass. It is typed as IObjectValue, so callers
     * must cast to the concrete type.
     */
    public IObjectValue createNewData(Context ctx) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("560ee3ba-3ea1-5f6a-8f35-4b95011caa33"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IObjectValue retValue = _createNewData(ctx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectValue)svcCtx.getMethodReturnValue();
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
     * Subclass hook constructing the new value object.
     */
    protected abstract IObjectValue _createNewData(Context ctx) throws BOSException, EASBizException;


    /**
     * Runs the full unfiltered tax inspect collection pipeline, so its hooks fire, and then views
     * the result as a CoreBillBaseCollection via cast.
     */
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBillBaseCollection)getTaxInspectCollection(ctx).cast(CoreBillBaseCollection.class);
    }

    /**
     * View-based counterpart; hooks fire under the tax inspect view overload's key.
     */
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillBaseCollection)getTaxInspectCollection(ctx, view).cast(CoreBillBaseCollection.class);
    }

    /**
     * OQL counterpart, routed through the OQL collection pipeline.
     */
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillBaseCollection)getTaxInspectCollection(ctx, oql).cast(CoreBillBaseCollection.class);
    }

    /**
     * Same routing as the CoreBillBaseCollection getters, but cast to ObjectBaseCollection.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getTaxInspectCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getTaxInspectCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getTaxInspectCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * Same routing again, cast to CoreBaseCollection; all nine base getters share the three
     * pipelines above.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getTaxInspectCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getTaxInspectCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getTaxInspectCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
