/*
 * Evaluates an account formula for a tax draft report by finding the matching tax draft record for
 * a target period, reading rows from one sheet of its workbook, filtering them with the formula,
 * and optionally grouping and summing them. initParams loads the account configuration, works out
 * the target period and sorts the configured columns into role lists. doExecute then leaves the
 * filtered rows in volidData and, for sum formulas, the totals in sumValueMap. afterExecute turns
 * either of these into sorted rows holding visible columns followed by hidden columns, and writes
 * them to the inherited result map.
 */
package com.dornemex.eas.tm.td.account.formula;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.excel.model.struct.Book;
import com.dornemex.bos.ctrl.excel.model.struct.Sheet;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.assistant.PeriodFactory;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.basedata.assistant.PeriodUtils;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.rpt.ReportBaseInfo;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.TaxDraftRecordFactory;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.basedata.AccountConfigEntryCollection;
import com.dornemex.eas.tm.td.basedata.AccountConfigFactory;
import com.dornemex.eas.tm.td.basedata.AccountConfigInfo;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.est.RealEstateGroupInfo;
import com.dornemex.eas.tm.td.utils.TDSelectorFactory;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 纳税申报台账公式服务类
 * 
 */
public class AccountFormulaService extends AbstractFormulaService {

	private AccountFormulaParams formulaParams = null;
	private AccountConfigInfo configInfo = null;
	private AccountConfigEntryCollection entryColl = null;
	private PeriodInfo period = null;
	private ReportBaseInfo reportInfo = null;
	/**
	 * Rows that passed the formula filter; each row is indexed by the column's position in the
	 * account configuration entries, which is the seq stored on each column parameter.
	 */
	private List<Object[]> volidData = new ArrayList<Object[]>();
	private static final Logger logger = CoreUIObject.getLogger(AccountFormulaService.class);

	/** 分组字段集合 */
	private List<AccountFormulaColumnParams> groupColumns = null;
	/** 求和字段集合 */
	private List<AccountFormulaColumnParams> sumColumns = null;
	/** 需要显示的字段集合 */
	private List<AccountFormulaColumnParams> headColumns = null;
	/** 需要排序的字段集合 */
	private List<AccountFormulaColumnParams> sortColumns = null;
	/** 分组、求和字段集合 */
	private List<AccountFormulaColumnParams> groupAndSumColumns = null;
	/** 需要隐藏显示的字段 */
	private List<AccountFormulaColumnParams> hideColumns = null;

	/**
	 * Cleared by initColumns when a requested column name has no entry in the account
	 * configuration; doExecute then loads no data, so the result holds only headers and an empty
	 * data array.
	 */
	private boolean checkFieldsVolid = true;

	// KEY:需要分组的维度值的字符组合，VALUE:求和字段值的数组
	Map<String, BigDecimal[]> sumValueMap = new HashMap<String, BigDecimal[]>();

