/*
 * Manages links between draft items and data sources in T_TM_DraftItemToDataSource. It adds a link
 * only when no matching one exists, looks up data source IDs by draft item, organisation and
 * company, and groups data sources by company. The main job is importing a platform organisation's
 * data sources for one tax type into a company. Earlier copies for that company are deleted, the
 * draft-item assignments are copied, then data sources, their entries, active take-data conditions
 * and link rows are copied with fresh IDs through four pooled temp tables. A second import path
 * hands the same request to DraftItemDataImport. All SQL runs through DbUtil on the caller's
 * Context, and the dynamic WHERE clauses rely on helpers that append placeholders and bind values
 * in matching order.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.db.TempTablePool;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.basedata.dataImport.impl.DraftItemDataImport;
import com.dornemex.eas.tm.td.basedata.dataImport.impl.IDataImport;
import com.dornemex.eas.tm.td.basedata.dataImport.model.DataImportParams;
import com.dornemex.eas.tm.td.basedata.dataImport.model.DataImportResult;
import com.dornemex.eas.tm.td.basedata.dataImport.model.DataImportTypeEnum;
import com.dornemex.eas.tm.td.utils.CollectionUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Server-side controller whose protected underscore methods implement the operations of the
 * abstract base; each one builds SQL text and runs it directly through DbUtil.
 */
public class DraftItemToDataSourceControllerBean extends AbstractDraftItemToDataSourceControllerBean
{
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.basedata.app.DraftItemToDataSourceControllerBean");
    
    @Override
    protected boolean _addDraftItemDataSource(Context ctx, String orgId,
			String draftItemID, String dataSourceID, String companyOrgUnitID) throws BOSException, EASBizException {
		//判断这个数据源在本组织下的数据源当中是否已经存在了。(如果存都不添加了)
		StringBuffer sb = new StringBuffer();
		// The existence check filters only on the arguments that are non-null. With a null data
		// source ID, for example, any existing link of the draft item under the given org and
		// company counts as a match.
		sb.append(" Select FID  FROM T_TM_DraftItemToDataSource  ");
		sb.append(getWhereSQL(draftItemID, orgId, companyOrgUnitID,dataSourceID));
		IRowSet rs = DbUtil.executeQuery(ctx,sb.toString(),getWhereParams(draftItemID, orgId, companyOrgUnitID,dataSourceID));
		try {
			if(rs.next()){
				return false ;
			}
			// Marks whether the link was added at company level: 1 when a company ID is supplied,
			// 0 otherwise.
			int isCompanyAdd = (companyOrgUnitID != null) ? 1 : 0;
			//如果没有存在就添加这条数据
			StringBuffer insertStr = new StringBuffer();
			insertStr.append("insert into T_TM_DraftItemToDataSource (fid,FOrgUnitID,FDraftItemID,FDataSourceID,FCompanyOrgUnitID,FIsCompanyAdd) ");
			insertStr.append("values (newBosid('6502B022'),?,?,?,?,?)");
			DbUtil.execute(ctx,insertStr.toString(),new Object[]{String.valueOf(orgId),String.valueOf(draftItemID),
					String.valueOf(dataSourceID),String.valueOf(companyOrgUnitID),Integer.valueOf(isCompanyAdd)});
		} catch (SQLException e) {
            throw new BOSException(e);
		}
		// True is returned only after the insert; false means a matching row already existed and
		// nothing was written.
		return true;
	}

	/**
	 * Each optional filter is appended only when its argument is non-null. The order draft item,
	 * data source, org, company must stay the same as in getWhereParams, or bind values land on
	 * the wrong placeholders.
	 */
	private String getWhereSQL(String draftItemID, String orgId,
			String companyOrgUnitID,String dataSourceID) {
		final StringBuffer sb = new StringBuffer();
		sb.append(" where FDraftItemID = ? ") ;
		if(dataSourceID != null){
			sb.append(" and FDataSourceID = ? ") ;
		}
		if(orgId != null){
			sb.append(" and FOrgUnitID = ? ");
		}
		if(companyOrgUnitID != null){
			sb.append(" and FCompanyOrgUnitID = ?") ;
		}
		return sb.toString() ;
	}

	/**
	 * Produces the bind values for getWhereSQL in the same order. Example: draftItemID D, orgId O,
	 * companyOrgUnitID null and dataSourceID S give [D, S, O], matching the clause with
	 * FDraftItemID, FDataSourceID and FOrgUnitID placeholders.
	 */
	private Object[] getWhereParams(String draftItemID, String orgId,
			String companyOrgUnitID,String dataSourceID) {
		List params = new ArrayList();
		params.add(String.valueOf(draftItemID));
		if(dataSourceID != null){
			params.add(dataSourceID);
		}
		if(orgId != null){
			params.add(orgId);
		}
		if(companyOrgUnitID != null){
			params.add(companyOrgUnitID);
		}
		return params.toArray();
	}

