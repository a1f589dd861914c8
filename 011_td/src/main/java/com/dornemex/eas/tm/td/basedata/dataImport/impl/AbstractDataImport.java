package com.dornemex.eas.tm.td.basedata.dataImport.impl;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.db.TempTablePool;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.basedata.dataImport.model.DataImportParams;
import com.dornemex.eas.tm.td.basedata.dataImport.model.DataImportResult;
import com.dornemex.eas.tm.td.basedata.dataImport.model.DataImportTypeEnum;
import com.dornemex.eas.tm.td.utils.CollectionUtil;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * ImportData Model
 */
public abstract class AbstractDataImport implements IDataImport {
	
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.basedata.dataImport.impl.AbstractDataImport");
	/**
	 * ImportData RootCUID
	 */
	public static final String rootCUID = "00000000-0000-0000-0000-000000000000CCE7AED4";
	
	
	protected Context ctx = null;
	protected DataImportParams params = null;
	protected String importCuId = null;//currentCompany CU
	protected String dsTempTableName = null;//DataSource
	protected String dsEntryTempTableName = null;//DataSource Entry
	protected String dsTakeDataTableName = null;//take data
	protected String orgAccountTempTableName = null;//organization
	protected String fieldMappingTempTableName = null;//fieldmapping
	/**related record ids*/
	protected String relationIds = null;
	protected String dataSourceID=null; //dataSourceID
	protected int successCount = 0;//success
	protected int failCount = 0;//fail
	protected CompanyOrgUnitInfo company = null;
	protected DataImportResult result = new DataImportResult();
	
	public AbstractDataImport(Context ctx,DataImportParams params){
		this.ctx = ctx;
		this.params = params;
	}
	
	/**
	 * Runs the before, do and after steps in that order. Any Throwable is logged, its message
	 * is stored in the result, and it is then thrown so that partial work is not kept. Success
	 * and fail counts are copied only when all three steps finish.
	 */
	public DataImportResult dataImport() throws BOSException,
			EASBizException {
		try{
			
		    //before DataImport
			beforeDataImport();
			doDataImport();
			afterDataImport();
			result.setSuccessCount(successCount);
			result.setFailCount(failCount);
		}catch(Throwable e){
			logger.error(e);
			result.setDetailMsg(e.getMessage());
			if(e instanceof BOSException){
				throw (BOSException)e;
			}
			if(e instanceof EASBizException){
				throw (EASBizException)e;
			}
			throw new BOSException(e.getMessage());
		}
		return result;
	}
	/**
	 * before ImportData: checks permission, loads the company, deletes old records
	 * and resolves the import CU
	 */
	protected void beforeDataImport() throws BOSException,
			EASBizException {
		//Permission Authentication
		UserInfo userInfo = ContextUtil.getCurrentUserInfo(ctx);
		IObjectPK userPk = new ObjectUuidPK(BOSUuid.read(userInfo.getId().toString()));
		IObjectPK orgPk = new ObjectUuidPK(BOSUuid.read(params.getCompanyId()));
		// Only ACCOUNT and DRAFTITEM imports are permission-checked, both against the same item
		// from params. Other types pass with no check.
		if(DataImportTypeEnum.ACCOUNT.equals(params.getImportType())){
			PermissionFactory.getLocalInstance(ctx).checkFunctionPermission(userPk, orgPk, params.getImportPermItem());		
		}else if(DataImportTypeEnum.DRAFTITEM.equals(params.getImportType())){
			PermissionFactory.getLocalInstance(ctx).checkFunctionPermission(userPk, orgPk, params.getImportPermItem());
		}
		company = CompanyOrgUnitFactory.getLocalInstance(ctx).getCompanyOrgUnitInfo(new ObjectUuidPK(params.getCompanyId()));
		//delete old record
		delOldRecords();
		//check whether is necessary  to Initialization
		if(params.getImportCuId()==null){
			// Reached only when params carry no CU; the subclass then decides which CU the import
			// runs under.
			importCuId = getImportCuId();	
		}else{
			importCuId = params.getImportCuId();
		}
	}

