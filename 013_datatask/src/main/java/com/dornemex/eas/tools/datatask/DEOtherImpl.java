/*
 * Builds the SQL conditions and delete statements for exporting arbitrary user-named tables, all
 * driven by baseInfo.numberStr. getWhereStr turns that string into one where clause, and getDelStr
 * puts a delete in front of it for each table.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.BOSException;
import com.dornemex.util.StringUtils;

import java.sql.Connection;
import java.util.List;

/**
 * Export of any tables given by the user ("other, by script"). The number field holds either a
 * custom where clause (starting with DEDataExportImplHelper.exportByWhere) or a list of FIDs;
 * empty means every row. The same condition serves every table.
 */
public class DEOtherImpl implements IDEDataExport {

	public String getFidByNumber(DEBaseInfo baseInfo, List tableList,
			String numberStr, Connection con) throws BOSException {
		// rows are chosen by the condition of getWhereStr, not one FID at a time
		return "";
	}

	/**
	 * There are three cases: an empty numberStr gives no clause (every row), a custom-where string
	 * goes through the helper, and anything else is taken as a FID list, so "'a','b'" becomes "
	 * where FID in ('a','b')".
	 */
	public String getWhereStr(DEBaseInfo baseInfo, String tableName,
			String fidStr, Connection con) throws BOSException {
		String numberStr = baseInfo.numberStr;
		if (StringUtils.isEmpty(numberStr)) {
			return "";
		}
		if (DEDataExportImplHelper.isCustomerWhereStr(numberStr)) {
			return DEDataExportImplHelper.getCustomerWhereStr(numberStr);
		}
		return " where FID in (" + numberStr + ")";
	}

	/**
	 * Returns one statement per table in list order, each ending with baseInfo.CUR_CHAR_SEPERATOR;
	 * a null list gives an empty array.
	 */
	public String[] getDelStr(DEBaseInfo baseInfo, List tableList,
			String fidStr, Connection con) throws BOSException {
		if (tableList == null) {
			return new String[0];
		}
		String[] sql = new String[tableList.size()];
		for (int i = 0; i < sql.length; i++) {
			String tableName = (String) tableList.get(i);
			sql[i] = "delete from " + tableName + getWhereStr(baseInfo, tableName, fidStr, con)
					+ baseInfo.CUR_CHAR_SEPERATOR;
		}
		return sql;
	}

	public boolean isGenXml() {
		return false;
	}
}
