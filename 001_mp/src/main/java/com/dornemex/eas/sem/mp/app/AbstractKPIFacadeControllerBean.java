/*
 * Server-side base for the KPI facade, where every public operation follows one envelope: build a
 * ServiceContext from an operation-specific MetaDataPK and the call's arguments, run
 * invokeServiceBefore, call the matching protected underscore method unless the context reports a
 * break, store its result in the context, run invokeServiceAfter, and return whatever value the
 * context then holds. Subclasses implement the abstract underscore methods, while _updateKpi and
 * _getCompanyLevel have default bodies. Each wrapper calls cleanUpServiceState in a finally block,
 * so it runs whether the call returns or throws. Only getKPIAndValueByOrgid marks the transaction
 * rollback-only when a BOSException escapes; the other wrappers rethrow their checked exceptions
 * unchanged.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.sem.mp.EdgeParamCollection;
import com.dornemex.eas.sem.mp.KPICollection;
import com.dornemex.eas.sem.mp.KPIInfo;
import com.dornemex.eas.sem.mp.KPIValueCollection;
import com.dornemex.eas.sem.mp.util.KPIValueStructure;
import com.dornemex.jdbc.rowset.IRowSet;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Implements KPIFacadeController by pairing each public method with a protected underscore method
 * taking the same arguments; callers go through the public method so the service hooks run, while
 * subclasses put the business logic in the underscore method.
 */
