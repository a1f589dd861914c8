/*
 * Serves as the entry point for tax-draft formula functions in spreadsheet reports. batchQuery
 * takes a map from function name to the sorted parameters of every cell using that function. For
 * each entry, batchMethodQuery matches the name ignoring case, builds a fresh calculator for it
 * and lets that calculator fill the parameters. An unknown name writes "#BAD FUNCTION: " plus the
 * name into each of its parameters. The context provider must be set through initCalculateContext
 * before batchQuery, because it is handed to every calculator. The function signatures below
 * (以下是函数定义) all return null, so cell values come only from the batch path.
 */
package com.dornemex.eas.tm.td.formula;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.excel.model.struct.IMethodBatchQuery;
import com.dornemex.bos.ctrl.excel.model.struct.IMethodFillParameter;
import com.dornemex.bos.ctrl.excel.model.struct.INeedSheetInfo;
import com.dornemex.bos.ctrl.excel.model.util.SortedParameterArray;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.newrpt.formula.ICalculateContextProvider;
import com.dornemex.eas.fi.newrpt.formula.ICalculator;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Map;

public class TaxDraftBatchCalImpl implements IMethodBatchQuery, INeedSheetInfo, IMethodFillParameter, ICalculator {

	/**
	 * 错误头标识
	 */
	private static final String _BAD_FUNCTION_ = "#BAD FUNCTION: ";
	/** 
	 * 当前公式所在sheet页的sheet名称 
	 */
	private String sheetName = null;

	/** 
	 * The context provider. 
	 */
	private ICalculateContextProvider contextProvider = null;

	/** 
	 * constructor. 
	 */
	public TaxDraftBatchCalImpl() {
		super();
	}
	/** 
	 * @see com.dornemex.bos.ctrl.excel.model.struct.INeedSheetInfo#getSheetName() 
	 */
	public String getSheetName() {
		// The engine sets and reads this value; no other member of this class uses it.
		return sheetName;
	}

	/** 
	 * @see com.dornemex.bos.ctrl.excel.model.struct.INeedSheetInfo#setSheetName(String) 
	 */
	public void setSheetName(String sheetName) {
		this.sheetName = sheetName;
	}

	/** 
	 * 初始化计算上下文
	 */
	public void initCalculateContext(ICalculateContextProvider contextProvider) {
		// Must run before batchQuery; the stored provider is passed unchanged to each calculator
		// created in batchMethodQuery.
		this.contextProvider = contextProvider;
	}