	/**
	 * get ImportCUID
	 * @return
	 * @throws BOSException
	 * @throws EASBizException
	 */
	abstract protected String getImportCuId() throws BOSException,EASBizException;
	
	/**
	 * DataImport: inserts the new records; subclasses may override
	 * @throws BOSException
	 * @throws EASBizException
	 */
	protected void doDataImport() throws BOSException, EASBizException{
		insertNewRecords();
	}
	
	/**
	 * import after: checks the imported data; subclasses may override
	 * @throws BOSException
	 * @throws EASBizException
	 */
	protected void afterDataImport() throws BOSException,
			EASBizException {
		//check output-ImportData dup error
		checkNumberDup();
	}

	/**
	 * check repeated Name
	 * 
	 * @throws BOSException
	 * @throws EASBizException
	 */
	protected void checkNameDup() throws BOSException,
			EASBizException {
		checkNumberOrNameDup("name");
	}

	/**
	 * check repeated number or name
	 * @param field
	 * @throws BOSException
	 * @throws EASBizException
	 */
	abstract protected void checkNumberOrNameDup(String field) throws BOSException,
	EASBizException;
	
	
	/**
	 * check  repeated number
	 * @throws BOSException
	 * @throws EASBizException
	 */
	protected void checkNumberDup() throws BOSException,
			EASBizException {
		checkNumberOrNameDup("number");
	}

	/**
	 *  delete old record
	 * @throws BOSException
	 * @throws EASBizException
	 */
	protected void delOldRecords() throws BOSException, EASBizException {
		// This runs before any insert, so each import replaces the earlier records instead of
		// adding to them.
		delDataSourceRelationRecords();
		//data source config relations
		delDataSourceConfigRelationRecords();
		//org config relations
		delOrgConfigRelationRecords();
	}

	/**
	 * delete old dataSource record
	 */
	protected void delDataSourceRelationRecords() throws BOSException,
			EASBizException {
		StringBuffer sql = new StringBuffer();
		// delete Condition Dimension table
		sql.append(" delete from  T_TM_OrgToAccount where FConditionID  in (");
		// Child rows go first. Org links and field mappings point at conditions by FConditionID,
		// conditions point at data sources, and entries point at their parent. Deleting parents
		// last leaves no row pointing at a deleted id. getSelectSql must return an id subquery for
		// the keys "takeContdition", "dsEntry" and "dataSource".
		sql.append(getSelectSql("takeContdition"));
		sql.append(" )");
		DbUtil.execute(ctx, sql.toString());

		// delete field mapping table
		sql.setLength(0);
		sql.append(" delete from  T_TM_FieldsMapping where FConditionID  in (");
		sql.append(getSelectSql("takeContdition"));
		sql.append(" )");
		DbUtil.execute(ctx, sql.toString());

		// Delete data capture condition table
		sql.setLength(0);
		sql.append(" delete from  T_TM_TakeDataContdition where fid  in (");
		sql.append(getSelectSql("takeContdition"));
		sql.append(" )");
		DbUtil.execute(ctx, sql.toString());

		// delete Data Source entry table
		sql.setLength(0);
		sql.append(" delete from  T_TM_DataSourceEntry where fid  in (");
		sql.append(getSelectSql("dsEntry"));
		sql.append(" )");
		DbUtil.execute(ctx, sql.toString());

		// delete Data Source table
		sql.setLength(0);
		sql.append(" delete from  T_TM_DataSource where fid  in (");
		sql.append(getSelectSql("dataSource"));
		sql.append(" )");
		DbUtil.execute(ctx, sql.toString());
	}

	/**
	 * delete dataSource Config relation Note: For the external development
	 * classes implement
	 * 
	 * @throws BOSException
	 * @throws EASBizException
	 */
	abstract protected void delDataSourceConfigRelationRecords()
			throws BOSException, EASBizException;


	/**
	 * delete Config relation Note: For the external development classes implement
	 */
	abstract protected void delOrgConfigRelationRecords() throws BOSException,
			EASBizException;
	
