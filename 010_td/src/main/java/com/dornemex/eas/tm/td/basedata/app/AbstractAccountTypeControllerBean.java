/*
 * Serves account types on the server side. It reads one type by key, key plus selector or OQL,
 * lists types in three ways, and adds or updates types. Each read builds a ServiceContext from its
 * own MetaDataPK and arguments and runs invokeServiceBefore. It calls a protected hook only when
 * invokeBreak() is false, runs invokeServiceAfter, and returns the value stored in the context.
 * cleanUpServiceState always runs in finally. The write methods skip that machinery and go
 * straight to DataBaseControllerBean. The nine base-type collection getters all go through the
 * three typed list methods.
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
import com.dornemex.eas.framework.DataBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.DataBaseControllerBean;
import com.dornemex.eas.tm.td.basedata.AccountTypeCollection;
import com.dornemex.eas.tm.td.basedata.AccountTypeInfo;

public abstract class AbstractAccountTypeControllerBean extends DataBaseControllerBean implements AccountTypeController
{
    protected AbstractAccountTypeControllerBean()
    {
    }

    /**
     * Overrides the base class's type lookup with this entity's fixed type code and builds a new
     * BOSObjectType on every call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("3D98A0F5");
    }

    /**
     * Loads one account type by key. The returned value is read from svcCtx, not from retValue, so
     * a break in the before-hooks skips _getValue and the caller gets whatever the context holds.
     */
    public AccountTypeInfo getAccountTypeInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Each public read passes a different MetaDataPK to createServiceContext, with its
            // arguments in parameter order.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9fd92475-2852-5771-9bd7-a1a7266f4d91"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // Only the load is conditional; invokeServiceAfter runs whether or not the
            // before-hooks broke.
            if (!svcCtx.invokeBreak()) {
                AccountTypeInfo retValue = (AccountTypeInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Throws ClassCastException if the context holds something other than an
            // AccountTypeInfo.
            return (AccountTypeInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Rethrown unchanged. No read method here marks the transaction for rollback.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on every exit path, including a break or an exception, so no service state
            // survives the call.
            super.cleanUpServiceState();
        }
    }
    /**
     * Runs only when the before-hooks do not break. It only hands the call to the base class, so a
     * subclass can override it to change how types load.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Same flow as the key-only overload. The selector is stored in the context and passed on to
     * _getValue.
     */
    public AccountTypeInfo getAccountTypeInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("27c0cfb6-f7db-5469-809c-d2894b2514f3"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                AccountTypeInfo retValue = (AccountTypeInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (AccountTypeInfo)svcCtx.getMethodReturnValue();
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
     * Looks up one type with an OQL string instead of a key. The string goes unchanged to the base
     * class.
     */
    public AccountTypeInfo getAccountTypeInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("39040f82-19ae-525e-9cdf-078749730584"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                AccountTypeInfo retValue = (AccountTypeInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (AccountTypeInfo)svcCtx.getMethodReturnValue();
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
     * Unlike the reads, the write methods build no ServiceContext, so no before/after hooks or
     * cleanUpServiceState run here. This overload returns the key the base class assigns.
     */
    public IObjectPK addnew(Context ctx, AccountTypeInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    /**
     * Inserts under a key the caller supplies and returns nothing.
     */
    public void addnew(Context ctx, IObjectPK pk, AccountTypeInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, AccountTypeInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    /**
     * Takes no key argument, so the key must come from the model itself. The selector is passed to
     * the base class with the model.
     */
    public void updatePartial(Context ctx, AccountTypeInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Declares only BOSException, unlike the other write methods, which also declare
     * EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, AccountTypeInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    /**
     * Lists all account types. The _getCollection hooks receive svcCtx itself as well as ctx.
     */
    public AccountTypeCollection getAccountTypeCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("cef9f540-11b8-5f9c-8697-66a1b80a6f08"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                AccountTypeCollection retValue = (AccountTypeCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (AccountTypeCollection)svcCtx.getMethodReturnValue();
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
     * Same flow, with the view passed to _getCollection after svcCtx.
     */
    public AccountTypeCollection getAccountTypeCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("70b49c19-3dd9-5456-a5c5-5ae7b5ea319a"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                AccountTypeCollection retValue = (AccountTypeCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (AccountTypeCollection)svcCtx.getMethodReturnValue();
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
     * Same flow, with the OQL string passed to _getCollection after svcCtx.
     */
    public AccountTypeCollection getAccountTypeCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8026ffea-d3b2-5e00-ac28-6c7920b60e17"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                AccountTypeCollection retValue = (AccountTypeCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (AccountTypeCollection)svcCtx.getMethodReturnValue();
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
     * The nine base-type getters each call the typed list method that takes the same arguments and
     * convert its result with cast. For example, getObjectBaseCollection(ctx, oql) runs
     * getAccountTypeCollection(ctx, oql), with its service hooks and MetaDataPK, and then casts to
     * ObjectBaseCollection.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException
    {
        return (DataBaseCollection)getAccountTypeCollection(ctx).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (DataBaseCollection)getAccountTypeCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (DataBaseCollection)getAccountTypeCollection(ctx, oql).cast(DataBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getAccountTypeCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getAccountTypeCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getAccountTypeCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * Same delegation as above, converting to CoreBaseCollection. Overriding a typed list method
     * therefore also changes every base-type getter that calls it.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getAccountTypeCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getAccountTypeCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getAccountTypeCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