	/**
	 * Appends one comma-separated "?" per set element and adds each element as a string to params
	 * in the same iteration order, so the fragment and the parameter list stay aligned. A set of
	 * three IDs yields "?,?,?" and three new parameters; an empty set yields an empty string,
	 * which callers avoid by checking size first.
	 */
	private static String getPlaceholders(Set values, List params) {
		StringBuffer sb = new StringBuffer();
		for (Iterator it = values.iterator(); it.hasNext();) {
			if (sb.length() > 0) {
				sb.append(",");
			}
			sb.append("?");
			params.add(String.valueOf(it.next()));
		}
		return sb.toString();
	}

	@Override
	protected Set _getDataSourceByParam(Context ctx, String orgUnitID,String draftItemID, String companyOrgUnitID) throws BOSException, EASBizException {
		Set retValue = new HashSet() ;
		//根据条件查数据源ID
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT fdataSourceId FROM  T_TM_DraftItemToDataSource ");
		sb.append(getWhereSQL(draftItemID, orgUnitID, companyOrgUnitID,null));
		IRowSet rs = DbUtil.executeQuery(ctx,sb.toString(),getWhereParams(draftItemID, orgUnitID, companyOrgUnitID,null));
		try {
			while(rs.next()){
				String dsid = rs.getString("fdataSourceId") ;
				retValue.add(dsid) ;
			}
			return retValue ;
		} catch (SQLException e) {
            throw new BOSException(e);
		}
	}

	/**
	 * 根据税项组织数据源到另外平台的组织
	 */
	@Override
	protected Set _getDataSourceByParam(Context ctx, Set orgIds,String draftItemNum, 
			Set companyIDs) throws BOSException, EASBizException {
		Set retValue = new HashSet() ;
		//根据条件查数据源ID
		StringBuffer sb = new StringBuffer();
		String orgUnitID = null ;
		sb.append(" SELECT fdataSourceId FROM  T_TM_DraftItemToDataSource t1 ") ;
		sb.append(" inner join T_TM_DraftItem t2 on t1.fdraftItemid = t2.fid") ;
		sb.append(" inner join T_TM_OrgToDraftItem t3 on t3.FDraftItemID = t2.fid");
		// Only draft items whose organisation assignment row has FState '1' contribute data
		// sources.
		sb.append(" where t2.fnumber = ? ");
		sb.append(" and t3.FState = '").append("1").append("'");
		List params = new ArrayList();
		params.add(String.valueOf(draftItemNum));
		// Each org set is expanded twice because it filters both the link table and the assignment
		// table. getPlaceholders is called once per IN list, so params receives the IDs again in
		// matching position; orgIds {A,B} add A,B then A,B after the draft item number.
		if(orgIds != null && orgIds.size() > 0) {
			orgUnitID = getPlaceholders(orgIds, params) ;
			sb.append(" and t1.forgUnitid in (").append(orgUnitID).append(") ") ;	
			orgUnitID = getPlaceholders(orgIds, params) ;
			sb.append(" and t3.forgUnitid in (").append(orgUnitID).append(") ") ;
		}
		// Company IDs get the same double expansion. A null or empty set leaves out both company
		// filters, so rows of every company match.
		if(companyIDs != null && companyIDs.size() > 0){
			orgUnitID = getPlaceholders(companyIDs, params);
			sb.append(" and t1.FCompanyOrgUnitID in (").append(orgUnitID).append(") ");
			orgUnitID = getPlaceholders(companyIDs, params);
			sb.append(" and t3.FCompanyOrgUnitID in (").append(orgUnitID).append(") ");
		}
		IRowSet rs = DbUtil.executeQuery(ctx,sb.toString(),params.toArray());
		try {
			while(rs.next()){
				String dsid = rs.getString("fdataSourceId") ;
				retValue.add(dsid) ;
			}
			return retValue ;
		} catch (SQLException e) {
            throw new BOSException(e);
		}
	}

