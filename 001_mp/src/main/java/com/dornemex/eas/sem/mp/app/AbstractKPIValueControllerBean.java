/*
 * Wraps each data-access call on KPI value records in a fixed service sequence. It builds a
 * ServiceContext from the method's metadata id and its arguments, runs the before-hooks, and calls
 * the protected implementation unless the context signals a break. It then runs the after-hooks
 * and returns whatever value the context holds at that point, and the finally block clears service
 * state on every path. Read methods reuse the inherited DataBaseControllerBean logic, while
 * reference checks, formula calculation and detail queries are abstract. The base-collection
 * getters route through getKPIValueCollection, so they pass through the same hooks.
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
import com.dornemex.eas.framework.DataBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.DataBaseControllerBean;
import com.dornemex.eas.sem.mp.KPIValueCollection;
import com.dornemex.eas.sem.mp.KPIValueInfo;

import java.util.Map;

/**
 * Callers reach this class through KPIValueController. A concrete subclass must supply _isRef,
 * _calculateFormula and _getKpiValueDetail.
 */
public abstract class AbstractKPIValueControllerBean extends DataBaseControllerBean implements KPIValueController
{

    protected AbstractKPIValueControllerBean()
    {
    }

    /**
     * Creates a fresh BOSObjectType from a fixed code on every call rather than reusing one.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("DC43D4ED");
    }

    public KPIValueInfo getKPIValueInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try
        {
            // Each public method passes its own metadata id, and the argument array lists that
            // method's parameters in the order they are declared.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a65b4747-0115-1000-e000-0002c0a812e5"), new Object[] {
                ctx, pk
            });
            invokeServiceBefore(svcCtx);
            // When the before-hooks set a break, _getValue is skipped and the value the hooks
            // placed in the context is returned instead.
            if(!svcCtx.invokeBreak())
            {
                KPIValueInfo retValue = (KPIValueInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            // The after-hooks run before the value is read back from the context, so they can
            // replace the result the caller receives.
            invokeServiceAfter(svcCtx);                    
            return (KPIValueInfo)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex)
        {                    
            // Read failures are rethrown without calling setRollbackOnly, unlike isRef,
            // calculateFormula and getKpiValueDetail.
            throw ex;
        }
        catch(EASBizException ex)
        {                    
            throw ex;
        }
        finally
        {
            // Runs on success, on a break and on an exception, so service state is cleared in
            // every case.
            super.cleanUpServiceState();
        }
    }

    /**
     * Override point that defers to the inherited lookup. The public method casts the result to
     * KPIValueInfo, so an override must return that type or the cast fails.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }

    public KPIValueInfo getKPIValueInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
        throws BOSException, EASBizException
    {
        try
        {
            // Same sequence as the overload above, with the selector added to the argument array
            // so the hooks receive it as well.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a65b4747-0115-1000-e000-0003c0a812e5"), new Object[] {
                ctx, pk, selector
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                KPIValueInfo retValue = (KPIValueInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);                    
            return (KPIValueInfo)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex)
        {                    
            throw ex;
        }
        catch(EASBizException ex)
        {                    
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }

    /**
     * The OQL overload follows the same sequence, and the query string reaches both the hooks and
     * _getValue unchanged.
     */
    public KPIValueInfo getKPIValueInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a65b4747-0115-1000-e000-0004c0a812e5"), new Object[] {
                ctx, oql
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                KPIValueInfo retValue = (KPIValueInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);                    
            return (KPIValueInfo)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex)
        {                    
            throw ex;
        }
        catch(EASBizException ex)
        {                    
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }

    /**
     * Collection reads follow the same sequence. They declare only BOSException, so a single catch
     * is enough.
     */
    public KPIValueCollection getKPIValueCollection(Context ctx) throws BOSException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a65b4747-0115-1000-e000-0005c0a812e5"), new Object[] {
                ctx
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                // Unlike the single-value lookups, _getCollection also receives the service
                // context itself.
                KPIValueCollection retValue = (KPIValueCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);                    
            return (KPIValueCollection)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex)
        {                    
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }

    public KPIValueCollection getKPIValueCollection(Context ctx, String oql) throws BOSException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a65b4747-0115-1000-e000-0007c0a812e5"), new Object[] {
                ctx, oql
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                // The OQL string goes to the implementation as well as into the hook arguments. An
                // override must return a KPIValueCollection or the cast fails.
                KPIValueCollection retValue = (KPIValueCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);                    
            return (KPIValueCollection)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex)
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

    public KPIValueCollection getKPIValueCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f1a9e458-013a-4966-9e2e-49c918164998"), new Object[] {
                ctx, view
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                // The EntityViewInfo is handed to the inherited collection query unchanged.
                KPIValueCollection retValue = (KPIValueCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);                    
            return (KPIValueCollection)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex)
        {                    
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view)
        throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }

    /**
     * The boolean is boxed so it can travel through the context, and the value the context holds
     * after the after-hooks run is unboxed for the caller.
     */
    public boolean isRef(Context ctx, String id) throws BOSException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("99c90d92-0116-1000-e000-0060c0a812e5"), new Object[] {
                ctx, id
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                boolean retValue = _isRef(ctx, id);
                svcCtx.setMethodReturnValue(new Boolean(retValue));
            }
            invokeServiceAfter(svcCtx);                    
            return ((Boolean)svcCtx.getMethodReturnValue()).booleanValue();
        }
        catch(BOSException ex)
        {                    
            // Marks the transaction for rollback before rethrowing. This method and the two below
            // do so, while the read methods above do not.
            setRollbackOnly();
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    /**
     * A subclass decides whether the record with this id counts as referenced, since no default is
     * given.
     */
    protected abstract boolean _isRef(Context ctx, String id)
        throws BOSException ;

    /**
     * Runs the subclass's formula calculation for one KPI value id inside the same hook sequence.
     */
    public KPIValueInfo calculateFormula(Context ctx, String kpiValueId) throws BOSException, EASBizException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("99c90d92-0116-1000-e000-0076c0a812e5"), new Object[] {
                ctx, kpiValueId
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                // No cast is needed here because the abstract method already returns KPIValueInfo.
                KPIValueInfo retValue = _calculateFormula(ctx, kpiValueId);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);                    
            return (KPIValueInfo)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex)
        {                    
            // A failed calculation of either exception type marks the transaction for rollback
            // before the exception propagates.
            setRollbackOnly();
            throw ex;
        }
        catch(EASBizException ex)
        {                    
            setRollbackOnly();
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    /**
     * A subclass must return the resulting KPIValueInfo, and may signal a business failure through
     * EASBizException.
     */
    protected abstract KPIValueInfo _calculateFormula(Context ctx, String kpiValueId)
        throws BOSException, EASBizException ;

    /**
     * Both the view and the params map are passed unchanged to the hooks and to the
     * implementation.
     */
    public KPIValueCollection getKpiValueDetail(Context ctx, EntityViewInfo view, Map params) throws BOSException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("cde1a53a-ff14-43c5-baf7-a0d70019d2e3"), new Object[] {
                ctx, view, params
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                // The abstract method returns IObjectCollection, so an implementation must return
                // a KPIValueCollection or this cast fails.
                KPIValueCollection retValue = (KPIValueCollection)_getKpiValueDetail(ctx, view, params);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);                    
            return (KPIValueCollection)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex)
        {                    
            setRollbackOnly();
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    /**
     * The subclass defines how params shapes the detail query, since no default exists.
     */
    protected abstract IObjectCollection _getKpiValueDetail(Context ctx, EntityViewInfo view, Map params)
        throws BOSException ;

    /**
     * Each base-collection getter calls the matching getKPIValueCollection overload and casts the
     * result to the requested supertype, so the hooks and cleanup run once per call.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException
    {
        return (DataBaseCollection) getKPIValueCollection(ctx).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (DataBaseCollection) getKPIValueCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (DataBaseCollection) getKPIValueCollection(ctx, oql).cast(DataBaseCollection.class);
    }

    /**
     * Same delegation at the ObjectBaseCollection level, with one overload each for no filter, an
     * EntityViewInfo and an OQL string.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection) getKPIValueCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection) getKPIValueCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection) getKPIValueCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * Same delegation at the CoreBaseCollection level. A break in the underlying call still flows
     * through here, because the cast is applied to whatever collection the context returned.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection) getKPIValueCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection) getKPIValueCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection) getKPIValueCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
