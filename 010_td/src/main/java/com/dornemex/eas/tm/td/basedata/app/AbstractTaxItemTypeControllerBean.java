/*
 * Serves reads of tax item type records through the framework's service-hook pipeline and leaves
 * the actual loading to the data-base controller it extends. Each public getter builds a service
 * context from its own metadata key and its arguments, runs the before hooks, calls the matching
 * protected hook unless a before hook set the break flag, runs the after hooks, and returns
 * whatever the context then holds as the return value. The protected _getValue and _getCollection
 * methods only forward to the superclass, so a subclass can change loading by overriding them and
 * still keep the hook calls around it. The generic DataBase, ObjectBase and CoreBase collection
 * getters reuse the typed getters and cast their result.
 */
package com.dornemex.eas.tm.td.basedata.app;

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
import com.dornemex.eas.framework.DataBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.DataBaseControllerBean;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeCollection;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;

public abstract class AbstractTaxItemTypeControllerBean extends DataBaseControllerBean implements TaxItemTypeController
{
    protected AbstractTaxItemTypeControllerBean()
    {
    }

    /**
     * A new BOSObjectType is built from the same fixed code on every call, so callers never share
     * one instance.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("DB8AF7A6");
    }

    public TaxItemTypeInfo getTaxItemTypeInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Every public method in this class passes a different metadata key, together with its
            // own arguments in declared order (here ctx, then pk). A new method copied from this
            // block needs its own key.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ab7c9a59-2e37-5033-a268-d6b8f85e63bf"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // When a before hook has set the break flag, _getValue is skipped and the method
            // returns whatever return value the context already holds.
            if (!svcCtx.invokeBreak()) {
                // The cast assumes the loader yields a TaxItemTypeInfo. Any other IObjectValue
                // fails here with a ClassCastException before the after hooks run.
                TaxItemTypeInfo retValue = (TaxItemTypeInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            // After hooks run whether or not the load was skipped. The result is read from the
            // context only after they finish.
            invokeServiceAfter(svcCtx);
            return (TaxItemTypeInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Both catch blocks rethrow the same exception unchanged, with no rollback request.
            // Unchecked exceptions are not caught at all and leave only through the finally block.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on every exit path, whether the call returned normally, broke early or threw.
            super.cleanUpServiceState();
        }
    }
    /**
     * This is the hook for loading by primary key. It only forwards to the superclass, so an
     * override here changes what getTaxItemTypeInfo returns while the service hooks still wrap it.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    public TaxItemTypeInfo getTaxItemTypeInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // Same pipeline as the primary-key overload. The selector is also stored in the
            // context and is handed to _getValue unchanged.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("bb39c485-2e45-5117-851d-3c6dae2631f3"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxItemTypeInfo retValue = (TaxItemTypeInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxItemTypeInfo)svcCtx.getMethodReturnValue();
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


    public TaxItemTypeInfo getTaxItemTypeInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            // The OQL string goes into the context and on to the loader as given, with no checks
            // here. What happens when it matches no record, or several, is decided by the
            // superclass.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("3fbc2097-e55f-5d2c-a83d-dd2dffac3d16"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxItemTypeInfo retValue = (TaxItemTypeInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxItemTypeInfo)svcCtx.getMethodReturnValue();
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
     * Lists records with no filter argument. Unlike the single-record getters, it declares and
     * catches only BOSException.
     */
    public TaxItemTypeCollection getTaxItemTypeCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("14bd8d43-9a70-5b23-9858-6353457b201b"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The service context itself is passed to the loader, so _getCollection can read
                // the state that the before hooks left in it.
                TaxItemTypeCollection retValue = (TaxItemTypeCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxItemTypeCollection)svcCtx.getMethodReturnValue();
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


    public TaxItemTypeCollection getTaxItemTypeCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c5a97a06-d202-5f1d-8346-cbaebe42aa24"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The view is stored in the context and also passed directly to the loader, which
                // has both in hand.
                TaxItemTypeCollection retValue = (TaxItemTypeCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxItemTypeCollection)svcCtx.getMethodReturnValue();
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


    public TaxItemTypeCollection getTaxItemTypeCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("34f1388b-22bc-5ecc-b621-e6ea17b5c16e"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Works like the view overload, but the filter comes as an OQL string.
                TaxItemTypeCollection retValue = (TaxItemTypeCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxItemTypeCollection)svcCtx.getMethodReturnValue();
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


    public DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException
    {
        // The generic getters below go through the typed getters, so they run the same hooks and
        // use the same metadata keys. They then cast the TaxItemTypeCollection to the framework
        // collection type that the caller asked for.
        return (DataBaseCollection)getTaxItemTypeCollection(ctx).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (DataBaseCollection)getTaxItemTypeCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (DataBaseCollection)getTaxItemTypeCollection(ctx, oql).cast(DataBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        // Same typed collection, cast to the ObjectBase level. The records are loaded by
        // getTaxItemTypeCollection, not by this method.
        return (ObjectBaseCollection)getTaxItemTypeCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getTaxItemTypeCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getTaxItemTypeCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        // Cast to the CoreBase level. A failure in the typed getter comes out here as its
        // BOSException.
        return (CoreBaseCollection)getTaxItemTypeCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getTaxItemTypeCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getTaxItemTypeCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