    /**
     * 根据税种从税基平台进行导入数据
     */
    @Override
    protected IRowSet _importDraftItem(Context ctx, String companyId,String cuId, String taxTypeID, boolean isFromCU)
            throws BOSException, EASBizException
    {
    	isFromCU = false ;
    	
    	// Fallback platform organisation, used when the lookup below finds no linked organisation
    	// for this company's control unit.
    	String tempCUID = "00000000-0000-0000-0000-000000000000CCE7AED4" ;//默认平台组织ID;
    	// Previously imported copies for this company and tax type are removed first, so running
    	// the import again replaces them instead of duplicating them.
    	delAllRecordByDraftItem(ctx,companyId,taxTypeID);
    	//选取一个平台组织,去插入数据到二级公司的数据源
    	StringBuffer draftitemCheck = new StringBuffer();
    	// Picks one organisation from the link table that is the control unit of the given company
    	// and has links for awakened draft items of this tax type. Top 1 without ORDER BY takes
    	// whichever row the database returns first.
    	draftitemCheck.append(" select  top 1 t1.FOrgUnitID as cuId  from T_TM_DraftItemToDataSource t1 ");
    	draftitemCheck.append(" inner join  t_tm_draftitem t2 on t1.fdraftitemid  = t2.fid ");
    	draftitemCheck.append(" inner join  t_org_company  t3 on t1.FOrgUnitID =  t3.FControlUnitID ");
    	draftitemCheck.append(" where t3.fid = ?  and t2.fisawaken = 1 ");
    	draftitemCheck.append(" and t2.FTaxItemTypeID = ? ");
		IRowSet rs = DbUtil.executeQuery(ctx,draftitemCheck.toString(),
				new Object[]{String.valueOf(companyId),String.valueOf(taxTypeID)});
		try {
			if(rs.next()){
				tempCUID = rs.getString("cuId");
			}
		} catch (SQLException e) {
            throw new BOSException(e);
		}
		//先插入本公司和所有者的对应关系到taxTypeItemToOrg上面去然后再关联DataSource插入
    	StringBuffer insertStr = new StringBuffer();
		// Copies the chosen organisation's assignments that have no company (FCompanyOrgUnitID
		// null) for awakened draft items of this tax type to the company, with FIsCompanyAdd 0.
		// These are exactly the rows delAllRecordByDraftItem matches on the next run.
		insertStr.append(" insert into T_TM_OrgToDraftItem "); 
		insertStr.append(" (fid,FOrgUnitID,FCompanyOrgUnitID,FDraftItemID,FTaxTypeItemID,FIsCompanyAdd ) ");
		insertStr.append(" select newBosid('75C5FDE7'),?,?,FDraftItemID,FTaxTypeItemID,0");
		insertStr.append(" from T_TM_OrgToDraftItem  t1 inner join t_tm_draftitem t2 on t1.FDRAFTITEMID = t2.fid ");
		insertStr.append(" where t2.fisawaken = 1  and t1.FCompanyOrgUnitID is null and t1.FOrgUnitID = ?");
		insertStr.append(" and t1.FTaxTypeItemID= ?");
		DbUtil.execute(ctx, insertStr.toString(), new Object[]{String.valueOf(tempCUID),String.valueOf(companyId),
				String.valueOf(tempCUID),String.valueOf(taxTypeID)});
		//取出这个公司的所有datasource 进行导入 然后再进行关联取出这些对象,
		StringBuffer getIds = new StringBuffer();
		//取出税基平台的组织对应相关税种的所有推荐数据源
		getIds.append(" SELECT t2.fid as dsid,t1.fid as relationID FROM  T_TM_DraftItemToDataSource t1 ");
		getIds.append(" inner join T_TM_DataSource t2 on t1.FDataSourceID = t2.fid ") ;
		// Only data sources in FState 2 linked to the chosen organisation are picked. The subquery
		// also sees the assignment rows inserted just above, since they carry the same
		// organisation ID.
		getIds.append(" where t2.FState = 2 and FOrgUnitID  = ? and t1.FDraftItemID in ( ");
		getIds.append(" select  FDraftItemID  from T_TM_OrgToDraftItem where FOrgUnitID = ? and FTaxTypeItemID = ? ");
		getIds.append("  )");
		//按照指定的公司组织ID去导入数据源到指定的分公司组织ID
		IRowSet dataSource = DbUtil.executeQuery(ctx, getIds.toString(),
				new Object[]{String.valueOf(tempCUID),String.valueOf(tempCUID),String.valueOf(taxTypeID)});
		// No matching data source means nothing to import. The method returns null both on this
		// path and after a completed import.
		if(dataSource.size() == 0) return null ; 
		//dataSourceID 和与税项的关联映射关系
		Map<String,String> dsMap = new HashMap<String,String>() ;
		try {
			// The map is keyed by data source ID, so when one data source has several link rows,
			// only the relation ID read last is kept and copied.
			while(dataSource.next()){
				dsMap.put(dataSource.getString("dsid"),dataSource.getString("relationID")) ;
			}
			// Any failure during the copy, including SQL errors from the temp-table work, is
			// rethrown wrapped in a BOSException.
			importAllRecord4DS(ctx,dsMap,companyId);
		} catch (Exception e) {
            throw new BOSException(e);
		}
		return null;
    }
    
