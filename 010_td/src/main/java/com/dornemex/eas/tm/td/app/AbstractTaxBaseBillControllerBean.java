/*
 * Reads and writes tax base bills on the server by wrapping the persistence methods of
 * CoreBillBaseControllerBean. Each public typed getter creates a service context from its own
 * metadata id and its arguments, then runs the before hooks. Unless a hook breaks the call, it
 * calls the matching protected _getValue or _getCollection. It then runs the after hooks and
 * returns whatever result the context holds. The protected underscore methods only forward to the
 * superclass, so a subclass overrides them to change loading while keeping the hooks around it.
 * Add and update calls go straight to the superclass, and the base-type collection getters route
 * through the typed ones.
 */
package com.dornemex.eas.tm.td.app;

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
import com.dornemex.eas.tm.td.TaxBaseBillCollection;
import com.dornemex.eas.tm.td.TaxBaseBillInfo;

public abstract class AbstractTaxBaseBillControllerBean extends CoreBillBaseControllerBean implements TaxBaseBillController
{
    protected AbstractTaxBaseBillControllerBean()
    {
    }

    /**
     * Returns the type code that identifies this entity to the framework;
     * AbstractTaxDraftConfirmBillControllerBean replaces it with a code of its own.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("408182C8");
    }

    public TaxBaseBillInfo getTaxBaseBillInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Each overload passes a different metadata id to createServiceContext, together with
            // its arguments in parameter order, here ctx then pk.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0a9293f8-778b-507d-a7be-2ff3adb9bc09"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // If a before hook breaks the call, no bill is loaded and the caller gets whatever
            // return value the context already holds.
            if (!svcCtx.invokeBreak()) {
                TaxBaseBillInfo retValue = (TaxBaseBillInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The result is read from the context after invokeServiceAfter, not from retValue, so
            // a value the after hooks place in the context is what the caller receives.
            return (TaxBaseBillInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Checked exceptions propagate unchanged, and these reads do not mark the transaction
            // rollback-only.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on every exit, including a break or a thrown exception, so the superclass
            // cleans up the service state before the bean serves another call.
            super.cleanUpServiceState();
        }
    }
    /**
     * Loads one bill by primary key for getTaxBaseBillInfo. Override this rather than the public
     * getter so that the service hooks still surround the load.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Same flow as the key-only getter. The selector is added to the argument array and forwarded
     * to _getValue untouched.
     */
    public TaxBaseBillInfo getTaxBaseBillInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("490f4607-6330-50fe-a5fe-b34186870bef"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxBaseBillInfo retValue = (TaxBaseBillInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxBaseBillInfo)svcCtx.getMethodReturnValue();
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
     * Finds a single bill from the oql string instead of a key; the string reaches _getValue
     * exactly as passed.
     */
    public TaxBaseBillInfo getTaxBaseBillInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e1deccc9-3764-59e8-a238-425104065aa1"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxBaseBillInfo retValue = (TaxBaseBillInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxBaseBillInfo)svcCtx.getMethodReturnValue();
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
     * The add and update methods build no service context in this class. They only narrow the
     * model parameter to TaxBaseBillInfo before handing it to the superclass.
     */
    public IObjectPK addnew(Context ctx, TaxBaseBillInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, TaxBaseBillInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, TaxBaseBillInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, TaxBaseBillInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Declares only BOSException, while the other writes also declare EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, TaxBaseBillInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    /**
     * The collection getters declare only BOSException, so only that type is caught. The service
     * context itself is handed to _getCollection along with the arguments.
     */
    public TaxBaseBillCollection getTaxBaseBillCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6252a4f4-8572-5c38-a96e-8e0c69a7be04"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxBaseBillCollection retValue = (TaxBaseBillCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxBaseBillCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Collection hook for the no-argument getter; it forwards to the superclass with the same
     * service context the hooks were given.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }


    /**
     * The view is stored among the context arguments and is also passed to _getCollection, so the
     * hooks and the loader work from the same object.
     */
    public TaxBaseBillCollection getTaxBaseBillCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e9e2930a-c942-5fb5-ac74-4209a7701da6"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxBaseBillCollection retValue = (TaxBaseBillCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxBaseBillCollection)svcCtx.getMethodReturnValue();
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
     * Collection query driven by the oql string, which is forwarded unchanged to _getCollection.
     */
    public TaxBaseBillCollection getTaxBaseBillCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("4122a937-ae74-5a4a-910f-e1c2a074e253"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxBaseBillCollection retValue = (TaxBaseBillCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxBaseBillCollection)svcCtx.getMethodReturnValue();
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
        // Goes through getTaxBaseBillCollection, so the service hooks run, and then casts the
        // typed result to the core bill base collection type.
        return (CoreBillBaseCollection)getTaxBaseBillCollection(ctx).cast(CoreBillBaseCollection.class);
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillBaseCollection)getTaxBaseBillCollection(ctx, view).cast(CoreBillBaseCollection.class);
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillBaseCollection)getTaxBaseBillCollection(ctx, oql).cast(CoreBillBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        // Same route as the core bill base getters, but cast to ObjectBaseCollection instead.
        return (ObjectBaseCollection)getTaxBaseBillCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getTaxBaseBillCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getTaxBaseBillCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        // Same route again, cast to CoreBaseCollection. The view and oql overloads below each use
        // the matching typed getter.
        return (CoreBaseCollection)getTaxBaseBillCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getTaxBaseBillCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getTaxBaseBillCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
