/*
 * Builds and queries a per-user temporary table for a tax declaration progress report.
 * _createTempTable drops the user's previous table, clears the three lookup caches and creates a
 * new table. insertData then fills one row per qualifying tax draft record, using caches that
 * cacheMap loads from tax notes, tax base and time table entities, and updateData sets the three
 * completion flags on the inserted rows. _query pages through the table and _queryTotal counts
 * rows and completed rows per tax type. Both apply the shared filter from getWhereFilter, and both
 * depend on the table name stored in params under "tempTable".
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.EJBFactory;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.assistant.ProvinceInfo;
import com.dornemex.eas.basedata.common.olap.EASEjbFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.report.util.RptParams;
import com.dornemex.eas.framework.report.util.RptRowSet;
import com.dornemex.eas.tm.td.DraftStatusEnum;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.TaxDraftRecordCollection;
import com.dornemex.eas.tm.td.TaxDraftRecordFactory;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.basedata.TaxBaseCollection;
import com.dornemex.eas.tm.td.basedata.TaxBaseFactory;
import com.dornemex.eas.tm.td.basedata.TaxBaseInfo;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeCollection;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.cloud.TaxNotesCollection;
import com.dornemex.eas.tm.td.cloud.TaxNotesFactory;
import com.dornemex.eas.tm.td.cloud.TaxNotesInfo;
import com.dornemex.eas.tm.td.cloud.TaxTimeTableCollection;
import com.dornemex.eas.tm.td.cloud.TaxTimeTableFactory;
import com.dornemex.eas.tm.td.cloud.TaxTimeTableInfo;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;
import com.dornemex.util.db.SQLUtils;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class TaxDeclarationProgressFacadeControllerBean extends AbstractTaxDeclarationProgressFacadeControllerBean
{
	private static Logger logger =
			Logger.getLogger("com.dornemex.eas.tm.td.cloud.datamodel.app.TaxDeclarationProgressFacadeControllerBean");
	/**
	 * 组织证件Map
	 */
	private Map<String,TaxBaseInfo> cacheTaxBase = null;
	/**
	 * 申报时间表
	 */
	private Map<String,TaxTimeTableInfo> cacheTaxTimeTable = null;
	/**
	 * 税种Map
	 */
	private Map<String,TaxNotesInfo> cacheTaxNotes = null;
    
    
    /**
     * 生成获取结果集的临时表
     */
    @Override
    protected RptParams _createTempTable(Context ctx, RptParams params)
	    throws BOSException, EASBizException {
		// The context is swapped for one obtained from EASEjbFactory, and every later database
		// call in this method uses that context.
		ctx = EASEjbFactory.getCtx(this.getClass().getName(), ctx);
		//删除这个用户上次查询使用的临时表
		dropTempTable(params.getString("tempTable"),ctx);
		// The caches are instance fields that cacheMap fills and getAreaId, getEndDate and
		// getTaxTeturnType read. They are replaced here so that each report run starts empty and
		// must be set before insertData runs.
		cacheTaxBase = new HashMap();
		cacheTaxTimeTable = new HashMap();
		cacheTaxNotes = new HashMap();
		
		//创建临时表
    	String tempTable = createTempTable(ctx,getCreateTempTable(ctx,params));
		//为了后续方便查询数据，特将临时表名称返回
		params.setString("tempTable", tempTable);
		//插入数据
		insertData(ctx,tempTable,params);
		//更新完成状态
		updateData(ctx,tempTable,params);
		// The returned params carry the new table name, which _query and _queryTotal later read
		// back.
		return params;
	}
    
    /**
     * The flags must be set after insertData, because each UPDATE is correlated row by row with
     * rows already in the table. The three calls are independent of each other.
     */
    protected void updateData(Context ctx, String tempTable, RptParams params)
    		throws BOSException, EASBizException {
    	//更新总账数据完成标志
    	updateCompleteFlag(ctx,tempTable,params,0);
    	//更新纳税申报草稿完成标志
    	updateCompleteFlag(ctx,tempTable,params,1);
    	//更新纳税申报完成标志
    	updateCompleteFlag(ctx,tempTable,params,2);
	}

	/**
	 * 更新完成状态（总账数据完成标志/纳税申报草稿完成标志/纳税申报完成标志）
	 * @param ctx
	 * @param tempTable
	 * @param params
	 * @throws BOSException
	 * @throws EASBizException
	 */
	protected void updateCompleteFlag(Context ctx, String tempTable, RptParams params,int updateFlag)
    		throws BOSException, EASBizException {
		String field = null;
		String recordTypes = null;
		// The flag selects the target column and the draft record types that count for it: 0 uses
		// type 0 for the account flag, 1 uses types 1, 3 and 5 for the draft flag, and 2 uses
		// types 2, 4 and 6 for the declare flag.
		if(updateFlag==0){
			field = "FisAccountComplete";
			recordTypes = "0";
		}else if(updateFlag==1){
			field = "FisTaxDraftComplete";
			recordTypes = "1,3,5";
		}else if(updateFlag==2){
			field = "FisTaxDeclareComplete";
			recordTypes = "2,4,6";
		}
    	StringBuffer sql = new StringBuffer();
		// The statement updates every row of the temp table, each through its own correlated
		// subquery on the row's fid.
		sql.append(" UPDATE ").append(tempTable).append(" as t SET (").append(field).append(")=");
		// The row gets 1 when at least one matching draft record exists and 0 otherwise. isnull
		// turns the max of an empty match set into 0.
		sql.append(" (SELECT isnull(max(case when record.fid is null then 0 else 1 end),0) FROM ").append(tempTable).append(" as t1 ");
		sql.append(" LEFT JOIN T_TD_TaxDraftRecord record ");
		sql.append(" ON t1.Fyear = record.fyear AND t1.Fmonth = record.fperiod");
		sql.append(" AND t1.FcompanyId = record.FCompanyOrgUnitID AND t1.FtaxTypeId = record.FTaxTypeID");
		// The WHERE clause tests record columns, so only records of the listed types with draft
		// status above 1 count as a match. Example: a row whose only record for that year, month,
		// company and tax type has status 1 ends up with 0.
		sql.append(" WHERE record.FRecordType in (").append(recordTypes).append(") AND  record.FDraftStatus >1");
		sql.append(" AND t.fid = t1.fid)");
		DbUtil.execute(ctx,sql.toString());
	}

	/**
     * 获取查询结果
     */
    protected RptParams _query(Context ctx, RptParams params, int fromIndex,
			int len) throws BOSException, EASBizException {
		// The context is swapped the same way as in _createTempTable, so the query runs against
		// the same database that built the table.
		ctx = EASEjbFactory.getCtx(this.getClass().getName(), ctx);
		RptRowSet rs = null;
		String tempTable = params.getString("tempTable");
		rs = this.executeQuery(getSelectSQL(ctx,tempTable,params),null, fromIndex, len, ctx);
		
		RptParams pp = new RptParams();
		pp.setObject("rowset", rs);
		int totalCount = 0;
		// totalCount stays 0 when the rowset has no first row. Otherwise it takes the rowset's own
		// row count.
		if (rs.next()) {
			totalCount = rs.getRowCount();
		}
		pp.setInt("totalCount", totalCount);
		return pp;
	}

	@Override
	protected ArrayList _queryTotal(Context ctx,Map p) throws BOSException,
			EASBizException {
		RptParams params = new RptParams();
		params.putAll(p);
		String tempTable = params.getString("tempTable");
		
		// A missing table name, or the literal text "null" that can arrive through the map,
		// triggers building the table first. The new name is then read back from the returned
		// params.
		if(StringUtils.isEmpty(tempTable) 
		||"null".equals(tempTable)){
			//创建临时表
	    	RptParams tempParams = createTempTable(ctx,params);
			tempTable = tempParams.getString("tempTable");
		}
		
		int isOverDate = Integer.parseInt(params.getString("isOverDate"));	//是否到期
		String whereSql = getWhereFilter(ctx,params);
		
		
		//总行数、完成数
		StringBuffer sql = new StringBuffer();
		// isOverDate 1 counts overdue rows as complete. Any other value counts rows whose Fstatus
		// is 4 as complete.
		if ((isOverDate == 1)) { // 选择了是否到期，则根据是否到期统计完成数
			sql.append(" SELECT t.FtaxTypeId as taxType,count(1) as totalCount, sum(case when FisOverDate = 1 then 1  else 0 end) as completeCount ");
		} else {// 未选择是否到期，则根据草稿状态统计完成数
			sql.append(" SELECT t.FtaxTypeId as taxType,count(1) as totalCount, sum(case when Fstatus = 4 then 1  else 0 end) as completeCount ");
		}
		sql.append(" FROM ").append(tempTable).append(" t ");
		sql.append(whereSql);
		sql.append(" GROUP BY t.FtaxTypeId ");
		
		IRowSet rs = DbUtil.executeQuery(ctx,sql.toString());
		Map totalMap = new HashMap();
		Map taxTotalMap = null;
		try {
			// The counts are indexed by tax type id so that the loop below can merge them with the
			// tax type list.
			while (rs.next()) {
				taxTotalMap = new HashMap();
				taxTotalMap.put("taxType", rs.getString("taxType"));
				taxTotalMap.put("totalCount", rs.getInt("totalCount"));
				taxTotalMap.put("completeCount", rs.getInt("completeCount"));
				totalMap.put(rs.getString("taxType"), taxTotalMap);
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		}
		//税种名称
		EntityViewInfo TaxItemTypeEv = new EntityViewInfo();
		// The result lists every tax item type with sign 1, ordered by number, not only the types
		// that have rows in the table.
		SorterItemCollection TaxItemTypesort  = new SorterItemCollection();
		TaxItemTypesort.add(new SorterItemInfo("number"));
		FilterInfo taxTypeFilter = new FilterInfo();
		taxTypeFilter.getFilterItems().add(new FilterItemInfo("sign", "1", CompareType.EQUALS));
		TaxItemTypeEv.setFilter(taxTypeFilter);
		TaxItemTypeEv.setSorter(TaxItemTypesort);
		TaxItemTypeCollection taxItemTypeColl = TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeCollection(TaxItemTypeEv);
		Map taxTypeMap = new HashMap();
		TaxItemTypeInfo taxItemTypeInfo = null;
		ArrayList totalList = new ArrayList();
		for(int i=0;i<taxItemTypeColl.size();i++){
			taxItemTypeInfo = taxItemTypeColl.get(i);
			taxTotalMap = (Map) totalMap.get(taxItemTypeInfo.getId().toString());
			// A type with no matching rows gets zero counts, so every listed type appears in the
			// result.
			if(taxTotalMap==null){
				taxTotalMap = new HashMap();
				taxTotalMap.put("totalCount", 0);
				taxTotalMap.put("completeCount", 0);
			}
			// "taxType" is overwritten with the full TaxItemTypeInfo, so callers receive the
			// entity rather than the id string taken from the rowset.
			taxTotalMap.put("taxType", taxItemTypeInfo);
			totalList.add(taxTotalMap);
		}
		return totalList;
	}

	/**
	 * 转义SQL字符串常量中的单引号
	 */
	private static String escapeSql(String value) {
		// Doubles each single quote so the value can sit inside a quoted SQL literal. For example,
		// a'b becomes a''b. Null passes through unchanged.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Builds the WHERE clause shared by _query and _queryTotal from the report parameters. It
	 * expects periodFrom and periodTo in the form year-month, and isOverDate as an integer string.
	 */
	private String getWhereFilter(Context ctx,RptParams params) throws EASBizException, BOSException {
		StringBuffer whereSql = new StringBuffer();
		
		String areaId = params.getString("areaId");			//所属地区
		String taxTypeId = params.getString("taxTypeId");	//税种
		String status = params.getString("select");			//草稿状态
		String curCompany = params.getString("rptPeriodF7");
		//根据草稿日期过滤
		String year = params.getString("year");
		String month = params.getString("month");
		String periodFrom = params.getString("periodFrom"); // 起始
		String periodTo = params.getString("periodTo"); // 到
		// A missing "-" in either period string makes the index [1] throw, and non-numeric parts
		// make parseInt throw.
		int yearFrom = Integer.parseInt(periodFrom.split("-")[0]); 
		int monthFrom = Integer.parseInt(periodFrom.split("-")[1]); 
		int yearTo = Integer.parseInt(periodTo.split("-")[0]); 
		int monthTo = Integer.parseInt(periodTo.split("-")[1]);
		
		int isOverDate = Integer.parseInt(params.getString("isOverDate"));	//是否到期
		
		String companyID = "";
		String companyIDsStr="";
	    //根据所属组织参数过滤 (注：合并报表组织 存储的是 OrgUnit)
		OrgUnitCollection companys = TDUtils.getAuthOrgByPermItem(ctx,OrgType.Company,"td_taxdeclarationprogress_view");
		// Starts from the companies the current user may view through the
		// td_taxdeclarationprogress_view permission item.
		HashSet companyids = new HashSet();
		for(int i=0;i<companys.size();i++){
			companyids.add(companys.get(i).getId().toString());
		}
		HashSet companyOrgids = new HashSet();
		HashSet curCompanyId = new HashSet();
		// companyOrgids is filled only when curCompanyId is supplied. Otherwise it stays empty,
		// and the retainAll below then leaves no permitted company.
		if(params.getObject("curCompanyId")!=null){
			curCompanyId.add(params.getString("curCompanyId"));
			TDUtils.getCompanyOrgUnitIds(ctx, curCompanyId, companyOrgids);
		}
		// The permitted set is narrowed to the companies resolved from curCompanyId, and the
		// narrowing happens only when some company is permitted.
		if(companyids.size()>0)
		companyids.retainAll(companyOrgids);
		// The blank id keeps the set non-empty, so the joined IN list is never an empty string. An
		// empty string would make the substring call below throw. With only the blank id, the list
		// becomes '' and matches no company.
		companyids.add("");
		//获取工作区域中选择的所属组织
		if(params.getObject("companyIds")!=null)
		{
			// The set passed in params is narrowed in place to the permitted companies, and it
			// also receives the blank id.
			Set companyIdsSet = (HashSet)params.getObject("companyIds");
			companyIdsSet.retainAll(companyids);
			companyIdsSet.add("");
			for( Iterator<String> it = companyIdsSet.iterator();  it.hasNext(); )  
			   {  
				   companyID = it.next();  
				   companyIDsStr+="'"+companyID+"',";
			   }  
			   // Removes the trailing comma. For example, ids a and b give 'a','b',, which becomes
			   // 'a','b'.
			   companyIDsStr = companyIDsStr.substring(0, companyIDsStr.length()-1);
		}else
		{
			Set companyIdsSet = companyids;
			for( Iterator<String> it = companyIdsSet.iterator();  it.hasNext(); )  
			   {  
				   companyID = it.next();  
				   companyIDsStr+="'"+companyID+"',";
			   }  
			   companyIDsStr = companyIDsStr.substring(0, companyIDsStr.length()-1);

		}
		
		// "1 = 1" lets every later condition start with AND, whichever of them are added.
		whereSql.append(" WHERE 1 = 1");
		if(!companyIDsStr.equals(""))
		{
			whereSql.append(" AND t.FcompanyId in ("+companyIDsStr+")");
		}
		if(areaId!=null){
			whereSql.append(" AND t.FareaId = '"+escapeSql(areaId)+"'");
		}
		if(taxTypeId!=null){
			whereSql.append(" AND t.FTaxTypeId = '"+escapeSql(taxTypeId)+"'");
		}
		// The status value -1 disables the draft status filter. Any other value is matched against
		// Fstatus.
		if(status!=null && Integer.valueOf(status)!=-1){
			whereSql.append(" AND t.Fstatus = "+status);
		}
		// Year and month filter on the deadline column FendDate, not on the draft's own period.
		if(year!=null && month!=null ){
			whereSql.append(" AND YEAR(t.FendDate) =").append(Integer.parseInt(year));
			whereSql.append(" AND MONTH(t.FendDate) = ").append(Integer.parseInt(month));
		}
		
		HashSet group = (HashSet)params.getObject("f7Group");
		if(group!=null){
			Iterator it=group.iterator();
			String groupString="";
			// Group ids are appended as 'x',' and the last two characters are cut, which leaves
			// 'x'. An empty group set adds no condition. The og alias must be joined by the
			// caller.
			groupString+=" AND og.FGroupID in ('";
			while(it.hasNext())
			{
				String groupId=(String) it.next();
				groupString+=escapeSql(groupId)+"','";
			}
			//去掉末尾多余的 ,'
			if(group.size()>0)
			{
				groupString=groupString.substring(0, groupString.length()-2);
				whereSql.append(groupString);
				whereSql.append(") ");
			}
			
		}
		// isOverDate 2 means overdue and not overdue rows are both kept.
		if(isOverDate!=2){
			whereSql.append(" AND t.FisOverDate = ").append(isOverDate);
		}
		
		whereSql.append(" AND (");
		// Periods are compared as year*100+month. For example, month 12 of year 1 gives 112 and
		// month 1 of year 2 gives 201, so the order of the numbers matches the order of the
		// periods.
		whereSql.append(" FYear*100+FMonth >= ").append(yearFrom*100+monthFrom);
	    whereSql.append(" and ").append(" FYear*100+FMonth <= ").append(yearTo*100+monthTo);
		whereSql.append(" ) ");
		return whereSql.toString();
	}
	
	/**
	 * 获取查询字符
	 */
	private String getSelectSQL(Context ctx,String tempTable,RptParams params) throws EASBizException, BOSException {
		// The filter is built first because it can reference og, which is joined below only when
		// f7Group is set.
		String whereSql = getWhereFilter(ctx,params);
		StringBuffer sql = new StringBuffer();
		//查询出所有字段
		sql.append(" SELECT t.FID as FID,t.FDraftRecordID as FDraftRecordID,t.FCompanyCode as FCompanyCode,t.FCompanyName as FCompanyName,t.FtaxType as FtaxType, ");
		sql.append(" t.FtaxReturnType as FtaxReturnType, t.FrptPeriod as FrptPeriod,t.FendDate as FendDate, t.Fstatus as Fstatus, t.Famount as Famount, t.Ftype as Ftype,t.FRecordType as FRecordType, ");
		sql.append(" t.FisOverDate as FisOverDate,t.FisAccountComplete as FisAccountComplete,t.FisTaxDraftComplete as FisTaxDraftComplete,t.FisTaxDeclareComplete as FisTaxDeclareComplete,t.FDraftDate as FDraftDate,t.FDraftUser as FDraftUser");

		sql.append(" FROM ").append(tempTable).append(" t ");
		// The group join is added under the same f7Group test that makes getWhereFilter emit its
		// og.FGroupID condition, so the alias exists whenever it is used.
		HashSet group = (HashSet)params.getObject("f7Group");
		if(group!=null)
			sql.append(" inner join "+"T_TD_OrgGroup as og on t.FCompanyId=og.FCompanyID inner join "+"T_TD_Group as g on g.FID=og.FGroupID ");
		sql.append(whereSql);
		sql.append(" ORDER BY FCompanyCode");
		
		return sql.toString();
	}
	/**
	 * 数据插入临时表
	 * @param ctx
	 * @param tempTable
	 * @param params
	 * @throws BOSException 
	 */
	private void insertData(Context ctx, String tempTable, RptParams params) throws BOSException {
		EntityViewInfo ev = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		Set recordTypeSet = new HashSet();
		//只统计记录类型为2、4、6的草稿
		recordTypeSet.add(2);
		// Only draft records of types 2, 4 and 6 become report rows, and their company must be a
		// business unit.
		recordTypeSet.add(4);
		recordTypeSet.add(6);
		filter.getFilterItems().add(new FilterItemInfo("recordType",recordTypeSet,CompareType.INCLUDE));
		//所属组织须为业务单元
		filter.getFilterItems().add(new FilterItemInfo("companyOrgUnit.isBizUnit", Integer.valueOf(1), CompareType.EQUALS));
		ev.setFilter(filter);
		SelectorItemCollection select = new SelectorItemCollection();
    	select.add(new SelectorItemInfo("*"));
    	select.add(new SelectorItemInfo("rptPeriod.*"));
    	select.add(new SelectorItemInfo("companyOrgUnit.id"));
    	select.add(new SelectorItemInfo("companyOrgUnit.name"));
    	select.add(new SelectorItemInfo("companyOrgUnit.number"));
    	select.add(new SelectorItemInfo("taxType.id"));
    	select.add(new SelectorItemInfo("taxType.simName"));
    	select.add(new SelectorItemInfo("taxType.name"));
    	ev.setSelector(select);
    	SorterItemCollection sort = new SorterItemCollection();
		sort.add(new SorterItemInfo("companyOrgUnit.number"));
		ev.setSorter(sort);
		
		// The records are loaded sorted by company number. cacheMap must run on them before the
		// loop, because the lookups in the loop read only the caches.
		TaxDraftRecordCollection TaxDraftRecordColl = TaxDraftRecordFactory.getLocalInstance(ctx).getTaxDraftRecordCollection(ev);
		//缓存数据
		cacheMap(ctx,TaxDraftRecordColl);
		TaxDraftRecordInfo info = null;
		CompanyOrgUnitInfo orgUnit=null;
		Date endDate = null;
		String areaId = null;//所属地区
		Connection conn = null;
		PreparedStatement pstmt = null;
		try {
			conn = EJBFactory.getConnection(ctx);
			// The column order here must match the placeholder indexes below. Columns 19 to 21 are
			// the completion flags.
			pstmt = conn.prepareStatement("INSERT INTO " + tempTable + 
					"(FID,FDraftRecordID,FCompanyCode,FCompanyName,FtaxType,FtaxReturnType,FrptPeriod,FendDate,Fstatus,Famount,Ftype,FRecordType,"+
					"FareaId,FcompanyId,FtaxTypeId,Fyear,Fmonth,FisOverDate,FisAccountComplete,FisTaxDraftComplete,FisTaxDeclareComplete,FDraftDate,FDraftUser) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
			int len = TaxDraftRecordColl.size();
			for (int i = 0; i < len; i++) {
				info = TaxDraftRecordColl.get(i);
				orgUnit = info.getCompanyOrgUnit();
				// Each row gets a fresh FID, and the source record id is kept separately in
				// FDraftRecordID.
				pstmt.setString(1, BOSUuid.create("88888888").toString());
				pstmt.setString(2, info.getId().toString()); 
				pstmt.setString(3, orgUnit.getNumber()); 
				pstmt.setString(4, orgUnit.getName()); 
				pstmt.setString(5, info.getTaxType().getName()); 	//税种名称
				pstmt.setInt(6, getTaxTeturnType(info));			//纳税申报类型
				//申报期间
				pstmt.setString(7,String.valueOf(info.getRptPeriod().getNumber())); 
				//期间对应的截止日期(不存在匹配项则为null)
				endDate = getEndDate(ctx,info);
				pstmt.setDate(8,endDate); 
				//状态
				pstmt.setInt(9,info.getDraftStatus()==null?-1:info.getDraftStatus().getValue()); 
				//金额
				pstmt.setBigDecimal(10,info.getPayAmount()); 
				//申报类型
				pstmt.setInt(11,info.getDeclaredType()==null?0:info.getDeclaredType().getValue()); 
				//草稿类型
				pstmt.setInt(12,info.getRecordType()==null?-1:info.getRecordType().getValue());
				//所属地区
				areaId = getAreaId(orgUnit);
				// areaId is an empty string, never null, when the company has no tax base or no
				// registered province.
				pstmt.setString(13,areaId);
				//所属组织
				pstmt.setString(14,orgUnit.getId().toString());
				//税种
				pstmt.setString(15,info.getTaxType().getId().toString());
				//年
				pstmt.setInt(16,info.getYear());
				//月
				pstmt.setInt(17,info.getPeriod());
				
				//是否到期 true:1 false:0
				if(endDate!=null && endDate.before(new java.util.Date()) && !DraftStatusEnum.DECLARED.equals(info.getDraftStatus())){
					// A row is overdue when a deadline was found, the deadline is earlier than the
					// current time, and the draft is not DECLARED. A row with no matching time
					// table entry is never overdue.
					pstmt.setInt(18,1);
				} else {
					pstmt.setInt(18,0);
				}
				
				// The flags start at 0 here and are recomputed by updateData after the insert.
				pstmt.setInt(19, 0);
				pstmt.setInt(20, 0);
				pstmt.setInt(21, 0);
				
				// The cast assumes the draft date object is a java.sql.Date.
				Date draftDate = (Date) info.getDraftDate();
				pstmt.setDate(22,draftDate);
				pstmt.setString(23, info.getDraftUser());
				pstmt.addBatch();
			}
			// All rows go in one batch on one connection, and cleanup closes both in every
			// outcome. A SQL failure is rethrown with its message only.
			pstmt.executeBatch();
		} catch (SQLException e) {
			throw new BOSException(e.getMessage());
		}finally{
            SQLUtils.cleanup(pstmt, conn);
        }
	}
	
	private String getAreaId(CompanyOrgUnitInfo orgUnit) {
		// The lookup uses cacheTaxBase by company id, so cacheMap must already have run for this
		// record set.
		String areaId = "";
		ProvinceInfo provinceInfo = null;
		TaxBaseInfo taxBaseInfo = cacheTaxBase.get(orgUnit.getId().toString());
		if(taxBaseInfo !=null){
			provinceInfo = taxBaseInfo.getRegistProvince();
			if(provinceInfo!=null){
				areaId = provinceInfo.getId().toString();
			}
		}
		return areaId;
	}

	/**
	 * 获取纳税申报类型
	 * @param info
	 * @return
	 */
	private int getTaxTeturnType(TaxDraftRecordInfo info) {
		// -1 is returned when the record has no tax type, no cached tax note matches, or the note
		// has no return type.
		int taxReturnType = -1;
		TaxNotesInfo taxNotesInfo = null;
		if(info.getTaxType()!=null){
			//从内存中获取
			String key = info.getTaxType().getId().toString()+info.getRecordType().getValue();
			// The key is the tax type id followed by the record type value. For example, type id
			// abc with record type 2 gives abc2, the same form that cacheMap uses.
			taxNotesInfo = cacheTaxNotes.get(key);
		}
		if(taxNotesInfo!=null){
			taxReturnType = taxNotesInfo.getTaxReturnType()==null?-1:taxNotesInfo.getTaxReturnType().getValue();
		}
		return taxReturnType;
	}

	/**
	 * 缓存数据，减少查询数据库的操作
	 * @param ctx
	 * @param taxDraftRecordColl 纳税申报草稿
	 */
	private void cacheMap(Context ctx,TaxDraftRecordCollection taxDraftRecordColl) throws BOSException {
		// Loads each lookup once for the whole record set instead of once per record. It fills
		// cacheTaxNotes, cacheTaxBase and cacheTaxTimeTable, which are keyed by concatenated
		// strings.
		TaxDraftRecordInfo info = null;
		ProvinceInfo provinceInfo = null;
		TaxTimeTableInfo taxTimeTableInfo = null;
		TaxNotesInfo taxNotes = null;
		String companyIds = "";
		String proviceIds = "";
		String taxTypeIds = "";
		int len = taxDraftRecordColl.size();
		for(int i=0;i<len;i++){
			info = taxDraftRecordColl.get(i);
			
			// Builds comma-joined id lists, without a trailing comma, for the INCLUDE filters
			// below. Ids repeat when several records share a company or tax type.
			companyIds = companyIds + info.getCompanyOrgUnit().getId().toString();
			taxTypeIds =  taxTypeIds +info.getTaxType().getId().toString();
			if(i!=len-1){
				companyIds = companyIds + ",";
				taxTypeIds =  taxTypeIds +",";
			}
		}
		//一、纳税申报信息
		EntityViewInfo evType = new EntityViewInfo();
		FilterInfo filterType = new FilterInfo();
		// Only tax notes with state 0 and a tax type from the records are cached.
		filterType.getFilterItems().add(new FilterItemInfo("taxItemType.id", taxTypeIds, CompareType.INCLUDE));
		filterType.getFilterItems().add(new FilterItemInfo("state", Integer.valueOf(0), CompareType.EQUALS));
		evType.setFilter(filterType);
		TaxNotesCollection taxNoteColl = TaxNotesFactory.getLocalInstance(ctx).getTaxNotesCollection(evType);
		int len1 = taxNoteColl.size();
		for(int i=0;i<len1;i++){
			taxNotes = taxNoteColl.get(i);
			// The note is keyed by tax type id plus record type value. When two notes share a key,
			// the later one wins.
			String key = taxNotes.getTaxItemType().getId().toString()+taxNotes.getRecordType().getValue();
			cacheTaxNotes.put(key, taxNotes);
		}
		//二、获取组织证件 - 存储注册省份
		EntityViewInfo ev = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// Each company's tax base record is cached by company id. Its registered province feeds
		// both the area id and the time table filter.
		filter.getFilterItems().add(new FilterItemInfo("company.id", companyIds, CompareType.INCLUDE));
		ev.setFilter(filter);
		TaxBaseCollection taxBaseColl = TaxBaseFactory.getLocalInstance(ctx).getTaxBaseCollection(ev);
		if(taxBaseColl!=null && taxBaseColl.size()>0){
			int len2 = taxBaseColl.size();
			for(int i =0;i<len2;i++){
				TaxBaseInfo taxBaseInfo = taxBaseColl.get(i);
				cacheTaxBase.put(taxBaseInfo.getCompany().getId().toString(), taxBaseInfo);
				provinceInfo = taxBaseInfo.getRegistProvince();
				if(provinceInfo!=null){
					proviceIds += provinceInfo.getId().toString();
					if (i != len2 - 1) {
						proviceIds += ",";
					}
				}
			}
		}
		//三、申报时间表(注册省份或不区分省份的记录)
		EntityViewInfo ev1 = new EntityViewInfo();
		FilterInfo filter1 = new FilterInfo();
		// The mask selects time table entries whose province is one of the registered provinces,
		// or whose province is empty, and which have state 0.
		filter1.getFilterItems().add(new FilterItemInfo("province.id", proviceIds, CompareType.INCLUDE));
		filter1.getFilterItems().add(new FilterItemInfo("province.id", null, CompareType.EQUALS));
		filter1.getFilterItems().add(new FilterItemInfo("state", Integer.valueOf(0), CompareType.EQUALS));
		filter1.setMaskString("(#0 or #1) and #2");
		SelectorItemCollection select = new SelectorItemCollection();
		select.add(new SelectorItemInfo("*"));
		select.add(new SelectorItemInfo("taxNotes.*"));
		ev1.setSelector(select);
		ev1.setFilter(filter1);
		TaxTimeTableCollection taxTimeTableColl = TaxTimeTableFactory.getLocalInstance(ctx).getTaxTimeTableCollection(ev1);
		if(taxTimeTableColl!=null && taxTimeTableColl.size()>0){
			int len2 = taxTimeTableColl.size();
			for(int i=0;i<len2;i++){
				// The key starts with the province id, or with nothing for entries without a
				// province, which is what lets getEndDate fall back to the province-free key.
				String dim = "";
				taxTimeTableInfo = taxTimeTableColl.get(i);
				if(taxTimeTableInfo.getProvince()!=null){
					dim = taxTimeTableInfo.getProvince().getId().toString();
				}
				//所属税种
				if(info!=null && info.getTaxType()!=null){
					dim += taxTimeTableInfo.getTaxNotes().getTaxItemType().getId().toString();
				}
				// The record type value is appended after the optional tax type id, and the
				// reporting period is appended last when it is present.
				dim += taxTimeTableInfo.getTaxNotes().getRecordType().getValue();
				//所属期间
				if(taxTimeTableInfo.getRptPeriod()!=null){
					dim += taxTimeTableInfo.getRptPeriod();
				}
				cacheTaxTimeTable.put(dim, taxTimeTableInfo);
			}
		}
	}

	/**
	 * 获取截止日期
	 * 	按注册省份 + 税种 + 草稿类型 + 申报期间匹配申报时间表，
	 * 	匹配不到时按不区分省份的记录匹配
	 * @param info
	 * @return
	 * @throws BOSException 
	 */
	private Date getEndDate(Context ctx, TaxDraftRecordInfo info) throws BOSException {
		// The lookup tries the province-specific key first: the company's registered province id,
		// then the tax type id, the record type value and the period number.
		String dimKey = "";
		TaxBaseInfo taxBaseInfo = cacheTaxBase.get(info.getCompanyOrgUnit().getId().toString());
		if(taxBaseInfo!=null && taxBaseInfo.getRegistProvince()!=null){
			dimKey += taxBaseInfo.getRegistProvince().getId().toString();
		}
		//所属税种
		String otherKey = "";
		if(info.getTaxType()!=null){
			otherKey += info.getTaxType().getId().toString();
		}
		// The record type is appended unconditionally, so the record must have one.
		otherKey += info.getRecordType().getValue();
		//所属期间
		if(info.getRptPeriod()!=null){
			otherKey += info.getRptPeriod().getNumber();
		}
		// A miss falls back to the same key without the province part, which matches the entries
		// that are not tied to a province.
		TaxTimeTableInfo taxTimeTableInfo = cacheTaxTimeTable.get(dimKey + otherKey);
		//没有匹配成功，则用不区分省份的记录匹配
		taxTimeTableInfo = (null==taxTimeTableInfo)?cacheTaxTimeTable.get(otherKey):taxTimeTableInfo;
		// The deadline is copied into a java.sql.Date for the insert. null is returned when
		// neither key matches.
		return (null==taxTimeTableInfo)?null:new Date(taxTimeTableInfo.getTaxDate().getTime());
	}

	/**
     * 生成查询Temp表的sql
     * @param ctx
     * @param params
     * @return
     * @throws EASBizException
     * @throws BOSException
     */
    private String getCreateTempTable(Context ctx, RptParams params) throws EASBizException, BOSException {
		// The column list must match both the INSERT in insertData and the columns read by
		// getSelectSQL and the flag updates.
		StringBuffer sql = new StringBuffer();
		
		// The table name written here is the one passed to createTempTable, and the name actually
		// used is the one that createTempTable returns.
		sql.append("Create Table TempReportTable(");
		sql.append("FID varchar(44),");
		sql.append("FDraftRecordID varchar(44),");
		sql.append("FCompanyCode varchar(255),");
		sql.append("FCompanyName nvarchar(255),");
		sql.append("FtaxType varchar(44),");
		sql.append("FtaxReturnType int,");
		sql.append("FrptPeriod varchar(100),");
		sql.append("FendDate  DateTime,");
		sql.append("Fstatus int,");
		sql.append("Famount NUMERIC(21,8),");
		sql.append("Ftype int,");
		sql.append("FDraftDate DateTime,");
		sql.append("FDraftUser varchar(44),");
		sql.append("FRecordType int,");
		sql.append("FareaId varchar(44),");
		sql.append("FcompanyId varchar(44),");
		sql.append("FtaxTypeId varchar(44),");
		sql.append("Fyear  int ,");
		sql.append("Fmonth int ,");
		sql.append("FisOverDate int,");
		sql.append("FisAccountComplete int,");
		sql.append("FisTaxDraftComplete int,");
		sql.append("FisTaxDeclareComplete int");
		sql.append(");");
		
		return sql.toString();
	}
    
}
