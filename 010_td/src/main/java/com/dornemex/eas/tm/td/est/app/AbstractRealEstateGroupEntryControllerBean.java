/*
 * Server-side controller base for real-estate group entries: typed reads run through a service
 * pipeline, while writes go straight to CoreBillEntryBaseControllerBean. Each public getter builds
 * a ServiceContext from its own metadata key and its arguments, runs the before step, and calls
 * the matching protected _getValue or _getCollection hook unless the context reports a break. It
 * then runs the after step and returns whatever return value the context holds, with
 * cleanUpServiceState in finally on every path. The base-type collection getters call the typed
 * collection getters and recast the result, so they pass through the same pipeline.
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
import com.dornemex.eas.tm.td.est.RealEstateGroupEntryCollection;
import com.dornemex.eas.tm.td.est.RealEstateGroupEntryInfo;

/**
 * Abstract and stateless: the protected hooks are where a subclass changes what the public getters
 * return, and the public signatures are the ones RealEstateGroupEntryController declares.
 */
public abstract class AbstractRealEstateGroupEntryControllerBean extends CoreBillEntryBaseControllerBean implements RealEstateGroupEntryController
{
    /**
     * Protected, so only subclasses construct it; no fields are set, and each call works only from
     * its arguments and the service context it builds.
     */
    protected AbstractRealEstateGroupEntryControllerBean()
    {
    }

    /**
     * Builds a new BOSObjectType from a fixed code string on every call; nothing is cached in a
     * field.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("59A535E0");
    }

    public RealEstateGroupEntryInfo getRealEstateGroupEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The metadata key belongs to this one method, and the argument array mirrors the
            // parameters in order, so a signature change has to be matched here.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("50cae6d6-cfd9-512c-b239-346b7350a9bd"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // When the before step sets the break flag, the hook is skipped and the value returned
            // below is whatever the context already holds.
            if (!svcCtx.invokeBreak()) {
                // The cast assumes the hook yields a RealEstateGroupEntryInfo; any other
                // IObjectValue makes it throw ClassCastException, which no catch here handles but
                // which still passes through finally.
                RealEstateGroupEntryInfo retValue = (RealEstateGroupEntryInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Read back from the context rather than from retValue, so an after step that replaces
            // the method return value changes what the caller receives.
            return (RealEstateGroupEntryInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Both checked types are rethrown unchanged, and a failed read requests no rollback;
            // unchecked exceptions skip these catches altogether.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on normal return and on every thrown exception, so each call ends by clearing
            // service state after the return value has been read.
            super.cleanUpServiceState();
        }
    }
    /**
     * Hook for the key-only getter; it only delegates, and an override changes that getter's
     * result while the before and after steps around it stay in place.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Same pipeline as the key-only getter; the selector is appended to the argument array and
     * handed unchanged to the hook.
     */
    public RealEstateGroupEntryInfo getRealEstateGroupEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b2ed3558-a417-5b55-b535-a27648d699b9"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                RealEstateGroupEntryInfo retValue = (RealEstateGroupEntryInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (RealEstateGroupEntryInfo)svcCtx.getMethodReturnValue();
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
     * Looks up one entry by an OQL string instead of a key; the string goes as is into both the
     * argument array and the hook.
     */
    public RealEstateGroupEntryInfo getRealEstateGroupEntryInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("eb2957fa-78a4-5e41-9fc1-71bcd9afdc46"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                RealEstateGroupEntryInfo retValue = (RealEstateGroupEntryInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (RealEstateGroupEntryInfo)svcCtx.getMethodReturnValue();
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
     * The write methods call the base class directly, with no service context, so no before or
     * after step and no cleanUpServiceState happen here; they only narrow the model type to
     * RealEstateGroupEntryInfo.
     */
    public IObjectPK addnew(Context ctx, RealEstateGroupEntryInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    /**
     * Variant where the caller supplies the key for the new entry instead of receiving one back.
     */
    public void addnew(Context ctx, IObjectPK pk, RealEstateGroupEntryInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, RealEstateGroupEntryInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, RealEstateGroupEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Declares only BOSException, so unlike the other writes no checked EASBizException can leave
     * this path.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, RealEstateGroupEntryInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    /**
     * Collection getters use the same steps but declare only BOSException, so there is a single
     * checked catch.
     */
    public RealEstateGroupEntryCollection getRealEstateGroupEntryCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("95b79449-e828-5a5c-9791-9a209090ffca"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Unlike _getValue, the collection hook receives svcCtx itself, so an override
                // works with the same context the before and after steps use.
                RealEstateGroupEntryCollection retValue = (RealEstateGroupEntryCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (RealEstateGroupEntryCollection)svcCtx.getMethodReturnValue();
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
     * The EntityViewInfo goes unchanged into the argument array and the hook; any null handling is
     * left to the base class.
     */
    public RealEstateGroupEntryCollection getRealEstateGroupEntryCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("2e0bac73-c58c-52ca-aa84-f2f18344728c"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                RealEstateGroupEntryCollection retValue = (RealEstateGroupEntryCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (RealEstateGroupEntryCollection)svcCtx.getMethodReturnValue();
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
     * OQL variant of the collection getter, with its own metadata key.
     */
    public RealEstateGroupEntryCollection getRealEstateGroupEntryCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("411cf315-4f44-543f-8067-824ec52055ee"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                RealEstateGroupEntryCollection retValue = (RealEstateGroupEntryCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (RealEstateGroupEntryCollection)svcCtx.getMethodReturnValue();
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
     * Each base-type view calls the typed getter, so the full pipeline runs under that getter's
     * metadata key, and cast then returns the result as the wider collection type.
     */
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getRealEstateGroupEntryCollection(ctx).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getRealEstateGroupEntryCollection(ctx, view).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getRealEstateGroupEntryCollection(ctx, oql).cast(CoreBillEntryBaseCollection.class);
    }

    /**
     * Same recast one level higher, as CoreBaseCollection; all three overloads route through the
     * matching typed getter.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getRealEstateGroupEntryCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getRealEstateGroupEntryCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getRealEstateGroupEntryCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
