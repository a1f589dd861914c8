/*
 * Server-side base controller for RptBillRangeEntryInfo entries. Each public read method builds a
 * ServiceContext from a fixed MetaDataPK and its arguments, then runs the steps in a fixed order:
 * invokeServiceBefore, then the protected _getValue or _getCollection hook unless
 * svcCtx.invokeBreak() is true, then invokeServiceAfter. The result is read back from svcCtx, and
 * cleanUpServiceState runs in finally on every path. Write methods such as addnew and update go
 * straight to CoreBillEntryBaseControllerBean with no service context. The
 * getCoreBillEntryBaseCollection and getCoreBaseCollection overloads reuse the typed collection
 * getters, so they pass through the same steps.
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
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBillEntryBaseCollection;
import com.dornemex.eas.framework.app.CoreBillEntryBaseControllerBean;
import com.dornemex.eas.tm.td.basedata.RptBillRangeEntryCollection;
import com.dornemex.eas.tm.td.basedata.RptBillRangeEntryInfo;

/**
 * Abstract, so only a concrete subclass can be instantiated. It declares no fields, so all
 * per-call state lives in the ServiceContext each method creates.
 */
public abstract class AbstractRptBillRangeEntryControllerBean extends CoreBillEntryBaseControllerBean implements RptBillRangeEntryController
{
    /**
     * Protected and empty, so construction only runs the implicit superclass constructor, and only
     * subclasses can call it.
     */
    protected AbstractRptBillRangeEntryControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // The type code string is fixed and passed unchanged to BOSObjectType; a new instance is
        // built on every call.
        return new BOSObjectType("DAF627A0");
    }

    public RptBillRangeEntryInfo getRptBillRangeEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Each overload uses its own fixed MetaDataPK, with its arguments placed in the array
            // in parameter order.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("cc6fb582-a554-5648-95cc-8d40cec5a9aa"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // When invokeBreak() reports true after the before step, _getValue is skipped and
            // nothing is stored, so the caller gets whatever svcCtx already holds.
            if (!svcCtx.invokeBreak()) {
                RptBillRangeEntryInfo retValue = (RptBillRangeEntryInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The result is read from svcCtx, not from retValue, so any value stored there during
            // invokeServiceAfter is what the caller gets; a value of another type fails here with
            // ClassCastException.
            return (RptBillRangeEntryInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Both checked exceptions are rethrown unchanged, and this read path does not call
            // setRollbackOnly.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs after a normal return and after any exception, including unchecked ones, so the
            // service state is cleaned up even when the hook throws.
            super.cleanUpServiceState();
        }
    }
    /**
     * This hook only delegates to the superclass. A subclass can override it to change how one
     * entry is loaded, and the wrapper above still runs the before and after steps around it.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Same sequence as the key-only overload, with selector added to the argument array and passed
     * through to _getValue.
     */
    public RptBillRangeEntryInfo getRptBillRangeEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("cb4ff6a7-8f86-5db5-9955-90d1a5ed9482"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                RptBillRangeEntryInfo retValue = (RptBillRangeEntryInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (RptBillRangeEntryInfo)svcCtx.getMethodReturnValue();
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
     * Looks up one entry by an OQL string instead of a key; the string is passed to _getValue
     * unchanged.
     */
    public RptBillRangeEntryInfo getRptBillRangeEntryInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("90a4a51f-92f3-5f6d-9078-a3e855a55480"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                RptBillRangeEntryInfo retValue = (RptBillRangeEntryInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (RptBillRangeEntryInfo)svcCtx.getMethodReturnValue();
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
     * The write methods create no ServiceContext and run no before or after steps. They only
     * narrow the model type to RptBillRangeEntryInfo and hand the call to the superclass.
     */
    public IObjectPK addnew(Context ctx, RptBillRangeEntryInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, RptBillRangeEntryInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, RptBillRangeEntryInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, RptBillRangeEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Unlike the other write methods, this one declares only BOSException, matching the superclass
     * call it forwards to.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, RptBillRangeEntryInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    /**
     * Collection getters declare only BOSException, so there is a single catch; the finally
     * cleanup still runs on every path.
     */
    public RptBillRangeEntryCollection getRptBillRangeEntryCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("934cebaf-ae28-5a3b-987f-46f851d206b7"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Unlike _getValue, _getCollection also receives svcCtx itself, so the loading
                // code can read the same context the before step worked on.
                RptBillRangeEntryCollection retValue = (RptBillRangeEntryCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (RptBillRangeEntryCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * This hook only delegates to the superclass; override it to change how the unfiltered
     * collection is built.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }


    /**
     * Same sequence as the no-argument getter, with the view added to the argument array and
     * passed through to _getCollection.
     */
    public RptBillRangeEntryCollection getRptBillRangeEntryCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d9e79368-3879-519e-afff-dd04f06800c1"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                RptBillRangeEntryCollection retValue = (RptBillRangeEntryCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (RptBillRangeEntryCollection)svcCtx.getMethodReturnValue();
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
     * The OQL string is stored in the argument array and passed to _getCollection unchanged.
     */
    public RptBillRangeEntryCollection getRptBillRangeEntryCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("53070634-9a02-5958-8369-435248057224"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                RptBillRangeEntryCollection retValue = (RptBillRangeEntryCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (RptBillRangeEntryCollection)svcCtx.getMethodReturnValue();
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


    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx) throws BOSException
    {
        // Goes through getRptBillRangeEntryCollection, so the before, after and cleanup steps
        // apply, then casts the result to the superclass collection type this method returns.
        return (CoreBillEntryBaseCollection)getRptBillRangeEntryCollection(ctx).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getRptBillRangeEntryCollection(ctx, view).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getRptBillRangeEntryCollection(ctx, oql).cast(CoreBillEntryBaseCollection.class);
    }

    /**
     * Same routing as the CoreBillEntryBaseCollection getters, only cast one level higher to
     * CoreBaseCollection.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getRptBillRangeEntryCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getRptBillRangeEntryCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getRptBillRangeEntryCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
