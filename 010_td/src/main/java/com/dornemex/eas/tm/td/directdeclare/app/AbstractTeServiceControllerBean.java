/*
 * Serves TeServiceInfo records through typed reads, writes and queries on top of
 * CoreBaseControllerBean. Each typed getter builds a ServiceContext from a fixed MetaDataPK and
 * its arguments. It runs invokeServiceBefore, calls the matching underscore method unless
 * invokeBreak() is true, runs invokeServiceAfter, and returns the value held in the context.
 * cleanUpServiceState runs in a finally on every path. The class declares no abstract methods and
 * no custom operations, and none of its paths call setRollbackOnly. The write methods narrow types
 * and forward to the superclass without the hook sequence, and the base-type collection getters
 * reuse the typed collection getters.
 */
package com.dornemex.eas.tm.td.directdeclare.app;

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
import com.dornemex.eas.tm.td.directdeclare.TeServiceCollection;
import com.dornemex.eas.tm.td.directdeclare.TeServiceInfo;

/**
 * The class is abstract by declaration only: every method has a body, and each underscore method
 * forwards to the superclass.
 */
public abstract class AbstractTeServiceControllerBean extends CoreBaseControllerBean implements TeServiceController
{
    protected AbstractTeServiceControllerBean()
    {
    }

    /**
     * Builds a new BOSObjectType from a constant code on each call, so no shared instance can be
     * altered by a caller.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("180A6EC2");
    }

    /**
     * Loads one record by primary key. Its MetaDataPK and argument array tell the before and after
     * steps which method is running and with what inputs.
     */
    public TeServiceInfo getTeServiceInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("4f7f0ef2-f9c1-5808-9475-dedfbdbeb23f"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // A break from the before step skips the load, and the method returns whatever the
            // context already holds.
            if (!svcCtx.invokeBreak()) {
                TeServiceInfo retValue = (TeServiceInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The value comes from the context, so the after step can replace the loaded record. A
            // stored value of another type makes the cast throw ClassCastException, which neither
            // catch handles but the finally still follows.
            return (TeServiceInfo)svcCtx.getMethodReturnValue();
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
     * This is the override point for loading by key. The public getter keeps the before/after
     * steps around any override.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Same sequence as the key-only read. The selector travels in the argument array and is passed
     * unchanged to _getValue.
     */
    public TeServiceInfo getTeServiceInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("99b04d96-8a8b-53fe-bc23-aec8896a9a05"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TeServiceInfo retValue = (TeServiceInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TeServiceInfo)svcCtx.getMethodReturnValue();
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
     * Looks up one record by an OQL string, passing the string unchanged to the context and to
     * _getValue.
     */
    public TeServiceInfo getTeServiceInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("84d6ee7e-3cfb-5d26-bfd0-9cf70949d44e"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TeServiceInfo retValue = (TeServiceInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TeServiceInfo)svcCtx.getMethodReturnValue();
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
     * Writes open no service context in this class. They only narrow the parameter to
     * TeServiceInfo and forward to the inherited implementation.
     */
    public IObjectPK addnew(Context ctx, TeServiceInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, TeServiceInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, TeServiceInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, TeServiceInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Declares only BOSException, so an EASBizException cannot escape it.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, TeServiceInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    /**
     * Collection getters declare only BOSException, so there is a single catch, and it rethrows
     * without a rollback flag.
     */
    public TeServiceCollection getTeServiceCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5f1b61be-015d-5e9b-be14-91409cea700b"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // _getCollection receives the service context as well as ctx, so an override can
                // read the arguments stored in it.
                TeServiceCollection retValue = (TeServiceCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TeServiceCollection)svcCtx.getMethodReturnValue();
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
     * The view is both recorded in the context's arguments and passed to _getCollection, so the
     * before step can inspect it before the query runs.
     */
    public TeServiceCollection getTeServiceCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f0432ce8-495c-5741-83a7-126afc643006"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TeServiceCollection retValue = (TeServiceCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TeServiceCollection)svcCtx.getMethodReturnValue();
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
    public TeServiceCollection getTeServiceCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7af5f886-6927-5113-90f3-39fd52a9cbe2"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TeServiceCollection retValue = (TeServiceCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TeServiceCollection)svcCtx.getMethodReturnValue();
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
     * The base-type getters call the typed collection getters, so they inherit the same hook
     * sequence and MetaDataPKs. cast then converts the result to CoreBaseCollection. A null typed
     * result makes the cast call throw NullPointerException.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getTeServiceCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getTeServiceCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getTeServiceCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
