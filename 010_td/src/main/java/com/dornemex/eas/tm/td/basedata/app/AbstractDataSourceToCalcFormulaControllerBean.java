/*
 * Serves DataSourceToCalcFormula records on the server. Each public read and each custom operation
 * follows the same pattern: it builds a service context keyed by a fixed metadata id and the
 * call's arguments, then runs the before hooks. Unless the context reports a break, it calls the
 * matching underscore method and stores the result in the context. It then runs the after hooks
 * and returns whatever the context holds. The plain create and update calls bypass this and go
 * straight to CoreBaseControllerBean. Every wrapped path clears service state in a finally block,
 * and only the two custom operations mark the transaction rollback-only on failure.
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
import com.dornemex.eas.tm.td.basedata.DataSourceToCalcFormulaCollection;
import com.dornemex.eas.tm.td.basedata.DataSourceToCalcFormulaInfo;
import java.util.Set;

/**
 * A concrete subclass must implement _getDataSourceByCalcFormula and _addCalcFormulaDataSource.
 * The underscore read methods may be overridden to change how records load, while the public
 * wrappers keep the hook sequence around them.
 */
public abstract class AbstractDataSourceToCalcFormulaControllerBean extends CoreBaseControllerBean implements DataSourceToCalcFormulaController
{
    protected AbstractDataSourceToCalcFormulaControllerBean()
    {
    }

    /**
     * Builds a new BOSObjectType on every call from a fixed type string, which ties this
     * controller to its entity type.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("7F02C05F");
    }

    public DataSourceToCalcFormulaInfo getDataSourceToCalcFormulaInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Each public overload uses its own metadata id. It packs its arguments into the
            // Object array in signature order, so the context carries exactly what this call
            // received.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("517b5195-00d9-5a8f-8893-acfa9b33bff3"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // When invokeBreak is true, the load is skipped and nothing is stored here. The caller
            // then gets whatever value the context already holds after the hooks.
            if (!svcCtx.invokeBreak()) {
                DataSourceToCalcFormulaInfo retValue = (DataSourceToCalcFormulaInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The result is read back from the context rather than taken from retValue. Anything
            // that sets the method return value between the load and this line therefore decides
            // what the caller receives.
            return (DataSourceToCalcFormulaInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on every exit, normal or exceptional, so the state set up for this call is
            // cleared before control returns.
            super.cleanUpServiceState();
        }
    }
    /**
     * Only forwards to the base lookup. Overriding it changes what
     * getDataSourceToCalcFormulaInfo(ctx, pk) yields, while that wrapper's hook sequence stays the
     * same.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    public DataSourceToCalcFormulaInfo getDataSourceToCalcFormulaInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // Same flow as the key-only read. The selector is added as a third context argument
            // and passed unchanged to _getValue.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("81230b8a-c358-5e36-9278-df5fc4c3f19e"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DataSourceToCalcFormulaInfo retValue = (DataSourceToCalcFormulaInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DataSourceToCalcFormulaInfo)svcCtx.getMethodReturnValue();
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
     * Looks up a single record from an OQL string instead of a key. The string is forwarded to the
     * base lookup as is.
     */
    public DataSourceToCalcFormulaInfo getDataSourceToCalcFormulaInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8b9d86bf-5dda-5146-b528-1cf01b7a09e0"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DataSourceToCalcFormulaInfo retValue = (DataSourceToCalcFormulaInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DataSourceToCalcFormulaInfo)svcCtx.getMethodReturnValue();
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
     * The write methods bypass the service-context wrapping and delegate straight to the base
     * class. This class therefore runs no hooks and does no rollback marking for them.
     */
    public IObjectPK addnew(Context ctx, DataSourceToCalcFormulaInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, DataSourceToCalcFormulaInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, DataSourceToCalcFormulaInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, DataSourceToCalcFormulaInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    public void updateBigObject(Context ctx, IObjectPK pk, DataSourceToCalcFormulaInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    public DataSourceToCalcFormulaCollection getDataSourceToCalcFormulaCollection(Context ctx) throws BOSException
    {
        try {
            // Unlike the single-record reads, the collection loaders hand svcCtx itself to
            // _getCollection. They declare only BOSException, so a single catch suffices.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("4f644dbe-25b2-57bd-bc44-1989bf0a6a7c"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DataSourceToCalcFormulaCollection retValue = (DataSourceToCalcFormulaCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DataSourceToCalcFormulaCollection)svcCtx.getMethodReturnValue();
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


    public DataSourceToCalcFormulaCollection getDataSourceToCalcFormulaCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            // Same as the no-argument loader, with the EntityViewInfo stored in the context and
            // passed unchanged to _getCollection.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5458eb8b-ca12-5392-bf32-3134e7bf6dbb"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DataSourceToCalcFormulaCollection retValue = (DataSourceToCalcFormulaCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DataSourceToCalcFormulaCollection)svcCtx.getMethodReturnValue();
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


    public DataSourceToCalcFormulaCollection getDataSourceToCalcFormulaCollection(Context ctx, String oql) throws BOSException
    {
        try {
            // Loads the collection from an OQL string. The string travels through the context and
            // on to the base loader untouched.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d767e068-bbea-5c48-90c0-ef425dedfffb"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DataSourceToCalcFormulaCollection retValue = (DataSourceToCalcFormulaCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DataSourceToCalcFormulaCollection)svcCtx.getMethodReturnValue();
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


    public Set getDataSourceByCalcFormula(Context ctx, String calcFormulaId, String orgUnitId, String companyOrgUnitID) throws BOSException, EASBizException
    {
        try {
            // The four id strings go into the context in signature order and then to the abstract
            // implementation. The returned Set comes back through the context with an unchecked
            // cast.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5fc22182-74ac-5075-88e4-38096d9c8bd9"), new Object[]{ctx, calcFormulaId, orgUnitId, companyOrgUnitID});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                Set retValue = _getDataSourceByCalcFormula(ctx, calcFormulaId, orgUnitId, companyOrgUnitID);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Set)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Marks the transaction rollback-only before rethrowing, so work the implementation
            // did before failing is not committed with the transaction.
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
     * Supplied by a subclass. Whatever Set it returns, null included, reaches the caller through
     * the method return value in the context.
     */
    protected abstract Set _getDataSourceByCalcFormula(Context ctx, String calcFormulaId, String orgUnitId, String companyOrgUnitID) throws BOSException, EASBizException;


    public void addCalcFormulaDataSource(Context ctx, String calcFormulaId, String dataSourceId, String orgUnitId, String companyOrgUnitID) throws BOSException, EASBizException
    {
        try {
            // Void operation: no return value is stored, so only the hooks and the side effects of
            // _addCalcFormulaDataSource matter.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e4d669c8-0407-56ba-a750-8870dd3c9134"), new Object[]{ctx, calcFormulaId, dataSourceId, orgUnitId, companyOrgUnitID});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _addCalcFormulaDataSource(ctx, calcFormulaId, dataSourceId, orgUnitId, companyOrgUnitID);
            }
            invokeServiceAfter(svcCtx);
        }
        catch (BOSException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            // Business exceptions get the same rollback marking as BOSException before being
            // rethrown.
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract void _addCalcFormulaDataSource(Context ctx, String calcFormulaId, String dataSourceId, String orgUnitId, String companyOrgUnitID) throws BOSException, EASBizException;


    /**
     * Goes through getDataSourceToCalcFormulaCollection, so the hooks still run, and recasts the
     * typed collection to CoreBaseCollection.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getDataSourceToCalcFormulaCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getDataSourceToCalcFormulaCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getDataSourceToCalcFormulaCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