	@Override
	protected void initParams() throws BOSException, EASBizException {
		// reportInfo is the report being filled; its period, company, tax type and group are the
		// defaults that loadReport falls back on.
		formulaParams = (AccountFormulaParams) params.get("formulaParams");
		reportInfo = (TaxDraftRecordInfo) params.get("reportInfo");
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add("*");
		sic.add("entry.*");
		configInfo = AccountConfigFactory.getLocalInstance(ctx).getAccountConfigInfo(
				new ObjectUuidPK(formulaParams.getAccountID()), sic);

		entryColl = configInfo.getEntry();
		// Sorting by seq keeps the entry order the same as the ledger definition, which the column
		// indexes returned by FormulaHelper are measured against.
		entryColl.sort("seq"); // 台账默认排序方式，以台账定义字段中的顺序进行升序排列
		// 获取上期
		int periodOffset = formulaParams.getPeriodOffset();
		String periodID = ((PeriodInfo) reportInfo.get("rptPeriod")).getId().toString();
		PeriodInfo prePeriod = PeriodFactory.getLocalInstance(ctx).getPeriodInfo(new ObjectUuidPK(periodID));
		// Steps back periodOffset periods from the report period, so an offset of 0 keeps the
		// report period itself. When a step lands on an adjustment period, it takes one more step,
		// so that adjustment period does not count toward the offset. A missing predecessor at
		// either step aborts with a localized "destination period does not exist" error.
		for (int i = 0; i < periodOffset; i++) {
			prePeriod = PeriodUtils.getPrePeriodInfo(ctx, new ObjectUuidPK(periodID));
			if (prePeriod == null) {
				String destPeriodIsNotExists = TDUtils.getString("com.dornemex.eas.tm.td.TDResource",
						"destPeriodIsNotExists", ctx.getLocale());
				throw new TDException(TDException.ERROR_MSG, new Object[] { destPeriodIsNotExists });
			}
			if (prePeriod.isIsAdjustPeriod()) {
				prePeriod = PeriodUtils.getPrePeriodInfo(ctx, new ObjectUuidPK(prePeriod.getId().toString()));
				if (prePeriod == null) {
					String destPeriodIsNotExists = TDUtils.getString("com.dornemex.eas.tm.td.TDResource",
							"destPeriodIsNotExists", ctx.getLocale());
					throw new TDException(TDException.ERROR_MSG, new Object[] { destPeriodIsNotExists });
				}
			}
			// Moving periodID forward here is what makes the next iteration step back from the
			// period just reached rather than from the report period.
			periodID = prePeriod.getId().toString();
		}
		this.period = prePeriod;
		initColumns();
	}

	/**
	 * 
	 * 初始化函数字段集合
	 */
	private void initColumns() {
		AccountFormulaColumnParams columnInfo = null;
		this.groupColumns = new ArrayList<AccountFormulaColumnParams>();
		this.sumColumns = new ArrayList<AccountFormulaColumnParams>();
		this.headColumns = new ArrayList<AccountFormulaColumnParams>();
		this.sortColumns = new ArrayList<AccountFormulaColumnParams>();
		this.groupAndSumColumns = new ArrayList<AccountFormulaColumnParams>();
		this.hideColumns = new ArrayList<AccountFormulaColumnParams>();

		// On the first unknown column name the method returns at once, leaving the lists partly
		// filled and checkFieldsVolid false. A column may join several lists, since group, sum,
		// visible, sort and hidden flags are checked independently.
		for (Iterator<AccountFormulaColumnParams> it = formulaParams.getColumnParams().iterator(); it.hasNext();) {
			columnInfo = it.next();
			int index = FormulaHelper.getAccountConfigEntryIndex(configInfo, columnInfo.getName());
			if (index < 0) {
				checkFieldsVolid = false;
				return;
			}
			columnInfo.setSeq(index);
			if (columnInfo.isGroup()) {
				groupColumns.add(columnInfo);
				groupAndSumColumns.add(columnInfo);
			}
			if (columnInfo.isSum()) {
				sumColumns.add(columnInfo);
			}
			if (columnInfo.getIsVisible()) {
				headColumns.add(columnInfo);
			}
			if (columnInfo.getSortType() != 0) {
				sortColumns.add(columnInfo);
			}
			// A hidden column is one that has a match field but is not visible; it is still copied
			// into each result row, after the visible columns.
			if (columnInfo.getMatchField() != null && !StringUtils.isEmpty(columnInfo.getMatchField())
					&& !columnInfo.getIsVisible()) {
				hideColumns.add(columnInfo);
			}
		}

		// 此处为了控制分组求和汇总集合的顺序，按ColumnParams中集合的顺序进行添加
		for (Iterator<AccountFormulaColumnParams> it = formulaParams.getColumnParams().iterator(); it.hasNext();) {
			columnInfo = it.next();
			int index = FormulaHelper.getAccountConfigEntryIndex(configInfo, columnInfo.getName());
			if (index < 0) {
				checkFieldsVolid = false;
				return;
			}
			columnInfo.setSeq(index);
			if (columnInfo.isSum()) {
				groupAndSumColumns.add(columnInfo);
			}
		}
	}

