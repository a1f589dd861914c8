/*
 * Serves reads and writes of ContractTaxEntryInfo records with ContractTaxEntryCollection for
 * lists, layered on CoreBillEntryBaseControllerBean. Typed getters pass through a fixed sequence:
 * create a ServiceContext, invokeServiceBefore, call the underscore hook unless invokeBreak is
 * set, store the value, invokeServiceAfter, return the stored value. The hooks forward to the
 * superclass and are the override point for subclasses. Inserts and updates call the superclass
 * directly. The generic CoreBillEntryBase and CoreBase getters are built on the typed collection
 * getters by casting their result.
 */
package com.dornemex.eas.tm.td.est.app;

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
import com.dornemex.eas.tm.td.est.ContractTaxEntryCollection;
import com.dornemex.eas.tm.td.est.ContractTaxEntryInfo;

public abstract class AbstractContractTaxEntryControllerBean extends CoreBillEntryBaseControllerBean implements ContractTaxEntryController
{
    protected AbstractContractTaxEntryControllerBean()
    {
    }

    /**
     * Fixed type code for this entry bean, wrapped in a new BOSObjectType each time the superclass
     * asks for it.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("461D3ABC");
    }

    /**
     * Key-based load; the caller receives the value left in svcCtx after the after-interceptors,
     * not necessarily the one _getValue returned, and it is cast to ContractTaxEntryInfo.
     */
    public ContractTaxEntryInfo getContractTaxEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The argument array mirrors the parameter list in order; the metadata key is unique
            // to this overload and must stay with it.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5a9fdc45-4378-5520-adc0-3098748ee75a"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // A break set by a before-interceptor skips the load; the method then returns whatever
            // the context holds.
            if (!svcCtx.invokeBreak()) {
                ContractTaxEntryInfo retValue = (ContractTaxEntryInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            // Called whether or not the load ran, so after-interceptors see every call that did
            // not throw.
            invokeServiceAfter(svcCtx);
            return (ContractTaxEntryInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Rethrown as is; no rollback is requested on these read paths.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs in finally, so the service state cleanup happens whether the call returns or
            // throws.
            super.cleanUpServiceState();
        }
    }
    /**
     * Override point between the interceptors; whatever it returns is cast to ContractTaxEntryInfo
     * by the public getter.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Adds a selector to the key-based load; it goes into the context arguments and to the hook.
     */
    public ContractTaxEntryInfo getContractTaxEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b1070807-aab9-5a6e-9117-be2126116a45"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ContractTaxEntryInfo retValue = (ContractTaxEntryInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ContractTaxEntryInfo)svcCtx.getMethodReturnValue();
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
     * Load by OQL text; the string is forwarded unchanged to the context and to _getValue.
     */
    public ContractTaxEntryInfo getContractTaxEntryInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("46a4c7ef-5e4b-518c-9f7f-8e19097b8ebc"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ContractTaxEntryInfo retValue = (ContractTaxEntryInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ContractTaxEntryInfo)svcCtx.getMethodReturnValue();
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
     * Direct superclass delegation with no service context; this override adds no before or after
     * step, as with the other write methods here.
     */
    public IObjectPK addnew(Context ctx, ContractTaxEntryInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, ContractTaxEntryInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, ContractTaxEntryInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, ContractTaxEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Only BOSException is declared, so this update cannot throw EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, ContractTaxEntryInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    /**
     * Unfiltered list query; the per-call svcCtx is itself given to _getCollection, unlike the
     * single-value loads.
     */
    public ContractTaxEntryCollection getContractTaxEntryCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ee6c6ba4-d2df-520f-9dfb-eb95de3ce20f"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ContractTaxEntryCollection retValue = (ContractTaxEntryCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ContractTaxEntryCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Only BOSException is declared for list queries, so only it is caught and rethrown.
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
     * View-based list query; the EntityViewInfo goes to the context and on to _getCollection.
     */
    public ContractTaxEntryCollection getContractTaxEntryCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("2767c857-2cd1-58fd-89f2-cdc5429f5f7c"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ContractTaxEntryCollection retValue = (ContractTaxEntryCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ContractTaxEntryCollection)svcCtx.getMethodReturnValue();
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
     * OQL list query, forwarding the text unchanged to the hook.
     */
    public ContractTaxEntryCollection getContractTaxEntryCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e19fc6a5-c9cc-5f57-9fa8-b23ee2e3a1cf"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ContractTaxEntryCollection retValue = (ContractTaxEntryCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ContractTaxEntryCollection)svcCtx.getMethodReturnValue();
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
     * Reuses getContractTaxEntryCollection(ctx), so interceptors run exactly once, then cast()
     * turns the typed list into the base collection type.
     */
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getContractTaxEntryCollection(ctx).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getContractTaxEntryCollection(ctx, view).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getContractTaxEntryCollection(ctx, oql).cast(CoreBillEntryBaseCollection.class);
    }

    /**
     * Same reuse cast to CoreBaseCollection; for example the view overload runs
     * getContractTaxEntryCollection(ctx, view), which reaches _getCollection(ctx, svcCtx, view)
     * and the superclass.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getContractTaxEntryCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getContractTaxEntryCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getContractTaxEntryCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
