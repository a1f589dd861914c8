/*
 * Static JDBC helpers for the account engine. Temp tables go through the context's TempTablePool,
 * SQL runs on a connection from EJBFactory, and the database type comes from KSqlUtil.getDbType.
 * The Context-based methods open their own connection and pass it to SQLUtils.cleanup in a finally
 * block. The Connection overloads work on a connection the caller supplies. SQL and pool failures
 * are rethrown as BOSException.
 */
package com.dornemex.eas.tm.td.account.engine.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.db.TempTablePool;
import com.dornemex.bos.framework.ejb.EJBFactory;
import com.dornemex.bos.sql.KSqlUtil;
import com.dornemex.bos.transaction.EJBTransactionProxy;
import com.dornemex.util.db.SQLUtils;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

public class KsqlUtil {
	
	/**
	 * Calls createTempTable4NewTx by reflection through an EJBTransactionProxy built around a
	 * fresh KsqlUtil, passing 3 as the invoke option, and returns the table name via toString. Any
	 * Throwable, including one thrown inside the proxied call, comes back wrapped in BOSException.
	 */
	public static String createTempTableWithNewTx(Context ctx,String createSql) throws BOSException{
		try {
			Method method = KsqlUtil.class.getDeclaredMethod("createTempTable4NewTx", new Class[]{Context.class,String.class});
			// The target is package-private and looked up by name and exact parameter types.
			// Renaming it or changing its signature makes getDeclaredMethod throw
			// NoSuchMethodException at run time.
			method.setAccessible(true);
			EJBTransactionProxy txInvoker = EJBFactory.getEJBTransactionProxy(new KsqlUtil());
			Object value = txInvoker.invoke(method, new Object[]{ctx,createSql}, 3);
			return value.toString();
		} catch (NoSuchMethodException e) {
			throw new BOSException(e);
		} catch (Throwable e) {
			throw new BOSException(e);
		}
	}
	
	String createTempTable4NewTx(Context ctx,String createSql) throws BOSException{
		return createTempTable(ctx, createSql);
	}

	/**
	 * A null name returns without touching the pool, so a release in a finally block is harmless
	 * when creation never happened.
	 */
	public static void releaseTempTable(Context ctx, String tmpTable) throws BOSException {
		if (tmpTable == null) {
			return;
		}
		try {
			TempTablePool pool = TempTablePool.getInstance(ctx);
			pool.releaseTable(tmpTable);
		} catch (Exception e) {
			throw new BOSException(e);
		} 
	}

	public static String createTempTable(Context ctx, String sql) throws BOSException {
		try {
			TempTablePool pool = TempTablePool.getInstance(ctx);
			return pool.createTempTable(sql);
		} catch (Exception e) {
			throw new BOSException(e);
		} 
	}

	public static void execute(Context ctx, String sql) throws BOSException {
		Connection conn = null;
		Statement statement = null;
		StringBuffer sqlstr = new StringBuffer();
		try {
			conn = EJBFactory.getConnection(ctx);
			statement = conn.createStatement();
			statement.execute(sql);
		} catch (SQLException exc) {
			throw new BOSException("Sql execute exception : " + sqlstr, exc);
		} finally {
			SQLUtils.cleanup(statement, conn);
		}
	}

	/**
	 * Sends all statements as one JDBC batch on a new connection from the context. Statement and
	 * connection are cleaned up whether or not the batch fails.
	 */
	public static void execute(Context ctx, String sql[]) throws BOSException {
		Connection conn = null;
		Statement statement = null;
		StringBuffer sqlstr = new StringBuffer();
		try {
			conn = EJBFactory.getConnection(ctx);
			statement = conn.createStatement();
			execute(statement, sql);
		} catch (SQLException exc) {
			throw new BOSException("Sql execute exception : " + sqlstr, exc);
		} finally {
			SQLUtils.cleanup(statement, conn);
		}
	}
	
	
	/**
	 * The caller owns conn: only the statement created here goes to cleanup.
	 */
	public static void execute(Connection conn,String[] sql) throws BOSException{
		Statement statement = null;
		StringBuffer sqlstr = new StringBuffer(64);
		try {
			statement = conn.createStatement();
			execute(statement, sql);
		} catch (SQLException e) {
			throw new BOSException(e);
		}finally{
			SQLUtils.cleanup(statement);
		}
	}

	private static void execute(Statement statement, String[] sql) throws SQLException {
		StringBuffer sqlstr = new StringBuffer(64);
		// When AccountUtil.isEmpty reports the array empty, nothing is added, but executeBatch
		// still runs on the empty batch.
		if(!AccountUtil.isEmpty(sql)){
			int n = sql.length;
			for (int i = 0; i < n; i++) {
				statement.addBatch(sql[i]);
				sqlstr.append(sql[i]).append("\r\n");
			}
		}
		statement.executeBatch();
		statement.clearBatch();
	}
	
	public static int getDBType(Context ctx) throws BOSException{
		int dbType = 0;
		Connection con = null;
		try {
			con = EJBFactory.getConnection(ctx);
			dbType = KSqlUtil.getDbType(con);
		} catch (SQLException e) {
			throw new BOSException(e);
		}
		finally{
			SQLUtils.cleanup(con);
		}
		return dbType;
	}
	/**
	 * Unlike the Context overload, this one hands the caller's own connection to SQLUtils.cleanup
	 * before returning.
	 */
	public static int getDBType(Connection con)throws BOSException{
		int dbType = 0;
		try{
			dbType = KSqlUtil.getDbType(con);
		}catch (SQLException e) {
			throw new BOSException(e);
		}finally{
			SQLUtils.cleanup(con);
		}
		return dbType;
	}
	/**
	 * Each check calls getDBType(ctx) and so opens and cleans up a connection per call. isOracle
	 * accepts the type codes 2, 7 and 8.
	 */
	public static boolean isOracle(Context ctx) throws BOSException{
		int dbType = getDBType(ctx);
		return dbType == 2||dbType == 7||dbType==8;
	}
	public static boolean isDB2(Context ctx) throws BOSException{
		int dbType = getDBType(ctx);
		return dbType == 1;
	}
	public static boolean isSQLServer(Context ctx) throws BOSException{
		int dbType = getDBType(ctx);
		return dbType == 3;
	}
}
