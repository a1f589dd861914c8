/*
 * Manages links between data sources and accounts, scoped by an org unit and a company org unit.
 * It offers typed getters and writers for DataSourceToAccountInfo records, plus two abstract
 * operations: one looks up the data sources for an account, the other adds an
 * account-to-data-source link. Every getter and both operations run inside a service context built
 * from a per-method key and the call arguments, with before and after steps around a protected
 * hook. Only the two abstract operations mark the transaction rollback-only when they fail.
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
import com.dornemex.eas.tm.td.basedata.DataSourceToAccountCollection;
import com.dornemex.eas.tm.td.basedata.DataSourceToAccountInfo;
import java.util.Set;

public abstract class AbstractDataSourceToAccountControllerBean extends CoreBaseControllerBean implements DataSourceToAccountController
{
    protected AbstractDataSourceToAccountControllerBean()
    {
    }

    /**
     * Fixed object type code for this controller, built anew on each call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("8201EC3B");
    }

    /**
     * Key lookup through _getValue. The value returned is whatever the service context holds after
     * invokeServiceAfter; it is set from the hook's result only when the before step did not break
     * the call.
     */
    public DataSourceToAccountInfo getDataSourceToAccountInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("247b158c-db9b-5f8c-a3d2-771d2b7c0a9d"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DataSourceToAccountInfo retValue = (DataSourceToAccountInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The cast applies to the context's stored value, so a value of another type stored
            // there would throw ClassCastException.
            return (DataSourceToAccountInfo)svcCtx.getMethodReturnValue();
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
     * Plain delegate to the inherited lookup; overriding it changes the key getter while keeping
     * its before and after steps.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Selector form. ctx, pk and selector go into the context's argument array in that order, and
     * the selector reaches _getValue unchanged.
     */
    public DataSourceToAccountInfo getDataSourceToAccountInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("59ac8c54-6f56-57f4-8144-8f23b2aee5a1"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DataSourceToAccountInfo retValue = (DataSourceToAccountInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DataSourceToAccountInfo)svcCtx.getMethodReturnValue();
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
     * OQL form of the single-record lookup, with the string passed through as given.
     */
    public DataSourceToAccountInfo getDataSourceToAccountInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e316f5fa-45de-5aea-96ef-3e2539ee431b"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DataSourceToAccountInfo retValue = (DataSourceToAccountInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DataSourceToAccountInfo)svcCtx.getMethodReturnValue();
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
     * Writes go straight to the inherited methods with the typed model; this class adds no service
     * context, before step or rollback mark.
     */
    public IObjectPK addnew(Context ctx, DataSourceToAccountInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, DataSourceToAccountInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, DataSourceToAccountInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, DataSourceToAccountInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Only BOSException is declared for the large-object update.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, DataSourceToAccountInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    /**
     * Whole collection through _getCollection(ctx, svcCtx). Only BOSException is caught, and a
     * failure is rethrown without setRollbackOnly.
     */
    public DataSourceToAccountCollection getDataSourceToAccountCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("180bf50a-ed4f-5298-a945-071a576c2015"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DataSourceToAccountCollection retValue = (DataSourceToAccountCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DataSourceToAccountCollection)svcCtx.getMethodReturnValue();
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
     * View form; the EntityViewInfo rides in the argument array and is also passed to the hook.
     */
    public DataSourceToAccountCollection getDataSourceToAccountCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("86407d0c-d8af-5016-be07-aedb290bd0ac"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DataSourceToAccountCollection retValue = (DataSourceToAccountCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DataSourceToAccountCollection)svcCtx.getMethodReturnValue();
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
     * OQL form of the collection getter, with the same steps and exception handling.
     */
    public DataSourceToAccountCollection getDataSourceToAccountCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("099eeb87-a293-5f38-90e2-8fe9a04e3b82"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DataSourceToAccountCollection retValue = (DataSourceToAccountCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DataSourceToAccountCollection)svcCtx.getMethodReturnValue();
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
     * Returns the Set produced by _getDataSourceByAccount. The three strings are forwarded in the
     * order received, so a subclass must read them as accountId, orgUnitId, companyOrgUnitID.
     */
    public Set getDataSourceByAccount(Context ctx, String accountId, String orgUnitId, String companyOrgUnitID) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d7b89ff1-01ce-5266-8b3d-6eef3d4cf57a"), new Object[]{ctx, accountId, orgUnitId, companyOrgUnitID});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Stored as the method return value only when the before step did not break the
                // call; otherwise the caller gets what the context already holds.
                Set retValue = _getDataSourceByAccount(ctx, accountId, orgUnitId, companyOrgUnitID);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Set)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Marks the surrounding transaction rollback-only before rethrowing, so nothing
            // written earlier in the same transaction is committed after a failed lookup.
            this.setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            // Runs whether the call returned or threw, after any rollback mark has been set.
            super.cleanUpServiceState();
        }
    }
    /**
     * Abstract, so every concrete subclass must implement the lookup; this signature does not fix
     * the element type of the Set.
     */
    protected abstract Set _getDataSourceByAccount(Context ctx, String accountId, String orgUnitId, String companyOrgUnitID) throws BOSException, EASBizException;


    /**
     * Adds a link between accountId and dataSourceId in the given org scope. The hook returns
     * nothing, so no method return value is stored and invokeServiceAfter runs with whatever the
     * context holds.
     */
    public void addAccountDataSource(Context ctx, String accountId, String dataSourceId, String orgUnitId, String companyOrgUnitID) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d3a435b1-0b78-510b-9741-5928d7b81564"), new Object[]{ctx, accountId, dataSourceId, orgUnitId, companyOrgUnitID});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _addAccountDataSource(ctx, accountId, dataSourceId, orgUnitId, companyOrgUnitID);
            }
            invokeServiceAfter(svcCtx);
        }
        catch (BOSException ex) {
            // Both failure branches mark the transaction rollback-only, so nothing written in this
            // transaction before the failure is committed.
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
     * Abstract writer that subclasses implement; it receives dataSourceId second, between
     * accountId and orgUnitId.
     */
    protected abstract void _addAccountDataSource(Context ctx, String accountId, String dataSourceId, String orgUnitId, String companyOrgUnitID) throws BOSException, EASBizException;


    /**
     * Meets the core-base contract through the typed collection getter, so the before and after
     * steps run, and then casts the result to CoreBaseCollection.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getDataSourceToAccountCollection(ctx).cast(CoreBaseCollection.class);
    }

    /**
     * The view and OQL overloads follow the same route to their typed counterparts.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getDataSourceToAccountCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getDataSourceToAccountCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
