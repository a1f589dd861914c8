/*
 * Holds one account formula's settings: company, tax type, account, period offset, formula text,
 * column layout and insert options. It also carries the size counters that
 * AccountFormulaCalculateService writes back after filling a sheet. The calculation service reads
 * defaultCounter, insertMode, isColumnMatch and isInsertSeq to decide how many rows to insert and
 * how to write them.
 */
package com.dornemex.eas.tm.td.account.formula;

import java.util.ArrayList;
import java.util.List;

public class AccountFormulaParams extends FormulaParams {
	private static final long serialVersionUID = 8010869175036543755L;
	
	/**
	 * Values for insertMode. fillData widens each inserted block to column 16383 only for
	 * ROW_INSERTMODE; any other value inserts single cells.
	 */
	public static final int CELL_INSERTMODE = 0;
	public static final int ROW_INSERTMODE = 1;
			
	private String companyID;
	private String taxTypeID;
	private String accountID;
	private String groupID;//科目组合拆分URI
	private int periodOffset;
	private String sheetName ;
	private String formula ;
	private String formulaMask ;
	
	private String formulaAlias ;
	private boolean isSumFormula = false;
	
	/**
	 * Defaults to an empty string rather than null.
	 */
	private String analysisRange  = "";
	/**
	 * Rows reserved from the base point down. fillSheet inserts rows only for data beyond this
	 * count, and column-match mode fills exactly this many. Example: 3 reserved rows and 5 data
	 * rows cause 2 inserts.
	 */
	private int defaultCounter = 0;
	/**
	 * Stays -1 until the first fill. fillSheet then stores the larger of rows written and
	 * defaultCounter. The next doClearCell uses it to delete rows above defaultCounter left from
	 * the previous fill.
	 */
	private int rowCounter = -1;
	/**
	 * Stays -1 until the first fill, then holds FormulaHelper.getHeadSize. getCol takes the larger
	 * of this and the current head size to set the cleared width.
	 */
	private int colCounter = -1;
	
	private boolean isColumnMatch = false; // 是否列匹配
	
	private boolean isInsertSeq = false;//是否插入行序号
	
	private int insertMode = 0;// 0为插入单元格，1为插入行
		
	/**
	 * Getter and setter pass the list by reference with no copy, so changes made through
	 * getColumnParams alter this object's columns.
	 */
	private List<AccountFormulaColumnParams> columnParams = new ArrayList<AccountFormulaColumnParams>();
	
	
	
	public String getCompanyID() {
		return companyID;
	}

	public void setCompanyID(String companyID) {
		this.companyID = companyID;
	}

	public String getTaxTypeID() {
		return taxTypeID;
	}

	public void setTaxTypeID(String taxTypeID) {
		this.taxTypeID = taxTypeID;
	}

	public String getAccountID() {
		return accountID;
	}

	public void setAccountID(String accountID) {
		this.accountID = accountID;
	}

	public int getPeriodOffset() {
		return periodOffset;
	}

	public void setPeriodOffset(int periodOffset) {
		this.periodOffset = periodOffset;
	}

	public String getSheetName() {
		return sheetName;
	}

	public void setSheetName(String sheetName) {
		this.sheetName = sheetName;
	}

	public String getFormula() {
		return formula;
	}

	public void setFormula(String formula) {
		this.formula = formula;
	}

	public String getFormulaMask() {
		return formulaMask;
	}

	public void setFormulaMask(String formulaMask) {
		this.formulaMask = formulaMask;
	}

	public boolean isSumFormula() {
		return isSumFormula;
	}

	public void setSumFormula(boolean isSumFormula) {
		this.isSumFormula = isSumFormula;
	}

	public List<AccountFormulaColumnParams> getColumnParams() {
		return columnParams;
	}

	public void setColumnParams(List<AccountFormulaColumnParams> columnParams) {
		this.columnParams = columnParams;
	}

	public String getFormulaAlias() {
		return formulaAlias;
	}

	public void setFormulaAlias(String formulaAlias) {
		this.formulaAlias = formulaAlias;
	}

	public String getAnalysisRange() {
		return analysisRange;
	}

	public void setAnalysisRange(String analysisRange) {
		this.analysisRange = analysisRange;
	}

	public int getDefaultCounter() {
		return defaultCounter;
	}

	public void setDefaultCounter(int defaultCounter) {
		this.defaultCounter = defaultCounter;
	}

	public int getRowCounter() {
		return rowCounter;
	}

	public void setRowCounter(int rowCounter) {
		this.rowCounter = rowCounter;
	}

	public int getColCounter() {
		return colCounter;
	}

	public void setColCounter(int colCounter) {
		this.colCounter = colCounter;
	}

	public boolean isColumnMatch() {
		return isColumnMatch;
	}

	public void setColumnMatch(boolean isColumnMatch) {
		this.isColumnMatch = isColumnMatch;
	}

	public boolean isInsertSeq() {
		return isInsertSeq;
	}

	public void setInsertSeq(boolean isInsertSeq) {
		this.isInsertSeq = isInsertSeq;
	}

	public int getInsertMode() {
		return insertMode;
	}

	public void setInsertMode(int insertMode) {
		this.insertMode = insertMode;
	}

	public String getGroupID() {
		return groupID;
	}

	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}

	
}
