/*
 * Serves read requests for invoice entry records of one fixed business object type: one record by
 * key, by key with a field selector or by query string, and collections of all records, by view or
 * by query string. Each public typed getter wraps one protected hook in the same sequence: build a
 * service context, run the before step, call the hook unless a break was set, run the after step,
 * and return the value held in the context, with cleanup in a finally block. The generic DataBase,
 * ObjectBase and CoreBase getters at the end route through the typed collection getters, so they
 * pass through the same steps.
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
import com.dornemex.eas.tm.td.basedata.TaxBaseInvoiceEntryCollection;
import com.dornemex.eas.tm.td.basedata.TaxBaseInvoiceEntryInfo;

/**
 * Abstract, so a concrete subclass supplies the instance; it can override the protected underscore
 * hooks to change what the matching public getters return while the service steps around them stay
 * the same.
 */
public abstract class AbstractTaxBaseInvoiceEntryControllerBean extends DataBaseControllerBean implements TaxBaseInvoiceEntryController
{
    protected AbstractTaxBaseInvoiceEntryControllerBean()
    {
    }

    /**
     * Names the entity type this controller serves; a new object with the same fixed code is built
     * on each call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("7773E46F");
    }

    public TaxBaseInvoiceEntryInfo getTaxBaseInvoiceEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The MetaDataPK names this operation to the service layer, and the argument array
            // repeats the parameters in declaration order so the before and after steps can read
            // them.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("3d42b952-912b-5284-96dd-8bd1a49e0f48"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // When the before step sets the break flag, the hook never runs and the method returns
            // whatever value the context already holds.
            if (!svcCtx.invokeBreak()) {
                TaxBaseInvoiceEntryInfo retValue = (TaxBaseInvoiceEntryInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            // Runs on both paths, whether or not the hook ran.
            invokeServiceAfter(svcCtx);
            // The result is read back from the context rather than from retValue, so a value
            // replaced during the after step is what the caller gets; a stored value of another
            // type fails this cast with a ClassCastException.
            return (TaxBaseInvoiceEntryInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on a normal return and on every rethrown exception, so cleanup is requested on
            // each exit path.
            super.cleanUpServiceState();
        }
    }
    /**
     * Hook called by the key lookup above; it delegates to the superclass, so overriding it in a
     * subclass changes the result without touching the service steps.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Same sequence as the key lookup, with the selector passed both to the hook and into the
     * context's argument array, so the before and after steps see which fields were asked for.
     */
    public TaxBaseInvoiceEntryInfo getTaxBaseInvoiceEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("eef9a717-5772-543a-9b25-d1217a032649"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxBaseInvoiceEntryInfo retValue = (TaxBaseInvoiceEntryInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxBaseInvoiceEntryInfo)svcCtx.getMethodReturnValue();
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
     * Looks up one record by a query string instead of a key; the string reaches the hook as
     * given, with no checks in this class.
     */
    public TaxBaseInvoiceEntryInfo getTaxBaseInvoiceEntryInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("19cac8bc-d210-5c0c-b6a5-21f86d42ddaf"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxBaseInvoiceEntryInfo retValue = (TaxBaseInvoiceEntryInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxBaseInvoiceEntryInfo)svcCtx.getMethodReturnValue();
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


    public TaxBaseInvoiceEntryCollection getTaxBaseInvoiceEntryCollection(Context ctx) throws BOSException
    {
        try {
            // Only ctx goes into the argument array; unlike the value hooks, the collection hook
            // also receives the service context itself.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("4372775a-b2c8-57a5-80f1-deb96d542dd3"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxBaseInvoiceEntryCollection retValue = (TaxBaseInvoiceEntryCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxBaseInvoiceEntryCollection)svcCtx.getMethodReturnValue();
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


    public TaxBaseInvoiceEntryCollection getTaxBaseInvoiceEntryCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("967d94cd-edbf-5572-a07d-5112db9dfc29"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxBaseInvoiceEntryCollection retValue = (TaxBaseInvoiceEntryCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxBaseInvoiceEntryCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Override point for view queries; a change here also reaches the DataBase, ObjectBase and
     * CoreBase getters that take a view.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }


    /**
     * Query-string collection getter; only BOSException is declared, so this and the other
     * collection getters have a single catch block.
     */
    public TaxBaseInvoiceEntryCollection getTaxBaseInvoiceEntryCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("50e75b0d-d968-5d8f-a10e-ee72fbd61f99"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxBaseInvoiceEntryCollection retValue = (TaxBaseInvoiceEntryCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxBaseInvoiceEntryCollection)svcCtx.getMethodReturnValue();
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
     * Each generic getter calls the typed getter with the same arguments and casts the result to
     * the requested collection type, so the service steps and hook run once per call.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException
    {
        return (DataBaseCollection)getTaxBaseInvoiceEntryCollection(ctx).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (DataBaseCollection)getTaxBaseInvoiceEntryCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (DataBaseCollection)getTaxBaseInvoiceEntryCollection(ctx, oql).cast(DataBaseCollection.class);
    }

    /**
     * ObjectBase forms of the same routing; an exception from the typed getter propagates
     * unchanged.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getTaxBaseInvoiceEntryCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getTaxBaseInvoiceEntryCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getTaxBaseInvoiceEntryCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * CoreBase forms; all nine generic getters share the three typed collection getters.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getTaxBaseInvoiceEntryCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getTaxBaseInvoiceEntryCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getTaxBaseInvoiceEntryCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
