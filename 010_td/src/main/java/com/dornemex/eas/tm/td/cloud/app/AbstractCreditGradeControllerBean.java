/*
 * Serves credit grade records on the server side. Every public lookup, whether it takes no filter,
 * an EntityViewInfo view, an OQL string or a primary key, wraps its load in one service bracket
 * built around a ServiceContext. The bracket runs the before-hooks, then calls a protected
 * _getCollection or _getValue hook unless a hook set the break flag, then runs the after-hooks. It
 * returns whatever value the context holds and clears the base-class service state in finally. The
 * protected hooks pass straight to the parent controller, and the getters typed to ancestor
 * collections reuse the credit grade lookups, so they run through the same bracket.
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
import com.dornemex.eas.tm.td.cloud.CreditGradeCollection;
import com.dornemex.eas.tm.td.cloud.CreditGradeInfo;

/**
 * The constructor is protected, so only subclasses create this bean, and they inherit every
 * bracketed lookup below; the hooks are what a subclass overrides to change loading.
 */
public abstract class AbstractCreditGradeControllerBean extends CoreBillBaseControllerBean implements CreditGradeController
{
    protected AbstractCreditGradeControllerBean()
    {
    }

    /**
     * Builds a new BOSObjectType from a fixed, opaque type code on each call; nothing in this
     * class derives or checks that code.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("B251F8AA");
    }

    /**
     * Loads the credit grade collection with no view or query. The MetaDataPK identifies this
     * method to the service layer, and the array {ctx} is the argument list the hooks see.
     * Example: if a before-hook sets break, _getCollection is skipped, invokeServiceAfter still
     * runs, and the caller gets whatever return value the hooks left in the context.
     */
    public CreditGradeCollection getCreditGradeCollection(Context ctx)
        throws BOSException
    {
        try {
            ServiceContext _svcCtx = createServiceContext(new MetaDataPK("7aa61ef7-6736-4338-a8de-9173e1416c35"), new Object[] {ctx});
            // Before-hooks run first and may set the break flag or place a return value of their
            // own.
            invokeServiceBefore(_svcCtx);
            // The real load happens only when no hook broke the call; otherwise a value supplied
            // by a hook stands.
            if (!_svcCtx.invokeBreak()) {
                CreditGradeCollection retValue = (CreditGradeCollection)_getCollection(ctx, _svcCtx);
                // The result goes into the context instead of being returned at once, so
                // after-hooks can inspect or replace it.
                _svcCtx.setMethodReturnValue(retValue);
            }
            // After-hooks run on both paths, whether the load happened or was skipped.
            invokeServiceAfter(_svcCtx);
            // Reads the value back from the context, so an after-hook's replacement wins over
            // retValue. The cast throws ClassCastException if a hook stored some other type.
            return (CreditGradeCollection)_svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Rethrows unchanged, so the declared BOSException reaches the caller as it is.
            throw ex;
        } finally {
            // Runs on success, on break and on any exception, including one from
            // createServiceContext or a hook, so the base class's service state is cleared on
            // every exit path.
            super.cleanUpServiceState();
        }
    }

