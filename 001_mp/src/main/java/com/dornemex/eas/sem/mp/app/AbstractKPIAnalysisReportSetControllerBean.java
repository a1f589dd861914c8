/*
 * Serves reads of report-set records for a server controller: three single-record lookups (by key,
 * by key with a selector, by query string) and three collection queries (all, by view, by query
 * string). Each public read builds a service context from its own method key and its arguments,
 * runs the before-hooks, calls the matching protected loader unless the context reports a break,
 * runs the after-hooks, and returns whatever value the context then holds. The DataBase,
 * ObjectBase and CoreBase collection getters go through the typed queries and only recast the
 * result, so they pass through the same hook sequence.
 */
package com.dornemex.eas.sem.mp.app;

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
import com.dornemex.eas.sem.mp.KPIAnalysisReportSetCollection;
import com.dornemex.eas.sem.mp.KPIAnalysisReportSetInfo;

/**
 * Abstract, so a concrete subclass supplies the instance; the protected loaders are the points to
 * override when the parent controller's default reads are not enough.
 */
public abstract class AbstractKPIAnalysisReportSetControllerBean extends DataBaseControllerBean implements KPIAnalysisReportSetController
{
    protected AbstractKPIAnalysisReportSetControllerBean()
    {
    }

    /**
     * Builds a new BOSObjectType from a fixed code on every call rather than keeping one instance.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("31E9C08E");
    }
    /**
     * Loads one record by primary key in a fixed order: context, before-hooks, optional load,
     * after-hooks, read-back; the finally block cleans up whether the call returns or throws
     * either exception.
     */
    public KPIAnalysisReportSetInfo getKPIAnalysisReportSetInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try{
            // The argument array mirrors the parameter list in order, and the key is specific to
            // this overload, so each public method here carries a different one.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("2d61b970-0116-1000-e000-0013c0a812e5"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            KPIAnalysisReportSetInfo retValue = null;
            // When the before-hooks have set a break, the loader is skipped and the caller
            // receives whatever the context already holds.
            if (!svcCtx.invokeBreak())
            {
                retValue = (KPIAnalysisReportSetInfo)_getValue(ctx, pk);
                // The loaded value is stored in the context because the method's result is read
                // back from the context after the after-hooks, not taken from retValue.
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // This cast throws ClassCastException if the context holds a value of some other type.
            return (KPIAnalysisReportSetInfo)svcCtx.getMethodReturnValue();
        }catch(BOSException ex){
            throw ex;
        }
        catch(EASBizException ex)
        {
            throw ex;
        }finally{
            // Runs on every exit path, including the rethrown exceptions, so cleanup never depends
            // on the load succeeding.
            super.cleanUpServiceState();
        }
    }

