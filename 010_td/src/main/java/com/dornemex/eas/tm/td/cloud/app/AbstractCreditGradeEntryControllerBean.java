/*
 * Serves credit grade entry records on the server side through the same service bracket as the
 * credit grade controller. Each public lookup by key, by key and selector, by OQL, by view or with
 * no filter creates a ServiceContext and runs the before-hooks. It calls a protected hook unless a
 * hook set the break flag, runs the after-hooks, and returns the value the context holds. The
 * finally block clears the base-class service state on every exit. The hooks defer to
 * CoreBillEntryBaseControllerBean, and the getters typed to ancestor collections reuse the entry
 * collection lookups.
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
import com.dornemex.eas.framework.CoreBillEntryBaseCollection;
import com.dornemex.eas.framework.app.CoreBillEntryBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.CreditGradeEntryCollection;
import com.dornemex.eas.tm.td.cloud.CreditGradeEntryInfo;

/**
 * Abstract with a protected constructor. Subclasses inherit the bracketed lookups and change
 * loading by overriding the protected hooks.
 */
public abstract class AbstractCreditGradeEntryControllerBean extends CoreBillEntryBaseControllerBean implements CreditGradeEntryController
{
    protected AbstractCreditGradeEntryControllerBean()
    {
    }

    /**
     * Builds a new BOSObjectType from a fixed, opaque type code on each call; this class neither
     * derives nor checks it.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("7040F9E8");
    }

    /**
     * Reads one entry by primary key. The MetaDataPK identifies the method to the service layer,
     * and {ctx, pk} is what the hooks see. Example: if a before-hook breaks and stores an entry,
     * _getValue never runs, after-hooks still run, and that stored entry is returned.
     */
    public CreditGradeEntryInfo getCreditGradeEntryInfo(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext _svcCtx = createServiceContext(new MetaDataPK("68fe118a-7339-4b46-9e51-6b128c2d7e82"), new Object[] {ctx, pk});
            invokeServiceBefore(_svcCtx);
            // The load happens only when no before-hook set the break flag.
            if (!_svcCtx.invokeBreak()) {
                CreditGradeEntryInfo retValue = (CreditGradeEntryInfo)_getValue(ctx, pk);
                _svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(_svcCtx);
            // The value is read back from the context, so an after-hook may replace it. A value of
            // another type stored there makes this cast throw ClassCastException.
            return (CreditGradeEntryInfo)_svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        } catch (EASBizException ex) {
            // Both declared checked exceptions are rethrown unchanged.
            throw ex;
        } finally {
            // Clears the base-class service state on success, on break and when any exception
            // escapes.
            super.cleanUpServiceState();
        }
    }

    /**
     * Override point for loading one entry by key; by default it defers to the parent controller.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }

    /**
     * Same bracket as the key lookup, with the selector added to the hook arguments and passed to
     * _getValue.
     */
    public CreditGradeEntryInfo getCreditGradeEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext _svcCtx = createServiceContext(new MetaDataPK("2a329b99-db01-432e-90d2-31df9bdd1ab1"), new Object[] {ctx, pk, selector});
            invokeServiceBefore(_svcCtx);
            if (!_svcCtx.invokeBreak()) {
                CreditGradeEntryInfo retValue = (CreditGradeEntryInfo)_getValue(ctx, pk, selector);
                _svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(_svcCtx);
            return (CreditGradeEntryInfo)_svcCtx.getMethodReturnValue();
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
     * Override point for loading by key and selector; it defers to the parent controller.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }

    /**
     * The OQL text goes to _getValue unchanged; this class does not parse or check it.
     */
    public CreditGradeEntryInfo getCreditGradeEntryInfo(Context ctx, String oql)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext _svcCtx = createServiceContext(new MetaDataPK("71e7e096-65de-46b4-906f-58753ebbba3c"), new Object[] {ctx, oql});
            invokeServiceBefore(_svcCtx);
            if (!_svcCtx.invokeBreak()) {
                CreditGradeEntryInfo retValue = (CreditGradeEntryInfo)_getValue(ctx, oql);
                _svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(_svcCtx);
            return (CreditGradeEntryInfo)_svcCtx.getMethodReturnValue();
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
     * Override point for loading one entry by OQL; it defers to the parent controller.
     */
    protected IObjectValue _getValue(Context ctx, String oql)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }

