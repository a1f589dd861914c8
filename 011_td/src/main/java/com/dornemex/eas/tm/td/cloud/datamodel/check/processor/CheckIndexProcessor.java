/*
 * Runs tax-index checks. For each selected company, period and active index that has a check view,
 * it builds a CheckVo, fills the concrete formula parameters into the check's left and right
 * expressions, and writes them as formulas into one shared calculation sheet, one row per check.
 * After a single calculation of the whole book, each row is read back and the two values are
 * compared against the index's risk-level threshold entries. A CheckResultVo per check records
 * pass or fail, and the results are then inserted into or updated in T_TD_CheckResult.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.check.processor;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.common.variant.Variant;
import com.dornemex.bos.ctrl.excel.model.struct.Sheet;
import com.dornemex.bos.framework.ejb.EJBFactory;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitCollection;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.newrpt.formula.FormulaRuntimeFactory;
import com.dornemex.eas.fi.newrpt.formula.ICalculateContextProvider;
import com.dornemex.eas.fi.newrpt.formula.ReportCalculateContext;
import com.dornemex.eas.fi.rpt.excelformula.expr.BinaryOperationExpr;
import com.dornemex.eas.fi.rpt.excelformula.expr.Expression;
import com.dornemex.eas.fi.rpt.excelformula.expr.FunctionExpr;
import com.dornemex.eas.fi.rpt.excelformula.expr.UnaryOperationExpr;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.cloud.GroupCollection;
import com.dornemex.eas.tm.td.cloud.GroupFactory;
import com.dornemex.eas.tm.td.cloud.GroupInfo;
import com.dornemex.eas.tm.td.cloud.OrgGroupCollection;
import com.dornemex.eas.tm.td.cloud.OrgGroupFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckIndexCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckIndexFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckIndexInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckIndexRangeEntryCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckIndexRangeEntryInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckTypeEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckViewCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckViewFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckViewInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.DiffTypeEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.OperateSymbolEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.RiskLevelEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.check.info.CheckResultVo;
import com.dornemex.eas.tm.td.cloud.datamodel.check.info.CheckVo;
import com.dornemex.eas.tm.td.cloud.datamodel.check.info.YearMonthVo;
import com.dornemex.eas.tm.td.cloud.datamodel.utils.DataModelUtil;
import com.dornemex.eas.tm.td.formula.fillFormula.FillFormulaFactory;
import com.dornemex.eas.tm.td.formula.fillFormula.IFillFormula;
import com.dornemex.eas.tm.td.utils.TaxDraftRptPropertyAdapter;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.db.SQLUtils;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 指标校验处理类
 * 
 */
public class CheckIndexProcessor extends AbstractCheckProcessor {
	/**
	 * Returns null when buildCheck found no company or no index, and an empty map without touching
	 * the database when the list exists but holds no check. The formula runtime is created lazily
	 * on the first check and then reused, so every check lands in the same sheet and the book is
	 * calculated only once.
	 */
	@Override
	public Map check(Context ctx, Map params, CheckTypeEnum checkType) throws EASBizException, BOSException {
		// buildCheck only puts "checkList" into the map when both the company and the index
		// collections are non-empty.
		Map ret = buildCheck(ctx, params);

		List checkList = (List) ret.get("checkList");
		if (checkList == null) {
			return null;
		}

		CheckVo checkVo = null;
		Map checkResultMap = new HashMap();
		CheckResultVo resultVo = null;
		FormulaRuntimeFactory.FormulaRuntimeEnv formulaRuntimeEnv = null;
		boolean hasCheck = false;
		// The id put into checkResultMap here is the key that compareCalculateValue later uses to
		// find the CheckResultVo for a sheet row.
		for (int i = 0, size = checkList.size(); i < size; i++) {
			hasCheck = true;
			checkVo = (CheckVo) checkList.get(i);
			resultVo = new CheckResultVo(checkVo);
			checkVo.paserFormula(ctx);
			checkResultMap.put(checkVo.getId(), resultVo);

			if (formulaRuntimeEnv == null) {
				formulaRuntimeEnv = getCalculateFormulaRuntimeEnv(ctx);
			}

			// 将左右表达式中的公式参数进行替换
			fillFormulaParameter(ctx, checkVo);

			// 填充计算器里的计算公式
			Sheet calculateSheet = formulaRuntimeEnv.getCalculateSheet();
			// Each check is appended below the current last row, so rows are filled in checkList
			// order and none is overwritten.
			int row = calculateSheet.getMaxRowIndex() + 1;
			fillFormulaIntoCalculateBook(ctx, calculateSheet, row, checkVo);
		}

		// Calculation runs after every row is filled; reading values earlier would give
		// uncalculated cells.
		if (hasCheck) {
			// 公式计算
			formulaRuntimeEnv.getCalculateBook().calc();
			Sheet sheet = formulaRuntimeEnv.getCalculateSheet();
			// Every row from 0 to the last used row is parsed, so each of these rows must hold a
			// CheckVo in column 6 for compareCalculateValue.
			for (int row = 0; row <= sheet.getMaxRowIndex(); row++) {
				// 解析计算结果
				compareCalculateValue(checkResultMap, sheet, row);
			}
			// Writing happens only after all rows are compared, so every CheckVo already carries
			// its values, range and risk level.
			writeCheckResultRecord(ctx, checkResultMap, checkType);
		}
		return checkResultMap;
	}

