/*
 * Copies one tax type's draft item configuration from a control unit down to a single company. The
 * delete methods remove the company's earlier copied rows, those with FIsCompanyAdd = 0, by
 * feeding id subqueries from getSelectSql into DELETE statements. The insert methods copy the
 * active control-unit rows for org assignments and data source relations into company-level rows.
 * They read inherited state: params (company, tax type, optional draft item list), importCuId,
 * result, successCount, and relationIds and dsTempTableName for the data source copy.
 */
package com.dornemex.eas.tm.td.basedata.dataImport.impl;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.db.TempTablePool;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.dataImport.model.DataImportParams;
import com.dornemex.eas.tm.td.utils.CollectionUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * 
 * 应税项目导入
 * 
 */
public class DraftItemDataImport extends AbstractDataImport {

	public DraftItemDataImport(Context ctx,DataImportParams params) {
		super(ctx,params);
		
	}

	/**
	 * Removes only the company's copied draft-item-to-data-source links (FIsCompanyAdd = 0) for
	 * this tax type, selected by the "dsRelation" subquery.
	 */
	protected void delDataSourceConfigRelationRecords() throws BOSException,
			EASBizException {
		StringBuffer delDraftRelation = new StringBuffer();
		delDraftRelation.append(" delete from  T_TM_DraftItemToDataSource where fid  in (");
		delDraftRelation.append(getSelectSql("dsRelation")).append(" )");
		DbUtil.execute(ctx, delDraftRelation.toString());
	}

	/**
	 * Same pattern as the data source delete, but for org-to-draft-item rows matched by the
	 * "itemOrgRelation" subquery.
	 */
	protected void delOrgConfigRelationRecords() throws BOSException,
			EASBizException {
		
		StringBuffer delOrgDraftRelation =  new StringBuffer();
		delOrgDraftRelation.append(" delete from  T_TM_OrgToDraftItem where fid  in (");
		delOrgDraftRelation.append(getSelectSql("itemOrgRelation")).append(" )");
		DbUtil.execute(ctx, delOrgDraftRelation.toString());
		
	}

