/*
 * Links calculation formulas to data sources through rows of T_TM_DataSourceToCalcFormula, each
 * row optionally scoped to an org unit and a company org unit. Listing and adding build their
 * WHERE clause with getWhereSQL, so the check for an existing link filters the same way a listing
 * does. Adding queries first and inserts only when no row matches.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;

public class DataSourceToCalcFormulaControllerBean extends AbstractDataSourceToCalcFormulaControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.td.basedata.app.DataSourceToCalcFormulaControllerBean");
    
    //根据计算公式查询数据源
    protected Set _getDataSourceByCalcFormula(Context ctx, String calcFormulaID, String orgUnitID, String companyOrgUnitID) throws BOSException, EASBizException
    {
    	Set idSet = new HashSet();
		StringBuffer sb = new StringBuffer();
		sb.append(" select FDataSourceID as dataSourceID from T_TM_DataSourceToCalcFormula");
		// A null data source ID leaves that column out of the filter, so every source under the
		// formula and scope is returned.
		sb.append(getWhereSQL(calcFormulaID, orgUnitID, companyOrgUnitID, null));
    	
    	IRowSet rs = DbUtil.executeQuery(ctx, sb.toString());
    	try{
    		while(rs.next()){
    			idSet.add(rs.getString("dataSourceID"));
    		}
    		
    		return idSet;
    	}catch (SQLException e){
    		throw new BOSException(e);
    	}
    }

    //转义字符串中的单引号，用于拼接SQL字符串常量
    private static String escapeSql(String value){
    	// Doubling each quote keeps the value inside its SQL literal: ab'c becomes ab''c. Null
    	// passes through unchanged.
    	return value == null ? null : value.replace("'", "''");
    }

    /**
     * A null formula ID is matched with "is null", while a null data source, org unit or company
     * leaves its condition out. For example, (F1, null, C1, null) gives where FCalcFormulaID =
     * 'F1' and FCompanyOrgUnitID='C1'.
     */
    private String getWhereSQL(String calcFormulaID, String orgUnitID, String companyOrgUnitID, String dataSourceID){
    	StringBuffer sb = new StringBuffer();
    	
    	if(calcFormulaID == null){
    		sb.append(" where FCalcFormulaID is null ");
    	}else{
    		sb.append(" where FCalcFormulaID = '" + escapeSql(calcFormulaID) + "' ");
    	}
    	
    	if(dataSourceID != null){
    		sb.append(" and FDataSourceID ='" + escapeSql(dataSourceID) + "' ");
    	}
    	
    	if(orgUnitID != null){
    		sb.append(" and FOrgUnitID ='" + escapeSql(orgUnitID) + "' ");
    	}
    	
    	if(companyOrgUnitID != null){
    		sb.append(" and FCompanyOrgUnitID='" + escapeSql(companyOrgUnitID) + "'");
    	}
    	
    	return sb.toString();
    }
    
    //为公式添加数据源,如果数据源已经存在则不新增
    protected void _addCalcFormulaDataSource(Context ctx, String calcFormulaID, String dataSourceID, String orgUnitID, String companyOrgUnitID) throws BOSException, EASBizException
    {
		StringBuffer sb = new StringBuffer();
		sb.append(" select FID FROM T_TM_DataSourceToCalcFormula");
		// Null scope values drop out of the filter. So with a null org unit, a row for the same
		// formula and source under any org unit counts as a match and stops the insert.
		sb.append(getWhereSQL(calcFormulaID, orgUnitID, companyOrgUnitID, dataSourceID));

    	IRowSet rs = DbUtil.executeQuery(ctx, sb.toString());
    	try{
	    	if(rs.next()){
	    		return;
	    	}
	    	
	    	StringBuffer insertStr = new StringBuffer();
	    	insertStr.append("insert into T_TM_DataSourceToCalcFormula (fid,FCalcFormulaID,FDataSourceID,FOrgUnitID,FCompanyOrgUnitID,FIsCompanyAdd) ");
	    	// Only the formula ID is bound as a parameter, or written as a literal null. The other
	    	// values are spliced in as escaped literals.
	    	insertStr.append("values (newBosid('7F02C05F'), " + (calcFormulaID == null ? "null" : "?") + ", '" + escapeSql(dataSourceID) + "',");

	    	if(orgUnitID == null){
	    		insertStr.append(" null, ");
	    	}else{
	    		insertStr.append(" '" + escapeSql(orgUnitID) + "', ");
	    	}
	
	    	if(companyOrgUnitID == null){
	    		// FIsCompanyAdd is 0 when no company org unit is given and 1 when one is.
	    		insertStr.append(" null,0 )");
	    	}else{
	    		insertStr.append(" '" + escapeSql(companyOrgUnitID) + "',1 )");
	    	}
	
	    	// The parameter array is built only when the statement holds a ?, so the number of
	    	// values always equals the number of placeholders.
	    	DbUtil.execute(ctx, insertStr.toString(), calcFormulaID == null ? null : new Object[]{calcFormulaID});
    	}catch (SQLException e){
    		logger.error(e);
    		throw new BOSException(e);
    	}
    }
}
