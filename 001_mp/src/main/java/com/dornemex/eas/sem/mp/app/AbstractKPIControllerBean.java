/*
 * Server-side base controller for KPI entities that runs every public KPI operation through the
 * service-context interception chain. Each public operation except the casting collection getters
 * builds a ServiceContext from a fixed MetaDataPK and its arguments, runs invokeServiceBefore,
 * calls the matching protected underscore method unless the context reports a break, runs
 * invokeServiceAfter, and returns whatever the context holds as the method's return value. The
 * read and query methods inherit their work from DataBaseControllerBean. Formula calculation,
 * drilling, importing, assigning and value updates are abstract and left to a subclass. The
 * finally block of every wrapped call clears the per-call service state, so each call starts with
 * a fresh context.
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
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.DataBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.DataBaseControllerBean;
import com.dornemex.eas.sem.mp.KPICollection;
import com.dornemex.eas.sem.mp.KPIInfo;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Concrete subclasses must implement the abstract underscore methods; the public wrappers must not
 * be called recursively expecting to share one context, since each wrapper's finally block runs
 * cleanUpServiceState.
 */
public abstract class AbstractKPIControllerBean extends DataBaseControllerBean implements KPIController
{
	/*-------------------------[ 构造函数 ]---------------------------------------------*/
    protected AbstractKPIControllerBean()
    {
        super();
    }
    protected BOSObjectType getBOSType()
    {
        // Entity type id that the framework uses to identify KPI records; a subclass relies on it
        // through the inherited data-access methods.
        return new BOSObjectType("8A82FAE4");
    }
    /**
     * Loads one KPI by primary key. The result is read back from the service context rather than
     * from the local variable, so an after-hook that replaces the return value changes what the
     * caller gets, and a value of another type would fail the KPIInfo cast.
     */
    public KPIInfo getKPIInfo(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7e14fb47-0101-1000-e000-0019c0a8126e"), new Object[] {ctx, pk });
            invokeServiceBefore(svcCtx);
            // When a before-hook requests a break, _getValue is skipped and the caller receives
            // whatever the before-hook left as the return value, possibly nothing.
            if(!svcCtx.invokeBreak()) {
			KPIInfo retValue = (KPIInfo)_getValue(ctx, pk);
	        svcCtx.setMethodReturnValue(retValue);
            }
    		invokeServiceAfter(svcCtx);
            return (KPIInfo)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            // Read methods rethrow checked exceptions without marking the transaction
            // rollback-only, unlike the write-style methods further down.
            throw ex;
        }
        catch(EASBizException ex) {
            throw ex;
        }
		finally 
		{
			// Runs on success, on a declared exception and on any unchecked exception, so the
			// service state never leaks into the next call made on this bean.
			super.cleanUpServiceState();
		}
    }
    /**
     * Pass-through to the inherited loader, kept as an override point so a subclass can change how
     * a single KPI is fetched without touching the wrapper.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }

    /**
     * Same flow as the key-only lookup, but the selector limits which properties are loaded; it is
     * also placed in the context arguments so hooks can inspect it.
     */
    public KPIInfo getKPIInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7e14fb47-0101-1000-e000-001ac0a8126e"), new Object[] {ctx, pk, selector });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
			KPIInfo retValue = (KPIInfo)_getValue(ctx, pk, selector);
	        svcCtx.setMethodReturnValue(retValue);
            }
    		invokeServiceAfter(svcCtx);
            return (KPIInfo)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        catch(EASBizException ex) {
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
     * Lookup by an OQL query string that is expected to identify one KPI; the string is forwarded
     * unchanged to the inherited _getValue.
     */
    public KPIInfo getKPIInfo(Context ctx, String oql)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7e14fb47-0101-1000-e000-001bc0a8126e"), new Object[] {ctx, oql });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
			KPIInfo retValue = (KPIInfo)_getValue(ctx, oql);
	        svcCtx.setMethodReturnValue(retValue);
            }
    		invokeServiceAfter(svcCtx);
            return (KPIInfo)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        catch(EASBizException ex) {
            throw ex;
        }
		finally 
		{
			super.cleanUpServiceState();
		}
    }
    protected IObjectValue _getValue(Context ctx, String oql)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }

    /**
     * Returns all KPIs visible through the inherited collection query; this and the two overloads
     * below are also the path used by the casting getters at the end of the class.
     */
    public KPICollection getKPICollection(Context ctx)
        throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7e14fb47-0101-1000-e000-001cc0a8126e"), new Object[] {ctx });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
			// Unlike the single-value loaders, the collection loaders receive the service context
			// itself, so the inherited query can read from it.
			KPICollection retValue = (KPICollection)_getCollection(ctx, svcCtx);
	        svcCtx.setMethodReturnValue(retValue);
            }
    		invokeServiceAfter(svcCtx);
            return (KPICollection)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
		finally 
		{
			super.cleanUpServiceState();
		}
    }
    /**
     * Override point for the unfiltered collection query; it delegates to the superclass.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx)
        throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }

    /**
     * Filtered variant: the EntityViewInfo carries the filter, sorting and selector the inherited
     * query applies.
     */
    public KPICollection getKPICollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7e14fb47-0101-1000-e000-001dc0a8126e"), new Object[] {ctx, view });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
			KPICollection retValue = (KPICollection)_getCollection(ctx, svcCtx, view);
	        svcCtx.setMethodReturnValue(retValue);
            }
    		invokeServiceAfter(svcCtx);
            return (KPICollection)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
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
     * OQL variant of the collection query; the query string is passed through to the superclass
     * unchanged.
     */
    public KPICollection getKPICollection(Context ctx, String oql)
        throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7e14fb47-0101-1000-e000-001ec0a8126e"), new Object[] {ctx, oql });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
			KPICollection retValue = (KPICollection)_getCollection(ctx, svcCtx, oql);
	        svcCtx.setMethodReturnValue(retValue);
            }
    		invokeServiceAfter(svcCtx);
            return (KPICollection)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
		finally 
		{
			super.cleanUpServiceState();
		}
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql)
        throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }

    /**
     * Computes a KPI's formula result for the given key. From here on, each wrapper calls
     * setRollbackOnly before rethrowing a BOSException or EASBizException, so a failed calculation
     * or update cannot commit partial changes made in the same transaction.
     */
    public BigDecimal calcFormula(Context ctx, IObjectPK kpiPK)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("43310015-0102-1000-e000-0025c0a8126e"), new Object[] {ctx, kpiPK });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
			BigDecimal retValue = _calcFormula(ctx, kpiPK);
	        svcCtx.setMethodReturnValue(retValue);
            }
    		invokeServiceAfter(svcCtx);
            return (BigDecimal)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            // Marks the surrounding container transaction for rollback; only the two declared
            // exception types reach this, so an unchecked exception skips it and leaves rollback
            // to the container.
            setRollbackOnly();
            throw ex;
        }
        catch(EASBizException ex) {
            setRollbackOnly();
            throw ex;
        }
		finally 
		{
			super.cleanUpServiceState();
		}
    }
    /**
     * Subclass hook that does the actual formula evaluation and returns the value stored as the
     * method result.
     */
    protected abstract BigDecimal _calcFormula(Context ctx, IObjectPK kpiPK)
        throws BOSException, EASBizException;

    /**
     * Returns the child KPIs reachable from the given control unit key, as computed by the
     * subclass hook, with the same rollback-on-failure behaviour as calcFormula.
     */
    public IObjectCollection drillChildKpi(Context ctx, IObjectPK ctrlUnitPK)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5c39fc92-0102-1000-e000-0003c0a8126e"), new Object[] {ctx, ctrlUnitPK });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
			IObjectCollection retValue = _drillChildKpi(ctx, ctrlUnitPK);
	        svcCtx.setMethodReturnValue(retValue);
            }
    		invokeServiceAfter(svcCtx);
            return (IObjectCollection)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            setRollbackOnly();
            throw ex;
        }
        catch(EASBizException ex) {
            setRollbackOnly();
            throw ex;
        }
		finally 
		{
			super.cleanUpServiceState();
		}
    }
    protected abstract IObjectCollection _drillChildKpi(Context ctx, IObjectPK ctrlUnitPK)
        throws BOSException, EASBizException;

    /**
     * Import overload keyed by primary-key objects; orgMap is passed through untouched, and the
     * returned List is whatever the subclass hook produces.
     */
    public List importDataFromParent(Context ctx, IObjectPK[] idarr, HashMap orgMap)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b896f5fc-0102-1000-e000-0041c0a8126b"), new Object[] {ctx, idarr, orgMap });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
			List retValue = _importDataFromParent(ctx, idarr, orgMap);
	        svcCtx.setMethodReturnValue(retValue);
            }
    		invokeServiceAfter(svcCtx);
            return (List)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            setRollbackOnly();
            throw ex;
        }
        catch(EASBizException ex) {
            setRollbackOnly();
            throw ex;
        }
		finally 
		{
			super.cleanUpServiceState();
		}
    }
    /**
     * Must handle the IObjectPK array form; the String-id overload below has its own hook and its
     * own MetaDataPK, so hooks registered for one do not fire for the other.
     */
    protected abstract List _importDataFromParent(Context ctx, IObjectPK[] idarr, HashMap orgMap)
        throws BOSException, EASBizException;

    /**
     * Recomputes stored formula values; since it returns nothing, no return value is written to
     * the context and a break from the before-hook simply skips the update.
     */
    public void updateFormulaValue(Context ctx)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9b19031d-0109-1000-e000-0001c0a812f1"), new Object[] {ctx });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
			_updateFormulaValue(ctx);
            }
    		invokeServiceAfter(svcCtx);
            // The explicit return still runs the finally block, so cleanup happens on the success
            // path too.
            return ;
        }
        catch(BOSException ex) {
            setRollbackOnly();
            throw ex;
        }
        catch(EASBizException ex) {
            setRollbackOnly();
            throw ex;
        }
		finally 
		{
			super.cleanUpServiceState();
		}
    }
    protected abstract void _updateFormulaValue(Context ctx)
        throws BOSException, EASBizException;

    /**
     * Updates the record identified by pk using the given key object; what key means is left
     * entirely to the subclass implementation.
     */
    public void updateWithoutExecuteWarn(Context ctx, IObjectPK pk, Object key)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("397813ad-010a-1000-e000-0011c0a812f1"), new Object[] {ctx, pk, key });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
			_updateWithoutExecuteWarn(ctx, pk, key);
            }
    		invokeServiceAfter(svcCtx);
            return ;
        }
        catch(BOSException ex) {
            setRollbackOnly();
            throw ex;
        }
        catch(EASBizException ex) {
            setRollbackOnly();
            throw ex;
        }
		finally 
		{
			super.cleanUpServiceState();
		}
    }
    protected abstract void _updateWithoutExecuteWarn(Context ctx, IObjectPK pk, Object key)
        throws BOSException, EASBizException;

    /**
     * Creates a KPI value under the supplied KPIInfo and returns the new record's key as produced
     * by the subclass hook.
     */
    public IObjectPK addKPIValue(Context ctx, KPIInfo folder, Map kpiStandardMap)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("12789750-0116-1000-e000-0211c0a812e5"), new Object[] {ctx, folder, kpiStandardMap });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
			// The KPIInfo is passed to a hook declared with IObjectValue, so subclasses receive it
			// through the broader type and must cast if they need KPI fields.
			IObjectPK retValue = _addKPIValue(ctx, folder, kpiStandardMap);
	        svcCtx.setMethodReturnValue(retValue);
            }
    		invokeServiceAfter(svcCtx);
            return (IObjectPK)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            setRollbackOnly();
            throw ex;
        }
        catch(EASBizException ex) {
            setRollbackOnly();
            throw ex;
        }
		finally 
		{
			super.cleanUpServiceState();
		}
    }
    /**
     * Subclass hook for addKPIValue; it should return the key of what it persisted, because that
     * key becomes the public method's result.
     */
    protected abstract IObjectPK _addKPIValue(Context ctx, IObjectValue folder, Map kpiStandardMap)
        throws BOSException, EASBizException;

    /**
     * Import overload keyed by id strings; it behaves like the array-of-keys version but
     * dispatches to the String[] hook.
     */
    public List importDataFromParent(Context ctx, String[] kpiIdList, HashMap orgMap)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("3367ea93-0116-1000-e000-00afc0a812e5"), new Object[] {ctx, kpiIdList, orgMap });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
			List retValue = _importDataFromParent(ctx, kpiIdList, orgMap);
	        svcCtx.setMethodReturnValue(retValue);
            }
    		invokeServiceAfter(svcCtx);
            return (List)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            setRollbackOnly();
            throw ex;
        }
        catch(EASBizException ex) {
            setRollbackOnly();
            throw ex;
        }
		finally 
		{
			super.cleanUpServiceState();
		}
    }
    protected abstract List _importDataFromParent(Context ctx, String[] kpiIdList, HashMap orgMap)
        throws BOSException, EASBizException;

    /**
     * Assigns the listed KPIs from one org unit to the target org units; all five arguments are
     * placed in the context so interceptors can examine or alter the request before _assignKPI
     * runs.
     */
    public List assignKPI(Context ctx, OrgUnitInfo fromOrgUnit, List kpiIds, List toOrgUnitIds, Map assignInfo)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("2e356f95-011a-1000-e000-0002c0a813aa"), new Object[] {ctx, fromOrgUnit, kpiIds, toOrgUnitIds, assignInfo });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
			List retValue = _assignKPI(ctx, fromOrgUnit, kpiIds, toOrgUnitIds, assignInfo);
	        svcCtx.setMethodReturnValue(retValue);
            }
    		invokeServiceAfter(svcCtx);
            return (List)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            setRollbackOnly();
            throw ex;
        }
        catch(EASBizException ex) {
            setRollbackOnly();
            throw ex;
        }
		finally 
		{
			super.cleanUpServiceState();
		}
    }
    /**
     * Subclass hook for assignment; its returned List is passed back unchanged unless an
     * after-hook replaces it.
     */
    protected abstract List _assignKPI(Context ctx, OrgUnitInfo fromOrgUnit, List kpiIds, List toOrgUnitIds, Map assignInfo)
        throws BOSException, EASBizException;

    /**
     * Generic base-data getter routed through getKPICollection, so the KPI interception hooks and
     * cleanup still run; the KPI collection is then cast to the broader collection type.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx)
        throws BOSException
    {
        return (DataBaseCollection)getKPICollection(ctx).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (DataBaseCollection)getKPICollection(ctx, view).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (DataBaseCollection)getKPICollection(ctx, oql).cast(DataBaseCollection.class);
    }

    /**
     * Same routing as the DataBaseCollection getters, presenting the KPI results as an
     * ObjectBaseCollection for callers that work at that level.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx)
        throws BOSException
    {
        return (ObjectBaseCollection)getKPICollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (ObjectBaseCollection)getKPICollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (ObjectBaseCollection)getKPICollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * Most general collection view; as with the others, an empty KPI result gives an empty
     * CoreBaseCollection, while a null return value from an interceptor would fail at the cast
     * call.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx)
        throws BOSException
    {
        return (CoreBaseCollection)getKPICollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (CoreBaseCollection)getKPICollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (CoreBaseCollection)getKPICollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
