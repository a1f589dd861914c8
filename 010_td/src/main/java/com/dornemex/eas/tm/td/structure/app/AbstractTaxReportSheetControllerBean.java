/*
 * Server-side controller base for TaxReportSheet records, built on DataBaseControllerBean. Reads
 * are wrapped in a service-context sequence. A ServiceContext is created from a constant
 * MetaDataPK and the call's arguments, and invokeServiceBefore may set the break flag that skips
 * the underscore hook. The hook's result is stored in the context, invokeServiceAfter runs, and
 * the context's value is returned. cleanUpServiceState runs in finally. Typed writes forward
 * straight to the parent. The DataBase, ObjectBase and CoreBase collection getters re-run the
 * typed collection reads and re-type the result.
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
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.DataBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.DataBaseControllerBean;
import com.dornemex.eas.tm.td.structure.TaxReportSheetCollection;
import com.dornemex.eas.tm.td.structure.TaxReportSheetInfo;

/**
 * Abstract although it declares no abstract methods. Subclasses may override _getValue and
 * _getCollection, which default to DataBaseControllerBean.
 */
public abstract class AbstractTaxReportSheetControllerBean extends DataBaseControllerBean implements TaxReportSheetController
{
    protected AbstractTaxReportSheetControllerBean()
    {
    }

    /**
     * Returns a new BOSObjectType from a fixed constant each time; the constant is not interpreted
     * in this class.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("24944916");
    }

    public TaxReportSheetInfo getTaxReportSheetInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The MetaDataPK constant is specific to this method, and the array holds ctx and pk
            // in parameter order.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d985b81e-ef5a-5202-92f4-555ea1e69acb"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // When invokeBreak returns true, _getValue is bypassed and nothing is stored, so the
            // caller gets whatever the context already held.
            if (!svcCtx.invokeBreak()) {
                TaxReportSheetInfo retValue = (TaxReportSheetInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Taking the result from the context lets a value replaced during invokeServiceAfter
            // reach the caller. An object of the wrong type there makes this cast throw
            // ClassCastException.
            return (TaxReportSheetInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on every exit, including break and unchecked exceptions, so service state is
            // always released.
            super.cleanUpServiceState();
        }
    }
    /**
     * Override point for the key read; by default it forwards to DataBaseControllerBean.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    public TaxReportSheetInfo getTaxReportSheetInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // The selector goes into the context arguments and to _getValue unchanged.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("95676267-c84c-5216-91ff-97391ce5cb32"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxReportSheetInfo retValue = (TaxReportSheetInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxReportSheetInfo)svcCtx.getMethodReturnValue();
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


    public TaxReportSheetInfo getTaxReportSheetInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            // OQL lookup with the same sequence; the string is not inspected here.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d53e8fb5-fe21-5cf5-a555-ce3055da3ab9"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxReportSheetInfo retValue = (TaxReportSheetInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxReportSheetInfo)svcCtx.getMethodReturnValue();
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
     * Typed write overloads narrow the model to TaxReportSheetInfo and forward to the parent
     * without any service context.
     */
    public IObjectPK addnew(Context ctx, TaxReportSheetInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, TaxReportSheetInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, TaxReportSheetInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, TaxReportSheetInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    public void updateBigObject(Context ctx, IObjectPK pk, TaxReportSheetInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    public TaxReportSheetCollection getTaxReportSheetCollection(Context ctx) throws BOSException
    {
        try {
            // Collection reads declare only BOSException, and the hook also receives svcCtx.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e527a392-5ab8-5b48-a086-6d7880cfcddc"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxReportSheetCollection retValue = (TaxReportSheetCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxReportSheetCollection)svcCtx.getMethodReturnValue();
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


    public TaxReportSheetCollection getTaxReportSheetCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            // The view is passed unchanged into the context and to _getCollection.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("eeabcac6-0f17-50ab-823d-f3df84a33cb4"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxReportSheetCollection retValue = (TaxReportSheetCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxReportSheetCollection)svcCtx.getMethodReturnValue();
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


    public TaxReportSheetCollection getTaxReportSheetCollection(Context ctx, String oql) throws BOSException
    {
        try {
            // OQL collection read with the same sequence as the view variant.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6ab3d7cf-8200-55f8-a88d-ea1f8cffb397"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxReportSheetCollection retValue = (TaxReportSheetCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxReportSheetCollection)svcCtx.getMethodReturnValue();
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
     * Each getter runs the matching getTaxReportSheetCollection overload, hooks included, and
     * re-types the result with cast() as a DataBaseCollection.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException
    {
        return (DataBaseCollection)getTaxReportSheetCollection(ctx).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (DataBaseCollection)getTaxReportSheetCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (DataBaseCollection)getTaxReportSheetCollection(ctx, oql).cast(DataBaseCollection.class);
    }

    /**
     * ObjectBaseCollection getters follow the same pattern, and each call issues a new read.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getTaxReportSheetCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getTaxReportSheetCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getTaxReportSheetCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * CoreBaseCollection getters follow the same pattern, so calling several base getters repeats
     * the query each time.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getTaxReportSheetCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getTaxReportSheetCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getTaxReportSheetCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
