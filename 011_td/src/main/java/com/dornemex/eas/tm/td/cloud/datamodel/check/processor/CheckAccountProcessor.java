/*
 * Runs account checks on a set of tax draft reports and stores one result row for each check entry
 * and sheet. execute loads the reports by the ids in params, fetches the active check accounts for
 * their companies once, and groups them by company id. For each report and check that passes
 * verify, a CheckAccountDetailProcessor produces the detail and error lists, which are wrapped in
 * a CheckAccountResultVo. writeCheckResultRecord then inserts new rows or updates existing ones in
 * T_TD_CheckAccountResult, and the result list is returned under the "resultList" key.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.check.processor;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.EJBFactory;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.TaxDraftRecordCollection;
import com.dornemex.eas.tm.td.TaxDraftRecordFactory;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountViewCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountViewFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountViewInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.check.info.CheckAccountDetailResultVo;
import com.dornemex.eas.tm.td.cloud.datamodel.check.info.CheckAccountResultVo;
import com.dornemex.eas.tm.td.cloud.utils.TDCloudUtil;
import com.dornemex.eas.tm.td.utils.TDSelectorFactory;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;
import com.dornemex.util.db.SQLUtils;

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

public class CheckAccountProcessor {
	/**
	 * 校验核算项检查
	 * 
	 * @param ctx
	 *            请求上下文
	 * @param params
	 *            请求参数
	 * @return 回调参数
	 * @throws Exception
	 */
	public Map execute(Context ctx, Map params) throws Exception {
		// "checkIds" is used directly as an INCLUDE filter value, so it must be a Set of report id
		// strings.
		Set idSet = (Set) params.get("checkIds");
		// Optional map from report id string to a TaxDraftRecordInfo, used in place of the copy
		// loaded from the database.
		Map values = (Map) params.get("values");
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id", idSet, CompareType.INCLUDE));
		view.setFilter(filter);
		view.setSelector(TDSelectorFactory.getAllReportSelectors());
		// All reports are loaded in one query with the full report selector, so later steps can
		// read company, tax type, year, period and related account without further fetches.
		TaxDraftRecordCollection reportColl = TaxDraftRecordFactory.getLocalInstance(ctx).getTaxDraftRecordCollection(view);
		// 获取当前组织下使用的核算项（无缓存直接去数据库获取）
		Map<String, List<CheckAccountInfo>> companyCheckMap = getCheckAccountViewMap(ctx, reportColl);
		// 组织处理结果集
		List<CheckAccountResultVo> resultList = new ArrayList<CheckAccountResultVo>();
		// 申报表单 循环遍历
		TaxDraftRecordInfo reportInfo = null;
		// 公司下使用的核算项目列表
		List<CheckAccountInfo> checkList = null;
		CheckAccountInfo checkInfo = null;
		CheckAccountResultVo resultVo = null;
		String reportID = null;
		// Each report is tested against every check account of its own company, giving at most one
		// result object per report and check pair.
		for (Iterator<TaxDraftRecordInfo> it = reportColl.iterator(); it.hasNext();) {
			reportInfo = it.next();
			reportID = reportInfo.getId().toString();
			if (values != null && values.containsKey(reportID)) {
				// The caller's version of the report replaces the loaded one for the rest of this
				// iteration, including the company lookup below and the detail check.
				reportInfo = (TaxDraftRecordInfo) values.get(reportID);
			}
			// 从参数中获取[提交计算] 属性值
			boolean isSubmit2Cacl = TDUtils.getBooleanParam(ctx, reportInfo.getCompanyOrgUnit().getId().toString(), "VATD004");
			// When the company's "VATD004" boolean parameter is on, the report is recalculated
			// before it is checked, so the checks see calculated values.
			if (isSubmit2Cacl) {
				TDUtils.calculateReport(ctx, reportInfo);
			}
			checkList = companyCheckMap.get(reportInfo.getCompanyOrgUnit().getId().toString());
			// A company with no active check accounts has no key in companyCheckMap, so its
			// reports produce no results.
			if (checkList == null || checkList.size() == 0) {
				continue;
			}
			int size = checkList.size();
			for (int i = 0; i < size; i++) {
				checkInfo = checkList.get(i);
				// 判断申报表是否需要进行核算项处理
				if (!verify(ctx, reportInfo, checkInfo)) {
					continue;
				}
				resultVo = new CheckAccountResultVo(reportInfo, checkInfo);
				// 针对每个核算项执行明细检查
				CheckAccountDetailProcessor detailProcessor = new CheckAccountDetailProcessor(ctx, reportInfo, checkInfo);
				// execute must run before the lists are read, because it is what fills the detail
				// and error lists.
				detailProcessor.execute();
				resultVo.setDetailList(detailProcessor.getDetailList());
				resultVo.setErrorList(detailProcessor.getErrorList());
				resultList.add(resultVo);
			}
		}
		// 写入核算项检查结果
		if (resultList.size() > 0) {
			// Nothing is written when no report matched any check, so an empty request opens no
			// connection.
			writeCheckResultRecord(ctx, resultList, params);
		}
		Map ret = new HashMap();
		ret.put("resultList", resultList);
		return ret;
	}

	/**
	 * 更新核算项处理结果
	 * 
	 * @param ctx
	 *            请求上下文
	 * @param resultList
	 *            核算项处理结果
	 * @param params
	 *            请求参数
	 */
	private void writeCheckResultRecord(Context ctx, List<CheckAccountResultVo> resultList, Map params) throws Exception {
		// One timestamp is shared by every row of this call, so all inserted and updated rows
		// carry the same create or update time.
		Timestamp timestamp = new Timestamp(System.currentTimeMillis());
		Connection conn = null;
		PreparedStatement pstmt = null;
		try {
			conn = EJBFactory.getConnection(ctx);
			pstmt = conn.prepareStatement(getCheckResultInsertSQL());
			CheckAccountResultVo checkResultVo = null;
			CheckAccountDetailResultVo detailResultVo = null;
			// Starts at -1, the same value isExists returns when no row exists, which sends that
			// detail to the insert branch.
			int state = -1 ;
			List<Object[]> updateParamsList = new ArrayList<Object[]>() ;
			for (Iterator<CheckAccountResultVo> it = resultList.iterator(); it.hasNext();) {
				checkResultVo = it.next();
				int size = checkResultVo.getDetailList().size();
				for (int i = 0; i < size; i++) {
					detailResultVo = checkResultVo.getDetailList().get(i);
					// Existing rows are matched by the key of check, check entry, report and sheet
					// name, and the UPDATE below uses the same four columns in its WHERE clause.
					state = isExists(ctx, new Object[]{checkResultVo.getCheckInfo().getId().toString(), 
					        detailResultVo.getEntryInfo().getId().toString(),
					        checkResultVo.getReportInfo().getId().toString(),
					        detailResultVo.getSheetName()}) ;
					// 状态为3的结果不再处理
					if(3 == state){
					    continue ;
					}
					// 已经存在结果数据,
					if(state >0){
					    // The order must match the UPDATE placeholders: thirteen SET values, then
					    // the four key values. For example, a failing entry puts 2 in the seventh
					    // position (FState) and the entry's risk level value in the eighth.
					    Object[] updateParams = new Object[]{
					            checkResultVo.getReportInfo().getCompanyOrgUnit().getId().toString(),
	                            checkResultVo.getReportInfo().getTaxType().getId().toString(),
	                            checkResultVo.getReportInfo().getYear(),
	                            // 月份
	                            checkResultVo.getReportInfo().getPeriod(),
	                            // 关联核算项
	                            checkResultVo.getCheckInfo().getAccount().getId().toString(),
	                            // 检查内容
	                            detailResultVo.getEntryInfo().getCheckFormula(),
	                            // 检查结果
	                            detailResultVo.isPass() ? 1 : 2,
	                            // 风险级别
	                            detailResultVo.isPass() ? null : detailResultVo.getEntryInfo().getRiskLevel().getValue(),
	                            // 提示信息
	                            detailResultVo.getEntryInfo().getPrompt(),
	                            // 备注信息
	                            checkResultVo.getCheckInfo().getDescription(),
	                            // 最近更新时间
	                            timestamp,
	                            // 检查该公式别名
	                            detailResultVo.getEntryInfo().getCheckFormulaAlias(),
	                            // 检查明细
	                            detailResultVo.getCheckAllDetial(),
	                            // -----------where-------------
	                            checkResultVo.getCheckInfo().getId().toString(),
	                            detailResultVo.getEntryInfo().getId().toString(),
	                            checkResultVo.getReportInfo().getId().toString(),
	                            detailResultVo.getSheetName()};
	                    updateParamsList.add(updateParams) ;
					}else{
					    // A new BOSUuid is created for each inserted row as its FID.
					    pstmt.setString(1, BOSUuid.create("1F638B05").toString());
                        pstmt.setString(2, checkResultVo.getReportInfo().getCompanyOrgUnit().getId().toString());
                        pstmt.setString(3, checkResultVo.getReportInfo().getTaxType().getId().toString());
                        // 年份
                        pstmt.setInt(4, checkResultVo.getReportInfo().getYear());
                        // 月份
                        pstmt.setInt(5, checkResultVo.getReportInfo().getPeriod());
                        // 申报表id
                        pstmt.setString(6, checkResultVo.getReportInfo().getId().toString());
                        // 关联核算项
                        pstmt.setString(7, checkResultVo.getCheckInfo().getAccount().getId().toString());
                        // 申报表页
                        pstmt.setString(8, detailResultVo.getSheetName());
                        // 检查项
                        pstmt.setString(9, checkResultVo.getCheckInfo().getId().toString());
                        // 检查项类别
                        pstmt.setString(10, checkResultVo.getCheckInfo().getCheckItemType().getId().toString());
                        // 检查项分录
                        pstmt.setString(11, detailResultVo.getEntryInfo().getId().toString());
                        // 检查内容
                        pstmt.setString(12, detailResultVo.getEntryInfo().getCheckFormula());
                        // 检查结果
                        if (detailResultVo.isPass()) {
                            // This code writes state 1 for a passing entry and 2 for a failing
                            // one. The risk level is stored only on failure and left null on pass.
                            pstmt.setInt(13, 1);
                            pstmt.setString(14, null);
                        } else {
                            pstmt.setInt(13, 2);
                            pstmt.setString(14, detailResultVo.getEntryInfo().getRiskLevel().getValue());
                        }
                        // 提示信息
                        pstmt.setString(15, detailResultVo.getEntryInfo().getPrompt());
                        // 备注信息
                        pstmt.setString(16, checkResultVo.getCheckInfo().getDescription());
                        // 创建时间
                        pstmt.setTimestamp(17, timestamp);
                        // 最近更新时间
                        pstmt.setTimestamp(18, timestamp);
                        // 检查该公式别名
                        pstmt.setString(19, detailResultVo.getEntryInfo().getCheckFormulaAlias());
                        // 检查所有项
                        pstmt.setString(20, detailResultVo.getCheckAllDetial());
                        // Inserts are only queued here and are all sent by the single executeBatch
                        // after the loops.
                        pstmt.addBatch();
					}
				} 
			}
			// Called even when every detail went to the update branch, in which case the batch is
			// empty.
			pstmt.executeBatch();
			// 更新结果信息
			if(updateParamsList.size()> 0){
			    StringBuffer sql = new StringBuffer();
			    sql.append(" update T_TD_CheckAccountResult set ");
	            sql.append(" FCompanyID=?,FTaxTypeID=?,FYear=? ,FMonth=? ,FAccountID=?,FCheckContent=?,");
	            sql.append(" FState=?,FRiskLevel=?,FPrompt=?,FDescription=?,FLastUpdateTime=?,");
	            sql.append(" FCheckFormulaAlias=?,FCheckDetail=?");
	            sql.append(" WHERE FCheckAcctID=? and FCheckAcctEntryID=? and FReportID=? and FSheetName=?");
	            DbUtil.executeBatch(ctx, sql.toString(), updateParamsList) ;
			}
			
		} catch (SQLException e) {
			// SQL errors are rethrown as BOSException with the message text only. cleanup in
			// finally still releases the statement and connection.
			throw new BOSException(e.getMessage());
		} finally {
			SQLUtils.cleanup(pstmt, conn);
		}
	}

	/**
	 * Returns FState of the first row that matches the four key values in params, or -1 when there
	 * is none. params must hold check id, entry id, report id and sheet name in that order.
	 */
	private int isExists(Context ctx, Object[] params) throws BOSException {
	    StringBuffer sb = new StringBuffer() ;
	    sb.append(" SELECT FState from T_TD_CheckAccountResult ") ;
	    sb.append(" WHERE FCheckAcctID=? and FCheckAcctEntryID=? and FReportID=? and FSheetName=?") ;
	    IRowSet rs= DbUtil.executeQuery(ctx, sb.toString(), new Object[]{params[0], params[1],params[2],params[3]});
	    try {
            if(rs.next()){
                return rs.getInt("FState") ;
            }
        } catch (SQLException e) {
            throw new BOSException(e)  ;
        }
	    return -1 ;
    }

    /**
	 * 输出核算项处理结果sql
	 * 
	 * @return 核算项处理结果sql
	 */
	protected String getCheckResultInsertSQL() {
		// Lists twenty columns with twenty placeholders. The setter indexes in
		// writeCheckResultRecord follow this column order, so a column change here needs the same
		// change there.
		StringBuffer sb = new StringBuffer();
		sb.append(" INSERT INTO T_TD_CheckAccountResult(");
		sb.append(" FID,FCompanyID,FTaxTypeID,FYear ,FMonth ,FReportID ,FAccountID ,FSheetName,FCheckAcctID,FCheckItemTypeID,FCheckAcctEntryID,FCheckContent,");
		sb.append(" FState,FRiskLevel,FPrompt,FDescription,FCreateTime,FLastUpdateTime,FCheckFormulaAlias,FCheckDetail)");
		sb.append(" values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		return sb.toString();
	}

	/**
	 * 检验申报表与核算项配置是否满足
	 * 
	 * @param ctx
	 *            请求上下文
	 * @param reportInfo
	 *            申报表
	 * @param checkInfo
	 *            核算项
	 * @return 是否满足
	 * @throws BOSException
	 */
	private Boolean verify(Context ctx, TaxDraftRecordInfo reportInfo, CheckAccountInfo checkInfo) throws BOSException {
		// Both conditions must hold. The if clause runs first, so a report rejected by it never
		// reaches the account comparison.
		if (!verifyIfClause(ctx, reportInfo, checkInfo)) {
			return false;
		}
		if (!verifyAccontConfig(ctx, reportInfo, checkInfo)) {
			return false;
		}
		return true;
	}

	/**
	 * 判断申报表是否满足核算项配置成立条件
	 * 
	 * @param ctx
	 *            请求上下文
	 * @param reportInfo
	 *            申报表
	 * @param checkInfo
	 *            核算项
	 * @return 是否满足
	 * @throws BOSException
	 */
	private Boolean verifyIfClause(Context ctx, TaxDraftRecordInfo reportInfo, CheckAccountInfo checkInfo) throws BOSException {
		// An empty if clause means the check applies to every report of the company.
		if (!StringUtils.isEmpty(checkInfo.getIfClause())) {
			// 追加过滤条件
			String ifClause = checkInfo.getIfClause();
			// Adding the report id limits the query to this one report, so any returned row means
			// the clause holds for it.
			String filterItems = ifClause + " and id ='" + reportInfo.getId().toString() + "'";
			String reportQueryPK = "com.dornemex.eas.tm.td.app.TaxDraftReportQuery";
			// The filter text is turned into SQL against the TaxDraftReportQuery query before it
			// runs.
			String sql = TDCloudUtil.structureFilter(ctx, filterItems, reportQueryPK);
			IRowSet rs = DbUtil.executeQuery(ctx, sql);
			try {
				if (rs.next()) {
					return true;
				}
			} catch (SQLException e) {
				throw new BOSException(e);
			}
			return false;
		}
		return true;
	}

	/**
	 * 判断申报表是否满足核算项默认配置
	 * 
	 * @param ctx
	 *            请求上下文
	 * @param reportInfo
	 *            申报表
	 * @param checkInfo
	 *            核算项
	 * @return 是否满足
	 * @throws BOSException
	 */
	private Boolean verifyAccontConfig(Context ctx, TaxDraftRecordInfo reportInfo, CheckAccountInfo checkInfo) throws BOSException {
		// 判断报表是否启用对应的核算项
		if (reportInfo.getRelateAccount() == null) {
			return false;
		}
		// Accounts are compared by their id strings, so only a check whose account is the report's
		// own related account applies.
		if (!reportInfo.getRelateAccount().getId().toString().equals(checkInfo.getAccount().getId().toString())) {
			return false;
		}
		return true;
	}

	/**
	 * 根据申报表获取所有核算项
	 * 
	 * @param ctx
	 *            请求上下文
	 * @param reportColl
	 *            申报表集合
	 * @return 按公司分组的核算项
	 * @throws BOSException
	 */
	private Map<String, List<CheckAccountInfo>> getCheckAccountViewMap(Context ctx, TaxDraftRecordCollection reportColl) throws BOSException {
		// Company ids are collected into a set, so each company appears once in the query filter
		// however many reports it has.
		Set companyIds = new HashSet();
		TaxDraftRecordInfo reportInfo = null;
		for (Iterator it = reportColl.iterator(); it.hasNext();) {
			reportInfo = (TaxDraftRecordInfo) it.next();
			companyIds.add(reportInfo.getCompanyOrgUnit().getId().toString());
		}
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("company.id", companyIds, CompareType.INCLUDE));
		// Only views whose check account has state 0 are loaded. Checks in any other state never
		// reach execute.
		filter.getFilterItems().add(new FilterItemInfo("checkAcct.state", Integer.valueOf(0), CompareType.EQUALS));
		view.setFilter(filter);
		SelectorItemCollection sels = new SelectorItemCollection();
		view.setSelector(TDSelectorFactory.getCheckAccountViewSelectors());
		CheckAccountViewCollection viewColl = CheckAccountViewFactory.getLocalInstance(ctx).getCheckAccountViewCollection(view);
		CheckAccountViewInfo viewInfo = null;
		Map<String, List<CheckAccountInfo>> companyCheckMap = new HashMap<String, List<CheckAccountInfo>>();
		String companyId = null;
		for (Iterator it = viewColl.iterator(); it.hasNext();) {
			viewInfo = (CheckAccountViewInfo) it.next();
			companyId = viewInfo.getCompany().getId().toString();
			// Builds one list per company, in the order the views come back from the query. A
			// check seen twice for a company appears twice in its list.
			if (!companyCheckMap.containsKey(companyId)) {
				companyCheckMap.put(companyId, new ArrayList<CheckAccountInfo>());
			}
			companyCheckMap.get(companyId).add(viewInfo.getCheckAcct());
		}
		return companyCheckMap;
	}
}