	/**
	 * 将左右表达式中的公式参数进行替换
	 * 
	 * @param ctx
	 * @param checkVo
	 */
	public void fillFormulaParameter(Context ctx, CheckVo checkVo) {
		// Only a top-level function expression yields a description. For a root such as A()+B(),
		// the descriptions of the nested functions are not kept and the description is null.
		Map ret = processFormulaExpression(ctx, checkVo.getlExpression(), checkVo);
		Expression lExpression = (Expression) ret.get("expression");
		String lExpressionDesc = (String) ret.get("expressionDesc");

		ret = processFormulaExpression(ctx, checkVo.getrExpression(), checkVo);
		Expression rExpression = (Expression) ret.get("expression");
		String rExpressionDesc = (String) ret.get("expressionDesc");

		// The expressions returned may be new objects for function nodes, so the CheckVo must be
		// updated with them rather than keep the old references.
		checkVo.setlExpression(lExpression);
		checkVo.setrExpression(rExpression);
		checkVo.setlValueDesc(lExpressionDesc);
		checkVo.setrValueDesc(rExpressionDesc);
	}

	/**
	 * Column 1 receives the left formula and column 2 the right one; compareCalculateValue reads
	 * these same columns back. A null expression leaves its cell unset.
	 */
	@Override
	public void fillFormulaIntoCalculateBook(Context ctx, Sheet calculateSheet, int row, CheckVo checkVo)
			throws EASBizException, BOSException {
		super.fillFormulaIntoCalculateBook(ctx, calculateSheet, row, checkVo);
		// 左公式
		if (checkVo.getlExpression() != null) {
			// The expression's string form is prefixed with "=" so the sheet treats the cell as a
			// formula instead of text.
			String lformula = checkVo.getlExpression().toString();
			calculateSheet.getRange(row, 1).setFormula("=" + lformula);
		}

		// 右公式
		if (checkVo.getrExpression() != null) {
			String rformula = checkVo.getrExpression().toString();
			calculateSheet.getRange(row, 2).setFormula("=" + rformula);
		}
	}

