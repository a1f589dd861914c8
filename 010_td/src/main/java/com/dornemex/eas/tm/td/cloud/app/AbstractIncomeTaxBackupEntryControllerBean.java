/*
 * Typed server-side access to IncomeTaxBackupEntryInfo records, built on
 * CoreBillEntryBaseControllerBean. Every single-object and collection read takes the same path. It
 * builds a ServiceContext from this overload's metadata id and its arguments, then runs the
 * before-stage. Unless that stage breaks the call, it fetches through a protected _getValue or
 * _getCollection hook and stores the result in the context. It then runs the after-stage and
 * returns whatever value the context holds. Cleanup runs in finally on every exit. Writes skip
 * this wrapping and go straight to the superclass, while the base-type collection getters call the
 * typed getters and so pass through the same stages.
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
import com.dornemex.eas.framework.CoreBillEntryBaseCollection;
import com.dornemex.eas.framework.app.CoreBillEntryBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.IncomeTaxBackupEntryCollection;
import com.dornemex.eas.tm.td.cloud.IncomeTaxBackupEntryInfo;

/**
 * Declared abstract, so only a subclass is instantiated; the protected hooks below are where such
 * a subclass can change how reads fetch data without losing the before/after service stages around
 * them.
 */
public abstract class AbstractIncomeTaxBackupEntryControllerBean extends CoreBillEntryBaseControllerBean implements IncomeTaxBackupEntryController
{
    protected AbstractIncomeTaxBackupEntryControllerBean()
    {
    }

    /**
     * Each call builds a new BOSObjectType from the same fixed code, so every instance of this
     * controller reports one object type.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("8BCD7262");
    }

    public IncomeTaxBackupEntryInfo getIncomeTaxBackupEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The MetaDataPK identifies this particular overload, and the array carries its
            // arguments in parameter order (ctx, pk), so the service stages receive exactly what
            // the caller passed.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("19cf1958-cb7f-5ce6-a11c-d6f764a487d6"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // When invokeBreak() is true the before-stage has ended the call early: _getValue is
            // not run and nothing is fetched here.
            if (!svcCtx.invokeBreak()) {
                IncomeTaxBackupEntryInfo retValue = (IncomeTaxBackupEntryInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            // Runs whether or not the fetch happened, so the after-stage also sees calls that the
            // before-stage broke.
            invokeServiceAfter(svcCtx);
            // The result is read back from the context, not from retValue, so the caller gets
            // whatever the context holds at this point; a value of another type would fail this
            // cast with ClassCastException.
            return (IncomeTaxBackupEntryInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Placed in finally so service state is cleaned up after a normal return, a broken
            // call or any exception.
            super.cleanUpServiceState();
        }
    }
    /**
     * Fetch hook for the pk read; it only delegates to the superclass, so an override changes what
     * getIncomeTaxBackupEntryInfo(ctx, pk) returns while the stages around it stay in place.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Same flow as the pk read, but the selector joins the argument array and is passed on to the
     * hook.
     */
    public IncomeTaxBackupEntryInfo getIncomeTaxBackupEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("60be4ffa-966c-5077-a73b-b31d610de86d"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IncomeTaxBackupEntryInfo retValue = (IncomeTaxBackupEntryInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IncomeTaxBackupEntryInfo)svcCtx.getMethodReturnValue();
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
     * Same flow keyed by an OQL string, which reaches the hook unchanged.
     */
    public IncomeTaxBackupEntryInfo getIncomeTaxBackupEntryInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("fd086418-e900-585d-b5eb-b77b4a0d428f"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IncomeTaxBackupEntryInfo retValue = (IncomeTaxBackupEntryInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IncomeTaxBackupEntryInfo)svcCtx.getMethodReturnValue();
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
     * The write methods narrow the model to this entry type and call the superclass directly;
     * unlike the reads, they build no ServiceContext in this class.
     */
    public IObjectPK addnew(Context ctx, IncomeTaxBackupEntryInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    /**
     * Variant in which the caller supplies the pk instead of receiving one back.
     */
    public void addnew(Context ctx, IObjectPK pk, IncomeTaxBackupEntryInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, IncomeTaxBackupEntryInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    /**
     * Passes the selector through with the model, leaving any field choice to the superclass.
     */
    public void updatePartial(Context ctx, IncomeTaxBackupEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Declares only BOSException, so a caller need not handle EASBizException here.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, IncomeTaxBackupEntryInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    /**
     * Collection reads follow the same stages but declare only BOSException, which is why there is
     * a single catch.
     */
    public IncomeTaxBackupEntryCollection getIncomeTaxBackupEntryCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8533be4d-4571-5872-bc3d-85a18a05bd17"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The service context itself is also handed to the hook, unlike the value reads.
                IncomeTaxBackupEntryCollection retValue = (IncomeTaxBackupEntryCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IncomeTaxBackupEntryCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Because this hook receives svcCtx, an override can consult the current call's service
     * context while building the collection.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }


    /**
     * Same flow, with the view in the argument array and passed to the hook.
     */
    public IncomeTaxBackupEntryCollection getIncomeTaxBackupEntryCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("4a6ae5ad-e884-543e-bde6-b9c1f14817f5"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IncomeTaxBackupEntryCollection retValue = (IncomeTaxBackupEntryCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IncomeTaxBackupEntryCollection)svcCtx.getMethodReturnValue();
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
     * Same flow keyed by an OQL string.
     */
    public IncomeTaxBackupEntryCollection getIncomeTaxBackupEntryCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("4b0a43fa-2ff4-5c64-89c5-5f4a8447c646"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IncomeTaxBackupEntryCollection retValue = (IncomeTaxBackupEntryCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IncomeTaxBackupEntryCollection)svcCtx.getMethodReturnValue();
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
        // Goes through the typed getter, so the service stages run exactly once; cast then
        // converts the result to the base collection type. Example:
        // getCoreBillEntryBaseCollection(ctx) calls getIncomeTaxBackupEntryCollection(ctx), which
        // calls _getCollection(ctx, svcCtx).
        return (CoreBillEntryBaseCollection)getIncomeTaxBackupEntryCollection(ctx).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getIncomeTaxBackupEntryCollection(ctx, view).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getIncomeTaxBackupEntryCollection(ctx, oql).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        // The CoreBase variants follow the same route but convert to the higher CoreBaseCollection
        // type.
        return (CoreBaseCollection)getIncomeTaxBackupEntryCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getIncomeTaxBackupEntryCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getIncomeTaxBackupEntryCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
