/*
 * Server-side controller base for BankAccount records: every read goes through a service context
 * so that before and after interceptors can observe, replace or short-circuit the call. Each
 * public get method builds a context keyed by a fixed method id and its arguments, runs the before
 * hooks, and calls the matching protected _getValue or _getCollection unless a hook broke the
 * call. It then runs the after hooks and returns whatever value the context then holds. Create and
 * update calls bypass this pipeline and go straight to the parent bill controller, and the wider
 * collection getters are typed views over the BankAccount collection getters.
 */
package com.dornemex.eas.tm.td.cloud.app;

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
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.CoreBillBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.BankAccountCollection;
import com.dornemex.eas.tm.td.cloud.BankAccountInfo;

/**
 * A concrete subclass can override the protected _getValue and _getCollection hooks to change how
 * records are loaded without touching the interceptor wiring.
 */
public abstract class AbstractBankAccountControllerBean extends CoreBillBaseControllerBean implements BankAccountController
{
    protected AbstractBankAccountControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // A new BOSObjectType is built on every call from the same fixed code, so all instances
        // report one entity type.
        return new BOSObjectType("A73FF0DC");
    }

    public BankAccountInfo getBankAccountInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The MetaDataPK names this particular overload and the Object array carries its
            // arguments in call order, so hooks registered for the method can read them.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("27586cb7-b62d-55b1-a8d3-1de96fa647e8"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // When a before hook sets the break flag, the load is skipped and the method returns
            // whatever return value the hook left in the context.
            if (!svcCtx.invokeBreak()) {
                BankAccountInfo retValue = (BankAccountInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            // After hooks run on both paths, so they can inspect or replace the loaded record
            // before it is handed back.
            invokeServiceAfter(svcCtx);
            // The result is read back from the context rather than from retValue, which is what
            // lets a hook's replacement win; a value of another type fails this cast with
            // ClassCastException.
            return (BankAccountInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on every exit path, including thrown exceptions and a broken call, and after
            // the after hooks on the normal path.
            super.cleanUpServiceState();
        }
    }
    /**
     * Hook called inside the pipeline; overriding it changes the load while the interceptor steps
     * around it stay in place.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    public BankAccountInfo getBankAccountInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // Same pipeline as the primary-key read, with its own method id and the selector added
            // to the argument array so hooks see it too.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("39d73a1d-7d7b-5f88-b7bd-80fd1c624e84"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                BankAccountInfo retValue = (BankAccountInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (BankAccountInfo)svcCtx.getMethodReturnValue();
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


    public BankAccountInfo getBankAccountInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            // OQL form of the single read: the query string is handed through unchanged and also
            // recorded in the context arguments.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d9895ef1-c210-5dd8-b183-b504abd8cbc9"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                BankAccountInfo retValue = (BankAccountInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (BankAccountInfo)svcCtx.getMethodReturnValue();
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
     * Create and update calls skip the service context entirely, so no before or after hooks fire
     * for them in this class.
     */
    public IObjectPK addnew(Context ctx, BankAccountInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, BankAccountInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, BankAccountInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, BankAccountInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    public void updateBigObject(Context ctx, IObjectPK pk, BankAccountInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    public BankAccountCollection getBankAccountCollection(Context ctx) throws BOSException
    {
        try {
            // Collection reads declare only BOSException, so there is a single catch; the context
            // itself is also handed to _getCollection.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0fb82f89-a157-5a9e-a4b3-cb91ac5b349d"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                BankAccountCollection retValue = (BankAccountCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (BankAccountCollection)svcCtx.getMethodReturnValue();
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


    public BankAccountCollection getBankAccountCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            // Same as the unfiltered read, with the view added to both the argument array and the
            // hook call.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("da9864ff-9f58-5c12-8ebf-8c74f20282c3"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                BankAccountCollection retValue = (BankAccountCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (BankAccountCollection)svcCtx.getMethodReturnValue();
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


    public BankAccountCollection getBankAccountCollection(Context ctx, String oql) throws BOSException
    {
        try {
            // The OQL string is kept as passed; the filtering is left to the super implementation.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d9f2075d-55b2-5219-b12e-d4ef45988bd4"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                BankAccountCollection retValue = (BankAccountCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (BankAccountCollection)svcCtx.getMethodReturnValue();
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


    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx) throws BOSException
    {
        // Each wider getter reruns the full BankAccount pipeline, hooks included, then casts the
        // result to the requested collection type, so a call here costs the same as the typed
        // call.
        return (CoreBillBaseCollection)getBankAccountCollection(ctx).cast(CoreBillBaseCollection.class);
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillBaseCollection)getBankAccountCollection(ctx, view).cast(CoreBillBaseCollection.class);
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillBaseCollection)getBankAccountCollection(ctx, oql).cast(CoreBillBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getBankAccountCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getBankAccountCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getBankAccountCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getBankAccountCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getBankAccountCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getBankAccountCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
