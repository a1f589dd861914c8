/*
 * Server-side base controller for tax notice bills: every public read or action method wraps a
 * protected underscore hook in the same service-context sequence. Each wrapper builds a
 * ServiceContext from its own fixed MetaDataPK and its arguments, then runs invokeServiceBefore.
 * It calls the hook only when invokeBreak is false, runs invokeServiceAfter, and returns whatever
 * the context holds as the method's return value. The read hooks pass straight to
 * CoreBillBaseControllerBean, while the publish, cancelPublish, setTop and cancelSetTop hooks have
 * empty bodies for subclasses to fill. The wider-typed collection getters route through the tax
 * notice collection getters, so they follow the same sequence.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.service.IServiceContext;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.CoreBillBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.TaxNoticeCollection;
import com.dornemex.eas.tm.td.cloud.TaxNoticeInfo;

/**
 * Abstract with a protected constructor, so only a concrete subclass can be instantiated; that
 * subclass is where the action hooks get real bodies.
 */
public abstract class AbstractTaxNoticeControllerBean extends CoreBillBaseControllerBean implements TaxNoticeController
{
    protected AbstractTaxNoticeControllerBean()
    {
    }
    protected BOSObjectType getBOSType()
    {
        // A fresh BOSObjectType is built from the same fixed code on every call.
        return new BOSObjectType("297919AF");
    }
    public TaxNoticeCollection getTaxNoticeCollection(Context ctx) throws BOSException
    {
        try {
            // The arguments go into the context as an Object array in call order, paired with a
            // MetaDataPK that no other method in this class uses.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("3865b4b1-5322-41f9-a4fa-74b81446b7bd"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            // When a before-hook sets the break flag, _getCollection is skipped and the method
            // returns whatever return value the context holds at that point.
            if (!svcCtx.invokeBreak()) {
                TaxNoticeCollection retValue = (TaxNoticeCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Reading the result back from svcCtx instead of retValue means invokeServiceAfter
            // runs before the value is returned; the cast fails if the stored value is not a
            // TaxNoticeCollection.
            return (TaxNoticeCollection)svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
            // Rethrown unchanged; unlike the action methods further down, the read methods do not
            // call setRollbackOnly.
            throw ex;
        } finally {
            // Runs on every exit path: a normal return, the break path and a thrown exception.
            super.cleanUpServiceState();
        }
    }
    /**
     * Override point for the unfiltered query; it only defers to the superclass. Put any extra
     * filtering in an override of this method rather than in the public wrapper, so it still runs
     * between the service hooks.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }
    /**
     * Same sequence as the no-argument form, with the EntityViewInfo passed both into the context
     * and to the hook.
     */
    public TaxNoticeCollection getTaxNoticeCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("34276734-a9f4-44e3-85c8-deda155f056e"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxNoticeCollection retValue = (TaxNoticeCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxNoticeCollection)svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }
    /**
     * The oql string is passed unchanged into the context and to the hook.
     */
    public TaxNoticeCollection getTaxNoticeCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e7f1dce7-e6d4-49e2-9041-df5c8cf6d71c"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxNoticeCollection retValue = (TaxNoticeCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxNoticeCollection)svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }
    /**
     * Single-object read by primary key; it also rethrows EASBizException, still without marking
     * the transaction for rollback.
     */
    public TaxNoticeInfo getTaxNoticeInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b790521f-5323-4716-8848-998d1e18ff1d"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Unlike _getCollection, the _getValue hooks receive no service context, so they
                // cannot read the arguments stored there.
                TaxNoticeInfo retValue = (TaxNoticeInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxNoticeInfo)svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
            throw ex;
        } catch (EASBizException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }
    /**
     * The selector is forwarded to _getValue along with the key, and it is also part of the
     * argument array held by the context.
     */
    public TaxNoticeInfo getTaxNoticeInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("dce3cc73-79b0-4153-ba0b-d99081718172"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxNoticeInfo retValue = (TaxNoticeInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxNoticeInfo)svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
            throw ex;
        } catch (EASBizException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }
    public TaxNoticeInfo getTaxNoticeInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("2a69adb6-8d41-44fe-9439-8a1b081b813e"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxNoticeInfo retValue = (TaxNoticeInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxNoticeInfo)svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
            throw ex;
        } catch (EASBizException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }
    /**
     * Action wrapper: on either exception type it marks the current transaction rollback-only
     * before rethrowing, which none of the read wrappers do.
     */
    public void publish(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("414f9cf8-8046-4d3a-8897-2820356a179b"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // With the break flag set, _publish is skipped but invokeServiceAfter still runs
                // and the call returns normally.
                _publish(ctx, pk);
            }
            invokeServiceAfter(svcCtx);
        } catch (BOSException ex) {
            setRollbackOnly();
            throw ex;
        } catch (EASBizException ex) {
            setRollbackOnly();
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Empty here, so on a subclass that does not override it, publish changes nothing beyond what
     * the service hooks do.
     */
    protected void _publish(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
    }
    /**
     * Same action sequence as publish, including rollback marking on failure, around the
     * _cancelPublish hook.
     */
    public void cancelPublish(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("90029229-ae18-4db3-aeb9-0abc384366c8"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _cancelPublish(ctx, pk);
            }
            invokeServiceAfter(svcCtx);
        } catch (BOSException ex) {
            setRollbackOnly();
            throw ex;
        } catch (EASBizException ex) {
            setRollbackOnly();
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Empty base body; a subclass must override it for cancelPublish to have any effect.
     */
    protected void _cancelPublish(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
    }
    /**
     * Same action sequence as publish around _setTop, with its own MetaDataPK.
     */
    public void setTop(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a1cae5b6-a8bd-4967-890d-b7e6d914afd6"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _setTop(ctx, pk);
            }
            invokeServiceAfter(svcCtx);
        } catch (BOSException ex) {
            setRollbackOnly();
            throw ex;
        } catch (EASBizException ex) {
            setRollbackOnly();
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Empty base body, as with the other action hooks.
     */
    protected void _setTop(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
    }
    /**
     * Same action sequence around _cancelSetTop; a failure in either hook stage marks the
     * transaction rollback-only.
     */
    public void cancelSetTop(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("256b1e4d-a4d1-4d5b-89f2-c3270c6934b9"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _cancelSetTop(ctx, pk);
            }
            invokeServiceAfter(svcCtx);
        } catch (BOSException ex) {
            setRollbackOnly();
            throw ex;
        } catch (EASBizException ex) {
            setRollbackOnly();
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Empty base body; cancelSetTop relies on a subclass override for any effect.
     */
    protected void _cancelSetTop(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
    }
    /**
     * Goes through getTaxNoticeCollection, so the service hooks run once for the tax notice
     * method, and the result is then converted by cast to CoreBillBaseCollection.
     */
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBillBaseCollection)getTaxNoticeCollection(ctx).cast(CoreBillBaseCollection.class);
    }
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillBaseCollection)getTaxNoticeCollection(ctx, view).cast(CoreBillBaseCollection.class);
    }
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillBaseCollection)getTaxNoticeCollection(ctx, oql).cast(CoreBillBaseCollection.class);
    }
    /**
     * Same routing as the CoreBillBaseCollection getters, converting the result to
     * ObjectBaseCollection instead.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getTaxNoticeCollection(ctx).cast(ObjectBaseCollection.class);
    }
    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getTaxNoticeCollection(ctx, view).cast(ObjectBaseCollection.class);
    }
    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getTaxNoticeCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }
    /**
     * CoreBaseCollection forms follow the same routing; changing the tax notice collection getters
     * changes all nine wider getters.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getTaxNoticeCollection(ctx).cast(CoreBaseCollection.class);
    }
    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getTaxNoticeCollection(ctx, view).cast(CoreBaseCollection.class);
    }
    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getTaxNoticeCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
