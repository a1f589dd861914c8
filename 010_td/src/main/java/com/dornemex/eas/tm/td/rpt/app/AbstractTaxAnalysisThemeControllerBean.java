/*
 * Serves TaxAnalysisThemeInfo records on the server on top of TreeBaseControllerBean. Every typed
 * read builds a ServiceContext from a fixed MetaDataPK and the call's arguments, then calls
 * invokeServiceBefore. Unless the context reports a break, it then calls the matching protected
 * _getValue or _getCollection hook and stores the result in the context. Next it calls
 * invokeServiceAfter and returns whatever the context then holds, and cleanUpServiceState always
 * runs last in a finally block. Writes go straight to the base class without a context. The
 * TreeBase, DataBase, ObjectBase and CoreBase collection getters reuse the typed collection reads
 * and cast the result.
 */
package com.dornemex.eas.tm.td.rpt.app;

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
import com.dornemex.eas.framework.TreeBaseCollection;
import com.dornemex.eas.framework.app.TreeBaseControllerBean;
import com.dornemex.eas.tm.td.rpt.TaxAnalysisThemeCollection;
import com.dornemex.eas.tm.td.rpt.TaxAnalysisThemeInfo;

/**
 * Abstract, with only a protected constructor, so it is used through a subclass. It supplies the
 * typed TaxAnalysisThemeController methods by wrapping the inherited TreeBaseControllerBean
 * operations.
 */
public abstract class AbstractTaxAnalysisThemeControllerBean extends TreeBaseControllerBean implements TaxAnalysisThemeController
{
    protected AbstractTaxAnalysisThemeControllerBean()
    {
    }

    /**
     * Builds a new BOSObjectType from a fixed code on every call, so no caller shares one instance
     * with another.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("23BF3BF5");
    }

    /**
     * Loads one record by primary key. The result is read back from svcCtx after
     * invokeServiceAfter rather than taken from retValue. Whatever the context holds at that point
     * is what the caller gets, including when invokeBreak skipped the load.
     */
    public TaxAnalysisThemeInfo getTaxAnalysisThemeInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The argument array follows the parameter order (ctx, pk). Each overload uses its own
            // fixed MetaDataPK, so the three single-record reads get separate contexts.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c7aae007-abb7-5a8e-a9e6-564a87eff40c"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // When the before step sets a break, _getValue is never called and the context's
            // return value is not set here.
            if (!svcCtx.invokeBreak()) {
                TaxAnalysisThemeInfo retValue = (TaxAnalysisThemeInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            // Runs whether or not the load was skipped, so after-processing does not depend on the
            // break.
            invokeServiceAfter(svcCtx);
            // The cast throws ClassCastException if the context holds a value that is not a
            // TaxAnalysisThemeInfo.
            return (TaxAnalysisThemeInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on every exit, normal or thrown, so the service state is cleaned up even when
            // _getValue or a service step fails.
            super.cleanUpServiceState();
        }
    }
    /**
     * Protected hook for the by-key load that only forwards to the base class. A subclass can
     * override it to change how the record is loaded and still keep the service-context wrapper
     * above.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Same flow as the by-key read. The selector is placed in the context arguments after pk and
     * is also handed unchanged to _getValue.
     */
    public TaxAnalysisThemeInfo getTaxAnalysisThemeInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("21f92fcf-1ae5-53c1-b966-e47e85c210fe"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxAnalysisThemeInfo retValue = (TaxAnalysisThemeInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxAnalysisThemeInfo)svcCtx.getMethodReturnValue();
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
    /**
     * Hook for the selector read; it forwards to the base class unchanged.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }


    /**
     * Looks up one record by an OQL string instead of a key. The string goes unchanged into both
     * the context arguments and _getValue.
     */
    public TaxAnalysisThemeInfo getTaxAnalysisThemeInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("bd50e24c-70cb-52be-9c3d-7914cae24076"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxAnalysisThemeInfo retValue = (TaxAnalysisThemeInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxAnalysisThemeInfo)svcCtx.getMethodReturnValue();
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
    /**
     * Hook for the OQL read; it forwards to the base class unchanged.
     */
    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }


    /**
     * Unlike the reads, the write methods build no service context at this level. No before or
     * after step and no cleanUpServiceState run for them here; each call goes directly to the base
     * class.
     */
    public IObjectPK addnew(Context ctx, TaxAnalysisThemeInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, TaxAnalysisThemeInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, TaxAnalysisThemeInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, TaxAnalysisThemeInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Declares only BOSException, while update and updatePartial also declare EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, TaxAnalysisThemeInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    /**
     * Reads all records with no filter argument. Collection reads declare only BOSException, so
     * there is a single catch ahead of the finally.
     */
    public TaxAnalysisThemeCollection getTaxAnalysisThemeCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c21ddfe1-891c-52c9-bd83-c70957bdef25"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // _getCollection also receives svcCtx, unlike _getValue, so an overriding subclass
                // can consult the context while querying.
                TaxAnalysisThemeCollection retValue = (TaxAnalysisThemeCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxAnalysisThemeCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Hook for the unfiltered collection read; it forwards ctx and svcCtx to the base class.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }


    /**
     * Reads the records selected by an EntityViewInfo; the view is stored in the context and
     * passed to _getCollection as given.
     */
    public TaxAnalysisThemeCollection getTaxAnalysisThemeCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("473cb1fc-3693-5101-9611-56f22c70df73"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxAnalysisThemeCollection retValue = (TaxAnalysisThemeCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxAnalysisThemeCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Hook for the view-based collection read; it forwards to the base class unchanged.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }


    /**
     * Reads records by an OQL string. Same flow as the view-based read, with the string in place
     * of the view.
     */
    public TaxAnalysisThemeCollection getTaxAnalysisThemeCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b935e6df-dd3d-5807-9f7b-6b99f2e22861"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxAnalysisThemeCollection retValue = (TaxAnalysisThemeCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxAnalysisThemeCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Hook for the OQL collection read; it forwards to the base class unchanged.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }


    /**
     * The generic getters route through getTaxAnalysisThemeCollection, so the service steps and
     * any subclass _getCollection override apply to them as well. cast then presents the result as
     * the wider collection type.
     */
    public TreeBaseCollection getTreeBaseCollection(Context ctx) throws BOSException
    {
        return (TreeBaseCollection)getTaxAnalysisThemeCollection(ctx).cast(TreeBaseCollection.class);
    }

    public TreeBaseCollection getTreeBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (TreeBaseCollection)getTaxAnalysisThemeCollection(ctx, view).cast(TreeBaseCollection.class);
    }

    public TreeBaseCollection getTreeBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (TreeBaseCollection)getTaxAnalysisThemeCollection(ctx, oql).cast(TreeBaseCollection.class);
    }

    /**
     * Same routing as the TreeBase getters, cast to DataBaseCollection.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException
    {
        return (DataBaseCollection)getTaxAnalysisThemeCollection(ctx).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (DataBaseCollection)getTaxAnalysisThemeCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (DataBaseCollection)getTaxAnalysisThemeCollection(ctx, oql).cast(DataBaseCollection.class);
    }

    /**
     * Same routing again, cast to ObjectBaseCollection.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getTaxAnalysisThemeCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getTaxAnalysisThemeCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getTaxAnalysisThemeCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * Same routing, cast to CoreBaseCollection. The three overloads match the unfiltered, view and
     * OQL reads.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getTaxAnalysisThemeCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getTaxAnalysisThemeCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getTaxAnalysisThemeCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