    /**
     * Deletes child tables first: take-data conditions, entries, data sources, then link rows,
     * then assignment rows. Every subquery starts from the link and assignment rows and joins
     * through data sources, so deleting those earlier would leave the remaining children
     * unreachable.
     */
    private void delAllRecordByDraftItem(Context ctx,String compyanyOrgID,String taxTypeID) throws BOSException {
    	//删除取数逻辑的
    	StringBuffer delGetData = new StringBuffer() ;
    	delGetData.append(" delete from  T_TM_TakeDataContdition where fid  in (") ;
    	delGetData.append(getSelectSql(taxTypeID, compyanyOrgID, "takeContdition")).append(" )");
    	DbUtil.execute(ctx, delGetData.toString(), getSelectParams(taxTypeID, compyanyOrgID, "takeContdition"));
    	//删除取数实体
    	StringBuffer delDataSourceEntrey = new StringBuffer();
    	delDataSourceEntrey.append(" delete from  T_TM_DataSourceEntry where fid  in (") ;
    	delDataSourceEntrey.append(getSelectSql(taxTypeID, compyanyOrgID, "dsEntry")).append(" )");
    	DbUtil.execute(ctx, delDataSourceEntrey.toString(), getSelectParams(taxTypeID, compyanyOrgID, "dsEntry"));
    	//删除取数实体的对应的
    	StringBuffer delDataSourceData = new StringBuffer();
    	delDataSourceData.append(" delete from  T_TM_DataSource where fid  in (") ;
    	delDataSourceData.append(getSelectSql(taxTypeID, compyanyOrgID, "dataSource")).append(" )");
    	DbUtil.execute(ctx, delDataSourceData.toString(), getSelectParams(taxTypeID, compyanyOrgID, "dataSource"));
    	//删除数据源和草稿的关联的
    	StringBuffer  delDraftRelation = new StringBuffer() ;
    	delDraftRelation.append(" delete from  T_TM_DraftItemToDataSource where fid  in (") ;
    	delDraftRelation.append(getSelectSql(taxTypeID, compyanyOrgID, "dsRelation")).append(" )");
    	DbUtil.execute(ctx, delDraftRelation.toString(), getSelectParams(taxTypeID, compyanyOrgID, "dsRelation"));
    	//删除草稿和公司的对应关系
    	StringBuffer delOrgDraftRelation = new StringBuffer();
    	delOrgDraftRelation.append(" delete from  T_TM_OrgToDraftItem where fid  in (") ;
    	delOrgDraftRelation.append(getSelectSql(taxTypeID, compyanyOrgID, "itemOrgRelation")).append(" )");
    	DbUtil.execute(ctx, delOrgDraftRelation.toString(), getSelectParams(taxTypeID, compyanyOrgID, "itemOrgRelation"));
	}

	/**
	 * All kinds except itemOrgRelation bind the company ID twice, then the tax type. The first
	 * company ID matches the link table's FORGUNITID, since imported links carry the company as
	 * their org; the second matches the assignment's FCompanyOrgUnitID. Company C with tax T gives
	 * [C, C, T], and itemOrgRelation gives [C, T].
	 */
	private Object[] getSelectParams(String taxTypeID, String compyanyOrgID, String selectType) {
		String orgId = String.valueOf(compyanyOrgID);
		String taxId = String.valueOf(taxTypeID);
		if ("itemOrgRelation".equals(selectType)) {
			return new Object[]{orgId, taxId};
		}
		return new Object[]{orgId, orgId, taxId};
	}

