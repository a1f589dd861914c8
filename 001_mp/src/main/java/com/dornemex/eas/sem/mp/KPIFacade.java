/*
 * Client-side facade for KPI operations: formula evaluation, report rows, KPI and value lookups,
 * warning checks, and KPI creation or update. Each method forwards its arguments unchanged, with
 * getContext() inserted first, to the KPIFacadeController that the framework returns for this
 * type, and hands back the controller's result. The class holds no fields, so nothing is kept
 * between calls. A RemoteException from any call is rethrown as EJBRemoteException. Unlike the
 * entity classes, it extends AbstractBizCtrl.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.sem.mp.app.KPIFacadeController;
import com.dornemex.eas.sem.mp.util.KPIValueStructure;
import com.dornemex.jdbc.rowset.IRowSet;
import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class KPIFacade extends AbstractBizCtrl implements IKPIFacade
{
    public KPIFacade()
    {
        super();
        // Both constructors register the instance under IKPIFacade, so it can be used through the
        // interface either way.
        registerInterface(IKPIFacade.class, this);
    }
    public KPIFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IKPIFacade.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("90E4DC9E");
    }
    private KPIFacadeController getController() throws BOSException
    {
        // Throws ClassCastException if the framework's controller for this type is not a
        // KPIFacadeController.
        return (KPIFacadeController)getBizController();
    }
    /**
     * This method, like a few others here, declares only BOSException.
     */
    public KPIValueStructure getKPIAndValueByOrgid(String orgid) throws BOSException
    {
        try {
            return getController().getKPIAndValueByOrgid(getContext(), orgid);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The List is raw, so its element type is set by the controller and is not visible here.
     */
    public List initWarnGropAndStandardValue(BOSUuid kpiId) throws BOSException, EASBizException
    {
        try {
            return getController().initWarnGropAndStandardValue(getContext(), kpiId);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * This overload takes a voucher flag and a company, while calcFormula(String, Map) takes a
     * parameter map instead; both return one BigDecimal.
     */
    public BigDecimal calcFormula(String formula, boolean isvoucherInclueed, OrgUnitInfo company) throws BOSException, EASBizException
    {
        try {
            return getController().calcFormula(getContext(), formula, isvoucherInclueed, company);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The formula array is neither checked nor copied here, so an empty or null array goes
     * straight to the controller.
     */
    public List calcFormulas(String[] formulas, boolean isvoucherInclueed, OrgUnitInfo company) throws BOSException, EASBizException
    {
        try {
            return getController().calcFormulas(getContext(), formulas, isvoucherInclueed, company);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public List calcFormulas(String[] formulas, Map paramMap) throws BOSException, EASBizException
    {
        try {
            return getController().calcFormulas(getContext(), formulas, paramMap);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Here one formula is paired with an array of dates. Since the Map argument has the same type
     * as in the previous overload, the array's element type alone tells the two apart.
     */
    public List calcFormulas(Date[] times, String formula, Map paramMap) throws BOSException, EASBizException
    {
        try {
            return getController().calcFormulas(getContext(), times, formula, paramMap);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The three string arrays go through unchanged, and the result is an IRowSet built by the
     * controller.
     */
    public IRowSet getReport(String[] companys, String[] kpiIDs, String[] kpiValueIDs) throws BOSException, EASBizException
    {
        try {
            return getController().getReport(getContext(), companys, kpiIDs, kpiValueIDs);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns nothing, so any result stays with the controller and only failures reach the caller.
     */
    public void getReportByEntity() throws BOSException
    {
        try {
            getController().getReportByEntity(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Selects by KPI IDs but returns a KPIValueCollection rather than a KPICollection.
     */
    public KPIValueCollection getKPICols(String[] kpiIDs) throws BOSException, EASBizException
    {
        try {
            return getController().getKPICols(getContext(), kpiIDs);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns a whole KPIInfo for the given KPI value ID, with the selector passed along.
     */
    public KPIInfo getKpiIdByKpiValueId(String kpiValueId, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getKpiIdByKpiValueId(getContext(), kpiValueId, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public List getTimeDimensions(String reportSetId) throws BOSException, EASBizException
    {
        try {
            return getController().getTimeDimensions(getContext(), reportSetId);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The argument count picks between the two isFromUnifyKpi overloads; the three-argument form
     * adds a time text.
     */
    public boolean isFromUnifyKpi(String kpiNumber, String sourceKpiNumber) throws BOSException, EASBizException
    {
        try {
            return getController().isFromUnifyKpi(getContext(), kpiNumber, sourceKpiNumber);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public boolean isFromUnifyKpi(String kpiLongNumber, String soureceKpiLongNumber, String timeText) throws BOSException, EASBizException
    {
        try {
            return getController().isFromUnifyKpi(getContext(), kpiLongNumber, soureceKpiLongNumber, timeText);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The date arrives as a string and beforeTime as an int, and neither is parsed or
     * range-checked here.
     */
    public boolean isWarn(String kpiValueId, String nowDate, int beforeTime) throws BOSException, EASBizException
    {
        try {
            return getController().isWarn(getContext(), kpiValueId, nowDate, beforeTime);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updateKpi() throws BOSException, EASBizException
    {
        try {
            getController().updateKpi(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public List getCompanyLevel() throws BOSException, EASBizException
    {
        try {
            return getController().getCompanyLevel(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BigDecimal calcFormula(String formula, Map paramMap) throws BOSException, EASBizException
    {
        try {
            return getController().calcFormula(getContext(), formula, paramMap);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * getKPIInfoForBeacon and getKpiInfoForDial share a signature and both return KPICollection
     * from a raw parameter list; only the controller method called differs.
     */
    public KPICollection getKPIInfoForBeacon(List paramList) throws BOSException, EASBizException
    {
        try {
            return getController().getKPIInfoForBeacon(getContext(), paramList);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPICollection getKpiInfoForDial(List paramList) throws BOSException, EASBizException
    {
        try {
            return getController().getKpiInfoForDial(getContext(), paramList);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Differs from initWarnGropAndStandardValue in method name, parameter name and declared
     * exceptions; both take a BOSUuid and return a raw List.
     */
    public List initWarnGroupAndStandardValueNew(BOSUuid kpiID) throws BOSException
    {
        try {
            return getController().initWarnGroupAndStandardValueNew(getContext(), kpiID);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void singleCreateKPI(KPIInfo kpiInfo, Date date) throws BOSException
    {
        try {
            getController().singleCreateKPI(getContext(), kpiInfo, date);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Looks up by warnGroupId string and returns an EdgeParamCollection.
     */
    public EdgeParamCollection getWarnParam(String warnGroupId) throws BOSException, EASBizException
    {
        try {
            return getController().getWarnParam(getContext(), warnGroupId);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
