/*
 * Runs tax-declaration checks on tax draft reports. buildCheck loads the reports named by the
 * "checkIds" parameter and pairs each one with the active check items set for its company and tax
 * type. check then recalculates each report when required, writes one formula row per applicable
 * check into the report's calculation sheet, recalculates the book and compares left and right
 * values row by row. Results are grouped per report ID in CheckResultVo objects and saved to
 * T_TD_CheckResult. Rows are matched on company, tax type, check type, item, report, year and
 * period, so a match is updated and anything else is inserted. Sheet columns 1, 2, 4, 5 and 6
 * carry the left value, right value, range, report and CheckVo from fillFormulaIntoCalculateBook
 * to compareCalculateValue.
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
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.newrpt.formula.FormulaRuntimeFactory;
import com.dornemex.eas.fi.newrpt.formula.ICalculateContextProvider;
import com.dornemex.eas.fi.newrpt.formula.ReportCalculateContext;
import com.dornemex.eas.fi.rpt.util.ReportVariables;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.TaxDraftRecordCollection;
import com.dornemex.eas.tm.td.TaxDraftRecordFactory;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckItemCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckItemInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckResultTypeEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckTypeEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.DiffTypeEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.OperateSymbolEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.RiskLevelEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.check.info.CheckResultVo;
import com.dornemex.eas.tm.td.cloud.datamodel.check.info.CheckVo;
import com.dornemex.eas.tm.td.cloud.utils.TDCloudUtil;
import com.dornemex.eas.tm.td.utils.TDSelectorFactory;
import com.dornemex.eas.tm.td.utils.TaxDraftRptPropertyAdapter;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.LocaleUtils;
import com.dornemex.util.StringUtils;
import com.dornemex.util.db.SQLUtils;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CheckItemProcessor  extends AbstractCheckProcessor {

	
	/**
	 * Returns a map from report ID to CheckResultVo. Reports with no configured items never enter
	 * it, and reports whose checks all turn out inapplicable are removed from it. The checkType
	 * argument is not read; getCheckType fixes the type.
	 */
	public Map check(Context ctx, Map params, CheckTypeEnum checkType)
			throws EASBizException, BOSException {
		//1、组装要校验的信息
		Map ret = buildCheck(ctx,params);
		//2、重算申报表
		Map values = (Map)params.get("values");//key:reportInfo.id,value:reportInfo
		Map<String,TaxDraftRecordInfo> report = (Map<String,TaxDraftRecordInfo>)ret.get("report");//key:reportInfo.id,value:reportInfo
		Map reportCheck = (Map)ret.get("reportCheck");//key:reportInfo.id,value:List<CheckVo>
		
		Map checkResultMap = new HashMap();
		FormulaRuntimeFactory.FormulaRuntimeEnv formulaRuntimeEnv = null;
		TaxDraftRecordInfo reportInfo = null;

		List checkList = null;
		CheckResultVo checkResult = null;
		CheckVo check = null;
		for(Iterator it = reportCheck.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry)it.next();
			String reportID = (String)entry.getKey();
			// A report supplied under "values" takes precedence over the stored copy loaded by
			// buildCheck, so the caller's version is the one checked.
			if(values != null && values.containsKey(reportID)) {
				reportInfo = (TaxDraftRecordInfo)values.get(reportID);
			}
			else {
				reportInfo = report.get(reportID);
			}
			// The company parameter VATD004 decides whether the report is recalculated before
			// checking; any failure in that calculation aborts the whole run as a BOSException.
			boolean isSubmit2Cacl = TDUtils.getBooleanParam(ctx,reportInfo.getCompanyOrgUnit().getId().toString(),"VATD004");
			if(isSubmit2Cacl) {
			try {
					TDUtils.calculateReport(ctx,reportInfo);
				} catch (Exception e) {
					throw new BOSException(e);
				}
			}
			
			checkList = (List)entry.getValue();
			checkResult = new CheckResultVo(reportInfo);
			checkResultMap.put(reportID,checkResult);
			// Each report gets a fresh runtime environment whose sheet already holds the report's
			// own rows, so check rows are appended just past the last used row; for example, a max
			// row index of 40 puts the first check row at 41.
			formulaRuntimeEnv = getCalculateFormulaRuntimeEnv(ctx,reportInfo);
			Sheet calculateSheet = formulaRuntimeEnv.getCalculateSheet();
			int row = calculateSheet.getMaxRowIndex() + 1;
			int startRow = row;
			//填充本次公式到公式机算薄
			boolean hasCheck = false;
			for(int i = 0, size = checkList.size(); i < size; i++) {
				check = (CheckVo)checkList.get(i);
				checkResult.setCheck(check);
				// verifyCheck may mark the check unavailable. Only available checks get a sheet
				// row and join the result's check list, so rows startRow to row-1 map one to one
				// onto those checks.
				verifyCheck(ctx,check);
				if(check.isAvailable()) {
					hasCheck = true;
					checkResult.getCheckList().add(check);
					fillFormulaIntoCalculateBook(ctx,calculateSheet,row,check);
					row++;
				}
			}
			
			//重算计算薄，进行值匹配
			if(hasCheck) {
				//重算
				formulaRuntimeEnv.getCalculateBook().calc();
				//匹配校验结果
				Sheet sheet = formulaRuntimeEnv.getCalculateSheet();
				// Only the check rows appended above are passed to compareCalculateValue, which
				// reads a CheckVo from column 6 of that row.
				for(int rowIndex = startRow; rowIndex < row; rowIndex++) {
					compareCalculateValue(checkResultMap, sheet, rowIndex);
				}
				// Saving runs once for each report that has applicable checks, and covers every
				// entry in checkResultMap at that point.
				writeCheckResultRecord(ctx,checkResultMap);
			}
			else {
				// Drops the entry added above, so a report without any applicable check is absent
				// from the returned map.
				checkResultMap.remove(reportID);
			}
		}
		return checkResultMap;
	}
	
	/**
	 * 组装要校验的信息
	 * @param params
	 * @throws BOSException
	 */
	public Map buildCheck(Context ctx,Map params) throws EASBizException, BOSException {
		// Set of report IDs to check. Reports are loaded with all report selectors so later steps
		// can read company, tax type, period, year and book.
		Set idSet = (Set)params.get("checkIds");
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id",idSet,CompareType.INCLUDE));
		view.setFilter(filter);
		view.setSelector(TDSelectorFactory.getAllReportSelectors());
		TaxDraftRecordCollection reportColl = TaxDraftRecordFactory.getLocalInstance(ctx).getTaxDraftRecordCollection(view);
		Map report = new HashMap();
		List checkList = new ArrayList();
		TaxDraftRecordInfo reportInfo = null;
		Map reportCheck = new HashMap();
		Map checkItemCache = new HashMap();
		for (int i = 0, size = reportColl.size(); i < size; i++) {
			reportInfo = reportColl.get(i);
			// checkItemCache lives only for this call and lets reports that share company and tax
			// type reuse one item query.
			checkList = getCheckList(ctx,reportInfo,checkItemCache);
			if(checkList != null && checkList.size() > 0) {
				reportCheck.put(reportInfo.getId().toString(),checkList);
			}
			// Every loaded report goes into "report", but only reports with at least one check
			// item go into "reportCheck", which is the map check iterates.
			report.put(reportInfo.getId().toString(), reportInfo);
		}
		Map ret = new HashMap();
		ret.put("report",report);
		ret.put("reportCheck",reportCheck);
		return ret;
	}
	
	/**
	 * Decides whether a check applies. With a condition clause, it applies only if the report
	 * matches that clause, and a match returns true without looking at stored results. Without a
	 * clause, it is dropped when an existing result has state 3. check ignores the return value
	 * and reads isAvailable instead.
	 */
	private boolean verifyCheck(Context ctx,CheckVo check) throws BOSException {
		
		if(!StringUtils.isEmpty(check.getCheckInfo().getIfClause())) {
			String ifClause = check.getCheckInfo().getIfClause();
			
			// The clause is joined by AND with the report's own id, so the query can return a row
			// only for this report.
			String filterItems = ifClause +" and id ='"+check.getReportInfo().getId().toString()+"'";
			String reportQueryPK = "com.dornemex.eas.tm.td.app.TaxDraftReportQuery";
			// structureFilter turns the filter text into SQL over the named report query; any
			// returned row counts as a match.
			String sql = TDCloudUtil.structureFilter(ctx,filterItems,reportQueryPK);
			IRowSet rs = DbUtil.executeQuery(ctx,sql);
			try {
				if(rs.next()) {
					return true;
				}
			}
			catch (SQLException e) {
				throw new BOSException(e);
			}
			check.setAvailable(false);
			return false;
		}
		int state = isExists(ctx,check);
		if(3 == state) {
			check.setAvailable(false);
			return false;
		}
		return true;
	}
	
	/**
	 * Any failure while building the context or runtime is reported as a TDException saying the
	 * declaration report has not been prepared; the original exception is not attached.
	 */
	private FormulaRuntimeFactory.FormulaRuntimeEnv getCalculateFormulaRuntimeEnv(Context ctx,TaxDraftRecordInfo reportInfo) throws EASBizException, BOSException {
		//解析计算公式失败时，此处捕捉并抛出提示
		FormulaRuntimeFactory.FormulaRuntimeEnv formulaRuntimeEnv = null;
		try {
			ICalculateContextProvider calculateContextProvider = getCalculateContextProvider(ctx,reportInfo);
			formulaRuntimeEnv = FormulaRuntimeFactory.getInstance().getFormulaRuntime(calculateContextProvider);
		}
		catch (Exception ex) {
			throw new TDException(TDException.ERROR_MSG,new Object[]{"申报表未编制"});
		}
		return formulaRuntimeEnv;
	}
	
	/**
	 * Combines a property adapter initialised from the report with the report variables unpacked
	 * from its book; a book that cannot be unpacked raises BOSException.
	 */
	private ICalculateContextProvider getCalculateContextProvider(Context ctx,TaxDraftRecordInfo reportInfo) throws BOSException {
		ReportCalculateContext calcContext = new ReportCalculateContext(ctx);
		
		TaxDraftRptPropertyAdapter adapter = new TaxDraftRptPropertyAdapter();
		adapter.initReportProperties(reportInfo,ctx);
		calcContext.setReportAdapter(adapter);
		try {
			ReportVariables reportVariables = ReportVariables.loadFromBook(reportInfo.getBook());
			calcContext.setReportVariables(reportVariables);
		}
		catch (Exception ex) {
			throw new BOSException("UnpackBook Exception", ex);
		}
		return calcContext;
	}

	/**
	 * Returns one new CheckVo per active item, while the CheckItemInfo objects are shared by all
	 * reports that hit the same cache entry.
	 */
	private List getCheckList(Context ctx,TaxDraftRecordInfo reportInfo,Map checkItemCache) throws EASBizException, BOSException {
		// The cache key joins company ID, check type value and tax type ID with hyphens, giving
		// the form company-type-taxtype; these are the same three values the query filters on.
		String key = reportInfo.getCompanyOrgUnit().getId().toString()
			+ "-" + getCheckType().getValue()
			+ "-" + reportInfo.getTaxType().getId().toString();
		CheckItemCollection itemColl = (CheckItemCollection)checkItemCache.get(key);
		if(itemColl == null) {
			StringBuffer sql = new StringBuffer();
			// The name column is chosen per locale by appending the locale string to FName_ and
			// aliasing the result back to FName.
			sql.append(" select item.FID, item.FNumber, item.FName_").append(LocaleUtils.getLocaleString(ctx.getLocale())).append(" as FName,item.FIfClause, item.FLFormula,");
			sql.append(" item.FOperateSymbol, item.FRFormula, item.FRange, item.FCheckResult, item.FPrompt,item.FRiskLevel,item.FRangeType,item.FDescription ");
			sql.append(" from T_TD_CheckView checkview");
			sql.append(" left join T_TD_CheckItem item on checkview.FItemID = item.FID");
			sql.append(" where checkview.FCompanyId = ").append("'").append(reportInfo.getCompanyOrgUnit().getId().toString()).append("'");
			sql.append(" and checkview.fcheckType = ").append("'").append(getCheckType().getValue()).append("'");
			sql.append(" and item.FTaxTypeID = ").append("'").append(reportInfo.getTaxType().getId().toString()).append("'");
			// Only items with FState 0 are loaded. Because the item table's conditions sit in
			// WHERE, view rows without a matching item are excluded despite the left join.
			sql.append(" and item.FState = ").append(0);
			IRowSet rs = DbUtil.executeQuery(ctx,sql.toString());
			itemColl = new CheckItemCollection();
			CheckItemInfo checkInfo = null;
			try {
				while(rs.next()) {
					checkInfo = new CheckItemInfo();
	 				checkInfo.setId(BOSUuid.read(rs.getString("FID")));
	 				checkInfo.setNumber(rs.getString("FNumber"));
	 				checkInfo.setName(rs.getString("FName"));
	 				checkInfo.setIfClause(rs.getString("FIfClause"));
	 				checkInfo.setLFormula(rs.getString("FLFormula"));
	 				checkInfo.setOperateSymbol(OperateSymbolEnum.getEnum(rs.getInt("FOperateSymbol")));
	 				checkInfo.setRFormula(rs.getString("FRFormula"));
	 				checkInfo.setRange(rs.getBigDecimal("FRange"));
	 				checkInfo.setCheckResult(CheckResultTypeEnum.getEnum(rs.getInt("FCheckResult")));
	 				checkInfo.setPrompt(rs.getString("FPrompt"));
	 				checkInfo.setRiskLevel(RiskLevelEnum.getEnum(rs.getString("FRiskLevel")));
	 				checkInfo.setRangeType(DiffTypeEnum.getEnum(rs.getInt("FRangeType")));
	 				//txt类型
	 				checkInfo.setDescription(rs.getString("FDescription"));
	 				itemColl.add(checkInfo);
	 			}
			}
			catch (SQLException e) {
				throw new BOSException(e);
			}
			// An empty collection is cached as well, so a company and tax type without items is
			// queried only once per buildCheck call.
			checkItemCache.put(key,itemColl);
		}
		List checkList = new ArrayList();
		CheckVo check = null;
		CheckItemInfo checkInfo = null;
		for(int i = 0, size = itemColl.size(); i < size; i++) {
			checkInfo = itemColl.get(i);
			check = new CheckVo();
			check.setCheckInfo(checkInfo);
			check.setReportInfo(reportInfo);
			check.setCheckType(getCheckType());
			checkList.add(check);
		}
		return checkList;
	}
	
	/**
	 * 返回当前唯一校验类型
	 */
	public CheckTypeEnum getCheckType() {
		// This fixed type is used in the cache key, the item query, the result keys and the
		// inserted rows.
		return CheckTypeEnum.TAXDECLARE;
	}


	/**
	 * After the base class has filled the row, adds the item's tolerance range in column 4 and the
	 * report in column 5.
	 */
	public void fillFormulaIntoCalculateBook(Context ctx, Sheet calculateSheet, int row, CheckVo checkVo) throws EASBizException, BOSException {
		super.fillFormulaIntoCalculateBook(ctx, calculateSheet, row, checkVo);
		CheckItemInfo checkInfo = (CheckItemInfo)checkVo.getCheckInfo();
		
		calculateSheet.getRange(row, 4).setValue(new Variant(checkInfo.getRange()));
		calculateSheet.getRange(row, 5).setValue(new Variant(checkVo.getReportInfo()));
	}


	public void compareCalculateValue(Map checkResultMap, Sheet calculateSheet, int row) throws EASBizException, BOSException {
		// Reads back the CheckVo stored in column 6 of this row, which lets any appended row be
		// compared on its own.
		CheckVo check = (CheckVo)calculateSheet.getRange(row, 6).getValue().getValue();
		TaxDraftRecordInfo reportInfo = check.getReportInfo();
		CheckItemInfo checkInfo = (CheckItemInfo)check.getCheckInfo();
		//左、右边公式值
		Variant objLValue = calculateSheet.getRange(row, 1).getValue();
		// Left and right results are stored on the check so writeCheckResultRecord can save them.
		Object lValue = getCalculateValue(check,objLValue, checkInfo.getLFormula(),true);
		check.setlValue(lValue);
		
		Variant objRValue = calculateSheet.getRange(row, 2).getValue();
		Object rValue = getCalculateValue(check,objRValue,checkInfo.getRFormula(),false);
		check.setrValue(rValue);
		
		// For percentage ranges the configured value becomes a fraction at scale 5, for example 5
		// becomes 0.05000 and 2.5 becomes 0.02500. Other range types pass through unchanged, and a
		// null range stays null.
		BigDecimal range = checkInfo.getRange();
		//百分比格式
		if(range != null && DiffTypeEnum.STANDARDPERENT.equals(checkInfo.getRangeType()))
			range = range.divide(new BigDecimal(100), 5, BigDecimal.ROUND_HALF_UP);
		OperateSymbolEnum operateSymbol = checkInfo.getOperateSymbol();
		// The result container for this check's report, created in check before any comparison.
		CheckResultVo checkResult = (CheckResultVo)checkResultMap.get(reportInfo.getId().toString());
		//若不满足过滤条件，不进行任何校验结果生成，直接计入校验失败
		if(!check.isAvailable()) {
			check.setCheckResultCode(2);
			checkResult.getErrorCheckList().add(check);
			checkResult.setFailCheckResultCode();
			return;
		}
		
		// Both values must be BigDecimal here. The stored range becomes their absolute difference,
		// for example a left value of 100 and a right value of 103.5 give 3.5.
		BigDecimal bdLeftValue = (BigDecimal)lValue;
		BigDecimal bdRightValue = (BigDecimal)rValue;
		check.setRange(bdRightValue.subtract(bdLeftValue).abs());
		// A true result from isComparePass records the check as code 2 and adds it to the error
		// list; false records code 1.
		if(isComparePass(lValue, rValue, operateSymbol, range)) {
			check.setCheckResultCode(2);
			checkResult.getErrorCheckList().add(check);
			checkResult.setFailCheckResultCode();
		}
		else {
			check.setCheckResultCode(1);
			checkResult.setPassCheckResultCode();
		}
	}


	/**
	 * Inserts go through one batched prepared statement that runs before the queued updates, and
	 * all rows written in one call share the same timestamp.
	 */
	public void writeCheckResultRecord(Context ctx, Map checkResultMap) throws EASBizException, BOSException {
		Connection conn = null;
		PreparedStatement pstmt = null;
		Timestamp timestamp = new Timestamp(System.currentTimeMillis());
		try {
			conn = EJBFactory.getConnection(ctx);
			pstmt = conn.prepareStatement(getCheckResultInsertSQL());
			CheckResultVo checkResult = null;
			CheckVo check = null;
			int state = -1;
			List<Object[]> updateParamsList = new ArrayList<Object[]>();
			for(Iterator it = checkResultMap.entrySet().iterator(); it.hasNext();) {
				Map.Entry entry = (Map.Entry)it.next();
				String reportID = (String)entry.getKey();
				checkResult = (CheckResultVo)entry.getValue();
				for(int i = 0,size = checkResult.getCheckList().size(); i < size; i++) {
					check = (CheckVo)checkResult.getCheckList().get(i);
					String riskLevel = null;
					if(((CheckItemInfo)check.getCheckInfo()).getRiskLevel() != null){
						riskLevel = ((CheckItemInfo)check.getCheckInfo()).getRiskLevel().getValue();
					}
					// The stored state picks the action: 3 skips the check, a positive state
					// queues an update of the existing row, and 0 or -1 (no row) adds an insert.
					state = isExists(ctx,check);
					if(3 == state) {//不发生校验
						continue;
					}
					if(state > 0) { //已经存在校验结果，更新覆盖
						// Parameter order follows the update SQL below: eight SET values, then the
						// seven key columns in the same order isExists uses.
						Object[] updateParams = new Object[] { check.getlValue(),
								check.getrValue(), check.getRange(),
								riskLevel,
								check.getCheckResultState().getValue(), check.getCheckInfo().getDescription(),
								timestamp, ((CheckItemInfo)check.getCheckInfo()).getPrompt(),check.getReportInfo().getCompanyOrgUnit().getId().toString() 
					            ,check.getReportInfo().getTaxType().getId().toString(),getCheckType().getValue(),check.getCheckInfo().getId().toString(),
					            check.getReportInfo().getId().toString(),check.getReportInfo().getYear(),check.getReportInfo().getPeriod()
						};
		        		updateParamsList.add(updateParams);
					}else {
						// Placeholder positions must match the column order of the insert SQL;
						// positions 7, 14, 21 and 22 are left null for declaration checks.
						pstmt.setString(1,BOSUuid.create("086D8622").toString()); //主键
						pstmt.setString(2,check.getReportInfo().getCompanyOrgUnit().getId().toString());
						pstmt.setString(3,check.getReportInfo().getTaxType().getId().toString());
						pstmt.setString(4,check.getReportInfo().getRptPeriod().getId().toString());
						pstmt.setString(5,getCheckType().getValue()); //校验类型
						pstmt.setString(6,check.getCheckInfo().getId().toString());//校验项ID,算子ID
						pstmt.setObject(7, null); //税指标ID
						pstmt.setInt(8,check.getCheckResultState().getValue());
						pstmt.setString(9,riskLevel); //风险等级
						pstmt.setBigDecimal(10,(BigDecimal)check.getlValue()); //校验左边值
						pstmt.setBigDecimal(11,(BigDecimal)check.getrValue()); //校验右边值
						pstmt.setBigDecimal(12,check.getRange()); //校验范围
						pstmt.setString(13,check.getReportInfo().getId().toString()); //申报表ID
						pstmt.setString(14,null); //申报表期间明细ID
						pstmt.setInt(15,check.getReportInfo().getYear()); //年份
						pstmt.setInt(16,check.getReportInfo().getPeriod()); //期间
						pstmt.setTimestamp(17,timestamp); //创建时间
						pstmt.setString(18,check.getDescription()); //备注
						pstmt.setString(19,((CheckItemInfo)check.getCheckInfo()).getPrompt()); //提示信息
						pstmt.setInt(20,check.getCheckInfo().getRangeType().getValue()); //range类型
						pstmt.setString(21,null); //校验公式 或者  指标口径
						pstmt.setString(22,null); //指标编号
						pstmt.addBatch();
					}
				}
			}
			pstmt.executeBatch();
			//批量更新校验结果
			if(updateParamsList.size() > 0) {
				StringBuffer sql = new StringBuffer();
            	sql.append(" update T_TD_CheckResult set FLValue=?,FRValue=?,FRange=?,FRiskLevel=?,FState=?,FDescription=?,FCreateTime=?,FContent=?");
            	sql.append(" WHERE FCompanyID=? and FTaxTypeID=? and FCheckType=? and FItemID=? and FReportID=? and FYear =? and FMonth=?");
        		DbUtil.executeBatch(ctx,sql.toString(),updateParamsList);
			}
		}
		catch (SQLException e) {
			// Only the message of the SQLException is kept.
			throw new BOSException(e.getMessage());
		}
		finally {
			// The statement and connection are released whether or not the writes succeed.
			SQLUtils.cleanup(pstmt, conn);
		}
	}
	
	/**
	 * Returns the FState of the first stored result matching company, tax type, check type, item,
	 * report, year and period, or -1 when none exists; verifyCheck and writeCheckResultRecord both
	 * treat 3 as skip.
	 */
	private int isExists(Context ctx,CheckVo check) throws BOSException {
		int state = -1;
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT FState from T_TD_CheckResult ");
		sb.append(" WHERE FCompanyID=? and FTaxTypeID=? and FCheckType=? and FItemID=? and FReportID=? and FYear =? and FMonth=?");
        IRowSet rs = DbUtil.executeQuery(ctx,sb.toString(),new Object[]{check.getReportInfo().getCompanyOrgUnit().getId().toString() 
			            ,check.getReportInfo().getTaxType().getId().toString(),getCheckType().getValue(),check.getCheckInfo().getId().toString(),
			            check.getReportInfo().getId().toString(),check.getReportInfo().getYear(),check.getReportInfo().getPeriod()
			});
		try {
			if(rs.next()) {
				state = rs.getInt("FState");
			}
		}
		catch (SQLException e) {
			throw new BOSException(e);
		}
		return state;
	}
}
