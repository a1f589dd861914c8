/*
 * Manages data-fetch records and the physical table each one names in tblName. Submit rejects a
 * duplicate number or table name. Delete, disable and enable are allowed only from the right
 * state. Enabling creates the table or adjusts its columns to match the entry list, and deleting
 * drops it. The bean also keeps the T_TD_DataSourceToDataFetch link rows and the data sources,
 * conditions and field mappings reached through them. It can deep-copy that graph onto another
 * data fetch and build count summaries across the dynamic tables and check results. Raw SQL goes
 * through DbUtil/DBUtil; entity work goes through factory local instances sharing the same
 * Context.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.dynbusiness.util.DBUtil;
import com.dornemex.eas.framework.DataBaseInfo;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.account.engine.util.KsqlUtil;
import com.dornemex.eas.tm.td.basedata.DataSourceCollection;
import com.dornemex.eas.tm.td.basedata.DataSourceEntryCollection;
import com.dornemex.eas.tm.td.basedata.DataSourceEntryFactory;
import com.dornemex.eas.tm.td.basedata.DataSourceEntryInfo;
import com.dornemex.eas.tm.td.basedata.DataSourceFactory;
import com.dornemex.eas.tm.td.basedata.DataSourceInfo;
import com.dornemex.eas.tm.td.basedata.TakeDataContditionCollection;
import com.dornemex.eas.tm.td.basedata.TakeDataContditionFactory;
import com.dornemex.eas.tm.td.basedata.TakeDataContditionInfo;
import com.dornemex.eas.tm.td.cloud.GroupCollection;
import com.dornemex.eas.tm.td.cloud.GroupFactory;
import com.dornemex.eas.tm.td.cloud.GroupInfo;
import com.dornemex.eas.tm.td.cloud.OrgGroupCollection;
import com.dornemex.eas.tm.td.cloud.OrgGroupFactory;
import com.dornemex.eas.tm.td.cloud.TDCloudException;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchEntryCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchEntryInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchFieldsMappingCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchFieldsMappingFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchFieldsMappingInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.DataModelStateEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.DataSourceToDataFetchCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.DataSourceToDataFetchFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.DataSourceToDataFetchInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.FetchTypeEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.utils.DataModelUtil;
import com.dornemex.eas.tm.td.utils.CollectionUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;
import com.dornemex.util.db.SQLUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Overrides hooks of the abstract bean, so each method runs inside the framework operation that
 * calls it and receives that operation's Context.
 */
public class DataFetchControllerBean extends AbstractDataFetchControllerBean
{
	private static Logger logger = 
        Logger.getLogger("com.dornemex.eas.tm.td.cloud.datamodel.app.DataFetchControllerBean");

    @Override
    protected IObjectPK _submit(Context ctx, IObjectValue model)
    		throws BOSException, EASBizException {
    	// The duplicate checks run before the parent submit, so a clash with another record's
    	// number or table name throws before this call stores anything.
    	checkNumberDup(ctx, (DataBaseInfo) model);
    	return super._submit(ctx, model);
    }
    