	/**
	 * Walks the expression tree recursively. Function nodes are replaced by the result of the
	 * IFillFormula chosen by function name. Binary and unary nodes are kept but have their
	 * children replaced in place. Any other node, or null, is returned unchanged. The result map
	 * carries "expression" and "expressionDesc", and the description is only set for a function
	 * node.
	 */
	protected Map processFormulaExpression(Context ctx, Expression expression, CheckVo checkVo) {
		IFillFormula fillFormula = null;
		String expressionDesc = null;
		// FillFormulaFactory is looked up by the function's name, so every function name that
		// appears in an index formula needs a matching IFillFormula.
		if (expression instanceof FunctionExpr) {
			FunctionExpr functionExpr = (FunctionExpr) expression;
			fillFormula = FillFormulaFactory.getFillFormula(functionExpr.funcionName);
			// 将表达式中的公式参数进行替换
			expression = fillFormula.fillFormulaParameter(ctx, (FunctionExpr) expression, checkVo);
			expressionDesc = fillFormula.getFormulaDescription(ctx, (FunctionExpr) expression);
		} else if (expression instanceof BinaryOperationExpr) {
			Expression expr = (Expression) processFormulaExpression(ctx, ((BinaryOperationExpr) expression).left,
					checkVo).get("expression");
			((BinaryOperationExpr) expression).left = expr;
			expr = (Expression) processFormulaExpression(ctx, ((BinaryOperationExpr) expression).right, checkVo).get(
					"expression");
			((BinaryOperationExpr) expression).right = expr;
		} else if (expression instanceof UnaryOperationExpr) {
			Expression expr = (Expression) processFormulaExpression(ctx, ((UnaryOperationExpr) expression).operand,
					checkVo).get("expression");
			((UnaryOperationExpr) expression).operand = expr;
		}

		// A map is used to return both the rewritten expression and its description in one call.
		Map ret = new HashMap();
		ret.put("expression", expression);
		ret.put("expressionDesc", expressionDesc);
		return ret;
	}

	/**
	 * Sets up a report calculation context with a TaxDraftRptPropertyAdapter as its report
	 * adapter; the formula runtime is built from it.
	 */
	private ICalculateContextProvider getCalculateContextProvider(Context ctx) throws BOSException {
		ReportCalculateContext calcContext = new ReportCalculateContext(ctx);
		TaxDraftRptPropertyAdapter adapter = new TaxDraftRptPropertyAdapter();
		calcContext.setReportAdapter(adapter);
		return calcContext;
	}

	/**
	 * Any failure while building the runtime is wrapped in a BOSException with the original
	 * exception as its cause.
	 */
	private FormulaRuntimeFactory.FormulaRuntimeEnv getCalculateFormulaRuntimeEnv(Context ctx)
			throws EASBizException, BOSException {
		FormulaRuntimeFactory.FormulaRuntimeEnv formulaRuntimeEnv = null;

		try {
			ICalculateContextProvider calculateContextProvider = getCalculateContextProvider(ctx);
			formulaRuntimeEnv = FormulaRuntimeFactory.getInstance().getFormulaRuntime(calculateContextProvider);
			return formulaRuntimeEnv;
		} catch (Exception ex) {
			throw new BOSException("init formula runtime error", ex);
		}
	}

	/**
	 * This value is written to FCheckType and is also used to find existing result rows.
	 */
	@Override
	public CheckTypeEnum getCheckType() {
		return CheckTypeEnum.TAXINDEX;
	}

