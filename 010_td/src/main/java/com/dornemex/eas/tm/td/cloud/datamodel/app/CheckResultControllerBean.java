/*
 * Server bean with three map-based operations on check results. The audit operation first loads
 * the selected records through the entity factory and sorts them: records already in PASS state
 * become localized error messages, and the rest are updated with one SQL statement. The counting
 * operation pre-fills twelve zero counts, then overwrites them from a grouped SQL query limited by
 * permitted companies, state and period. The risk operation sets the confirm flag, the handler,
 * the time and an optional risk level on the given ids. Every value in that statement, ids
 * included, is bound through appendIdParams.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountResultCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountResultFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountResultInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckResultCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckResultFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckResultInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckResultStateEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckTypeEnum;
import com.dornemex.eas.tm.td.utils.CollectionUtil;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.apache.log4j.Logger;

public class CheckResultControllerBean extends AbstractCheckResultControllerBean
{
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.cloud.datamodel.app.CheckResultControllerBean");
	
	/**
	 * "ids" must be a non-null list of id strings. "checkType" chooses the entity: TAXACCOUNT
	 * works on CheckAccountResult, and any other value, null included, works on CheckResult.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected Map _updateCheckResult(Context ctx, Map params)
			throws BOSException, EASBizException {
		Map result = new HashMap();
		ArrayList ids = (ArrayList) params.get("ids");
		ArrayList needUpdateIds = new ArrayList();
		ArrayList errMsgs = new ArrayList();
		
		CheckTypeEnum checkType = (CheckTypeEnum) params.get("checkType");
		//校验
		HashSet setIds = new HashSet(ids);
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id", setIds, CompareType.INCLUDE));
		view.setFilter(filter);
		// The error message for a tax-account record quotes the account number, the checkAcct
		// number and the sheet name, so those related fields are selected along with "*".
		if(CheckTypeEnum.TAXACCOUNT.equals(checkType)){
			SelectorItemCollection sic = new SelectorItemCollection();
			sic.add(new SelectorItemInfo("*"));
			sic.add(new SelectorItemInfo("account.id"));
			sic.add(new SelectorItemInfo("account.number"));
			sic.add(new SelectorItemInfo("account.name"));
			sic.add(new SelectorItemInfo("checkAcct.id"));
			sic.add(new SelectorItemInfo("checkAcct.number"));
			sic.add(new SelectorItemInfo("checkAcct.name"));
			view.setSelector(sic);
			CheckAccountResultCollection col = CheckAccountResultFactory.getLocalInstance(ctx).getCheckAccountResultCollection(view);
			CheckAccountResultInfo info = null;
			for(int i=0;i<col.size();i++){
				info = col.get(i);
				// Records already in PASS state are not updated again and only add a message.
				// Every other record, whatever its state, is queued for the update.
				if(CheckResultStateEnum.PASS.equals(info.getState())){
					errMsgs.add(ResourceBase.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource","CHECKACCOUNTRESULT_AUDIT_ERROR",ctx.getOriginLocale(),
							new String[]{info.getAccount().getNumber(),info.getCheckAcct().getNumber(),info.getSheetName()}));
				}else{
					needUpdateIds.add(info.getId().toString());
				}
			}
		}else{
			SelectorItemCollection sic = new SelectorItemCollection();
			sic.add(new SelectorItemInfo("*"));
			sic.add(new SelectorItemInfo("report.id"));
			sic.add(new SelectorItemInfo("report.number"));
			sic.add(new SelectorItemInfo("report.name"));
			sic.add(new SelectorItemInfo("item.id"));
			sic.add(new SelectorItemInfo("item.number"));
			sic.add(new SelectorItemInfo("item.name"));
			view.setSelector(sic);
			CheckResultCollection col = CheckResultFactory.getLocalInstance(ctx).getCheckResultCollection(view);
			CheckResultInfo info = null;
			for(int i=0;i<col.size();i++){
				info = col.get(i);
				if(CheckResultStateEnum.PASS.equals(info.getState())){
					// The item message takes two arguments, the report number and the item number,
					// which is why report and item fields are selected above.
					errMsgs.add(ResourceBase.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource","ITEMCHECKRESULT_AUDIT_ERROR",ctx.getOriginLocale(),
							new String[]{info.getReport().getNumber(),info.getItem().getNumber()}));
				}else{
					needUpdateIds.add(info.getId().toString());
				}
			}
		}
		result.put("errMsgs", errMsgs);
		// When every selected record was already PASS, or none was found, the method returns only
		// the messages and runs no SQL.
		if(needUpdateIds.size() == 0){//直接返回
			return result;
		}
		//审批通过/驳回
		CheckResultStateEnum state  = (CheckResultStateEnum) params.get("state");
		String prompt = (String) params.get("prompt");
		UserInfo userInfo=ContextUtil.getCurrentUserInfo(ctx);
		Timestamp timestamp = new Timestamp(System.currentTimeMillis());
		StringBuffer updateSQL = new StringBuffer();
		// The two tables use different column names: the prompt goes to FHandlerPrompt or FPrompt,
		// and the time goes to FHandlerTime or FLastUpdateTime.
		if(CheckTypeEnum.TAXACCOUNT.equals(checkType)){
			updateSQL.append(" update T_TD_CheckAccountResult ");
			updateSQL.append(" set FState = ? , FHandlerPrompt = ? , FHandlerID=? , FHandlerTime=?");
			// The IN list is built from the id strings by CollectionUtil.convertList2String, while
			// the four SET values are bound as parameters.
			updateSQL.append(" where fid in (").append(CollectionUtil.convertList2String(needUpdateIds)).append(")");
		}else{
			updateSQL.append(" update T_TD_CheckResult ");
			updateSQL.append(" set FState = ? , FPrompt = ? , FHandlerID=? , FLastUpdateTime=?");
			updateSQL.append(" where fid in (").append(CollectionUtil.convertList2String(needUpdateIds)).append(")");
		}
		// The bound values follow the placeholder order: state value, prompt, current user id,
		// timestamp. A single statement updates every queued record.
		DbUtil.execute(ctx, updateSQL.toString(),new Object[]{state.getValue(),prompt,userInfo.getId().toString(),timestamp});
		return result;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected Map _getClassificationNumber(Context ctx, Map params)
			throws BOSException, EASBizException {
		// Both periods must be non-null strings. Removing the dashes turns yyyy-MM into yyyyMM,
		// which lines up with FYear*100+FMonth in the query, since year times 100 plus a two-digit
		// month gives the same digits.
		String periodFrom = (String)params.get("periodFrom");
		String periodTo = (String)params.get("periodTo");
		periodFrom = periodFrom.replace("-", "");
		periodTo = periodTo.replace("-", "");
		Map result = new HashMap();
		ArrayList indexTypes = new ArrayList();
		indexTypes.add("IDX001");
		indexTypes.add("IDX002");
		indexTypes.add("IDX003");
		indexTypes.add("IDX004");
		ArrayList riskLevels = new ArrayList();
		riskLevels.add("3");
		riskLevels.add("2");
		riskLevels.add("1");
		// Four index types times three risk levels pre-fill 12 keys, such as "IDX002_1", with 0.
		// That way every combination is in the result even when the query returns no row for it.
		int size = indexTypes.size();
		for(int i=0;i<size;i++){
			int length = riskLevels.size();
			for(int j=0;j<length;j++){
				result.put(indexTypes.get(i)+"_"+riskLevels.get(j), 0);
			}
		}
		StringBuffer sql = new StringBuffer();
		// Counts CheckResult rows per index type number and risk level, kept to FCheckType '2' and
		// FisConfirm=1. The INNER JOIN to the index type drops results whose index has no matching
		// type.
		sql.append(" select INDEXTYPE.FNumber as indexType,FRiskLevel as riskLevel , count(CHECKRESULT.fid) as number FROM T_TD_CheckResult AS CHECKRESULT ");
		sql.append(" LEFT OUTER JOIN T_TD_CheckIndex AS checkINDEX ON CHECKRESULT.FIndexID = checkINDEX.FID ");
		sql.append(" INNER JOIN T_TD_IndexType AS INDEXTYPE ON checkINDEX.FIndexTypeID = INDEXTYPE.FID ");
		sql.append(" where CHECKRESULT.FCheckType = '2' ");
		sql.append(" and CHECKRESULT.FisConfirm=1 ");
		// Companies on which the current user holds the "td_indexcheckresult_view" permission.
		OrgUnitCollection companys = TDUtils.getAuthOrgByPermItem(ctx, OrgType.Company,"td_indexcheckresult_view");
		HashSet companyids = new HashSet();
		for(int i=0;i<companys.size();i++){
			companyids.add(companys.get(i).getId().toString());
		}
		HashSet companyOrgids = new HashSet();
		HashSet curCompanyId = new HashSet();
		// Only when "curCompanyId" is given is it expanded by TDUtils.getCompanyOrgUnitIds into
		// companyOrgids. Otherwise companyOrgids stays empty.
		if(params.get("curCompanyId") != null){
			curCompanyId.add(params.get("curCompanyId"));
			TDUtils.getCompanyOrgUnitIds(ctx, curCompanyId, companyOrgids);
		}
		// Keeps only permitted companies that are also under the current company. For example,
		// permitted {A,B} and expanded {B,C} leave {B}. With no "curCompanyId" the intersection
		// empties the set.
		if(companyids.size() > 0){
			//保留组织交集
			companyids.retainAll(companyOrgids);
		}
		// Adding the empty string keeps the IN list from being empty, so the SQL stays well formed
		// even when no company is left.
		companyids.add("");
		sql.append(" and CHECKRESULT.FCompanyID in (").append(CollectionUtil.convertSet2String(companyids,",",true)).append(")");
		
		// "state" is an Integer: 0 selects FState 2 or 4, 1 selects FState 3, and any other value
		// or a missing key selects 2, 3 and 4.
		if(params.get("state") != null){
			if((Integer)params.get("state") == 0){
				sql.append(" and CHECKRESULT.FState in (2,4) ");
			}else if((Integer)params.get("state") == 1){
				sql.append(" and CHECKRESULT.FState = 3 ");
			}else{
				sql.append(" and CHECKRESULT.FState in (2,3,4) ");
			}
		}else{
			sql.append(" and CHECKRESULT.FState in (2,3,4) ");
		}
		// Both bounds are inclusive and are bound as the dash-free yyyyMM strings.
		sql.append(" and (CHECKRESULT.FYear*100+CHECKRESULT.FMonth)>=? and (CHECKRESULT.FYear*100+CHECKRESULT.FMonth)<=?");
		sql.append(" group by FRiskLevel,INDEXTYPE.FNumber ");
		IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(), new Object[]{periodFrom, periodTo});
		try {
			while(rs.next()){
				String indexType = rs.getString("indexType");
				String riskLevel = rs.getString("riskLevel");
				int number = rs.getInt("number");
				// Rows whose type or level is not in the two lists are ignored, so the map always
				// keeps exactly the twelve pre-filled keys.
				if(indexTypes.contains(indexType) && riskLevels.contains(riskLevel)){
					result.put(indexType+"_"+riskLevel, number);
				}
			}
		} catch (SQLException e) {
			// SQL errors while reading rows are rethrown wrapped in BOSException.
			throw new BOSException(e);
		}
		return result;
	}
	
	/**
	 * "riskLevel" must be non-null, because isEmpty() is called on it. An empty level leaves
	 * FRiskLevel unchanged. "isRisk" equal to "true" stores 1, and anything else, null included,
	 * stores 0.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected Map _updateCheckResultRisk(Context ctx, Map params)
			throws BOSException {
		ArrayList ids = (ArrayList) params.get("ids");
		String isRisk = (String) params.get("isRisk");
		String riskLevel  = (String) params.get("riskLevel");
		UserInfo userInfo=ContextUtil.getCurrentUserInfo(ctx);
		Timestamp timestamp = new Timestamp(System.currentTimeMillis());
		StringBuffer updateSQL = new StringBuffer();
		updateSQL.append(" update T_TD_CheckResult ");
		updateSQL.append(" set FisConfirm=? , FHandlerID=? , FLastUpdateTime=?");
		if(!riskLevel.isEmpty()){
			updateSQL.append(" ,FRiskLevel=?");
		}
		// The parameter list must follow the placeholder order: confirm flag, handler id, time,
		// the optional level, and then the ids. The ids come last because the WHERE clause is
		// appended last.
		ArrayList sqlParams = new ArrayList();
		sqlParams.add("true".equals(isRisk)?1:0);
		sqlParams.add(userInfo.getId().toString());
		sqlParams.add(timestamp);
		if(!riskLevel.isEmpty()){
			sqlParams.add(riskLevel);
		}
		updateSQL.append(" where fid in (").append(appendIdParams(ids, sqlParams)).append(")");
		DbUtil.execute(ctx, updateSQL.toString(), sqlParams.toArray());
		// Returns null, not a map, so callers get no result data from this operation.
		return null;
	}

	/**
	 * Returns one "?" per id, joined by commas, and adds String.valueOf of each id to sqlParams in
	 * the same order. For example, three ids give "?,?,?" and three added parameters. A null or
	 * empty list gives a single "?" bound to "", which keeps the IN clause from being empty.
	 */
	@SuppressWarnings("unchecked")
	private static String appendIdParams(ArrayList ids, ArrayList sqlParams) {
		StringBuffer placeholders = new StringBuffer();
		if(ids == null || ids.isEmpty()){
			sqlParams.add("");
			return "?";
		}
		for(int i=0;i<ids.size();i++){
			if(i > 0){
				placeholders.append(",");
			}
			placeholders.append("?");
			sqlParams.add(String.valueOf(ids.get(i)));
		}
		return placeholders.toString();
	}

    
}
