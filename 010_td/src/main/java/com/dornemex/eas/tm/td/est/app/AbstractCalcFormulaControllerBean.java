/*
 * Serves CalcFormula records through typed reads, writes and queries on top of
 * DataBaseControllerBean. It also adds four operations: fetch a default formula, cancel, reverse a
 * cancel, and batch delete. Each typed getter and operation builds a ServiceContext from a fixed
 * MetaDataPK and its arguments, runs invokeServiceBefore, and calls the underscore method only
 * when invokeBreak() is false. It then runs invokeServiceAfter and returns the value held in the
 * context, with cleanUpServiceState in every finally. Reads rethrow failures untouched, while the
 * four operations flag the transaction rollback-only before rethrowing. Subclasses must implement
 * _getDefaultCalcFormula, _cancel, _cancelCancel and _deleteBatch. The write methods and the
 * base-type collection getters reuse inherited or typed code.
 */
package com.dornemex.eas.tm.td.est.app;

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
import com.dornemex.eas.tm.td.est.CalcFormulaCollection;
import com.dornemex.eas.tm.td.est.CalcFormulaInfo;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

/**
 * The class is abstract because the four operation hooks have no body. The typed methods satisfy
 * CalcFormulaController.
 */
public abstract class AbstractCalcFormulaControllerBean extends DataBaseControllerBean implements CalcFormulaController
{
    protected AbstractCalcFormulaControllerBean()
    {
    }

