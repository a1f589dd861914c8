/*
 * Serves read access to tax incidence bills and wraps each lookup in a service context, so hooks
 * run before and after the data access. Every public getter follows one sequence. It creates a
 * ServiceContext from a fixed MetaDataPK and the call's arguments, then runs invokeServiceBefore.
 * It fetches only if invokeBreak() is false and stores the result as the method return value. It
 * then runs invokeServiceAfter and returns the context's value cast to the bill type. The
 * protected _getValue and _getCollection overrides forward straight to TaxBaseBillControllerBean
 * and are the points a subclass replaces to change loading, while the write methods bypass the
 * service context entirely.
 */
package com.dornemex.eas.tm.td.app;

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
import com.dornemex.eas.tm.td.TaxIncidenceBillCollection;
import com.dornemex.eas.tm.td.TaxIncidenceBillInfo;

/**
 * Abstract, so a concrete subclass supplies the deployed bean; TaxIncidenceBillController is
 * satisfied by these methods together with those from TaxBaseBillControllerBean.
 */
public abstract class AbstractTaxIncidenceBillControllerBean extends TaxBaseBillControllerBean implements TaxIncidenceBillController
{
    protected AbstractTaxIncidenceBillControllerBean()
    {
    }

    /**
     * Creates a fresh BOSObjectType from the same fixed code on every call rather than holding one
     * shared instance.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("F18FE79B");
    }

    /**
     * The caller receives either the fetched bill or, when a before-hook breaks the call, whatever
     * value the context holds at the end.
     */
    public TaxIncidenceBillInfo getTaxIncidenceBillInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The MetaDataPK names this overload to the service layer, and the array hands the
            // hooks the arguments in parameter order; each overload below passes a different key.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("31276462-2617-58fb-b945-485156629147"), new Object[]{ctx, pk});
            // invokeBreak is read only after this returns, so only the before phase can stop the
            // fetch.
            invokeServiceBefore(svcCtx);
            // When invokeBreak() is true the fetch and setMethodReturnValue are both skipped.
            if (!svcCtx.invokeBreak()) {
                // Dispatches through the overridable _getValue rather than super, so a subclass
                // override changes this lookup; a loaded value that is not a TaxIncidenceBillInfo
                // fails the cast with ClassCastException.
                TaxIncidenceBillInfo retValue = (TaxIncidenceBillInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            // Runs on both the fetched and the skipped path, after any return value has already
            // been stored on the context.
            invokeServiceAfter(svcCtx);
            // Reads the value back from the context instead of using retValue, so both paths
            // return through the same place.
            return (TaxIncidenceBillInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Rethrown unchanged; the finally block still executes before the exception leaves the
            // method.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Reached on success and on every exception, so the base-class cleanup happens on each
            // exit path.
            super.cleanUpServiceState();
        }
    }
    /**
     * Forwards to TaxBaseBillControllerBean; overriding it changes what
     * getTaxIncidenceBillInfo(ctx, pk) loads when no hook breaks the call.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Same flow as the key-only lookup, with the selector carried as the third hook argument and
     * on into _getValue.
     */
    public TaxIncidenceBillInfo getTaxIncidenceBillInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("192c8213-6960-5c3d-a27f-b958cee039b3"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxIncidenceBillInfo retValue = (TaxIncidenceBillInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxIncidenceBillInfo)svcCtx.getMethodReturnValue();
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
     * Looks up one bill by an OQL string, passed as given to the hooks and to _getValue.
     */
    public TaxIncidenceBillInfo getTaxIncidenceBillInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d9bcacf5-0bc6-54ad-b9f8-952c1a030225"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxIncidenceBillInfo retValue = (TaxIncidenceBillInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxIncidenceBillInfo)svcCtx.getMethodReturnValue();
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
     * The write operations delegate to the base class without creating a service context, so
     * invokeServiceBefore and invokeServiceAfter are not called from these methods.
     */
    public IObjectPK addnew(Context ctx, TaxIncidenceBillInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, TaxIncidenceBillInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, TaxIncidenceBillInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    /**
     * Model and selector are forwarded exactly as received; no checks happen at this level.
     */
    public void updatePartial(Context ctx, TaxIncidenceBillInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    public void updateBigObject(Context ctx, IObjectPK pk, TaxIncidenceBillInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    /**
     * Takes no filter argument and declares only BOSException, so its catch list has no
     * EASBizException branch.
     */
    public TaxIncidenceBillCollection getTaxIncidenceBillCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ea857f9b-07f6-5a1b-bbe1-583a03dbad22"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Unlike the single-bill lookups, the service context itself is handed to
                // _getCollection along with ctx.
                TaxIncidenceBillCollection retValue = (TaxIncidenceBillCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxIncidenceBillCollection)svcCtx.getMethodReturnValue();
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
     * The same view reference goes into the hook arguments and into _getCollection.
     */
    public TaxIncidenceBillCollection getTaxIncidenceBillCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("63322bde-c227-52e4-a9c4-04a2df7c4b88"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxIncidenceBillCollection retValue = (TaxIncidenceBillCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxIncidenceBillCollection)svcCtx.getMethodReturnValue();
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
     * OQL variant of the collection lookup, with the query text passed untouched to both hooks and
     * fetch.
     */
    public TaxIncidenceBillCollection getTaxIncidenceBillCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9a9d835d-c2b6-5e6b-a295-7e29d0d4a748"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxIncidenceBillCollection retValue = (TaxIncidenceBillCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxIncidenceBillCollection)svcCtx.getMethodReturnValue();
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

}
