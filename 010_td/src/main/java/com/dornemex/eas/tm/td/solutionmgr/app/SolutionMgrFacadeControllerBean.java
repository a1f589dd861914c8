/*
 * Serves the server-side operations of an export/import solution manager: listing a table's
 * columns, counting and paging rows from caller-supplied SQL, deleting earlier imported rows from
 * a main table and its configured sub-tables, batch-writing blob columns, and encrypting or
 * decrypting file bytes with a configured key. The methods share no state, and each reaches the
 * database through the Context passed in. Only _deleteOldData relies on another member:
 * formatRelationStr builds each sub-table's join clause, and those clauses are chained into the
 * delete statements.
 */
package com.dornemex.eas.tm.td.solutionmgr.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.solutionmgr.ExportSolutionMgrFactory;
import com.dornemex.eas.tm.td.solutionmgr.ExportSolutionMgrInfo;
import com.dornemex.eas.tm.td.solutionmgr.ExportSolutionSubTabCollection;
import com.dornemex.eas.tm.td.solutionmgr.ExportSolutionSubTabInfo;
import com.dornemex.eas.tm.td.solutionmgr.JoinTypeEnum;
import com.dornemex.eas.tm.td.solutionmgr.impexp.cache.ResultSetCache;
import com.dornemex.eas.tm.td.solutionmgr.impexp.util.DbUtils;
import com.dornemex.eas.tm.td.solutionmgr.tools.SolutionMgrConditionInfo;
import com.dornemex.eas.tm.td.utils.EncryptUtil;
import com.dornemex.eas.tm.td.utils.TDParamUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class SolutionMgrFacadeControllerBean extends AbstractSolutionMgrFacadeControllerBean {
	private static final long serialVersionUID = 1L;

	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.solutionmgr.app.SolutionMgrFacadeControllerBean");

	private static final String CHAR_SEPERATOR = ";";

	@Override
	protected Object[] _getColunmsByTable(Context ctx, String tableName) throws BOSException {
		// Stays null when tableName is empty, so callers get null rather than an empty array.
		SolutionMgrConditionInfo[] conditionInfoArray = null;
		if (!StringUtils.isEmpty(tableName)) {
			StringBuffer sql = new StringBuffer(
					"select KSQL_COL_NAME, KSQL_COL_TYPE from KSQL_USERCOLUMNS where  KSQL_COL_TABNAME = '");
			// Doubling quotes keeps a name containing an apostrophe inside the SQL literal, and
			// columns of type sysname are left out of the result.
			sql.append(tableName.replace("'", "''")).append("'").append(" and KSQL_COL_TYPE !='sysname'");

			IRowSet rowSet = DbUtil.executeQuery(ctx, sql.toString());
			int size = rowSet.size();
			// The array is sized from the row count before iterating, and each row fills the next
			// slot in query order.
			conditionInfoArray = new SolutionMgrConditionInfo[size];
			SolutionMgrConditionInfo conditionInfo = null;
			try {
				String fieldStr = null;
				String fieldType = null;
				int i = 0;
				while (rowSet.next()) {
					fieldStr = rowSet.getString("KSQL_COL_NAME");
					fieldType = rowSet.getString("KSQL_COL_TYPE");
					conditionInfo = new SolutionMgrConditionInfo(fieldStr, fieldType);

					conditionInfoArray[i] = conditionInfo;
					i++;
				}
			} catch (SQLException e) {
				throw new BOSException(e);
			}

		}
		return conditionInfoArray;
	}

	@Override
	public Map getRecordCount(Context ctx, Map params) throws BOSException, EASBizException {
		String sql = (String) params.get("sql");
		IRowSet rs = DbUtil.executeQuery(ctx, sql);
		int count = 0;
		try {
			// The query is expected to return the count in its first column, and the count stays 0
			// when it returns no row.
			if (rs.next()) {
				count = rs.getInt(1);
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		}
		Map ret = new HashMap();
		ret.put("count", count);
		return ret;
	}

	@Override
	public Map _getRecordList(Context ctx, Map params) throws BOSException, EASBizException {
		String sql = (String) params.get("sql");
		// Parsing through toString accepts either numbers or numeric strings. Any other value
		// throws NumberFormatException.
		int from = Integer.parseInt(params.get("from").toString());
		int len = Integer.parseInt(params.get("len").toString());
		IRowSet rs = null;
		ResultSetCache rsCache = null;
		try {
			// Only the window of len rows starting at offset from is fetched, and the same params
			// map goes on to ResultSetCache.parse.
			rs = DbUtils.executeQuery(ctx, sql, null, from, len);
			rsCache = ResultSetCache.parse(ctx, rs, params);
		} catch (SQLException e) {
			throw new BOSException(e);
		}

		Map ret = new HashMap();
		ret.put("rs", rsCache);
		return ret;
	}

	@Override
	protected void _deleteOldData(Context ctx, String solutionMgrNumber, String mainTableId) throws BOSException,
			EASBizException {
		ExportSolutionMgrInfo info = ExportSolutionMgrFactory.getLocalInstance(ctx).getExportSolutionMgrInfo(
				" where number='" + String.valueOf(solutionMgrNumber).replace("'", "''") + "'");

		String subTableName = null;
		String mainTable = info.getMainTable();
		String joinType = null;
		String relationStr = null;
		String joinRelationStr = null;
		String associalMainTable = null;
		ExportSolutionSubTabInfo subTableInfo = null;

		Map<String, String> joinRelationMap = new HashMap<String, String>();
		StringBuffer subTabSelectSql = new StringBuffer();
		ExportSolutionSubTabCollection subTableConn = info.getSolutionSubTab();

		// 主表ID串为导出的ID文件内容('id1','id2'...)，逐个取值作为参数
		List<Object> ids = new ArrayList<Object>();
		StringBuffer idMarks = new StringBuffer();
		for (String id : mainTableId.split(",")) {
			if (id.trim().length() > 0) {
				// Strips an optional N prefix and the surrounding quotes, then undoes quote
				// doubling: "'a1', N'b''2'" gives a1 and b'2. Each kept id adds one placeholder,
				// so idMarks stays "?,?" for two ids.
				ids.add(id.trim().replaceAll("^N?'(.*)'$", "$1").replace("''", "'"));
				idMarks.append(idMarks.length() > 0 ? ",?" : "?");
			}
		}

		for (int i = 0; i < subTableConn.size(); i++) {
			subTableInfo = subTableConn.get(i);
			subTableName = subTableInfo.getSubTable();
			associalMainTable = subTableInfo.getAssocialTable();
			joinType = subTableInfo.getJoinType().getName();
			relationStr = subTableInfo.getRelationStr();
			joinRelationStr = formatRelationStr(joinType, relationStr, subTableName);

			// Caches each sub-table's join chain so that a later sub-table joined through it can
			// reuse that chain.
			joinRelationMap.put(subTableName, joinRelationStr);

			// 删除子表记录
			subTabSelectSql.append("Delete from ").append(subTableName).append(" Where FID IN (");
			subTabSelectSql.append(" select ").append(subTableName).append(".FID from ");
			subTabSelectSql.append(mainTable).append(" AS ").append(mainTable).append(" \r\n ");
			// A sub-table linked straight to the main table needs only its own join. Otherwise its
			// associated table's chain is prefixed and the combined chain is stored, so nesting
			// accumulates. The associated sub-table must come earlier in the collection.
			if (associalMainTable.equals(mainTable)) {
				subTabSelectSql.append(joinRelationStr);
			} else {
				subTabSelectSql.append(joinRelationMap.get(associalMainTable)).append(" \r\n ");
				subTabSelectSql.append(joinRelationStr);
				joinRelationMap.put(subTableName, joinRelationMap.get(associalMainTable) + joinRelationStr);
			}
			// Every statement filters on the same main-table ids, so each one takes the full ids
			// array.
			subTabSelectSql.append(" Where ").append(mainTable).append(".FID IN (").append(idMarks).append(")");
			subTabSelectSql.append(");");
		}

		// 先删除子表 再删除主表
		StringBuffer deleteSQL = new StringBuffer();
		if (subTabSelectSql.length() > 0) {
			String[] sqlArray = subTabSelectSql.toString().split(";");
			// 改变删除 sql的顺序
			for (int i = sqlArray.length - 1; i >= 0; i--) {
				deleteSQL.append(sqlArray[i]).append(";");
			}
		}

		// 删除主表
		deleteSQL.append(" Delete from ").append(info.getMainTable());
		deleteSQL.append(" Where FID IN (").append(idMarks).append(")").append(";");

		// Blank fragments after the final semicolon are skipped, and each statement runs
		// separately with the same parameters.
		for (String deleteSql : deleteSQL.toString().split(";")) {
			if (deleteSql.trim().length() > 0) {
				DbUtil.execute(ctx, deleteSql, ids.toArray());
			}
		}
	}

	/**
	 * Right or left join names map to outer joins, and any other name gives INNER JOIN. For
	 * example, LEFT_JOIN with table T and relation r gives " LEFT OUTER JOIN T AS T ON r".
	 */
	private String formatRelationStr(String joinType, String relationStr, String subTable) {
		StringBuffer joinRelationBuff = new StringBuffer();
		String joinTypeStr = null;
		if (joinType.equals(JoinTypeEnum.RIGHT_JOIN.getName())) {
			joinTypeStr = " RIGHT OUTER JOIN ";
		} else if (joinType.equals(JoinTypeEnum.LEFT_JOIN.getName())) {
			joinTypeStr = " LEFT OUTER JOIN ";
		} else {
			joinTypeStr = " INNER JOIN ";
		}
		// 格式化连接关系
		joinRelationBuff.append(joinTypeStr).append(subTable);
		joinRelationBuff.append(" AS ").append(subTable).append(" \r\n ");
		joinRelationBuff.append(" ON ").append(relationStr).append(" \r\n ");
		return joinRelationBuff.toString();
	}

	@Override
	protected void _updateBlob(Context ctx, String tblName, Map data) throws BOSException, EASBizException {

		// Both maps are keyed by column name, and their lists run in parallel: the i-th bytes are
		// written to the row with the i-th id.
		Map<String, List<byte[]>> blobData = (Map) data.get("blobData");
		Map<String, List<String>> blobId = (Map) data.get("blobId");
		String columnName = null;
		List<byte[]> blobList = null;
		List<String> idList = null;
		String sql = null;
		List<Object[]> paramsList = null;
		Object[] params = null;
		String id = null;
		for (Iterator<String> it = blobId.keySet().iterator(); it.hasNext();) {
			columnName = it.next();
			blobList = blobData.get(columnName);
			idList = blobId.get(columnName);

			paramsList = new ArrayList<Object[]>();
			int size = blobList.size();
			for (int i = 0; i < size; i++) {
				id = idList.get(i);
				// Drops the first and last characters of the id, so "'abc'" becomes abc. The loop
				// follows blobList's size, so idList needs at least that many entries.
				params = new Object[] { blobList.get(i), id.substring(1, id.length() - 1) };
				paramsList.add(params);
			}
			// Sends one batch update per column.
			sql = "update " + tblName + " set " + columnName + "= ? where fid = ?";
			DbUtil.executeBatch(ctx, sql.toString(), paramsList);
		}

	}

	@Override
	protected byte[] _encodeFileOS(Context ctx, byte[] file) throws BOSException, EASBizException {
		// The key is read from the td.solutionmgr.secret parameter, and _decodeFileOS reads the
		// same one. Output decodes only while that parameter is unchanged.
		return EncryptUtil.encrypt(file, TDParamUtil.getValue("td.solutionmgr.secret"));
	}

	@Override
	protected byte[] _decodeFileOS(Context ctx, byte[] file) throws BOSException, EASBizException {
		return EncryptUtil.decrypt(file, TDParamUtil.getValue("td.solutionmgr.secret"));
	}
}