public abstract class AbstractKPIFacadeControllerBean extends AbstractBizControllerBean implements KPIFacadeController
{
    protected AbstractKPIFacadeControllerBean()
    {
    }
    /**
     * Returns a new BOSObjectType built from a fixed type string on every call; nothing about it
     * depends on the call or the context.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("90E4DC9E");
    }
    /**
     * Returns the KPI and value structure for one organisation id; the lookup itself is
     * _getKPIAndValueByOrgid, reached only when no before-hook breaks the call.
     */
    public KPIValueStructure getKPIAndValueByOrgid(Context ctx, String orgid) throws BOSException
    {
        try {
        // The MetaDataPK names this operation for the hook framework and the Object array carries
        // the arguments in declaration order; each public method here uses its own key, so hooks
        // can tell overloads such as the three calcFormulas variants apart.
        ServiceContext _serviceContext = this.createServiceContext(new MetaDataPK("b81d34bf-010f-1000-e000-0002c0a81231"),new Object[]{ctx,orgid});
        this.invokeServiceBefore(_serviceContext);
        
            // When a before-hook has set the break flag, the subclass method is skipped and the
            // value returned below is whatever the context already holds instead of a freshly
            // computed one.
            if (!_serviceContext.invokeBreak())
            {
                KPIValueStructure _retValue = _getKPIAndValueByOrgid(ctx,orgid);
                _serviceContext.setMethodReturnValue(_retValue);
            }
        this.invokeServiceAfter(_serviceContext);
        // The result is read back from the context rather than from the local variable, which is
        // out of scope here, so a call skipped by a break still returns the context's value.
        return (KPIValueStructure)_serviceContext.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Marking rollback-only before rethrowing keeps the enclosing transaction from
            // committing after a failed lookup; this is the only wrapper in the class that sets
            // the flag.
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            // Runs after a normal return, after a rethrown exception and after a break alike, so
            // service-state cleanup happens on every exit path.
            super.cleanUpServiceState();
        }
    }
    protected abstract KPIValueStructure _getKPIAndValueByOrgid(Context ctx, String orgid) throws BOSException;
    /**
     * Same envelope as above for the warning group and standard values of one KPI id; BOSException
     * and EASBizException are rethrown as they are, with no rollback flag set, and unchecked
     * exceptions pass through without being caught.
     */
    public List initWarnGropAndStandardValue(Context ctx, BOSUuid kpiId) throws BOSException, EASBizException
    {
        try {
        ServiceContext _serviceContext = this.createServiceContext(new MetaDataPK("15034385-0116-1000-e000-0008c0a812e5"),new Object[]{ctx,kpiId});
        this.invokeServiceBefore(_serviceContext);
        
            if (!_serviceContext.invokeBreak())
            {
                List _retValue = _initWarnGropAndStandardValue(ctx,kpiId);
                _serviceContext.setMethodReturnValue(_retValue);
            }
        this.invokeServiceAfter(_serviceContext);
        return (List)_serviceContext.getMethodReturnValue();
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
    protected abstract List _initWarnGropAndStandardValue(Context ctx, BOSUuid kpiId) throws BOSException, EASBizException;
    /**
     * Evaluates one formula string; the flag and the company travel with it to _calcFormula
     * unchanged.
     */
    public BigDecimal calcFormula(Context ctx, String formula, boolean isvoucherInclueed, OrgUnitInfo company) throws BOSException, EASBizException
    {
        try {
        // The primitive boolean is boxed into a Boolean because the context's argument array holds
        // only objects, so a hook reading this slot gets a Boolean, not a boolean.
        ServiceContext _serviceContext = this.createServiceContext(new MetaDataPK("1dc181b3-0116-1000-e000-0003c0a812e5"),new Object[]{ctx,formula,new Boolean(isvoucherInclueed),company});
        this.invokeServiceBefore(_serviceContext);
        
            if (!_serviceContext.invokeBreak())
            {
                BigDecimal _retValue = _calcFormula(ctx,formula,isvoucherInclueed,company);
                _serviceContext.setMethodReturnValue(_retValue);
            }
        this.invokeServiceAfter(_serviceContext);
        return (BigDecimal)_serviceContext.getMethodReturnValue();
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
    protected abstract BigDecimal _calcFormula(Context ctx, String formula, boolean isvoucherInclueed, OrgUnitInfo company) throws BOSException, EASBizException;
    /**
     * Batch form of calcFormula taking the same flag and company; the subclass returns a single
     * List for the whole array of formulas.
     */
    public List calcFormulas(Context ctx, String[] formulas, boolean isvoucherInclueed, OrgUnitInfo company) throws BOSException, EASBizException
    {
        try {
        ServiceContext _serviceContext = this.createServiceContext(new MetaDataPK("9d0f2ca8-0119-1000-e000-0002c0a813aa"),new Object[]{ctx,formulas,new Boolean(isvoucherInclueed),company});
        this.invokeServiceBefore(_serviceContext);
        
            if (!_serviceContext.invokeBreak())
            {
                List _retValue = _calcFormulas(ctx,formulas,isvoucherInclueed,company);
                _serviceContext.setMethodReturnValue(_retValue);
            }
        this.invokeServiceAfter(_serviceContext);
        return (List)_serviceContext.getMethodReturnValue();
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
    protected abstract List _calcFormulas(Context ctx, String[] formulas, boolean isvoucherInclueed, OrgUnitInfo company) throws BOSException, EASBizException;
    /**
     * Overload driven by a parameter Map instead of a flag and a company; it has its own
     * MetaDataPK and its own abstract counterpart.
     */
    public List calcFormulas(Context ctx, String[] formulas, Map params) throws BOSException, EASBizException
    {
        try {
        ServiceContext _serviceContext = this.createServiceContext(new MetaDataPK("f5dcbeea-0119-1000-e000-005dac110bca"),new Object[]{ctx,formulas,params});
        this.invokeServiceBefore(_serviceContext);
        
            if (!_serviceContext.invokeBreak())
            {
                List _retValue = _calcFormulas(ctx,formulas,params);
                _serviceContext.setMethodReturnValue(_retValue);
            }
        this.invokeServiceAfter(_serviceContext);
        return (List)_serviceContext.getMethodReturnValue();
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
    protected abstract List _calcFormulas(Context ctx, String[] formulas, Map params) throws BOSException, EASBizException;
    /**
     * Overload taking an array of dates, one formula and parameters; its argument order differs
     * from the other two calcFormulas, with times first, and the context array keeps that same
     * order.
     */
    public List calcFormulas(Context ctx, Date[] times, String formula, Map params) throws BOSException, EASBizException
    {
        try {
        ServiceContext _serviceContext = this.createServiceContext(new MetaDataPK("0fd97ad1-011a-1000-e000-0001c0a813aa"),new Object[]{ctx,times,formula,params});
        this.invokeServiceBefore(_serviceContext);
        
            if (!_serviceContext.invokeBreak())
            {
                List _retValue = _calcFormulas(ctx,times,formula,params);
                _serviceContext.setMethodReturnValue(_retValue);
            }
        this.invokeServiceAfter(_serviceContext);
        return (List)_serviceContext.getMethodReturnValue();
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
    protected abstract List _calcFormulas(Context ctx, Date[] times, String formula, Map params) throws BOSException, EASBizException;
    /**
     * Passes the three id arrays straight to _getReport and returns the row set it produces, or
     * the context's value after a break.
     */
    public IRowSet getReport(Context ctx, String[] companys, String[] kpiIDs, String[] kpiValueIDs) throws BOSException, EASBizException
    {
        try {
        ServiceContext _serviceContext = this.createServiceContext(new MetaDataPK("7ecdbcef-0116-1000-e000-00ebc0a812e5"),new Object[]{ctx,companys,kpiIDs,kpiValueIDs});
        this.invokeServiceBefore(_serviceContext);
        
            if (!_serviceContext.invokeBreak())
            {
                IRowSet _retValue = _getReport(ctx,companys,kpiIDs,kpiValueIDs);
                _serviceContext.setMethodReturnValue(_retValue);
            }
        this.invokeServiceAfter(_serviceContext);
        return (IRowSet)_serviceContext.getMethodReturnValue();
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
    protected abstract IRowSet _getReport(Context ctx, String[] companys, String[] kpiIDs, String[] kpiValueIDs) throws BOSException, EASBizException;
    /**
     * Has no return value, so nothing is stored in the context; a break here simply means
     * _getReportByEntity never runs.
     */
    public void getReportByEntity(Context ctx) throws BOSException
    {
        try {
        ServiceContext _serviceContext = this.createServiceContext(new MetaDataPK("7ecdbcef-0116-1000-e000-00f1c0a812e5"),new Object[]{ctx});
        this.invokeServiceBefore(_serviceContext);
        
            if (!_serviceContext.invokeBreak())
            {
                _getReportByEntity(ctx);
            }
        this.invokeServiceAfter(_serviceContext);
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract void _getReportByEntity(Context ctx) throws BOSException;
    public KPIValueCollection getKPICols(Context ctx, String[] kpiIDs) throws BOSException, EASBizException
    {
        try {
        ServiceContext _serviceContext = this.createServiceContext(new MetaDataPK("7ecdbcef-0116-1000-e000-00f2c0a812e5"),new Object[]{ctx,kpiIDs});
        this.invokeServiceBefore(_serviceContext);
        
            if (!_serviceContext.invokeBreak())
            {
                // The subclass signature returns the general IObjectCollection, so this cast
                // requires the implementation to hand back a KPIValueCollection; any other
                // collection type fails with ClassCastException here, before the value reaches the
                // context.
                KPIValueCollection _retValue = (KPIValueCollection)_getKPICols(ctx,kpiIDs);
                _serviceContext.setMethodReturnValue(_retValue);
            }
        this.invokeServiceAfter(_serviceContext);
        return (KPIValueCollection)_serviceContext.getMethodReturnValue();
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
    protected abstract IObjectCollection _getKPICols(Context ctx, String[] kpiIDs) throws BOSException, EASBizException;
    /**
     * Looks up a KPIInfo from a KPI value id, with the selector passed through to the subclass
     * unchanged.
     */
    public KPIInfo getKpiIdByKpiValueId(Context ctx, String kpiValueId, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
        ServiceContext _serviceContext = this.createServiceContext(new MetaDataPK("99c90d92-0116-1000-e000-007bc0a812e5"),new Object[]{ctx,kpiValueId,selector});
        this.invokeServiceBefore(_serviceContext);
        
            if (!_serviceContext.invokeBreak())
            {
                KPIInfo _retValue = _getKpiIdByKpiValueId(ctx,kpiValueId,selector);
                _serviceContext.setMethodReturnValue(_retValue);
            }
        this.invokeServiceAfter(_serviceContext);
        return (KPIInfo)_serviceContext.getMethodReturnValue();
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
    protected abstract KPIInfo _getKpiIdByKpiValueId(Context ctx, String kpiValueId, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Returns the time dimensions for a report set id as computed by _getTimeDimensions.
     */
    public List getTimeDimensions(Context ctx, String reportSetId) throws BOSException, EASBizException
    {
        try {
        ServiceContext _serviceContext = this.createServiceContext(new MetaDataPK("009c6610-0117-1000-e000-0009ac110b5d"),new Object[]{ctx,reportSetId});
        this.invokeServiceBefore(_serviceContext);
        
            if (!_serviceContext.invokeBreak())
            {
                List _retValue = _getTimeDimensions(ctx,reportSetId);
                _serviceContext.setMethodReturnValue(_retValue);
            }
        this.invokeServiceAfter(_serviceContext);
        return (List)_serviceContext.getMethodReturnValue();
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
    protected abstract List _getTimeDimensions(Context ctx, String reportSetId) throws BOSException, EASBizException;
    public boolean isFromUnifyKpi(Context ctx, String kpiNumber, String sourceKpiNumber) throws BOSException, EASBizException
    {
        try {
        ServiceContext _serviceContext = this.createServiceContext(new MetaDataPK("3584dca4-0118-1000-e000-000ac0a812e5"),new Object[]{ctx,kpiNumber,sourceKpiNumber});
        this.invokeServiceBefore(_serviceContext);
        
            if (!_serviceContext.invokeBreak())
            {
                boolean _retValue = _isFromUnifyKpi(ctx,kpiNumber,sourceKpiNumber);
                // The boolean is boxed for storage and unboxed by the cast at the return below, so
                // a hook that breaks this call must store a Boolean; a null return value would
                // make that unboxing throw NullPointerException.
                _serviceContext.setMethodReturnValue(new Boolean(_retValue));
            }
        this.invokeServiceAfter(_serviceContext);
        return (Boolean)_serviceContext.getMethodReturnValue();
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
    protected abstract boolean _isFromUnifyKpi(Context ctx, String kpiNumber, String sourceKpiNumber) throws BOSException, EASBizException;
    /**
     * Four-argument overload working on long numbers plus a time text; it uses a different
     * MetaDataPK from the two-argument form and follows the same boxing rule for its result.
     */
    public boolean isFromUnifyKpi(Context ctx, String kpiLongNumber, String soureceKpiLongNumber, String timeText) throws BOSException, EASBizException
    {
        try {
        ServiceContext _serviceContext = this.createServiceContext(new MetaDataPK("3584dca4-0118-1000-e000-000dc0a812e5"),new Object[]{ctx,kpiLongNumber,soureceKpiLongNumber,timeText});
        this.invokeServiceBefore(_serviceContext);
        
            if (!_serviceContext.invokeBreak())
            {
                boolean _retValue = _isFromUnifyKpi(ctx,kpiLongNumber,soureceKpiLongNumber,timeText);
                _serviceContext.setMethodReturnValue(new Boolean(_retValue));
            }
        this.invokeServiceAfter(_serviceContext);
        return (Boolean)_serviceContext.getMethodReturnValue();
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
    protected abstract boolean _isFromUnifyKpi(Context ctx, String kpiLongNumber, String soureceKpiLongNumber, String timeText) throws BOSException, EASBizException;
    public boolean isWarn(Context ctx, String kpiId, String nowDate, int beforeTime) throws BOSException, EASBizException
    {
        try {
        // beforeTime is boxed to Integer for the argument array, and the boolean result follows
        // the same boxing rule as isFromUnifyKpi.
        ServiceContext _serviceContext = this.createServiceContext(new MetaDataPK("bbb47116-0118-1000-e000-0004c0a813aa"),new Object[]{ctx,kpiId,nowDate,new Integer(beforeTime)});
        this.invokeServiceBefore(_serviceContext);
        
            if (!_serviceContext.invokeBreak())
            {
                boolean _retValue = _isWarn(ctx,kpiId,nowDate,beforeTime);
                _serviceContext.setMethodReturnValue(new Boolean(_retValue));
            }
        this.invokeServiceAfter(_serviceContext);
        return (Boolean)_serviceContext.getMethodReturnValue();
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
    protected abstract boolean _isWarn(Context ctx, String kpiId, String nowDate, int beforeTime) throws BOSException, EASBizException;
    /**
     * Void operation taking nothing beyond the context, so only the hooks and the delegate can
     * give it any effect.
     */
    public void updateKpi(Context ctx) throws BOSException, EASBizException
    {
        try {
        ServiceContext _serviceContext = this.createServiceContext(new MetaDataPK("e0142b37-0119-1000-e000-00bbac110bca"),new Object[]{ctx});
        this.invokeServiceBefore(_serviceContext);
        
            if (!_serviceContext.invokeBreak())
            {
                _updateKpi(ctx);
            }
        this.invokeServiceAfter(_serviceContext);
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
     * Default body does nothing, so unless a subclass overrides it, updateKpi only runs the before
     * and after hooks.
     */
    protected void _updateKpi(Context ctx) throws BOSException, EASBizException
    {
    }
    public List getCompanyLevel(Context ctx) throws BOSException, EASBizException
    {
        try {
        ServiceContext _serviceContext = this.createServiceContext(new MetaDataPK("e1b7af65-0119-1000-e000-0021ac110bca"),new Object[]{ctx});
        this.invokeServiceBefore(_serviceContext);
        
            if (!_serviceContext.invokeBreak())
            {
                List _retValue = _getCompanyLevel(ctx);
                _serviceContext.setMethodReturnValue(_retValue);
            }
        this.invokeServiceAfter(_serviceContext);
        return (List)_serviceContext.getMethodReturnValue();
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
     * Default returns null, so getCompanyLevel returns null unless a subclass overrides this or a
     * hook stores another value in the context.
     */
    protected List _getCompanyLevel(Context ctx) throws BOSException, EASBizException
    {
        return null;
    }
    /**
     * Single-formula counterpart of the Map-based calcFormulas, returning one BigDecimal instead
     * of a List.
     */
    public BigDecimal calcFormula(Context ctx, String formula, Map params) throws BOSException, EASBizException
    {
        try {
        ServiceContext _serviceContext = this.createServiceContext(new MetaDataPK("f5dcbeea-0119-1000-e000-002dac110bca"),new Object[]{ctx,formula,params});
        this.invokeServiceBefore(_serviceContext);
        
            if (!_serviceContext.invokeBreak())
            {
                BigDecimal _retValue = _calcFormula(ctx,formula,params);
                _serviceContext.setMethodReturnValue(_retValue);
            }
        this.invokeServiceAfter(_serviceContext);
        return (BigDecimal)_serviceContext.getMethodReturnValue();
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
    protected abstract BigDecimal _calcFormula(Context ctx, String formula, Map params) throws BOSException, EASBizException;
    /**
     * Loads KPIs for the given id list through _getKPIInfoForBeacon; the list is passed on as it
     * is, with no checks on its contents here.
     */
    public KPICollection getKPIInfoForBeacon(Context ctx, List kpiIDs) throws BOSException, EASBizException
    {
        try {
        ServiceContext _serviceContext = this.createServiceContext(new MetaDataPK("72c194b2-011b-1000-e000-001cc0a813aa"),new Object[]{ctx,kpiIDs});
        this.invokeServiceBefore(_serviceContext);
        
            if (!_serviceContext.invokeBreak())
            {
                KPICollection _retValue = _getKPIInfoForBeacon(ctx,kpiIDs);
                _serviceContext.setMethodReturnValue(_retValue);
            }
        this.invokeServiceAfter(_serviceContext);
        return (KPICollection)_serviceContext.getMethodReturnValue();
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
    protected abstract KPICollection _getKPIInfoForBeacon(Context ctx, List kpiIDs) throws BOSException, EASBizException;
    /**
     * Same shape as getKPIInfoForBeacon but delegating to _getKpiInfoForDial under its own
     * MetaDataPK.
     */
    public KPICollection getKpiInfoForDial(Context ctx, List kpiIDs) throws BOSException, EASBizException
    {
        try {
        ServiceContext _serviceContext = this.createServiceContext(new MetaDataPK("72c194b2-011b-1000-e000-001fc0a813aa"),new Object[]{ctx,kpiIDs});
        this.invokeServiceBefore(_serviceContext);
        
            if (!_serviceContext.invokeBreak())
            {
                KPICollection _retValue = _getKpiInfoForDial(ctx,kpiIDs);
                _serviceContext.setMethodReturnValue(_retValue);
            }
        this.invokeServiceAfter(_serviceContext);
        return (KPICollection)_serviceContext.getMethodReturnValue();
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
    protected abstract KPICollection _getKpiInfoForDial(Context ctx, List kpiIDs) throws BOSException, EASBizException;
    /**
     * Declares only BOSException, so unlike initWarnGropAndStandardValue the subclass cannot throw
     * EASBizException through this path.
     */
    public List initWarnGroupAndStandardValueNew(Context ctx, BOSUuid kpiID) throws BOSException
    {
        try {
        ServiceContext _serviceContext = this.createServiceContext(new MetaDataPK("ef4b0434-7d6e-441a-b4dd-deab419dcd2b"),new Object[]{ctx,kpiID});
        this.invokeServiceBefore(_serviceContext);
        
            if (!_serviceContext.invokeBreak())
            {
                List _retValue = _initWarnGroupAndStandardValueNew(ctx,kpiID);
                _serviceContext.setMethodReturnValue(_retValue);
            }
        this.invokeServiceAfter(_serviceContext);
        return (List)_serviceContext.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract List _initWarnGroupAndStandardValueNew(Context ctx, BOSUuid kpiID) throws BOSException;
    /**
     * Creates a KPI from the given info and date; like the previous method it catches only
     * BOSException and stores no return value.
     */
    public void singleCreateKPI(Context ctx, KPIInfo kpiInfo, Date date) throws BOSException
    {
        try {
        ServiceContext _serviceContext = this.createServiceContext(new MetaDataPK("565f09aa-b5e0-42d4-834e-00d6ec255ec5"),new Object[]{ctx,kpiInfo,date});
        this.invokeServiceBefore(_serviceContext);
        
            if (!_serviceContext.invokeBreak())
            {
                _singleCreateKPI(ctx,kpiInfo,date);
            }
        this.invokeServiceAfter(_serviceContext);
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract void _singleCreateKPI(Context ctx, KPIInfo kpiInfo, Date date) throws BOSException;
    public EdgeParamCollection getWarnParam(Context ctx, String edgeGroupId) throws BOSException, EASBizException
    {
        try {
        ServiceContext _serviceContext = this.createServiceContext(new MetaDataPK("5fdc32cc-011d-1000-e000-000bc0a8128c"),new Object[]{ctx,edgeGroupId});
        this.invokeServiceBefore(_serviceContext);
        
            if (!_serviceContext.invokeBreak())
            {
                // As in getKPICols, the subclass returns an IObjectCollection that must actually
                // be an EdgeParamCollection for this cast to succeed.
                EdgeParamCollection _retValue = (EdgeParamCollection)_getWarnParam(ctx,edgeGroupId);
                _serviceContext.setMethodReturnValue(_retValue);
            }
        this.invokeServiceAfter(_serviceContext);
        return (EdgeParamCollection)_serviceContext.getMethodReturnValue();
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
     * Abstract lookup of warning parameters by edge group id, typed loosely as IObjectCollection,
     * which is why the wrapper above casts.
     */
    protected abstract IObjectCollection _getWarnParam(Context ctx, String edgeGroupId) throws BOSException, EASBizException;
}
