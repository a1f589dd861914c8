/*
 * Runs raw SQL through BOS database connections and returns the rows as IRowSet objects.
 * executeQuery prepares the statement on a connection from EJBFactory and fills a JdbcRowSet
 * before closing the statement and connection. getRowSet pages through DbUtil instead, using
 * createRowSet and populateRowSetCell. It copies each row into a DynamicRowSet and aborts when the
 * deployment's row limit is passed.
 */
package com.dornemex.eas.tm.im.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.DeployInfoManagerFactory;
import com.dornemex.bos.framework.IDeployInfoManager;
import com.dornemex.bos.framework.ejb.EJBFactory;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.FetchedTooMuchRowsException;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.jdbc.rowset.impl.ColInfo;
import com.dornemex.jdbc.rowset.impl.DynamicRowSet;
import com.dornemex.jdbc.rowset.impl.JdbcRowSet;
import com.dornemex.util.db.SQLUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

public class IMDBUtils {
	
	/**
	 * 通用执行查询
	 * @param selectSql
	 * @return
	 * @throws BOSException
	 */
    public static IRowSet executeQuery(Context ctx, final String selectSql)
    throws BOSException
{
        Connection con = null;
        PreparedStatement ps = null;
        try
        {
            // The connection and statement are always released in finally, even when the query
            // fails.
            con = EJBFactory.getConnection(ctx);
            ps = con.prepareStatement(selectSql);
            ResultSet rs = ps.executeQuery();
            JdbcRowSet rowset = new JdbcRowSet();
            rowset.populate(rs);
            return rowset;
        }
        catch(SQLException e)
        {
            // Only SQLException is wrapped; runtime exceptions pass through unchanged.
            throw new BOSException(e);
        }
        finally
        {
            SQLUtils.cleanup(ps);
            SQLUtils.cleanup(con);
        }
}
    
	/**
	 * 分页执行查询并复制到DynamicRowSet，行数超过部署限制时抛出异常
	 */
	public static IRowSet getRowSet(Context ctx,String sql, int start, int len) throws BOSException
	{
		try
		{
			// start and len select one page of the result.
			ResultSet rs = DbUtil.executeQuery(ctx, sql, start, len);
			int rowCount = 0;
			// A limit of 0 disables the row-count check.
			int idListSize = getCriticalIDSize();
			DynamicRowSet drs = createRowSet(rs);
			while (rs.next())
			{
				drs.moveToInsertRow();
				for (int i = 1; i <= drs.getMetaData().getColumnCount(); i++) {
					populateRowSetCell(drs, rs, i);
				}
				drs.insertRow();
				rowCount++;
				// The check runs after the insert. With a limit of 100, the 101st row is copied
				// and then the call fails. No partial rowset is returned, since the exception is
				// wrapped as a BOSException.
				if ((idListSize != 0) && (rowCount > idListSize)) {
					try
					{
						throw new FetchedTooMuchRowsException("fetched too much rows:" + rowCount + " SQL: " + sql);
					}
					catch (SQLException sqle)
					{
						throw sqle;
					}
				}
			}
			// The cursor is reset so that callers can iterate from the first row with next().
			drs.beforeFirst();
			return drs;
		}
		catch (Exception e)
		{
			throw new BOSException(e);
		}
	}

	/**
	 * 按列的SQL类型将当前行第i列的值写入DynamicRowSet
	 */
	private static void populateRowSetCell(DynamicRowSet drs, ResultSet rs, int i) throws SQLException
	{
		// The codes are the standard java.sql.Types values: BIT, BIGINT, DOUBLE, FLOAT, INTEGER,
		// SMALLINT, DECIMAL, DATE, TIME and TIMESTAMP. BIT is stored as a byte, and any other
		// type, NUMERIC included, is copied as a plain object.
		int type = rs.getMetaData().getColumnType(i);

		Object colValue = rs.getObject(i);
		// Null is tested through getObject first, because the primitive getters would turn SQL
		// NULL into 0.
		if (colValue == null) {
			drs.updateNull(i);
		} else {
			switch (type)
			{
			case -7:
				drs.updateByte(i, rs.getByte(i));
				break;
			case -5:
				drs.updateLong(i, rs.getLong(i));
				break;
			case 8:
				drs.updateDouble(i, rs.getDouble(i));
				break;
			case 6:
				drs.updateFloat(i, rs.getFloat(i));
				break;
			case 4:
				drs.updateInt(i, rs.getInt(i));
				break;
			case 5:
				drs.updateShort(i, rs.getShort(i));
				break;
			case 3:
				drs.updateBigDecimal(i, rs.getBigDecimal(i));
				break;
			case 91:
				drs.updateDate(i, rs.getDate(i));
				break;
			case 92:
				drs.updateTime(i, rs.getTime(i));
				break;
			case 93:
				drs.updateTimestamp(i, rs.getTimestamp(i));
				break;
			default:
				drs.updateObject(i, colValue);
			}
		}
	}

	/**
	 * 部署配置中允许的最大行数，0表示不限制
	 */
	private static int getCriticalIDSize()
	{
		IDeployInfoManager manager = DeployInfoManagerFactory.getDeployInfoManager();
		return manager.getCriticalIDList();
	}

	/**
	 * 按结果集的列信息创建空的DynamicRowSet
	 */
	private static DynamicRowSet createRowSet(ResultSet rs)
			throws SQLException
		{
			ResultSetMetaData meta = rs.getMetaData();
			int colCount = meta.getColumnCount();
			DynamicRowSet drs = new DynamicRowSet(colCount);

			for (int i = 1; i < colCount + 1; i++)
			{
				// Columns are 1-based; each records its name, label and SQL type.
				ColInfo col = new ColInfo(meta.getColumnName(i), meta.getColumnLabel(i), meta.getColumnType(i), null);

				drs.setColInfo(i, col);
			}

			return drs;
		}
}
