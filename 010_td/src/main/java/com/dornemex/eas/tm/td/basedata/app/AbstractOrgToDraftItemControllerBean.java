/*
 * Server-side base controller for the org-to-draft-item entity. Reads and the draft-item
 * operations all run through the same service-context wrapper: they build a context from a
 * metadata key and the arguments, run the before step, and call the protected underscore method
 * unless the context reports a break. They then record any result, run the after step and return
 * the value the context holds. The add, update and partial-update methods skip that wrapper and go
 * straight to CoreBaseControllerBean. The draft-item operations mark the transaction rollback-only
 * when they fail with a checked exception, while the plain reads do not. The four abstract hooks
 * must be supplied by a concrete subclass.
 */
package com.dornemex.eas.tm.td.basedata.app;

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
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.app.CoreBaseControllerBean;
import com.dornemex.eas.tm.td.basedata.OrgToDraftItemCollection;
import com.dornemex.eas.tm.td.basedata.OrgToDraftItemInfo;
import com.dornemex.jdbc.rowset.IRowSet;
import java.util.Set;

/**
 * Concrete subclasses must implement _addCUDraftItem, _addOUDraftItem and both
 * _getDraftItemIdsByParam overloads, as well as _getDataSourceByItem. The read hooks already
 * default to the base controller.
 */
public abstract class AbstractOrgToDraftItemControllerBean extends CoreBaseControllerBean implements OrgToDraftItemController
{
    protected AbstractOrgToDraftItemControllerBean()
    {
    }