	/**
	 * 获取不同的查询sql
	 * @param tableKey
	 * @return
	 * @throws BOSException
	 * @throws EASBizException
	 */
	abstract protected String getSelectSql(String tableKey)throws BOSException, EASBizException;
	
	/**
	 * Insert the corresponding module data
	 * 
	 * @throws BOSException
	 * @throws EASBizException
	 */
	protected void insertNewRecords() throws BOSException,
			EASBizException {
		/**
		 * Insert the corresponding data object
		 */
		insertOrgConfigRelationRecords();
		insertDataSourceRelationRecords();
	}

	/**
	 * Insert the corresponding data object
	 * 
	 * @throws BOSException
	 * @throws EASBizException
	 */
	abstract protected void insertOrgConfigRelationRecords()
			throws BOSException, EASBizException;

	/**
	 * insert  dataSource Config record
	 * 
	 * @throws BOSException
	 * @throws EASBizException
	 */
	protected void insertDataSourceRelationRecords() throws BOSException,
			EASBizException {
		
		
		// Map keys are data source ids and values are related record ids. The sets drop repeats
		// before both are joined into comma lists for SQL IN clauses. A null map means there is
		// nothing to copy, so no temp tables are created.
		Set relationID = new HashSet();
		Set dsid = new HashSet();
		Map<String,String> dsMap = getCUDataSourceMap();
		if(dsMap==null){
               return;
		}
		for(Map.Entry<String, String> item:dsMap.entrySet()){
			relationID.add(item.getValue());
			dsid.add(item.getKey());
		}
		
		// Kept in fields so that subclass steps called later in this run can read them.
		relationIds = CollectionUtil.convertSet2String(relationID,",",true);
		dataSourceID = CollectionUtil.convertSet2String(dsid, ",", true);
		try{
			// Only names are reserved here. The "select into" statements below create the tables
			// with the source columns.
			dsTempTableName = TempTablePool.getInstance(ctx).createTempTableName();
			dsEntryTempTableName = TempTablePool.getInstance(ctx).createTempTableName();
			dsTakeDataTableName = TempTablePool.getInstance(ctx).createTempTableName();
			orgAccountTempTableName = TempTablePool.getInstance(ctx).createTempTableName();
			fieldMappingTempTableName = TempTablePool.getInstance(ctx).createTempTableName();
		}catch(Exception e){
			throw new BOSException(e.getMessage());
		}
		
		//import data source
		StringBuffer insertDSSql = new StringBuffer();
		// The data source tree is copied into five temp tables, given new ids there, and has every
		// reference rewired to those ids. It is then inserted back as new rows, so the source rows
		// are never changed.
		insertDSSql.append(" select * into "+dsTempTableName+" from T_TM_DataSource where fid in ("+dataSourceID+")");
		//insert data source entry
		StringBuffer insertDSEntrySql =new StringBuffer();
		insertDSEntrySql.append("select * into "+dsEntryTempTableName+" from T_TM_DataSourceEntry where FParentID in ");
		insertDSEntrySql.append(" ( select fid from "+dsTempTableName+" )");
		//insert take data conditions
		StringBuffer insertDSGetDataSql =new StringBuffer();
		// Conditions, and through them the org links and field mappings, are selected from the
		// temp copy, so only rows under the chosen data sources are taken.
		insertDSGetDataSql.append("select * into "+dsTakeDataTableName+" from T_TM_TakeDataContdition where FDataSourceID in ");
		insertDSGetDataSql.append(" ( select fid from "+dsTempTableName+" )");
		//insert organization
		StringBuffer insertOrgAccountSql =new StringBuffer();
		insertOrgAccountSql.append("select * into "+orgAccountTempTableName+" from T_TM_OrgToAccount where FConditionID in ");
		insertOrgAccountSql.append(" ( select fid from "+dsTakeDataTableName+" )");
		//insert  field Mapping
		StringBuffer insertFieldMappingSql =new StringBuffer();
		insertFieldMappingSql.append("select * into "+fieldMappingTempTableName+" from T_TM_FieldsMapping where FConditionID in ");
		insertFieldMappingSql.append(" ( select fid from "+dsTakeDataTableName+" )");
		
		DbUtil.execute(ctx, insertDSSql.toString());
		DbUtil.execute(ctx, insertDSEntrySql.toString());
		DbUtil.execute(ctx, insertDSGetDataSql.toString());
		DbUtil.execute(ctx, insertOrgAccountSql.toString());
		DbUtil.execute(ctx, insertFieldMappingSql.toString());
		
		//import data to 5 temp table,then change,finally update data to 5 datatable
		String sql = " alter table "+dsTempTableName+" add fnewid varchar(44)";//add new fid
		String sql1 = " alter table "+dsEntryTempTableName+" add fnewId varchar(44)";// add new fid
		String sql2 = " alter table "+dsEntryTempTableName+" add fnewParentId varchar(44)";//add new parentid
		String sql3 = " alter table "+dsEntryTempTableName+" add fnewParentTableId varchar(44)";//add new parenttableid
		String sql10 = " alter table "+dsTakeDataTableName+" add fnewid varchar(44)";//add new fid
		
		DbUtil.execute(ctx, sql);
		DbUtil.execute(ctx, sql1);
		DbUtil.execute(ctx, sql2);
		DbUtil.execute(ctx, sql3);
		DbUtil.execute(ctx, sql10);
		// update new  id 
		String sql4 = " update "+dsEntryTempTableName+" set fnewid = newbosid('910BFDFB') ";
		DbUtil.execute(ctx, sql4);
		// update new table id
		StringBuffer sql5 = new StringBuffer();
		// Each entry takes the new id of its parent-table entry in both columns. An entry whose
		// parent table is not among the copied entries finds no match and gets null in both.
		sql5.append(" update "+dsEntryTempTableName+" t10 set (fnewParentTableId,fparenttableId) =  ( ");
		sql5.append(" select t1.fnewid ,t1.fnewid from  "+dsEntryTempTableName+" t1 inner join "+dsEntryTempTableName+" t2  ");
		sql5.append(" on t1.fid = t2.fparenttableId where  t10.fid = t2.fid ");
		sql5.append(" ) ");
		DbUtil.execute(ctx, sql5.toString());
		//update dataSource  new id
		String sql6 = " update "+dsTempTableName+" set fnewid = newbosid('AF4374B7') ";
		DbUtil.execute(ctx, sql6);
		//update entry dataSource parentId
		StringBuffer sql7 = new StringBuffer();
		sql7.append(" update "+dsEntryTempTableName+" t10 set (fnewParentId)=( ");
		sql7.append(" select t1.fnewid from "+dsTempTableName+" t1 inner join "+dsEntryTempTableName+" t2 on t1.fid = t2.fparentid ");
		sql7.append(" where t2.fid = t10.fid ");
		sql7.append(" ) ");
		DbUtil.execute(ctx, sql7.toString());
		//Data acquisition condition dataSourceId
		StringBuffer sql8 = new StringBuffer();
		// Gives each condition its new data source id and its own new id in one pass. The org link
		// and field mapping updates below read this fnewid, so this update must run before them.
		sql8.append(" update "+dsTakeDataTableName+" t10 set (FDataSourceID,fnewid) = ( ");
		sql8.append(" select t2.fnewid,newbosid('D91004CE') from "+dsTakeDataTableName+" t1 inner join "+dsTempTableName+" t2 on t1.FDataSourceID = t2.fid ");
		sql8.append(" where t10.fid = t1.fid  ");
		sql8.append(" ) ");
		DbUtil.execute(ctx, sql8.toString());
		//organization conditionId
		StringBuffer sql11 = new StringBuffer();
		// Points each org link at its condition's new id. This only works while the condition temp
		// table still holds the old fid.
		sql11.append(" update "+orgAccountTempTableName+" t10 set (FConditionID)=( ");
		sql11.append(" select t1.fnewid from "+dsTakeDataTableName+" t1 inner join "+orgAccountTempTableName+" t2 on t1.fid = t2.FConditionID ");
		sql11.append(" where t2.fid = t10.fid ");
		sql11.append(" ) ");
		DbUtil.execute(ctx, sql11.toString());
		//Mapping conditionId
		StringBuffer sql12 = new StringBuffer();
		sql12.append(" update "+fieldMappingTempTableName+" t10 set (FConditionID)=( ");
		sql12.append(" select t1.fnewid from "+dsTakeDataTableName+" t1 inner join "+fieldMappingTempTableName+" t2 on t1.fid = t2.FConditionID ");
		sql12.append(" where t2.fid = t10.fid ");
		sql12.append(" ) ");
		DbUtil.execute(ctx, sql12.toString());
		
		//insert the subclass's data source config relations
		insertDataSourceConfigRelationRecords();
		
		//update all id to bosid
		StringBuffer updateSql = new StringBuffer();
		// The subclass config rows are inserted just above, while the temp tables still hold both
		// the old fid and fnewid. From here fid is overwritten, so any old-to-new mapping must
		// happen before this point.
		updateSql.append(" update  ").append(dsEntryTempTableName).append(" set fid = fnewId, FParentTableID = fnewParentTableId,FParentID=fnewParentId ");
		DbUtil.execute(ctx, updateSql.toString());

		updateSql.setLength(0);
		updateSql.append(" update  ").append(dsTempTableName).append(" set fid = fnewId ");
		DbUtil.execute(ctx, updateSql.toString());
		
		updateSql.setLength(0);
		updateSql.append(" update  ").append(dsTakeDataTableName).append(" set fid = fnewId ");
		DbUtil.execute(ctx, updateSql.toString());
		
		//update data fromTempTable to  table
		DbUtil.execute(ctx, insertDataSource(dsTempTableName));
		DbUtil.execute(ctx, insertDSEntry(dsEntryTempTableName));
		DbUtil.execute(ctx, insertDSGetData(dsTakeDataTableName));
		DbUtil.execute(ctx, insertOrgAccountData(orgAccountTempTableName));
		DbUtil.execute(ctx, insertFieldMappingData(fieldMappingTempTableName));
		
		TempTablePool.getInstance(ctx).releaseTable(dsTempTableName);
		TempTablePool.getInstance(ctx).releaseTable(dsEntryTempTableName);
	    TempTablePool.getInstance(ctx).releaseTable(dsTakeDataTableName);
	    TempTablePool.getInstance(ctx).releaseTable(orgAccountTempTableName);
	    TempTablePool.getInstance(ctx).releaseTable(fieldMappingTempTableName);
	}


	
	abstract protected Map<String, String> getCUDataSourceMap() throws BOSException,
	EASBizException;
	
	
	/**
	 * insert dataSource Config record
	 * Note: Insert the corresponding data object
	 * @throws BOSException
	 * @throws EASBizException
	 */
	abstract protected void insertDataSourceConfigRelationRecords()
			throws BOSException, EASBizException;

