/*
 * Server base for ExportSolutionMgr records, built on the core base controller. Every typed read
 * runs the same frame: a service context built from the method's own metadata key and the call's
 * arguments, a before step, the read through an overridable _getValue or _getCollection unless a
 * break is reported, an after step, and a return of the context's value. Service state is cleared
 * in finally. Writes go straight to the parent with no frame. The base-type collection getters
 * route through the typed reads.
 */
package com.dornemex.eas.tm.td.solutionmgr.app;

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
import com.dornemex.eas.tm.td.solutionmgr.ExportSolutionMgrCollection;
import com.dornemex.eas.tm.td.solutionmgr.ExportSolutionMgrInfo;

public abstract class AbstractExportSolutionMgrControllerBean extends CoreBaseControllerBean implements ExportSolutionMgrController
{
    protected AbstractExportSolutionMgrControllerBean()
    {
    }

    /**
     * The fixed entity type that the parent's generic operations work on; a new object is built on
     * each call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("DDCDC0F5");
    }

    /**
     * The read is skipped when the before step reports a break, so the caller then gets only what
     * the context already holds.
     */
    public ExportSolutionMgrInfo getExportSolutionMgrInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The arguments are stored in signature order, ctx then pk.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("2e420185-68f1-5c6a-912c-73629fedf3d7"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ExportSolutionMgrInfo retValue = (ExportSolutionMgrInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Read back from the context rather than from retValue, so a value replaced there
            // after the read is what the caller receives.
            return (ExportSolutionMgrInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Both exception types are rethrown unchanged, and the finally block below still runs.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on every exit, normal or exceptional, so no service state from this call is
            // left behind for the next one.
            super.cleanUpServiceState();
        }
    }
    /**
     * The step the frame calls; it only defers to the parent, so a subclass override changes the
     * result while the before and after steps still run.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Same frame, with the selector added as the third entry of the arguments array and passed on
     * to the read.
     */
    public ExportSolutionMgrInfo getExportSolutionMgrInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b5ce5a2d-aa40-5e5e-b552-a6812b52e0a4"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ExportSolutionMgrInfo retValue = (ExportSolutionMgrInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ExportSolutionMgrInfo)svcCtx.getMethodReturnValue();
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
     * Same frame for a read selected by an OQL string.
     */
    public ExportSolutionMgrInfo getExportSolutionMgrInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("83148e2f-c573-50a8-9c0d-8260b7ddeaee"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ExportSolutionMgrInfo retValue = (ExportSolutionMgrInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ExportSolutionMgrInfo)svcCtx.getMethodReturnValue();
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
     * Writes go directly to the parent, with no service context and no before or after step.
     */
    public IObjectPK addnew(Context ctx, ExportSolutionMgrInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, ExportSolutionMgrInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, ExportSolutionMgrInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, ExportSolutionMgrInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Declares only BOSException, unlike the other writes.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, ExportSolutionMgrInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    /**
     * Collection reads follow the same frame but declare only BOSException, so only that exception
     * is caught; the service context is also passed into _getCollection.
     */
    public ExportSolutionMgrCollection getExportSolutionMgrCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8e47a729-3593-516d-88c1-eb812ae8e0ea"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ExportSolutionMgrCollection retValue = (ExportSolutionMgrCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ExportSolutionMgrCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Overridable like _getValue; it also receives the call's service context.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }


    /**
     * The view goes into the arguments array and on to the read unchanged.
     */
    public ExportSolutionMgrCollection getExportSolutionMgrCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f30567a4-b5b4-53b8-ba1c-a9a9d18f637d"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ExportSolutionMgrCollection retValue = (ExportSolutionMgrCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ExportSolutionMgrCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * A subclass may override this to change how a view-based collection is read while keeping the
     * frame.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }


    public ExportSolutionMgrCollection getExportSolutionMgrCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("22ec03bf-fc81-5cb5-a744-e36c683055c0"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ExportSolutionMgrCollection retValue = (ExportSolutionMgrCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ExportSolutionMgrCollection)svcCtx.getMethodReturnValue();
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
     * Goes through the typed read, so the before and after steps run once, and the typed
     * collection is then recast with cast.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getExportSolutionMgrCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getExportSolutionMgrCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getExportSolutionMgrCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