	/**
	 * Returns the ID-selecting subquery for one delete step, or an empty string for an
	 * unrecognised selectType. Only assignment rows with FIsCompanyAdd = 0, the kind the import
	 * creates, decide which draft items are affected.
	 */
	private String getSelectSql( String taxTypeID, String compyanyOrgID,String selectType) {
    	StringBuffer sb = new StringBuffer();
    	// Because these are left joins, a data source without entries or conditions still yields a
    	// row with a null ID, and a null never matches the IN list of the delete.
    	if("takeContdition".equals(selectType)){
    		sb.append(" select t3.fid ");
        	sb.append(" from T_TM_DraftItemToDataSource t0 "); 
        	sb.append(" left join T_TM_DataSource t1 on t1.fid = t0.fdatasourceid "); 
        	sb.append(" left join T_TM_DataSourceEntry t2 on t1.fid = t2.fparentid "); 
        	sb.append(" left join T_TM_TakeDataContdition  t3 on t1.fid = t3.FDATASOURCEID ");
        	sb.append(" where t0.FORGUNITID = ? ");
        	sb.append(" and t0.FDRAFTITEMID in (select  FDraftItemID  from T_TM_OrgToDraftItem  ");
        	sb.append(" where FIsCompanyAdd = 0 and FCompanyOrgUnitID = ? and FTAXTYPEITEMID = ?)");
    	}else if("dsEntry".equals(selectType)){
    		sb.append(" select t2.fid "); 
    		sb.append(" from T_TM_DraftItemToDataSource t0 "); 
    		sb.append(" left join T_TM_DataSource t1 on t1.fid = t0.fdatasourceid ");
            sb.append(" left join T_TM_DataSourceEntry t2 on t1.fid = t2.fparentid ");
    		sb.append(" where t0.FORGUNITID = ? ");
    		sb.append(" and t0.FDRAFTITEMID in (select  FDraftItemID  from T_TM_OrgToDraftItem  ");
    		sb.append(" where FIsCompanyAdd = 0 and FCompanyOrgUnitID = ? and FTAXTYPEITEMID = ?)");
    	}else if("dataSource".equals(selectType)){
    		sb.append(" select t1.fid "); 
    		sb.append(" from T_TM_DraftItemToDataSource t0 "); 
    		sb.append(" left join T_TM_DataSource t1 on t1.fid = t0.fdatasourceid ");
    		sb.append(" where t0.FORGUNITID = ? ");
    		sb.append(" and t0.FDRAFTITEMID in (select  FDraftItemID  from T_TM_OrgToDraftItem  ");
    		sb.append(" where FIsCompanyAdd = 0 and FCompanyOrgUnitID = ? and FTAXTYPEITEMID = ?)");
    	}else if("dsRelation".equals(selectType)){
    		sb.append(" select t0.fid "); 
        	sb.append(" from T_TM_DraftItemToDataSource t0 "); 
        	sb.append(" where t0.FORGUNITID = ? ");
        	sb.append(" and t0.FDRAFTITEMID in (select  FDraftItemID  from T_TM_OrgToDraftItem  ");
        	sb.append(" where FIsCompanyAdd = 0 and FCompanyOrgUnitID = ? and FTAXTYPEITEMID = ?)");
    	}else if("itemOrgRelation".equals(selectType)){
    		sb.append(" select fid from T_TM_OrgToDraftItem ");
    		sb.append(" where FIsCompanyAdd = 0 and FCompanyOrgUnitID = ? and FTAXTYPEITEMID = ? ");
    	}
    	return sb.toString() ;
	}

