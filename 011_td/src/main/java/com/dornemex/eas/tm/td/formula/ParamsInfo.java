/*
 * Holds the arguments of one formula call as named string fields. Each build method takes a
 * Parameter and keeps its raw argument array. It copies the arguments by fixed position into the
 * fields that kind of formula uses. It then attaches a new FormulaValueBackfill made from the same
 * Parameter, through which a calculator hands back the result. No build method sets the report
 * record in info, so a caller sets it separately. Build methods clear nothing, so any field a
 * later build call does not touch keeps its earlier value.
 */
package com.dornemex.eas.tm.td.formula;

import com.dornemex.bos.ctrl.excel.model.struct.Parameter;
import com.dornemex.eas.fi.rpt.IBackfillHandler;
import com.dornemex.eas.fi.rpt.ReportBaseInfo;
import com.dornemex.eas.fi.rpt.batch.FormulaValueBackfill;

import java.io.Serializable;

/**
 * 处理单行公式取数参数类
 */
public class ParamsInfo implements Serializable,Cloneable{
	
	/**
	 * Filled from a raw argument through setCompany(Object). That setter stores the argument's
	 * toString() and leaves the field unchanged when the argument is null.
	 */
	private String company = null;
	
	private String orgManager = null;
	
	private String draftItem = null;
	
	/**
	 * The full argument array of the last build call, kept as is. The named fields hold only the
	 * positions each build method reads.
	 */
	private Object[] params = null;
	
	/**
	 * Read from argument 2 in buildTaxDraftItemParam but from argument 7 in
	 * buildAccountSummaryParam.
	 */
	private String calType = null;
	
	/**
	 * Not filled by any build method. A caller sets it, as the batch calculator does right after
	 * buildTaxDraftReportParam.
	 */
	private ReportBaseInfo info = null;
	
	/**
	 * Protected. Every build method replaces it with a new FormulaValueBackfill over the Parameter
	 * it was given.
	 */
	protected IBackfillHandler backFiller = null;
	
	private String draftReportNumber;
	
	private String sheetName;
	
	private String cellName;
	
	private String fieldName;
	
	private String fieldValue;
	
	private String periodValue;
	
	private String taxItemType;
	
	private String recordType;
	
	private String accountConfig;
	
	private String reportID;
	
	/**
	 * No build method sets this; only setEntrySeq does.
	 */
	private String entrySeq;

	private String periodFrom;
	
	private String periodTo;
	
	private String buildingTaxesGroup;
	
	private String bosType;
	
	private String objectValue;
	
	private String item=null;
	
	/**
	 * Filled only by buildItemParam, from argument 1. The other build methods that take a period
	 * write periodValue instead.
	 */
	private String period=null;
	
	private String reportSheet=null;
	
	private String rowItem=null;
	
	private String columnItem=null;
	
	/**
	 * No build method sets this; only setReportType does.
	 */
	private String reportType=null;
	
	private String entryObjectValue;
	
	private String landData;
	
	private String realEstateGroup;
	
	private String realEstate;
	
	private String rentalEstate;
	
	private String contractNumber;
	
	private String taxMethod;
	
	private String dataField;
	
	private String filterCondition;

	private String selectField;
	
	private String uniqueField;
	
	private String filterConditionMask;
	
	
	
	/**
	 * Reads only argument 0, into fieldName, the same mapping as buildReportTimeParam. In every
	 * build method, an argument read with toString() that is null throws NullPointerException, and
	 * too few arguments throw ArrayIndexOutOfBoundsException.
	 */
	public void buildReportPropParam(Parameter param) {
		params = param.getArgs();
		setFieldName(params[0].toString());
		setBackFiller(new FormulaValueBackfill(param));
	}
	
	/**
	 * Company, org manager and draft item go through the Object setters, so null arguments in
	 * those positions are skipped. calType at position 2 must be non-null.
	 */
	public void buildTaxDraftItemParam(Parameter param) {
		params = param.getArgs();
		setCompany(params[0]);
		setOrgManager(params[1]);
		setCalType(params[2].toString());
		setDraftItem(params[3]);
		setBackFiller(new FormulaValueBackfill(param));
	}

	/**
	 * Five arguments: company, draft report number, sheet, cell and report ID. For args {c, "R1",
	 * "Sheet1", "B5", ""} the fields become c.toString(), "R1", "Sheet1", "B5" and "". That empty
	 * ID makes the batch calculator fall back to the report number.
	 */
	public void buildTaxDraftReportParam(Parameter param) {
		params = param.getArgs();
		setCompany(params[0]);
		setDraftReportNumber(params[1].toString());
		setSheetName(params[2].toString());
		setCellName(params[3].toString());
		setReportID(params[4].toString());
		setBackFiller(new FormulaValueBackfill(param));
	}

