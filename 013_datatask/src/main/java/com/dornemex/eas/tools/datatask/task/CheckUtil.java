/*
 * Counts the rows an export query would return by rewriting it as a count query, and rejects
 * exports above a limit. isSqlRowCountValid relies on getSqlRowCount and raises a
 * TaskRunnerException with code 4 when the count exceeds the limit.
 */
package com.dornemex.eas.tools.datatask.task;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.tools.datatask.task.util.TaskRunnerException;
import com.dornemex.eas.tools.datatask.util.EASResourceJoinUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;

import org.apache.log4j.Logger;

public class CheckUtil {
	private static Logger logger = Logger.getLogger(CheckUtil.class);
	/**
	 * 获得SQL结果行数
	 * 
	 * @param selectSql
	 *            查询sql
	 * @return 结果行数
	 */
	public static int getSqlRowCount(Context ctx, String selectSql)
			throws BOSException {
		// 去掉from之前的部分和排序
		if (selectSql.indexOf("from ") >= 0) {
			selectSql = selectSql.substring(selectSql.indexOf("from "),
					selectSql.length());
		} else if (selectSql.indexOf("FROM ") >= 0) {
			selectSql = selectSql.substring(selectSql.indexOf("FROM "),
					selectSql.length());
		}
		if (selectSql.indexOf("order by") >= 0) {
			selectSql = selectSql.substring(0, selectSql.indexOf("order by"));
		} else if (selectSql.indexOf("ORDER BY") >= 0) {
			selectSql = selectSql.substring(0, selectSql.indexOf("ORDER BY"));
		}
		// For example, "select a from T where x=1 order by a" becomes "select count(*) as
		// sqlrowcount from T where x=1 ".
		String rowCountsql = "select count(*) as sqlrowcount " + selectSql;
		try {
			IRowSet rs = DbUtil.executeQuery(ctx, rowCountsql);
			if (rs.next()) {
				return rs.getInt("sqlrowcount");
			}
			// An empty result counts as Integer.MAX_VALUE, which fails any limit below that value.
			return Integer.MAX_VALUE;
		} catch (BOSException e) {
			logger.error("sql execute error", e);
			throw new BOSException("Sql execute exception : " + rowCountsql, e);
		} catch (SQLException e) {
			logger.error("sql execute error", e);
			throw new BOSException("Sql execute exception : " + rowCountsql, e);
		} 
	}
	
	/**
	 * 判断导出SQL查询结果行数是否大于规定阀值，大于时抛出异常提示
	 * @param ctx
	 * @param selectSql
	 * @param maxRowCount
	 * @throws BOSException
	 * @throws TaskRunnerException
	 */
	public static void isSqlRowCountValid(Context ctx, String selectSql,
			int maxRowCount) throws BOSException, TaskRunnerException {
		// A count equal to maxRowCount is accepted; only a larger count throws.
		if (getSqlRowCount(ctx, selectSql) > maxRowCount) {
			throw new TaskRunnerException(4,
					EASResourceJoinUtil.getString("com.dornemex.eas.tools.datatask.DatataskResource",
					        "exportrecordtoolarge",  new Object[]{Integer.valueOf(maxRowCount)})); 
		}
	}	
}