	/**
	 * 组建待校验数据的CheckVo对象
	 * 
	 * @param ctx
	 * @param params
	 * @return
	 */
	public Map buildCheck(Context ctx, Map params) throws EASBizException, BOSException {
		// The period bounds are unboxed from Integer, so a missing key throws
		// NullPointerException.
		int yearFrom = (Integer) params.get("spYearFrom");
		int monthFrom = (Integer) params.get("spMonthFrom");
		int yearTo = (Integer) params.get("spYearTo");
		int monthTo = (Integer) params.get("spMonthTo");
		// When "companys" is null or empty, "group" must be present, because getCompanys then
		// reads its long number.
		Object[] companys = (Object[]) params.get("companys");
		GroupInfo group = (GroupInfo) params.get("group");
		TaxItemTypeInfo taxType = (TaxItemTypeInfo) params.get("taxType");
		Object[] indexes = (Object[]) params.get("indexes");

		Map ret = new HashMap();

		// 获取公司集合
		CompanyOrgUnitCollection companyColl = getCompanys(ctx, companys, group);
		// 获取指标集合
		CheckIndexCollection indexColl = getIndexes(ctx, taxType, indexes);
		// 获取期间范围
		List<YearMonthVo> rangePeriod = DataModelUtil.getRangePeriod(yearFrom, monthFrom, yearTo, monthTo);
		// 获取校验视图中的指标配置集，已建视图的才做校验
		Map checkViewMap = getCheckViewMap(ctx, indexColl);

		// The check views are queried before this early return, even when it ends up unused.
		if (companyColl.size() == 0 || indexColl.size() == 0) {
			return ret;
		}

		CompanyOrgUnitInfo companyInfo = null;
		List checkList = new ArrayList();
		CheckIndexInfo indexInfo = null;
		Iterator<CompanyOrgUnitInfo> iter = companyColl.iterator();
		while (iter.hasNext()) {
			companyInfo = iter.next();
			for (YearMonthVo periodYear : rangePeriod) {
				// Candidates are the product of companies, periods and indexes. For example, 2
				// companies, 3 months and 2 indexes give 12 candidates, and those without a
				// matching view are skipped. The list order is company, then period, then index.
				for (int i = 0, size = indexColl.size(); i < size; i++) {
					indexInfo = indexColl.get(i);

					// 指标未建视图，则不做校验
					String key = companyInfo.getId().toString() + "-" + indexInfo.getId().toString();
					// The key has the same "companyId-indexId" form that getCheckViewMap builds.
					if (!checkViewMap.containsKey(key)) {
						continue;
					}

					// Tax type is taken from the index, not from the taxType parameter, so each
					// check carries its own index's tax type.
					CheckVo vo = new CheckVo();
					vo.setCheckInfo(indexInfo);
					vo.setCompany(companyInfo);
					vo.setTaxType(indexInfo.getTaxType());
					vo.setYear(periodYear.getYear());
					vo.setMonth(periodYear.getMonth());
					checkList.add(vo);
				}
			}
		}
		ret.put("checkList", checkList);
		return ret;
	}

	/**
	 * 获取校验视图中的指标配置集，已建视图的才做校验
	 * 
	 * @param ctx
	 * @param indexes
	 * @return
	 * @throws BOSException
	 */
	private Map getCheckViewMap(Context ctx, CheckIndexCollection indexes) throws BOSException {
		// Builds a set of "companyId-indexId" keys for views of active indexes. The Boolean values
		// are never read; only the presence of a key matters.
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// Only views whose checkType equals the string "2" are taken.
		filter.getFilterItems().add(new FilterItemInfo("checkType", "2", CompareType.EQUALS));
		// With no indexes, no id filter is added and views for all active indexes are returned.
		if (indexes != null && indexes.size() > 0) {
			Set<String> indexIds = new HashSet<String>();
			CheckIndexInfo indexInfo = null;
			for (int i = 0, size = indexes.size(); i < size; i++) {
				indexInfo = indexes.get(i);
				indexIds.add(indexInfo.getId().toString());
			}
			filter.getFilterItems().add(new FilterItemInfo("index.id", indexIds, CompareType.INCLUDE));
		}
		// Index state 0 matches the state filter used in getIndexes, so views of indexes excluded
		// there are not returned either.
		filter.getFilterItems().add(new FilterItemInfo("index.state", Integer.valueOf(0), CompareType.EQUALS));
		view.setFilter(filter);

		CheckViewCollection viewColl = CheckViewFactory.getLocalInstance(ctx).getCheckViewCollection(view);
		Map ret = new HashMap();
		CheckViewInfo viewInfo = null;
		for (int i = 0, size = viewColl.size(); i < size; i++) {
			viewInfo = viewColl.get(i);
			ret.put(viewInfo.getCompany().getId().toString() + "-" + viewInfo.getIndex().getId().toString(), true);
		}

		return ret;
	}