	/**
     * 导入数据源相关的业务单元的sql语句
     * 
     * @param ctx
     * @param dsMap 数据源ID到对应关系ID的映射
     * @param companyId
     */
    private void importAllRecord4DS(Context ctx,Map<String, String> dsMap,String companyId) throws Exception {
        // 先取出数据源主表和录入表的信息，然后再插入，最后再关联插入操作
        Set relationID = new HashSet();
        // The map is split into relation IDs and data source IDs, which fill the IN lists of the
        // copy queries below.
        Set dsid = new HashSet();
        for (Map.Entry<String, String> item : dsMap.entrySet()) {
            relationID.add(item.getValue());
            dsid.add(item.getKey());
        }
        // CollectionUtil joins the IDs into comma-separated text, which is spliced straight into
        // the IN lists rather than bound.
        String relationIds = CollectionUtil.convertSet2String(relationID, ",", true);
        String dataSourceID = CollectionUtil.convertSet2String(dsid, ",", true);
        //创建临时表名称获得数据
        String dsTempTableName = TempTablePool.getInstance(ctx).createTempTableName();
        String dsEntryTempTableName = TempTablePool.getInstance(ctx).createTempTableName();
        String dsTakeDataTableName = TempTablePool.getInstance(ctx).createTempTableName();
        String orgToDsTableName = TempTablePool.getInstance(ctx).createTempTableName();
        StringBuffer insertOrgToDSSql = new StringBuffer();
        // The select-into statements create each temp table with the source table's columns and
        // fill it.
        insertOrgToDSSql.append(" select * into " + orgToDsTableName
                + " from T_TM_DraftItemToDataSource where fid in (" + relationIds + ")");

        StringBuffer insertDSSql = new StringBuffer();
        insertDSSql.append(" select * into " + dsTempTableName + " from T_TM_DataSource where fid in (" + dataSourceID
                + ")");

        StringBuffer insertDSEntrySql = new StringBuffer();
        insertDSEntrySql.append("select * into " + dsEntryTempTableName + " from T_TM_DataSourceEntry where FParentID in " );
        insertDSEntrySql.append(" ( select fid from "+dsTempTableName+" )");
        
        StringBuffer insertDSGetDataSql = new StringBuffer();
        insertDSGetDataSql.append("select * into " + dsTakeDataTableName + " from T_TM_TakeDataContdition where FStatus = 1 and FDataSourceID in " );
        insertDSGetDataSql.append(" ( select fid from "+dsTempTableName+" )");

        DbUtil.execute(ctx, insertOrgToDSSql.toString());
        DbUtil.execute(ctx, insertDSSql.toString());
        // Entries and conditions are selected through the data source temp table, so that table
        // must be filled first. Only conditions with FStatus 1 are copied.
        DbUtil.execute(ctx, insertDSEntrySql.toString());
        DbUtil.execute(ctx, insertDSGetDataSql.toString());
        //临时表增加新ID列
        String sql = " alter table " + dsTempTableName + " add fnewid varchar(44)";
        String sql1 = " alter table " + dsEntryTempTableName + " add fnewId varchar(44)";
        String sql2 = " alter table " + dsEntryTempTableName + " add fnewParentId varchar(44)";
        String sql3 = " alter table " + dsEntryTempTableName + " add fnewParentTableId varchar(44)";
        DbUtil.execute(ctx, sql);
        DbUtil.execute(ctx, sql1);
        DbUtil.execute(ctx, sql2);
        DbUtil.execute(ctx, sql3);
        //更新对应的Id和父Id
        String sql4 = " update " + dsEntryTempTableName + " set fnewid = newbosid('910BFDFB') ";
        DbUtil.execute(ctx, sql4);
        //中间表的更新
        StringBuffer sql5 = new StringBuffer();
        // For each entry, the parent entry is found by the old fparenttableId, and that parent's
        // new ID is written into both columns. An entry whose parent is not in the temp table gets
        // null, because the subquery returns no row.
        sql5.append(" update " + dsEntryTempTableName + " t10 set (fnewParentTableId,fparenttableId) =  ( ");
        sql5.append(" select t1.fnewid ,t1.fnewid from  " + dsEntryTempTableName + " t1 inner join "
                + dsEntryTempTableName + " t2  ");
        sql5.append(" on t1.fid = t2.fparenttableId where  t10.fid = t2.fid ");
        sql5.append(" ) ");
        DbUtil.execute(ctx, sql5.toString());
        //数据源应用表
        String sql6 = " update " + dsTempTableName + " set fnewid = newbosid('AF4374B7') ";
        DbUtil.execute(ctx, sql6);
        //数据源实体表的新父Id
        StringBuffer sql7 = new StringBuffer();
        // Points each entry at its data source's new ID, found through the old fparentid.
        sql7.append(" update " + dsEntryTempTableName + " t10 set (fnewParentId)=( ");
        sql7.append(" select t1.fnewid from " + dsTempTableName + " t1 inner join " + dsEntryTempTableName
                + " t2 on t1.fid = t2.fparentid ");
        sql7.append(" where t2.fid = t10.fid ");
        sql7.append(" ) ");
        DbUtil.execute(ctx, sql7.toString());
        
        //取数逻辑表
        StringBuffer sql8 = new StringBuffer();
        // Moves each copied condition to the new data source ID and gives it a fresh fid in the
        // same statement. The join uses the row's old fid before it is overwritten.
        sql8.append(" update " + dsTakeDataTableName + " t10 set (FDataSourceID,fid) = ( ");
        sql8.append(" select t2.fnewid,newbosid('D91004CE') from " + dsTakeDataTableName + " t1 inner join " + dsTempTableName + " t2 on t1.FDataSourceID = t2.fid ");
        sql8.append(" where t10.fid = t1.fid  ");
        sql8.append(" ) ");
        DbUtil.execute(ctx, sql8.toString());
        
        /**
         * 组装 赋值
         */
        StringBuffer updateSql = new StringBuffer();
        //中间表赋值
        updateSql.append(" update  ").append(dsEntryTempTableName).append(" set fid = fnewId, FParentTableID = fnewParentTableId,FParentID=fnewParentId ");
        DbUtil.execute(ctx, updateSql.toString());
        updateSql.setLength(0);
        //对应关系赋值
		updateSql.append(" update "+orgToDsTableName +" t10  set (FOrgUnitID,FDataSourceID) = ( ");
        updateSql.append(" SELECT ?,t2.fnewId  ") ;
        updateSql.append(" FROM " + orgToDsTableName + " t1 inner join " + dsTempTableName + "  t2 on t1.FDataSourceID = t2.fid ") ;
        updateSql.append(" where t10.fid = t1.fid) ");
        DbUtil.execute(ctx,updateSql.toString(),new Object[]{String.valueOf(companyId)});  
        updateSql.setLength(0);
        //数据源管理赋值
        updateSql.append(" update  ").append(dsTempTableName).append(" set fid = fnewId ");
        DbUtil.execute(ctx,updateSql.toString());
       
        //插入数据源表                         
        DbUtil.execute(ctx, insertDataSource(dsTempTableName));
        //插入数据源实体表
        DbUtil.execute(ctx, insertDSEntry(dsEntryTempTableName));
        //插入取数逻辑表
        DbUtil.execute(ctx, insertDSGetData(dsTakeDataTableName));
        //草稿和数据源对应关系表
        DbUtil.execute(ctx, insertOrgToDataSource(orgToDsTableName));
        // Temp table names are handed back to the pool once the copies are inserted into the real
        // tables.
        TempTablePool.getInstance(ctx).releaseTable(dsTempTableName);
        TempTablePool.getInstance(ctx).releaseTable(dsEntryTempTableName);
        TempTablePool.getInstance(ctx).releaseTable(dsTakeDataTableName);
        TempTablePool.getInstance(ctx).releaseTable(orgToDsTableName);
    }

