package com.dornemex.eas.tm.im.common.writeback.app.handler;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.db.TableManager;
import com.dornemex.bos.framework.ejb.EJBFactory;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.jdbc.rowset.impl.JdbcRowSet;
import com.dornemex.util.db.SQLUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * IS保留份额处理类。
 * 
 */
public abstract class TempTableDisposer {
	private static Logger logger = Logger
			.getLogger("com.dornemex.eas.tm.im.common.writeback.app.handler.TempTableDisposer");

	/**
	 * The connection and statement cache belong to the instance and are shared by every call on
	 * it. initConnection creates them together and cleanup releases them.
	 */
	Connection con = null;

	Map psMap = null;

	/**
	 * Constructor
	 * 
	 */
	public TempTableDisposer() {
		super();
	}

	/**
	 * 处理保留份额。
	 * 
	 * @param ctx
	 * @param action
	 * @param destID
	 * @throws EASBizException
	 * @throws BOSException
	 */
	public void dispose(Context ctx, String action, String destID)
			throws EASBizException, BOSException {
		// Open, dispose, then always release. SQLException is logged and wrapped; EASBizException
		// and BOSException pass through unchanged.
		try {
			initConnection(ctx);
			doDispose(ctx, action, destID);
		} catch (SQLException e) {
			logger.error(e.getMessage(), e);
			throw new BOSException(e);
		} finally {
			cleanup();
		}
	}

	/**
	 * 实际处理保留份额。
	 * 
	 * @param ctx
	 * @param action
	 * @param destID
	 * @throws EASBizException
	 * @throws BOSException
	 * @throws SQLException
	 */
	protected abstract void doDispose(Context ctx, String action, String destID)
			throws EASBizException, BOSException, SQLException;

	/**
	 * 初始化连接
	 * 
	 * @param ctx
	 * @throws SQLException
	 */
	protected void initConnection(Context ctx) throws SQLException {
		// A second call reuses the existing connection and cache.
		if (con == null) {
			con = EJBFactory.getConnection(ctx);
			psMap = new HashMap();
		}
	}

	/**
	 * 清理缓存
	 * 
	 */
	protected void cleanup() {
		// 连接获取失败时psMap尚未初始化
		if (psMap != null) {
			// Closes each cached statement before the connection.
			Iterator iter = psMap.keySet().iterator();
			while (iter.hasNext()) {
				SQLUtils.cleanup((PreparedStatement) psMap.get(iter.next()));
			}
		}
		SQLUtils.cleanup(con);
		con = null;
		psMap = null;
	}

	/**
	 * 查询数据
	 * 
	 * @param ps
	 * @param params
	 * @return
	 * @throws SQLException
	 */
	final protected IRowSet executeQuery(PreparedStatement ps, Object[] params)
			throws SQLException {
		// A null statement yields null, not an empty rowset.
		if (ps == null) {
			return null;
		}

		ResultSet rs = null;
		if (params != null) {
			for (int i = 0; i < params.length; i++) {
				// JDBC parameters are 1-based, so params[0] binds to index 1. With null params,
				// values bound earlier on a cached statement stay in place.
				ps.setObject(i + 1, params[i]);
			}
		}
		rs = ps.executeQuery();

		JdbcRowSet rowset = new JdbcRowSet();
		rowset.populate(rs);
		return rowset;
	}

	/**
	 * 创建执行语句
	 * 
	 * @param key
	 * @param sql
	 * @return
	 * @throws SQLException
	 */
	final protected PreparedStatement createPreparedStatement(String key,
			String sql) throws SQLException {
		// The cache is keyed by key alone, so a later call with the same key ignores its sql. This
		// requires initConnection first, or psMap is null.
		if (psMap.containsKey(key)) {
			return (PreparedStatement) psMap.get(key);
		} else {
			PreparedStatement ps = con.prepareStatement(sql);
			psMap.put(key, ps);
			return ps;
		}
	}

	/**
	 * 获取执行语句
	 * 
	 * @param key
	 * @return
	 * @throws SQLException
	 */
	final protected PreparedStatement getPreparedStatement(String key)
			throws SQLException {
		// Returns null for a key that was never created.
		return (PreparedStatement) psMap.get(key);
	}

	/**
	 * 执行SQL语句
	 * 
	 * @param ps
	 * @param params
	 * @throws SQLException
	 */
	final protected void executeUpdate(PreparedStatement ps, Object[] params)
			throws SQLException {
		if (ps == null) {
			return;
		}

		if (params != null) {
			for (int i = 0; i < params.length; i++) {
				ps.setObject(i + 1, params[i]);
			}
		}
		ps.execute();

		// The statement is closed after one execution, so each update needs its own statement.
		if (ps != null) {
			ps.close();
		}
	}

	/**
	 * 获取临时表表名
	 * 
	 * @param ctx
	 * @param classAlias
	 * @return
	 * @throws SQLException
	 */
	final protected String getTableName(Context ctx, String classAlias)
			throws SQLException {
		return TableManager.getTableManager(ctx).getTableName(classAlias);
	}

	/**
	 * 创建临时表
	 * 
	 * @param ctx
	 * @param sql
	 * @throws BOSException
	 * @throws SQLException
	 */
	final protected void createTable(Context ctx, String sql)
			throws BOSException, SQLException {
		// A SQLException is rethrown as is. Any other failure is wrapped in a BOSException that
		// keeps its message.
		try {
			TableManager.getTableManager(ctx).createTable(sql);
		} catch (SQLException e) {
			throw e;
		} catch (Exception e) {
			throw new BOSException(e.getMessage(), e);
		}
	}

	/**
	 * 删除临时表
	 * 
	 * @param ctx
	 * @param tablename
	 * @throws SQLException
	 */
	final protected void releaseTable(Context ctx, String tablename)
			throws SQLException {
		TableManager.getTableManager(ctx).releaseTable(tablename);
	}

}
