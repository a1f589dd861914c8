/*
 * Builds the risk screening report data by loading a data fetch definition and then copying its
 * matching rows into a temporary table. initParams swaps the "dataFetch" parameter for a fully
 * loaded DataFetchInfo, expands the "group" id into that group plus its descendants, and stores
 * the dimension fields. insertBillData reads these stored values back, so it relies on initParams
 * having run first. It chooses companies, either as given or from the expanded groups, and then
 * runs one INSERT … SELECT limited by company and a year-month range.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.rpt.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.report.util.RptParams;
import com.dornemex.eas.tm.td.cloud.GroupCollection;
import com.dornemex.eas.tm.td.cloud.GroupFactory;
import com.dornemex.eas.tm.td.cloud.GroupInfo;
import com.dornemex.eas.tm.td.cloud.OrgGroupCollection;
import com.dornemex.eas.tm.td.cloud.OrgGroupFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.utils.DataModelUtil;
import com.dornemex.eas.tm.td.utils.CollectionUtil;
import com.dornemex.eas.util.app.DbUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

public class RiskScreeningRecordFacadeControllerBean extends AbstractRiskScreeningRecordFacadeControllerBean {
	private static Logger logger =
		    Logger.getLogger("com.dornemex.eas.tm.td.cloud.datamodel.rpt.app.RiskScreeningRecordFacadeControllerBean");
	protected void initParams(Context ctx, RptParams params) throws BOSException,
			EASBizException {		
		ObjectUuidPK pk = null;
		// The fetch definition may arrive as its id string or as a loaded object; only the id is
		// kept, and the record is reloaded below with its entries.
		if(params.getObject("dataFetch") instanceof String){
			String dataFecth = (String)params.getObject("dataFetch");			
			pk = new ObjectUuidPK(dataFecth);
		}else if(params.getObject("dataFetch") instanceof DataFetchInfo){
			DataFetchInfo dataFecthInfo = (DataFetchInfo)params.getObject("dataFetch");
			pk = new ObjectUuidPK(dataFecthInfo.getId().toString());
		}
		
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("*"));
		sic.add(new SelectorItemInfo("entry.*"));
		DataFetchInfo dataFecthInfo = DataFetchFactory.getLocalInstance(ctx).getDataFetchInfo(pk ,sic);    	
    	// The loaded object replaces the incoming parameter, and insertBillData later casts it
    	// straight to DataFetchInfo.
    	params.setObject("dataFetch", dataFecthInfo);
    	
    	String group = (String) params.getObject("group");
    	GroupInfo groupInfo = GroupFactory.getLocalInstance(ctx).getGroupInfo(new ObjectUuidPK(group));
    	
    	// Matches the group itself and every descendant by longNumber prefix plus '!', so "01"
    	// matches "01" and "01!02" but not "011".
    	GroupCollection groupColl = GroupFactory.getLocalInstance(ctx).getGroupCollection(" where longNumber = '"+groupInfo.getLongNumber()+"' or longNumber like '"+groupInfo.getLongNumber()+"!%'");
    	Set<String> groupIncludeChildrenIds = new HashSet<String>();
    	GroupInfo info = null;
    	int size = groupColl.size();
    	for(int i=0;i<size;i++){
    		info = groupColl.get(i);
    		groupIncludeChildrenIds.add(info.getId().toString());
    	}
    	
    	params.setObject("groupIncludeChildrenIds", groupIncludeChildrenIds);
         
         List dim = DataModelUtil.getDataFetchDimFields(dataFecthInfo);
         params.setObject("dim", dim);
	}

	protected void insertBillData(Context ctx, RptParams params)
			throws BOSException, EASBizException {
		//组织
		Set<String> companyIds = new HashSet<String>();
		// Caller-supplied companies take precedence; only an absent or empty set falls back to the
		// companies linked to the expanded groups.
		if(params.getObject("companyIds") != null)
			companyIds = (HashSet<String>)params.getObject("companyIds");
		
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		CompanyOrgUnitInfo company = null;
		if(companyIds.size() == 0){
			Set<String> groupIncludeChildrenIds = (Set<String>)params.getObject("groupIncludeChildrenIds");
			filter.getFilterItems().add(new FilterItemInfo("group.id",groupIncludeChildrenIds,CompareType.INCLUDE));
			view.setFilter(filter);
			OrgGroupCollection orgGroupColl = OrgGroupFactory.getLocalInstance(ctx).getOrgGroupCollection(view);
			int size = orgGroupColl.size();
			for(int i=0;i<size;i++){
				// The set keeps a company linked to several groups only once.
				companyIds.add(orgGroupColl.get(i).getCompany().getId().toString());
			}
		}
		
		// Non-numeric text here makes Integer.valueOf throw NumberFormatException.
		int yearFrom = Integer.valueOf(params.getString("yearFrom"));
		int monthFrom = Integer.valueOf(params.getString("monthFrom"));
		int yearTo = Integer.valueOf(params.getString("yearTo"));
		int monthTo = Integer.valueOf(params.getString("monthTo"));		
		String tempTable = params.getString("tempTable");
		DataFetchInfo dataFetchInfo = (DataFetchInfo) params
				.getObject("dataFetch");
		
		
		StringBuffer sql = new StringBuffer();
		// -----拼出新表字段字符串start-----
		sql.append(" INSERT INTO ").append(tempTable).append("(");
		// The same field list is used for the INSERT columns and the SELECT, so the values line up
		// by position.
		sql.append(DataModelUtil.getDataFetchFieldStr(dataFetchInfo,
				null));
		sql.append(") ").append("\r\n");

		// ---------- 查询表字段：start-----------
		
		sql.append(" SELECT ").append(
				DataModelUtil.getDataFetchFieldStr(dataFetchInfo,
						null));
		sql.append(" FROM ").append(dataFetchInfo.getTblName()).append(
				" as a");		
		
		// "1=1" lets each later condition begin with "and", whether or not the company filter is
		// added.
		sql.append(" WHERE 1=1 ");
		List<Object> sqlParams = new ArrayList<Object>();
		// If no company was found, no company condition is added and rows of all companies are
		// copied.
		if(companyIds.size() > 0){
			sql.append(" and a.FCompany in (");
			int idx = 0;
			for(Object companyId : companyIds){
				if(idx++ > 0)
					sql.append(",");
				// Each id gets one placeholder, and its value is bound through sqlParams in the
				// same iteration order.
				sql.append("?");
				sqlParams.add(companyId == null ? null : companyId.toString());
			}
			sql.append(")");
		}
		sql.append(" AND (");
		// Year and month are folded into one yyyymm number, so 2023/3 to 2024/2 becomes 202303 to
		// 202402 and compares correctly when months are 1–12.
		sql.append(" a.FYear*100+a.FMonth >= ").append(yearFrom*100+monthFrom);
		sql.append(" and ").append(" a.FYear*100+a.FMonth <= ").append(yearTo*100+monthTo);
		sql.append(" ) ");
		
		DbUtil.execute(ctx, sql.toString(), sqlParams.toArray());
	}
}