	@Override
	protected void doExecute() throws BOSException, EASBizException {
		// Returns null, and so loads nothing, when no period was resolved or no tax draft record
		// matches the lookup criteria.
		TaxDraftRecordInfo accountInfo = loadReport();
		if (accountInfo != null) {
			// 配置的列在台账定义中不存在时，不加载数据
			if (!checkFieldsVolid) {
				return;
			}

			// 获取申报表的工作簿
			Book book = FormulaHelper.initBook(ctx, accountInfo);
			if (book == null)
				return;
			// 获取申报表的监控分析范围的Sheet
			Sheet sheet = book.getSheet(formulaParams.getSheetName());
			if (sheet == null)
				return;
			// 获取监管分析范围的EXCEL数据
			Object[][] sheetData = FormulaHelper.getSheetData(sheet, configInfo);
			if (sheetData == null || sheetData.length == 0)
				return;
			// Each stage that finds nothing, whether workbook, sheet, sheet data or filtered rows,
			// returns early. volidData and sumValueMap then keep their empty initial values.
			volidData = FormulaHelper.getVolidData(ctx, configInfo, sheetData, formulaParams.getFormula(),
					formulaParams.getFormulaMask());
			if (volidData.size() == 0)
				return;
			if (formulaParams.isSumFormula()) {
				sumValueMap = calculateSum();
			}
			return;
		}
	}

	@Override
	protected void afterExecute() throws BOSException, EASBizException {
		setReturnValue();
	}

	/**
	 * 组装返回结果：表头、隐藏字段及排序后的数据
	 */
	private void setReturnValue() {
		// No period means initParams failed to resolve one. Nothing is put into result in that
		// case, not even headers.
		if (this.period == null) {
			return;
		}
		List<Object[]> dataList = new ArrayList<Object[]>();
		if (formulaParams.isSumFormula()) {
			String dimKey = null;
			String[] keys = null;
			List<Object> rowData = new ArrayList<Object>();
			Map.Entry<String, BigDecimal[]> entry = null;
			// Rebuilds one row per group key. The group values are recovered from the key, and the
			// summed BigDecimal array is appended after them, in the same order as
			// groupAndSumColumns.
			for (Iterator<Map.Entry<String, BigDecimal[]>> it = sumValueMap.entrySet().iterator(); it.hasNext();) {
				entry = it.next();
				dimKey = entry.getKey();
				rowData = new ArrayList<Object>();
				// The -1 limit keeps trailing empty strings. For example, "a_$$_" splits into "a"
				// and "", so keys[i] exists for every group column even when the last dimension
				// value is empty.
				keys = dimKey.split("_\\$\\$_", -1);
				for (int i = 0; i < groupColumns.size(); i++) {
					rowData.add(FormulaHelper.getFieldDimValueObject(keys[i], groupColumns
							.get(i)));
				}
				rowData.addAll(Arrays.asList(entry.getValue()));
				dataList.add(rowData.toArray());
			}
		} else {
			// Without summing, the filtered rows are used as they are, still indexed by
			// configuration entry position.
			dataList = volidData;
		}
		// 排序
		if (sortColumns != null && sortColumns.size() > 0) {
			// Sort keys are read at different positions depending on the row layout: configuration
			// order for raw rows, groupAndSumColumns order for summed rows.
			List<AccountFormulaColumnParams> dataColumns = formulaParams.getColumnParams();
			if (formulaParams.isSumFormula()) {
				dataColumns = groupAndSumColumns;
			}
			Collections.sort(dataList, new AccountFormulaComparable(sortColumns, dataColumns));
		}

		List<Object[]> resultList = new ArrayList<Object[]>();
		List<AccountFormulaColumnParams> headers = headColumns;

		Object[] rowData = null, tmpData = null;
		int index = -1;
		int headSize = headers.size();
		AccountFormulaColumnParams columnParams = null;
		for (Iterator<Object[]> it = dataList.iterator(); it.hasNext();) {
			rowData = it.next();
			// Each output row is visible columns first, then hidden columns. For 3 headers and 1
			// hidden column, the hidden value goes to slot 3.
			tmpData = new Object[headSize + hideColumns.size()];
			for (int i = 0, size = headers.size(); i < size; i++) {
				columnParams = headers.get(i);
				if (formulaParams.isSumFormula()) {
					// Summed rows have no configuration-position layout, so the column is looked
					// up by its place in groupAndSumColumns instead of by seq.
					index = FormulaHelper.getColumnIndex(groupAndSumColumns, columnParams);
				} else {
					index = columnParams.getSeq();
				}
				tmpData[i] = rowData[index];
			}
			for (int i = 0, size = hideColumns.size(); i < size; i++) {
				columnParams = hideColumns.get(i);
				if (formulaParams.isSumFormula()) {
					index = FormulaHelper.getColumnIndex(groupAndSumColumns, columnParams);
				} else {
					index = columnParams.getSeq();
				}
				tmpData[headSize + i] = rowData[index];
			}
			resultList.add(tmpData);
		}

		// The rows allocated here are replaced by resultList's rows, so each data row keeps its
		// width of headers plus hidden columns.
		Object[][] data = new Object[resultList.size()][headers.size()];
		for (int i = 0; i < resultList.size(); i++) {
			data[i] = resultList.get(i);
		}

		// 设置返回参数
		result.put("headers", headers);
		// Callers receive the visible headers, the hidden columns and the rows aligned to them,
		// plus flags for whether the data was summed and whether column matching is in use.
		result.put("hideColumns", hideColumns);
		result.put("data", data);
		result.put("isSumFormula", Boolean.valueOf(formulaParams.isSumFormula()));
		result.put("isColumnMatch", Boolean.valueOf(formulaParams.isColumnMatch()));

	}

