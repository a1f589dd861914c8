/*
 * Serves the account-config tree base data on the server: reads of one record or of a collection,
 * plus per-organisation actions that enable, disable, remove, check use of, delete related data
 * for, and copy settings between records. Every public operation follows one interception
 * sequence. A ServiceContext keyed by a fixed metadata id carries the arguments, and
 * before-interceptors may set the break flag to skip the underscore hook. After-interceptors then
 * run, and the value held in the context is returned. Reads pass through to
 * TreeBaseControllerBean, while the actions are abstract for a subclass. The wider-type collection
 * getters reuse the account-config reads and cast their result.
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
import com.dornemex.eas.framework.TreeBaseCollection;
import com.dornemex.eas.framework.app.TreeBaseControllerBean;
import com.dornemex.eas.tm.td.basedata.AccountConfigCollection;
import com.dornemex.eas.tm.td.basedata.AccountConfigInfo;
import java.util.ArrayList;
import java.util.Map;

public abstract class AbstractAccountConfigControllerBean extends TreeBaseControllerBean implements AccountConfigController
{
    protected AbstractAccountConfigControllerBean()
    {
    }

    /**
     * Builds a new BOSObjectType from the same constant id on each call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("1C64123D");
    }

    /**
     * Reads one record by key. The returned object is whatever the context holds after the
     * after-interceptors, which is the _getValue result unless an interceptor set or replaced it.
     */
    public AccountConfigInfo getAccountConfigInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("75f1f211-27b4-525d-8dad-917a0b848f35"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // A before-interceptor that sets the break flag skips the database read, but
            // invokeServiceAfter still runs.
            if (!svcCtx.invokeBreak()) {
                AccountConfigInfo retValue = (AccountConfigInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The value is read back from the context rather than from retValue, because retValue
            // does not exist on the break path.
            return (AccountConfigInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Rethrown with no rollback mark, since a failed read changes nothing; the action
            // methods below differ.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Always runs, so per-call service state is cleared even when an interceptor or the
            // read throws.
            super.cleanUpServiceState();
        }
    }
    /**
     * Override point for a subclass; as written it reads through TreeBaseControllerBean.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Same sequence with a selector, which is passed both to the interceptors and to the hook.
     */
    public AccountConfigInfo getAccountConfigInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("cbf4ab4b-c3ce-5867-9f39-b70b1559dc48"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                AccountConfigInfo retValue = (AccountConfigInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (AccountConfigInfo)svcCtx.getMethodReturnValue();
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
     * Reads one record picked by an OQL string, passed unchanged to the interceptors and to the
     * base read.
     */
    public AccountConfigInfo getAccountConfigInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9ec13120-5e48-56d0-98e1-5b14b823199f"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                AccountConfigInfo retValue = (AccountConfigInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (AccountConfigInfo)svcCtx.getMethodReturnValue();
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
     * Loads all records. The hook also receives svcCtx itself, and only BOSException is declared
     * and caught.
     */
    public AccountConfigCollection getAccountConfigCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d8fccc44-4561-5d25-9c90-46242d6b88e0"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                AccountConfigCollection retValue = (AccountConfigCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (AccountConfigCollection)svcCtx.getMethodReturnValue();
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
     * Restricts the collection by the given view, which is passed through to the base collection
     * read.
     */
    public AccountConfigCollection getAccountConfigCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a24e256c-2735-5f14-b0a3-e69c2461275a"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                AccountConfigCollection retValue = (AccountConfigCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (AccountConfigCollection)svcCtx.getMethodReturnValue();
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
     * OQL form of the collection read; the string is not checked or altered here.
     */
    public AccountConfigCollection getAccountConfigCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("3db17432-b7bb-5521-9e38-fa8af8294dcd"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                AccountConfigCollection retValue = (AccountConfigCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (AccountConfigCollection)svcCtx.getMethodReturnValue();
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
     * Deletes related data for an organisation, data source and company, and returns the boolean
     * from _deleteOtherData. That result is stored in the context and unboxed on return. If the
     * context held no Boolean at that point, the cast would fail or unboxing a null would throw
     * NullPointerException.
     */
    public boolean deleteOtherData(Context ctx, String orgId, String dataSourceId, String companyOrgUnitId) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("934dff43-001f-5f32-85ce-a7699a4755fa"), new Object[]{ctx, orgId, dataSourceId, companyOrgUnitId});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                boolean retValue = _deleteOtherData(ctx, orgId, dataSourceId, companyOrgUnitId);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return ((Boolean)svcCtx.getMethodReturnValue()).booleanValue();
        }
        catch (BOSException ex) {
            // Marks the transaction rollback-only before rethrowing, so deletions already made in
            // this transaction are not committed.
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
    protected abstract boolean _deleteOtherData(Context ctx, String orgId, String dataSourceId, String companyOrgUnitId) throws BOSException, EASBizException;


    /**
     * Answers whether the record id is in use. Although it returns only a flag, it follows the
     * same rollback-on-failure rule as the write actions.
     */
    public boolean isUsing(Context ctx, String id) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("4731ad15-0968-56e4-ba4f-0f16d9e606e0"), new Object[]{ctx, id});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                boolean retValue = _isUsing(ctx, id);
                // retValue is a primitive boolean; on return it is read back from the context as a
                // Boolean.
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return ((Boolean)svcCtx.getMethodReturnValue()).booleanValue();
        }
        catch (BOSException ex) {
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
    protected abstract boolean _isUsing(Context ctx, String id) throws BOSException, EASBizException;


    /**
     * Enables record id within orgId. It returns nothing, so no value is stored in or read back
     * from the context.
     */
    public void active(Context ctx, String orgId, String id) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("854cef15-c513-58a3-b195-52a46209c6ba"), new Object[]{ctx, orgId, id});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _active(ctx, orgId, id);
            }
            invokeServiceAfter(svcCtx);
        }
        catch (BOSException ex) {
            // Rollback mark comes before the rethrow, so a failed enable does not leave partial
            // changes to be committed.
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
    protected abstract void _active(Context ctx, String orgId, String id) throws BOSException, EASBizException;


    /**
     * Disables record id within orgId, using the same sequence and rollback rule as active.
     */
    public void inActive(Context ctx, String orgId, String id) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b3d8cdcf-cd4e-5092-a992-855229d9e962"), new Object[]{ctx, orgId, id});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _inActive(ctx, orgId, id);
            }
            invokeServiceAfter(svcCtx);
        }
        catch (BOSException ex) {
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
    protected abstract void _inActive(Context ctx, String orgId, String id) throws BOSException, EASBizException;


    /**
     * Map-driven removal. It returns the ArrayList from _remove, whose contents the subclass
     * defines. Each remove overload builds its context with its own metadata id.
     */
    public ArrayList remove(Context ctx, Map params) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("1e43129d-41a4-5e5b-81e2-11f874e5d3b6"), new Object[]{ctx, params});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ArrayList retValue = _remove(ctx, params);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ArrayList)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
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
    protected abstract ArrayList _remove(Context ctx, Map params) throws BOSException, EASBizException;


    /**
     * Removes a single record id within orgId and returns nothing. It shares its name with the map
     * overload but is a separate operation with its own hook.
     */
    public void remove(Context ctx, String orgId, String id) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("2c0aad00-28dc-510e-9c1c-fd559c7a7fcf"), new Object[]{ctx, orgId, id});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _remove(ctx, orgId, id);
            }
            invokeServiceAfter(svcCtx);
        }
        catch (BOSException ex) {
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
    protected abstract void _remove(Context ctx, String orgId, String id) throws BOSException, EASBizException;


    /**
     * Copies settings from sourceOrgId to targetOrgId for one data source and company. The
     * arguments are placed in the context array in the same order as the parameters.
     */
    public void copyDataSourceAndTakeDataCondition(Context ctx, String sourceOrgId, String targetOrgId, String dataSourceId, String companyOrgUnitId) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("2b74b1e0-9f75-5484-9f4b-a18190f052bd"), new Object[]{ctx, sourceOrgId, targetOrgId, dataSourceId, companyOrgUnitId});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _copyDataSourceAndTakeDataCondition(ctx, sourceOrgId, targetOrgId, dataSourceId, companyOrgUnitId);
            }
            invokeServiceAfter(svcCtx);
        }
        catch (BOSException ex) {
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
    protected abstract void _copyDataSourceAndTakeDataCondition(Context ctx, String sourceOrgId, String targetOrgId, String dataSourceId, String companyOrgUnitId) throws BOSException, EASBizException;


    /**
     * Goes through the matching getAccountConfigCollection overload, so the interceptors for that
     * read still run. cast then turns the AccountConfigCollection into the TreeBaseCollection type
     * the caller asked for.
     */
    public TreeBaseCollection getTreeBaseCollection(Context ctx) throws BOSException
    {
        return (TreeBaseCollection)getAccountConfigCollection(ctx).cast(TreeBaseCollection.class);
    }

    public TreeBaseCollection getTreeBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (TreeBaseCollection)getAccountConfigCollection(ctx, view).cast(TreeBaseCollection.class);
    }

    public TreeBaseCollection getTreeBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (TreeBaseCollection)getAccountConfigCollection(ctx, oql).cast(TreeBaseCollection.class);
    }

    /**
     * Same route as the TreeBaseCollection getters, but the account-config collection is cast to
     * DataBaseCollection.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException
    {
        return (DataBaseCollection)getAccountConfigCollection(ctx).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (DataBaseCollection)getAccountConfigCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (DataBaseCollection)getAccountConfigCollection(ctx, oql).cast(DataBaseCollection.class);
    }

    /**
     * Same route again, with the result cast to ObjectBaseCollection; every overload still
     * triggers the account-config read's interceptors.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getAccountConfigCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getAccountConfigCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getAccountConfigCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * CoreBaseCollection getters, built the same way. The view or OQL given here reaches the
     * account-config read unchanged.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getAccountConfigCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getAccountConfigCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getAccountConfigCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