    /**
     * 数据源 实体Sql语句
     * 
     * @param tempTableName
     */
    private String insertDSEntry(String tempTableName) throws BOSException, SQLException {
        // Copies the listed entry columns from the temp table. Its Fid, FParentTableId and
        // FParentId already hold the new IDs, and columns not listed are left to the table's
        // defaults.
        final StringBuffer insertSql = new StringBuffer();
        insertSql.append("insert into T_TM_DataSourceEntry");
        insertSql.append("(Fid,FName_l2,FSeq,FBosType,FTableName,FTableAlias,FJoinType,FjoinCondition,FIsMainTable,FParentTableId,FParentId)");
        insertSql.append("select Fid,FName_l2,FSeq,FBosType,FTableName,FTableAlias,FJoinType,FjoinCondition,FIsMainTable,FParentTableId, FParentId ");
        insertSql.append("from ").append(tempTableName);
        return insertSql.toString();
    }

    /**
     * 取数逻辑字段的Sql
     * 
     * @param tempTableName
     */
    private String insertDSGetData(String tempTableName) {
        // The insert and select column lists must line up one to one. fid and FDataSourceID
        // already carry the values assigned by the condition update.
        final StringBuffer insertSql = new StringBuffer();
        insertSql.append(" insert into T_TM_TakeDataContdition");
        insertSql.append(" (fid,FDataSourceID,FSTATUS,FINSTRUCTION,FDATAFILTERTYPE,FPERIODYEAR,FPERIODMONTH,FGETDATAFORM,");
        insertSql
                .append(" FORGFIELD,FDATAFILTER,FBIZDATEFIELD,FPERIODIDFIELD,FGETDATAFORMALIAS,FNAME_L1,FNAME_L2,FNAME_L3,FNUMBER,FDESCRIPTION_L1,FDESCRIPTION_L2,FDESCRIPTION_L3");
        insertSql
                .append(" ,FSIMPLENAME,FCREATORID,FCREATETIME,FLASTUPDATEUSERID,FLASTUPDATETIME,FCONTROLUNITID)");
        insertSql.append(" select fid,FDataSourceID,FSTATUS,FINSTRUCTION,FDATAFILTERTYPE,FPERIODYEAR,FPERIODMONTH,FGETDATAFORM,");
        insertSql
                .append(" FORGFIELD,FDATAFILTER,FBIZDATEFIELD,FPERIODIDFIELD,FGETDATAFORMALIAS,FNAME_L1,FNAME_L2,FNAME_L3,FNUMBER,FDESCRIPTION_L1,FDESCRIPTION_L2,FDESCRIPTION_L3,");
        insertSql
                .append(" FSIMPLENAME,FCREATORID,FCREATETIME,FLASTUPDATEUSERID,FLASTUPDATETIME,FCONTROLUNITID from  ").append(tempTableName);
        return insertSql.toString();
    }

    /**
     * 数据源Sql
     * 
     * @param tempTableName
     */
    private String insertDataSource(String tempTableName) {
        // Copies the listed data source columns; fid already holds the new ID assigned in
        // importAllRecord4DS.
        final StringBuffer insertSql = new StringBuffer();
        insertSql.append(" insert into T_TM_DataSource");
        insertSql.append(" (fid,FFilterString,FBillBosType,FState,FIsScheduled,");
        insertSql.append(" FName_l2,FNumber,FDescription_l2,FCreatorID,FCreateTime,FLastUpdateTime,FControlUnitID,FDataDirection)");
        insertSql.append(" select fid,FFilterString,FBillBosType,FState,FIsScheduled,FName_l2,");
        insertSql
                .append(" FNumber,FDescription_l2,FCreatorID,FCreateTime,FLastUpdateTime,FControlUnitID,FDataDirection from ").append(tempTableName);
        return insertSql.toString();
    }

