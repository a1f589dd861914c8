/*
 * Provides the data source entry version of the same controller pattern on the core-base layer.
 * Typed getters for DataSourceEntryInfo and DataSourceEntryCollection wrap protected _getValue and
 * _getCollection hooks in a service context, which runs before and after steps and carries the
 * return value. Write methods forward to the inherited implementations. The three
 * getCoreBaseCollection overloads reuse the typed collection getters, so any hook override reaches
 * both.
 */
package com.dornemex.eas.tm.td.basedata.app;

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
import com.dornemex.eas.framework.app.CoreBaseControllerBean;
import com.dornemex.eas.tm.td.basedata.DataSourceEntryCollection;
import com.dornemex.eas.tm.td.basedata.DataSourceEntryInfo;

public abstract class AbstractDataSourceEntryControllerBean extends CoreBaseControllerBean implements DataSourceEntryController
{
    protected AbstractDataSourceEntryControllerBean()
    {
    }

    /**
     * Object type code reported for entries; it differs from the other controllers' codes and is
     * fixed for this class.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("910BFDFB");
    }

    /**
     * Key lookup. It builds the context from a key specific to this method and returns the
     * context's stored value, not retValue, so when the before step breaks the call the hook is
     * never reached.
     */
    public DataSourceEntryInfo getDataSourceEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("1157b01a-892f-5c63-8ed8-06b2640c98bf"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // If the before step set a return value without breaking, this line overwrites it
                // with the hook's result.
                DataSourceEntryInfo retValue = (DataSourceEntryInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DataSourceEntryInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Always runs, so a throw from invokeServiceBefore, the hook or invokeServiceAfter
            // still reaches cleanUpServiceState.
            super.cleanUpServiceState();
        }
    }
    /**
     * Only delegates to the inherited lookup. Subclasses can override this single-record fetch
     * without rewriting the service steps around it.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Selector variant; the argument array records ctx, pk and selector in that order inside the
     * service context.
     */
    public DataSourceEntryInfo getDataSourceEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("240db104-66da-5274-9d12-f61429a8e5ae"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DataSourceEntryInfo retValue = (DataSourceEntryInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DataSourceEntryInfo)svcCtx.getMethodReturnValue();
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
     * OQL variant. This class does not check the string, and any failure surfaces as whatever
     * exception the inherited lookup throws.
     */
    public DataSourceEntryInfo getDataSourceEntryInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b2cdd7a9-6d1b-5bd2-97b8-1c40490c30a9"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DataSourceEntryInfo retValue = (DataSourceEntryInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DataSourceEntryInfo)svcCtx.getMethodReturnValue();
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
     * The write methods below take DataSourceEntryInfo as their typed parameter and hand it to the
     * inherited method unchanged; none of them builds a service context.
     */
    public IObjectPK addnew(Context ctx, DataSourceEntryInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    /**
     * The caller supplies the key here, so nothing is returned, whereas the two-argument form
     * returns an IObjectPK.
     */
    public void addnew(Context ctx, IObjectPK pk, DataSourceEntryInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, DataSourceEntryInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    /**
     * Takes no key; the selector travels with the model to the inherited updatePartial.
     */
    public void updatePartial(Context ctx, DataSourceEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    public void updateBigObject(Context ctx, IObjectPK pk, DataSourceEntryInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    /**
     * Unfiltered collection. Only BOSException can escape, so there is no EASBizException branch,
     * and the caught exception is rethrown unchanged without a rollback mark.
     */
    public DataSourceEntryCollection getDataSourceEntryCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c9dd4ee6-da42-5cd3-8c67-2269fae747e1"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The cast assumes _getCollection yields a DataSourceEntryCollection; an override
                // that returns another IObjectCollection fails here.
                DataSourceEntryCollection retValue = (DataSourceEntryCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DataSourceEntryCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Receives the live service context from the public getter, so an override can consult it.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }


    /**
     * View-based retrieval; the EntityViewInfo reaches the hook unchanged.
     */
    public DataSourceEntryCollection getDataSourceEntryCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("3f606191-6bbc-52a8-a4b4-e9cb337b9925"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DataSourceEntryCollection retValue = (DataSourceEntryCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DataSourceEntryCollection)svcCtx.getMethodReturnValue();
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
     * OQL-based retrieval, with the same steps and exception handling as the other collection
     * getters.
     */
    public DataSourceEntryCollection getDataSourceEntryCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("dac92d3c-20af-5f24-aafb-269b3a559cae"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DataSourceEntryCollection retValue = (DataSourceEntryCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DataSourceEntryCollection)svcCtx.getMethodReturnValue();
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
     * Meets the core-base contract by calling the typed getter, so the before and after steps run
     * once per call, and then casting the collection to CoreBaseCollection.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getDataSourceEntryCollection(ctx).cast(CoreBaseCollection.class);
    }

    /**
     * The view and OQL forms map one to one onto the matching typed overloads.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getDataSourceEntryCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getDataSourceEntryCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