	/**
	 * 获取指标集合
	 * 
	 * @param ctx
	 * @param taxType
	 * @param indexes
	 * @return
	 * @throws BOSException
	 */
	private CheckIndexCollection getIndexes(Context ctx, TaxItemTypeInfo taxType, Object[] indexes) throws BOSException {
		// An empty or null index array adds no id filter, so every state-0 index of the given tax
		// type, or of all tax types when taxType is null, is loaded.
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		if (indexes != null && indexes.length > 0) {
			Set<String> indexIds = new HashSet<String>();
			CheckIndexInfo indexInfo = null;
			for (int i = 0, size = indexes.length; i < size; i++) {
				indexInfo = (CheckIndexInfo) indexes[i];
				indexIds.add(indexInfo.getId().toString());
			}
			filter.getFilterItems().add(new FilterItemInfo("id", indexIds, CompareType.INCLUDE));
		}

		if (taxType != null) {
			filter.getFilterItems().add(
					new FilterItemInfo("taxType.id", taxType.getId().toString(), CompareType.EQUALS));
		}

		// Only indexes with state 0 are checked.
		filter.getFilterItems().add(new FilterItemInfo("state", Integer.valueOf(0), CompareType.EQUALS));
		view.setFilter(filter);

		// Range entries are loaded for the threshold comparison in compareCalculateValue, and
		// taxType for buildCheck, which copies it onto each CheckVo.
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("*"));
		sic.add(new SelectorItemInfo("rangeEntry.*"));
		sic.add(new SelectorItemInfo("taxType.*"));
		view.setSelector(sic);

