/*
 * Runs several SQL statements as one JDBC batch, taking them from a separator-joined string or an
 * array. It reuses a Connection the caller placed in the Context under ConnectionKey and closes
 * only connections it opened itself.
 */
package com.dornemex.eas.tm.td.structure.utils;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.EJBFactory;
import com.dornemex.util.db.SQLUtils;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;

public class StructureDbUtil {

	/**
	 * 批量执行Sql语句
	 * 
	 * @param ctx
	 * @param sql
	 * @throws BOSException
	 */
	public static void batchSqlExecute(Context ctx, String sql) throws BOSException {
		// Uses ";" as the separator, which matches the statement ending in
		// StructureTblCreateSqlConst's index template.
		batchSqlExecute(ctx, sql, ";");
	}

	/**
	 * 批量执行Sql语句
	 * 
	 * @param ctx
	 * @param sql
	 * @param separator
	 *            sql语句间的分隔符
	 * @throws BOSException
	 */
	public static void batchSqlExecute(Context ctx, String sql, String separator)
			throws BOSException {
		// String.split treats the separator as a regular expression, so characters such as "." or
		// "|" must be escaped. Example: "CREATE INDEX A ON T (...);\n" splits into the statement
		// and "\n", and trailing empty pieces are dropped.
		String[] list = sql.split(separator);
		batchSqlExecute(ctx, list);
	}

	/**
	 * 批量执行Sql语句
	 * 
	 * @param ctx
	 * @param sqlList
	 * @throws BOSException
	 */
	public static void batchSqlExecute(Context ctx, String[] sqlList)
			throws BOSException {
		Connection conn = null;
		Statement statement = null;

		StringBuffer sb = new StringBuffer();
		// 是否新获得了连接。
		boolean isNewGetConnection = false;
		int i = 0;

		try {
			// 先尝试，在无法取到连接时，创建新的连接。
			conn = (Connection) ctx.get(ConnectionKey);

			if (conn == null) {
				isNewGetConnection = true;
				conn = EJBFactory.getConnection(ctx);
			}

			statement = conn.createStatement();

			for (; i < sqlList.length; i++) {
				// Blank pieces, such as the "\n" left after a final ";", are skipped so the batch
				// holds only real statements.
				if (sqlList[i].trim().length() > 0) {
					statement.addBatch(sqlList[i]);
					sb.append((sqlList[i])).append(" ; ");
				}

			}

			// All statements go to the database in one call; a failure in any of them raises the
			// SQLException handled below.
			statement.executeBatch();
		} catch (SQLException exc) {
			// The message carries the full input array, blank entries included, so the failing
			// batch can be read from the log.
			throw new BOSException("\r\nSQL is: "
					+ Arrays.toString(sqlList), exc);
		} finally {
			SQLUtils.cleanup(statement);
			// Only a connection obtained from EJBFactory in this call is closed; the statement is
			// always closed.
			if (isNewGetConnection) {
				SQLUtils.cleanup(conn);
			}

		}
	}

	/**
	 * Context key under which a caller may store an open Connection for batchSqlExecute to reuse.
	 */
	public static final String ConnectionKey = "ConnectionKey";

}