	/**
	 * Insert data source
	 * @param tempTableName
	 * @return
	 */
	private String insertDataSource(String tempTableName){
		// Columns are listed explicitly because the temp table also carries the added fnewid
		// column, which a plain "select *" would pick up.
		StringBuffer insertSql = new StringBuffer();
		insertSql.append(" insert into T_TM_DataSource");
		insertSql.append(" (fid,FFilterString,FBillBosType,FState,FIsScheduled,");
		insertSql.append(" FName_l2,FNumber,FDescription_l2,FCreatorID,FCreateTime,FLastUpdateTime,FControlUnitID,FDataDirection)");
		insertSql.append(" select fid,FFilterString,FBillBosType,FState,FIsScheduled,FName_l2,");
		insertSql.append(" FNumber,FDescription_l2,FCreatorID,FCreateTime,FLastUpdateTime,FControlUnitID,FDataDirection from ").append(tempTableName);
		
        return insertSql.toString();
	}
	
	/**
	 * Insert data source entry
	 * @param tempTableName
	 * @return
	 */
	private String insertDSEntry(String tempTableName){
		StringBuffer insertSql = new StringBuffer();
		insertSql.append("insert into T_TM_DataSourceEntry");
		insertSql.append("(Fid,FName_l2,FSeq,FBosType,FTableName,FTableAlias,FJoinType,FjoinCondition,FIsMainTable,FParentTableId,FParentId)");
		insertSql.append("select Fid,FName_l2,FSeq,FBosType,FTableName,FTableAlias,FJoinType,FjoinCondition,FIsMainTable,FParentTableId, FParentId ");
		insertSql.append("from ").append(tempTableName);
		
		return insertSql.toString();
	}
	