	/**
	 * Same tail as buildTaxDraftReportParam, but a tax item type is inserted at position 1. This
	 * moves the report number to position 2 and the report ID to position 5.
	 */
	public void buildAccountReportParam(Parameter param) {
		params = param.getArgs();
		setCompany(params[0]);
		setTaxItemType(params[1].toString());
		setDraftReportNumber(params[2].toString());
		setSheetName(params[3].toString());
		setCellName(params[4].toString());
		setReportID(params[5].toString());
		setBackFiller(new FormulaValueBackfill(param));
	}

	/**
	 * Takes periodValue at position 2 instead of a report number or ID; sheet and cell follow at 3
	 * and 4.
	 */
	public void buildTaxDraftReportByRuleParam(Parameter param) {
		params = param.getArgs();
		setCompany(params[0]);
		setTaxItemType(params[1].toString());
		setPeriodValue(params[2].toString());
		setSheetName(params[3].toString());
		setCellName(params[4].toString());
		setBackFiller(new FormulaValueBackfill(param));
	}

	/**
	 * Like buildTaxDraftReportByRuleParam with an account config added at position 1, which pushes
	 * every later argument one place right.
	 */
	public void buildAccountDraftReportByRuleParam(Parameter param) {
		params = param.getArgs();
		setCompany(params[0]);
		setAccountConfig(params[1].toString());
		setTaxItemType(params[2].toString());
		setPeriodValue(params[3].toString());
		setSheetName(params[4].toString());
		setCellName(params[5].toString());
		setBackFiller(new FormulaValueBackfill(param));
	}
	
	/**
	 * Seven arguments, with record type and account config between the tax item type and the
	 * period value.
	 */
	public void buildReportDataByRuleParam(Parameter param) {
		params = param.getArgs();
		setCompany(params[0]);
		setTaxItemType(params[1].toString());
		setRecordType(params[2].toString());
		setAccountConfig(params[3].toString());
		setPeriodValue(params[4].toString());
		setSheetName(params[5].toString());
		setCellName(params[6].toString());
		setBackFiller(new FormulaValueBackfill(param));
	}
	/**
	 * Same as buildReportDataByRuleParam plus a building taxes group at position 4, so period,
	 * sheet and cell move to 5, 6 and 7.
	 */
	public void buildEstReportDataByRuleParam(Parameter param) {
		params = param.getArgs();
		setCompany(params[0]);
		setTaxItemType(params[1].toString());
		setRecordType(params[2].toString());
		setAccountConfig(params[3].toString());
		setBuildingTaxesGroup(params[4].toString());
		setPeriodValue(params[5].toString());
		setSheetName(params[6].toString());
		setCellName(params[7].toString());
		setBackFiller(new FormulaValueBackfill(param));
	}
	/**
	 * No tax item type here: record type at position 1 follows the company directly.
	 */
	public void buildOtherReportDataParam(Parameter param) {
		params = param.getArgs();
		setCompany(params[0]);
		setRecordType(params[1].toString());
		setPeriodValue(params[2].toString());
		setSheetName(params[3].toString());
		setCellName(params[4].toString());
		setBackFiller(new FormulaValueBackfill(param));
	}
	
	public void buildReportTaxBaseParam(Parameter param) {
		params = param.getArgs();
		setCompany(params[0]);
		setFieldName(params[1].toString());
		setTaxItemType(params[2].toString());
		setBackFiller(new FormulaValueBackfill(param));
		
	}
	
	/**
	 * Adds fieldValue at position 2, which moves the tax item type to position 3 compared with
	 * buildReportTaxBaseParam.
	 */
	public void buildReportTaxBaseDropDownListParam(Parameter param) {
		params = param.getArgs();
		setCompany(params[0]);
		setFieldName(params[1].toString());
		setFieldValue(params[2].toString());
		setTaxItemType(params[3].toString());
		setBackFiller(new FormulaValueBackfill(param));
		
	}
	
	public void buildReportTimeParam(Parameter param) {
		params = param.getArgs();
		setFieldName(params[0].toString());
		setBackFiller(new FormulaValueBackfill(param));
		
	}
	
	/**
	 * Eleven arguments, indexes 0 to 10. Company is the only one read through a setter that
	 * tolerates null; the ten others must all be non-null.
	 */
	public void buildEstCalculateRecordParam(Parameter param) {
		params = param.getArgs();
		setCompany(params[0]);
		setPeriodFrom(params[1].toString());
		setPeriodTo(params[2].toString());
		setTaxItemType(params[3].toString());
		setRealEstateGroup(params[4].toString());
		setLandData(params[5].toString());
		setRealEstate(params[6].toString());
		setTaxMethod(params[7].toString());
		setRentalEstate(params[8].toString());
		setContractNumber(params[9].toString());
		setDataField(params[10].toString());
		setBackFiller(new FormulaValueBackfill(param));
	}
	