    /**
     * Creates a new BOSObjectType from a constant code on every call rather than returning a
     * shared instance.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("6C3ED36E");
    }

    /**
     * Loads one formula by primary key. Its own MetaDataPK and the argument array let the before
     * and after steps identify the call and read its inputs.
     */
    public CalcFormulaInfo getCalcFormulaInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("4ea856cc-526f-5e89-956b-adfa763700f9"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // If the before step sets the break flag, the load is skipped, and the return value is
            // whatever the context already holds.
            if (!svcCtx.invokeBreak()) {
                CalcFormulaInfo retValue = (CalcFormulaInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Read back from the context, so the after step can replace the loaded formula. A
            // stored value of another type makes the cast throw ClassCastException, which bypasses
            // both catches but not the finally.
            return (CalcFormulaInfo)svcCtx.getMethodReturnValue();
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
     * This is the override point for loading by key. Whatever an override returns still passes
     * through the after step.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Same sequence as the key-only read. The selector is placed in the argument array and passed
     * unchanged to _getValue.
     */
    public CalcFormulaInfo getCalcFormulaInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9bf6a44c-43e9-584f-8d0f-1a98feed7eb6"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CalcFormulaInfo retValue = (CalcFormulaInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CalcFormulaInfo)svcCtx.getMethodReturnValue();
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
     * Looks up one formula by an OQL string, passing the string unchanged to the context and to
     * _getValue.
     */
    public CalcFormulaInfo getCalcFormulaInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f0b9687d-82e5-54a9-9770-1e54a07a6848"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CalcFormulaInfo retValue = (CalcFormulaInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CalcFormulaInfo)svcCtx.getMethodReturnValue();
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
     * Writes open no service context here. They only narrow the parameter to CalcFormulaInfo and
     * forward to the inherited implementation, so none of the before/after steps or rollback calls
     * in this class apply.
     */
    public IObjectPK addnew(Context ctx, CalcFormulaInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, CalcFormulaInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, CalcFormulaInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, CalcFormulaInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Declares only BOSException, so an EASBizException cannot escape it.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, CalcFormulaInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    /**
     * Collection getters declare only BOSException and rethrow it without a rollback flag.
     */
    public CalcFormulaCollection getCalcFormulaCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("10f7a9ea-205f-56b7-b0c7-1a97ba0568ce"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // _getCollection receives the service context itself as well as ctx, unlike the
                // single-record _getValue hooks.
                CalcFormulaCollection retValue = (CalcFormulaCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CalcFormulaCollection)svcCtx.getMethodReturnValue();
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


    /**
     * The view goes into the context's arguments and on to _getCollection, so the before step sees
     * it before the query runs.
     */
    public CalcFormulaCollection getCalcFormulaCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("36f0f4bc-c0f2-5177-9b92-36246c0385ed"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CalcFormulaCollection retValue = (CalcFormulaCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CalcFormulaCollection)svcCtx.getMethodReturnValue();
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
     * The OQL form of the collection query passes the string unchanged to _getCollection.
     */
    public CalcFormulaCollection getCalcFormulaCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e5df5499-a4c5-5281-b482-e4590973035d"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CalcFormulaCollection retValue = (CalcFormulaCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CalcFormulaCollection)svcCtx.getMethodReturnValue();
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
     * Produces a default formula from the initialData map. Because only BOSException is declared,
     * a single catch sets rollback-only and rethrows. The after step can replace the returned
     * formula, since the value is read from the context.
     */
    public CalcFormulaInfo getDefaultCalcFormula(Context ctx, Map initialData) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c1263acf-3a0f-5154-a442-e1ec74afab51"), new Object[]{ctx, initialData});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CalcFormulaInfo retValue = _getDefaultCalcFormula(ctx, initialData);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CalcFormulaInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Subclasses build the default formula from initialData. The keys they read are not fixed
     * here.
     */
    protected abstract CalcFormulaInfo _getDefaultCalcFormula(Context ctx, Map initialData) throws BOSException;


    /**
     * ids is a Set, so duplicate ids are collapsed before _cancel sees them. The ArrayList
     * returned is whatever the context holds after the after step.
     */
    public ArrayList cancel(Context ctx, Set ids) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("afd76aab-4139-53f9-a6e7-67b761946e1b"), new Object[]{ctx, ids});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ArrayList retValue = _cancel(ctx, ids);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ArrayList)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Either declared failure flags the transaction rollback-only before rethrowing, so
            // ids already processed by _cancel are not committed along with the failure.
            this.setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Subclasses perform the cancel and choose what the returned list contains.
     */
    protected abstract ArrayList _cancel(Context ctx, Set ids) throws BOSException, EASBizException;


    /**
     * Mirrors cancel with its own MetaDataPK, calling _cancelCancel instead of _cancel. Both hooks
     * receive the same Set form of ids.
     */
    public ArrayList cancelCancel(Context ctx, Set ids) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("869078fa-b7a4-5581-a919-e9e2086c8d35"), new Object[]{ctx, ids});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ArrayList retValue = _cancelCancel(ctx, ids);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ArrayList)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // As in cancel, a failure flags rollback-only, so a partly reversed batch is not
            // committed.
            this.setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Subclasses reverse earlier cancels and choose what the returned list contains.
     */
    protected abstract ArrayList _cancelCancel(Context ctx, Set ids) throws BOSException, EASBizException;


    /**
     * Deletes by a Set of ids through _deleteBatch, so each id reaches the hook at most once. The
     * result list is read from the context after the after step.
     */
    public ArrayList deleteBatch(Context ctx, Set ids) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b2abb289-450e-5ffc-b752-ba5bc9bc3e9b"), new Object[]{ctx, ids});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ArrayList retValue = _deleteBatch(ctx, ids);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ArrayList)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // A failure flags rollback-only before rethrowing, so deletions done earlier in the
            // same batch are not committed.
            this.setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Subclasses perform the batch deletion and choose what the returned list reports.
     */
    protected abstract ArrayList _deleteBatch(Context ctx, Set ids) throws BOSException, EASBizException;


    /**
     * The base-type collection getters call the typed getters, so they pass through the same
     * MetaDataPKs and before/after steps. cast then converts the result to DataBaseCollection. A
     * null typed result makes the cast call throw NullPointerException.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException
    {
        return (DataBaseCollection)getCalcFormulaCollection(ctx).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (DataBaseCollection)getCalcFormulaCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (DataBaseCollection)getCalcFormulaCollection(ctx, oql).cast(DataBaseCollection.class);
    }

    /**
     * Same routing as the DataBaseCollection variants, converting to ObjectBaseCollection.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getCalcFormulaCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getCalcFormulaCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getCalcFormulaCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * Same routing again, converting to CoreBaseCollection.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getCalcFormulaCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getCalcFormulaCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getCalcFormulaCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
