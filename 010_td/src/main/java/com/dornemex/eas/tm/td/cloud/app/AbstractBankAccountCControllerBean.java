/*
 * Server-side controller base for the BankAccountC entity, in which every public read method wraps
 * a protected hook in the framework's service pipeline. Each wrapper builds a ServiceContext from
 * a fixed MetaDataPK and the call's arguments and runs invokeServiceBefore. It calls the hook only
 * when invokeBreak is false, stores the hook's result in the context, runs invokeServiceAfter and
 * returns whatever the context then holds. cleanUpServiceState runs in a finally block, after
 * success and failure alike. The base-type collection getters reuse the BankAccountC getters and
 * convert the result with cast.
 */
package com.dornemex.eas.tm.td.cloud.app;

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
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.CoreBillBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.BankAccountCCollection;
import com.dornemex.eas.tm.td.cloud.BankAccountCInfo;

/**
 * Every underscore-prefixed hook here only delegates to CoreBillBaseControllerBean; subclasses
 * override the hooks to change how data is loaded while keeping the before and after service steps
 * around them.
 */
public abstract class AbstractBankAccountCControllerBean extends CoreBillBaseControllerBean implements BankAccountCController
{

    protected AbstractBankAccountCControllerBean()
    {
        super();
    }

    /**
     * Builds a new BOSObjectType from a fixed type key on every call.
     */
    protected BOSObjectType getBOSType()
    {

        return new BOSObjectType("C2AD5346");
    }

    public BankAccountCCollection getBankAccountCCollection(Context ctx) throws BOSException
    {
        try
        {
            // Each overload uses its own MetaDataPK to identify the method to the service steps;
            // the Object array carries the call's arguments in parameter order.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d832c583-61f8-46fc-b256-134a2036acaf"), new Object[] {
                ctx
            });
            invokeServiceBefore(svcCtx);
            // When invokeBreak is true, the hook is skipped and the method returns whatever
            // invokeServiceBefore left as the return value in svcCtx.
            if (!svcCtx.invokeBreak())
            {
                BankAccountCCollection retValue = (BankAccountCCollection) _getCollection(ctx, svcCtx);
                // Keeping the result in svcCtx rather than in a local lets invokeServiceAfter read
                // or replace it before it is returned.
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The cast applies to whatever the service steps stored, so a value of another type
            // there fails here with a ClassCastException.
            return (BankAccountCCollection) svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex)
        {
            // Rethrown unchanged. The throw bypasses invokeServiceAfter, so the after step runs
            // only for calls that completed without an exception.
            throw ex;
        }
        finally
        {
            // Runs on every exit path, including unchecked exceptions that no catch here handles.
            super.cleanUpServiceState();
        }
    }

    /**
     * Default hook for the unfiltered query; it hands ctx and svcCtx straight to the superclass.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }

    public BankAccountCCollection getBankAccountCCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("390a8892-8012-4019-ae9d-9dc45e58bffc"), new Object[] {
                ctx, 
                view
            });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak())
            {
                // Same pipeline as the no-argument overload, but the view goes to the hook
                // unchanged alongside svcCtx.
                BankAccountCCollection retValue = (BankAccountCCollection) _getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (BankAccountCCollection) svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex)
        {
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }

    public BankAccountCCollection getBankAccountCCollection(Context ctx, String oql) throws BOSException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("53994d57-7d2d-4018-a984-857d204c5bae"), new Object[] {
                ctx, 
                oql
            });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak())
            {
                // The OQL string is forwarded untouched; this wrapper does not inspect or validate
                // it.
                BankAccountCCollection retValue = (BankAccountCCollection) _getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (BankAccountCCollection) svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex)
        {
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }

    public BankAccountCInfo getBankAccountCInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("389a9204-fe4f-4a9e-9c01-6e58d5e86912"), new Object[] {
                ctx, 
                pk
            });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak())
            {
                // Unlike the collection hooks, _getValue receives no svcCtx, so it sees only ctx
                // and the primary key.
                BankAccountCInfo retValue = (BankAccountCInfo) _getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (BankAccountCInfo) svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex)
        {
            throw ex;
        }
        catch (EASBizException bizEx)
        {
            // Business exceptions pass through as they are, just like BOSException, and they also
            // bypass invokeServiceAfter.
            throw bizEx;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }

    public BankAccountCInfo getBankAccountCInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("74e7f8d7-ab80-4246-873a-570e67f9425a"), new Object[] {
                ctx, 
                pk, 
                selector
            });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak())
            {
                // The selector goes to the hook as given, beside ctx and pk.
                BankAccountCInfo retValue = (BankAccountCInfo) _getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (BankAccountCInfo) svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex)
        {
            throw ex;
        }
        catch (EASBizException bizEx)
        {
            throw bizEx;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    /**
     * Default hook with a field selector; it delegates to the superclass with all three arguments.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }

    public BankAccountCInfo getBankAccountCInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9858056b-797b-4cc3-a309-bd56b057ab09"), new Object[] {
                ctx, 
                oql
            });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak())
            {
                // Single-object lookup by OQL string; the same before, break and after sequence
                // applies as for the key-based lookups.
                BankAccountCInfo retValue = (BankAccountCInfo) _getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (BankAccountCInfo) svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex)
        {
            throw ex;
        }
        catch (EASBizException bizEx)
        {
            throw bizEx;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    /**
     * Default OQL value hook, delegating straight to the superclass.
     */
    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx) throws BOSException
    {
        // Reuses the BankAccountC getter so the service steps still run, then cast converts the
        // typed collection into the CoreBillBaseCollection that the inherited interface expects.
        return (CoreBillBaseCollection) (CoreBillBaseCollection) getBankAccountCCollection(ctx).cast(CoreBillBaseCollection.class);
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillBaseCollection) (CoreBillBaseCollection) getBankAccountCCollection(ctx, view).cast(CoreBillBaseCollection.class);
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillBaseCollection) (CoreBillBaseCollection) getBankAccountCCollection(ctx, oql).cast(CoreBillBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        // Same delegation as the CoreBillBaseCollection getters, converting to
        // ObjectBaseCollection instead.
        return (ObjectBaseCollection) (ObjectBaseCollection) getBankAccountCCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection) (ObjectBaseCollection) getBankAccountCCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection) (ObjectBaseCollection) getBankAccountCCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        // Same delegation again, this time converting to CoreBaseCollection; each of the nine
        // base-type getters runs one full service pipeline through its BankAccountC counterpart.
        return (CoreBaseCollection) (CoreBaseCollection) getBankAccountCCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection) (CoreBaseCollection) getBankAccountCCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection) (CoreBaseCollection) getBankAccountCCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
