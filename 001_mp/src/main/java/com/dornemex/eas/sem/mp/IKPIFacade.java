/*
 * Exposes IBizCtrl operations on KPI records and values. They cover formula evaluation for one
 * formula or many, report row sets, warning checks and warning setup, time dimensions, and KPI
 * lookups for display. Results come back as BigDecimal, List, IRowSet or KPI collections, and most
 * Map and List parameters are raw.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.sem.mp.util.KPIValueStructure;
import com.dornemex.jdbc.rowset.IRowSet;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IKPIFacade extends IBizCtrl
{
    public KPIValueStructure getKPIAndValueByOrgid(String orgid) throws BOSException;
    public List initWarnGropAndStandardValue(BOSUuid kpiId) throws BOSException, EASBizException;
    /**
     * calcFormula is overloaded. This form takes a boolean flag and an OrgUnitInfo, while the
     * later form takes a raw paramMap; calcFormulas mirrors both, taking an array of formulas and
     * returning a List.
     */
    public BigDecimal calcFormula(String formula, boolean isvoucherInclueed, OrgUnitInfo company) throws BOSException, EASBizException;
    public List calcFormulas(String[] formulas, boolean isvoucherInclueed, OrgUnitInfo company) throws BOSException, EASBizException;
    public List calcFormulas(String[] formulas, Map paramMap) throws BOSException, EASBizException;
    /**
     * This calcFormulas variant takes a single formula with an array of Date values, instead of an
     * array of formulas.
     */
    public List calcFormulas(Date[] times, String formula, Map paramMap) throws BOSException, EASBizException;
    public IRowSet getReport(String[] companys, String[] kpiIDs, String[] kpiValueIDs) throws BOSException, EASBizException;
    public void getReportByEntity() throws BOSException;
    public KPIValueCollection getKPICols(String[] kpiIDs) throws BOSException, EASBizException;
    public KPIInfo getKpiIdByKpiValueId(String kpiValueId, SelectorItemCollection selector) throws BOSException, EASBizException;
    public List getTimeDimensions(String reportSetId) throws BOSException, EASBizException;
    /**
     * The two isFromUnifyKpi overloads both take only Strings. The argument count alone selects
     * between the two-argument form and the three-argument form, which also takes timeText.
     */
    public boolean isFromUnifyKpi(String kpiNumber, String sourceKpiNumber) throws BOSException, EASBizException;
    public boolean isFromUnifyKpi(String kpiLongNumber, String soureceKpiLongNumber, String timeText) throws BOSException, EASBizException;
    /**
     * nowDate is passed as a String and beforeTime as an int, so the date format is not fixed by
     * this signature.
     */
    public boolean isWarn(String kpiValueId, String nowDate, int beforeTime) throws BOSException, EASBizException;
    public void updateKpi() throws BOSException, EASBizException;
    public List getCompanyLevel() throws BOSException, EASBizException;
    public BigDecimal calcFormula(String formula, Map paramMap) throws BOSException, EASBizException;
    public KPICollection getKPIInfoForBeacon(List paramList) throws BOSException, EASBizException;
    public KPICollection getKpiInfoForDial(List paramList) throws BOSException, EASBizException;
    /**
     * Unlike initWarnGropAndStandardValue above, this variant declares only BOSException.
     */
    public List initWarnGroupAndStandardValueNew(BOSUuid kpiID) throws BOSException;
    public void singleCreateKPI(KPIInfo kpiInfo, Date date) throws BOSException;
    public EdgeParamCollection getWarnParam(String warnGroupId) throws BOSException, EASBizException;
}