	/**
	 * 
	 * 根据分组字段求和
	 * 
	 * @return 分组维度值组合与求和值数组的映射
	 * @throws TDException 
	 */
	private Map calculateSum() throws TDException {
		// Rows with equal group values share one key, and their sum-column values are combined
		// into a single array. For example, with group values "x" and "y" the key is "x_$$_y".
		Object[] rowData = null;
		String dimkey = "";
		Map<String, BigDecimal[]> valueMap = new HashMap<String, BigDecimal[]>();
		BigDecimal[] values = null, tempValues = null;
		Object value = null;
		for (Iterator<Object[]> it = volidData.iterator(); it.hasNext();) {
			// The key is reset for each row. Separators go only between values, so a single group
			// column yields the bare value, and no group columns yields one empty key that
			// collects every row.
			dimkey = "";
			rowData = it.next();
			for (int i = 0; i < groupColumns.size(); i++) {
				if (i != 0) {
					dimkey += "_$$_";
				}
				value = rowData[groupColumns.get(i).getSeq()];
				dimkey += FormulaHelper.getFieldDimValue(value,
						groupColumns.get(i).getDataType());
			}
			values = new BigDecimal[sumColumns.size()];
			for (int i = 0; i < sumColumns.size(); i++) {
				try {
					values[i] = FormulaHelper.getBigDecimalValue(rowData[sumColumns
							.get(i).getSeq()]);
				} catch (NumberFormatException e) {
					// A sum-column cell that cannot be turned into a number aborts the whole
					// calculation. The error names the analysis range and the column alias so that
					// the bad cell can be found.
					String numberFormatError = TDUtils.getString("com.dornemex.eas.tm.td.TDResource",
							"SumColumNumberError", ctx.getLocale(), new Object[] {formulaParams.getAnalysisRange(), sumColumns.get(i).getAlias()});
					throw new TDException(TDException.ERROR_MSG,new Object[] { numberFormatError });
				}
			}

			// The first row for a key stores its own array; later rows are merged with it through
			// arrayElemSum.
			if (!valueMap.containsKey(dimkey)) {
				valueMap.put(dimkey, values);
			} else {
				tempValues = valueMap.get(dimkey);
				valueMap.put(dimkey, FormulaHelper.arrayElemSum(values, tempValues));
			}
		}
		return valueMap;
	}

