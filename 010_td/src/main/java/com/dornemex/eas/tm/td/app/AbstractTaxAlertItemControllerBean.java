/*
 * Server bean base for tax alert items. Typed read methods wrap the inherited
 * TaxBaseBillControllerBean reads in the framework's service pipeline, while write methods pass
 * straight through. Each read builds a ServiceContext from a method metadata id and its arguments,
 * runs invokeServiceBefore, calls the matching protected _getValue or _getCollection hook unless
 * the break flag is set, runs invokeServiceAfter, and returns the value the context holds at the
 * end. cleanUpServiceState runs in finally, so it runs after success and failure alike.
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
import com.dornemex.eas.tm.td.TaxAlertItemCollection;
import com.dornemex.eas.tm.td.TaxAlertItemInfo;

public abstract class AbstractTaxAlertItemControllerBean extends TaxBaseBillControllerBean implements TaxAlertItemController
{
    protected AbstractTaxAlertItemControllerBean()
    {
    }

    /**
     * Fixed type id that this bean returns for its entity.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("3ED1F354");
    }

    public TaxAlertItemInfo getTaxAlertItemInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The metadata id names this method to the service pipeline; every overload uses its
            // own id.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b153e9ef-5dd0-57ea-a6c2-6db8fe948d80"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // When the before step sets the break flag the load is skipped, and the result is
            // whatever that step left in the context, possibly null.
            if (!svcCtx.invokeBreak()) {
                TaxAlertItemInfo retValue = (TaxAlertItemInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Returning the context's value instead of retValue lets the after step replace the
            // result.
            return (TaxAlertItemInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Checked exceptions are rethrown unchanged; runtime exceptions propagate as well, and
            // the finally block runs for all of them.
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
     * Protected hook; a subclass can override it to change how a single item is loaded, while the
     * pipeline around it stays the same.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Same pipeline, with the selector passed both into the context's arguments and on to the
     * hook.
     */
    public TaxAlertItemInfo getTaxAlertItemInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b91928ca-282c-5d2c-9e87-1dfb91501721"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxAlertItemInfo retValue = (TaxAlertItemInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxAlertItemInfo)svcCtx.getMethodReturnValue();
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
     * Same pipeline for a single item found through an OQL string.
     */
    public TaxAlertItemInfo getTaxAlertItemInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("86d7b8a9-dadd-5fd5-9593-103d17756452"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxAlertItemInfo retValue = (TaxAlertItemInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxAlertItemInfo)svcCtx.getMethodReturnValue();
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
     * Writes bypass the service pipeline and go straight to the base bean, so no before or after
     * step runs for them.
     */
    public IObjectPK addnew(Context ctx, TaxAlertItemInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    /**
     * Variant that stores the model under a primary key supplied by the caller.
     */
    public void addnew(Context ctx, IObjectPK pk, TaxAlertItemInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, TaxAlertItemInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    /**
     * The selector is passed through to the base bean unchanged.
     */
    public void updatePartial(Context ctx, TaxAlertItemInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Declares only BOSException, unlike the other writes.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, TaxAlertItemInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    /**
     * Collection reads also pass svcCtx to their hook; since only BOSException is declared, there
     * is a single catch.
     */
    public TaxAlertItemCollection getTaxAlertItemCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("949efc12-05af-5c9a-a86d-f6d91ac6a69d"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxAlertItemCollection retValue = (TaxAlertItemCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxAlertItemCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Overriding this hook changes every unfiltered collection read made through the pipeline.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }


    /**
     * Same collection pipeline, with the view passed on to the hook for filtering and sorting.
     */
    public TaxAlertItemCollection getTaxAlertItemCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("76d5944c-db6e-528e-86cf-26b03e582acc"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxAlertItemCollection retValue = (TaxAlertItemCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxAlertItemCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Hook for the view-based read; it defers to the base bean.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }


    /**
     * OQL variant of the collection read, with its own metadata id.
     */
    public TaxAlertItemCollection getTaxAlertItemCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("db5e6d57-be05-5355-90d6-5a5f99823ae3"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxAlertItemCollection retValue = (TaxAlertItemCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxAlertItemCollection)svcCtx.getMethodReturnValue();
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