	/**
	 * Company is at position 1 here, not 0, because position 0 holds bosType.
	 */
	public void buildEstBaseDataParam(Parameter param) {
		params = param.getArgs();
		setBosType(params[0].toString());
		setCompany(params[1]);
		setObjectValue(params[2].toString());
		setFieldName(params[3].toString());
		setEntryObjectValue(params[4].toString());
		setBackFiller(new FormulaValueBackfill(param));
	}
	
	/**
	 * Writes period, not periodValue, from argument 1, and item from argument 6.
	 */
	public void buildItemParam(Parameter param) {
		params = param.getArgs();
		setCompany(params[0]);
		setPeriod(params[1].toString());
		setTaxItemType(params[2].toString());
		setRecordType(params[3].toString());
		setAccountConfig(params[4].toString());
		setBuildingTaxesGroup(params[5].toString());
		setItem(params[6].toString());
		setBackFiller(new FormulaValueBackfill(param));
	}
	
	/**
	 * Nine arguments. reportSheet, rowItem and columnItem at positions 6 to 8 take the place that
	 * sheet and cell names hold in other build methods.
	 */
	public void buildTaxItemParam(Parameter param) {
		params = param.getArgs();
		setCompany(params[0]);
		setTaxItemType(params[1].toString());
		setRecordType(params[2].toString());
		setAccountConfig(params[3].toString());
		setBuildingTaxesGroup(params[4].toString());
		setPeriodValue(params[5].toString());
		setReportSheet(params[6].toString());
		setRowItem(params[7].toString());
		setColumnItem(params[8].toString());
		setBackFiller(new FormulaValueBackfill(param));
	}
	
	
	/**
	 * Eleven arguments. Sheet name is at position 5, followed at 6 to 10 by the filter condition,
	 * calType, select field, unique field and filter condition mask.
	 */
	public void buildAccountSummaryParam(Parameter param) {		
		params = param.getArgs();
		setCompany(params[0]);
		setTaxItemType(params[1].toString());		
		setAccountConfig(params[2].toString());		
		setBuildingTaxesGroup(params[3].toString());				
		setPeriodValue(params[4].toString());			
		setSheetName(params[5].toString());
		setFilterCondition(params[6].toString());
		setCalType(params[7].toString());
		setSelectField(params[8].toString());
		setUniqueField(params[9].toString());
		setFilterConditionMask(params[10].toString());
		
		setBackFiller(new FormulaValueBackfill(param));
	}

	
	
	public String getCompany() {
		return company;
	}

	/**
	 * Chosen by overload resolution when the argument's static type is Object, as in the build
	 * methods. A null argument leaves the previous company in place instead of clearing it.
	 */
	public void setCompany(Object company) {
		if(company != null)
			this.company = company.toString();
	}

	public String getOrgManager() {
		return orgManager;
	}

	/**
	 * A null argument keeps the earlier value; only a non-null one is converted and stored.
	 */
	public void setOrgManager(Object orgManager) {
		if(orgManager != null)
			this.orgManager = orgManager.toString();		
	}

	public String getDraftItem() {
		return draftItem;
	}

	/**
	 * A null argument keeps the earlier value; only a non-null one is converted and stored.
	 */
	public void setDraftItem(Object draftItem) {
		if(draftItem != null)
			this.draftItem = draftItem.toString();			
	}

	public Object[] getParams() {
		return params;
	}

	/**
	 * Replaces only the array reference. Fields already copied from an earlier array keep their
	 * values.
	 */
	public void setParams(Object[] params) {
		this.params = params;
	}

	public ReportBaseInfo getInfo() {
		return info;
	}

	public void setInfo(ReportBaseInfo info) {
		this.info = info;
	}

	public IBackfillHandler getBackFiller() {
		return backFiller;
	}

	public void setBackFiller(IBackfillHandler backFiller) {
		this.backFiller = backFiller;
	}

	public String getDraftReportNumber() {
		return draftReportNumber;
	}

	public void setDraftReportNumber(String draftReportNumber) {
		this.draftReportNumber = draftReportNumber;
	}

	public String getSheetName() {
		return sheetName;
	}

	public void setSheetName(String sheetName) {
		this.sheetName = sheetName;
	}

	public String getCellName() {
		return cellName;
	}

	public void setCellName(String cellName) {
		this.cellName = cellName;
	}

	/**
	 * String overload. Unlike setCompany(Object), it stores null as given, so it is the overload
	 * that can clear the field.
	 */
	public void setCompany(String company) {
		this.company = company;
	}

	/**
	 * String overload; stores null as given, unlike the Object overload.
	 */
	public void setOrgManager(String orgManager) {
		this.orgManager = orgManager;
	}