	/**
	 * 从申报底稿中获取指定期间纳税申报的申报表。
	 * 
	 * @return TaxDraftRecordInfo
	 * @throws EASBizException, BOSException
	 * @throws BOSException
	 */
	private TaxDraftRecordInfo loadReport() throws EASBizException, BOSException {
		// 目标期间
		if (this.period == null) {
			return null;
		}
		// Company, tax type and group come from the formula parameters first, falling back to the
		// current report when a parameter is empty. Company has no null check on the report value,
		// unlike the other two.
		String companyID = formulaParams.getCompanyID();
		if (StringUtils.isEmpty(companyID)) {
			companyID = ((CompanyOrgUnitInfo) this.reportInfo.get("companyOrgUnit")).getId().toString(); //$NON-NLS-1$
		}
		String taxTypeID = formulaParams.getTaxTypeID(); // 税种
		if (StringUtils.isEmpty(taxTypeID) && this.reportInfo.get("taxType") != null) { //$NON-NLS-1$
			taxTypeID = ((TaxItemTypeInfo) this.reportInfo.get("taxType")).getId().toString(); //$NON-NLS-1$
		}

		String groupID = formulaParams.getGroupID(); // 组别
		if (StringUtils.isEmpty(groupID) && this.reportInfo.get("buildingTaxesGroup") != null) { //$NON-NLS-1$
			groupID = ((RealEstateGroupInfo) this.reportInfo.get("buildingTaxesGroup")).getId().toString(); //$NON-NLS-1$
		}

		StringBuffer sql = new StringBuffer();
		List<Object> paramList = new ArrayList<Object>();
		sql.append(" SELECT t.fid as FRptID from T_TD_TaxDraftRecord t"); //$NON-NLS-1$
		sql.append(" left join T_BD_Period rptPeriod on rptPeriod.fid = t.FRptPeriod"); //$NON-NLS-1$
		sql.append(" left join T_ORG_Company company on company.fid = t.FCompanyOrgUnitID"); //$NON-NLS-1$
		sql.append(" left join T_TM_TaxItemType taxItemType on taxItemType.fid = t.FTaxTypeID"); //$NON-NLS-1$
		sql.append(" left join T_TM_AccountConfig account on account.fid = t.FRelateAccountID"); //$NON-NLS-1$
		sql.append(" left join T_TD_RealEstateGroup estGroup on estGroup.fid = t.FBuildingTaxesGroupID"); //$NON-NLS-1$
		// All filter values are bound as parameters rather than concatenated into the SQL text.
		sql.append(" where rptPeriod.fid = ?"); //$NON-NLS-1$
		paramList.add(this.period.getId().toString());
		sql.append(" and t.FRecordType = ?"); //$NON-NLS-1$
		// Record type 0 is the only type matched here.
		paramList.add(Integer.valueOf(0));
		sql.append(" and company.fid = ?"); //$NON-NLS-1$
		paramList.add(companyID);
		// When no tax type is known, the query does not filter on tax type at all.
		if (!StringUtils.isEmpty(taxTypeID)) {
			sql.append(" and taxItemType.fid = ?"); //$NON-NLS-1$
			paramList.add(taxTypeID);
		}
		sql.append(" and account.fid = ?"); //$NON-NLS-1$
		paramList.add(this.configInfo.getId().toString());
		// With no group, only records without a real estate group match, rather than records of
		// any group.
		if (!StringUtils.isEmpty(groupID)) {
			sql.append(" and estGroup.fid = ?"); //$NON-NLS-1$
			paramList.add(groupID);
		} else {
			sql.append(" and estGroup.fid is null"); //$NON-NLS-1$
		}
		// Several records may match; ordering by draft record type descending and reading only the
		// first row picks the one with the highest type.
		sql.append(" order by t.FDraftRecordType desc"); //$NON-NLS-1$
		IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(), paramList.toArray());
		String rptID = null;
		try {
			if (rs.next()) {
				rptID = rs.getString("FRptID");
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		}
		TaxDraftRecordInfo reportInfo = null;
		// The full record is loaded with all report selectors only when a matching id was found.
		if (!StringUtils.isEmpty(rptID)) {
			reportInfo = TaxDraftRecordFactory.getLocalInstance(ctx).getTaxDraftRecordInfo(new ObjectUuidPK(rptID),
					TDSelectorFactory.getAllReportSelectors());
		}
		return reportInfo;
	}
}