		return CheckIndexFactory.getLocalInstance(ctx).getCheckIndexCollection(view);
	}

	/**
	 * 获取公司集合
	 * 
	 * @param ctx
	 * @param companys
	 * @param group
	 * @return
	 * @throws BOSException
	 */
	private CompanyOrgUnitCollection getCompanys(Context ctx, Object[] companys, GroupInfo group) throws BOSException {
		// Companies come either from the explicit list or from the org-group mapping of the group
		// and all its descendants. One entry is added per matching org-group row and the result is
		// not de-duplicated.
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		if (companys != null && companys.length > 0) {
			Set<String> companyIds = new HashSet<String>();
			CompanyOrgUnitInfo companyInfo = null;
			for (int i = 0, size = companys.length; i < size; i++) {
				companyInfo = (CompanyOrgUnitInfo) companys[i];
				companyIds.add(companyInfo.getId().toString());
			}
			filter.getFilterItems().add(new FilterItemInfo("company.id", companyIds, CompareType.INCLUDE));
		} else {
			// Single quotes are doubled because the long number is concatenated into the where
			// clause. A null long number becomes the text "null".
			String groupLongNumber = String.valueOf(group.getLongNumber()).replace("'", "''");
			// Matches the group itself and every descendant whose long number starts with it plus
			// "!". For example, "01" matches "01" and "01!02!03" but not "010".
			GroupCollection groupColl = GroupFactory.getLocalInstance(ctx).getGroupCollection(
					" where longNumber = '" + groupLongNumber + "' or longNumber like '" + groupLongNumber + "!%'");
			Set<String> groupIncludeChildrenIds = new HashSet<String>();
			for (int i = 0, size = groupColl.size(); i < size; i++) {
				groupIncludeChildrenIds.add(groupColl.get(i).getId().toString());
			}
			filter.getFilterItems().add(new FilterItemInfo("group.id", groupIncludeChildrenIds, CompareType.INCLUDE));
		}
		view.setFilter(filter);

		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("company.id"));
		sic.add(new SelectorItemInfo("company.number"));
		sic.add(new SelectorItemInfo("company.name"));
		sic.add(new SelectorItemInfo("group.id"));
		sic.add(new SelectorItemInfo("group.longNumber"));
		sic.add(new SelectorItemInfo("group.level"));
		view.setSelector(sic);

		// Only the company and group fields selected above are filled, so the returned companies
		// carry just id, number and name.
		OrgGroupCollection orgGroupColl = OrgGroupFactory.getLocalInstance(ctx).getOrgGroupCollection(view);
		CompanyOrgUnitCollection orgColl = new CompanyOrgUnitCollection();
		for (int i = 0, size = orgGroupColl.size(); i < size; i++) {
			orgColl.add(orgGroupColl.get(i).getCompany());
		}
		return orgColl;
	}

	/**
	 * 解析计算结果
	 * 
	 * @param checkResultMap
	 *            校验结果
	 * @param calculateSheet
	 * @param row
	 */
	public void compareCalculateValue(Map checkResultMap, Sheet calculateSheet, int row) throws EASBizException,
			BOSException {
		// Column 6 must hold the CheckVo for this row; column 1 holds the left result and column 2
		// the right.
		CheckVo check = (CheckVo) calculateSheet.getRange(row, 6).getValue().getValue();
		String id = check.getId().toString();
		CheckIndexInfo checkInfo = (CheckIndexInfo) check.getCheckInfo();
		// 左表达式计算数值
		Variant objLValue = calculateSheet.getRange(row, 1).getValue();
		// The boolean tells getCalculateValue whether this is the left (true) or right (false)
		// side, and each side is evaluated with its own formula.
		Object lValue = getCalculateValue(check, objLValue, checkInfo.getLFormula(), true);
		check.setlValue(lValue);
		// 右表达式计算数值
		Variant objRValue = calculateSheet.getRange(row, 2).getValue();
		Object rValue = getCalculateValue(check, objRValue, checkInfo.getRFormula(), false);
		check.setrValue(rValue);
		// 指标阈值配置
		CheckIndexRangeEntryCollection entry = checkInfo.getRangeEntry();
		// 指标操作符
		OperateSymbolEnum operateSymbol = checkInfo.getOperateSymbol();
		// 校验结果
		CheckResultVo checkResult = (CheckResultVo) checkResultMap.get(id);

		// 指标计算未通过校验
		if (!check.isAvailable()) {
			// Result code 2 marks a failure: the check is added to the error list and the
			// threshold comparison is skipped.
			check.setCheckResultCode(2);
			checkResult.getErrorCheckList().add(check);
			checkResult.setFailCheckResultCode();
			return;
		}

		// check设置范围值
		BigDecimal bdLeftValue = (BigDecimal) lValue;
		// Past the availability test both values are treated as BigDecimal. The range is their
		// absolute difference, so a left value of 100 and a right value of 103 give 3.
		BigDecimal bdRightValue = (BigDecimal) rValue;
		check.setRange(bdRightValue.subtract(bdLeftValue).abs());

		// 查找正常等级的阈值配置
		CheckIndexRangeEntryInfo entryInfo = null;
		CheckIndexRangeEntryInfo normalEntryInfo = null;
		// Finds the first Level0 entry. For operators other than EQUAL its range is the one used
		// in every comparison.
		for (int i = 0, size = entry.size(); i < size; i++) {
			entryInfo = entry.get(i);
			if (RiskLevelEnum.Level0.equals(entryInfo.getRiskLevel())) {
				normalEntryInfo = entryInfo;
				break;
			}
		}
		BigDecimal rangeFrom = null;
		BigDecimal rangeTo = null;
		BigDecimal range = null;

		// 计算结果阈值和校验结果赋值
		for (int i = 0, size = entry.size(); i < size; i++) {
			// With a percentage range type, a stored range of 5 becomes 0.05000, rounded half up
			// to five decimals.
			entryInfo = entry.get(i);

			range = entryInfo.getRange();
			if (range != null && DiffTypeEnum.STANDARDPERENT.equals(checkInfo.getRangeType())) {
				range = range.divide(new BigDecimal(100), 5, BigDecimal.ROUND_HALF_UP);
			}
			rangeTo = range;

			if (OperateSymbolEnum.EQUAL.equals(operateSymbol)) {
				// 等于校验通过
				if (isComparePass(lValue, rValue, rangeFrom, rangeTo)) {
					// For EQUAL, each entry covers the band above the previous entry's range and
					// up to its own. With ranges 2, 5 and 10 in that order, the bands are up to 2,
					// above 2 up to 5, and above 5 up to 10. The first matching band sets the risk
					// level and ends the loop. If no band matches, the code and level stay unset.
					check.setRiskLevel(entryInfo.getRiskLevel());
					if (RiskLevelEnum.Level0.equals(entryInfo.getRiskLevel())) {
						check.setCheckResultCode(1);
						checkResult.setPassCheckResultCode();
					} else {
						check.setCheckResultCode(2);
						checkResult.setFailCheckResultCode();
					}
					break;
				}
			} else {
				// 存在正常等级时，使用正常等级的阈值进行比较
				if (normalEntryInfo != null) {
					// When a Level0 entry exists, every entry in this branch compares with the
					// same normal range, and only the risk level it would assign differs.
					range = normalEntryInfo.getRange();
				}

				// Only the normal level's raw range still needs the percentage division; the
				// entry's own range was divided above.
				if (normalEntryInfo != null && range != null && DiffTypeEnum.STANDARDPERENT.equals(checkInfo.getRangeType())) {
					range = range.divide(new BigDecimal(100), 5, BigDecimal.ROUND_HALF_UP);
				}

				// 正常等级校验项
				if (RiskLevelEnum.Level0.equals(entryInfo.getRiskLevel())) {
					// 满足校验项则设置通过，并继续校验
					if (isComparePass(lValue, rValue, operateSymbol, range)) {
						// A passing comparison on the Level0 entry sets pass, and the loop keeps
						// going over the remaining entries.
						check.setRiskLevel(entryInfo.getRiskLevel());
						check.setCheckResultCode(1);
						checkResult.setPassCheckResultCode();
					}
				} else {
					// 不满足校验项则设为不通过，并继续校验
					if (!isComparePass(lValue, rValue, operateSymbol, range)) {
						// Each non-Level0 entry whose comparison fails overwrites the risk level,
						// so when several fail, the entry that comes last in the collection
						// decides the level.
						check.setRiskLevel(entryInfo.getRiskLevel());
						check.setCheckResultCode(2);
						checkResult.setFailCheckResultCode();
					}
				}
			}

			// The range becomes the lower bound of the next entry's band, which only the EQUAL
			// branch reads.
			rangeFrom = range;
		}
	}

	/**
	 * Checks the band above rangeFrom (MORE) and at or below rangeTo (LESSANDEQUAL). A missing
	 * bound leaves that side open, and false is returned when both bounds are null.
	 */
	protected boolean isComparePass(Object left, Object right, BigDecimal rangeFrom, BigDecimal rangeTo) {
		if (rangeFrom != null && rangeTo != null) {
			return isIndexComparePass(left, right, OperateSymbolEnum.MORE, rangeFrom)
					&& isIndexComparePass(left, right, OperateSymbolEnum.LESSANDEQUAL, rangeTo);
		} else if (rangeFrom != null) {
			return isIndexComparePass(left, right, OperateSymbolEnum.MORE, rangeFrom);
		} else if (rangeTo != null) {
			return isIndexComparePass(left, right, OperateSymbolEnum.LESSANDEQUAL, rangeTo);
		}

		return false;
	}

	/**
	 * 插入校验结果表
	 * 
	 * @param ctx
	 * @param checkResultMap
	 * @param checkType
	 */
	public void writeCheckResultRecord(Context ctx, Map checkResultMap, CheckTypeEnum checkType)
			throws EASBizException, BOSException {
		// Inserts go through one prepared batch on this connection, while updates are collected
		// and run afterwards through DbUtil. The same timestamp is used for every row written in
		// this call.
		Connection conn = null;
		PreparedStatement pstmt = null;
		Timestamp timestamp = new Timestamp(System.currentTimeMillis());

		try {
			conn = EJBFactory.getConnection(ctx);
			pstmt = conn.prepareStatement(getCheckResultInsertSQL());

			CheckResultVo checkResult = null;
			CheckVo check = null;
			String riskLevel = null;
			int state = -1;
			// 记录存在的需要更新的校验结果
			List<Object[]> updateParamsList = new ArrayList<Object[]>();
			for (Iterator it = checkResultMap.entrySet().iterator(); it.hasNext();) {
				Map.Entry entry = (Map.Entry) it.next();
				checkResult = (CheckResultVo) entry.getValue();
				check = checkResult.getCheck();
				// The risk level is stored as its enum value, and it is cleared whenever there is
				// no left value.
				if(check.getRiskLevel()!=null){
					riskLevel = check.getRiskLevel().getValue();	
				} else {
					riskLevel = null;
				}
				if(check.getlValue() == null){
					riskLevel = null;	
				}
				
				//如果记录已经存在，则执行update操作
				state = isExists(ctx, check);
				//状态为3的记录不更新
				if(3 == state){
					// An existing row with state 3 is left as it is and this result is not
					// written.
					continue;
				}
				// Only a positive state takes the update path. The -1 returned when no row exists,
				// and any other non-positive state, go to the insert batch.
				if (state > 0) {
					// The parameter order matches the update statement: the nine SET columns
					// first, then the six WHERE key columns.
					Object[] updateParams = { check.getlValue(), check.getrValue(), check.getRange(), riskLevel,
						check.getCheckResultState().getValue(), check.getDescription(), timestamp,
						check.getlValueDesc(), check.getrValueDesc(), check.getCompany().getId().toString(), 
						check.getTaxType().getId().toString(), getCheckType().getValue(), check.getCheckInfo().getId().toString(),
						check.getYear(), check.getMonth()};
					updateParamsList.add(updateParams);
					continue ;
				}
				
				
				// Parameters are bound in the column order of getCheckResultInsertSQL, and
				// positions 4, 6, 13 and 14 are always null here.
				pstmt.setString(1, BOSUuid.create("086D8622").toString());
				pstmt.setString(2, check.getCompany().getId().toString());
				pstmt.setString(3, check.getTaxType().getId().toString());
				pstmt.setString(4, null);
				pstmt.setString(5, getCheckType().getValue());
				pstmt.setString(6, null);
				pstmt.setObject(7, check.getCheckInfo().getId().toString());
				pstmt.setInt(8, check.getCheckResultState().getValue());
				pstmt.setString(9, riskLevel);
				pstmt.setBigDecimal(10, (BigDecimal) check.getlValue());
				pstmt.setBigDecimal(11, (BigDecimal) check.getrValue());
				pstmt.setBigDecimal(12, check.getRange());
				pstmt.setString(13, null);
				pstmt.setString(14, null);
				pstmt.setInt(15, check.getYear());
				pstmt.setInt(16, check.getMonth());
				pstmt.setTimestamp(17, timestamp);
				pstmt.setString(18, check.getDescription());
				pstmt.setString(19, check.getCheckInfo().getDescription());
				pstmt.setInt(20, check.getCheckInfo().getRangeType().getValue());
				pstmt.setString(21, check.getlValueDesc());
				pstmt.setString(22, check.getrValueDesc());
				pstmt.addBatch();
			}

			// The batch runs even when every result went to the update list, in which case it
			// holds no statements.
			pstmt.executeBatch();
			
			// Updates run only after all inserts are done, keyed by company, tax type, check type,
			// index, year and month, the same key that isExists looks up.
			if(updateParamsList.size() > 0){
				StringBuffer sql = new StringBuffer();
				sql.append(" update T_TD_CheckResult set FLValue=?,FRValue=?,FRange=?,FRiskLevel=?,FState=?,FDescription=?,FCreateTime=?," );
				sql.append(" FLValueDesc=?,FRValueDesc=? ");
				sql.append(" WHERE FCompanyID=? and FTaxTypeID=? and FCheckType=? and FIndexID=? and FYear =? and FMonth=?");
				DbUtil.executeBatch(ctx, sql.toString(), updateParamsList);
			}
		} catch (SQLException e) {
			// Only the SQL message is passed on; the original SQLException is not attached as a
			// cause.
			throw new BOSException(e.getMessage());
		} finally {
			SQLUtils.cleanup(pstmt, conn);
		}
	}
	
	/**
	 * 校验记录是否存在。
	 * @param ctx
	 * @param check
	 * @return 存在返回state。不存在返回-1
	 * @throws BOSException
	 * @throws SQLException
	 */
	private int isExists(Context ctx,CheckVo check) throws BOSException, SQLException{
		// Issues one query per check and returns FState of the first row with the same company,
		// tax type, check type, index, year and month, or -1 when there is none.
		int state = -1;
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT FState from T_TD_CheckResult ");
		sb.append(" WHERE FCompanyID=? and FTaxTypeID=? and FCheckType=? and FIndexID=? and FYear =? and FMonth=?");
		IRowSet rs = DbUtil.executeQuery(ctx, sb.toString(), new Object[]{check.getCompany().getId().toString(),
				check.getTaxType().getId().toString(),getCheckType().getValue(),check.getCheckInfo().getId().toString(),
				check.getYear(),check.getMonth()});
		
		// Only the first row is read, so when several rows share the key, which state comes back
		// depends on the row order the database returns.
		if(rs.next()){
			state = rs.getInt("FState");
		}
		
		return state;

	}

}
