/*
 * Serves reads of KPIRefValue records: three single-record lookups (by primary key, by primary key
 * with a selector, by OQL string) and three collection lookups (by OQL string, by view,
 * unfiltered). The getCollection overloads build on the collection lookups. Every public lookup
 * follows one sequence: create a ServiceContext from a fixed MetaDataPK and the call's arguments,
 * then call invokeServiceBefore. Next it performs the protected read only if invokeBreak() is
 * false, calls invokeServiceAfter, and returns the context's stored value. The protected reads
 * merely delegate to CoreBaseControllerBean, and cleanUpServiceState always runs in finally.
 */
package com.dornemex.eas.sem.mp.app;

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
import com.dornemex.eas.framework.app.CoreBaseControllerBean;
import com.dornemex.eas.sem.mp.KPIRefValueCollection;
import com.dornemex.eas.sem.mp.KPIRefValueInfo;

/**
 * Concrete subclasses inherit working reads; they need to override only the protected pass-through
 * methods to alter them.
 */
public abstract class AbstractKPIRefValueControllerBean extends CoreBaseControllerBean implements KPIRefValueController
{
    protected AbstractKPIRefValueControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("A1C987A2");
    }

    /**
     * Reads one record by primary key. When invokeBreak() is true after invokeServiceBefore,
     * _getValue is never called and the result is whatever the context holds.
     */
    public KPIRefValueInfo getKPIRefValueInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The MetaDataPK is fixed per overload, and the argument array mirrors the parameters
            // in order; keep both in step with any signature change.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7f978379-0101-1000-e000-0014c0a8126e"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                KPIRefValueInfo retValue = (KPIRefValueInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The caller gets the context's return value, which can differ from retValue if it is
            // replaced after setMethodReturnValue; a value of the wrong type throws
            // ClassCastException on this cast.
            return (KPIRefValueInfo)svcCtx.getMethodReturnValue();
        } catch (BOSException e) {
            throw e;
        } catch (EASBizException bizEx) {
            throw bizEx;
        } finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Pass-through to CoreBaseControllerBean; overriding it changes the key lookup for every
     * caller of getKPIRefValueInfo(ctx, pk).
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }

    /**
     * Key lookup with a selector that is handed unchanged to the three-argument _getValue.
     */
    public KPIRefValueInfo getKPIRefValueInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7f978379-0101-1000-e000-0015c0a8126e"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                KPIRefValueInfo retValue = (KPIRefValueInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (KPIRefValueInfo)svcCtx.getMethodReturnValue();
        } catch (BOSException e) {
            throw e;
        } catch (EASBizException bizEx) {
            throw bizEx;
        } finally {
            super.cleanUpServiceState();
        }
    }

    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }

    /**
     * OQL lookup, with the same wrapper and exception handling as the key lookups.
     */
    public KPIRefValueInfo getKPIRefValueInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7f978379-0101-1000-e000-0016c0a8126e"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                KPIRefValueInfo retValue = (KPIRefValueInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (KPIRefValueInfo)svcCtx.getMethodReturnValue();
        } catch (BOSException e) {
            throw e;
        } catch (EASBizException bizEx) {
            throw bizEx;
        } finally {
            super.cleanUpServiceState();
        }
    }

    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }

    /**
     * Collection reads declare only BOSException and give svcCtx to _getCollection, so the base
     * read sees the same context as the before and after steps.
     */
    public KPIRefValueCollection getKPIRefValueCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7f978379-0101-1000-e000-0017c0a8126e"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                KPIRefValueCollection retValue = (KPIRefValueCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (KPIRefValueCollection)svcCtx.getMethodReturnValue();
        } catch (BOSException e) {
            throw e;
        } finally {
            super.cleanUpServiceState();
        }
    }

    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }

    /**
     * View-based collection read, otherwise identical to the OQL form.
     */
    public KPIRefValueCollection getKPIRefValueCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7f978379-0101-1000-e000-0018c0a8126e"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                KPIRefValueCollection retValue = (KPIRefValueCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (KPIRefValueCollection)svcCtx.getMethodReturnValue();
        } catch (BOSException e) {
            throw e;
        } finally {
            super.cleanUpServiceState();
        }
    }

    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }

    /**
     * Unfiltered form: only ctx goes into the argument array and to _getCollection.
     */
    public KPIRefValueCollection getKPIRefValueCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7f978379-0101-1000-e000-0019c0a8126e"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                KPIRefValueCollection retValue = (KPIRefValueCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (KPIRefValueCollection)svcCtx.getMethodReturnValue();
        } catch (BOSException e) {
            throw e;
        } finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Like the other two _getCollection overloads, this one only delegates and is the place to
     * change collection reads.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }

    /**
     * The getCollection overloads route through the typed collection lookups, so the service steps
     * run, and then cast the result to CoreBaseCollection.
     */
    public CoreBaseCollection getCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getKPIRefValueCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getKPIRefValueCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getKPIRefValueCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
