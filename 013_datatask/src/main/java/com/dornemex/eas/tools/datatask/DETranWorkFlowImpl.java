/*
 * Produces the SQL the export tool uses for background-job process definitions in
 * T_WFD_PROCESSDEF. getFidByNumber queries the connection to turn names, or a custom where clause,
 * into a comma-joined FPROCESSID list. getDelStr and getWhereStr turn that list into a delete
 * statement and a read filter. Every statement keeps fprocdeftype='BACKGROUNDJOB', so other
 * process definitions are left alone.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.BOSException;
import com.dornemex.util.StringUtils;
import com.dornemex.util.db.SQLUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

public class DETranWorkFlowImpl implements IDEDataExport {

	public String getFidByNumber(DEBaseInfo baseInfo, List tableList, String numberStr,
			Connection con) throws BOSException {
		
		if(StringUtils.isEmpty(numberStr))
			return null;
		
		if(tableList!=null&&tableList.contains("T_WFD_PROCESSDEF")){
			String sql = "";
			// numberStr is spliced in verbatim. A quoted name list such as 'jobA','jobB' goes into
			// FNAME in (...), while a string the helper recognises as custom is expanded by it
			// into the where clause.
			if(!DEDataExportImplHelper.isCustomerWhereStr(numberStr)){
				sql="select FPROCESSID from T_WFD_PROCESSDEF where FNAME in ("+numberStr+") and fprocdeftype='BACKGROUNDJOB';";
			}else
				sql="select FPROCESSID from T_WFD_PROCESSDEF "+
				DEDataExportImplHelper.getCustomerWhereStr(numberStr)+" and fprocdeftype='BACKGROUNDJOB';";
			String retStr = "";
			PreparedStatement ps = null;
			ResultSet rs = null;
			try {
				ps = con.prepareStatement(sql);
				rs = ps.executeQuery();
				while(rs.next()){
					// Rows p1 and p2 build p1,p2 once the trailing comma is cut below; no rows
					// give an empty string.
					retStr += rs.getString(1)+",";
				}
				
			} catch (SQLException se) {
				throw new BOSException(se);
			} finally {
				SQLUtils.cleanup(rs, ps);
			}
			if(retStr.endsWith(","))
				retStr = retStr.substring(0, retStr.length()-1);
			return retStr;
		}
		return "";
	}

	public String[] getDelStr(DEBaseInfo dEBaseInfo, List tableList, String fidStr,
			Connection con) throws BOSException {
		
		StringBuffer sb = new StringBuffer();
		String[] ids = new String[0];
		String[] sql = new String[1];
		if(!StringUtils.isEmpty(fidStr)){
			ids = fidStr.split("\\,");
			sb.append("delete from T_WFD_PROCESSDEF where FPROCESSID in (");			
		}else{
			// With no ids the delete still keeps the type filter, so it clears every background
			// job and nothing else.
			sb.append("delete from T_WFD_PROCESSDEF where fprocdeftype='BACKGROUNDJOB'");			
		}
		for(int i=0;i<ids.length;i++){
			sb.append(ids[i]);
			if(i!=ids.length-1){
				sb.append(",");
			}else{
				sb.append(") and fprocdeftype='BACKGROUNDJOB'");
			}
		}
		sb.append(dEBaseInfo.CUR_CHAR_SEPERATOR);
		sql[0] = sb.toString();
		return sql;
	}

	public String getWhereStr(DEBaseInfo baseInfo, String tableName, String fidStr,
			Connection con) throws BOSException {
		
		if(StringUtils.isEmpty(fidStr)){
			// An empty list still yields the type filter here, not an empty string.
			return " where fprocdeftype='BACKGROUNDJOB'";
		}
		String[] ids;
		String[] sql = new String[1];
		StringBuffer sb = new StringBuffer();
		sb.append(" where FPROCESSID in (");
		ids = fidStr.split("\\,");
		for(int i=0;i<ids.length;i++){
			sb.append(ids[i]);
			if(i!=ids.length-1){
				sb.append(",");
			}else{
				sb.append(")  and fprocdeftype='BACKGROUNDJOB'");
			}
		}
		sql[0] = sb.toString();
		if("T_WFD_PROCESSDEF".equalsIgnoreCase(tableName))
			return sb.toString();
		return null;
	}
	
	public boolean isGenXml() {
		return true;
	}

}