    @Override
    protected void _checkNumberDup(Context ctx, IObjectValue model) throws EASBizException, BOSException {
        // The model must be a DataBaseInfo; both checks read its "number" and "tblName" properties
        // by name.
        DataBaseInfo coreBillBaseInfo =(DataBaseInfo)model; 
        
        //校验 编码 是否有重复
        FilterInfo filter = new FilterInfo();
        FilterItemInfo filterItem = new FilterItemInfo("number", coreBillBaseInfo.getString("number"), CompareType.EQUALS);
        filter.getFilterItems().add(filterItem);
        // A non-null id means an existing record is being saved again, so its own row is excluded.
        // Re-saving record A with number X queries number = X and id != A, which finds nothing
        // unless another record also uses X.
        if (coreBillBaseInfo.getId() != null)
        {
            // update
        	filter.getFilterItems().add(new FilterItemInfo("id", coreBillBaseInfo.getId().toString(), CompareType.NOTEQUALS));
        }        
 
        if (_exists(ctx, filter))
        {
            // The number itself is passed as the message argument so the user sees which code
            // clashed.
            throw new EASBizException(EASBizException.CHECKDUPNUMBER, new Object[] { coreBillBaseInfo.getString("number"), "" });
        }
        
        //校验 表名 是否有重复
        filter = new FilterInfo();
        // A second filter runs independently on the table name, because two records sharing one
        // physical table would alter and drop each other's table.
        filterItem = new FilterItemInfo("tblName", coreBillBaseInfo.getString("tblName"), CompareType.EQUALS);
        filter.getFilterItems().add(filterItem);
        if (coreBillBaseInfo.getId() != null)
        {
            // update
        	filter.getFilterItems().add(new FilterItemInfo("id", coreBillBaseInfo.getId().toString(), CompareType.NOTEQUALS));
        }        
        if (_exists(ctx, filter))
        {
        	// The localized message carries both the number and the table name and is raised as a
        	// TDException, unlike the number clash above.
        	String str = TDUtils.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource", "TBLNAME_ERROR", ctx.getLocale(), 
        			new Object[]{coreBillBaseInfo.getString("number"),coreBillBaseInfo.getString("tblName")});
            throw new TDException(TDException.ERROR_MSG, new Object[] {str});
        }
    }
    
    @Override
    protected void _delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
    	// The record is loaded before anything is removed because its state is checked and its
    	// tblName is still needed after super._delete has deleted the row.
    	DataFetchInfo info = DataFetchFactory.getLocalInstance(ctx).getDataFetchInfo(pk);
    	// Only a record that is not ENABLE may be deleted.
    	checkBeforeDelete(ctx, info);
    	// Dependent rows go first. The mapping cleanup finds its rows through the entries'
    	// FParentID, which only works while the record's entries still exist.
    	deleteOtherData(ctx, pk.toString());
    	super._delete(ctx, pk);  	
    	// The table is dropped only when it exists and its name contains T_TD_DYNAMIC_. That is
    	// the same marker updateTableToDB requires, so only tables that method could have created
    	// or altered are dropped here.
    	if (checkTableIsExist(ctx, info.getTblName())
    			&& info.getTblName().indexOf("T_TD_DYNAMIC_") >= 0) {
    		String sql = "Drop Table  " + info.getTblName();
    		DbUtil.execute(ctx, sql);
    	}
    }

    /**
     * Removes everything attached to one data fetch through the link table: the linked data
     * sources, their take-data conditions, the field mappings of this fetch's entries, and finally
     * the link rows themselves.
     */
    protected void deleteOtherData(Context ctx, String dataFetchID) throws BOSException,
    		EASBizException {
    	// Sets collapse repeated ids, so a data source linked twice is deleted once. The other set
    	// holds the link rows' own fids.
    	Set dsidSet = new HashSet();
    	Set idList = new HashSet();
    	StringBuffer sb = new StringBuffer();
    	sb.append(" SELECT FDATASOURCEID as dsid,fid FROM  T_TD_DataSourceToDataFetch");
    	sb.append(" where FDataFetchID = ? ");
    	IRowSet rs = DBUtil.executeQuery(ctx, sb.toString(), new Object[] { dataFetchID });
    	try {
    		while (rs.next()) {
    			String dsid = rs.getString("dsid");
    			String fid = rs.getString("fid");
    			dsidSet.add(dsid);
    			idList.add(fid);
    		}
    	} catch (SQLException e) {
    		throw new BOSException(e);
    	}
    	// The linked data sources are deleted through the factory with an INCLUDE filter over all
    	// collected ids in one call.
    	if (dsidSet.size() > 0) {
    		FilterInfo filter = new FilterInfo();
    		filter.getFilterItems().add(new FilterItemInfo("id", dsidSet, CompareType.INCLUDE));
    		DataSourceFactory.getLocalInstance(ctx).delete(filter);
    	}
    	// Conditions are removed by raw SQL whose IN list TDUtils builds from the same data-source
    	// ids. Both steps are skipped when the fetch has no links.
    	if (dsidSet.size() > 0) {
    		sb.setLength(0);
    		String dsids = TDUtils.getInStringFromSet(dsidSet);
    		sb.append(" DELETE FROM T_TM_TakeDataContdition WHERE FDataSourceID in ").append(dsids);
    		DBUtil.executeBatch(ctx, new String[] { sb.toString() });
    	}
    	sb.setLength(0);
    	// Mappings are found through a subquery on T_TD_DataFetchEntry by parent id, so the data
    	// fetch id needs to reach the query as a bind parameter only once.
    	sb.append(" DELETE FROM T_TD_DataFetchFieldsMapping WHERE ");
    	sb.append(" FDataFetchEntryID  in (select fid from T_TD_DataFetchEntry where FParentID = ?)");
    	DbUtil.execute(ctx, sb.toString(), new Object[] { dataFetchID });
    	String relationID = TDUtils.getInStringFromSet(idList);
    	sb.setLength(0);
    	// The link rows are deleted only when the helper returns a non-null IN list for their ids.
    	if (relationID != null) {
    		sb.append(" DELETE FROM T_TD_DataSourceToDataFetch WHERE fid in ").append(relationID);
    		DBUtil.executeBatch(ctx, new String[] { sb.toString() });
    	}
    }
    
    @Override
    protected void _cancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
    	// The model argument is ignored: the stored record is reloaded and only its state changes,
    	// so edits carried in the model are not saved by a disable.
    	DataFetchInfo info = DataFetchFactory.getLocalInstance(ctx).getDataFetchInfo(pk);
    	// Disabling requires the current state to be ENABLE.
    	checkBeforeCancel(ctx, info);
    	info.setState(DataModelStateEnum.DISABLE);
    	super._update(ctx, pk, info);
    }
    
    @Override
    protected void _cancelCancel(Context ctx, IObjectPK pk, IObjectValue model)
    		throws BOSException, EASBizException {
    	// Re-enabling reloads the record, requires a state other than ENABLE, and syncs the
    	// physical table before persisting the new state. If the DDL fails, the record keeps its
    	// old state.
    	DataFetchInfo info = DataFetchFactory.getLocalInstance(ctx).getDataFetchInfo(pk);
    	checkBeforeCancelCancel(ctx, info);
    	info.setState(DataModelStateEnum.ENABLE);
    	try {
    		updateTableToDB(ctx, info);
    	} catch (Exception e) {
    		String errorMsg = TDUtils.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource",
    				"updateTableToDBError", ctx.getLocale()) + "\n";
    		errorMsg += e.getMessage();
    		throw new TDException(TDException.ERROR_MSG, new Object[] { errorMsg });
    	}
    	super._update(ctx, pk, info);
    }

    /**
     * 更新表结构
     * 
     * @param info
     * @throws EASBizException
     * @throws BOSException
     */
    private void updateTableToDB(Context ctx, DataFetchInfo info) throws BOSException,
    		EASBizException {
    	// Returns without touching the database for a null record, an empty table name, or fetch
    	// type QingAnalysis.
    	if (info == null || StringUtils.isEmpty(info.getTblName())
    			|| FetchTypeEnum.QingAnalysis.equals(info.getFetchType())) {
    		//引用轻分析的数据项不需要创建扩展表
    		return;
    	}
    	// The marker is accepted anywhere in the name because indexOf is used. Failing it stops
    	// the enable before any DDL runs.
    	if (info.getTblName().indexOf("T_TD_DYNAMIC_") < 0) {
    		throw new TDException(TDException.ERROR_MSG,
    				new Object[] { "表名必须以T_TD_DYNAMIC_开头" });
    	}
    	//判断表是否存在
    	if (!checkTableIsExist(ctx, info.getTblName())) {
    		//创建表
    		createNewTable(ctx, info);
    	} else {
    		//更新表结构
    		//根据表面查找字段
    		Map<String, FieldMetaData> dbTable = getDBTableFieldMap(ctx, info.getTblName());
    		// The table already exists, so each entry is matched against the current columns and
    		// only the needed ALTER and UPDATE statements are produced.
    		FieldMetaData dbField = null;
    		DataFetchEntryInfo fieldInfo = null;
    		DataFetchEntryCollection coll = info.getEntry();
    		// Statements are collected first and run after the loop in list order. This keeps the
    		// per-field order in which a default is added before existing nulls are filled.
    		List<String> alterSQLList = new ArrayList<String>();
    		for (int i = 0; i < coll.size(); i++) {
    			fieldInfo = coll.get(i);
    			// The entry name is upper-cased to match the map keys, so FAmount and FAMOUNT
    			// count as the same column and no second ADD is produced.
    			dbField = dbTable.get(fieldInfo.getName().toUpperCase());
    			// A column the table lacks is added. Columns no entry lists are left in place, and
    			// for existing columns only the default and nullability are compared.
    			if (dbField == null) {
    				alterSQLList.add(getAddFieldSQL(ctx, info.getTblName(), fieldInfo));
    			} else {
    				//判断字段类型以及默认值等
    				if (KsqlUtil.isSQLServer(ctx)) {
    					//先做默认值的处理
    					if ("0".equals(dbField.getDefaultValue())
    							&& !StringUtils.isEmpty(fieldInfo.getDefaultValue())) {
    						//原表字段无默认值，新字段有默认值，先加默认值约束，再更新默认值
    						alterSQLList.add(getAddFieldDefaultValueSQL(info.getTblName(), fieldInfo));
    						// The UPDATE fills rows that were already null, because adding a
    						// default constraint only affects rows inserted later.
    						alterSQLList.add(getUpdateDefaultValueSQL(info.getTblName(), fieldInfo));
    					} else if (!"0".equals(dbField.getDefaultValue())
    							&& StringUtils.isEmpty(fieldInfo.getDefaultValue())) {
    						//原表字段有默认值，新字段无默认值，则直接删除默认值约束
    						alterSQLList.add(getDropFieldDefaultValueSQL(info.getTblName(), fieldInfo));
    					}
    				} else {
    					// Only the presence of a default is compared, not its value. Changing an
    					// entry's default from 1 to 2 produces no statement.
    					if (dbField.getDefaultValue() == null
    							&& !StringUtils.isEmpty(fieldInfo.getDefaultValue())) {
    						//原表字段无默认值，新字段有默认值，加默认值约束
    						alterSQLList.add(getAddFieldDefaultValueSQL(info.getTblName(), fieldInfo));
    					} else if (dbField.getDefaultValue() != null
    							&& StringUtils.isEmpty(fieldInfo.getDefaultValue())) {
    						//原表字段有默认值，新字段无默认值，则直接删除默认值约束
    						alterSQLList.add(getDropFieldDefaultValueSQL(info.getTblName(), fieldInfo));
    					}
    				}

    				// Nullability is reconciled in both directions. Its statement is queued after
    				// any default statements for the same field, so on SQL Server nulls are filled
    				// before NOT NULL is applied when a default was just added.
    				if (dbField.isNullabled() && !fieldInfo.isIsNullable()) {
    					//原表字段允许空，新字段不允许空
    					alterSQLList.add(getAlterFieldNullabledSQL(ctx,info.getTblName(), fieldInfo, false));
    				} else if (!dbField.isNullabled() && fieldInfo.isIsNullable()) {
    					//原表字段不允许空，新字段允许空
    					alterSQLList.add(getAlterFieldNullabledSQL(ctx,info.getTblName(), fieldInfo, true));
    				}
    			}
    		}
    		// Statements run one at a time. An exception from one stops the loop, so the later
    		// statements are not run.
    		for (int i = 0; i < alterSQLList.size(); i++) {
    			DbUtil.execute(ctx, alterSQLList.get(i));
    		}
    	}
    }
    
    /**
     * Builds "Alter table T add NAME <type> <default clause> Not Null". The type and default
     * clause come from DataModelUtil, and the constraint is omitted for nullable entries. An empty
     * default clause only leaves extra spaces.
     */
    private String getAddFieldSQL(Context ctx, String tableName, DataFetchEntryInfo fieldInfo) throws EASBizException {
    	StringBuffer sSQL = new StringBuffer();
    	String fieldName = fieldInfo.getName();
		String dataType = DataModelUtil.getDataTypeStr(ctx, fieldInfo);
		String defaultValue = DataModelUtil.getDefaultValueSQL(fieldInfo,true);
		String constraint = "";
		if(!fieldInfo.isIsNullable()){
			constraint = "Not Null";
		}
		sSQL.append("Alter table ").append(tableName).append(" add ");
		sSQL.append(fieldName).append(" ");
		sSQL.append(dataType).append(" ");
		sSQL.append(defaultValue).append(" ").append(constraint);
		return sSQL.toString();
    }

    /**
     * Produces "Alter table T add <default clause> for NAME". Both database branches in
     * updateTableToDB use this same form.
     */
    private String getAddFieldDefaultValueSQL(String tableName, DataFetchEntryInfo fieldInfo) {
    	StringBuffer sSQL = new StringBuffer();
    	sSQL.append("Alter table ").append(tableName).append(" add ");
    	sSQL.append(DataModelUtil.getDefaultValueSQL(fieldInfo,true)).append(" for ");
    	sSQL.append(fieldInfo.getName());
    	return sSQL.toString();
    }

    /**
     * Uses getDefaultValueSQL with false, where the DDL builders pass true. Rows whose column is
     * null are set to the entry's default.
     */
    private String getUpdateDefaultValueSQL(String tableName, DataFetchEntryInfo fieldInfo) {
    	StringBuffer sSQL = new StringBuffer();
    	sSQL.append("update ").append(tableName).append(" set ");
    	sSQL.append(fieldInfo.getName()).append(" = ");
    	sSQL.append(DataModelUtil.getDefaultValueSQL(fieldInfo,false));
    	sSQL.append(" where ").append(fieldInfo.getName()).append(" is null ");
    	return sSQL.toString();
    }
    
    /**
     * Produces "Alter table T drop default for NAME", which removes the column's default
     * constraint.
     */
    private String getDropFieldDefaultValueSQL(String tableName, DataFetchEntryInfo fieldInfo) {
    	StringBuffer sSQL = new StringBuffer();
    	sSQL.append("Alter table ").append(tableName).append(" drop default for ");
    	sSQL.append(fieldInfo.getName());
    	return sSQL.toString();
    }
    
    /**
     * ALTER COLUMN restates the full data type from DataModelUtil. "Not Null" is appended only
     * when isNullabled is false; otherwise nothing is added.
     */
    private String getAlterFieldNullabledSQL(Context ctx, String tableName, DataFetchEntryInfo fieldInfo, boolean isNullabled) throws EASBizException {
    	StringBuffer sSQL = new StringBuffer();
    	sSQL.append("Alter table ").append(tableName).append(" alter column ");
    	sSQL.append(fieldInfo.getName()).append(" ");
    	sSQL.append(DataModelUtil.getDataTypeStr(ctx, fieldInfo));
    	if (!isNullabled) {
    		sSQL.append(" Not Null");
    	}
    	return sSQL.toString();
    }
    
    //根据表名取出表字段对象，Map的key为大写
    private Map<String, FieldMetaData> getDBTableFieldMap(Context ctx, String tableName) throws BOSException {
    	// Reads column metadata for one table from ksql_usercolumns by exact string match on the
    	// table name. A table with no rows there yields an empty map.
    	String sSQL = "select ksql_col_name, ksql_col_type, ksql_col_length, ksql_col_default, ksql_col_nullable from ksql_usercolumns where ksql_col_tabname = '" + tableName + "'";
    	IRowSet rs = DbUtil.executeQuery(ctx, sSQL);
    	FieldMetaData field = null;
    	String nullableValue = null;
    	Map<String, FieldMetaData> dbTable = new HashMap<String, FieldMetaData>();
    	try {
        	while (rs.next()) {
        		field = new FieldMetaData();
        		field.setName(rs.getString("ksql_col_name"));
        		field.setDataType(rs.getString("ksql_col_type"));
        		field.setLength(rs.getInt("ksql_col_length"));
        		field.setDefaultValue(rs.getString("ksql_col_default"));
        		nullableValue = rs.getString("ksql_col_nullable");
        		// A column counts as nullable when the flag is "Y" in any case or "1". Any other
        		// value, including null, counts as not nullable.
        		if("Y".equalsIgnoreCase(nullableValue)||"1".equals(nullableValue)){
        			field.setNullabled(true);
        		}else{
        			field.setNullabled(false);
        		}
        		// Keys are upper-cased to match the lookup in updateTableToDB. Two column names
        		// that differ only in case would leave only the last one read.
        		dbTable.put(field.getName().toUpperCase(), field);
        	}
    	} catch (SQLException e) {
    		throw new BOSException(e);
    	} finally {
    		// The row set is released in finally, on both the normal and the SQLException path.
    		SQLUtils.cleanup(rs);
    	}
    	return dbTable;
    }
    
    //判断表是否存在
    private boolean checkTableIsExist(Context ctx, String tableName) throws BOSException {
    	// The table exists when any row is returned. The name comparison is an exact string match
    	// in the query.
    	String sSQL = "SELECT 1 FROM KSQL_USERTABLES WHERE KSQL_TABNAME = '"+ tableName + "'";
    	IRowSet rs = DbUtil.executeQuery(ctx, sSQL);
    	try {
    		if (rs.next()) {
    			return true;
    		}
    		return false;
    	} catch (SQLException e) {
    		throw new BOSException(e);
    	} finally {
    		SQLUtils.cleanup(rs);
    	}
    }

    //创建动态表
    private void createNewTable(Context ctx, DataFetchInfo info) throws BOSException, EASBizException{
    	// Columns are emitted in entry "seq" order. coll.sort reorders the record's own entry
    	// collection in place.
    	String newLine = "\n\t";
    	StringBuffer createSQL = new StringBuffer();
    	createSQL.append("Create Table ").append(info.getTblName()).append("(").append(newLine);
    	DataFetchEntryCollection coll = info.getEntry();
    	coll.sort("seq");
    	DataFetchEntryInfo fieldInfo = null;
		for (int i = 0; i < coll.size(); i++) {
			fieldInfo = coll.get(i);
			String fieldName = fieldInfo.getName();
			String dataType = DataModelUtil.getDataTypeStr(ctx, fieldInfo);
			String defaultValue = DataModelUtil.getDefaultValueSQL(fieldInfo,true);
			String constraint = "";
			if(!fieldInfo.isIsNullable()){
				constraint = "Not Null";
			}
			// Every column line ends with a comma because the primary-key constraint always
			// follows as the last item.
			createSQL.append("  ").append(fieldName).append(" ");
			createSQL.append(dataType).append(" ").append(defaultValue).append(" ");
			createSQL.append(constraint).append(",").append(newLine);
		}
		
		// The primary key is always on FID, so the entries need a column named FID or the CREATE
		// fails. The constraint name comes from DataModelUtil.getPkName for this table.
		String pkName = DataModelUtil.getPkName(info.getTblName());
		createSQL.append("CONSTRAINT ").append(pkName).append(" PRIMARY KEY (FID)");
		
		createSQL.append(")");
		
    	DbUtil.execute(ctx, createSQL.toString());
    }

    /**
     * Delete and re-enable both require a state other than ENABLE, while disable requires ENABLE.
     * Each violation throws its own TDCloudException code.
     */
    private void checkBeforeDelete(Context ctx, DataFetchInfo info) throws BOSException, EASBizException {
    	if (DataModelStateEnum.ENABLE.equals(info.getState())) {
    		throw new TDCloudException(TDCloudException.DELETE_STATUS_ERROR1);
    	}
    }
    
    private void checkBeforeCancel(Context ctx, DataFetchInfo info) throws BOSException, EASBizException {
    	if (!DataModelStateEnum.ENABLE.equals(info.getState())) {
    		throw new TDCloudException(TDCloudException.CANCEL_STATUS_ERROR);
    	}
    }
    
    private void checkBeforeCancelCancel(Context ctx, DataFetchInfo info) throws BOSException, EASBizException {
    	if (DataModelStateEnum.ENABLE.equals(info.getState())) {
    		throw new TDCloudException(TDCloudException.CANCELCANCEL_STATUS_ERROR);
    	}
    }
    
	@Override
	protected Set _getDataSourceByID(Context ctx, String dataFetchId) throws BOSException, EASBizException {
		// Returns the ids of all data sources linked to the given data-fetch id. The set collapses
		// repeats, and the result is empty when there are no links.
		Set dataSet = new HashSet();
		StringBuffer sb = new StringBuffer();
		sb.append(" select fDataSourceID from T_TD_DataSourceToDataFetch");
		sb.append(" where FDataFetchID  = ");
		sb.append(" ?");
		IRowSet rs = DBUtil.executeQuery(ctx, sb.toString(), new Object[] { dataFetchId });
		try {
			while (rs.next()) {
				String dsID = rs.getString("fDataSourceID");
				dataSet.add(dsID);
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		}	
		return dataSet;
	}
	
	@Override
	protected void _addDataSourceToDataFetch(Context ctx, String dataFetchID, String dataSourceID)
			throws BOSException, EASBizException {
		// Deleting any existing link for the pair before inserting makes the call repeatable.
		// Linking the same pair twice leaves one row, whose fid is newly generated each time.
		StringBuffer sb = new StringBuffer();
		//如果已经存在关联数据，则先删除
		sb.append(" delete FROM T_TD_DataSourceToDataFetch where FDataFetchID = ? and fDataSourceID  = ? ");
		DbUtil.execute(ctx, sb.toString(), new Object[] { dataFetchID, dataSourceID });
		
		sb.setLength(0);
		sb.append(" insert into T_TD_DataSourceToDataFetch(fid,FDataFetchID,fDataSourceID) values(newBosid('492639ED'),?,?) ");
		DbUtil.execute(ctx, sb.toString(), new Object[] { dataFetchID, dataSourceID });
	}

	/**
	 * Holds one column as read from the catalog. Only its default value and nullability are
	 * compared by updateTableToDB.
	 */
	class FieldMetaData{
		String name;
    	String dataType;
    	int length;
    	String defaultValue;
    	boolean isNullabled;
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public String getDataType() {
			return dataType;
		}
		public void setDataType(String dataType) {
			this.dataType = dataType;
		}
		public int getLength() {
			return length;
		}
		public void setLength(int length) {
			this.length = length;
		}
		public String getDefaultValue() {
			return defaultValue;
		}
		public void setDefaultValue(String defaultValue) {
			this.defaultValue = defaultValue;
		}
		public boolean isNullabled() {
			return isNullabled;
		}
		public void setNullabled(boolean isNullabled) {
			this.isNullabled = isNullabled;
		}
    }
	
	/**
    * 检查条件，取值期间、指标集、公司
    */
   @Override
   protected ArrayList _getAccountByDataSource(Context ctx, Map params)
           throws BOSException, EASBizException {
       // Summary list: index 0 is the Integer total of non-keyword counts and index 1 is the
       // otherData list. These are inserted at the front at the end, so the per-keyword maps built
       // earlier end up at index 2 and beyond.
       ArrayList result = new ArrayList();
       /**
        * 包含对应的指标集的一些信息
        */
       ArrayList datalist = new ArrayList();
		/**
		 * 特定关键词对应的值
		 */
		Set fvalues = new HashSet();
		/**
		 * 组织体系下存在的组织
		 */
		Set<String> companyIDs = new HashSet<String>();
		/**
		 * sql字符串
		 */
		StringBuffer sql = new StringBuffer();
		/**
		 * 数据项异常计数器
		 */
		int count = 0;
		/**
		 * 没有被匹配上的
		 */
		List otherData = new ArrayList();
		/**
		 * rowset数据集
		 */
		IRowSet rs = null;
		/**
		 * 从前台传来的集团编码
		 */
		String groupNumber = (String) params.get("groupNumber");

		/**
		 * 从前台传过来的公司id的set集合
		 */
		Set companyIds = params.get("companyIds") != null ? (Set) params
				.get("companyIds") : null;
		// Missing bounds default to month 12 of the previous calendar year through month 12 of the
		// current one. A year Y and month M are compared as Y*100+M, so (Y-1)*100+12 sorts below
		// Y*100+3.
		int dateFromYear = params.get("dateFromYear") != null ? ((Integer) params.get("dateFromYear")).intValue()
				: Calendar.getInstance().get(Calendar.YEAR)-1;
		int dateFromMonth = params.get("dateFromMonth") != null ? ((Integer) params.get("dateFromMonth")).intValue()
				: 12;
		int dateToYear = params.get("dateToYear") != null ? ((Integer) params.get("dateToYear")).intValue()
				: Calendar.getInstance().get(Calendar.YEAR);
		int dateToMonth = params.get("dateToMonth") != null ? ((Integer) params.get("dateToMonth")).intValue()
				: 12;
		// state selects FState 2,4 when 0, FState 3 when 1, and FState 2,3,4 otherwise. The
		// default of 2 is never consulted, because a missing parameter takes the 2,3,4 branch
		// directly.
		int state = params.get("state") != null ? ((Integer) params.get("state")).intValue()
				: 2;
		
		
		// The values stored under keys dr_sc001 and dr_sc002 are data-fetch numbers. Those fetches
		// get their own entries in the result and are not added into the total.
		Set param = new HashSet();
		param.add("dr_sc001");
		param.add("dr_sc002");
		sql.append("  select fvalue from t_td_tdparam where fkey in(")
		.append(CollectionUtil.convertSet2String(param, ",", true)).append(")");
		rs = DBUtil.executeQuery(ctx, sql.toString(), null);
		try {
			while (rs.next()) {
				fvalues.add(rs.getString("fvalue"));
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		}
		sql.setLength(0);
		// Only data-fetch rows with Fstate 1 and FetchType 1 are counted, and each keeps its id,
		// number, name and table name.
		sql.append(" select Fid,Fnumber,Fname_l2 as name,Ftblname FROM T_TD_DataFetch ");
		sql.append(" where Fstate = 1 and FetchType = 1");
		rs = DBUtil.executeQuery(ctx, sql.toString(), null);
		try {
			while (rs.next()) {
				DataFetchInfo info = new DataFetchInfo();
				String id = rs.getString("Fid");
				String number = rs.getString("Fnumber");
				String name = rs.getString("name");
				String tabname = rs.getString("Ftblname");
				info.setId(BOSUuid.read(id));
				info.setNumber(number);
				info.setName(name);
				info.setTblName(tabname);
				datalist.add(info);
			}
		} catch (SQLException e2) {
			throw new BOSException(e2);
		}
		/**
		 * 获取所有分析有权限的公司
		 */
		OrgUnitCollection companys = TDUtils.getAuthOrgByPermItem(ctx, OrgType.Company, "td_riskscreeninganalysis_view");
		/**
		 * 将公司对应的组织放入到set中
		 */
		HashSet companyids = new HashSet();
		// Starts from every company the user may view under the permission item
		// td_riskscreeninganalysis_view.
		for (int i = 0; i < companys.size(); i++) {
			companyids.add(companys.get(i).getId().toString());
		}
		/**
		 * 公司的orgUnitId放入到该set中
		 */
		HashSet companyOrgids = new HashSet();
		// curCompanyId is expanded by TDUtils into org-unit ids held in companyOrgids. Without it
		// that set stays empty.
		HashSet curCompanyId = new HashSet();
		if(params.get("curCompanyId") != null){
			curCompanyId.add(params.get("curCompanyId"));
			TDUtils.getCompanyOrgUnitIds(ctx,curCompanyId,companyOrgids);
		}
		
		if(companyids.size() > 0){
			// Permitted companies are narrowed to those org units. With no curCompanyId, a
			// non-empty permitted set is emptied here.
			companyids.retainAll(companyOrgids);
		}
		// An empty-string id is always added so the IN list built from this set is never empty.
		companyids.add(""); 
		
		
		// A group number, when given and not the text "null", narrows the companies to those in
		// the group or any descendant group.
		if (!StringUtils.isEmpty(groupNumber) &&! "null".equals(groupNumber)) {
			// Single quotes in the number are doubled before it is placed in the filter string.
			GroupInfo groupInfo = GroupFactory.getLocalInstance(ctx).getGroupInfo("where number = '"+groupNumber.replace("'", "''")+"'");
			// Descendants are matched by longNumber prefix followed by "!". Group G with
			// longNumber 01 matches 01 itself and 01!02, but not 010.
			GroupCollection groupColl = GroupFactory.getLocalInstance(ctx).getGroupCollection(" where longNumber = '"+groupInfo.getLongNumber()+"' or longNumber like '"+groupInfo.getLongNumber()+"!%'");
			Set<String> groupIncludeChildrenIds = new HashSet<String>();
			GroupInfo info = null;
			int size = groupColl.size();
			for (int i = 0; i < size; i++) {
				info = groupColl.get(i);
				groupIncludeChildrenIds.add(info.getId().toString());
			}
			EntityViewInfo view = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			
			filter.getFilterItems().add(new FilterItemInfo("group.id",groupIncludeChildrenIds,CompareType.INCLUDE));
			
			view.setFilter(filter);
			OrgGroupCollection orgGroupColl = OrgGroupFactory.getLocalInstance(ctx).getOrgGroupCollection(view);
			
			
			int size1 = orgGroupColl.size();
			for (int i = 0; i < size1; i++) {
				companyIDs.add(orgGroupColl.get(i).getCompany().getId().toString());
			}
			// Group companies are intersected with the permitted ones and the empty id is added. A
			// group with no companies leaves this set empty, and the queries then fall back to the
			// permitted set.
			if(companyIDs.size() != 0){
				companyIDs.retainAll(companyids);
				companyIDs.add("");
			}
		}
		
		// Each fetch's table is counted separately, filtered by state, by period on
		// FYear*100+FMonth, and by company.
		for (int i = 0; i < datalist.size(); i++) {
			Map dataSource = new HashMap();
			Map otherDataSource = new HashMap();
			sql.setLength(0);
			sql.append(" select count(1) as count from ").append(((DataFetchInfo) datalist
					.get(i)).getTblName());
			if(params.get("state") != null){
				if(state == 0){
					sql.append(" where FState in (2,4) ");
				}else if(state == 1){
					sql.append(" where FState = 3 ");
				}else{
					sql.append(" where FState in (2,3,4) ");
				}
			}else{
				sql.append(" where FState in (2,3,4) ");
			}
			sql.append(" AND ");
			sql.append(" ( FYear*100+FMonth >= ").append(dateFromYear * 100 + dateFromMonth);
			sql.append(" and ").append(" FYear*100+FMonth <= ").append(dateToYear * 100 + dateToMonth);
			sql.append(" ) ");
			// The company filter goes only into the copy. The unfiltered sql text is kept for the
			// second query below.
			StringBuffer tempsql = new StringBuffer(sql.toString());
			if (companyIDs.size() != 0) {
				tempsql.append(" and  FCompany in (").append(CollectionUtil.convertSet2String(companyIDs, ",", true)).append(")");
			}else{
				tempsql.append(" and  FCompany in (").append(CollectionUtil.convertSet2String(companyids, ",", true)).append(")");
			}
			rs = DBUtil.executeQuery(ctx, tempsql.toString(), null);
			try {
				if (rs.next()) {
					/**
					 * 将分析方案number与关键词相匹配则统计异常数量，否则其他
					 */
					if(fvalues.contains(((DataFetchInfo)datalist.get(i)).getNumber())){
						// A fetch whose number is a keyword value gets its own map in result.
						// Every other fetch goes to otherData, and its count is added to the
						// running total.
						dataSource.put("solutionName", ((DataFetchInfo)datalist.get(i)).getName());
						dataSource.put("solutionNumber", ((DataFetchInfo)datalist.get(i)).getNumber());
						dataSource.put("account", rs.getInt("count"));
						result.add(dataSource);
					}else{
						otherDataSource.put("solutionName", ((DataFetchInfo)datalist.get(i)).getName());
						otherDataSource.put("solutionNumber", ((DataFetchInfo)datalist.get(i)).getNumber());
						otherDataSource.put("account", rs.getInt("count"));
						otherData.add(otherDataSource);
						count += rs.getInt("count");
					}
				} else {
					//未取到结果时，不按公司过滤重新查询，数量记为0
					rs = DBUtil.executeQuery(ctx, sql.toString(), null);
					if (rs.next()) {
						/**
						 * 将分析方案number与关键词相匹配则统计异常数量，否则其他
						 */
						if(fvalues.contains(((DataFetchInfo)datalist.get(i)).getNumber())){
							dataSource.put("solutionName", ((DataFetchInfo)datalist.get(i)).getName());
							dataSource.put("solutionNumber", ((DataFetchInfo)datalist.get(i)).getNumber());
							dataSource.put("account", 0);
							result.add(dataSource);
						}else{
							otherDataSource.put("solutionName", ((DataFetchInfo)datalist.get(i)).getName());
							otherDataSource.put("solutionNumber", ((DataFetchInfo)datalist.get(i)).getNumber());
							otherDataSource.put("account", 0);
							otherData.add(otherDataSource);
						}
					}
				}
			}catch (SQLException e1) {
				throw new BOSException(e1);
			}
		}
		/**
		 * 查询事项检查的数量以及事项检查分组的相关信息
		 */
		sql.setLength(0);
		StringBuffer tempsql = null;
		// Counts check results of FCheckType '1' in state 2 or 4, grouped by check-item type. A
		// type with no name row appears under the default label in isnull.
		sql.append(" SELECT\u3000t1.fid,isnull(t1.fname_l2,'事项检查（默认）') as fname,t.totalcount FROM");
		sql.append(" ( SELECT item.FCheckItemTypeID as itemtype, count(1) as totalcount FROM T_TD_CheckResult as result");
		sql.append("   LEFT OUTER JOIN T_TD_CheckItem as item ON result.FItemID = item.FID ");
		sql.append("   WHERE result.FCheckType = '1' ");
		sql.append("   and result.FState in (2,4) ");
		// tempsql adds the company and period filters. sql keeps only check type and state, and
		// receives the same GROUP BY and join tail further down for the second query.
		tempsql = new StringBuffer(sql.toString());
		if (companyIDs.size() != 0) {
			tempsql.append(" and  result.FCompanyID in (").append(CollectionUtil.convertSet2String(companyIDs, ",", true)).append(")");
		}else{
			tempsql.append(" and  result.FCompanyID in (").append(CollectionUtil.convertSet2String(companyids, ",", true)).append(")");
		}
		tempsql.append(" AND ");
		tempsql.append(" ( result.FYear*100+result.FMonth >= ").append(dateFromYear * 100 + dateFromMonth);
		tempsql.append("   and ").append(" result.FYear*100+result.FMonth <= ").append(dateToYear * 100 + dateToMonth);
		tempsql.append(" ) ");
		tempsql.append("   GROUP BY FCheckItemTypeID ) as t\u3000");
		tempsql.append(" LEFT JOIN T_TD_CheckItemType as t1 on t.itemtype =t1.fid ");
		sql.append("   GROUP BY FCheckItemTypeID ) as t\u3000");
		sql.append(" LEFT JOIN T_TD_CheckItemType as t1 on t.itemtype =t1.fid ");
		rs = DbUtil.executeQuery(ctx, tempsql.toString());
		try {
			// When the filtered query returns rows, their counts are listed and added to the
			// total. Otherwise the check-item types found by the broader query are listed with
			// account 0.
			if (rs.size() > 0) {
				while (rs.next()) {
					Map otherDataSource = new HashMap();
					otherDataSource.put("solutionId", rs.getString("fid"));
					otherDataSource.put("solutionName", rs.getString("fname"));
					otherDataSource.put("solutionNumber", "itemCheckTotalNumber");
					otherDataSource.put("account", rs.getInt("totalcount"));
					// Check-result counts join the same total as the non-keyword data-fetch
					// counts.
					count += rs.getInt("totalcount");
					otherData.add(otherDataSource);
				}
			}else{
				rs = DbUtil.executeQuery(ctx, sql.toString());
				while (rs.next()) {
					Map otherDataSource = new HashMap();
					otherDataSource.put("solutionId", rs.getString("fid"));
					otherDataSource.put("solutionName", rs.getString("fname"));
					otherDataSource.put("solutionNumber", "itemCheckTotalNumber");
					otherDataSource.put("account",0);
					otherData.add(otherDataSource);
				}
			}
		} catch (SQLException e3) {
			throw new BOSException(e3);
		}

		// Both inserts go to the front, shifting the keyword maps already in result to index 2 and
		// beyond.
		result.add(0, Integer.valueOf(count));
		result.add(1, otherData);

		return result;
	}
	
	/**
	 * 复制表达式关联的指标集、指标集字段及取数条件
	 * @param ctx
	 * @param copyDataFetchID
	 * @param newDataFetchID
	 * @throws BOSException
	 * @throws EASBizException
	 */
	@Override
	protected void _copyDataSourceAndTakeDataCondition(Context ctx,
			String copyDataFetchID, String newDataFetchID) throws BOSException,
			EASBizException {
		//1、获取中间表数据
		EntityViewInfo rview = new EntityViewInfo();
		// Copies the data sources linked to one data fetch onto another. Conditions and field
		// mappings come with them, re-pointed to the new data sources, conditions and entries.
		// Sources are saved before their entries and conditions, and conditions before mappings,
		// because each later row refers to an earlier one.
		FilterInfo rfilter = new FilterInfo();
		rfilter.getFilterItems().add(new FilterItemInfo("dataFetch.id", copyDataFetchID, CompareType.EQUALS));
		rview.setFilter(rfilter);
		DataSourceToDataFetchCollection coll = DataSourceToDataFetchFactory.getLocalInstance(ctx).getDataSourceToDataFetchCollection(rview);
		// Nothing is copied when the source fetch has no link rows.
		if(coll.size() > 0){
			//2、获取指标集合、指标及条件
			Map<String,DataSourceInfo> dataSourceMap = new HashMap<String, DataSourceInfo>();
			Map<String,DataSourceEntryInfo> dataSourceEntryMap = new HashMap<String, DataSourceEntryInfo>();
			Map<String,TakeDataContditionInfo> conditionMap = new HashMap<String, TakeDataContditionInfo>();
			//key:已拷贝的表达式的字段  value：新增表达式的字段
			Map<String,DataFetchEntryInfo> accountEntryMap = new HashMap<String, DataFetchEntryInfo>();
			
			Set dataSourceSet = new HashSet();
			DataSourceToDataFetchInfo info = null;
			Iterator it = coll.iterator();
			while (it.hasNext()) {
				info = (DataSourceToDataFetchInfo) it.next();
				dataSourceSet.add(info.getDataSource().getId().toString());
			}
			//2.1 处理指标集
			DataFetchInfo copyDataFetch = DataFetchFactory.getLocalInstance(ctx).getDataFetchInfo(new ObjectUuidPK(copyDataFetchID));
			DataFetchInfo newDataFetch = DataFetchFactory.getLocalInstance(ctx).getDataFetchInfo(new ObjectUuidPK(newDataFetchID));
			// Entries of the two fetches are paired by name, giving old entry id to new entry. For
			// example, an old entry FAMOUNT with id a1 maps to the new fetch's FAMOUNT entry. An
			// old name missing from the new fetch maps to null.
			Map<String,String> map1 = new HashMap<String, String>();
			Map<String,DataFetchEntryInfo> map2 = new HashMap<String, DataFetchEntryInfo>();
			//key:旧分录编码 value：旧分录ID
			DataFetchEntryInfo entryInfo = null;
			Iterator it1 = copyDataFetch.getEntry().iterator();
			while (it1.hasNext()) {
				entryInfo = (DataFetchEntryInfo) it1.next();
				map1.put(entryInfo.getName(), entryInfo.getId().toString());
			}
			Iterator it2 = newDataFetch.getEntry().iterator();
			while (it2.hasNext()) {
				entryInfo = (DataFetchEntryInfo) it2.next();
				map2.put(entryInfo.getName(), entryInfo);
			}
			String key = null;
			Iterator it3 = map1.keySet().iterator();
			while (it3.hasNext()) {
				key = (String) it3.next();
				accountEntryMap.put(map1.get(key), map2.get(key));
			}
			
			EntityViewInfo dview = new EntityViewInfo();
			FilterInfo dfilter = new FilterInfo();
			dfilter.getFilterItems().add(new FilterItemInfo("id",dataSourceSet,CompareType.INCLUDE));
			dview.setFilter(dfilter);
			DataSourceCollection dataSourceColl = DataSourceFactory.getLocalInstance(ctx).getDataSourceCollection(dview);
			
			DataSourceInfo dataSourceInfo = null;
			//起始编号
			int numberEnd = 0;
			//"DS"+编号串+numberEnd
			String dataSourceNumber = null;
			//通过该map处理Entry 的parent属性
			String oldDataSourceID = null;
			int size = dataSourceColl.size();
			// Each loaded data source is re-saved as a new row by giving it a fresh id and a new
			// number, so the original row is left untouched. Its entry list is cleared because
			// entries are copied separately below. dataSourceMap is keyed by the old id.
			for (int i = 0; i < size; i++) {
				dataSourceInfo = dataSourceColl.get(i);
				// The number is "DS", then TDUtils.getNumberString(), then the loop index. With
				// helper text s, the first two copies are DS+s+0 and DS+s+1.
				dataSourceNumber = "DS"+TDUtils.getNumberString()+numberEnd;
				oldDataSourceID = dataSourceInfo.getId().toString();
				dataSourceInfo.setId(BOSUuid.create("AF4374B7"));
				dataSourceMap.put(oldDataSourceID, dataSourceInfo);
				dataSourceInfo.setNumber(dataSourceNumber);
				dataSourceInfo.getEntry().clear();
				DataSourceFactory.getLocalInstance(ctx).addnew(dataSourceInfo);
				//处理中间表
				DataSourceToDataFetchInfo dataSourceToDataFetchInfo = new DataSourceToDataFetchInfo();
				// Each copied data source is linked to the new fetch through a new link row.
				dataSourceToDataFetchInfo.setDataFetch(newDataFetch);
				dataSourceToDataFetchInfo.setDataSource(dataSourceInfo);
				DataSourceToDataFetchFactory.getLocalInstance(ctx).addnew(dataSourceToDataFetchInfo);
				numberEnd++;
			}
			
			//2.2处理Entry
			EntityViewInfo deview = new EntityViewInfo();
			// Entries of the old data sources are loaded once. The first pass gives each a new id
			// and moves it to its new parent, recording old id to new entry.
			FilterInfo defilter = new FilterInfo();
			defilter.getFilterItems().add(new FilterItemInfo("parent.id",dataSourceSet,CompareType.INCLUDE));
			deview.setFilter(defilter);
			DataSourceEntryCollection dataSourceEntryColl = DataSourceEntryFactory.getLocalInstance(ctx).getDataSourceEntryCollection(deview);
			DataSourceEntryInfo dataSourceEntryInfo = null;
			String oldSataSourceEntryID = null;
			Iterator it4 = dataSourceEntryColl.iterator();
			while (it4.hasNext()) {
				dataSourceEntryInfo = (DataSourceEntryInfo) it4.next();
				oldSataSourceEntryID = dataSourceEntryInfo.getId().toString();
				dataSourceEntryInfo.setId(BOSUuid.create("910BFDFB"));
				dataSourceEntryInfo.setParent(dataSourceMap.get(dataSourceEntryInfo.getParent().getId().toString()));
				dataSourceEntryMap.put(oldSataSourceEntryID, dataSourceEntryInfo);
			}
			//处理parentTable属性
			Iterator it5 = dataSourceEntryColl.iterator();
			// A second pass is needed because parentTable can point to an entry visited later in
			// the first pass. Only once every entry is in dataSourceEntryMap can each be
			// re-pointed and saved.
			while (it5.hasNext()) {
				dataSourceEntryInfo = (DataSourceEntryInfo) it5.next();
				if(dataSourceEntryInfo.getParentTable() != null){
					dataSourceEntryInfo.setParentTable(dataSourceEntryMap.get(dataSourceEntryInfo.getParentTable().getId().toString()));
				}
				DataSourceEntryFactory.getLocalInstance(ctx).addnew(dataSourceEntryInfo);
			}
			
			//2.3取数条件
			Set conditionSet = new HashSet();
			// Conditions of the old data sources are copied with new ids and numbers "TDC" plus
			// helper text plus index, and moved to the copied data source. Their old ids are kept
			// to find the mappings that use them.
			EntityViewInfo cview = new EntityViewInfo();
			FilterInfo cfilter = new FilterInfo();
			cfilter.getFilterItems().add(new FilterItemInfo("dataSource.id",dataSourceSet,CompareType.INCLUDE));
			cview.setFilter(cfilter);
			TakeDataContditionCollection conditionColl = TakeDataContditionFactory.getLocalInstance(ctx).getTakeDataContditionCollection(cview);
			TakeDataContditionInfo conditionInfo = null;
			int conditionNumberEnd = 0;
			//"TDC"+编号串+conditionNumberEnd
			String conditionNumber = null;
			String oldConditionID = null;
			int size1 = conditionColl.size();
			for (int i = 0; i < size1; i++) {
				conditionInfo = conditionColl.get(i);
				oldConditionID = conditionInfo.getId().toString();
				conditionInfo.setId(BOSUuid.create("D91004CE"));
				conditionNumber = "TDC"+TDUtils.getNumberString()+conditionNumberEnd;
				conditionInfo.setNumber(conditionNumber);
				conditionInfo.setDataSource(dataSourceMap.get(conditionInfo.getDataSource().getId().toString()));
				TakeDataContditionFactory.getLocalInstance(ctx).addnew(conditionInfo);
				conditionMap.put(oldConditionID, conditionInfo);
				conditionSet.add(oldConditionID);
				conditionNumberEnd++;
			}
			
			//映射字段
			EntityViewInfo fview = new EntityViewInfo();
			// Mappings are loaded by old condition id. Each gets a new id, the copied condition,
			// and the new-fetch entry found through the name pairing built above.
			FilterInfo ffilter = new FilterInfo();
			ffilter.getFilterItems().add(new FilterItemInfo("condition.id",conditionSet,CompareType.INCLUDE));
			fview.setFilter(ffilter);
			DataFetchFieldsMappingCollection fieldColl = DataFetchFieldsMappingFactory.getLocalInstance(ctx).getDataFetchFieldsMappingCollection(fview);
			DataFetchFieldsMappingInfo mappingInfo = null;
			Iterator it6 = fieldColl.iterator();
			while (it6.hasNext()) {
				mappingInfo = (DataFetchFieldsMappingInfo) it6.next();
				mappingInfo.setId(BOSUuid.create("7958CD88"));
				mappingInfo.setCondition(conditionMap.get(mappingInfo.getCondition().getId().toString()));
				mappingInfo.setDataFetchEntry(accountEntryMap.get(mappingInfo.getDataFetchEntry().getId().toString()));
				DataFetchFieldsMappingFactory.getLocalInstance(ctx).addnew(mappingInfo);
			}
		}
	}
}