	public boolean batchQuery(Map methodMap) {
		// Each map entry is handled on its own. batchMethodQuery's result is ignored, so
		// batchQuery returns true even when some names were unknown.
		Iterator it = methodMap.entrySet().iterator();

		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			// Keys are cast to String and values to SortedParameterArray; an entry of any other
			// type throws ClassCastException.
			String methodName = (String) entry.getKey();
			SortedParameterArray methodParams = (SortedParameterArray) entry.getValue();

			// Passes the field contextProvider, which shadows nothing here but matches the
			// parameter name in batchMethodQuery.
			batchMethodQuery(this.contextProvider, methodName, methodParams);
		}
		return true;
	}

	// 该方法是根据方法名来选择不同的批量计算的实现类进行计算
	public boolean batchMethodQuery(ICalculateContextProvider contextProvider, String methodName, SortedParameterArray methodParams) {
		//声名建立实现类
		ITaxDraftBatchCalculate batcher = null;
		//根据方法名来选择实现类
		if (methodName.equalsIgnoreCase("getDraftItemData")) {
			// Names are matched with equalsIgnoreCase, so "GETDRAFTITEMDATA" also selects this
			// calculator. A new function needs both a branch here and a stub signature below.
			batcher = new DraftItemBatchCalculater(contextProvider);
		} else if (methodName.equalsIgnoreCase("getDraftReportPropData")) { // 获取底稿属性
			batcher = new TaxDraftReportPropBatchCalculater(contextProvider);
		} else if (methodName.equalsIgnoreCase("getDraftAccountData")) { // 底稿内部取数，从总账取数
			batcher = new AccountDraftRefBatchCalculater(contextProvider);
		} else if (methodName.equalsIgnoreCase("getDraftAccountDataByRule")) { // 底稿内部取数，从总账取数,根据配置规则
			batcher = new AccountDraftRefByRuleBatchCalculater(contextProvider);
		} else if (methodName.equalsIgnoreCase("getDraftReportData")) { // 底稿内部取数，从本地查询底稿取数
			batcher = new TaxDraftRefBatchCalculater(contextProvider);
		} else if (methodName.equalsIgnoreCase("getDraftReportDataByRule")) { // 底稿内部取数，根据规则从底稿取数
			batcher = new TaxDraftRefByRuleBatchCalculater(contextProvider);
		} else if (methodName.equalsIgnoreCase("getReportData")) { // 底稿内部取数，从申报表取数
			batcher = new ReportDataRefBatchCalculater(contextProvider);
		} else if (methodName.equalsIgnoreCase("getReportDataByRule")) { // 底稿内部取数，从申报表取数
			batcher = new ReportDataRefByRuleBatchCalculater(contextProvider);
		} else if (methodName.equalsIgnoreCase("getTdReportDataByRule")) { // 底稿内部取数，从申报表取数
			// This name selects the New variant, separate from the calculator used for
			// getReportDataByRule.
			batcher = new ReportDataRefByRuleBatchCalculaterNew(contextProvider);
		} else if (methodName.equalsIgnoreCase("getReportTaxBaseData")) { // 获取自定义的属性值
			batcher = new ReportTaxBaseCalculater(contextProvider);
		} else if (methodName.equalsIgnoreCase("getReportTimeData")) { // 获取报表的时间基准值
			// Fills cells from accounting period fields of the edited report rather than from
			// report data.
			batcher = new ReportTimeCalculater(contextProvider);
		} else if (methodName.equalsIgnoreCase("getEstCalculateRecordData")) {
			// 取不动产组合的计算表数据
			batcher = new EstCalculateRecordCalculater(contextProvider);
		} else if (methodName.equalsIgnoreCase("getEstBaseData")) { // 取不动产组合的基础数据项数据
			batcher = new EstBaseDataCalculater(contextProvider);
		} else if (methodName.equalsIgnoreCase("getItemData")) {
			batcher = new ItemCalculater(contextProvider);
		} else if (methodName.equalsIgnoreCase("getTaxItemData")) { // 取基础数据--管理项数据项数据
			batcher = new TaxItemCalculater(contextProvider);
		} else if (methodName.equalsIgnoreCase("getOtherReportData")) { // 取其他报表数据
			batcher = new OtherReportDataBatchCalculater(contextProvider);
		} else if (methodName.equalsIgnoreCase("getAccountSummaryData")) { // 取科目汇总数据
			batcher = new AccountSummaryCalculater(contextProvider);
		} else if (methodName.equalsIgnoreCase("getEstReportDataByRule")) { // 取不动产组合的计算表数据
			batcher = new EstReportDataByRuleBatchCalculater(contextProvider);
		} else if (methodName.equalsIgnoreCase("getReportTaxBaseDropDownList")) { // 获取报表配置下拉列表的值
			batcher = new ReportTaxBaseDropDownListCalculater(contextProvider);
		}

		// isFound reports only whether a calculator existed for the name, not whether its values
		// were filled.
		boolean isFound = false;
		if (batcher != null) { // 如果获取到了实现类
			isFound = true;
			// Each call creates a new calculator instance, so no calculator state carries between
			// function names or batches.
			batcher.execute(methodParams); //调用具体计算类的执行方法
		} else {
			// An unknown "getFoo" writes "#BAD FUNCTION: getFoo" into every cell, keeping the
			// name's original spelling.
			String value = _BAD_FUNCTION_ + methodName;
			for (int i = 0; i < methodParams.size(); i++) {
				// The error text is written straight onto each parameter; no back filler is
				// involved.
				methodParams.getParameter(i).setValue(value);
			}
		}
		return isFound;
	}

	/** 
	 * @see com.dornemex.bos.ctrl.excel.model.struct.IMethodFillParameter#getTrendParameters(Map) 
	 */
	public boolean getTrendParameters(Map info) {
		// Returns false for every map and fills nothing.
		return false;
	}

	// ---------------------------------------------------------------------------------------------------------
	// 以下是函数定义
	// ---------------------------------------------------------------------------------------------------------
	public BigDecimal getDraftItemData(String companyNumber, String orgManager, String calType, String draftItem) throws BOSException, EASBizException {
		// Stub for the name matched in batchMethodQuery; it does no work, and the cell value comes
		// only from DraftItemBatchCalculater.
		return null;
	}

	public BigDecimal getDraftReportPropData(String fieldName) throws BOSException, EASBizException {
		return null;
	}

	public BigDecimal getDraftAccountData(String companyNumber, String taxType, String reportNuber, String sheetName, String cellName, String reportID) throws BOSException, EASBizException {
		return null;
	}

	public BigDecimal getDraftAccountDataByRule(String companyNumber, String accountType, String taxItemType, String periodValue, String sheetName, String cellName) throws BOSException, EASBizException {
		return null;
	}

	public BigDecimal getDraftReportData(String companyNumber, String reportNuber, String sheetName, String cellName, String reportID) throws BOSException, EASBizException {
		return null;
	}

	public BigDecimal getDraftReportDataByRule(String companyNumber, String taxItemType, String periodValue, String sheetName, String cellName) throws BOSException, EASBizException {
		return null;
	}

	public BigDecimal getReportData(String companyNumber, String reportNuber, String sheetName, String cellName, String reportID) throws BOSException, EASBizException {
		return null;
	}

	public BigDecimal getReportDataByRule(String companyNumber, String taxItemType, String periodValue, String sheetName, String cellName) throws BOSException, EASBizException {
		return null;
	}

	public BigDecimal getTdReportDataByRule(String companyNumber, String taxItemType, String recordType, String accountConfig, String periodValue, String sheetName, String cellName) throws BOSException, EASBizException {
		return null;
	}

	public BigDecimal getReportTaxBaseData(String companyNumber, String fieldName, String TaxItemType) throws BOSException, EASBizException {
		return null;
	}
	public BigDecimal getReportTaxBaseDropDownList(String companyNumber, String fieldName, String fieldValue, String TaxItemType) throws BOSException, EASBizException {
		return null;
	}
	/**
	 * The single-argument signature for getReportTimeData; its value is produced by
	 * ReportTimeCalculater.
	 */
	public BigDecimal getReportTimeData(String userDefined) throws BOSException, EASBizException {
		return null;
	}

	/**
	 * Like the other stubs, returns null; EstCalculateRecordCalculater supplies the value through
	 * the batch path.
	 */
	public BigDecimal getEstCalculateRecordData(String company, String periodFrom, String periodTo, String taxItemType, String realEstateGroup, String landData, String realEstate, String taxMethod, String rentalEstate, String contractNumber, String dataField) throws BOSException, EASBizException {
		return null;
	}

	public BigDecimal getEstBaseData(String baseDataType, String company, String objectValue, String fieldName, String entryObjectValue) throws BOSException, EASBizException {
		return null;
	}

	public BigDecimal getItemData(String company, String period, String taxItemType, String recordType, String accountConfig, String buildingTaxesGroup, String item) throws BOSException, EASBizException {
		return null;
	}

	public BigDecimal getTaxItemData(String company, String taxItemType, String recordType, String accountConfig, String buildingTaxesGroup, String periodValue, String reportSheet, String rowItem, String columnItem) throws BOSException, EASBizException {
		return null;
	}

	public BigDecimal getOtherReportData(String companyNumber, String reportType, String periodValue, String sheetName, String cellName) throws BOSException, EASBizException {
		return null;
	}

	/**
	 * This longest argument list belongs to AccountSummaryCalculater, which fills the value
	 * through the batch path.
	 */
	public BigDecimal getAccountSummaryData(String companyNumber, String taxItemType, String accountConfig, String buildingTaxesGroup, String periodValue, String sheetName, String filterCondition, String calType, String selectField, String uniqueField, String filterConditionMask) throws BOSException, EASBizException {
		return null;
	}

	public BigDecimal getEstReportDataByRule(String companyNumber, String taxItemType, String recordType, String accountConfig, String buildingTaxesGroup, String periodValue, String sheetName, String cellName) throws BOSException, EASBizException {
		return null;
	}
}
