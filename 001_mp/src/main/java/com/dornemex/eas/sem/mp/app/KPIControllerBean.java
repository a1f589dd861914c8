/*
 * Server-side KPI persistence and calculation. Before the framework saves a record, checks for
 * blank and duplicate fields, a computed long number and stamped audit fields are applied to the
 * KPI and its value rows. Formulas are evaluated through the financial report engine using a
 * company, fiscal period and currency taken from the KPI's organisation. Dollar-delimited warning
 * and threshold expressions are filled in with values and run through a script evaluator to pick a
 * warning group or a parameter value. Child-organisation drill-down and assignment or import from
 * a parent organisation are handed to org-structure queries and helper handlers.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.data.SortType;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.assistant.CurrencyInfo;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.basedata.org.AdminOrgUnitFactory;
import com.dornemex.eas.basedata.org.AdminOrgUnitInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.IAdminOrgUnit;
import com.dornemex.eas.basedata.org.IOrgStructure;
import com.dornemex.eas.basedata.org.NewOrgUnitFacadeFactory;
import com.dornemex.eas.basedata.org.OrgStructureCollection;
import com.dornemex.eas.basedata.org.OrgStructureFactory;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgUtils;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.rpt.InitDataFacadaFactory;
import com.dornemex.eas.fi.rpt.ReportFactory;
import com.dornemex.eas.fi.rpt.ReportInfo;
import com.dornemex.eas.fi.rpt.RptPeriodTypeEnum;
import com.dornemex.eas.fi.rpt.RptSheetParamCollection;
import com.dornemex.eas.fi.rpt.RptSheetParamInfo;
import com.dornemex.eas.fi.rpt.util.RptUtilForServer;
import com.dornemex.eas.framework.DataBaseInfo;
import com.dornemex.eas.sem.mp.IKPIRefStandardValueNew;
import com.dornemex.eas.sem.mp.IKPIRefValue;
import com.dornemex.eas.sem.mp.IKPIValue;
import com.dornemex.eas.sem.mp.IWarnGroup;
import com.dornemex.eas.sem.mp.KPICollection;
import com.dornemex.eas.sem.mp.KPIException;
import com.dornemex.eas.sem.mp.KPIFactory;
import com.dornemex.eas.sem.mp.KPIInfo;
import com.dornemex.eas.sem.mp.KPIRefStandardValueNewCollection;
import com.dornemex.eas.sem.mp.KPIRefStandardValueNewFactory;
import com.dornemex.eas.sem.mp.KPIRefStandardValueNewInfo;
import com.dornemex.eas.sem.mp.KPIRefValueFactory;
import com.dornemex.eas.sem.mp.KPIValueCollection;
import com.dornemex.eas.sem.mp.KPIValueFactory;
import com.dornemex.eas.sem.mp.KPIValueInfo;
import com.dornemex.eas.sem.mp.KPIValueRefStandardValueInfo;
import com.dornemex.eas.sem.mp.KPIWarnParamInfo;
import com.dornemex.eas.sem.mp.KPIWarnParamNewCollection;
import com.dornemex.eas.sem.mp.KPIWarnParamNewInfo;
import com.dornemex.eas.sem.mp.MPException;
import com.dornemex.eas.sem.mp.TimeDimensionEnum;
import com.dornemex.eas.sem.mp.WarnGroupCollection;
import com.dornemex.eas.sem.mp.WarnGroupFactory;
import com.dornemex.eas.sem.mp.WarnGroupInfo;
import com.dornemex.eas.sem.mp.app.util.KPIAssignAppHandle;
import com.dornemex.eas.sem.mp.app.util.KPICopyHandle;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.util.ScriptUtil;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Business controller for KPI records; every public entry point arrives as an underscore-prefixed
 * override called by the generated abstract base, and most finish by delegating to the matching
 * super method after their own checks.
 */
public class KPIControllerBean extends AbstractKPIControllerBean {
	private static final long serialVersionUID = 5794797556993299615L;

