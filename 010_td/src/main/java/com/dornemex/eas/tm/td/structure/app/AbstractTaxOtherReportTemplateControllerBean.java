/*
 * Server-side controller base for TaxOtherReportTemplate records. Each public read, and each
 * cancel or delete operation, wraps a protected underscore hook in one fixed sequence. It builds a
 * ServiceContext from a constant MetaDataPK and the call's arguments, runs invokeServiceBefore,
 * and calls the hook unless invokeBreak is set. It then stores the hook's result in the context,
 * runs invokeServiceAfter, and returns whatever the context holds. cleanUpServiceState runs in
 * finally on every exit. The typed add and update overloads skip this sequence and call the parent
 * directly.
 */
package com.dornemex.eas.tm.td.structure.app;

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
import com.dornemex.eas.tm.td.structure.TaxOtherReportTemplateCollection;
import com.dornemex.eas.tm.td.structure.TaxOtherReportTemplateInfo;
import java.util.ArrayList;
import java.util.Set;

/**
 * Abstract because _cancel, _cancelCancel and _batchDelete have no body here, so a concrete
 * subclass must supply them. The _getValue and _getCollection hooks may also be overridden; by
 * default they defer to TaxReportTemplateBaseControllerBean.
 */
public abstract class AbstractTaxOtherReportTemplateControllerBean extends TaxReportTemplateBaseControllerBean implements TaxOtherReportTemplateController
{
    protected AbstractTaxOtherReportTemplateControllerBean()
    {
    }

    /**
     * Builds a fresh BOSObjectType from a fixed constant on every call; the constant is not
     * interpreted anywhere in this class.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("49B61689");
    }

    public TaxOtherReportTemplateInfo getTaxOtherReportTemplateInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The MetaDataPK ties this call to one method's service metadata, and the array
            // records ctx and pk in parameter order; each public method in this class uses its own
            // constant.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("35c2f979-a4a8-57c3-bb61-e5a6d5acda63"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // When the before step sets the break flag, _getValue is skipped and nothing is stored
            // here, so the caller receives whatever the context already holds.
            if (!svcCtx.invokeBreak()) {
                TaxOtherReportTemplateInfo retValue = (TaxOtherReportTemplateInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The result is read back from the context rather than from retValue, so if
            // invokeServiceAfter replaces the stored value, the replacement is returned. A stored
            // object that is not a TaxOtherReportTemplateInfo makes this cast throw
            // ClassCastException.
            return (TaxOtherReportTemplateInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on success, on break and on any exception, including unchecked ones that
            // neither catch names, so the state opened by createServiceContext is always released.
            super.cleanUpServiceState();
        }
    }
    /**
     * Override point for the key lookup; by default it passes the same arguments to the parent.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    public TaxOtherReportTemplateInfo getTaxOtherReportTemplateInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // Same sequence as the key-only read, but the selector travels both in the context's
            // argument array and into _getValue, so the parent receives it unchanged.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6ed7fdb3-5287-52dd-9cc1-f33a8dfc2a3f"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxOtherReportTemplateInfo retValue = (TaxOtherReportTemplateInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxOtherReportTemplateInfo)svcCtx.getMethodReturnValue();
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


    public TaxOtherReportTemplateInfo getTaxOtherReportTemplateInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            // Looks the record up by an OQL string instead of a key; the string goes unchanged
            // into the context arguments and to _getValue.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("3610d150-68e9-5295-8070-c2e9a9fe971f"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxOtherReportTemplateInfo retValue = (TaxOtherReportTemplateInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxOtherReportTemplateInfo)svcCtx.getMethodReturnValue();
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
     * The typed addnew, update, updatePartial and updateBigObject overloads only narrow the
     * parameter to TaxOtherReportTemplateInfo and call the parent. They open no service context of
     * their own in this class.
     */
    public IObjectPK addnew(Context ctx, TaxOtherReportTemplateInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, TaxOtherReportTemplateInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, TaxOtherReportTemplateInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, TaxOtherReportTemplateInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    public void updateBigObject(Context ctx, IObjectPK pk, TaxOtherReportTemplateInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    public TaxOtherReportTemplateCollection getTaxOtherReportTemplateCollection(Context ctx) throws BOSException
    {
        try {
            // Collection reads declare only BOSException, so each has a single catch. The hook
            // also receives svcCtx itself, which _getValue does not.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d678275d-d376-5a36-b4e3-9a1e3ebc72b8"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxOtherReportTemplateCollection retValue = (TaxOtherReportTemplateCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxOtherReportTemplateCollection)svcCtx.getMethodReturnValue();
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


    public TaxOtherReportTemplateCollection getTaxOtherReportTemplateCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            // The view goes unchanged into both the context arguments and _getCollection; any
            // handling of a null view is left to the parent.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("1f7e5497-3fce-50af-b641-f6fcbc03207f"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxOtherReportTemplateCollection retValue = (TaxOtherReportTemplateCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxOtherReportTemplateCollection)svcCtx.getMethodReturnValue();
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


    public TaxOtherReportTemplateCollection getTaxOtherReportTemplateCollection(Context ctx, String oql) throws BOSException
    {
        try {
            // OQL variant of the collection read; apart from the argument it follows the same
            // sequence as the view variant.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0205d774-46dd-5cff-8622-9b81e5fa97d9"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxOtherReportTemplateCollection retValue = (TaxOtherReportTemplateCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxOtherReportTemplateCollection)svcCtx.getMethodReturnValue();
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
     * Runs _cancel for the given ids inside the service sequence and returns the ArrayList the
     * context holds afterwards.
     */
    public ArrayList cancel(Context ctx, Set ids) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5daba7c4-a155-5a79-883b-f7de0982c6a7"), new Object[]{ctx, ids});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ArrayList retValue = _cancel(ctx, ids);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ArrayList)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // setRollbackOnly marks the current transaction for rollback before the exception is
            // rethrown, so a failed cancel does not commit partial changes. Unchecked exceptions
            // skip both catches and reach only the finally block.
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
     * Subclasses decide what is done to each id and what the returned list contains; this class
     * only stores that list in the service context.
     */
    protected abstract ArrayList _cancel(Context ctx, Set ids) throws BOSException, EASBizException;


    /**
     * Counterpart of cancel that calls _cancelCancel. It has the same break handling and the same
     * rollback-on-failure behaviour.
     */
    public ArrayList cancelCancel(Context ctx, Set ids) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a2d93eff-fe73-517a-993e-365b540099a6"), new Object[]{ctx, ids});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ArrayList retValue = _cancelCancel(ctx, ids);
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
    protected abstract ArrayList _cancelCancel(Context ctx, Set ids) throws BOSException, EASBizException;


    /**
     * Deletes through _batchDelete under the same service sequence; a checked failure marks the
     * transaction for rollback exactly as cancel does.
     */
    public ArrayList batchDelete(Context ctx, Set ids) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("136c7d77-6f09-5b12-bd29-c9ae4dc4c00a"), new Object[]{ctx, ids});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ArrayList retValue = _batchDelete(ctx, ids);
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
    protected abstract ArrayList _batchDelete(Context ctx, Set ids) throws BOSException, EASBizException;

}