    /**
     * 数据源对应关系Sql
     * 
     * @param tempTableName
     */
    private String insertOrgToDataSource(String tempTableName) {
        // Link rows get yet another new fid here instead of the temp table's fid. FDraftItemID is
        // kept, while FDataSourceID and FOrgUnitID carry the remapped values; FCompanyOrgUnitID is
        // not copied.
        final StringBuffer insertSql = new StringBuffer();
        insertSql.append(" insert into T_TM_DraftItemToDataSource");
        insertSql.append(" (fid,FDraftItemID,FDataSourceID,FOrgUnitID )");
        insertSql.append(" select newbosid('6502B022'),FDraftItemID,FDataSourceID,FOrgUnitID from ").append(tempTableName);
        return insertSql.toString();
    }
    
    @Override
    protected Map _importDraftItemNew(Context ctx, String companyOrgID,
			String cuId, String taxTypeID, boolean isFromCU)
			throws EASBizException, BOSException {
		// Builds parameters for the draft item import type and delegates the whole import to
		// DraftItemDataImport. cuId and isFromCU are not passed on, and only the success count
		// comes back, under the key successCount.
		DataImportParams params = new DataImportParams(); 
    	params.setTaxTypeID(taxTypeID);
    	params.setCompanyId(companyOrgID);
    	params.setImportType(DataImportTypeEnum.DRAFTITEM);   	
       	IDataImport dataImport = new DraftItemDataImport(ctx,params);
       	DataImportResult importResult = dataImport.dataImport();
    	Map result = new HashMap();
    	result.put("successCount", importResult.getSuccessCount());
    	return result;
    }
    
    @Override
    protected Map _getDataSourceRelationByParam(Context ctx, String draftItemNum,
			Set companyIDs) throws BOSException, EASBizException {
    	Map retValue = new HashMap();
		StringBuffer sb = new StringBuffer();
		Set dsSet = null;
		Set orgSet = null;
		Map dsOrgRelationMap = new HashMap();
		String orgUnitID = null ;
		// Selects data sources in state 2 linked to the given draft item number whose assignment
		// row has FState '1', optionally limited to the given companies.
		sb.append(" SELECT t1.fdataSourceId as dataSourceId,t1.FCompanyOrgUnitID as companyOrgUnitID ") ;
		sb.append(" FROM T_TM_DraftItemToDataSource t1 ") ;
		sb.append(" inner join T_TM_DraftItem t2 on t1.fdraftItemid = t2.fid");
		sb.append(" inner join T_TM_DataSource t3 on t3.fid = t1.fdataSourceId");
		sb.append(" inner join T_TM_OrgToDraftItem t4 on t4.FDraftItemID = t2.fid");
		sb.append(" where t2.fnumber = ? ");
		sb.append(" and t3.FState = '2'");
		sb.append(" and t4.FState = '").append("1").append("'");
		List params = new ArrayList();
		params.add(String.valueOf(draftItemNum));
		// Company IDs are expanded twice, for the link table and the assignment table, each
		// expansion matching its own placeholders.
		if(companyIDs != null && companyIDs.size() > 0){
			orgUnitID = getPlaceholders(companyIDs, params);
			sb.append(" and t1.FCompanyOrgUnitID in (").append(orgUnitID).append(") ");
			orgUnitID = getPlaceholders(companyIDs, params);
			sb.append(" and t4.FCompanyOrgUnitID in (").append(orgUnitID).append(") ");
		}
		IRowSet rs = DbUtil.executeQuery(ctx,sb.toString(),params.toArray());
		try {
			dsSet = new HashSet();
			while(rs.next()){
				String dsid = rs.getString("dataSourceId") ;
				String cou = rs.getString("companyOrgUnitID") ;
				// Groups company IDs per data source. Rows (A,c1), (A,c2) and (B,c1) give dsSet
				// {A,B}, with A mapped to {c1,c2} and B to {c1}.
				orgSet = (Set)dsOrgRelationMap.get(dsid);
				if(orgSet==null){
					orgSet = new HashSet();
					orgSet.add(cou);
					dsOrgRelationMap.put(dsid, orgSet);
				}else{
					orgSet.add(cou);
				}
				dsSet.add(dsid) ;
			}
		} catch (SQLException e) {
            throw new BOSException(e);
		}
		// Callers read both results by the keys dsSet and dsOrgRelationMap. When no row matches,
		// dsSet is empty rather than null.
		retValue.put("dsSet", dsSet);
		retValue.put("dsOrgRelationMap", dsOrgRelationMap);
		return retValue ;
	}
}