	/**
	 * Builds a SELECT of one id column for use inside "fid in (...)". The selectType picks which
	 * joined table's fid comes back; for example, "dsRelation" returns t0.fid of the relation rows
	 * for the company and tax type. When params lists draft items, extra conditions are appended,
	 * so every branch must leave the alias item in scope.
	 */
	protected String getSelectSql(String selectType) throws BOSException,
			EASBizException {
		StringBuffer sb = new StringBuffer();
		String companyId = sqlText(params.getCompanyId());
		String taxTypeId = sqlText(params.getTaxTypeID());
		// Left joins let relation rows without a data source or condition still match, which
		// yields null ids in the result.
		if("takeContdition".equals(selectType)){
			sb.append(" select t3.fid ");
			sb.append(" from T_TM_DraftItemToDataSource t0 ");
			sb.append(" left join T_TM_DataSource t1 on t1.fid = t0.fdatasourceid ");
			sb.append(" left join T_TM_DataSourceEntry t2 on t1.fid = t2.fparentid ");
			sb.append(" left join T_TM_TakeDataContdition  t3 on t1.fid = t3.FDATASOURCEID ");
			sb.append(" inner join T_TM_DraftItem item on item.fid = t0.FDraftItemID ");
			sb.append(" where t0.FCompanyOrgUnitID = '"+companyId+"' ");
			sb.append(" and item.FTaxItemTypeID =  '"+taxTypeId+"' ");
			sb.append(" and t0.FIsCompanyAdd =0  ");
		}else if("dsEntry".equals(selectType)){
			sb.append(" select t2.fid ");
			sb.append(" from T_TM_DraftItemToDataSource t0 ");
			sb.append(" left join T_TM_DataSource t1 on t1.fid = t0.fdatasourceid ");
			sb.append(" left join T_TM_DataSourceEntry t2 on t1.fid = t2.fparentid ");
			sb.append(" inner join T_TM_DraftItem item on item.fid = t0.FDraftItemID ");
			sb.append(" where t0.FCompanyOrgUnitID = '"+companyId+"' ");
			sb.append(" and item.FTaxItemTypeID =  '"+taxTypeId+"' ");
			sb.append(" and t0.FIsCompanyAdd =0  ");
		}else if("dataSource".equals(selectType)){
			sb.append(" select t1.fid ");
			sb.append(" from T_TM_DraftItemToDataSource t0 ");
			sb.append(" left join T_TM_DataSource t1 on t1.fid = t0.fdatasourceid ");
			sb.append(" inner join T_TM_DraftItem item on item.fid = t0.FDraftItemID ");
			sb.append(" where t0.FCompanyOrgUnitID = '"+companyId+"' ");
			sb.append(" and item.FTaxItemTypeID =  '"+taxTypeId+"' ");
			sb.append(" and t0.FIsCompanyAdd =0  ");
		}else if("dsRelation".equals(selectType)){
			sb.append(" select t0.fid ");
			sb.append(" from T_TM_DraftItemToDataSource t0 ");
			sb.append(" inner join T_TM_DraftItem item on item.fid = t0.FDraftItemID ");
			sb.append(" where t0.FCompanyOrgUnitID = '"+companyId+"' ");
			sb.append(" and item.FTaxItemTypeID =  '"+taxTypeId+"' ");
			sb.append(" and t0.FIsCompanyAdd =0  ");
		}else if("itemOrgRelation".equals(selectType)){
			//应税项目与组织关系
			sb.append(" select t0.fid from T_TM_OrgToDraftItem t0");
			sb.append(" inner join T_TM_DraftItem item on item.fid = t0.FDraftItemID");
			sb.append(" where t0.FIsCompanyAdd = 0 and t0.FCompanyOrgUnitID =  '"+companyId+"' "
			   +"and t0.FTAXTYPEITEMID =  '"+taxTypeId+"' "); 
		}
		// Keeps draft items named in params, or items assigned to orgUnitID for this tax type.
		if(params.getDraftItems()!=null&&params.getDraftItems().size()>0){
			String orgUnitID = null;
			if(!"00000000-0000-0000-0000-000000000000CCE7AED4".equals(params.getImportCuId())){
				orgUnitID = "00000000-0000-0000-0000-000000000000CCE7AED4";
			}else{
				orgUnitID = company.getCU().getId().toString();
			}
			sb.append(" and (");
			sb.append(" item.fid in (").append(CollectionUtil.convertList2String(params.getDraftItems(),",",true)).append(")");
			sb.append(" or item.fid in (");
			sb.append(" select FDraftItemID from T_TM_OrgToDraftItem where FOrgUnitID ='").append(sqlText(orgUnitID)).append("'");
			sb.append(" and FTAXTYPEITEMID = '").append(taxTypeId).append("'");
			sb.append(" ))");
		}
		return sb.toString();
	}

