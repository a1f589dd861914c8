/*
 * Serves CheckAccountInfo records on top of CoreBillBaseControllerBean. Each public read builds a
 * ServiceContext from its own MetaDataPK and arguments, then runs the before hook. Unless the
 * context signals a break, it calls the matching protected underscore method and stores the
 * result. It then runs the after hook and casts and returns what the context holds. The underscore
 * methods only pass through to the base class, and single-record writes skip the wrapper entirely.
 * The widened getters reuse the typed collection getters and cast their results to
 * CoreBillBaseCollection, ObjectBaseCollection or CoreBaseCollection.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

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
import com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountInfo;

public abstract class AbstractCheckAccountControllerBean extends CoreBillBaseControllerBean implements CheckAccountController
{
    /**
     * Reachable only from subclasses and this package; the class is abstract, so a concrete
     * subclass provides the instance.
     */
    protected AbstractCheckAccountControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // Each call builds a new BOSObjectType from the same fixed string rather than returning a
        // shared instance.
        return new BOSObjectType("7DAB8CC8");
    }

    /**
     * Loads one record by primary key. The context's final value is cast to CheckAccountInfo, so
     * any value a hook puts there must be that type or null, or a ClassCastException is thrown.
     */
    public CheckAccountInfo getCheckAccountInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The argument array repeats the parameters in declaration order next to this method's
            // own MetaDataPK, so keep both in step with the signature.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("cefa5692-0808-5a35-9c4c-c0c480cbcef7"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // On a break, _getValue is skipped and nothing is stored, so the returned record is
            // whatever the context already held.
            if (!svcCtx.invokeBreak()) {
                CheckAccountInfo retValue = (CheckAccountInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            // The after hook runs after a normal load and after a break, but not when an exception
            // leaves the try block.
            invokeServiceAfter(svcCtx);
            return (CheckAccountInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on every exit, including unchecked exceptions, so cleanUpServiceState is always
            // reached once the context has been built.
            super.cleanUpServiceState();
        }
    }
    /**
     * Passes through to the base loader. The public wrapper calls this method, so a subclass
     * override changes loading while the hook steps stay the same.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * The selector joins the argument array and is passed unchanged to the three-argument
     * _getValue.
     */
    public CheckAccountInfo getCheckAccountInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a85d78ed-d4f9-5e15-90c9-6a5592ba2ff6"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckAccountInfo retValue = (CheckAccountInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckAccountInfo)svcCtx.getMethodReturnValue();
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
     * Takes a query string, not an id. It reaches _getValue(ctx, oql) unchanged, so turning it
     * into one record is left entirely to the base class.
     */
    public CheckAccountInfo getCheckAccountInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("2077147c-2883-54b5-9e93-0acfdf0f97f1"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckAccountInfo retValue = (CheckAccountInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckAccountInfo)svcCtx.getMethodReturnValue();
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
     * Single-record writes delegate directly with no ServiceContext, so no hooks and no
     * cleanUpServiceState happen at this level.
     */
    public IObjectPK addnew(Context ctx, CheckAccountInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, CheckAccountInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, CheckAccountInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, CheckAccountInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Declares only BOSException, so an override in a subclass cannot throw EASBizException,
     * unlike the other writes.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, CheckAccountInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    /**
     * The collection getters catch only BOSException, the one checked exception they declare. The
     * raw IObjectCollection is cast to CheckAccountCollection.
     */
    public CheckAccountCollection getCheckAccountCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("04f2a16c-3ee7-5b04-917c-7ed1e180c598"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The ServiceContext itself is passed down, so the collection loader gets the same
                // context the before hook ran against.
                CheckAccountCollection retValue = (CheckAccountCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckAccountCollection)svcCtx.getMethodReturnValue();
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


    public CheckAccountCollection getCheckAccountCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            // The view goes unchanged into both the argument array and the three-argument
            // _getCollection.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("dab9a051-4300-5c5b-8881-531b92c9c7bb"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckAccountCollection retValue = (CheckAccountCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckAccountCollection)svcCtx.getMethodReturnValue();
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


    public CheckAccountCollection getCheckAccountCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d5435e8b-e1c0-5048-8a2e-33bda116dd17"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckAccountCollection retValue = (CheckAccountCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckAccountCollection)svcCtx.getMethodReturnValue();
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
     * Widens to CoreBillBaseCollection, matching the base class here, where the other controllers
     * widen to DataBaseCollection. Each call runs the full typed getter, hooks included, before
     * the cast.
     */
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBillBaseCollection)getCheckAccountCollection(ctx).cast(CoreBillBaseCollection.class);
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillBaseCollection)getCheckAccountCollection(ctx, view).cast(CoreBillBaseCollection.class);
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillBaseCollection)getCheckAccountCollection(ctx, oql).cast(CoreBillBaseCollection.class);
    }

    /**
     * Like the CoreBillBaseCollection getters, each ObjectBaseCollection and CoreBaseCollection
     * getter triggers one full getCheckAccountCollection call with its hooks.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getCheckAccountCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getCheckAccountCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getCheckAccountCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getCheckAccountCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getCheckAccountCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getCheckAccountCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
