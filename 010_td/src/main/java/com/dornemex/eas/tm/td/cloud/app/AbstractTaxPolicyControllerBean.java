/*
 * Serves tax policy bills on the server by wrapping each public read or action around a protected
 * worker method inside the platform's service-context protocol. Every public method builds a
 * ServiceContext from its own metadata key and its arguments, then runs invokeServiceBefore.
 * Unless invokeBreak() is true, it calls the matching underscore worker, then runs
 * invokeServiceAfter and returns whatever value the context holds at that point. Every public
 * method that builds a context calls cleanUpServiceState in its finally block. The four actions
 * also mark the transaction rollback-only before rethrowing a checked exception.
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
import com.dornemex.eas.tm.td.cloud.TaxPolicyCollection;
import com.dornemex.eas.tm.td.cloud.TaxPolicyInfo;

/**
 * Because the class is abstract, it is used only through a subclass. That subclass can override
 * the underscore worker methods, which the public methods call between the two service hooks.
 */
public abstract class AbstractTaxPolicyControllerBean extends CoreBillBaseControllerBean implements TaxPolicyController
{
    protected AbstractTaxPolicyControllerBean()
    {
    }

    /**
     * Builds a new BOSObjectType from a fixed type code on every call. The entry controller passes
     * a different code, so the two strings must not be swapped.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("2CDF2809");
    }

    public TaxPolicyCollection getTaxPolicyCollection(Context ctx) throws BOSException
    {
        try {
            // This local starts null and is not what the caller finally gets. The method returns
            // the value read back from the context after the after-hook has run.
            TaxPolicyCollection retValue = null;
            // Each public method passes its own distinct metadata key, and the argument array
            // mirrors that method's parameter list in order. A method copied from another one
            // needs a new key, or it would carry the other method's key.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c00bae48-edcc-4028-99af-384e8d1c7e98"), new Object[] {
                ctx
            });
            this.invokeServiceBefore(svcCtx);
            // If the before-hook requests a break, the worker is skipped. The context's return
            // value is then left as the hooks set it, which may be null.
            if(!svcCtx.invokeBreak()) {
                retValue = (TaxPolicyCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Reading the result back from the context, rather than returning the local, lets the
            // after-hook replace it. A stored value that is not a TaxPolicyCollection makes this
            // cast throw ClassCastException.
            retValue = (TaxPolicyCollection)svcCtx.getMethodReturnValue();
            return retValue;
        }
        catch(BOSException ex) {
            // Only rethrows. Unlike publish and the other actions, a failed read does not call
            // setRollbackOnly.
            throw ex;
        }        finally {
            // Runs on success, on a break and on exceptions alike, so the next call on this bean
            // starts without leftover service state.
            super.cleanUpServiceState();
        }
    }

    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx)
        throws BOSException
    {
        // Delegates unchanged to the parent. A subclass override here changes what
        // getTaxPolicyCollection(ctx) returns, but it still runs between that method's hooks.
        return super._getCollection(ctx, svcCtx);
    }

    public TaxPolicyCollection getTaxPolicyCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            TaxPolicyCollection retValue = null;
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e13c44f4-c61b-40a4-9ada-f8a794d2381d"), new Object[] {
                ctx, view
            });
            this.invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                // Same hook sequence as the no-argument getter. The view goes both into the
                // context arguments, where the hooks can see it, and to the worker.
                retValue = (TaxPolicyCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            retValue = (TaxPolicyCollection)svcCtx.getMethodReturnValue();
            return retValue;
        }
        catch(BOSException ex) {
            throw ex;
        }        finally {
            super.cleanUpServiceState();
        }
    }

    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view)
        throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }

    public TaxPolicyCollection getTaxPolicyCollection(Context ctx, String oql) throws BOSException
    {
        try {
            TaxPolicyCollection retValue = null;
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("69fe62f6-a6e0-416e-9a38-376b757fb8a4"), new Object[] {
                ctx, oql
            });
            this.invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                // The OQL string is forwarded as given. Nothing in this method checks it for null
                // or empty before the parent receives it.
                retValue = (TaxPolicyCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            retValue = (TaxPolicyCollection)svcCtx.getMethodReturnValue();
            return retValue;
        }
        catch(BOSException ex) {
            throw ex;
        }        finally {
            super.cleanUpServiceState();
        }
    }

    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql)
        throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }

    public TaxPolicyInfo getTaxPolicyInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            TaxPolicyInfo retValue = null;
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("be36b0ad-574e-48ca-b07e-c65ff10dce22"), new Object[] {
                ctx, pk
            });
            this.invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                // Unlike the collection workers, _getValue receives no service context, only ctx
                // and the primary key.
                retValue = (TaxPolicyInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            retValue = (TaxPolicyInfo)svcCtx.getMethodReturnValue();
            return retValue;
        }
        catch(BOSException ex) {
            throw ex;
        }
        catch(EASBizException ex) {
            // EASBizException gets its own branch because the getter declares it. Both branches
            // only rethrow, with no rollback marking.
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected IObjectValue _getValue(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }

    public TaxPolicyInfo getTaxPolicyInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            TaxPolicyInfo retValue = null;
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6bd8c148-1de0-44ca-8f79-45a27def2198"), new Object[] {
                ctx, pk, selector
            });
            this.invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                // The selector is forwarded unchanged to the parent. The pk and the selector also
                // sit in the context arguments for the hooks.
                retValue = (TaxPolicyInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            retValue = (TaxPolicyInfo)svcCtx.getMethodReturnValue();
            return retValue;
        }
        catch(BOSException ex) {
            throw ex;
        }
        catch(EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }

    public TaxPolicyInfo getTaxPolicyInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            TaxPolicyInfo retValue = null;
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("16864ca4-ee6f-4355-9164-10114bd8fd4d"), new Object[] {
                ctx, oql
            });
            this.invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                // A single OQL string selects one value here, while the collection overload of the
                // same shape returns a TaxPolicyCollection.
                retValue = (TaxPolicyInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            retValue = (TaxPolicyInfo)svcCtx.getMethodReturnValue();
            return retValue;
        }
        catch(BOSException ex) {
            throw ex;
        }
        catch(EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected IObjectValue _getValue(Context ctx, String oql)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }

    public void publish(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e486bf37-e6d6-4f50-8586-1a4752d21417"), new Object[] {
                ctx, pk
            });
            this.invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                // Nothing is stored as a method return value, because the action is void. The
                // hooks see only the argument array.
                _publish(ctx, pk);
            }
            invokeServiceAfter(svcCtx);
        }
        catch(BOSException ex) {
            // Marks the transaction rollback-only before rethrowing, so work from the hooks or
            // from _publish in the same transaction is not committed. Unchecked exceptions bypass
            // both catch blocks and skip this call, though cleanup still runs.
            setRollbackOnly();
            throw ex;
        }
        catch(EASBizException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Has no body here, so publish does only the hook work unless a subclass overrides this
     * method.
     */
    protected void _publish(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
    }

