/*
 * Copies account-set configuration from a source control unit to a target company for one account
 * type, all through SQL against the relation tables. The source control unit is looked up first,
 * and getSelectSql builds id subqueries that select the company's imported rows (FIsCompanyAdd =
 * 0); the delete methods use these to clear earlier imports. The insert methods then recreate the
 * org-to-account and data-source-to-account relations. They rely on state held by the base class
 * (importCuId, relationIds, dsTempTableName, company, result, successCount), so those must be set
 * before the matching method runs.
 */
package com.dornemex.eas.tm.td.basedata.dataImport.impl;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.db.TempTablePool;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.dataImport.model.DataImportParams;
import com.dornemex.eas.tm.td.utils.CollectionUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.LocaleUtils;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * 账套数据导入
 *
 */
public class AccountDataImport extends AbstractDataImport {

	public AccountDataImport(Context ctx, DataImportParams params) {
		super(ctx, params);
	}

	/**
	 * Takes the org unit of the first active (FState '2') account relation whose company's control
	 * unit joins to it and whose account config has the requested type. With several matches, "top
	 * 1" picks one row without any ordering. With no match, the preset default id is returned
	 * unchanged.
	 */
	@Override
	protected String getImportCuId() throws BOSException, EASBizException{
		//复制的时候，源公司对应的cu，如果找不到，默认使用集团默认的cu
		String tempCUID = "00000000-0000-0000-0000-000000000000CCE7AED4";
		StringBuffer draftitemCheck = new StringBuffer();
		draftitemCheck.append(" select  top 1 t1.FOrgUnitID as cuId  from T_TM_OrgToAccountRelation t1 ");
		draftitemCheck.append(" inner join  T_TM_AccountConfig t2 on t1.FAccountID  = t2.fid ");
		draftitemCheck.append(" inner join  t_org_company  t3 on t1.FOrgUnitID =  t3.FControlUnitID "); 
		draftitemCheck.append(" where t1.FState = '2' and t3.fid = ? ");
		draftitemCheck.append(" and t2.FAccountTypeID = ? ");

		// The parameter order matches the placeholders: company id for t3.fid, then the account
		// type.
		IRowSet rs = DbUtil.executeQuery(ctx, draftitemCheck.toString(), new Object[]{params.getCompanyId(), params.getAccountTypeID()});
		try {
			if (rs.next()) {
				tempCUID =rs.getString("cuId");
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		}
		return tempCUID;
	}
	
	/**
	 * Deletes only the rows chosen by the "dsRelation" subquery, which keeps to rows for this
	 * company and account type flagged FIsCompanyAdd = 0. Rows the company added itself are left
	 * in place.
	 */
	@Override
	protected void delDataSourceConfigRelationRecords() throws BOSException, EASBizException{
		StringBuffer delDraftRelation = new StringBuffer();
		delDraftRelation.append(" delete from  T_TM_DataSourceToAccount where fid  in (");
		delDraftRelation.append(getSelectSql("dsRelation")).append(" )");
		DbUtil.execute(ctx, delDraftRelation.toString());
	}
	/**
	 * Same as above for org-to-account relations, using the "accountOrgRelation" subquery.
	 */
	@Override
	protected void delOrgConfigRelationRecords() throws BOSException, EASBizException{
		StringBuffer delOrgDraftRelation = new StringBuffer();
		delOrgDraftRelation.append(" delete from  T_TM_OrgToAccountRelation where fid  in (");
		delOrgDraftRelation.append(getSelectSql("accountOrgRelation")).append(" )");
		DbUtil.execute(ctx, delOrgDraftRelation.toString());
	}
	
	/**
	 * Returns a select of a single id column for the given type, and the delete statements embed
	 * it inside "in (...)". Values are inlined as quoted literals rather than bound, because the
	 * text is nested inside other statements.
	 */
	@Override
	protected String getSelectSql(String selectType) throws BOSException, EASBizException{
		StringBuffer sb = new StringBuffer();
		// The left joins mean a relation with no data source, entry or condition still yields a
		// row, with a null id.
		if ("takeContdition".equals(selectType)) {//取数条件
			sb.append(" select t3.fid ");
			sb.append(" from T_TM_DataSourceToAccount t0 ");
			sb.append(" left join T_TM_DataSource t1 on t1.fid = t0.fdatasourceid ");
			sb.append(" left join T_TM_DataSourceEntry t2 on t1.fid = t2.fparentid ");
			sb.append(" left join T_TM_TakeDataContdition  t3 on t1.fid = t3.FDATASOURCEID ");
			sb.append(" inner join T_TM_AccountConfig account on account.fid = t0.FAccountConfigID ");
			sb.append(" where t0.FCompanyOrgUnitID = '" + toSqlLiteral(params.getCompanyId()) + "' ");
			sb.append(" and account.FAccountTypeID=  '" + toSqlLiteral(params.getAccountTypeID()) + "' ");
			sb.append(" and t0.FIsCompanyAdd = 0");
		} else if ("dsEntry".equals(selectType)) {//数据来源条目
			sb.append(" select t2.fid ");
			sb.append(" from T_TM_DataSourceToAccount t0 ");
			sb.append(" left join T_TM_DataSource t1 on t1.fid = t0.fdatasourceid ");
			sb.append(" left join T_TM_DataSourceEntry t2 on t1.fid = t2.fparentid "); //数据来源条目
			sb.append(" inner join T_TM_AccountConfig account on account.fid = t0.FAccountConfigID ");
			sb.append(" where t0.FCompanyOrgUnitID = '" + toSqlLiteral(params.getCompanyId()) + "' ");
			sb.append(" and account.FAccountTypeID=  '" + toSqlLiteral(params.getAccountTypeID()) + "' ");
			sb.append(" and  t0.FIsCompanyAdd = 0");
		} else if ("dataSource".equals(selectType)) {//数据来源
			sb.append(" select t1.fid ");
			sb.append(" from T_TM_DataSourceToAccount t0 ");
			sb.append(" left join T_TM_DataSource t1 on t1.fid = t0.fdatasourceid "); //数据来源
			sb.append(" inner join T_TM_AccountConfig account on account.fid = t0.FAccountConfigID ");
			sb.append(" where t0.FCompanyOrgUnitID = '" + toSqlLiteral(params.getCompanyId()) + "' ");
			sb.append(" and account.FAccountTypeID=  '" + toSqlLiteral(params.getAccountTypeID()) + "' ");
			sb.append(" and t0.FIsCompanyAdd = 0");
		} else if ("dsRelation".equals(selectType)) {//数据来源配置
			sb.append(" select t0.fid ");
			sb.append(" from T_TM_DataSourceToAccount t0 ");
			sb.append(" inner join T_TM_AccountConfig account on account.fid = t0.FAccountConfigID ");	
			sb.append(" where t0.FCompanyOrgUnitID = '" + toSqlLiteral(params.getCompanyId()) + "' ");
			sb.append(" and account.FAccountTypeID=  '" + toSqlLiteral(params.getAccountTypeID()) + "' ");
			sb.append(" and t0.FIsCompanyAdd = 0");
		} else if ("accountOrgRelation".equals(selectType)) {//组织账套配置
			// Unlike the other branches, the company and type filters here apply to the relation
			// table itself (t0.FAccountTypeID) and not to the account config.
			sb.append(" select t0.fid from T_TM_OrgToAccountRelation t0");
			sb.append(" inner join T_TM_AccountConfig account on account.fid = t0.FAccountID ");
			sb.append(" where t0.FIsCompanyAdd = 0 and t0.FCompanyOrgUnitID =  '" + toSqlLiteral(params.getCompanyId()) + "' and t0.FAccountTypeID =  '" + toSqlLiteral(params.getAccountTypeID()) + "' ");
		}
		//如果传了账套过来
		if(params.getAccounts() != null && params.getAccounts().size() >0){
			String orgUnitID = null;
			// When the import control unit differs from the preset id, the preset id is used for
			// the extra account match. Otherwise the company's own control unit id is used.
			if(!"00000000-0000-0000-0000-000000000000CCE7AED4".equals(params.getImportCuId())){
				orgUnitID = "00000000-0000-0000-0000-000000000000CCE7AED4";
			}else{
				orgUnitID = company.getCU().getId().toString();
			}
			sb.append(" and (");
			sb.append(" account.fid in (").append(CollectionUtil.convertList2String(params.getAccounts(), ",", true)).append(")");
			sb.append(" or account.fid in (");
			sb.append(" select FAccountID from T_TM_OrgToAccountRelation where FOrgUnitID ='").append(toSqlLiteral(orgUnitID)).append("'");
			sb.append(" and FAccountTypeID = '").append(toSqlLiteral(params.getAccountTypeID())).append("'");
			sb.append(" ))");
		}
		
		return sb.toString();
	}
	
	/**
	 * Doubles every single quote so the value can sit inside a quoted SQL literal, e.g. O'Neil
	 * becomes O''Neil. A null value becomes the text "null" through String.valueOf.
	 */
	private static String toSqlLiteral(Object value){
		return String.valueOf(value).replace("'", "''");
	}
		
	/**
	 * Has two placeholders, company id and then account type. A caller that embeds it must append
	 * those values after its own parameters.
	 */
	private String getAccountConfigIDSQL(){
		StringBuffer sql = new StringBuffer();
		sql.append(" select FAccountID  from T_TM_OrgToAccountRelation  ");
		sql.append(" where  FIsCompanyAdd = 0 and FCompanyOrgUnitID =  ? and FAccountTypeID =  ?");
		return sql.toString();
	}
	
	/**
	 * First counts the source control unit's active relations that the insert below will copy, and
	 * stores the count and a result message. Then it inserts the same set, because both statements
	 * use the same where clause and parameters.
	 */
	@Override
	protected void insertOrgConfigRelationRecords() throws BOSException, EASBizException {
		StringBuffer sql = new StringBuffer();
		sql.append(" select count(1) as TOTALCOUNT");
		sql.append(" from T_TM_OrgToAccountRelation  t1 inner join T_TM_AccountConfig t2 on t1.FAccountID = t2.fid ");
		sql.append(" where t1.FCompanyOrgUnitID is null and t1.FState = '2' and t1.FOrgUnitID = ? and t1.FAccountTypeID= ?");
		if(null != params.getAccounts() && params.getAccounts().size() > 0){
			sql.append(" and t1.FAccountID in (").append(CollectionUtil.convertList2String(params.getAccounts(), ",", true)).append(")");
		}
		IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(), new Object[]{importCuId, params.getAccountTypeID()});
		try {
			// A count query returns one row, so the loop body runs once.
			while (rs.next()) {
				successCount = rs.getInt("TOTALCOUNT");
				// A count of zero gives the "empty" message with the company name. Otherwise the
				// success message also carries the count.
				if(successCount == 0){
					result.setDetailMsg(TDUtils.getString("com.dornemex.eas.tm.td.TDResource", "msg_DataImportEmpty", ctx.getLocale(), new Object[]{company.getName()}));
				}else{
					result.setDetailMsg(TDUtils.getString("com.dornemex.eas.tm.td.TDResource", "msg_DataImportSuccess", ctx.getLocale(), new Object[]{company.getName(),successCount}));
				}
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		}
		
		StringBuffer insertStr = new StringBuffer();
		insertStr.append(" insert into T_TM_OrgToAccountRelation ");
		insertStr.append(" (fid,FOrgUnitID,FCompanyOrgUnitID,FAccountID,FAccountTypeID,FIsCompanyAdd ) ");
		//根据源cu的账套插入新公司与账套的关系
		insertStr.append(" select newBosid('AF79FE9C'),null,'"+toSqlLiteral(params.getCompanyId()) +"',t1.FAccountID,t1.FAccountTypeID,0");
		insertStr.append(" from T_TM_OrgToAccountRelation  t1 inner join T_TM_AccountConfig t2 on t1.FAccountID = t2.fid ");
		insertStr.append(" where t1.FCompanyOrgUnitID is null and t1.FState = '2' and t1.FOrgUnitID = ? and t1.FAccountTypeID= ?");
		if(null != params.getAccounts() && params.getAccounts().size() > 0){
			insertStr.append(" and t1.FAccountID in (").append(CollectionUtil.convertList2String(params.getAccounts(), ",", true)).append(")");
		}
		DbUtil.execute(ctx, insertStr.toString(), new Object[]{importCuId, params.getAccountTypeID()});
	}

	/**
	 * Maps each data source id of the source control unit to its relation id. Only account configs
	 * already related to this company with FIsCompanyAdd = 0 are considered, such as those
	 * inserted by insertOrgConfigRelationRecords.
	 */
	@Override
	protected Map<String, String> getCUDataSourceMap() throws BOSException, EASBizException {
		StringBuffer getIds = new StringBuffer();
		getIds.append(" SELECT t2.fid as dsid,t1.fid as relationID FROM  T_TM_DataSourceToAccount t1 ");
		getIds.append(" inner join T_TM_DataSource t2 on t1.FDataSourceID = t2.fid ");
		getIds.append(" where FOrgUnitID  = ? and t1.FAccountConfigID in ( ");

		getIds.append(getAccountConfigIDSQL()); 
		
		
		getIds.append("  )");
		
		if(null != params.getAccounts() && params.getAccounts().size() > 0){
			getIds.append(" and t1.FAccountConfigID in (").append(CollectionUtil.convertList2String(params.getAccounts(), ",", true)).append(")");
		}
		
		// importCuId fills FOrgUnitID. Company id and account type then fill the two placeholders
		// of the embedded getAccountConfigIDSQL.
		IRowSet dataSource = DbUtil.executeQuery(ctx, getIds.toString(), new Object[]{importCuId, params.getCompanyId(), params.getAccountTypeID()});
		// Returns null, not an empty map, when nothing matches. If one data source has several
		// relations, the last row read overwrites the earlier ones.
		if(dataSource.size() ==0){
			return null;
		}else{
			Map<String,String> dsMap = new HashMap<String,String>();
			try {
				while(dataSource.next()){
					dsMap.put(dataSource.getString("dsid"), dataSource.getString("relationID"));
				}
				return dsMap;
			} catch (Exception e) {
				throw new BOSException(e);
			}
		}
	}

	/**
	 * Copies the relations listed in relationIds into a temporary table. It then points each copy
	 * at this company and at the new data source id, found by matching the old id to fid in
	 * dsTempTableName and taking fnewId. Finally it inserts the copies into the real table and
	 * releases the temporary table.
	 */
	@Override
	protected void insertDataSourceConfigRelationRecords() throws BOSException, EASBizException {
		//保存 组织和数据来源配置关系
		String orgToDsTableName = null;
		try {
			orgToDsTableName = TempTablePool.getInstance(ctx).createTempTableName();
		} catch (Exception e) {
			throw new BOSException(e.getMessage());
		}
		StringBuffer insertOrgToDSSql = new StringBuffer();
		// relationIds is inlined directly into "in (...)", so it must already be a comma-separated
		// list that is valid in SQL.
		insertOrgToDSSql.append(" select * into " + orgToDsTableName + " from T_TM_DataSourceToAccount where fid in (" + relationIds + ")");
		DbUtil.execute(ctx, insertOrgToDSSql.toString());
		StringBuffer updateSql = new StringBuffer();
		updateSql.append(" update " + orgToDsTableName + " t10  set (FCompanyOrgUnitID,FDataSourceID) = ( ");
		updateSql.append(" SELECT '"+toSqlLiteral(params.getCompanyId())+"',t2.fnewId  " );
		updateSql.append(" FROM " + orgToDsTableName + " t1 inner join " + dsTempTableName + "  t2 on t1.FDataSourceID = t2.fid ");
		updateSql.append(" where t10.fid = t1.fid) ");
		DbUtil.execute(ctx, updateSql.toString());
		DbUtil.execute(ctx, insertOrgToDataSource(orgToDsTableName));
		TempTablePool.getInstance(ctx).releaseTable(orgToDsTableName);
	}
	
	private String insertOrgToDataSource(String tempTableName){
		StringBuffer insertSql = new StringBuffer();
		insertSql.append(" insert into T_TM_DataSourceToAccount");
		insertSql.append(" (fid,FAccountConfigID,FDataSourceID,FOrgUnitID,FCompanyOrgUnitID,FIsCompanyAdd )");
		// Each copy gets a new id, a null FOrgUnitID and FIsCompanyAdd 0, so the "dsRelation"
		// subquery can delete it on a later import.
		insertSql.append(" select newbosid('8201EC3B'),FAccountConfigID,FDataSourceID,null,FCompanyOrgUnitID,0 from " ).append(tempTableName);
		return insertSql.toString();
	}
	
	/**
	 * Checks the number column or the locale-specific name column (for example fname_ plus the
	 * locale string). It groups the company's account configs of this type and keeps values that
	 * occur more than once.
	 */
	@Override
	protected void checkNumberOrNameDup(String type) throws BOSException, EASBizException {
		String loc = LocaleUtils.getLocaleString(ctx.getLocale());
		String checkField = null;
		if("number".equals(type)){
			checkField = "fnumber";
		}
		if("name".equals(type)){
			checkField = "fname_" + loc;
		}
		
		StringBuffer checkSql = new StringBuffer();
		checkSql.append(" SELECT  AccCon."+checkField+" as checkField,count(1) as count");
		checkSql.append(" FROM T_TM_OrgToAccountRelation OrgTAcc ");
		checkSql.append(" inner join T_TM_AccountConfig AccCon on OrgTAcc.FACCOUNTID = AccCon.fid ");
		checkSql.append(" where OrgTAcc.FCOMPANYORGUNITID = ? ");
		checkSql.append(" and AccCon.FACCOUNTTYPEID = ? ");
		checkSql.append(" group by AccCon."+checkField+",AccCon.FACCOUNTTYPEID ");
		checkSql.append(" having count(1) >1  ");
		IRowSet rs = DbUtil.executeQuery(ctx,checkSql.toString(),new Object[]{params.getCompanyId(),params.getAccountTypeID()});
		// Collects the duplicate values separated by commas, e.g. rows A, A, B yield "A,".
		StringBuffer errorNumber = new StringBuffer();
		try {
			while(rs.next()){
				errorNumber.append(rs.getString("checkField"));
				errorNumber.append(",");
			}
		} catch (Exception e) {
			throw new BOSException(e);
		}
		
		// Drops the trailing comma before the values are passed to the duplicate-number or
		// duplicate-name exception.
		if(errorNumber.length()> 0){
			if("number".equals(type)){
				throw new TDException(TDException.IMPORTNUMBER_DUP, new Object[]{errorNumber.substring(0, errorNumber.length()-1)});
			}
			if("name".equals(type)){
				throw new TDException(TDException.IMPORTNAME_DUP,new Object[]{errorNumber.substring(0, errorNumber.length()-1)});
			}
		}
		
	}
}
