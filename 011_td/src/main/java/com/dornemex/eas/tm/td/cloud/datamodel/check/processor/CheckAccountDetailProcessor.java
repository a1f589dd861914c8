/*
 * Checks an account ledger in a tax report workbook against the check formulas of a
 * CheckAccountInfo. execute runs three steps in order. beforeExecute loads the report book and
 * finds the current-period sheet by its localized label, and the cumulative sheet too when total
 * checking is on. It reads the configured cell area of each sheet into a row array. doExecute then
 * evaluates each entry's formula on every data row, skipping entries already confirmed manually.
 * Each entry's result goes into detailList, and failing ones also into errorList. A missing sheet
 * adds an error entry and leaves its data null, so the step after it skips that sheet.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.check.processor;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.excel.model.struct.Book;
import com.dornemex.bos.ctrl.excel.model.struct.Sheet;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.sql.ParserException;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.newrpt.formula.ReportCalculateContext;
import com.dornemex.eas.fi.newrpt.formula.define.FormulaDefinition;
import com.dornemex.eas.fi.rpt.util.BookProperties;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.basedata.AccountConfigInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountEntryCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountEntryInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.check.info.CheckAccountDetailResultVo;
import com.dornemex.eas.tm.td.cloud.utils.CheckFormulaUtil;
import com.dornemex.eas.tm.td.utils.TaxDraftRptPropertyAdapter;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckAccountDetailProcessor {
	
	private Context ctx = null;
	private TaxDraftRecordInfo reportInfo = null;
	private CheckAccountInfo checkInfo = null;
	private Book book = null;
	/**
	 * Resource bundle used to look up the localized sheet names, which are also the sheet names
	 * stored with manual confirmations.
	 */
	private static final String rsClass = "com.dornemex.eas.tm.td.TDResource";
	
	private Sheet periodSheet = null;
	private Object[][] periodData = null;
	
	private Sheet periodTotalSheet = null;
	private Object[][] periodTotalData = null;
	
	//不通过的校验的数据
	private List<CheckAccountDetailResultVo> errorList = new ArrayList<CheckAccountDetailResultVo>();
	//所有校验的详情
	private List<CheckAccountDetailResultVo> detailList = new ArrayList<CheckAccountDetailResultVo>();
	
	private String periodLabel = null;
	private String periodTotalLabel = null;
	
	public List<CheckAccountDetailResultVo> getErrorList() {
		return errorList;
	}

	public List<CheckAccountDetailResultVo> getDetailList() {
		return detailList;
	}

	public CheckAccountDetailProcessor(Context ctx,TaxDraftRecordInfo reportInfo,CheckAccountInfo checkInfo){
		this.ctx = ctx;
		this.reportInfo = reportInfo;
		this.checkInfo = checkInfo;
	}
	
	/**
	 * The order matters because doExecute reads the book, labels and data arrays that
	 * beforeExecute fills in.
	 */
	public void execute() throws Exception{
		beforeExecute();
		doExecute();
		afterExecute();
	}
	
	protected void beforeExecute() throws Exception{
		book = this.initBook(ctx, reportInfo);
		
		periodLabel = TDUtils.getString(rsClass, "AccountPeriod", ctx.getLocale());
		periodTotalLabel = TDUtils.getString(rsClass, "AccountPeriodTotal", ctx.getLocale());
		//初始化本期sheet
		periodSheet = book.getSheet(periodLabel);
		CheckAccountDetailResultVo detailResultVo = null;
		if(periodSheet == null){
			// A result with a null entry means the sheet itself could not be found, not that a
			// formula failed.
			detailResultVo = new CheckAccountDetailResultVo(null,periodLabel,false);
			detailResultVo.setErrorMsg("本期新增台账页签不存在");
			this.errorList.add(detailResultVo);
		}else{
			periodData = this.getSheetData(periodSheet,checkInfo.getAccount());
		}
		
		//初始化累计更新sheet
		if(checkInfo.isIsCheckTotal()){
			periodTotalSheet = book.getSheet(periodTotalLabel);
			if(periodTotalSheet == null){
				detailResultVo = new CheckAccountDetailResultVo(null,periodTotalLabel,true);
				detailResultVo.setErrorMsg("累计更新台账页签不存在");
				this.errorList.add(detailResultVo);
			}else{
				periodTotalData = this.getSheetData(periodTotalSheet,checkInfo.getAccount());
			}
		}
	}
	
	protected void doExecute() throws Exception{
		//校验本期
		this.checkData(false);
		//校验累计更新
		if(checkInfo.isIsCheckTotal()){
			this.checkData(true);
		}
	}

	protected void afterExecute() throws Exception{
		
	}
	
	private void checkData(boolean isPeriodTotal) throws Exception{
		CheckAccountDetailResultVo detailResultVo = null;
		Object[][] data = isPeriodTotal?periodTotalData:periodData;
		String label = isPeriodTotal?periodTotalLabel:periodLabel;
		// Returns at once when the sheet was missing or had no rows below the fill row.
		if(data == null || data.length == 0){
			return;
		}
		CheckAccountEntryCollection entryColl = checkInfo.getEntry();
		String checkFormula = null;
		CheckAccountEntryInfo entryInfo = null;
		int size = entryColl.size();
		for(int i=0;i<size;i++){
			entryInfo = entryColl.get(i);
			//已人工确认通过的分录不再校验
			if(!isManualPass(ctx, entryInfo, isPeriodTotal)){
				detailResultVo = new CheckAccountDetailResultVo(entryInfo,label,isPeriodTotal);
				Object[] rowData = null;
				for(int j=0;j<data.length;j++){
					rowData = data[j];
					// A row is flagged when the formula evaluates to true, so the formula
					// describes the error condition.
					if(this.checkDataFormula(j, rowData, entryInfo.getCheckFormula(),entryInfo.getCheckFormulaMask())){
						// Converts the data index to a 1-based sheet row number; with fillRow 3,
						// data row 0 is sheet row 4.
						detailResultVo.addErrorRowIndex(j+checkInfo.getAccount().getFillRow()+1);
					}
				}
				if(!detailResultVo.isPass()){
					this.errorList.add(detailResultVo);
				}
				
				this.getDetailList().add(detailResultVo);
			}
		}
	}
	
	/**
	 * 判断分录是否人工确认通过
	 */
	private boolean isManualPass(Context ctx,CheckAccountEntryInfo entryInfo,boolean isPeriodTotal) throws BOSException{
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT 1 from T_TD_CheckAccountResult ");
		// State 3 marks a manual confirmation, matched per check, entry, report and sheet label,
		// so the same entry can be confirmed for one sheet only.
		sb.append(" WHERE FCheckAcctID=? and FCheckAcctEntryID=? and FReportID=? and FSheetName=? and Fstate = ?");
		IRowSet rs = DbUtil.executeQuery(ctx, sb.toString(),
				new Object[]{
					checkInfo.getId().toString(),
					entryInfo.getId().toString(),
					reportInfo.getId().toString(),
					isPeriodTotal?periodTotalLabel:periodLabel,
					Integer.valueOf(3)
						});
	    try {
			if(!rs.next()){
				return false;
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		}
		return true;
	}
	
	/**
	 * 获得配置的台账单元格区域内的数据
	 */
	private Object[][] getSheetData(Sheet sheet,AccountConfigInfo config){
		// fillRow and fillColumn are 1-based in the config and turned into 0-based indexes here,
		// while a value of 0 is left as it is.
		int rowFrom = config.getFillRow()>0?(config.getFillRow()-1):config.getFillRow();
		int rowTo = sheet.getRows().getMaxIntMark();
		int colFrom = config.getFillColumn()>0?(config.getFillColumn()-1):config.getFillColumn();
		// The area is exactly as wide as the configured entry list, one column for each entry.
		int colTo = colFrom + config.getEntry().size();
		if((rowTo-rowFrom) <= 0){
			return null;
		}
		Object[][] data = new Object[rowTo-rowFrom][colTo-colFrom];
		Object[] rowData = null;
		int columnSize = config.getEntry().size();
		//从第一行数据开始
		for(int i=(rowFrom+1);i<=rowTo;i++){
			rowData = new Object[columnSize];
			for(int j=colFrom;j<colTo;j++){
				rowData[j-colFrom] = sheet.getRange(i, j).getValue().getValue();
			}
			data[i-(rowFrom+1)] = rowData;
		}
		return data;
	}
	
	/**
	 * 校验校验规则公式
	 */
	private boolean checkDataFormula(int rowIndex,Object[] rowData, String formula, String formulaMask) throws ParserException, EASBizException, BOSException {
		// The formula sees the row's index within the data, its cell values, the ledger config and
		// the parsed filter.
		Map param = new HashMap();
		param.put("rowIndex", rowIndex);
		param.put("rowData", rowData);
		param.put("configInfo", checkInfo.getAccount());
		param.put("filterInfo", this.getFilterInfo(formula, formulaMask));
		return CheckFormulaUtil.computeIfClause(ctx, formula, param, null);
	}
	
	public FilterInfo getFilterInfo(String formula,String formulaMask) throws BOSException, EASBizException {
		FilterInfo filterInfo = new FilterInfo();
		// An empty formula gives an empty FilterInfo; a parse failure is rethrown as BOSException,
		// and the mask is set only when it is not empty.
		if (!StringUtils.isEmpty(formula)) {
			try {
				filterInfo = new FilterInfo(formula);
			}catch(ParserException e){
				throw new BOSException(e);
			}
			if (!StringUtils.isEmpty(formulaMask)) {
				filterInfo.setMaskString(formulaMask);
			}
		}
		return filterInfo;
    }
	
	/**
	 * 初始化表格对象
	 */
	private Book initBook(Context ctx,TaxDraftRecordInfo reportInfo) throws Exception {
		Book book = null;
		// 设置book对象
		if(reportInfo.getData()!=null)
			book = reportInfo.getBook();
		else
			book = Book.Manager.getNewBook("Sheet1", 3);
		// Automatic calculation is turned off before the report properties and formula context are
		// registered on the book.
		book.setCalculate(false);
		// 设置报表属性定义
		BookProperties p = BookProperties.loadFromBook(book);
		// 设置报表属性适配器
		TaxDraftRptPropertyAdapter adapter = new TaxDraftRptPropertyAdapter();
		adapter.initReportProperties(reportInfo,ctx);
		// Registers the report formula functions so cell formulas resolve against this report's
		// properties and variables.
		FormulaDefinition.registerFormulaToBook(book, new ReportCalculateContext(ctx, adapter, p.getVariables(), p.getErrorProvider(),null));
		return book;
	}
}