	/**
	 * Looks up the control unit that governs the company and holds an active (fstate '1')
	 * assignment of a draft item of this tax type, taking the first row found. With no match, the
	 * fixed default id is returned.
	 */
	protected String getImportCuId() throws BOSException, EASBizException {
		String tempCUID = "00000000-0000-0000-0000-000000000000CCE7AED4";
		StringBuffer draftitemCheck = new StringBuffer();
		draftitemCheck.append(" select  top 1 t1.FOrgUnitID as cuId  from T_TM_OrgToDraftItem t1 ");
		draftitemCheck.append(" inner join  t_tm_draftitem t2 on t1.fdraftitemid  = t2.fid ");
		draftitemCheck.append(" inner join  t_org_company  t3 on t1.FOrgUnitID =  t3.FControlUnitID ");
		draftitemCheck.append(" where t1.fstate = '1' and t3.fid = ? ");
		draftitemCheck.append(" and t2.FTaxItemTypeID = ? ");
		IRowSet rs = DbUtil.executeQuery(ctx,draftitemCheck.toString(),
				new Object[]{params.getCompanyId(), params.getTaxTypeID()});
		try {
			if(rs.next()){
				tempCUID = rs.getString("cuId");
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		}
		return tempCUID;
	}

	/**
	 * Runs a count and then an insert with identical filters, so the message reports how many rows
	 * the insert copies. For example, a count of 3 gives the success message with the company name
	 * and 3, while 0 gives the empty-import message.
	 */
	protected void insertOrgConfigRelationRecords() throws BOSException,
			EASBizException {
		StringBuffer sql = new StringBuffer();
		sql.append(" select count(1) as TOTALCOUNT");
		sql.append(" from T_TM_OrgToDraftItem  t1 inner join t_tm_draftitem t2 on t1.FDRAFTITEMID = t2.fid ");
		// Rows with a null FCompanyOrgUnitID are the control-unit templates; rows already copied
		// to a company are excluded.
		sql.append(" where t1.FCompanyOrgUnitID is null and t1.fstate = '1' and  t1.FOrgUnitID = ?");
		sql.append(" and t1.FTaxTypeItemID= ?");
		
		if(params.getDraftItems()!=null &&params.getDraftItems().size()>0){
			sql.append(" and t2.fid in (").append(CollectionUtil.convertList2String(params.getDraftItems(), ",", true)).append(")");
		}
		IRowSet rs = DbUtil.executeQuery(ctx,sql.toString(),
				new Object[]{importCuId, params.getTaxTypeID()});
		try {
			while(rs.next()){
				successCount = rs.getInt("TOTALCOUNT");
				if(successCount == 0 ){
					result.setDetailMsg(TDUtils.getString("com.dornemex.eas.tm.td.TDResource", "msg_DataImportEmpty", ctx.getLocale(), new Object[]{company.getName()}));
				}else{
					result.setDetailMsg(TDUtils.getString("com.dornemex.eas.tm.td.TDResource", "msg_DataImportSuccess", ctx.getLocale(), new Object[]{company.getName(),Integer.valueOf(successCount)}));
				}
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		}
		// Each copied row gets a new id, the company id, a null FOrgUnitID and FIsCompanyAdd = 0.
		// That flag is the value the delete methods match, so a rerun replaces these rows.
		StringBuffer insertStr = new StringBuffer();
		insertStr.append(" insert into T_TM_OrgToDraftItem ");
		insertStr.append(" (fid,FOrgUnitID,FCompanyOrgUnitID,FDraftItemID,FTaxTypeItemID,FIsCompanyAdd ) ");
		insertStr.append(" select newBosid('75C5FDE7'),null,'"+sqlText(params.getCompanyId())+"',FDraftItemID,FTaxTypeItemID,0");
		insertStr.append(" from T_TM_OrgToDraftItem  t1 inner join t_tm_draftitem t2 on t1.FDRAFTITEMID = t2.fid ");
		insertStr.append(" where t1.FCompanyOrgUnitID is null and t1.fstate = '1' and t1.FOrgUnitID = ?");
		insertStr.append(" and t1.FTaxTypeItemID= ?");
		if(params.getDraftItems()!=null &&params.getDraftItems().size()>0){
			insertStr.append(" and t2.fid in (").append(CollectionUtil.convertList2String(params.getDraftItems(), ",", true)).append(")");
		}
		DbUtil.execute(ctx,insertStr.toString(),
				new Object[]{importCuId, params.getTaxTypeID()});
	}
	/**
	 * Maps each data source id used by the control unit's draft items of this tax type to its
	 * relation row id. It returns null, not an empty map, when no rows match. If one data source
	 * has several relations, HashMap.put keeps the last relationID read.
	 */
	@Override
	protected Map<String, String> getCUDataSourceMap() throws BOSException,
			EASBizException {
		StringBuffer getIds = new StringBuffer();
		getIds.append(" SELECT t2.fid as dsid,t1.fid as relationID FROM  T_TM_DraftItemToDataSource t1 ");
		getIds.append(" inner join T_TM_DataSource t2 on t1.FDataSourceID = t2.fid ");
		getIds.append(" where FOrgUnitID  = ? and t1.FDraftItemID in ( ");
		getIds.append(" select  FDraftItemID  from T_TM_OrgToDraftItem where FOrgUnitID = ? and FTaxTypeItemID = ? ");
		getIds.append("  )");
		if(params.getDraftItems()!=null&&params.getDraftItems().size()>0){
			getIds.append(" and t1.FDraftItemID in (").append(CollectionUtil.convertList2String(params.getDraftItems(),",",true)).append(")");
		}
		IRowSet dataSource =  DbUtil.executeQuery(ctx,getIds.toString(),
				new Object[]{importCuId, importCuId, params.getTaxTypeID()});
		if(dataSource.size() == 0){
			return null;
		}
		Map<String,String> dsMap = new HashMap<String,String>();
		try {
			while (dataSource.next()) {
				dsMap.put(dataSource.getString("dsid"), dataSource.getString("relationID"));
			}
		} catch (Exception e) {
			throw new BOSException(e);
		}
		return dsMap;
	}

	/**
	 * Copies the relation rows listed in relationIds into a temporary table and points each copy
	 * at the company and at the new data source id from the fnewId column of dsTempTableName. It
	 * then inserts the copies under new ids. The update must run before the insert, or the new
	 * rows would still reference the control unit's data sources.
	 */
	protected void insertDataSourceConfigRelationRecords() throws BOSException,
			EASBizException {
		String orgToDsTableName = null;
		try {
			orgToDsTableName = TempTablePool.getInstance(ctx).createTempTableName();
		} catch(Exception e) {
			throw new BOSException(e.getMessage());
		}
		StringBuffer insertOrgToDSSql = new StringBuffer();
		// SELECT INTO creates the temporary table with the same columns as
		// T_TM_DraftItemToDataSource.
		insertOrgToDSSql.append(" select * into "+ orgToDsTableName +" from T_TM_DraftItemToDataSource where fid in (" + relationIds + ")");
		DbUtil.execute(ctx, insertOrgToDSSql.toString());
		
		StringBuffer updateSql = new StringBuffer();
		// A relation whose data source has no row in dsTempTableName gets nulls for both columns
		// from the correlated subquery.
		updateSql.append(" update " + orgToDsTableName + " t10  set (FCompanyOrgUnitID,FDataSourceID) = ( ");
		updateSql.append(" SELECT '"+sqlText(params.getCompanyId())+"',t2.fnewId  ");
		updateSql.append(" FROM " + orgToDsTableName + " t1 inner join " + dsTempTableName +"  t2 on t1.FDataSourceID = t2.fid ");
		updateSql.append(" where t10.fid = t1.fid) ");
		DbUtil.execute(ctx, updateSql.toString());
		
		DbUtil.execute(ctx, insertOrgToDataSource(orgToDsTableName));
		TempTablePool.getInstance(ctx).releaseTable(orgToDsTableName);
		
	}
	
	
	/**
	 * Returns only the INSERT text; the caller executes it. FIsCompanyAdd = 0 marks the rows as
	 * copied, so the data source delete can find them again.
	 */
	private String insertOrgToDataSource(String tempTableName){
		StringBuffer insertSql = new StringBuffer();
		insertSql.append(" insert into T_TM_DraftItemToDataSource");
		insertSql.append(" (fid,FDraftItemID,FDataSourceID,FOrgUnitID,FCompanyOrgUnitID,FIsCompanyAdd  )");
		insertSql.append(" select newbosid('6502B022'),FDraftItemID,FDataSourceID,null,FCompanyOrgUnitID,0  from ").append(tempTableName);
		return insertSql.toString();
	}

	/**
	 * Doubles single quotes so a value can sit inside a quoted SQL literal, e.g. a'b becomes a''b;
	 * a null value becomes the text "null".
	 */
	private static String sqlText(Object value){
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * Leaves the number and name duplicate check empty for draft items.
	 */
	@Override
	protected void checkNumberOrNameDup(String type) throws BOSException,
			EASBizException {
		
	}
}