	/**
	 * Insert data acquisition conditions
	 * @param tempTableName
	 * @return
	 */
	private String insertDSGetData(String tempTableName){
		StringBuffer insertSql = new StringBuffer();
		insertSql.append(" insert into T_TM_TakeDataContdition");
		insertSql.append(" (fid,FDataSourceID,FSTATUS,FINSTRUCTION,FDATAFILTERTYPE,FPERIODYEAR,FPERIODMONTH,FGETDATAFORM,");
		insertSql.append(" FORGFIELD,FDATAFILTER,FBIZDATEFIELD,FPERIODIDFIELD,FGETDATAFORMALIAS,FNAME_L1,FNAME_L2,FNAME_L3,FNUMBER,FDESCRIPTION_L1,FDESCRIPTION_L2,FDESCRIPTION_L3");
		insertSql.append(" ,FSIMPLENAME,FCREATORID,FCREATETIME,FLASTUPDATEUSERID,FLASTUPDATETIME,FCONTROLUNITID,FDataFilterMask,FQueryDataFilter,FGroupOrgField)");
		insertSql.append(" select fid,FDataSourceID,FSTATUS,FINSTRUCTION,FDATAFILTERTYPE,FPERIODYEAR,FPERIODMONTH,FGETDATAFORM,");
		insertSql.append(" FORGFIELD,FDATAFILTER,FBIZDATEFIELD,FPERIODIDFIELD,FGETDATAFORMALIAS,FNAME_L1,FNAME_L2,FNAME_L3,FNUMBER,FDESCRIPTION_L1,FDESCRIPTION_L2,FDESCRIPTION_L3,");
		insertSql.append(" FSIMPLENAME,FCREATORID,FCREATETIME,FLASTUPDATEUSERID,FLASTUPDATETIME,FCONTROLUNITID,FDataFilterMask,FQueryDataFilter,FGroupOrgField from  ").append(tempTableName);
		
		return insertSql.toString();
	}
	