    /**
     * Loads the entry collection with no view or query. Unlike the single-entry lookups, it
     * declares only BOSException, and its hook receives the service context.
     */
    public CreditGradeEntryCollection getCreditGradeEntryCollection(Context ctx)
        throws BOSException
    {
        try {
            ServiceContext _svcCtx = createServiceContext(new MetaDataPK("36aeb4f0-bcfb-4f2f-9804-7ea939841093"), new Object[] {ctx});
            invokeServiceBefore(_svcCtx);
            // Skipped when a before-hook set the break flag, leaving any value that hook placed in
            // the context.
            if (!_svcCtx.invokeBreak()) {
                CreditGradeEntryCollection retValue = (CreditGradeEntryCollection)_getCollection(ctx, _svcCtx);
                _svcCtx.setMethodReturnValue(retValue);
            }
            // After-hooks run on both paths and may replace the stored collection before it is
            // read back.
            invokeServiceAfter(_svcCtx);
            return (CreditGradeEntryCollection)_svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Override point for the unfiltered collection load. An override can read what the hooks set
     * in the service context; by default it defers to the parent controller.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext _svcCtx)
        throws BOSException
    {
        return super._getCollection(ctx, _svcCtx);
    }

    /**
     * Same bracket as the unfiltered collection lookup, with the view added to the hook arguments
     * and handed to _getCollection.
     */
    public CreditGradeEntryCollection getCreditGradeEntryCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        try {
            ServiceContext _svcCtx = createServiceContext(new MetaDataPK("cbca6774-7430-4e99-816f-69a5b4164fd3"), new Object[] {ctx, view});
            invokeServiceBefore(_svcCtx);
            if (!_svcCtx.invokeBreak()) {
                CreditGradeEntryCollection retValue = (CreditGradeEntryCollection)_getCollection(ctx, _svcCtx, view);
                _svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(_svcCtx);
            return (CreditGradeEntryCollection)_svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Override point for view-based loading; it defers to the parent controller with the same
     * view.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext _svcCtx, EntityViewInfo view)
        throws BOSException
    {
        return super._getCollection(ctx, _svcCtx, view);
    }

    /**
     * Collection lookup by OQL text, passed unchanged through the hook arguments to
     * _getCollection.
     */
    public CreditGradeEntryCollection getCreditGradeEntryCollection(Context ctx, String oql)
        throws BOSException
    {
        try {
            ServiceContext _svcCtx = createServiceContext(new MetaDataPK("41f529d5-80fa-467e-8775-24e6f7cf6a3e"), new Object[] {ctx, oql});
            invokeServiceBefore(_svcCtx);
            if (!_svcCtx.invokeBreak()) {
                CreditGradeEntryCollection retValue = (CreditGradeEntryCollection)_getCollection(ctx, _svcCtx, oql);
                _svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(_svcCtx);
            return (CreditGradeEntryCollection)_svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Override point for OQL-based collection loading; it defers to the parent controller.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext _svcCtx, String oql)
        throws BOSException
    {
        return super._getCollection(ctx, _svcCtx, oql);
    }

    /**
     * Returns the entry collection in the wider CoreBillEntryBaseCollection type. It goes through
     * getCreditGradeEntryCollection, so hooks still run, and then converts the result with the
     * collection's cast method.
     */
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx)
        throws BOSException
    {
        return (CoreBillEntryBaseCollection)getCreditGradeEntryCollection(ctx).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getCreditGradeEntryCollection(ctx, view).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getCreditGradeEntryCollection(ctx, oql).cast(CoreBillEntryBaseCollection.class);
    }

    /**
     * The CoreBaseCollection variants reuse the same bracketed entry lookups and cast to the
     * ancestor type.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getCreditGradeEntryCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getCreditGradeEntryCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    /**
     * The OQL form of the CoreBaseCollection getter follows the same path as the two above.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getCreditGradeEntryCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