    /**
     * Override point for the unfiltered load. It receives the service context so an override can
     * read what the hooks set, and by default it defers to the parent controller.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext _svcCtx)
        throws BOSException
    {
        return super._getCollection(ctx, _svcCtx);
    }

    /**
     * Same bracket as the unfiltered lookup, except that the view is added to the argument array
     * the hooks see and is handed on to the hook.
     */
    public CreditGradeCollection getCreditGradeCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        try {
            ServiceContext _svcCtx = createServiceContext(new MetaDataPK("72f79021-9878-4d27-a6bb-c045d8ee9c3b"), new Object[] {ctx, view});
            invokeServiceBefore(_svcCtx);
            if (!_svcCtx.invokeBreak()) {
                CreditGradeCollection retValue = (CreditGradeCollection)_getCollection(ctx, _svcCtx, view);
                _svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(_svcCtx);
            return (CreditGradeCollection)_svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Override point for view-based loading; by default it defers to the parent controller with
     * the same view.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext _svcCtx, EntityViewInfo view)
        throws BOSException
    {
        return super._getCollection(ctx, _svcCtx, view);
    }

    /**
     * The OQL text is passed through untouched. This class neither parses nor checks it, so any
     * query error comes from the lower layers.
     */
    public CreditGradeCollection getCreditGradeCollection(Context ctx, String oql)
        throws BOSException
    {
        try {
            ServiceContext _svcCtx = createServiceContext(new MetaDataPK("b3c913fb-b9a3-4d55-827c-6484e9091946"), new Object[] {ctx, oql});
            invokeServiceBefore(_svcCtx);
            if (!_svcCtx.invokeBreak()) {
                CreditGradeCollection retValue = (CreditGradeCollection)_getCollection(ctx, _svcCtx, oql);
                _svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(_svcCtx);
            return (CreditGradeCollection)_svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    protected IObjectCollection _getCollection(Context ctx, IServiceContext _svcCtx, String oql)
        throws BOSException
    {
        return super._getCollection(ctx, _svcCtx, oql);
    }

    /**
     * Reads one credit grade by primary key. Unlike the collection lookups, it also lets
     * EASBizException through, and its hook, _getValue, does not receive the service context.
     */
    public CreditGradeInfo getCreditGradeInfo(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext _svcCtx = createServiceContext(new MetaDataPK("2c8209a3-12da-4026-8a4f-72828311c648"), new Object[] {ctx, pk});
            invokeServiceBefore(_svcCtx);
            if (!_svcCtx.invokeBreak()) {
                CreditGradeInfo retValue = (CreditGradeInfo)_getValue(ctx, pk);
                _svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(_svcCtx);
            return (CreditGradeInfo)_svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        } catch (EASBizException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Override point for loading one record by key; it defers to the parent controller.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }

    /**
     * Same single-record bracket, but the selector travels in the hook arguments and goes to
     * _getValue with the key.
     */
    public CreditGradeInfo getCreditGradeInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext _svcCtx = createServiceContext(new MetaDataPK("33db9662-0934-4054-ab48-f6f1d3c27d73"), new Object[] {ctx, pk, selector});
            invokeServiceBefore(_svcCtx);
            if (!_svcCtx.invokeBreak()) {
                CreditGradeInfo retValue = (CreditGradeInfo)_getValue(ctx, pk, selector);
                _svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(_svcCtx);
            return (CreditGradeInfo)_svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        } catch (EASBizException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }

    /**
     * Single-record lookup driven by OQL text. The text reaches _getValue unchanged, and the
     * record comes back through the context like the other lookups.
     */
    public CreditGradeInfo getCreditGradeInfo(Context ctx, String oql)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext _svcCtx = createServiceContext(new MetaDataPK("a72e958f-5757-4165-86cc-efc8cad7662f"), new Object[] {ctx, oql});
            invokeServiceBefore(_svcCtx);
            if (!_svcCtx.invokeBreak()) {
                CreditGradeInfo retValue = (CreditGradeInfo)_getValue(ctx, oql);
                _svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(_svcCtx);
            return (CreditGradeInfo)_svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        } catch (EASBizException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Override point for loading one record by OQL; it defers to the parent controller.
     */
    protected IObjectValue _getValue(Context ctx, String oql)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }

    /**
     * Returns the credit grade collection in the wider CoreBillBaseCollection type. It goes
     * through getCreditGradeCollection, so callers asking for the wider type still pass through
     * the service hooks, and then converts the result with the collection's cast method.
     */
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx)
        throws BOSException
    {
        return (CoreBillBaseCollection)getCreditGradeCollection(ctx).cast(CoreBillBaseCollection.class);
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillBaseCollection)getCreditGradeCollection(ctx, view).cast(CoreBillBaseCollection.class);
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillBaseCollection)getCreditGradeCollection(ctx, oql).cast(CoreBillBaseCollection.class);
    }

    /**
     * The ObjectBaseCollection variants follow the same route: a bracketed credit grade lookup
     * first, then a cast to the ancestor type.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getCreditGradeCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getCreditGradeCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getCreditGradeCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * The CoreBaseCollection variants come last in the same pattern, again reusing the bracketed
     * lookups for each argument form.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getCreditGradeCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getCreditGradeCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getCreditGradeCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