	/**
	 * Insert organization data
	 * @param tempTableName
	 * @return
	 */
	private String insertOrgAccountData(String tempTableName){
		StringBuffer insertSql = new StringBuffer();
		insertSql.append(" insert into T_TM_OrgToAccount");
		insertSql.append(" (FID ,FOrgUnitID ,FConditionID )");
		// Org links and field mappings get fresh ids at insert time rather than in the temp
		// tables, since no copied row refers to their ids. They keep the remapped FConditionID.
		insertSql.append(" select newbosid('F0942080') ,FOrgUnitID ,FConditionID");
		insertSql.append(" from  ").append(tempTableName);
		
		return insertSql.toString();
	}
	
	/**
	 * Insert field mapping data
	 * @param tempTableName
	 * @return
	 */
	private String insertFieldMappingData(String tempTableName){
		StringBuffer insertSql = new StringBuffer();
		insertSql.append(" insert into T_TM_FieldsMapping");
		insertSql.append(" (FConditionID ,FAccountConfigEntryID ,FValueExpression ,FExpressionAlias ,FSeq ,FID )");
		insertSql.append(" select FConditionID ,FAccountConfigEntryID ,FValueExpression ,FExpressionAlias ,FSeq ,newbosid('93120E43') ");
		insertSql.append(" from  ").append(tempTableName);
		
		return insertSql.toString();
	}
	
}