	/**
	 * String overload; stores null as given, unlike the Object overload.
	 */
	public void setDraftItem(String draftItem) {
		this.draftItem = draftItem;
	}

	public String getCalType() {
		return calType;
	}

	public void setCalType(String calType) {
		this.calType = calType;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getFieldValue() {
		return fieldValue;
	}

	public void setFieldValue(String fieldValue) {
		this.fieldValue = fieldValue;
	}

	public String getPeriodValue() {
		return periodValue;
	}

	public void setPeriodValue(String periodValue) {
		this.periodValue = periodValue;
	}

	public String getTaxItemType() {
		return taxItemType;
	}

	public void setTaxItemType(String taxItemType) {
		this.taxItemType = taxItemType;
	}

	public String getAccountConfig() {
		return accountConfig;
	}

	public void setAccountConfig(String accountConfig) {
		this.accountConfig = accountConfig;
	}

	public String getRecordType() {
		return recordType;
	}

	public void setRecordType(String recordType) {
		this.recordType = recordType;
	}
	public String getReportID() {
		return reportID;
	}

	public void setReportID(String reportID) {
		this.reportID = reportID;
	}

	public String getEntrySeq() {
		return entrySeq;
	}

	public void setEntrySeq(String entrySeq) {
		this.entrySeq = entrySeq;
	}

	public String getPeriodFrom() {
		return periodFrom;
	}

	public void setPeriodFrom(String periodFrom) {
		this.periodFrom = periodFrom;
	}

	public String getPeriodTo() {
		return periodTo;
	}

	public void setPeriodTo(String periodTo) {
		this.periodTo = periodTo;
	}

	public String getBuildingTaxesGroup() {
		return buildingTaxesGroup;
	}

	public void setBuildingTaxesGroup(String buildingTaxesGroup) {
		this.buildingTaxesGroup = buildingTaxesGroup;
	}

	public String getBosType() {
		return bosType;
	}

	public void setBosType(String bosType) {
		this.bosType = bosType;
	}

	public String getObjectValue() {
		return objectValue;
	}

	public void setObjectValue(String valueNumber) {
		this.objectValue = valueNumber;
	}

	public String getItem() {
		return item;
	}

	public void setItem(String item) {
		this.item = item;
	}

	public String getPeriod() {
		return period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public String getReportSheet() {
		return reportSheet;
	}

	public void setReportSheet(String reportSheet) {
		this.reportSheet = reportSheet;
	}

	public String getRowItem() {
		return rowItem;
	}

	public void setRowItem(String rowItem) {
		this.rowItem = rowItem;
	}

	public String getColumnItem() {
		return columnItem;
	}

	public void setColumnItem(String columnItem) {
		this.columnItem = columnItem;
	}

	public String getReportType() {
		return reportType;
	}

	public void setReportType(String reportType) {
		this.reportType = reportType;
	}

	public String getEntryObjectValue() {
		return entryObjectValue;
	}

	public void setEntryObjectValue(String entryObjectValue) {
		this.entryObjectValue = entryObjectValue;
	}

	public String getLandData() {
		return landData;
	}

	public void setLandData(String landData) {
		this.landData = landData;
	}

	public String getRealEstateGroup() {
		return realEstateGroup;
	}

	public void setRealEstateGroup(String realEstateGroup) {
		this.realEstateGroup = realEstateGroup;
	}

	public String getRealEstate() {
		return realEstate;
	}

	public void setRealEstate(String realEstate) {
		this.realEstate = realEstate;
	}

	public String getRentalEstate() {
		return rentalEstate;
	}

	public void setRentalEstate(String rentalEstate) {
		this.rentalEstate = rentalEstate;
	}

	public String getContractNumber() {
		return contractNumber;
	}

	public void setContractNumber(String contractNumber) {
		this.contractNumber = contractNumber;
	}

	public String getTaxMethod() {
		return taxMethod;
	}

	public void setTaxMethod(String taxMethod) {
		this.taxMethod = taxMethod;
	}

	public String getDataField() {
		return dataField;
	}

	public void setDataField(String dataField) {
		this.dataField = dataField;
	}

	public String getFilterCondition() {
		return filterCondition;
	}

	public void setFilterCondition(String filterCondition) {
		this.filterCondition = filterCondition;
	}

	public String getSelectField() {
		return selectField;
	}

	public void setSelectField(String selectField) {
		this.selectField = selectField;
	}

	public String getUniqueField() {
		return uniqueField;
	}

	public void setUniqueField(String uniqueField) {
		this.uniqueField = uniqueField;
	}

	public String getFilterConditionMask() {
		return filterConditionMask;
	}

	public void setFilterConditionMask(String filterConditionMask) {
		this.filterConditionMask = filterConditionMask;
	}
	

}
