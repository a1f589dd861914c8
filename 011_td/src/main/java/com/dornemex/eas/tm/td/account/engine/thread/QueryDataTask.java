/*
 * Runs one or more SQL statements on a given connection as a pool task. When the statements
 * finish, whether they succeed or fail, it releases its data type in the shared QueryDataSyncLock.
 * A failure is logged and stored in the lock as a BOSException that includes the SQL text, and
 * waitFinish later rethrows it.
 */
package com.dornemex.eas.tm.td.account.engine.thread;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ContextUtils;
import com.dornemex.eas.tm.td.account.engine.util.KsqlUtil;
import com.dornemex.eas.util.ResourceBase;

import java.sql.Connection;

import org.apache.log4j.Logger;

public class QueryDataTask implements Runnable {

	private static Logger logger = Logger.getLogger(QueryDataTask.class);

	private QueryDataSyncLock lock;

	private String dataType;

	private String[] sql;

	// 连接
	private Connection conn;

	/**
	 * 线程体
	 * 
	 * @param lock
	 * @param dataType
	 * @param conn
	 * @param sql
	 */
	public QueryDataTask(QueryDataSyncLock lock, String dataType,
			Connection conn, String sql) {
		this.lock = lock;
		this.dataType = dataType;
		// Wraps the single statement so that run and getSqlString handle both constructors the
		// same way.
		this.sql = new String[] { sql };
		this.conn = conn;
	}

	/**
	 * 线程体
	 * 
	 * @param lock
	 * @param dataType
	 * @param conn
	 * @param sql
	 */
	public QueryDataTask(QueryDataSyncLock lock, String dataType,
			Connection conn, String[] sql) {
		this.lock = lock;
		this.dataType = dataType;
		this.sql = sql;
		this.conn = conn;
	}

	@Override
	public void run() {
		// 执行sql.
		try {
			KsqlUtil.execute(conn, sql);
		} catch (Exception e) {
			logger.error("执行sql失败,sql :" + getSqlString(), e);
			// The error is recorded before the lock is released in finally, so a waiter woken by
			// that release already sees it.
			lock.setBOSException(new BOSException(ResourceBase.getString("com.dornemex.eas.scm.framework.FRAMEWORKAutoGenerateResource", "2_QueryDataTask",ContextUtils.getLocaleFromEnv())
					+ getSqlString(), e));
			// The finally block still runs after this return, so the data type is released on
			// failure too.
			return;
		} finally {
			// 释放锁
			lock.releaseLock(dataType);
		}

	}

	
	/**
	 * 取得sql语句。
	 * 
	 * @return
	 */
	private String getSqlString() {
		// Each statement is followed by CRLF; {"a","b"} gives "a\r\nb\r\n".
		StringBuffer sqlStr = new StringBuffer();
		for (int i = 0; i < sql.length; i++) {
			sqlStr.append(sql[i]).append("\r\n");
		}
		return sqlStr.toString();
	}
}
