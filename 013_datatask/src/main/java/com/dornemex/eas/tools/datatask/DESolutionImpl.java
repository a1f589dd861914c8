/*
 * Builds the SQL that exports and clears data-tool solutions stored in T_DIE_DEtoolSolution.
 * getFidByNumber resolves solution FIDs through DEDataExportImplHelper. The comma-separated ids
 * then feed getWhereStr for the export filter and getDelStr for the matching delete.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.BOSException;
import com.dornemex.util.StringUtils;

import java.sql.Connection;
import java.util.List;

public class DESolutionImpl implements IDEDataExport {

	
	/**
	 * Returns null for an empty number. Returns an empty string when T_DIE_DEtoolSolution is not
	 * selected, and otherwise the helper's result.
	 */
	public String getFidByNumber(DEBaseInfo baseInfo, List tableList,String numberStr, Connection con) throws BOSException {
		if (StringUtils.isEmpty(numberStr)) {
			return null;
		}
		if (tableList != null && tableList.contains("T_DIE_DEtoolSolution")) {
			return DEDataExportImplHelper.getFidFromTable("T_DIE_DEtoolSolution",numberStr, con);
		}
		return "";
	}

	
	public String[] getDelStr(DEBaseInfo baseInfo, List tableList,String fidStr, Connection con) throws BOSException {
		StringBuffer sb = new StringBuffer();
		String[] ids = new String[0];

		String[] sql = new String[1];
		if (!StringUtils.isEmpty(fidStr)) {
			ids = fidStr.split("\\,");
			sb.append("delete from T_DIE_DEtoolSolution where FID in (");
		} else {
			sb.append("delete from T_DIE_DEtoolSolution");
		}
		// Ids are copied verbatim and must already be SQL literals: "'s1','s2'" gives where FID in
		// ('s1','s2'). An empty fidStr leaves no condition, so every solution row is deleted.
		for (int i = 0; i < ids.length; i++) {
			sb.append(ids[i]);
			if (i != ids.length - 1) {
				sb.append(",");
			} else {
				sb.append(")");
			}
		}
		sb.append(baseInfo.CUR_CHAR_SEPERATOR);
		sql[0] = sb.toString();
		return sql;
	}

	
	public String getWhereStr(DEBaseInfo baseInfo, String tableName,String fidStr, Connection con) throws BOSException {
		if (StringUtils.isEmpty(fidStr)) {
			return "";
		}
		String[] ids = fidStr.split("\\,");

		String[] sql = new String[1];
		StringBuffer sb = new StringBuffer();
		sb.append(" where FID in (");
		for (int i = 0; i < ids.length; i++) {
			sb.append(ids[i]);
			if (i != ids.length - 1) {
				sb.append(",");
			} else {
				sb.append(")");
			}
		}
		sql[0] = sb.toString();
		// Only T_DIE_DEtoolSolution gets the filter; any other table receives null.
		if ("T_DIE_DEtoolSolution".equalsIgnoreCase(tableName)) {
			return sb.toString();
		} else {
			return null;
		}
	}

	
	public boolean isGenXml() {
		return false;
	}

}
