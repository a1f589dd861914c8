/*
 * Serves account configuration entries on the server side. It loads a single entry by key, by key
 * plus selector or by an OQL string, and lists entries in full, through a view or by OQL. Every
 * public operation follows one pattern: build a ServiceContext from its own MetaDataPK and its
 * arguments, run invokeServiceBefore, do the real work through a protected hook only when
 * invokeBreak() is false, run invokeServiceAfter, and return what the context then holds. Every
 * hook hands its work to CoreBillEntryBaseControllerBean except _addIntoFieldsMappingWhenCopy,
 * which subclasses must supply. The base-type collection getters call the typed getters, so they
 * go through the same service hooks.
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
import com.dornemex.eas.framework.CoreBillEntryBaseCollection;
import com.dornemex.eas.framework.app.CoreBillEntryBaseControllerBean;
import com.dornemex.eas.tm.td.basedata.AccountConfigEntryCollection;
import com.dornemex.eas.tm.td.basedata.AccountConfigEntryInfo;

public abstract class AbstractAccountConfigEntryControllerBean extends CoreBillEntryBaseControllerBean implements AccountConfigEntryController
{
    protected AbstractAccountConfigEntryControllerBean()
    {
    }

    /**
     * Overrides the base class's type lookup with this entity's fixed type code and builds a new
     * BOSObjectType on every call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("256EE435");
    }

    /**
     * Loads one entry by primary key. The result is read back from svcCtx after
     * invokeServiceAfter, not from retValue. So when invokeBreak() is true, _getValue is never
     * called and the caller gets whatever the context holds at that point.
     */
    public AccountConfigEntryInfo getAccountConfigEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Each public method passes a different MetaDataPK to createServiceContext, with its
            // own arguments in parameter order.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a6e82b45-e11f-5933-80c8-c4bc4d8bf78a"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // A break skips only the load; invokeServiceAfter still runs below.
            if (!svcCtx.invokeBreak()) {
                AccountConfigEntryInfo retValue = (AccountConfigEntryInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The cast throws ClassCastException if the context holds a value that is not an
            // AccountConfigEntryInfo.
            return (AccountConfigEntryInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Both checked exceptions are rethrown unchanged. Unlike addIntoFieldsMappingWhenCopy,
            // no rollback is marked here.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs after success, a break or an exception alike, so service state from this call
            // never carries into the next call on this bean.
            super.cleanUpServiceState();
        }
    }
    /**
     * Runs only when the before-hooks do not break. It only hands the call to the base class, so a
     * subclass overrides it to change how entries are loaded.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Same flow as the key-only overload. The selector is stored in the context with the other
     * arguments and passed on to _getValue.
     */
    public AccountConfigEntryInfo getAccountConfigEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("016250e5-fbd9-558e-bbba-ee999c5815da"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                AccountConfigEntryInfo retValue = (AccountConfigEntryInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (AccountConfigEntryInfo)svcCtx.getMethodReturnValue();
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
     * Looks up one entry with an OQL string instead of a key. The string reaches the base class
     * unchanged.
     */
    public AccountConfigEntryInfo getAccountConfigEntryInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0b79c585-c060-5ca4-9b21-751010cbc6de"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                AccountConfigEntryInfo retValue = (AccountConfigEntryInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (AccountConfigEntryInfo)svcCtx.getMethodReturnValue();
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
     * Lists all entries. Unlike the _getValue hooks, the _getCollection hooks also receive svcCtx
     * itself.
     */
    public AccountConfigEntryCollection getAccountConfigEntryCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("816b64d6-268f-5a4a-b8fe-844d707ab66c"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                AccountConfigEntryCollection retValue = (AccountConfigEntryCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (AccountConfigEntryCollection)svcCtx.getMethodReturnValue();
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
     * Same flow, with the view passed through to _getCollection after svcCtx.
     */
    public AccountConfigEntryCollection getAccountConfigEntryCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("002ae061-5d8c-5328-8ad7-e8134f0f2f7c"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                AccountConfigEntryCollection retValue = (AccountConfigEntryCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (AccountConfigEntryCollection)svcCtx.getMethodReturnValue();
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
     * Same flow, with the OQL string passed through to _getCollection after svcCtx.
     */
    public AccountConfigEntryCollection getAccountConfigEntryCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("81e33585-6732-5a6e-82fe-5063bb892b68"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                AccountConfigEntryCollection retValue = (AccountConfigEntryCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (AccountConfigEntryCollection)svcCtx.getMethodReturnValue();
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
     * Returns nothing, so the whole effect is that of _addIntoFieldsMappingWhenCopy, which is
     * skipped entirely when invokeBreak() is true.
     */
    public void addIntoFieldsMappingWhenCopy(Context ctx, String orgId, String dataSourceId, String companyOrgUnitId) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("29d15dec-a712-5d5f-8544-37aa5f5d39d4"), new Object[]{ctx, orgId, dataSourceId, companyOrgUnitId});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _addIntoFieldsMappingWhenCopy(ctx, orgId, dataSourceId, companyOrgUnitId);
            }
            invokeServiceAfter(svcCtx);
        }
        catch (BOSException ex) {
            // Only a BOSException marks the transaction rollback-only before being rethrown. Other
            // exceptions leave through finally without that mark.
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Subclasses must implement this. It receives the same four strings, in the same order, as
     * addIntoFieldsMappingWhenCopy.
     */
    protected abstract void _addIntoFieldsMappingWhenCopy(Context ctx, String orgId, String dataSourceId, String companyOrgUnitId) throws BOSException;


    /**
     * The six base-type getters each call the typed getter that takes the same arguments and
     * convert its result with cast. For example, getCoreBaseCollection(ctx, view) runs
     * getAccountConfigEntryCollection(ctx, view), with its own service hooks and MetaDataPK,
     * before the cast.
     */
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getAccountConfigEntryCollection(ctx).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getAccountConfigEntryCollection(ctx, view).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getAccountConfigEntryCollection(ctx, oql).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getAccountConfigEntryCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getAccountConfigEntryCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getAccountConfigEntryCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