    /**
     * Default load defers to the parent controller; overriding it changes what the by-key lookup
     * returns while the hook sequence around it stays the same.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }

    /**
     * Same sequence as the by-key lookup, with the selector added to both the argument array and
     * the loader call.
     */
    public KPIAnalysisReportSetInfo getKPIAnalysisReportSetInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try{
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("2d61b970-0116-1000-e000-0014c0a812e5"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            KPIAnalysisReportSetInfo retValue = null;
            if (!svcCtx.invokeBreak())
            {
                retValue = (KPIAnalysisReportSetInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (KPIAnalysisReportSetInfo)svcCtx.getMethodReturnValue();
        }catch(BOSException ex){
            throw ex;
        }
        catch(EASBizException ex)
        {
            throw ex;
        }finally{
            super.cleanUpServiceState();
        }
    }

    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }

    /**
     * Looks up one record from a query string instead of a key, with the same hooks and cleanup.
     */
    public KPIAnalysisReportSetInfo getKPIAnalysisReportSetInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try{
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("2d61b970-0116-1000-e000-0015c0a812e5"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            KPIAnalysisReportSetInfo retValue = null;
            if (!svcCtx.invokeBreak())
            {
                retValue = (KPIAnalysisReportSetInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (KPIAnalysisReportSetInfo)svcCtx.getMethodReturnValue();
        }catch(BOSException ex){
            throw ex;
        }
        catch(EASBizException ex)
        {
            throw ex;
        }finally{
            super.cleanUpServiceState();
        }
    }

    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }

    /**
     * Reads the whole collection with no filter; only BOSException is declared here, so there is a
     * single catch.
     */
    public KPIAnalysisReportSetCollection getKPIAnalysisReportSetCollection(Context ctx) throws BOSException
    {
        try{
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("2d61b970-0116-1000-e000-0016c0a812e5"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            KPIAnalysisReportSetCollection retValue = null;
            if (!svcCtx.invokeBreak())
            {
                // Unlike the single-record loaders, the collection loaders also receive svcCtx
                // itself.
                retValue = (KPIAnalysisReportSetCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (KPIAnalysisReportSetCollection)svcCtx.getMethodReturnValue();
        }catch(BOSException ex){
            throw ex;
        }finally{
            super.cleanUpServiceState();
        }
    }

    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }

    /**
     * View-filtered read; the view is appended to the argument array and passed to the loader.
     */
    public KPIAnalysisReportSetCollection getKPIAnalysisReportSetCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try{
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("2d61b970-0116-1000-e000-0017c0a812e5"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            KPIAnalysisReportSetCollection retValue = null;
            if (!svcCtx.invokeBreak())
            {
                retValue = (KPIAnalysisReportSetCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (KPIAnalysisReportSetCollection)svcCtx.getMethodReturnValue();
        }catch(BOSException ex){
            throw ex;
        }finally{
            super.cleanUpServiceState();
        }
    }

    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }

    /**
     * Query-string form of the collection read; the oql text goes unchanged to the hooks and the
     * loader.
     */
    public KPIAnalysisReportSetCollection getKPIAnalysisReportSetCollection(Context ctx, String oql) throws BOSException
    {
        try{
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("2d61b970-0116-1000-e000-0018c0a812e5"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            KPIAnalysisReportSetCollection retValue = null;
            if (!svcCtx.invokeBreak())
            {
                retValue = (KPIAnalysisReportSetCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (KPIAnalysisReportSetCollection)svcCtx.getMethodReturnValue();
        }catch(BOSException ex){
            throw ex;
        }finally{
            super.cleanUpServiceState();
        }
    }

    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }

    /**
     * Goes through the typed collection query, so its hooks and cleanup run, then recasts the
     * result with cast(Class); the outer casts only match the declared return type.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException
    {
        return (DataBaseCollection)((DataBaseCollection)getKPIAnalysisReportSetCollection(ctx).cast(DataBaseCollection.class));
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (DataBaseCollection)((DataBaseCollection)getKPIAnalysisReportSetCollection(ctx, view).cast(DataBaseCollection.class));
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (DataBaseCollection)((DataBaseCollection)getKPIAnalysisReportSetCollection(ctx, oql).cast(DataBaseCollection.class));
    }

    /**
     * Same recast for the ObjectBase collection type, each overload calling the typed query with
     * the same filter argument.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)((ObjectBaseCollection)getKPIAnalysisReportSetCollection(ctx).cast(ObjectBaseCollection.class));
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)((ObjectBaseCollection)getKPIAnalysisReportSetCollection(ctx, view).cast(ObjectBaseCollection.class));
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)((ObjectBaseCollection)getKPIAnalysisReportSetCollection(ctx, oql).cast(ObjectBaseCollection.class));
    }

    /**
     * All nine widening getters here follow this pattern and differ only in target class and
     * filter.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)((CoreBaseCollection)getKPIAnalysisReportSetCollection(ctx).cast(CoreBaseCollection.class));
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)((CoreBaseCollection)getKPIAnalysisReportSetCollection(ctx, view).cast(CoreBaseCollection.class));
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)((CoreBaseCollection)getKPIAnalysisReportSetCollection(ctx, oql).cast(CoreBaseCollection.class));
    }

}
