/*
 * Exports normal workflow definitions from T_WFD_PROCESSDEF. getFidByNumber turns a module code
 * list, a package name or one of the keywords easv, notv, hr, fifa and rest into a comma-separated
 * list of FPROCESSID values. getWhereStr and getDelStr then use that list to filter the export and
 * build the delete, both always restricted to fprocdeftype='NORMAL'.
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

/**
 * 普通工作流导出实现，支持按模块号、包名或easv、notv、hr、fifa、rest等过滤值导出
 */
public class DENormalWorkFlowImpl  implements IDEDataExport {

	public String getFidByNumber(DEBaseInfo baseInfo, List tableList, String numberStr, Connection con) throws BOSException {

		if (StringUtils.isEmpty(numberStr)) {
			return null;
		}
		String condition ="";
		if(numberStr==null) return "";
		// Input without the package prefix is taken as a list of quoted module codes and placed
		// directly in an FCODE IN list. Input with it has its quotes stripped and becomes a prefix
		// match, so 'com.dornemex.eas.fi.gl' gives fpackagename like 'com.dornemex.eas.fi.gl%'.
		if(  numberStr.indexOf("com.dornemex.eas.")<0){
			condition ="FCODE in ("+numberStr+") and" ; //为模块号,直接用fcode
		}else{
			 numberStr = numberStr.replaceAll("[']","");
			 condition ="fpackagename like '"+numberStr+"%' and" ;   //为包名,模糊查询
		}
		// The keyword checks compare against the quoted form, so they fire only when the caller
		// passes e.g. 'hr' with its quotes. Each one replaces the FCODE condition chosen above.
		if("'easv'".equals(numberStr)){
			condition ="fpackagename = 'com.dornemex.eas' and Fversion like 'V%' and"; //只取版本号以V开头的
		}
		if("'notv'".equals(numberStr)){
			condition ="fpackagename = 'com.dornemex.eas' and Fversion not like 'V%' and";
		}
		
		if("'hr'".equals(numberStr)){
			condition ="fpackagename like 'com.dornemex.eas.hr%' and";
		}
		if("'fifa'".equals(numberStr))
		{
			condition ="(fpackagename like 'com.dornemex.eas.fi%' or fpackagename like 'com.dornemex.eas.fm%') and";
		}

		// rest selects every package outside fi, fm, hr and the bare com.dornemex.eas package,
		// which is what the other keywords leave out.
		if("'rest'".equals(numberStr))
		{
			condition =" (fpackagename  not like 'com.dornemex.eas.fm%' and " +
					"  fpackagename not like 'com.dornemex.eas.fi%'  and fpackagename  not like 'com.dornemex.eas.hr%'  and  fpackagename <> 'com.dornemex.eas') and";
		}
	
		
		String sql = "select FPROCESSID from T_WFD_PROCESSDEF where "+condition
				+ " fprocdeftype='NORMAL';";

		String retStr = "";
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			ps = con.prepareStatement(sql);
			rs = ps.executeQuery();
			// Ids are joined with commas and the trailing comma is cut below, so rows P1 and P2
			// give "P1,P2" and no rows give an empty string.
			while (rs.next()) {
				retStr += rs.getString(1) + ",";
			}
		} catch (SQLException se) {

			throw new BOSException(se);
		} finally {
			SQLUtils.cleanup(rs, ps);

		}
		if (retStr.endsWith(","))
			retStr = retStr.substring(0, retStr.length() - 1);

		return retStr;

	}

	public String[] getDelStr(DEBaseInfo baseInfo, List tableList, String fidStr, Connection con) throws BOSException {
		StringBuffer sb = new StringBuffer();
		String[] ids = new String[0];

		String[] sql = new String[1];
		if (!StringUtils.isEmpty(fidStr)) {
			ids = fidStr.split("\\,");
			sb.append("delete from T_WFD_PROCESSDEF where FPROCESSID in (");
		} else {
			// Even without ids the delete keeps the NORMAL condition, so other definition types
			// are never removed here.
			sb.append("delete from T_WFD_PROCESSDEF where fprocdeftype='NORMAL'");
		}
		for (int i = 0; i < ids.length; i++) {
			sb.append(ids[i]);
			if (i != ids.length - 1) {
				sb.append(",");
			} else {
				sb.append(") and fprocdeftype='NORMAL'");
			}
		}
		sb.append(baseInfo.CUR_CHAR_SEPERATOR);
		sql[0] = sb.toString();
		return sql;
	}

	public String getWhereStr(DEBaseInfo baseInfo, String tableName, String fidStr, Connection con) throws BOSException {
		if (StringUtils.isEmpty(fidStr)) {
			return " where fprocdeftype='NORMAL' ";
		}
		String[] ids = fidStr.split("\\,");

		String[] sql = new String[1];
		StringBuffer sb = new StringBuffer();
		sb.append(" where FPROCESSID in (");
		for (int i = 0; i < ids.length; i++) {
			sb.append(ids[i]);
			if (i != ids.length - 1) {
				sb.append(",");
			} else {
				sb.append(") ");
				sb.append(" and fprocdeftype='NORMAL'");
			}
		}
		sql[0] = sb.toString();
		if ("T_WFD_PROCESSDEF".equalsIgnoreCase(tableName)) {
			return sb.toString();
		} else {
			return null;
		}
	}

	/**
	 * 需要生成xml
	 */
	public boolean isGenXml() {
		return true;
	}

}