    public void cancelPublish(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Same protocol as publish, with its own key. The worker _cancelPublish likewise has
            // no body here.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8ff20d22-91c9-4360-8f9b-6315a111642d"), new Object[] {
                ctx, pk
            });
            this.invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                _cancelPublish(ctx, pk);
            }
            invokeServiceAfter(svcCtx);
        }
        catch(BOSException ex) {
            setRollbackOnly();
            throw ex;
        }
        catch(EASBizException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected void _cancelPublish(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
    }

    public void setTop(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Same protocol and rollback handling as publish. Only the metadata key and the
            // worker, _setTop, differ.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("768c0a9d-1790-42da-bcf6-b80aad39f4a7"), new Object[] {
                ctx, pk
            });
            this.invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                _setTop(ctx, pk);
            }
            invokeServiceAfter(svcCtx);
        }
        catch(BOSException ex) {
            setRollbackOnly();
            throw ex;
        }
        catch(EASBizException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected void _setTop(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
    }

    public void cancelSetTop(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Same protocol again, with its own key and _cancelSetTop as the worker, which has no
            // body here.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6abc39a1-3c3b-42e9-915d-e1da7d375116"), new Object[] {
                ctx, pk
            });
            this.invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                _cancelSetTop(ctx, pk);
            }
            invokeServiceAfter(svcCtx);
        }
        catch(BOSException ex) {
            setRollbackOnly();
            throw ex;
        }
        catch(EASBizException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected void _cancelSetTop(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx)
        throws BOSException
    {
        // Goes through getTaxPolicyCollection so that this call's hooks run, then cast() presents
        // the result as a CoreBillBaseCollection. If the typed getter returns null, for example
        // after a break with no stored value, cast() throws NullPointerException.
        return (CoreBillBaseCollection)getTaxPolicyCollection(ctx).cast(CoreBillBaseCollection.class);
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (CoreBillBaseCollection)getTaxPolicyCollection(ctx, view).cast(CoreBillBaseCollection.class);
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (CoreBillBaseCollection)getTaxPolicyCollection(ctx, oql).cast(CoreBillBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx)
        throws BOSException
    {
        // All nine base getters here map overload to overload onto the typed getter: (ctx), (ctx,
        // view) and (ctx, oql). Only the target type passed to cast() differs.
        return (ObjectBaseCollection)getTaxPolicyCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (ObjectBaseCollection)getTaxPolicyCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (ObjectBaseCollection)getTaxPolicyCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx)
        throws BOSException
    {
        // The same routing applied to CoreBaseCollection, the widest of the three target types
        // used in this class.
        return (CoreBaseCollection)getTaxPolicyCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (CoreBaseCollection)getTaxPolicyCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (CoreBaseCollection)getTaxPolicyCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