    /**
     * Identifies the entity type to the framework. A new instance is built on each call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("75C5FDE7");
    }

    public OrgToDraftItemInfo getOrgToDraftItemInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The metadata key is specific to this overload, and the argument array keeps the
            // parameter order, so the hooks see the same inputs as _getValue.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b0bac66a-6239-5cfb-9518-854632005257"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // On a break the lookup is skipped and the caller receives whatever the context
            // already holds as the return value.
            if (!svcCtx.invokeBreak()) {
                OrgToDraftItemInfo retValue = (OrgToDraftItemInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Returning the context's value instead of retValue lets the after step swap the
            // result.
            return (OrgToDraftItemInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Placed in finally so per-call service state is cleared whether the call returns,
            // breaks or throws.
            super.cleanUpServiceState();
        }
    }
    /**
     * Override point for the key-only lookup. Its result is cast to OrgToDraftItemInfo by the
     * caller.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    public OrgToDraftItemInfo getOrgToDraftItemInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // Selector variant: the selector reaches both the hooks and _getValue, under its own
            // metadata key.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8a631093-78bf-5cc1-b28b-41d79bc5a48c"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                OrgToDraftItemInfo retValue = (OrgToDraftItemInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (OrgToDraftItemInfo)svcCtx.getMethodReturnValue();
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


    public OrgToDraftItemInfo getOrgToDraftItemInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            // Query-string variant of the single-record lookup, with its own metadata key.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b8e0ae8e-ac4f-5f17-90dd-f24cf97ddc1f"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                OrgToDraftItemInfo retValue = (OrgToDraftItemInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (OrgToDraftItemInfo)svcCtx.getMethodReturnValue();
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
     * Unlike the reads, the save methods from here through updateBigObject go straight to the base
     * controller. No ServiceContext is created, so no before or after step runs for them in this
     * class.
     */
    public IObjectPK addnew(Context ctx, OrgToDraftItemInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, OrgToDraftItemInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, OrgToDraftItemInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    /**
     * Forwards the selector with the model, leaving the base controller to decide which fields are
     * written.
     */
    public void updatePartial(Context ctx, OrgToDraftItemInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Declares only BOSException, so EASBizException cannot surface from this path, unlike the
     * other save methods.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, OrgToDraftItemInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    public OrgToDraftItemCollection getOrgToDraftItemCollection(Context ctx) throws BOSException
    {
        try {
            // Unfiltered collection read. The context itself is passed to _getCollection, unlike
            // the single-record reads.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("214bba35-c2a2-556a-a6b3-338594c16a06"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                OrgToDraftItemCollection retValue = (OrgToDraftItemCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (OrgToDraftItemCollection)svcCtx.getMethodReturnValue();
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


    public OrgToDraftItemCollection getOrgToDraftItemCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            // View-based collection read. The view is in the hook arguments before it reaches
            // _getCollection.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("27565882-9d30-5263-8aa2-1cef343fd12b"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                OrgToDraftItemCollection retValue = (OrgToDraftItemCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (OrgToDraftItemCollection)svcCtx.getMethodReturnValue();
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


    public OrgToDraftItemCollection getOrgToDraftItemCollection(Context ctx, String oql) throws BOSException
    {
        try {
            // Query-string collection read, following the same steps as the view variant.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("380bc8c9-2641-5cd9-824c-873d9fb22cd9"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                OrgToDraftItemCollection retValue = (OrgToDraftItemCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (OrgToDraftItemCollection)svcCtx.getMethodReturnValue();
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


    public void addCUDraftItem(Context ctx, String draftItemId, String controUnitId, String taxTypeId) throws BOSException, EASBizException
    {
        try {
            // The argument order is draft item, control unit, then tax type. The before and after
            // steps see them in that order under this operation's own metadata key.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("98f2a40a-cb81-5155-9f44-9c62064b92bb"), new Object[]{ctx, draftItemId, controUnitId, taxTypeId});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The method returns nothing, so no return value is recorded on the context. A
                // break simply skips the add.
                _addCUDraftItem(ctx, draftItemId, controUnitId, taxTypeId);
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
     * Must be implemented by the subclass. Any BOSException or EASBizException it throws triggers
     * the rollback marking above.
     */
    protected abstract void _addCUDraftItem(Context ctx, String draftItemId, String controUnitId, String taxTypeId) throws BOSException, EASBizException;


    /**
     * Same flow as addCUDraftItem, except that the second id is an org unit rather than a control
     * unit, and it has a separate metadata key and hook.
     */
    public void addOUDraftItem(Context ctx, String draftItemId, String orgUnitId, String taxTypeId) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("73c1bc67-e283-5cba-bf3b-3407a8fb016c"), new Object[]{ctx, draftItemId, orgUnitId, taxTypeId});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _addOUDraftItem(ctx, draftItemId, orgUnitId, taxTypeId);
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
    protected abstract void _addOUDraftItem(Context ctx, String draftItemId, String orgUnitId, String taxTypeId) throws BOSException, EASBizException;


    /**
     * Returns a row set built by the subclass for the given draft item, org unit and company org
     * unit. It also marks rollback-only on a checked failure, even though it returns data rather
     * than writing.
     */
    public IRowSet getDataSourceByItem(Context ctx, String draftItemId, String orgUnitId, String companyOrgUnitID) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("cac3694d-71b8-5a32-8725-0b5e630af087"), new Object[]{ctx, draftItemId, orgUnitId, companyOrgUnitID});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IRowSet retValue = _getDataSourceByItem(ctx, draftItemId, orgUnitId, companyOrgUnitID);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // A break skips _getDataSourceByItem, and the caller then gets whatever row set the
            // context already holds.
            return (IRowSet)svcCtx.getMethodReturnValue();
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
    protected abstract IRowSet _getDataSourceByItem(Context ctx, String draftItemId, String orgUnitId, String companyOrgUnitID) throws BOSException, EASBizException;


    /**
     * Single-org overload: one org unit id and a company org unit id.
     */
    public Set getDraftItemIdsByParam(Context ctx, String orgUnitId, String taxTypeId, String companyOrgUnitID) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("099ccb18-0c3e-5be1-b966-0221b3f3cbaa"), new Object[]{ctx, orgUnitId, taxTypeId, companyOrgUnitID});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The raw Set from the subclass is stored and returned as is; element types are
                // not checked here.
                Set retValue = _getDraftItemIdsByParam(ctx, orgUnitId, taxTypeId, companyOrgUnitID);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Set)svcCtx.getMethodReturnValue();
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
    protected abstract Set _getDraftItemIdsByParam(Context ctx, String orgUnitId, String taxTypeId, String companyOrgUnitID) throws BOSException, EASBizException;


    /**
     * Multi-org overload: it takes a Set of org unit ids plus an OrgType instead of a company id,
     * and has its own metadata key, so hooks for the two overloads stay separate.
     */
    public Set getDraftItemIdsByParam(Context ctx, Set orgUnitId, String taxTypeId, OrgType orgType) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d2cd71b1-7557-5157-bf75-531b4ea0725c"), new Object[]{ctx, orgUnitId, taxTypeId, orgType});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                Set retValue = _getDraftItemIdsByParam(ctx, orgUnitId, taxTypeId, orgType);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Set)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Matches the other draft-item operations: a checked failure marks the transaction
            // rollback-only before rethrowing.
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
    protected abstract Set _getDraftItemIdsByParam(Context ctx, Set orgUnitId, String taxTypeId, OrgType orgType) throws BOSException, EASBizException;


    /**
     * Delegates to the typed collection read so that its hooks run, then re-types the result with
     * cast for callers of the base collection type. The two overloads below do the same for a view
     * and a query string.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getOrgToDraftItemCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getOrgToDraftItemCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getOrgToDraftItemCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
