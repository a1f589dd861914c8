/*
 * Serves KPI data to callers: it reads KPIs, their value details, warning parameters and standard
 * values, evaluates report formulas for them, builds a per-company KPI report table, and decides
 * whether a value detail falls inside a warning time window. Data comes either from direct SQL
 * (JDBC or DbUtil) or from the entity factories with selector, filter and sorter views. The
 * formula methods share the same steps: normalise the formula text to start with "=" and drop one
 * trailing ";", resolve the given org unit to a company and its currency, then call the report
 * engine. The report path must run createTempTable, then insertDataSql, then a select over the
 * same temp table name. The date-window helpers all mutate one Calendar that is passed down from
 * _isWarn.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.common.variant.SyntaxErrorException;
import com.dornemex.bos.ctrl.common.variant.Variant;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.dao.query.IQueryExecutor;
import com.dornemex.bos.dao.query.QueryExecutorFactory;
import com.dornemex.bos.db.TempTablePool;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.data.SortType;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.assistant.CurrencyInfo;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.NewOrgUnitFacadeFactory;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.rpt.IContextHandler;
import com.dornemex.eas.fi.rpt.IReport;
import com.dornemex.eas.fi.rpt.InitDataFacadaFactory;
import com.dornemex.eas.fi.rpt.ReportFactory;
import com.dornemex.eas.fi.rpt.ReportInfo;
import com.dornemex.eas.fi.rpt.RptPeriodTypeEnum;
import com.dornemex.eas.fi.rpt.RptSheetParamCollection;
import com.dornemex.eas.fi.rpt.RptSheetParamInfo;
import com.dornemex.eas.fi.rpt.util.RptUtilForServer;
import com.dornemex.eas.sem.mp.DateContextHandler;
import com.dornemex.eas.sem.mp.EdgeParamCollection;
import com.dornemex.eas.sem.mp.EdgeParamFactory;
import com.dornemex.eas.sem.mp.EdgeParamInfo;
import com.dornemex.eas.sem.mp.IEdgeParam;
import com.dornemex.eas.sem.mp.IKPI;
import com.dornemex.eas.sem.mp.IKPIRefStandardValueNew;
import com.dornemex.eas.sem.mp.IKPIValue;
import com.dornemex.eas.sem.mp.IKPIValueRefStandardValue;
import com.dornemex.eas.sem.mp.IKPIWarnParam;
import com.dornemex.eas.sem.mp.IKPIWarnParamNew;
import com.dornemex.eas.sem.mp.KPICollection;
import com.dornemex.eas.sem.mp.KPIFactory;
import com.dornemex.eas.sem.mp.KPIInfo;
import com.dornemex.eas.sem.mp.KPIRefStandardValueNewCollection;
import com.dornemex.eas.sem.mp.KPIRefStandardValueNewFactory;
import com.dornemex.eas.sem.mp.KPIRefStandardValueNewInfo;
import com.dornemex.eas.sem.mp.KPITimeTypeEnum;
import com.dornemex.eas.sem.mp.KPIValueCollection;
import com.dornemex.eas.sem.mp.KPIValueFactory;
import com.dornemex.eas.sem.mp.KPIValueInfo;
import com.dornemex.eas.sem.mp.KPIValueRefStandardValueCollection;
import com.dornemex.eas.sem.mp.KPIValueRefStandardValueFactory;
import com.dornemex.eas.sem.mp.KPIValueRefStandardValueInfo;
import com.dornemex.eas.sem.mp.KPIWarnParamCollection;
import com.dornemex.eas.sem.mp.KPIWarnParamFactory;
import com.dornemex.eas.sem.mp.KPIWarnParamNewCollection;
import com.dornemex.eas.sem.mp.KPIWarnParamNewFactory;
import com.dornemex.eas.sem.mp.TempStandardValueInfo;
import com.dornemex.eas.sem.mp.TimeDimensionInfo;
import com.dornemex.eas.sem.mp.util.KPIValueStructure;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.db.SQLUtils;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.log4j.Logger;

public class KPIFacadeControllerBean extends AbstractKPIFacadeControllerBean
{
    /**
     * Shared logger; most methods log or print failures and return null, an empty result or a
     * partial result instead of rethrowing.
     */
    private static Logger logger =Logger.getLogger("com.dornemex.eas.sem.mp.app.KPIFacadeControllerBean");
	/**
	 * Returns a 1-based grid whose rows are the company's KPIs and whose columns are three fixed
	 * columns (current value, warning colour, unit) plus one column per reference group of the
	 * same company. Returns null when either query finds no rows. On SQLException it returns
	 * whatever was built so far, which can be a grid that is only partly filled.
	 */
	protected KPIValueStructure _getKPIAndValueByOrgid(Context ctx,
			String orgid) throws BOSException {
		
		KPIValueStructure kpiValueStruct = null;
		Connection conn = null;
		PreparedStatement preStmt = null;
		ResultSet reSet = null;
		// The suffix picks the localised name and unit columns, so FName_ plus the suffix becomes
		// the column name; a null locale falls back to "L2".
		Locale userLocale = ctx.getLocale();
		String localeType = "";
		if (userLocale == null) {
			localeType = "L2";
		} else {
			localeType = userLocale.getLanguage();
		}

		// Titles for the three fixed columns 1 to 3; the reference group names follow from column
		// 4.
		String currentValueName = "实际值";
		String warnColor = "预警颜色";
		String measureUnitName = "KPI单位";

		StringBuffer sqlBuff = null;

		HashMap kpiMap = null;
		HashMap currValueMap = null;
		HashMap kpiWarnColorMap = null;
		HashMap refGroupMap = null;
		HashMap kpiUnitMap = null;

		try {
			conn = getConnection(ctx);

			sqlBuff = new StringBuffer();
			sqlBuff.append("select FID,FCurrentValue,FNumberUnit_").append(
					localeType).append(" as unit,FName_").append(localeType)
					.append(" as name from T_MP_KPI").append("\r\n");
			// The company id is bound as a parameter, so both this query and the next see the same
			// company scope.
			sqlBuff.append("where FCompanyID = ?");
			preStmt = conn.prepareStatement(sqlBuff.toString());
			preStmt.setString(1, orgid);
			reSet = preStmt.executeQuery();
			if (null != reSet) {
				kpiMap = new HashMap();
				currValueMap = new HashMap();
				kpiUnitMap = new HashMap();

				// All three maps are keyed by the KPI FID. A repeated FID overwrites the earlier
				// entry, so the maps stay the same size.
				while (reSet.next()) {
					kpiMap.put(reSet.getString("FID"), reSet.getString("name"));
					kpiUnitMap.put(reSet.getString("FID"), reSet
							.getString("unit"));
					currValueMap.put(reSet.getString("FID"), reSet
							.getString("FCurrentValue"));
				}
			}

			// The reference groups of the same company become the columns from 4 onward.
			sqlBuff = new StringBuffer();
			sqlBuff.append("select FID,FName_").append(localeType).append(
					" as name from T_MP_RefGroup").append("\r\n");
			sqlBuff.append("where FCompanyID = ?");
			preStmt = conn.prepareStatement(sqlBuff.toString());
			preStmt.setString(1, orgid);
			reSet = preStmt.executeQuery();
			if (null != reSet) {

				refGroupMap = new HashMap();

				while (reSet.next()) {
					refGroupMap.put(reSet.getString("FID"), reSet
							.getString("name"));
				}
			}

			// Each of the four maps must be non-empty. A company that has KPIs but no reference
			// groups therefore gets null, not a grid with three columns.
			if (null != kpiMap && 0 < kpiMap.size() && null != refGroupMap
					&& 0 < refGroupMap.size() && null != currValueMap
					&& currValueMap.size() > 0 && null != kpiUnitMap
					&& kpiUnitMap.size() > 0) {

				// This array fixes the row order, which is the HashMap's iteration order. Row i
				// always maps to kpiKeySet[i-1], and every later column reuses the same array so
				// the cells stay aligned.
				String[] kpiKeySet = new String[kpiMap.size()];
				kpiMap.keySet().toArray(kpiKeySet);

				// The grid has rows equal to the KPI count and columns equal to the group count
				// plus 3. For example, 5 KPIs and 2 groups give a 5 by 5 grid whose columns 4 and
				// 5 are the groups.
				kpiValueStruct = new KPIValueStructure(kpiMap.size(),
						refGroupMap.size() + 3);

				kpiValueStruct.setKpiIds(kpiKeySet);

				for (int i = 1; i <= kpiValueStruct.getTLength(); i++) {
					kpiValueStruct.setRowTitle(i, (String) kpiMap
							.get(kpiKeySet[i - 1]));
				}

				String[] refGroupKeySet = new String[refGroupMap.size()];
				refGroupMap.keySet().toArray(refGroupKeySet);

				kpiValueStruct.setColumnTitle(1, currentValueName);
				kpiValueStruct.setColumnTitle(2, warnColor);
				kpiValueStruct.setColumnTitle(3, measureUnitName);
				// Column j maps to refGroupKeySet[j-4], so column 4 is the first group. Later
				// lookups by (m, n) depend on this same offset.
				for (int j = 4; j <= kpiValueStruct.getTWidth(); j++) {
					kpiValueStruct.setColumnTitle(j, (String) refGroupMap
							.get(refGroupKeySet[j - 4]));
				}

				// Column 1 holds the stored FCurrentValue text as read, which may be null.
				for (int l = 1; l <= kpiKeySet.length; l++) {
					kpiValueStruct.setValueByRowAndColun((String) currValueMap
							.get(kpiKeySet[l - 1]), l, 1);
				}
				
				kpiWarnColorMap = new HashMap();
				sqlBuff = new StringBuffer();
				// Joins the KPI's current warning status to its warning group to get a colour.
				// This runs once per KPI, with kpiKeySet[k-1] filling row k.
				sqlBuff.append("select t1.FColor from T_MP_KPI t,T_MP_WarnGroup t1").append("\r\n");
				sqlBuff.append("where t.FID = ? and t.FCurrentWarnStatus = t1.FID");
				for (int k = 1; k <= kpiKeySet.length; k++) {
					preStmt = conn.prepareStatement(sqlBuff.toString());
					preStmt.setString(1,kpiKeySet[k-1]);
					reSet = preStmt.executeQuery();
					// Only the first matching row is used. A KPI whose status has no group row
					// gets null in column 2.
					if (null != reSet && reSet.next()) {
						kpiValueStruct.setValueByRowAndColun(reSet.getString("FColor"),k,2);
					}else{
						kpiValueStruct.setValueByRowAndColun(null,k,2);
					}
					if (null != reSet) {
						reSet.close();
					}
					preStmt.close();
				}
				
				// Column 3 holds the localised unit text taken from the first query.
				for (int i = 1; i <= kpiKeySet.length; i++) {
					kpiValueStruct.setValueByRowAndColun((String) kpiUnitMap
							.get(kpiKeySet[i - 1]), i, 3);
				}

				// One query runs per (KPI, group) cell, so 5 KPIs and 2 groups issue 10 queries. A
				// cell with no matching row stays unset.
				sqlBuff = new StringBuffer();
				sqlBuff.append(
						"select FRefValue from T_MP_KPIRefStandardValueNew")
						.append("\r\n");
				sqlBuff.append("where FKPIID = ? and FRefGroupID = ?");

				for (int m = 1; m <= kpiValueStruct.getTLength(); m++) {
					for (int n = 4; n <= kpiValueStruct.getTWidth(); n++) {
						preStmt = conn.prepareStatement(sqlBuff.toString());
						preStmt.setString(1, kpiKeySet[m - 1]);
						preStmt.setString(2, refGroupKeySet[n - 4]);
						reSet = preStmt.executeQuery();
						if (null != reSet && reSet.next()) {
							// FRefValue is read with getInt and stored as its decimal text, so a
							// value of 12 becomes the string "12".
							kpiValueStruct.setValueByRowAndColun(new Integer(
									reSet.getInt("FRefValue")).toString(), m, n);
						}
						if (null != reSet) {
							reSet.close();
						}
						preStmt.close();
					}
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			// Closes the last statement held in preStmt together with the connection.
			SQLUtils.cleanup(preStmt, conn);

		}

		return kpiValueStruct;
	}

	/**
	 * Returns a two-element list. Index 0 maps each value-detail id to a map of reference-group id
	 * to TempStandardValueInfo. Index 1 maps each value-detail id to its sorted
	 * KPIWarnParamCollection. Value details with no rows are absent from the maps, and a KPI that
	 * is not found yields two empty maps.
	 */
	protected List _initWarnGropAndStandardValue(Context ctx, BOSUuid kpiId)
			throws BOSException, EASBizException {
		// Loads the KPI with its value details and their nested warning parameters, groups and
		// edge parameters.
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("kpiValue.*"));
		sic.add(new SelectorItemInfo("kpiValue.warnparam.*"));
		sic.add(new SelectorItemInfo("kpiValue.warnparam.warnGroup.*"));
		sic.add(new SelectorItemInfo("kpiValue.warnparam.edgeParam.*"));
		
		IKPI iKpi = KPIFactory.getLocalInstance(ctx);
		KPIInfo kpiInfo = iKpi.getKPIInfo(new ObjectUuidPK(kpiId), sic);
		HashMap kpiStandardMap = new HashMap();
		// 同一个kpi可能有多个kpivalue，按kpivalue分别存放预警参数
		HashMap kpiWarnParamMap = new HashMap(4);
		if (kpiInfo != null) {
			// 获得指标的标准值
			EntityViewInfo ev = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			// 按限额排序
			SorterItemCollection sorters = ev.getSorter();
			SorterItemInfo sorter = new SorterItemInfo("edgeParam.number");
			sorter.setSortType(SortType.ASCEND);
			sorters.add(sorter);
			sorter = new SorterItemInfo("warnGroup.periority");
			sorter.setSortType(SortType.DESCEND);
			sorters.add(sorter);

			SelectorItemCollection sic1 = ev.getSelector();
			sic1.add(new SelectorItemInfo("*"));
			sic1.add(new SelectorItemInfo("warnGroup.*"));
			sic1.add(new SelectorItemInfo("edgeParam.*"));

			KPIValueInfo kpiValueInfo = null;

			IKPIValueRefStandardValue iKpiVRS = KPIValueRefStandardValueFactory
					.getLocalInstance(ctx);
			IKPIWarnParam iKpiWarnParam = KPIWarnParamFactory
					.getLocalInstance(ctx);

			KPIValueRefStandardValueCollection kpiVRSCols = null;
			KPIWarnParamCollection kpiWarnParamCols = null;
			KPIValueCollection kpiValueCols = kpiInfo.getKpiValue();
			// The view and filter are reused for every value detail. Clearing the filter items
			// first keeps only the current detail's condition; otherwise the conditions from
			// earlier details would pile up.
			for (Iterator ite = kpiValueCols.iterator(); ite.hasNext();) {
				kpiValueInfo = (KPIValueInfo) ite.next();
				// Standard values are fetched with a string filter on the value-detail id, one
				// query per detail.
				kpiVRSCols = iKpiVRS
						.getKPIValueRefStandardValueCollection("where kPIValue='"
								+ kpiValueInfo.getId().toString() + "'");
				if (kpiVRSCols != null && kpiVRSCols.size() > 0) {
					kpiStandardMap.put(kpiValueInfo.getId().toString(),
							reTypeData(kpiVRSCols));
				}
				filter.getFilterItems().clear();
				filter.getFilterItems().add(
						new FilterItemInfo("kpiValue", kpiValueInfo.getId()
								.toString()));
				ev.setFilter(filter);
				kpiWarnParamCols = iKpiWarnParam
						.getKPIWarnParamCollection(ev);
				if (kpiWarnParamCols != null && kpiWarnParamCols.size() > 0) {
					kpiWarnParamMap.put(kpiValueInfo.getId().toString(), kpiWarnParamCols);
				}
			}
		}
		List backList = new ArrayList();
		backList.add(kpiStandardMap);
		backList.add(kpiWarnParamMap);
		
		return backList;
	}

	/**
	 * Turns standard-value rows into a map keyed by reference-group id. Each entry keeps only the
	 * group id and the value. If two rows share a group, the later row wins.
	 */
	private Map reTypeData(KPIValueRefStandardValueCollection kpiVRSCols) {
		Iterator ite = kpiVRSCols.iterator();
		KPIValueRefStandardValueInfo refInfo = null;
		TempStandardValueInfo tempInfo = null;
		Map tempMap = new HashMap();
		while (ite.hasNext()) {
			refInfo = (KPIValueRefStandardValueInfo) ite.next();
			tempInfo = new TempStandardValueInfo();
			tempInfo.setStandardTypeId(refInfo.getRefGroup().getId()
					.toString());
			tempInfo.setStandardValue(refInfo.getRefValue());
			tempMap.put(refInfo.getRefGroup().getId().toString(), tempInfo);
		}
		return tempMap;
	}
	
	/**
	 * Keys the KPI-level standard-value rows by reference-group id and keeps each whole info
	 * object. If two rows share a group, the later row wins.
	 */
	private Map reTypeDataNew(KPIRefStandardValueNewCollection kpiVRSCols) {
		Iterator ite = kpiVRSCols.iterator();
		KPIRefStandardValueNewInfo refInfo = null;
		Map tempMap = new HashMap();
		while (ite.hasNext()) {
			refInfo = (KPIRefStandardValueNewInfo) ite.next();
			tempMap.put(refInfo.getRefGroup().getId().toString(), refInfo);
		}
		return tempMap;
	}

	private void init() {

	}

	/*
	 * 直接计算相关的公式
	 */
	protected BigDecimal _calcFormula(Context ctx, String formula,
			boolean isvoucherInclueed, OrgUnitInfo company)
			throws BOSException, EASBizException {
		// A null or empty formula returns zero without touching the report engine.
		BigDecimal value = new BigDecimal("0");

		if (formula == null || formula.length() == 0) {
			return value;
		}

		ReportInfo reportInfo = new ReportInfo();

		// An org unit that is not a company is replaced by its delegate company. If it has none,
		// ou becomes null and the current company is used further down.
		OrgUnitInfo ou = company;
		String companyid = ou.getId().toString();
		if (!ou.isIsCompanyOrgUnit()) {
			ou = NewOrgUnitFacadeFactory.getLocalInstance(ctx)
					.getDelegateUnit(companyid, OrgType.Company);
			if (ou != null) {
				companyid = ou.getId().toString();
			}
		}
		
		PeriodInfo periodInfo;
		// 后台调度计算时按所属公司取当前期间
		if(ctx.get("caclType")!=null&&ctx.get("caclType").equals("backSche")){
			periodInfo = InitDataFacadaFactory.getLocalInstance(ctx)
					.getCurrentFiscal(new ObjectUuidPK(companyid));
		}else{
			periodInfo = InitDataFacadaFactory.getLocalInstance(ctx)
					.getCurrentFiscal();
		}
		
		reportInfo.setYear(periodInfo.getPeriodYear());
		reportInfo.setPeriod(new Integer(periodInfo.getPeriodNumber())
				.shortValue());
		reportInfo.setStartDate(periodInfo.getBeginDate());
		reportInfo.setEndDate(periodInfo.getEndDate());
		reportInfo.setPeriodType(RptPeriodTypeEnum.MONTHLY);

		CompanyOrgUnitInfo companyInfo;
		if (ou == null) {
			companyInfo = RptUtilForServer.getCurrentCompany(ctx);
		} else {
			companyInfo = new CompanyOrgUnitInfo();
			companyInfo.setId(ou.getId());
			companyInfo.setNumber(ou.getNumber());
		}

		// 重新加载公司信息
		SelectorItemCollection scc = new SelectorItemCollection();
		scc.add(new SelectorItemInfo("id"));
		scc.add(new SelectorItemInfo("number"));
		scc.add(new SelectorItemInfo("name"));
		scc.add(new SelectorItemInfo("reportCurrency.*"));
		scc.add(new SelectorItemInfo("baseCurrency.*"));

		companyInfo = CompanyOrgUnitFactory.getLocalInstance(ctx)
				.getCompanyOrgUnitInfo(new ObjectUuidPK(companyInfo.getId()),
						scc);

		reportInfo.setCompany(companyInfo);

		CurrencyInfo currencyInfo = new CurrencyInfo();
		if (companyInfo.isIsOnlyUnion()) {
			currencyInfo = companyInfo.getReportCurrency();
		} else {
			currencyInfo = companyInfo.getBaseCurrency();
		}
		reportInfo.setCurrency(currencyInfo);

		RptSheetParamInfo rptSheetParamInfo = new RptSheetParamInfo();
		rptSheetParamInfo.setIsIncludingUnposted(isvoucherInclueed);
		rptSheetParamInfo.setCurrency(currencyInfo);

		RptSheetParamCollection sheetParams = new RptSheetParamCollection();

		sheetParams.add(rptSheetParamInfo);
		reportInfo.getSheetParam().addCollection(sheetParams);

		BigDecimal calcResult = null;
		formula = formula.trim();
		if (!formula.startsWith("="))
			formula = "=" + formula;
		if (formula.endsWith(";")) {
			formula = formula.substring(0, formula.length() - 1);
		}

		Map context = new HashMap();
		context.put("IContextHandler_period", new Short((short) 2));
		context.put("IContextHandler_period_type", RptPeriodTypeEnum.MONTHLY);
		context.put("IContextHandler_year", new Integer(2008));
		List list = new ArrayList();
		list.add(formula);
		
		ReportFactory.getLocalInstance(ctx).calcFormulas(context,list);
		return null;
	}
	
	
	/*
	 * 通过reportInfo实体计算相关的公式
	 */
	protected List _calcFormulas(Context ctx, String[] formulas,
			boolean isvoucherInclueed, OrgUnitInfo company)
			throws BOSException, EASBizException {
		
		// Returns one BigDecimal for each formula, at the same index. A null result from the
		// engine becomes zero and is logged. A null or empty array returns null, and a null
		// element throws NullPointerException at trim.
		if (null == formulas || formulas.length <= 0) {
			return null;
		}
		ReportInfo reportInfo = new ReportInfo();

		// Resolves a non-company org unit to its delegate company. A null delegate leaves ou null,
		// which selects the current company below.
		OrgUnitInfo ou = company;
		String companyid = ou.getId().toString();
		if (!ou.isIsCompanyOrgUnit()) {
			ou = NewOrgUnitFacadeFactory.getLocalInstance(ctx)
					.getDelegateUnit(companyid, OrgType.Company);
			if (ou != null) {
				companyid = ou.getId().toString();
			}
		}
		PeriodInfo periodInfo;
		// 后台调度计算时按所属公司取当前期间
		if(ctx.get("caclType")!=null&&ctx.get("caclType").equals("backSche")){
			periodInfo = InitDataFacadaFactory.getLocalInstance(ctx)
					.getCurrentFiscal(new ObjectUuidPK(companyid));
		}else{
			periodInfo = InitDataFacadaFactory.getLocalInstance(ctx)
					.getCurrentFiscal();
		}

		// The period number is narrowed to short for the report header. The report is always
		// monthly, and its dates come from the chosen period.
		reportInfo.setYear(periodInfo.getPeriodYear());
		reportInfo.setPeriod(new Integer(periodInfo.getPeriodNumber())
				.shortValue());
		reportInfo.setStartDate(periodInfo.getBeginDate());
		reportInfo.setEndDate(periodInfo.getEndDate());
		reportInfo.setPeriodType(RptPeriodTypeEnum.MONTHLY);

		// Only the id and number are set here. The reload below fetches the name and both
		// currencies, which the currency choice needs.
		CompanyOrgUnitInfo companyInfo;
		if (ou == null) {
			companyInfo = RptUtilForServer.getCurrentCompany(ctx);
		} else {
			companyInfo = new CompanyOrgUnitInfo();
			companyInfo.setId(ou.getId());
			companyInfo.setNumber(ou.getNumber());
		}

		// 重新加载公司信息
		SelectorItemCollection scc = new SelectorItemCollection();
		scc.add(new SelectorItemInfo("id"));
		scc.add(new SelectorItemInfo("number"));
		scc.add(new SelectorItemInfo("name"));
		scc.add(new SelectorItemInfo("reportCurrency.*"));
		scc.add(new SelectorItemInfo("baseCurrency.*"));

		// The company is re-read by id with the currency selectors. It must exist, or the currency
		// calls below fail.
		companyInfo = CompanyOrgUnitFactory.getLocalInstance(ctx)
				.getCompanyOrgUnitInfo(new ObjectUuidPK(companyInfo.getId()),
						scc);

		reportInfo.setCompany(companyInfo);

		CurrencyInfo currencyInfo = new CurrencyInfo();
		// A union-only company reports in its report currency; any other company uses its base
		// currency. The same currency goes to the report and to the sheet parameter.
		if (companyInfo.isIsOnlyUnion()) {
			currencyInfo = companyInfo.getReportCurrency();
		} else {
			currencyInfo = companyInfo.getBaseCurrency();
		}
		reportInfo.setCurrency(currencyInfo);

		// The sheet parameter carries whether unposted vouchers count toward the formula results.
		RptSheetParamInfo rptSheetParamInfo = new RptSheetParamInfo();
		rptSheetParamInfo.setIsIncludingUnposted(isvoucherInclueed);
		rptSheetParamInfo.setCurrency(currencyInfo);

		RptSheetParamCollection sheetParams = new RptSheetParamCollection();

		sheetParams.add(rptSheetParamInfo);
		reportInfo.getSheetParam().addCollection(sheetParams);

		BigDecimal calcResult = null;
		String formula = null;
		List formulaValues = new ArrayList(formulas.length);
		IReport iReport = ReportFactory.getLocalInstance(ctx);
		// Normalisation order matters: trim first, then prefix, then strip. For example " A1+B1; "
		// is trimmed to "A1+B1;", prefixed to "=A1+B1;" and stripped to "=A1+B1". Only one
		// trailing semicolon is removed.
		for (int i = 0; i < formulas.length; i++) {
			formula = formulas[i].trim();
			if (!formula.startsWith("=")) {
				formula = "=" + formula;
			}
			if (formula.endsWith(";")) {
				formula = formula.substring(0, formula.length() - 1);
			}
			// All formulas share the one reportInfo, so every result uses the same company, period
			// and currency.
			calcResult = iReport.calcFomula(reportInfo, formula);
			if (calcResult == null) {
				formulaValues.add(new BigDecimal("0"));
				logger.info("calculate formula error(result is null),formula is:"+formula);
			} else {
				formulaValues.add(calcResult);
			}
		}
		return formulaValues;
	}

	/*
	 * 通过临时表获取指标值
	 */
	protected IRowSet _getReport(Context ctx, String[] companys,
			String[] kpiIDs, String[] kpiValueIDs) throws BOSException {
		String tempTable = createTempTable(ctx);
		IRowSet rowSet = null;
		try {
			System.out.println(System.currentTimeMillis());
			insertDataSql(ctx, companys, kpiIDs, kpiValueIDs[0], tempTable);
			System.out.println(System.currentTimeMillis());
			StringBuffer selectSql = new StringBuffer();
			// The name returned by the pool is used unchanged. If creation failed it is an empty
			// string, and the select then fails inside DbUtil.
			selectSql.append("select * from " + tempTable
					+ " order by companylongnumber asc,kpilongnumber asc ");
			rowSet = DbUtil.executeQuery(ctx, selectSql.toString());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return rowSet;
	}

	/**
	 * Creates the report temp table through the pool and returns the name the pool assigned, or an
	 * empty string on any exception. The column order here must match the positional VALUES lists
	 * in insertDataSql: id, colour, KPI long number, name, simple name, value, three company name
	 * fields, KPI id, company id, level, company number, leaf flag, value-detail id.
	 */
	private String createTempTable(Context ctx) {
		String tempTableName = "";
		StringBuffer createSql = new StringBuffer();
		createSql.append(" create table aa");
		createSql.append(" (FId varchar(44) not null primary key,");
		createSql.append("\tcolor nvarchar(20),");
		createSql.append("\tKPILONGNUMBER varchar(200),");
		createSql.append("\tNAME varchar(200),");
		createSql.append(" \tSIMPLENAME nvarchar(200),");
		createSql.append("  KPIVALUE NUMERIC(28,10),");
		createSql.append("  COMPANYNAME nvarchar(100),");
		createSql.append("  COMPANYLONGNUMBER nvarchar(400),");
		createSql.append("  COMPANYSIMPLENAME nvarchar(100),");
		createSql.append("  KPIID varchar(44),");
		createSql.append("  COMPANYID varchar(100),");
		createSql.append(" \tlevel int,");
		createSql.append(" \tcompanyNumber nvarchar(100),");
		createSql.append(" \tisLeaf int,");
		createSql.append("  KPIVALUEID varchar(44) ) ");
		TempTablePool tempPool = TempTablePool.getInstance(ctx);
		try {
			tempTableName = tempPool.createTempTable(createSql.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tempTableName;
	}

	/**
	 * Runs once per company and requested KPI. It first tries an inner join restricted to value
	 * details whose time text equals timeDimension. If that finds nothing, it falls back to a
	 * left-joined query without the time filter. From either query only the first row is inserted,
	 * so each (company, KPI) pair adds at most one row.
	 */
	private void insertDataSql(Context ctx, String[] companys, String[] kpiIDs,
			String timeDimension, String tempTableName) throws BOSException,
			SQLException {
		KPIInfo kpiInfo = new KPIInfo();
		BOSObjectType bosType = kpiInfo.getBOSType();
		// The long numbers are index-aligned with kpiIDs. An id with no KPI leaves a null entry,
		// which then builds the LIKE pattern "null%".
		String[] kpiLongNumber = getKPILongNumber(ctx, kpiIDs);
		StringBuffer sql = new StringBuffer();

		sql.append("select kpiValue.flongnumber as flongnumber, ");
		sql.append(" warngroup.fcolor as color,");
		sql.append(" kpi.fname_l2 as name, ");
		sql.append(" kpi.flongnumber as kpilongnumber,");
		sql.append(" kpi.fsimplename as simplename ,");
		sql.append(" kpiValue.fkpivalue as kpivalue, ");
		sql.append(" company.fname_l2 as companyname, ");
		sql.append(" company.flongnumber as companylongnumber, ");
		sql.append(" company.fsimplename as companysimplename, ");
		sql.append(" kpi.fid as kpiid, ");
		sql.append(" company.fid as companyid, ");
		sql.append(" company.flevel as level, ");
		sql.append(" company.fnumber as companyNumber, ");
		sql.append(" company.fisleaf as isleaf, ");
		sql.append(" kpiValue.fid as kpivalueid ");
		sql.append(" from T_ORG_Admin company ");
		sql.append(" inner join t_mp_kpi kpi ");
		sql.append(" on company.fid=kpi.fcompanyid ");
		sql.append(" inner join t_mp_kpivalue kpiValue ");
		sql.append(" on kpi.fid = kpiValue.fkpiid ");
		sql.append(" inner join t_mp_warngroup warngroup ");
		sql.append(" on kpiValue.fcurrentwarnstatus = warngroup.fid ");
		sql.append(" where kpiValue.ftimetext=? ");

		StringBuffer tempCheckSql = new StringBuffer();
		StringBuffer checkSql = getCheckeSql();
		for (int j = 0; j < companys.length; j++) {
			String companyId = companys[j];
			for (int i = 0; i < kpiLongNumber.length; i++) {
				StringBuffer tempSql = new StringBuffer();
				tempSql.append(sql);
				// Company and KPI are bound as parameters. The trailing "%" makes a prefix match,
				// so "01.02%" also picks up child KPIs such as "01.02.03".
				tempSql.append(" and company.fid=?");
				tempSql
						.append(" and kpi.flongnumber like ?");
				IRowSet rowSet = DbUtil.executeQuery(ctx, tempSql.toString(),
						new String[] { timeDimension, companyId,
								kpiLongNumber[i] + "%" });
				if (rowSet != null && rowSet.next()) {
					StringBuffer insertSql = new StringBuffer();
					List insertParams = new ArrayList();
					insertSql.append(" insert into " + tempTableName
							+ " values(");
					insertSql.append("?,?,?,?,?,");
					// Each row gets a fresh UUID of the KPI BOS type as its primary key, so
					// repeated pairs never collide in the temp table.
					insertParams.add(BOSUuid.create(bosType).toString());
					// String.valueOf turns a null column into the text "null" rather than SQL
					// NULL.
					insertParams.add(String.valueOf(rowSet.getString("color")));
					insertParams.add(String.valueOf(rowSet.getString("kpilongnumber")));
					insertParams.add(String.valueOf(rowSet.getString("name")));
					insertParams.add(String.valueOf(rowSet.getString("simplename")));
					BigDecimal tempBigDecimal = rowSet
							.getBigDecimal("kpivalue");
					// A null value writes a literal NULL and adds no parameter, which keeps the
					// placeholder count equal to the parameter count. A zero at the column's scale
					// of 10 prints as "0E-10" and is replaced by 0.0.
					if (tempBigDecimal == null) {
						insertSql.append("NULL");
					} else {
						insertSql.append("?");
						String tempStr = tempBigDecimal.toString();
						if ("0E-10".equals(tempStr)) {
							insertParams.add(new BigDecimal("0.0"));
						} else {
							insertParams.add(tempBigDecimal);
						}
					}
					// These are the eight company and KPI columns from company name to leaf flag.
					// The value-detail id column is left null for rows built from this query.
					insertSql.append(",?,?,?,?,?,?,?,?,null");
					insertParams.add(String.valueOf(rowSet.getString("companyname")));
					insertParams.add(String.valueOf(rowSet.getString("companylongnumber")));
					insertParams.add(String.valueOf(rowSet.getString("companysimplename")));
					insertParams.add(String.valueOf(rowSet.getString("kpiid")));
					insertParams.add(String.valueOf(rowSet.getString("companyid")));
					insertParams.add(new Integer(rowSet.getInt("level")));
					insertParams.add(String.valueOf(rowSet.getString("companyNumber")));
					insertParams.add(new Integer(rowSet.getInt("isleaf")));
					insertSql.append(")");
					DbUtil.execute(ctx, insertSql.toString(), insertParams.toArray());
				} else {
					// The check SQL ends inside an open subquery. This appended WHERE closes it
					// with the KPI long-number prefix, then joins it on company and filters to
					// this company.
					tempCheckSql = new StringBuffer();
					tempCheckSql.append(checkSql);
					tempCheckSql.append(" where t1.flongnumber like ? ) kpi");
					tempCheckSql
							.append(" on company.fid=kpi.companyid ");
					tempCheckSql.append(" where company.fid=?");
					IRowSet checkRowSet = DbUtil.executeQuery(ctx, tempCheckSql
							.toString(), new String[] {
							kpiLongNumber[i] + "%", companyId });
					if (checkRowSet != null && checkRowSet.next()) {
						StringBuffer insertSql = new StringBuffer();
						List insertParams = new ArrayList();
						insertSql.append(" insert into " + tempTableName
								+ " values(");
						// Fallback rows store the text 'null' as colour and SQL NULL as value. The
						// thirteen parameters that follow fill every other column, including the
						// value-detail id.
						insertSql.append("?,'null',?,?,?,NULL,?,?,?,?,?,?,?,?,?");
						insertParams.add(BOSUuid.create(bosType).toString());
						String tempLongNumber = checkRowSet
								.getString("kpilongnumber");
						// When the left join found no KPI, the requested long number plus "!" and
						// the loop index stands in. For example, "01.02" at index 3 becomes
						// "01.02!3", which keeps the row sorted next to its KPI number.
						if (tempLongNumber == null
								|| "".equals(tempLongNumber)) {
							insertParams.add(kpiLongNumber[i] + "!" + i);
						} else {
							insertParams.add(tempLongNumber);
						}
						insertParams.add(String.valueOf(checkRowSet.getString("name")));
						insertParams.add(String.valueOf(checkRowSet.getString("simplename")));
						insertParams.add(String.valueOf(checkRowSet.getString("companyname")));
						insertParams.add(String.valueOf(checkRowSet
								.getString("companylongnumber")));
						insertParams.add(String.valueOf(checkRowSet
								.getString("companysimplename")));
						insertParams.add(String.valueOf(checkRowSet.getString("kpiid")));
						insertParams.add(String.valueOf(checkRowSet.getString("companyid")));
						insertParams.add(new Integer(checkRowSet.getInt("level")));
						insertParams.add(String.valueOf(checkRowSet
								.getString("companyNumber")));
						insertParams.add(new Integer(checkRowSet.getInt("isleaf")));
						insertParams.add(String.valueOf(checkRowSet.getString("kpivalueid")));
						insertSql.append(")");
						DbUtil.execute(ctx, insertSql.toString(), insertParams.toArray());
					}
				}
			}
		}
	}

	/**
	 * Returns a partial SELECT that ends inside a left-outer-joined subquery over KPIs and their
	 * value details. The caller must append the subquery's WHERE, the alias "kpi" and the ON
	 * clause. The left join keeps the company row even when no KPI matches, leaving the KPI
	 * columns null.
	 */
	private StringBuffer getCheckeSql() {
		StringBuffer checkSql = new StringBuffer();
		checkSql.append("select kpi.kpivaluelongnumber as flongnumber, ");
		checkSql.append(" kpi.longnumber as kpilongnumber,");
		checkSql.append(" kpi.kpiname as name, ");
		checkSql.append(" kpi.kpisimplename as simplename, ");
		checkSql.append(" kpi.kpivalue as kpivalue, ");
		checkSql.append(" company.fname_l2 as companyname, ");
		checkSql.append(" company.flongnumber as companylongnumber, ");
		checkSql.append(" company.fsimplename as companysimplename, ");
		checkSql.append(" kpi.kpiid as kpiid, ");
		checkSql.append(" company.fid as companyid ,");
		checkSql.append(" company.flevel as level, ");
		checkSql.append(" company.fnumber as companyNumber, ");
		checkSql.append(" company.fisleaf as isleaf, ");
		checkSql.append(" kpi.kpivalueid as kpivalueid ");
		checkSql.append(" from T_ORG_Admin company ");
		checkSql.append(" left outer join ");
		checkSql
				.append("( select t1.fid as kpiid,t1.flongnumber as longnumber,t1.fname_l2 as kpiname,");
		checkSql.append(" \tt1.fsimplename as kpisimplename ,t1.fcompanyid as companyid,");
		checkSql
				.append("  \tt2.fkpivalue as kpivalue,t2.fid as kpivalueid,t2.flongnumber as kpivaluelongnumber ");
		checkSql.append(" \tfrom t_mp_kpi t1 inner join t_mp_kpivalue t2 ");
		checkSql.append(" \ton t1.fid=t2.fkpiid ");

		return checkSql;
	}

	private StringBuffer getReportSql(String[] companys, String[] kpiIDs) {

		return null;
	}

	private void getReportNew(Context ctx, String[] companys,
			String[] kpiLongNumber, String[] kpiValueLongNumber) {

		List dataCollection = new ArrayList();
		List titleMap = new ArrayList();

		for (int i = 0; i < companys.length; i++) {
			for (int j = 0; j < kpiLongNumber.length; j++) {
			}
		}
	}

	/**
	 * For each KPI id, reads the long number of the first value detail the join returns. The
	 * result is index-aligned with kpiIDs, and an id with no detail leaves null at its index.
	 */
	private String[] getKPIValueLongNumber(Context ctx, String[] kpiIDs,
			String time) throws BOSException, SQLException {
		String[] longNumbers = new String[kpiIDs.length];
		StringBuffer sql = new StringBuffer();
		sql.append("select kpiValue.flongnumber as flongnumber ");
		sql.append(" from t_mp_kpi kpi ");
		sql.append(" inner join t_mp_kpivalue kpiValue ");
		sql.append(" on kpi.fid = kpiValue.fkpiid ");
		sql.append(" where kpi.fid=? ");
		for (int i = 0; i < kpiIDs.length; i++) {
			IRowSet rowSet = DbUtil.executeQuery(ctx, sql.toString(),
					new String[] { kpiIDs[i] });
			if (rowSet != null && rowSet.next()) {
				String flongnumber = rowSet.getString("flongnumber");
				longNumbers[i] = flongnumber;
			}
		}

		return longNumbers;
	}

	/**
	 * Reads each KPI's own long number with one query per id. The result is index-aligned with
	 * kpiIDs, and an unknown id leaves null.
	 */
	private String[] getKPILongNumber(Context ctx, String[] kpiIDs)
			throws BOSException, SQLException {
		String[] longNumbers = new String[kpiIDs.length];

		String sql = "select flongnumber from t_mp_kpi where fid=? ";

		for (int i = 0; i < kpiIDs.length; i++) {
			IRowSet rowSet = DbUtil.executeQuery(ctx, sql,
					new String[] { kpiIDs[i] });
			if (rowSet != null && rowSet.next()) {
				String flongnumber = rowSet.getString("flongnumber");
				longNumbers[i] = flongnumber;
			}
		}

		return longNumbers;
	}

	private void getKPICollectionByLongNumber(Context ctx, String[] companys,
			String longNumber) {
		EntityViewInfo ev = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		StringBuffer marking = new StringBuffer();
		filter.getFilterItems().add(
				new FilterItemInfo("longnumber", longNumber, CompareType.LIKE));
		marking.append(" #0 and ( ");
		for (int i = 0; i < companys.length; i++) {
			filter.getFilterItems().add(
					new FilterItemInfo("company.id", companys[i],
							CompareType.EQUALS));
			if (i == 0) {
				marking.append(" #" + i);
			} else {
				marking.append(" or #" + i);
			}
		}
	}

	/**
	 * Loads one value detail by id with all of its own fields.
	 */
	private KPIValueInfo _getWarnparam(Context ctx, String kpiValueId)
			throws BOSException, EASBizException {
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("*"));
		IKPIValue iKpiValue = KPIValueFactory.getLocalInstance(ctx);
		return iKpiValue.getKPIValueInfo(new ObjectUuidPK(kpiValueId), sic);
	}

	/**
	 * The IN list starts with an empty string so that every company id can be added with a leading
	 * comma. For example, ids A and B give "in ('','A','B' )".
	 */
	private StringBuffer getReportSql(String[] companys, String[] kpiLongNumber,
			String[] kpiValueLongNumber) {
		StringBuffer sql = getReportBaseSql(kpiLongNumber, kpiValueLongNumber);
		sql.append(" where ");
		sql.append(" COMPANY.FID in (''");
		for (int i = 0; i < companys.length; i++) {
			sql.append(",'" + companys[i] + "'");
		}
		sql.append(" ) ");
		sql.append(getReportSortSql());
		return sql;
	}

	private StringBuffer getReportSortSql() {
		StringBuffer sortSql = new StringBuffer();
		sortSql.append(" ORDER BY COMPANY.FLONGNUMBER,KPI.FLONGNUMBER ");
		return sortSql;
	}

	/**
	 * Both KPI and value-detail filters sit in subqueries that are left-joined to the company
	 * table, so every selected company appears even without matching KPIs.
	 */
	private StringBuffer getReportBaseSql(String[] kpiLongNumber,
			String[] kpiValueLongNumber) {
		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT ");
		sql.append(" KPI.FName_l2 AS NAME, ");
		sql.append(" KPI.FSimpleName AS SIMPLENAME,");
		sql.append(" KPIVALUE.FKpiValue AS KPIVALUE,");
		sql.append(" COMPANY.FSimpleName AS COMPANYNAME,");
		sql.append(" COMPANY.FSimpleName AS COMPANYSIMPLENAME,");
		sql.append(" KPIVALUE.FID AS KPIVALUEID,");
		sql.append(" KPI.FID AS KPIID,");
		sql.append(" COMPANY.FID AS COMPANYID");
		sql.append(" FROM T_ORG_Admin AS COMPANY ");
		sql.append(" LEFT OUTER JOIN ");
		sql.append(getKPISql(kpiLongNumber).toString());
		sql.append(" AS KPI");
		sql.append(" ON KPI.FCompanyID = COMPANY.FID");
		sql.append(" LEFT OUTER JOIN ");
		sql.append(getKPIValueSql(kpiValueLongNumber).toString());
		sql.append(" AS KPIVALUE ");
		sql.append(" ON KPI.FID = KPIVALUE.FKpiID ");

		return sql;
	}

	/**
	 * Chains the value-detail long-number conditions with OR. No "%" is added, so each pattern
	 * matches only as the caller supplied it.
	 */
	private StringBuffer getKPIValueSql(String[] kpiValueLongNumber) {
		StringBuffer sql = new StringBuffer();
		sql.append(" ( SELECT t2.* FROM T_MP_KPIVALUE  t2 WHERE ");
		for (int i = 0; i < kpiValueLongNumber.length; i++) {
			if (i == 0) {
				sql.append("t2.FLONGNUMBER like'");
				sql.append(kpiValueLongNumber[i]);
				sql.append("'");
			} else {
				sql.append(" or t2.FLONGNUMBER like'");
				sql.append(kpiValueLongNumber[i]);
				sql.append("'");
			}
		}
		sql.append(" )");
		return sql;
	}

	/**
	 * Chains the KPI long-number conditions with OR in the same way; wildcards must already be in
	 * the inputs.
	 */
	private StringBuffer getKPISql(String[] kpiLongNumber) {
		StringBuffer sql = new StringBuffer();
		sql.append(" ( SELECT t1.* FROM T_MP_KPI  t1 WHERE ");
		for (int i = 0; i < kpiLongNumber.length; i++) {
			if (i == 0) {
				sql.append("t1.FLONGNUMBER like'");
				sql.append(kpiLongNumber[i]);
				sql.append("'");
			} else {
				sql.append(" or t1.FLONGNUMBER like'");
				sql.append(kpiLongNumber[i]);
				sql.append("'");
			}
		}
		sql.append(" )");
		return sql;
	}

	/**
	 * The right join from the company table keeps every company row, even one with no KPIs, with
	 * nulls in the KPI columns.
	 */
	private StringBuffer getReportBaseSql() {
		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT ");
		sql.append(" KPI.FName_l2 AS NAME, ");
		sql.append(" KPI.FSimpleName AS SIMPLENAME,");
		sql.append(" KPIVALUE.FKpiValue AS KPIVALUE,");
		sql.append(" COMPANY.FName_l2 AS COMPANYNAME,");
		sql.append(" COMPANY.FSimpleName AS COMPANYSIMPLENAME,");
		sql.append(" KPIVALUE.FID AS KPIVALUEID,");
		sql.append(" KPI.FID AS KPIID,");
		sql.append(" COMPANY.FID AS COMPANYID");
		sql.append(" FROM T_MP_KPI AS KPI ");
		sql.append(" LEFT OUTER JOIN T_MP_KPIValue AS KPIVALUE ");
		sql.append(" ON KPI.FID = KPIVALUE.FKpiID ");
		sql.append(" RIGHT OUTER JOIN T_ORG_Admin AS COMPANY ");
		sql.append(" ON KPI.FCompanyID = COMPANY.FID");
		return sql;
	}

	protected void _getReportByEntity(Context ctx) throws BOSException {

	}

	protected IObjectCollection _getKPICols(Context ctx, String[] kpiIDs)
			throws BOSException, EASBizException {
		SelectorItemCollection scc = new SelectorItemCollection();
		scc.add(new SelectorItemInfo("id"));
		scc.add(new SelectorItemInfo("number"));
		scc.add(new SelectorItemInfo("name"));
		scc.add(new SelectorItemInfo("reportCurrency.*"));
		scc.add(new SelectorItemInfo("baseCurrency.*"));
		return null;
	}

	/**
	 * Looks up the parent KPI id of a value detail, then loads that KPI with the caller's
	 * selector. Returns null when the detail is not found or the lookup throws SQLException.
	 */
	protected KPIInfo _getKpiIdByKpiValueId(Context ctx, String kpiValueId,
			SelectorItemCollection selector) throws BOSException,
			EASBizException {
		String sql = "select fkpiid from t_mp_kpivalue where fid=? ";

		IRowSet iRowSet = DbUtil.executeQuery(ctx, sql,
				new String[] { kpiValueId });
		String kpiId = null;
		KPIInfo kpiInfo = null;
		if (iRowSet != null) {
			try {
				if (iRowSet.next()) {
					kpiId = iRowSet.getString("fkpiid");
				}
			} catch (SQLException e) {
				logger.info("IN THE KPIFACADECONTROLLERBEN ,GET KPI ERROR");
				e.printStackTrace();
			}
		}
		if (kpiId != null) {
			kpiInfo = KPIFactory.getLocalInstance(ctx).getKPIInfo(
					new ObjectUuidPK(kpiId), selector);
		}
		return kpiInfo;
	}

	/**
	 * Lists the distinct (time text, display name) pairs of value details belonging to the KPIs of
	 * a report set. Only KPIs whose time type equals the set's report type are included. Each pair
	 * becomes a TimeDimensionInfo with key equal to the time text, and the list is empty, not
	 * null, when nothing matches.
	 */
	protected List _getTimeDimensions(Context ctx, String reportSetId)
			throws BOSException, EASBizException {

		List timeDimensions = null;
		StringBuffer sql = new StringBuffer();
		sql.append(" select distinct t4.fname_l2 as displayName,t4.ftimetext as timeText ");
		sql.append(" from t_mp_kpianalysisreportset t1 ");
		sql
				.append(" inner join t_mp_kpianalysisreportofkpi t2 on t1.fid=t2.FAnalysisSetID");
		sql.append(" inner join t_mp_kpi t3 on t2.fkpiid = t3.fid");
		sql.append(" inner join t_mp_kpivalue t4 on t3.fid=t4.fkpiid");
		sql.append(" where t1.fid=?");
		sql.append(" and  t1.freporttype=t3.ftimetype ");
		// 按时间文本倒序排列
		sql.append(" order by t4.ftimetext desc ");
		IRowSet iRowSet = DbUtil.executeQuery(ctx, sql.toString(),
				new String[] { reportSetId });
		if (iRowSet != null) {
			timeDimensions = new ArrayList();
			try {
				while (iRowSet.next()) {
					TimeDimensionInfo timeInfo = new TimeDimensionInfo();
					timeInfo.setKey(iRowSet.getString("timeText"));
					timeInfo.setValue(iRowSet.getString("displayName"));
					timeDimensions.add(timeInfo);
				}
			} catch (SQLException e) {
				logger.info("IN THE KPIFACADECONTROLLERBEN ,GET KPI ERROR");
				e.printStackTrace();
			}
		}

		return timeDimensions;
	}

	/**
	 * 获取分析报表的时间维度
	 * 
	 * @param ctx
	 * @param reportSetId
	 * @return List 时间维度列表
	 * @throws BOSException
	 */
	private List getTimeDimensionHandle(Context ctx, String reportSetId)
			throws BOSException, SQLException {

		StringBuffer sql = new StringBuffer();

		sql.append(" select distinct kpivalue.fname_l2 as timename,");
		sql.append("   kpivalue.ftimetext as timevalue ");
		sql.append(" from t_mp_kpianalysisreportset reportset ");
		sql.append(" inner join t_mp_kpianalysisreportofkpi ofkpi ");
		sql.append(" on reportset.fid=ofkpi.fanalysissetid ");
		sql.append(" inner join t_mp_kpi kpi ");
		sql.append(" on ofkpi.fkpiid=kpi.fid ");
		sql.append(" inner join t_mp_kpivalue kpivalue ");
		sql.append(" on kpi.fid=kpivalue.fkpiid ");
		sql.append(" where reportset.fid=? ");
		sql.append(" order by timevalue desc ");

		List timeDimensions = null;

		IRowSet rowSet = null;
		rowSet = DbUtil
				.executeQuery(ctx, sql.toString(), new String[] { reportSetId });
		if (rowSet != null) {
			timeDimensions = new ArrayList();
			while (rowSet.next()) {
				TimeDimensionInfo timeInfo = new TimeDimensionInfo();
				timeInfo.setKey(rowSet.getString("timevalue"));
				timeInfo.setValue(rowSet.getString("timename"));
				timeDimensions.add(timeInfo);

			}
		}

		return timeDimensions;

	}

	protected boolean _isFromUnifyKpi(Context ctx, String kpiNumber,
			String sourceKpiNumber) throws BOSException, EASBizException {
		return true;
	}

	protected boolean _isFromUnifyKpi(Context ctx, String kpiLongNumber,
			String soureceKpiLongNumber, String timeText) throws BOSException,
			EASBizException {
		if (kpiLongNumber != null && soureceKpiLongNumber != null
				&& kpiLongNumber.startsWith(soureceKpiLongNumber)) {
		}

		return false;
	}

	/**
	 * 方法说明：判断kpi是否需要预警 参数说明 kpiValueId:指标明细id nowDate:当前时间 时间格式：yyyy-MM-dd
	 * beforeTime：向前一个时间维度
	 */
	protected boolean _isWarn(Context ctx, String kpiValueId, String nowDate,
			int beforeTime) throws BOSException, EASBizException {
		SelectorItemCollection cols = new SelectorItemCollection();
		cols.add(new SelectorItemInfo("*"));
		cols.add(new SelectorItemInfo("kpi.timeType"));
		KPIValueInfo kpiValueInfo = KPIValueFactory.getLocalInstance(ctx)
				.getKPIValueInfo(new ObjectUuidPK(kpiValueId), cols);
		boolean isWarn = false;
		if (kpiValueInfo != null) {
			KPIInfo kpiInfo = kpiValueInfo.getKpi();
			KPITimeTypeEnum timeType = kpiInfo.getTimeType();
			Calendar calendar = Calendar.getInstance();
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			try {
				Date curDate = format.parse(nowDate);
				Date beginDate = new Date();
				// Taking the absolute value and then negating it makes 2 and -2 both step
				// backwards by two units.
				int j = Math.abs(beforeTime);
				j = -j;
				calendar.setTime(curDate);
				// For a time type not listed here, beginDate keeps the current moment, so the
				// window runs from today to nowDate.
				if (KPITimeTypeEnum.day.equals(timeType)) {
					calendar.add(Calendar.DAY_OF_YEAR, j);
					beginDate = calendar.getTime();
				} else if (KPITimeTypeEnum.week.equals(timeType)) {
					calendar.add(Calendar.WEEK_OF_YEAR, j);
					beginDate = calendar.getTime();
				} else if (KPITimeTypeEnum.month.equals(timeType)) {
					calendar.add(Calendar.MONTH, j);
					beginDate = calendar.getTime();
				} else if (KPITimeTypeEnum.season.equals(timeType)) {

					beginDate = getBeginDate_season(calendar, j);

				} else if (KPITimeTypeEnum.halfYear.equals(timeType)) {
					beginDate = getBeginDate_halfYear(calendar, j);
				} else if (KPITimeTypeEnum.year.equals(timeType)) {
					calendar.add(Calendar.YEAR, j);
					beginDate = calendar.getTime();
				}

				Date valueDate = kpiValueInfo.getBizDate();
				if (valueDate != null) {
					// The format-and-parse round trip drops the time of day, so a value stamped
					// late on nowDate still counts. curDate already starts at midnight because it
					// was parsed from a date-only string.
					valueDate = format.parse(format.format(valueDate));
					beginDate = format.parse(format.format(beginDate));
					if (valueDate.compareTo(beginDate) >= 0
							&& valueDate.compareTo(curDate) <= 0) {
						isWarn = true;
					}

				}

			} catch (Exception e) {
				logger.info("_isWarn is error!");
				e.printStackTrace();
			}
		}
		System.out.println("isWarn:"+isWarn);
		return isWarn;
	}

	/**
	 * 数据迁移
	 */
	protected void _updateKpi(Context ctx) throws BOSException, EASBizException {
		EntityViewInfo ev = new EntityViewInfo();
		SelectorItemCollection sic = ev.getSelector();
		sic.add(new SelectorItemInfo("id"));
		sic.add(new SelectorItemInfo("kpiValue.formula"));
		IKPI ikpi = KPIFactory.getLocalInstance(ctx);
		KPICollection kpiCols = ikpi.getKPICollection(ev);

		if (kpiCols != null) {
			KPIInfo kpiInfo;
			KPIValueInfo vInfo;
			KPIValueCollection vCols;
			Iterator ite = kpiCols.iterator();
			String sql = "update t_mp_kpi set fformula=? where fid=?";
			while (ite.hasNext()) {
				kpiInfo = (KPIInfo) ite.next();
				vCols = kpiInfo.getKpiValue();
				if (vCols != null && vCols.size() > 0) {
					// Only index 0 is read, so which detail's formula wins depends on the order of
					// the loaded collection.
					vInfo = vCols.get(0);
					kpiInfo.setFormula(vInfo.getFormula());
					DbUtil.execute(ctx, sql, new String[] {
							vInfo.getFormula(), kpiInfo.getId().toString() });
				}
			}
		}

	}

	/**
	 * Returns the distinct organisation levels in ascending order. A SQLException during reading
	 * returns the levels read so far, and a null row set returns null.
	 */
	protected List _getCompanyLevel(Context ctx) throws BOSException,
			EASBizException {
		String sql = " select distinct flevel from t_org_admin order by flevel ";
		IRowSet rowSet = DbUtil.executeQuery(ctx, sql);
		if (rowSet != null) {
			List level = new ArrayList();
			try {
				while (rowSet.next()) {
					level.add(new Integer(rowSet.getInt("flevel")));
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
			return level;
		}
		return null;
	}

	/**
	 * Evaluates one formula for the date, company and flags in params. BigDecimal results are
	 * returned as they are and Integer results are converted. An engine error carrying an
	 * EASBizException or BOSException is thrown. Other result types give null, and an empty result
	 * gives zero.
	 */
	protected BigDecimal _calcFormula(Context ctx, String formula, Map params)
			throws BOSException, EASBizException {

		if (formula == null) {
			logger.info("sem_mp error: formula is null!");
			return null;
		}
		if (params == null) {
			logger.info("sem_mp error: params is null!");
			return null;
		}

		// The context comes from the params' business date, company and include flags. It is null
		// when params has no Date under "bizDate".
		Map context = initCaculateParam(ctx, params);

		List list = new ArrayList();
		// Unlike the array overload below, this formula is trimmed before the "=" and ";"
		// normalisation.
		formula = formula.trim();
		if (!formula.startsWith("=")) {
			formula = "=" + formula;
		}
		if (formula.endsWith(";")) {
			formula = formula.substring(0, formula.length() - 1);
		}
		list.add(formula);
		IContextHandler handler = new DateContextHandler();

		Variant[] tempResult = ReportFactory.getLocalInstance(ctx)
				.calcFormulas(context, list, handler);

		if (tempResult != null && tempResult.length > 0) {
			Variant variant = tempResult[0];
			Object obj = variant.getValue();
			if (obj != null && obj instanceof BigDecimal) {
				return (BigDecimal) obj;
			} else if(obj != null && obj instanceof Integer){
				return new BigDecimal(obj.toString());
			} else {
				// 公式计算中的异常信息抛出
				if (obj instanceof SyntaxErrorException) {
					Object tempExc = ((SyntaxErrorException) obj)
							.getExtData();
					if (tempExc instanceof EASBizException) {
						throw (EASBizException) tempExc;
					} else
						return null;
				}
			}

			if (obj instanceof EASBizException) {
				throw (EASBizException) obj;
			}
			if (obj instanceof BOSException) {
				throw (BOSException) obj;
			}
			return null;

		} else {
			logger
					.info("calculate formula error(result is null),formula is:"
							+ formula);
			return new BigDecimal(0);
		}

	}
	
	/**
	 * Evaluates all formulas in one engine call against one shared context. The returned list
	 * holds a single element, the engine's Variant array, rather than one value per formula. Null
	 * formulas are passed through without normalisation, and the others are not trimmed, so " A1;"
	 * becomes "= A1".
	 */
	protected List _calcFormulas(Context ctx, String[] formulas, Map params)
	throws BOSException, EASBizException {

		if (formulas == null || formulas.length <= 0) {
			logger.info("sem_mp error: formulas is null or formulas's length < 0!");
			return null;
		}
		if (params == null) {
			logger.info("sem_mp error: params is null!");
			return null;
		}

		Map context = initCaculateParam(ctx, params);

		Variant[] tempResult = null;
		String formula = null;
		List list = new ArrayList();
		List formulaValues = new ArrayList();
		
		for(int i=0;i<formulas.length;i++){
			formula = formulas[i];
			if(null != formula){
				if (!formula.startsWith("=")) {
					formula = "=" + formula;
				}
				if (formula.endsWith(";")) {
					formula = formula.substring(0, formula.length() - 1);
				}
			}

			list.add(formula);
		}

		IContextHandler handler = new DateContextHandler();

		tempResult = ReportFactory.getLocalInstance(ctx)
				.calcFormulas(context, list, handler);
		formulaValues.add(tempResult);
		return formulaValues;

	}
	
	/**
	 * 计算一个公式在一个时间跨度上的值
	 */
	protected List _calcFormulas(Context ctx,Date[] times, String formula, Map params)
			throws BOSException, EASBizException {

		if(formula==null){
			return null;
		}
		List list = new ArrayList();
		if (!formula.startsWith("=")) {
			formula = "=" + formula;
		}
		if (formula.endsWith(";")) {
			formula = formula.substring(0, formula.length() - 1);
		}
		list.add(formula);
		Map context = new HashMap();
		Calendar calendar = Calendar.getInstance();
		IReport iReport = ReportFactory.getLocalInstance(ctx);
		CompanyOrgUnitInfo companyInfo = null;
		CurrencyInfo currencyInfo= null;;
		OrgUnitInfo tempCompany =null;
		// Without an OrgUnitInfo under "company", the company and currency entries stay null.
		Object obj = params.get("company");
		if(obj!=null && obj instanceof OrgUnitInfo){
			tempCompany = (OrgUnitInfo)obj;
			companyInfo = getCompanyInfo(ctx, tempCompany);
			currencyInfo = getCurrency(companyInfo);
		}

		IContextHandler handler = new DateContextHandler();
		context.put("IContextHandler_company", companyInfo);
		context.put("IContextHandler_currency", currencyInfo);
		List formulaValues = new ArrayList();
		for(int i=0;i<times.length;i++){
			Date bizDate = times[i];
			context.put("DateContextHandler_date", bizDate);
			Variant[] tempResult = iReport.calcFormulas(context, list, handler);
			BigDecimal calcResult;
			if (tempResult == null || tempResult.length <= 0) {
				logger.info("*** calculate formula error(result is null),formula is:"+formula);				
				calcResult = new BigDecimal(0);
			}else{
				Variant variant = tempResult[0];
				obj = variant.getValue();
				if (obj != null && obj instanceof BigDecimal) {
					calcResult =(BigDecimal) obj;
				} else {
					calcResult =new BigDecimal(0);
				}
			}
			formulaValues.add(calcResult);
		}
		return formulaValues;
	}
	
	/**
	 * Resolves an org unit to a loaded company with its currencies. A non-company unit is replaced
	 * by its delegate company, and the session's current company is used when no delegate exists.
	 * The argument must not be null.
	 */
	private CompanyOrgUnitInfo getCompanyInfo(Context ctx,OrgUnitInfo company) throws EASBizException, BOSException{
		OrgUnitInfo ou = company;
		String companyid = ou.getId().toString();
		if (!ou.isIsCompanyOrgUnit()) {
			ou = NewOrgUnitFacadeFactory.getLocalInstance(ctx)
					.getDelegateUnit(companyid, OrgType.Company);
			if (ou != null) {
				companyid = ou.getId().toString();
			}
		}

		CompanyOrgUnitInfo companyInfo;
		if (ou == null) {
			companyInfo = RptUtilForServer.getCurrentCompany(ctx);
		} else {
			companyInfo = new CompanyOrgUnitInfo();
			companyInfo.setId(ou.getId());
			companyInfo.setNumber(ou.getNumber());
		}

		// 重新加载公司信息
		SelectorItemCollection scc = new SelectorItemCollection();
		scc.add(new SelectorItemInfo("id"));
		scc.add(new SelectorItemInfo("number"));
		scc.add(new SelectorItemInfo("name"));
		scc.add(new SelectorItemInfo("reportCurrency.*"));
		scc.add(new SelectorItemInfo("baseCurrency.*"));

		companyInfo = CompanyOrgUnitFactory.getLocalInstance(ctx).getCompanyOrgUnitInfo(new ObjectUuidPK(companyInfo.getId()),scc);
		return companyInfo;
	}
	
	/**
	 * A null company gives a new empty CurrencyInfo rather than null. Otherwise a union-only
	 * company uses its report currency and any other company its base currency.
	 */
	private CurrencyInfo getCurrency(CompanyOrgUnitInfo companyInfo){
		CurrencyInfo currencyInfo = new CurrencyInfo();
		if(companyInfo==null){
			return currencyInfo;
		}
		if (companyInfo.isIsOnlyUnion()) {
			currencyInfo = companyInfo.getReportCurrency();
		} else {
			currencyInfo = companyInfo.getBaseCurrency();
		}
		return currencyInfo;
	}

	// 获取信标指标数据
	protected KPICollection _getKPIInfoForBeacon(Context ctx, List kpiIDs)
			throws BOSException, EASBizException {
		if (kpiIDs != null && kpiIDs.size() > 0) {
			// 在服务器端获取数据
			EntityViewInfo ev = new EntityViewInfo();
			// 设置查询的字段
			SelectorItemCollection selector = ev.getSelector();
			selector.add("id");
			selector.add("name");
			selector.add("currentValue");
			selector.add("currentWarnStatus.color");
			selector.add("lastComputeTime");
			selector.add("formula");
			selector.add("numberUnit");
			selector.add("isPercent");
			selector.add("displayPrecision");
			selector.add("isUnpassedVoucherIncluded");

			selector.add("kpiValue.*");
			selector.add("kpiValue.currentWarnStatus.*");
			selector.add("kpiValue.warnparam.*");
			selector.add("kpiValue.warnparam.warnGroup.color");

			// 设置过滤信息
			FilterInfo filter = new FilterInfo();
			int index = 0;
			Iterator ite = kpiIDs.iterator();
			StringBuffer mark = new StringBuffer();
			while (ite.hasNext()) {
				filter.getFilterItems().add(
						new FilterItemInfo("id", ite.next().toString()));
				if (index == 0) {
					mark.append(" #").append(index);
				} else {
					mark.append(" or #").append(index);
				}
				index++;
			}
			filter.setMaskString(mark.toString());
			ev.setFilter(filter);
			
			// Sorting on the value detail's business date in descending order puts the newest
			// value details first.
			SorterItemInfo sorter = new SorterItemInfo("kpiValue.bizDate");
			sorter.setSortType(SortType.DESCEND);
			ev.getSorter().add(sorter);

			return KPIFactory.getLocalInstance(ctx)
					.getKPICollection(ev);
		}
		return null;
	}

	// 获取仪表盘上面定义的指标数据
	protected KPICollection _getKpiInfoForDial(Context ctx, List kpiIDs)
			throws BOSException, EASBizException {
		if (kpiIDs != null && kpiIDs.size() > 0) {
			EntityViewInfo ev = new EntityViewInfo();
			SelectorItemCollection selector = ev.getSelector();
			selector.add("id");
			selector.add("name");
			selector.add("currentValue");
			selector.add("currentWarnStatus.color");
			selector.add("lastComputeTime");
			selector.add("formula");
			selector.add("numberUnit");
			selector.add("isPercent");
			selector.add("displayPrecision");
			selector.add("isUnpassedVoucherIncluded");

			FilterInfo filter = new FilterInfo();
			int index = 0;
			Iterator ite = kpiIDs.iterator();
			StringBuffer mark = new StringBuffer();
			while (ite.hasNext()) {
				filter.getFilterItems().add(
						new FilterItemInfo("id", ite.next().toString()));
				if (index == 0) {
					mark.append(" #").append(index);
				} else {
					mark.append(" or #").append(index);
				}
				index++;
			}
			filter.setMaskString(mark.toString());
			ev.setFilter(filter);
			KPICollection kpiCols = KPIFactory.getLocalInstance(ctx)
					.getKPICollection(ev);
			refreshKPICollection(ctx, kpiCols);
			return kpiCols;
		}
		return null;
	}

	// 按业务日期倒序重新加载每个指标的指标明细
	private void refreshKPICollection(Context ctx, KPICollection kpiCols)
			throws BOSException {
		if (kpiCols != null && kpiCols.size() > 0) {
			KPIInfo kpiInfo;
			KPIValueCollection valueCols;
			for (Iterator ite = kpiCols.iterator(); ite.hasNext();) {
				kpiInfo = (KPIInfo) ite.next();
				valueCols = getKpiValuesByOrder(ctx, kpiInfo.getId()
						.toString());
				kpiInfo.getKpiValue().clear();
				kpiInfo.getKpiValue().addCollection(valueCols);
			}
		}
	}

	/**
	 * Loads all value details of one KPI with warning parameters, groups and current status,
	 * newest business date first.
	 */
	private KPIValueCollection getKpiValuesByOrder(Context ctx, String kpiId)
			throws BOSException {
		IKPIValue kpiValue = KPIValueFactory.getLocalInstance(ctx);
		EntityViewInfo ev = new EntityViewInfo();
		SelectorItemCollection selector = ev.getSelector();
		selector.add("*");
		selector.add("warnparam.*");
		selector.add("warnparam.warnGroup.*");
		selector.add("currentWarnStatus.*");

		FilterInfo filter = new FilterInfo();

		filter.getFilterItems().add(new FilterItemInfo("kpi.id", kpiId));
		ev.setFilter(filter);

		SorterItemInfo sorterInfo = new SorterItemInfo("bizDate");
		sorterInfo.setSortType(SortType.DESCEND);
		ev.getSorter().add(sorterInfo);

		KPIValueCollection cols = kpiValue.getKPIValueCollection(ev);

		return cols;
	}

	/**
	 * Moves the shared calendar back by 6 times step months, then returns the first day of the
	 * half-year it lands in. For example, August with step 1 moves to February, which is half 1,
	 * so the result is the first of January that year.
	 */
	private Date getBeginDate_halfYear(Calendar calendar, int step) {
		step = Math.abs(step);
		int month = -step * 6;
		calendar.add(Calendar.MONTH, month);
		int halfYear = getHalfYear(calendar.get(Calendar.MONTH));
		return getHalfYearFirstDay(calendar, halfYear);
	}

	/**
	 * Moves the shared calendar back by 3 times step months, then returns the first day of that
	 * quarter. For example, May with step 1 moves to February, which is season 1, so the result is
	 * the first of January that year.
	 */
	private Date getBeginDate_season(Calendar calendar, int step) {
		step = Math.abs(step);
		int month = -step * 3;
		calendar.add(Calendar.MONTH, month);
		int tempSeason = getSeason(calendar.get(Calendar.MONTH));

		return getSeasonFirstDay(calendar, tempSeason);
	}

	/**
	 * Builds "year-01-01" or "year-07-01" from the calendar's year and parses it, which gives
	 * local midnight. Any value other than 2 selects January.
	 */
	private Date getHalfYearFirstDay(Calendar calendar, int halfYear) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String dateString = "";

		if (halfYear == 1) {
			dateString = calendar.get(Calendar.YEAR) + "-01-01";
		} else if (halfYear == 2) {
			dateString = calendar.get(Calendar.YEAR) + "-07-01";
		} else {
			dateString = calendar.get(Calendar.YEAR) + "-01-01";
		}
		try {
			return format.parse(dateString);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return calendar.getTime();
	}

	private Date getSeasonFirstDay(Calendar calendar, int season) {

		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String dateString = "";
		// A season outside 1 to 4 leaves the string empty. The parse then fails, and the method
		// returns the calendar's current time.
		if (season == 1) {
			dateString = calendar.get(Calendar.YEAR) + "-01-01";
		} else if (season == 2) {
			dateString = calendar.get(Calendar.YEAR) + "-04-01";
		} else if (season == 3) {
			dateString = calendar.get(Calendar.YEAR) + "-07-01";
		} else if (season == 4) {
			dateString = calendar.get(Calendar.YEAR) + "-10-01";
		}
		try {
			return format.parse(dateString);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return calendar.getTime();
	}

	private int getHalfYear(int month) {
		int halfYear = 1;
		// Calendar months start at zero, so 6 is July and July through December make half 2.
		if (month >= 6) {
			halfYear = 2;
		}
		return halfYear;
	}

	private int getSeason(int month) {
		int season = 1;
		// Maps the zero-based Calendar month to a quarter from 1 to 4; an unexpected value falls
		// back to 1.
		switch (month) {
		case Calendar.JANUARY:
			season = 1;
			break;
		case Calendar.FEBRUARY:
			season = 1;
			break;
		case Calendar.MARCH:
			season = 1;
			break;
		case Calendar.APRIL:
			season = 2;
			break;
		case Calendar.MAY:
			season = 2;
			break;
		case Calendar.JUNE:
			season = 2;
			break;
		case Calendar.JULY:
			season = 3;
			break;
		case Calendar.AUGUST:
			season = 3;
			break;
		case Calendar.SEPTEMBER:
			season = 3;
			break;
		case Calendar.OCTOBER:
			season = 4;
			break;
		case Calendar.NOVEMBER:
			season = 4;
			break;
		case Calendar.DECEMBER:
			season = 4;
			break;
		default:
			season = 1;
			break;
		}
		return season;
	}
	/**
	 * 获取指标的基础档资料
	 * @param ctx
	 * @param kpiID
	 * @return
	 * @throws BOSException
	 */
	protected List _initWarnGroupAndStandardValueNew(Context ctx,BOSUuid kpiID) throws BOSException{
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("kpiValue.*"));
		sic.add(new SelectorItemInfo("kpiValue.warnparam.*"));
		sic.add(new SelectorItemInfo("kpiValue.warnparam.warnGroup.*"));
		sic.add(new SelectorItemInfo("kpiValue.warnparam.edgeParam.*"));
		
		
		IKPI iKpi = KPIFactory.getLocalInstance(ctx);
		KPIInfo kpiInfo = null;
		try{
			kpiInfo = iKpi.getKPIInfo(new ObjectUuidPK(kpiID), sic);
		}catch(Exception e){
			logger.info("get kpiInfo error");
		}
		
		HashMap kpiStandardMap = new HashMap();
		HashMap kpiWarnParamMap = new HashMap(4);
		
		if(kpiInfo!=null){
			// 获得指标的标准值
			EntityViewInfo ev = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			// 按限额排序
			SorterItemCollection sorters = ev.getSorter();
			// Uses the same ordering as the per-value version: edge number ascending, then group
			// priority descending.
			SorterItemInfo sorter = new SorterItemInfo("edgeParam.number");
			sorter.setSortType(SortType.ASCEND);
			sorters.add(sorter);
			sorter = new SorterItemInfo("warnGroup.periority");
			sorter.setSortType(SortType.DESCEND);
			sorters.add(sorter);

			SelectorItemCollection sic1 = ev.getSelector();
			sic1.add(new SelectorItemInfo("*"));
			sic1.add(new SelectorItemInfo("warnGroup.*"));
			sic1.add(new SelectorItemInfo("edgeParam.*"));
			
			IKPIRefStandardValueNew iKpiVRS = KPIRefStandardValueNewFactory
					.getLocalInstance(ctx);
			IKPIWarnParamNew iKpiWarnParam = KPIWarnParamNewFactory
					.getLocalInstance(ctx);

			KPIRefStandardValueNewCollection kpiVRSCols = null;
			KPIWarnParamNewCollection kpiWarnParamCols = null;
			
			kpiVRSCols = iKpiVRS
			.getKPIRefStandardValueNewCollection("where kpi='"
					+ kpiInfo.getId().toString() + "'");
			if (kpiVRSCols != null && kpiVRSCols.size() > 0) {
				kpiStandardMap.put(kpiInfo.getId().toString(),
						reTypeDataNew(kpiVRSCols));
			}
			filter.getFilterItems().clear();
			filter.getFilterItems().add(
					new FilterItemInfo("kpi", kpiInfo.getId()
							.toString()));
			ev.setFilter(filter);
			kpiWarnParamCols = iKpiWarnParam.getKPIWarnParamNewCollection(ev);
			if(kpiWarnParamCols!=null&&kpiWarnParamCols.size()>0){
				kpiWarnParamMap.put(kpiInfo.getId().toString(), kpiWarnParamCols);
			}
			
		}
		List backList = new ArrayList();
		backList.add(kpiStandardMap);
		backList.add(kpiWarnParamMap);
		
		return backList;
	} 
	
	

	/**
	 * Builds the report-engine context from params. It sets the date, the resolved company and
	 * currency, the raw "timeType", and three include flags. Each flag is "Y" only for
	 * Boolean.TRUE; false, missing or non-Boolean values give "N". Returns null when "bizDate" is
	 * missing or not a Date.
	 */
	private Map initCaculateParam(Context ctx, Map params)
			throws EASBizException, BOSException {
		Object obj = params.get("timeType");
		obj = params.get("bizDate");
		if (obj != null && obj instanceof Date) {
			Date bizDate = (Date) obj;

			CompanyOrgUnitInfo companyInfo = null;
			CurrencyInfo currencyInfo = null;
			OrgUnitInfo tempCompany = null;
			obj = params.get("company");
			if (obj != null && obj instanceof OrgUnitInfo) {
				tempCompany = (OrgUnitInfo) obj;
				companyInfo = getCompanyInfo(ctx, tempCompany);
				currencyInfo = getCurrency(companyInfo);
			}
			HashMap context = new HashMap();

			context.put("DateContextHandler_date", bizDate);
			context.put("IContextHandler_company", companyInfo);
			context.put("IContextHandler_currency", currencyInfo);
			// 正常处理实体要素中按时间维度计算
			context.put("timetype", params.get("timeType"));
			obj = params.get("IncludePosted");
			if (obj != null && obj instanceof Boolean) {
				if (((Boolean) obj).booleanValue()) {
					context.put("IContextHandler_INCLUDE_POSTED", "Y");
				} else {
					context.put("IContextHandler_INCLUDE_POSTED", "N");
				}
			} else {
				context.put("IContextHandler_INCLUDE_POSTED", "N");
			}

			obj = params.get("IncludeLeaf");
			if (obj != null && obj instanceof Boolean) {
				if (((Boolean) obj).booleanValue()) {
					context.put("IContextHandler_INCLUDE_LEAF", "Y");
				} else {
					context.put("IContextHandler_INCLUDE_LEAF", "N");
				}
			} else {
				context.put("IContextHandler_INCLUDE_LEAF", "N");
			}
			obj = params.get("IncludeSub");
			if (obj != null && obj instanceof Boolean) {
				if (((Boolean) obj).booleanValue()) {
					context.put("IContextHandler_INCLUDE_SUB", "Y");
				} else {
					context.put("IContextHandler_INCLUDE_SUB", "N");
				}
			} else {
				context.put("IContextHandler_INCLUDE_SUB", "N");
			}
			return context;
		}

		logger.info("_calcFormula ,the bizDate is null ");
		return null;
	}

	/**
	 * 创建单笔KPI
	 */
	protected void _singleCreateKPI(Context ctx,KPIInfo kpiInfo, Date date) throws BOSException {
		KPIAutoCreateInterface autoCreate = new KPIAutoCreateKpiNewHandler();
		autoCreate.singleCreateKpi(ctx, kpiInfo, date);
	}
	
	/**
	 * 根据用户定义的预警参数，获取对应的边界参数
	 */
	protected IObjectCollection _getWarnParam(Context ctx, String warnGroupId)
			throws BOSException, EASBizException {
		EdgeParamCollection edgeCols = new EdgeParamCollection();
		try {
			EntityViewInfo evi = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			evi.setFilter(filter);
			filter.getFilterItems().add(new FilterItemInfo("id",warnGroupId));

			IQueryExecutor exec = QueryExecutorFactory.getLocalInstance(ctx,
					new MetaDataPK(
							"com.dornemex.eas.sem.mp.app.EdgeGroupParamQuery"));
			exec.setObjectView(evi);
			IRowSet rsParam = exec.executeQuery();

			EdgeParamInfo edgeParamInfo = null;
			IEdgeParam edgeParma = EdgeParamFactory.getLocalInstance(ctx);

			while(rsParam.next()){
				edgeParamInfo = edgeParma.getEdgeParamInfo(new ObjectUuidPK(rsParam.getString("edgeParam.id")));
				edgeCols.add(edgeParamInfo);
			}

		} catch (SQLException e) {
			logger.info("In the KPIFacadeControllerBean getWarnParam error!");
			e.printStackTrace();
		}

		return edgeCols;
	}
	
}
