/*
 * Produces the SQL the export tool uses for system menu rows in T_BAS_SysMenuItem. getFidByNumber
 * resolves numbers to FIDs through the shared helper, and getDelStr turns a comma-separated FID
 * list into one delete statement ended by the DEBaseInfo separator. getWhereStr gives the matching
 * read filter for the same rows.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.BOSException;
import com.dornemex.util.StringUtils;

import java.sql.Connection;
import java.util.List;

public class DESysMenuImpl implements IDEDataExport {

	public String getFidByNumber(DEBaseInfo dEBaseInfo, List tableList,
			String numberStr, Connection con) throws BOSException {
		
		if(StringUtils.isEmpty(numberStr))
			return null;		
		// The check is case-sensitive on the lower-case name; any other spelling falls through to
		// the empty string.
		if(tableList!=null&&tableList.contains("t_bas_sysmenuitem")){
			return DEDataExportImplHelper.getFidFromTable("t_bas_sysmenuitem", numberStr, con);
		}
		return "";
	}

	public String[] getDelStr(DEBaseInfo dEBaseInfo, List tableList,
			String fidStr, Connection con) throws BOSException {

		StringBuffer sb = new StringBuffer();
		String[] ids = new String[0];
		String[] sql = new String[1];
		// An empty FID list leaves no where clause, so the delete covers every menu row.
		if(!StringUtils.isEmpty(fidStr)){
			ids = fidStr.split("\\,");
			sb.append("delete from T_BAS_SysMenuItem where FID in (");			
		}else{
			sb.append("delete from T_BAS_SysMenuItem");			
		}
		for(int i=0;i<ids.length;i++){
			// Ids are copied verbatim and must already be quoted: "'a','b'" yields FID in
			// ('a','b').
			sb.append(ids[i]);
			if(i!=ids.length-1){
				sb.append(",");
			}else{
				sb.append(")");
			}
		}
		sb.append(dEBaseInfo.CUR_CHAR_SEPERATOR);
		sql[0] = sb.toString();
		return sql;
	}

	public String getWhereStr(DEBaseInfo baseInfo, String tableName, String fidStr,
			Connection con) throws BOSException {
		
		if(StringUtils.isEmpty(fidStr)){
			return "";
		}
		String[] ids;
		String[] sql = new String[1];
		StringBuffer sb = new StringBuffer();
		sb.append(" where FID in (");
		ids = fidStr.split("\\,");
		for(int i=0;i<ids.length;i++){
			sb.append(ids[i]);
			if(i!=ids.length-1){
				sb.append(",");
			}else{
				sb.append(")");
			}
		}
		sql[0] = sb.toString();
		if("T_BAS_SysMenuItem".equalsIgnoreCase(tableName))
			return sb.toString();
		return null;
	}
	
	/**
	 * 用来导出xml 与getDelStr 想对应
	 */
	public boolean isGenXml() {
		return false;
	}

}