	/**
	 * Removes the KPI's reference-value rows before the KPI itself, so no reference rows are left
	 * pointing at a deleted KPI.
	 */
	protected void _delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
		deleteRefValue(ctx, pk);
		super._delete(ctx, pk);
	}

	/**
	 * Deletes every KPI reference value whose KPI field equals the id in the given key, as one
	 * filter-based delete rather than row by row.
	 */
	private void deleteRefValue(Context ctx, IObjectPK pk) throws EASBizException, BOSException {
		IKPIRefValue kpiRv = KPIRefValueFactory.getLocalInstance(ctx);
		FilterInfo filter = new FilterInfo();
		FilterItemInfo kpiItem = new FilterItemInfo("KPI", pk.getKeyValue("id"));
		filter.getFilterItems().add(kpiItem);
		kpiRv.delete(filter);
	}

	/**
	 * Rejects a name already used by another KPI in the same company. Each filter item added bumps
	 * the mask index, so the mask references items by position: a saved record with a company
	 * gives "#0 and #1 and #2" (name equals, id differs, same partfi). A new record has no id, so
	 * the exclusion is skipped and any same-name KPI counts.
	 */
	protected void _checkNameDup(Context ctx, IObjectValue model) throws BOSException, EASBizException {
		DataBaseInfo dataBaseInfo = (DataBaseInfo) model;
		FilterInfo filter = new FilterInfo();
		FilterItemInfo filterItem = new FilterItemInfo("name", dataBaseInfo.getName(), CompareType.EQUALS);
		filter.getFilterItems().add(filterItem);
		int mask = 0;
		StringBuffer maskString = new StringBuffer();
		maskString.append("#0");
		// Only existing records carry an id; excluding it keeps a record from colliding with its
		// own stored name on update.
		if (dataBaseInfo.getId() != null) {
			filterItem = new FilterItemInfo("id", dataBaseInfo.getId(), CompareType.NOTEQUALS);
			filter.getFilterItems().add(filterItem);
			mask++;
			maskString.append(" and #" + mask);
		}
		// 在考虑了当前组织的情况下
		if (((KPIInfo) model).getPartFI() != null) {
			String orgId = ((KPIInfo) model).getPartFI().getId().toString();
			filterItem = new FilterItemInfo("partfi", orgId);
			filter.getFilterItems().add(filterItem);
			mask++;
			maskString.append(" and #" + mask);
		}
		filter.setMaskString(maskString.toString());
		EntityViewInfo view = new EntityViewInfo();
		view.setFilter(filter);
		SorterItemCollection sorter = new SorterItemCollection();
		sorter.add(new SorterItemInfo("id"));
		// A match throws CHECKDUPLICATED whose argument is the property's display alias followed
		// by the offending name.
		if (super._exists(ctx, filter)) {
			String name = _getPropertyAlias(ctx, dataBaseInfo, "name")
					+ dataBaseInfo.getName();
			throw new EASBizException(EASBizException.CHECKDUPLICATED,
					new Object[]{name});
		}
	}

	/**
	 * Same scheme as the name check, applied to the number: mask "#0", then " and #1" for the id
	 * exclusion and " and #n" for the company, with n counting only the items actually added.
	 */
	protected void _checkNumberDup(Context ctx, IObjectValue model) throws BOSException, EASBizException {
		DataBaseInfo dataBaseInfo = (DataBaseInfo) model;
		FilterInfo filter = new FilterInfo();
		FilterItemInfo filterItem = new FilterItemInfo("number", dataBaseInfo.getNumber(), CompareType.EQUALS);
		filter.getFilterItems().add(filterItem);
		int mask = 0;
		StringBuffer maskString = new StringBuffer();
		maskString.append("#0");
		if (dataBaseInfo.getId() != null) {
			filterItem = new FilterItemInfo("id", dataBaseInfo.getId(), CompareType.NOTEQUALS);
			filter.getFilterItems().add(filterItem);
			mask++;
			maskString.append(" and #" + mask);
		}
		if (((KPIInfo) model).getPartFI() != null) {
			String orgId = ((KPIInfo) model).getPartFI().getId().toString();
			filterItem = new FilterItemInfo("partfi", orgId);
			filter.getFilterItems().add(filterItem);
			mask++;
			maskString.append(" and #" + mask);
		}
		filter.setMaskString(maskString.toString());
		EntityViewInfo view = new EntityViewInfo();
		view.setFilter(filter);
		SorterItemCollection sorter = new SorterItemCollection();
		sorter.add(new SorterItemInfo("id"));
		if (super._exists(ctx, filter)) {
			String number = _getPropertyAlias(ctx, dataBaseInfo, "number")
					+ dataBaseInfo.getNumber();
			throw new EASBizException(EASBizException.CHECKDUPLICATED,
					new Object[]{number});
		}
	}

	/**
	 * Validation for new records. Blank checks run before their duplicate checks, so an empty
	 * number or name fails as blank rather than being searched for. The company must be set before
	 * the number-duplicate check, which scopes by it. A top-level KPI (no parent) gets its number
	 * as its long number.
	 */
	protected void addNewCheck(Context ctx, IObjectValue model) throws EASBizException, BOSException {
		_checkNumberBlank(ctx, model);
		_checkCompanyBlank(ctx, model);
		_checkNumberDup(ctx, model);

		_checkNameBlank(ctx, model);
		_checkNameDup(ctx, model);
		_checkCsfBlank(ctx, model);
		KPIInfo kpiInfo = (KPIInfo) model;
		if (kpiInfo.getParent() == null) {
			kpiInfo.setLongNumber(kpiInfo.getNumber());
		}
	}

	// 提交时候校验公司
	private void _checkCompanyBlank(Context ctx, IObjectValue model) throws MPException {
		KPIInfo kpiInfo = (KPIInfo) model;
		if (kpiInfo.getPartFI() == null) {
			throw new MPException(MPException.COMPANYBLANKEXCEPTION);
		}
	}

	// 新增考核指标必须选择“支持的业务战略”
	private void _checkCsfBlank(Context ctx, IObjectValue model) throws MPException {
		KPIInfo kpiInfo = (KPIInfo) model;
		if (kpiInfo.getCsf() == null) {
			throw new MPException(MPException.CSFBLANKEXCEPTION);
		}
	}

	/**
	 * Runs the add checks, defaults the deleted status, fills audit data on the embedded value
	 * rows, then saves through the base class.
	 */
	protected IObjectPK _addnew(Context ctx, IObjectValue model) throws BOSException, EASBizException {
		// 作新增的检查
		addNewCheck(ctx, model);
		KPIInfo kpiInfo = (KPIInfo) model;
		// A null deleted status is written as the integer 1 through the generic setter.
		if (kpiInfo.getDeletedStatus() == null) {
			kpiInfo.setInt("deletedStatus", 1);
		}
		kpiInfo = (KPIInfo) model;
		KPIValueCollection valueCols = kpiInfo.getKpiValue();
		KPIValueInfo valueInfo = null;
		// A KPI without value rows keeps whatever time dimension it already had; the stamping and
		// time-dimension step only happens when rows exist.
		if (valueCols != null && valueCols.size() > 0) {
			// 补齐创建人、创建时间和更新信息
			UserInfo userInfo = getUserInfo(ctx);
			Iterator ite = valueCols.iterator();
			while (ite.hasNext()) {
				valueInfo = (KPIValueInfo) ite.next();
				if (valueInfo.getCreator() == null) {
					valueInfo.setCreator(userInfo);
				}
				// Fetched per row, so rows stamped across a second boundary can get different
				// seconds. Creator and create time are filled only when missing, while last
				// update, last compute time and last update user are overwritten every save.
				Timestamp createtime = getTime();
				if (valueInfo.getCreateTime() == null) {
					valueInfo.setCreateTime(createtime);
				}
				valueInfo.setLastUpdateUser(userInfo);
				valueInfo.setLastUpdateTime(createtime);
				valueInfo.setLastComputeTime(createtime);
			}
			TimeDimensionEnum timeDimension = null;// 时间维度
			// The KPI's time dimension is copied from the last row iterated; when that row has
			// none, NoTime is used.
			if (valueInfo != null && valueInfo.getTimeDeminsion() != null) {
				timeDimension = valueInfo.getTimeDeminsion();
			} else {
				timeDimension = TimeDimensionEnum.NoTime;
			}
			kpiInfo.setTimeDimension(timeDimension);
		}
		IObjectPK returnPK = super._addnew(ctx, kpiInfo);

		return returnPK;
	}

	/**
	 * Revalidates, rebuilds the long number from the stored parent, restamps value rows and saves.
	 * The parent is read from the database copy, not from the incoming model, so a parent change
	 * in the model does not affect the long number computed here.
	 */
	protected void _update(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
		// 作修改的检查
		updateCheck(ctx, model);
		KPIInfo kpiInfo = (KPIInfo) model;
		SelectorItemCollection sc = new SelectorItemCollection();
		sc.add(new SelectorItemInfo("*"));
		sc.add(new SelectorItemInfo("parent.*"));
		KPIInfo tempInfo = KPIFactory.getLocalInstance(ctx).getKPIInfo(pk, sc);
		if (tempInfo != null && tempInfo.getParent() != null) {
			// Long numbers join levels with "!": a stored parent long number "A!B" and number "C"
			// give "A!B!C".
			kpiInfo.setLongNumber(tempInfo.getParent().getLongNumber()
					+ "!" + kpiInfo.getNumber());
		} else {
			// No stored record or no stored parent: the KPI is treated as top level and its long
			// number is just its number.
			kpiInfo.setLongNumber(kpiInfo.getNumber());
		}
		KPIValueCollection valueCols = kpiInfo.getKpiValue();
		KPIValueInfo valueInfo = null;
		// Same audit stamping and time-dimension derivation as in _addnew.
		if (valueCols != null && valueCols.size() > 0) {
			// 补齐创建人、创建时间和更新信息
			UserInfo userInfo = getUserInfo(ctx);
			Iterator ite = valueCols.iterator();
			while (ite.hasNext()) {
				valueInfo = (KPIValueInfo) ite.next();
				if (valueInfo.getCreator() == null) {
					valueInfo.setCreator(userInfo);
				}
				Timestamp createtime = getTime();
				if (valueInfo.getCreateTime() == null) {
					valueInfo.setCreateTime(createtime);
				}
				valueInfo.setLastUpdateUser(userInfo);
				valueInfo.setLastUpdateTime(createtime);
				valueInfo.setLastComputeTime(createtime);
			}
			TimeDimensionEnum timeDimension = null;// 时间维度
			if (valueInfo != null && valueInfo.getTimeDeminsion() != null) {
				timeDimension = valueInfo.getTimeDeminsion();
			} else {
				timeDimension = TimeDimensionEnum.NoTime;
			}
			kpiInfo.setTimeDimension(timeDimension);

		}
		super._update(ctx, pk, kpiInfo);
	}

	/**
	 * Update-time checks; unlike the add path it does not require a CSF and checks the company
	 * after the duplicate checks.
	 */
	private void updateCheck(Context ctx, IObjectValue model) throws EASBizException, BOSException {
		_checkNumberBlank(ctx, model);
		_checkNumberDup(ctx, model);
		_checkNameBlank(ctx, model);
		_checkNameDup(ctx, model);
		_checkCompanyBlank(ctx, model);
	}

	/**
	 * Evaluates a formula for an explicit organisation through the report engine and returns zero
	 * for a null or empty formula or a null engine result. The organisation is replaced by its
	 * company delegate when it is not a company itself. The period, company and currency are then
	 * assembled on a throwaway ReportInfo used only as calculation context.
	 */
	protected BigDecimal _calcFormula(Context ctx, String formula, boolean isvoucherInclueed, OrgUnitInfo company) throws BOSException, EASBizException {
		BigDecimal value = new BigDecimal("0");
		if (formula == null || formula.length() == 0) {
			return value;
		}
		ReportInfo reportInfo = new ReportInfo();
		OrgUnitInfo ou = company;
		String companyid = ou.getId().toString();
		if (!ou.isIsCompanyOrgUnit()) {
			// If no delegate company is found, ou becomes null, and the company is later taken
			// from the current report company instead.
			ou = NewOrgUnitFacadeFactory.getLocalInstance(ctx).getDelegateUnit(companyid, OrgType.Company);
			if (ou != null) {
				companyid = ou.getId().toString();
			}
		}
		PeriodInfo periodInfo = null;

		// Scheduled runs ("backSche" in the context) use the fiscal period of the resolved
		// company; interactive runs use the context's current fiscal period.
		if (ctx.get("caclType") != null && ctx.get("caclType").equals("backSche")) {//如果是调度任务计算
			periodInfo = InitDataFacadaFactory.getLocalInstance(ctx).getCurrentFiscal(new ObjectUuidPK(companyid));
		} else {
			periodInfo = InitDataFacadaFactory.getLocalInstance(ctx).getCurrentFiscal();
		}
		// The report is always configured as monthly, with start and end dates copied from the
		// fiscal period.
		reportInfo.setYear(periodInfo.getPeriodYear());
		reportInfo.setPeriod(new Integer(periodInfo.getPeriodNumber()).shortValue());
		reportInfo.setStartDate(periodInfo.getBeginDate());
		reportInfo.setEndDate(periodInfo.getEndDate());
		reportInfo.setPeriodType(RptPeriodTypeEnum.MONTHLY);
		CompanyOrgUnitInfo companyInfo = null;
		if (ou == null) {
			companyInfo = RptUtilForServer.getCurrentCompany(ctx);
		} else {
			companyInfo = new CompanyOrgUnitInfo();
			companyInfo.setId(ou.getId());
			companyInfo.setNumber(ou.getNumber());
		}
		SelectorItemCollection scc = new SelectorItemCollection();//必要的字段
		scc.add(new SelectorItemInfo("id"));
		scc.add(new SelectorItemInfo("number"));
		scc.add(new SelectorItemInfo("name"));
		scc.add(new SelectorItemInfo("reportCurrency.*"));
		scc.add(new SelectorItemInfo("baseCurrency.*"));
		// Reloads the company with both currency references, whichever source it came from,
		// because the currency choice below needs them.
		companyInfo = CompanyOrgUnitFactory.getLocalInstance(ctx).getCompanyOrgUnitInfo(new ObjectUuidPK(companyInfo.getId()), scc);
		reportInfo.setCompany(companyInfo);
		CurrencyInfo currencyInfo = new CurrencyInfo();
		// Consolidation-only companies report in their report currency, others in their base
		// currency; the same currency goes on the report and on its single sheet parameter.
		if (companyInfo.isIsOnlyUnion()) {
			currencyInfo = companyInfo.getReportCurrency();
		} else {
			currencyInfo = companyInfo.getBaseCurrency();
		}
		reportInfo.setCurrency(currencyInfo);
		RptSheetParamInfo rptSheetParamInfo = new RptSheetParamInfo();
		// Controls whether unposted vouchers are counted by the formula.
		rptSheetParamInfo.setIsIncludingUnposted(isvoucherInclueed);//处理非凭证
		rptSheetParamInfo.setCurrency(currencyInfo);
		RptSheetParamCollection sheetParams = new RptSheetParamCollection();
		sheetParams.add(rptSheetParamInfo);
		reportInfo.getSheetParam().addCollection(sheetParams);
		BigDecimal calcResult = null;
		// Normalises to the engine's syntax: " A+B; " is trimmed to "A+B;", prefixed to "=A+B;",
		// then the one trailing semicolon is dropped to give "=A+B".
		formula = formula.trim();
		if (!formula.startsWith("=")) {
			formula = "=" + formula;
		}
		if (formula.endsWith(";")) {
			formula = formula.substring(0, formula.length() - 1);
		}
		calcResult = ReportFactory.getLocalInstance(ctx).calcFomula(reportInfo, formula);
		if (calcResult == null) {
			return new BigDecimal("0");
		}
		return calcResult;
	}

	//公式计算
	protected BigDecimal _calcFormula(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
		BigDecimal value = new BigDecimal("0");
		if (pk == null) {
			return value;
		}
		SelectorItemCollection sc = new SelectorItemCollection();
		sc.add(new SelectorItemInfo("id"));
		sc.add(new SelectorItemInfo("formula"));
		sc.add(new SelectorItemInfo("partFI.id"));
		sc.add(new SelectorItemInfo("partFI.number"));
		sc.add(new SelectorItemInfo("partFI.isCompanyOrgUnit"));
		sc.add(new SelectorItemInfo("isUnpassedVoucherIncluded"));
		KPIInfo kpiInfo = getKPIInfo(ctx, pk, sc);
		String formula = kpiInfo.getFormula();
		boolean isvoucherInclueed = kpiInfo.isIsUnpassedVoucherIncluded();
		if (formula == null || formula.length() == 0) {
			return value;
		}
		ReportInfo reportInfo = new ReportInfo();
		// The organisation is taken from the KPI's company accessor; it then goes through the same
		// delegate-company, period and currency steps as the other overload.
		OrgUnitInfo ou = kpiInfo.getCompany();
		String companyid = ou.getId().toString();
		if (!ou.isIsCompanyOrgUnit()) {
			ou = NewOrgUnitFacadeFactory.getLocalInstance(ctx).getDelegateUnit(companyid, OrgType.Company);
			if (ou != null) {
				companyid = ou.getId().toString();
			}
		}
		PeriodInfo periodInfo = null;

		if (ctx.get("caclType") != null && ctx.get("caclType").equals("backSche")) {//如果是调度任务计算
			periodInfo = InitDataFacadaFactory.getLocalInstance(ctx).getCurrentFiscal(new ObjectUuidPK(companyid));
		} else {
			periodInfo = InitDataFacadaFactory.getLocalInstance(ctx).getCurrentFiscal();
		}
		reportInfo.setYear(periodInfo.getPeriodYear());
		reportInfo.setPeriod(new Integer(periodInfo.getPeriodNumber()).shortValue());
		reportInfo.setStartDate(periodInfo.getBeginDate());
		reportInfo.setEndDate(periodInfo.getEndDate());
		reportInfo.setPeriodType(RptPeriodTypeEnum.MONTHLY);
		CompanyOrgUnitInfo companyInfo = null;
		if (ou == null) {
			companyInfo = RptUtilForServer.getCurrentCompany(ctx);
		} else {
			companyInfo = new CompanyOrgUnitInfo();
			companyInfo.setId(ou.getId());
			companyInfo.setNumber(ou.getNumber());
		}
		SelectorItemCollection scc = new SelectorItemCollection();

		scc.add(new SelectorItemInfo("id"));
		scc.add(new SelectorItemInfo("number"));
		scc.add(new SelectorItemInfo("name"));
		scc.add(new SelectorItemInfo("reportCurrency.*"));
		scc.add(new SelectorItemInfo("baseCurrency.*"));
		companyInfo = CompanyOrgUnitFactory.getLocalInstance(ctx).getCompanyOrgUnitInfo(new ObjectUuidPK(companyInfo.getId()), scc);
		reportInfo.setCompany(companyInfo);
		CurrencyInfo currencyInfo = new CurrencyInfo();
		if (companyInfo.isIsOnlyUnion()) {
			currencyInfo = companyInfo.getReportCurrency();
		} else {
			currencyInfo = companyInfo.getBaseCurrency();
		}
		reportInfo.setCurrency(currencyInfo);
		RptSheetParamInfo rptSheetParamInfo = new RptSheetParamInfo();
		rptSheetParamInfo.setIsIncludingUnposted(isvoucherInclueed);//处理非凭证
		rptSheetParamInfo.setCurrency(currencyInfo);
		RptSheetParamCollection sheetParams = new RptSheetParamCollection();
		sheetParams.add(rptSheetParamInfo);
		reportInfo.getSheetParam().addCollection(sheetParams);
		BigDecimal calcResult = null;
		formula = formula.trim();
		if (!formula.startsWith("=")) {
			formula = "=" + formula;
		}
		if (formula.endsWith(";")) {
			formula = formula.substring(0, formula.length() - 1);
		}
		calcResult = ReportFactory.getLocalInstance(ctx).calcFomula(reportInfo, formula);
		if (calcResult == null) {
			return new BigDecimal("0");
		}
		return calcResult;
	}

	/**
	 * Writes a value straight into the KPI table's current-value column with a parameterised SQL
	 * update, outside the entity save path, so none of the checks or stamping above run.
	 */
	protected void updateKPIValue(Context ctx, IObjectPK pk, Object value) throws BOSException {
		StringBuffer _sql = new StringBuffer("update T_MP_KPI set");
		_sql.append(" FCurrentValue = ? where FId = ?");
		Object[] params = new Object[2];
		params[0] = value;
		params[1] = pk.toString();
		DbUtil.execute(ctx, _sql.toString(), params);
	}

	/**
	 * Returns the KPIs of the organisation's direct child units that share a parent with the given
	 * KPI, each with its value rows reloaded newest first. Returns null when the organisation has
	 * no child units.
	 */
	protected IObjectCollection _drillChildKpi(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
		boolean hasChildren = true;

		// check source kpi
		SelectorItemCollection selector = new SelectorItemCollection();
		selector.add(new SelectorItemInfo("*"));
		selector.add(new SelectorItemInfo("partFI.*"));
		KPIInfo kpiInfo = getKPIInfo(ctx, pk, selector);
		// find unit with children
		ArrayList orgIds = getChildrenUnit(ctx, new ObjectUuidPK(kpiInfo.getPartFI().getId()));

		// build kpi query
		FilterInfo filter = new FilterInfo();
		// A top-level KPI is matched against its own children; a child KPI is matched against its
		// parent's children, that is, its siblings.
		if (kpiInfo.getParent() == null) {
			filter.getFilterItems().add(
					new FilterItemInfo("parent", kpiInfo.getId().toString()));
		} else {
			filter.getFilterItems().add(
					new FilterItemInfo("parent", kpiInfo.getParent().getId().toString()));
		}
		StringBuffer mask = new StringBuffer();
		mask.append("#0");
		if (orgIds != null) {
			int count = orgIds.size();
			if (count == 0) {
				hasChildren = false;
			}
			// Builds one partFI item per child unit and ORs them together: for two units the mask
			// becomes "#0 and ( #1 or #2)", the parenthesis closing on the last item.
			for (int i = 0; i < count; i++) {
				filter.getFilterItems().add(new FilterItemInfo("partFI", (String) orgIds.get(i)));
				if (i == 0) {
					mask.append(" and ( " + "#" + (i + 1));
				} else {
					mask.append(" or " + "#" + (i + 1));
				}
				if (i == count - 1) {
					mask.append(")");
				}
			}
			filter.setMaskString(mask.toString());
		}
		if (hasChildren) {
			SelectorItemCollection selector1 = new SelectorItemCollection();
			selector1.add(new SelectorItemInfo("*"));
			selector1.add(new SelectorItemInfo("partFI.id"));
			selector1.add(new SelectorItemInfo("partFI.name"));

			EntityViewInfo evi = new EntityViewInfo();
			evi.setFilter(filter);
			evi.setSelector(selector1);
			KPICollection kpiCols = getKPICollection(ctx, evi);
			if (kpiCols != null) {
				Iterator ite = kpiCols.iterator();
				while (ite.hasNext()) {
					KPIInfo tempInfo = (KPIInfo) ite.next();
					// The collection query's value rows are discarded and replaced by a separate
					// query that also loads warning parameters, warning groups and current status,
					// sorted by business date descending.
					tempInfo.getKpiValue().clear();
					KPIValueCollection kpiValues = getKpiValuesByOrder(ctx, tempInfo.getId().toString());
					tempInfo.getKpiValue().addCollection(kpiValues);
				}
			}
			return kpiCols;
		} else {
			return null;
		}
	}

	/**
	 * Loads all value rows for one KPI id, newest business date first, together with their warning
	 * parameter, its warning group and the current warning status.
	 */
	private KPIValueCollection getKpiValuesByOrder(Context ctx, String kpiId) throws BOSException {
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
		return kpiValue.getKPIValueCollection(ev);
	}

	/**
	 * Finds the direct child units of an admin organisation. The depth is the number of
	 * "!"-separated segments in its long number: "01!02" gives level 2. Structures are then
	 * matched by long number prefix plus the separator constant and level 3.
	 */
	private ArrayList getChildrenUnit(Context ctx, IObjectPK pk) throws EASBizException, BOSException {
		ArrayList unitIds = new ArrayList();
		IAdminOrgUnit orgUnit = AdminOrgUnitFactory.getLocalInstance(ctx);
		AdminOrgUnitInfo org = orgUnit.getAdminOrgUnitInfo(pk);
		String longNumber = org.getLongNumber();
		StringTokenizer st = new StringTokenizer(longNumber, "!");
		int level = 0;
		while (st.hasMoreTokens()) {
			level++;
			st.nextToken();
		}
		IOrgStructure orgStructure = OrgStructureFactory.getLocalInstance(ctx);
		EntityViewInfo evi = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("longNumber", longNumber + OrgUtils.SEPERATOR + "%", CompareType.LIKE));
		filter.getFilterItems().add(new FilterItemInfo("level", new Integer(level + 1), CompareType.EQUALS));
		evi.setFilter(filter);
		evi.getSelector().add("unit.id");
		OrgStructureCollection orgStructures = orgStructure.getOrgStructureCollection(evi);
		int count = orgStructures.size();
		for (int i = 0; i < count; i++) {
			// Collects unit ids as strings, the form _drillChildKpi puts into its partFI filter
			// items.
			unitIds.add(orgStructures.get(i).getUnit().getId().toString());
		}
		return unitIds;
	}

	/**
	 * The key-array overload returns null without touching data.
	 */
	protected List _importDataFromParent(Context ctx, IObjectPK[] selectedPKs, HashMap orgMap) throws BOSException, EASBizException {
		return null;
	}

	/**
	 * 从上级组织导入指标
	 */
	protected List _importDataFromParent(Context ctx, String[] selectKpiId, HashMap orgMap) throws BOSException, EASBizException {
		// All copying is done by KPICopyHandle with the selected KPI ids and the organisation map;
		// the caller always receives null.
		KPICopyHandle.importDataFromParent(ctx, selectKpiId, orgMap);
		return null;
	}

	/**
	 * Loads every KPI and resaves each through _update. This reruns the update checks, rebuilds
	 * long numbers and restamps value rows for all of them; the first failing check aborts the
	 * remaining loop.
	 */
	protected void _updateFormulaValue(Context ctx) throws BOSException, EASBizException {
		KPICollection c = getKPICollection(ctx);
		Iterator it = c.iterator();
		while (it.hasNext()) {
			KPIInfo kpiInfo = (KPIInfo) it.next();
			_update(ctx, new ObjectUuidPK(kpiInfo.getId()), kpiInfo);
		}
	}

	/**
	 * Runs only the update checks and saves through the base class, skipping the long-number
	 * rebuild and value-row stamping done in _update.
	 */
	protected void _updateWithoutExecuteWarn(Context ctx, IObjectPK pk, Object model) throws BOSException, EASBizException {
		updateCheck(ctx, (IObjectValue) model);
		super._update(ctx, pk, (IObjectValue) model);
	}

	/**
	 * Delegates to _submit and returns its key.
	 */
	protected IObjectPK _addKPIValue(Context ctx, IObjectValue model, Map kpiStandardMap) throws BOSException, EASBizException {
		IObjectPK kpiPk = _submit(ctx, model);
		return kpiPk;
	}

	/**
	 * Replaces a KPI's standard-value links: all existing rows for the KPI are deleted by SQL
	 * first, then each entry of the collection is added individually.
	 */
	private void submitKPIValueRefStandardValue(Context ctx, KPIInfo kpiInfo, KPIRefStandardValueNewCollection kPIRefStandardValueNewCollection) throws BOSException, EASBizException {
		deleteKPIValueRefStandardValue(ctx, kpiInfo);
		IKPIRefStandardValueNew iStandardValue = KPIRefStandardValueNewFactory.getLocalInstance(ctx);
		Iterator ite = kPIRefStandardValueNewCollection.iterator();
		while (ite.hasNext()) {
			iStandardValue.addnew((KPIRefStandardValueNewInfo) ite.next());
		}
	}

	/**
	 * Parameterised delete keyed on the KPI id string.
	 */
	private void deleteKPIValueRefStandardValue(Context ctx, KPIInfo kpiInfo) throws BOSException {
		String sql = "delete T_MP_KPIRefStandardValueNew where FKPIID=?";
		DbUtil.execute(ctx, sql, new String[]{kpiInfo.getId().toString()});
	}

	/**
	 * Looks up the entry for this value row's id in the map; returns it only if it is a List, and
	 * null otherwise or when the map is null or empty.
	 */
	private List getKpiValueCurrentWarn(Context ctx, KPIInfo kpiInfo, KPIValueInfo valueInfo, Map standardValueMap) throws BOSException, EASBizException {
		if (standardValueMap != null && standardValueMap.size() > 0) {
			Object obj = standardValueMap.get(valueInfo.getId().toString());
			if (obj != null && obj instanceof List) {
				return (List) obj;
			}
		}
		return null;
	}

	/**
	 * Clears the current warning status on every value row of the KPI; a null KPI or null value
	 * collection is ignored.
	 */
	private void setKpiValueCurrentWarnNull(KPIInfo kpiInfo) throws BOSException {
		if (kpiInfo == null) {
			return;
		}
		KPIValueCollection valueCols = kpiInfo.getKpiValue();
		if (valueCols != null) {
			for (int i = 0; i < valueCols.size(); i++) {
				valueCols.get(i).setCurrentWarnStatus(null);
			}
		}
	}

	/**
	 * Picks a warning group for one value row by evaluating the KPI's status formula against each
	 * group in ascending priority. Parameters are keyed by edge-parameter id concatenated with
	 * warning-group id. A formula token other than CURRENTVALUE gets the group id appended and the
	 * matching parameter value is substituted; a missing key is appended as "null".
	 */
	private void setKpiValueCurrentWarn(Context ctx, KPIInfo kpiInfo, KPIValueInfo valueInfo, List cols) throws BOSException, EASBizException {
		KPIWarnParamNewCollection params = kpiInfo.getWarnParam();
		if (params != null) {
			BigDecimal kpiValue = valueInfo.getKpiValue();
			HashMap paramsMap = new HashMap();
			int paramCount = params.size();
			for (int i = 0; i < paramCount; i++) {
				KPIWarnParamNewInfo paramInfo = params.get(i);
				paramsMap.put(paramInfo.getEdgeParam().getId().toString() + paramInfo.getWarnGroup().getId().toString(), paramInfo.getCurrentValue());
			}

			// 计算阀值
			String egFormula = " " + kpiInfo.getCurrentWarnStatus().getFormula();// 前置空格，避免公式以$开头时切分错位
			// 获取预警组
			IWarnGroup warnGroup = WarnGroupFactory.getLocalInstance(ctx);
			EntityViewInfo wgevi = new EntityViewInfo();
			SorterItemInfo sort = new SorterItemInfo("periority");
			sort.setSortType(SortType.ASCEND);
			wgevi.getSorter().add(sort);
			WarnGroupCollection wgs = warnGroup.getWarnGroupCollection(wgevi);
			if (wgs != null) {
				int wgCount = wgs.size();
				int i;
				// Only the first wgCount-1 groups are tested; if none matches, i ends at wgCount-1
				// and the last group is chosen. With three groups and no match, the first two are
				// evaluated and index 2 is assigned.
				for (i = 0; i < wgCount - 1; i++) {
					// 生成表达式
					WarnGroupInfo wgInfo = wgs.get(i);
					StringTokenizer st = new StringTokenizer(egFormula, "$");
					StringBuffer scriptFormula = new StringBuffer();
					// 切换上一个和下一个参数
					boolean flag = true;
					while (st.hasMoreTokens()) {
						if (flag) {// 利用flag切换
							scriptFormula.append(st.nextToken());
						} else {
							String token = st.nextToken();
							if (token.equalsIgnoreCase("CURRENTVALUE")) {
								scriptFormula.append(kpiValue);
							} else {
								token += wgInfo.getId().toString();
								BigDecimal paramValue = (BigDecimal) paramsMap.get(token);
								scriptFormula.append(paramValue);
							}
						}
						flag = !flag;
					}
					// 计算归哪个预警组
					Object o = ScriptUtil.evalExpr(scriptFormula.toString(), (Object) null);
					// The evaluator's result is cast straight to Boolean, so the formula must
					// produce a boolean expression.
					boolean result = ((Boolean) o).booleanValue();
					if (result) {// 命中当前预警组；都未命中时落到最后一个预警组
						break;
					}
				}
				// Holds for any non-empty group list; with no groups the status is left unchanged.
				if (i < wgCount) {
					valueInfo.setCurrentWarnStatus(wgs.get(i));
				}
			}
		}
	}

	// 计算kpi参数的最终值
	protected void calcCurrentValue(Context ctx, KPIWarnParamInfo kpiWarnParamInfo, List kpiRefValueInfos) throws BOSException, EASBizException {
		// 把邻间值装配进去
		String paramValue = " " + kpiWarnParamInfo.getParamValue();// 前置空格，避免公式以$开头时切分错位
		StringTokenizer st = new StringTokenizer(paramValue, "$");
		StringBuffer formula = new StringBuffer();
		// 切换上一个和下一个参数
		boolean flag = true;
		while (st.hasMoreTokens()) {
			if (flag) {// 利用flag切换
				formula.append(st.nextToken());
			} else {
				// 取出参考值
				KPIValueRefStandardValueInfo kpiRefValueInfo = (KPIValueRefStandardValueInfo) kpiRefValueInfos.get(0);
				if (kpiRefValueInfo == null) {
					throw new MPException(MPException.WARNSCHEMAPARAMERROR);
				}
				BigDecimal value = kpiRefValueInfo.getRefValue();
				formula.append(value);
			}
			flag = !flag;
		}
		Object obj = ScriptUtil.evalExpr(formula.toString(), (Object) null);
		BigDecimal currentValue = null;
		// A null evaluation result is stored as zero; otherwise the result's string form is
		// parsed, so it must be a numeric string.
		if (obj == null) {
			currentValue = new BigDecimal("0");
		} else {
			currentValue = new BigDecimal(obj.toString());
		}
		kpiWarnParamInfo.setCurrentValue(currentValue);
	}

	/**
	 * Returns the current time with milliseconds zeroed: 10:15:30.789 becomes 10:15:30.000.
	 */
	private Timestamp getTime() {

		Date date = new Date();
		long time = date.getTime();
		Calendar d = Calendar.getInstance();
		d.setTime(new Timestamp(time));
		d.set(Calendar.MILLISECOND, 0);
		Timestamp createtime = new Timestamp(d.getTime().getTime());
		return createtime;
	}

	/**
	 * Builds a UserInfo that carries only the caller's id read from the context; no other user
	 * fields are loaded.
	 */
	private UserInfo getUserInfo(Context ctx) throws BOSException {
		UserInfo userInfo = new UserInfo();
		userInfo.setId(BOSUuid.read(ctx.getCaller().toString()));
		return userInfo;
	}

	/**
	 * 从父组织选择考核指标指定给当前组织
	 */
	protected List _assignKPI(Context ctx, OrgUnitInfo parentOrg, List kpis, List companys, Map assignParams) throws BOSException, EASBizException {
		// Rejects an empty or null company list first with COMPANY_IS_NULL, then an empty or null
		// KPI list with KPIS_NULL.
		if (companys == null || companys.size() <= 0)
			throw new KPIException(KPIException.COMPANY_IS_NULL);
		else if (kpis != null && kpis.size() > 0) {
			// Assignment runs only when the parent organisation loads as a company; otherwise the
			// method returns null and nothing is assigned.
			CompanyOrgUnitInfo parentInfo = this.getParentCompanyOrg(ctx, parentOrg);
			if (parentInfo != null)
				return KPIAssignAppHandle.assignDataToChild(ctx, kpis, parentInfo, companys, assignParams, true);
		} else {
			throw new KPIException(KPIException.KPIS_NULL);
		}
		return null;
	}

	/**
	 * Loads the organisation as a company by its id. Any exception is printed and null is
	 * returned, so a lookup failure or a non-company organisation shows up as null rather than as
	 * an error.
	 */
	private CompanyOrgUnitInfo getParentCompanyOrg(Context ctx, OrgUnitInfo parentOrg) {
		CompanyOrgUnitInfo parentInfo = null;
		try {
			parentInfo = CompanyOrgUnitFactory.getLocalInstance(ctx).getCompanyOrgUnitInfo(new ObjectUuidPK(parentOrg.getId().toString()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return parentInfo;
	}

	/**
	 * Delegates directly to the base implementation without extra handling.
	 */
	protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException {
		return super._getValue(ctx, oql);
	}
}
