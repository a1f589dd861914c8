/*
 * Runs one SQL query and hands its result to a subclass, which writes into a dom4j Element for a
 * company and one or more periods. Subclasses supply the SQL in prePareSQL and the element writing
 * in addToElement. excuteAssemble calls the two in that order around the query and always closes
 * the JDBC resources afterwards. Parameters set through setObjectList are bound in order before
 * the query runs.
 */
package com.dornemex.eas.tools.datatask.task.util;

import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.EJBFactory;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.dom4j.Element;

public abstract class XMLElementAssembeler {

	private static Logger logger = Logger.getLogger("com.dornemex.eas.tools.datatask.task.util.XMLElementAssembeler");

	public abstract String prePareSQL();

	public abstract void addToElement() throws SQLException;

	/**
	 * A non-null array switches excuteAssemble to a PreparedStatement. Calling this inside
	 * prePareSQL is early enough, because the array is read only after that call returns.
	 */
	protected void setObjectList(Object[] objectList) {
		this.objectList = objectList;
	}

	protected Connection conn;

	protected Statement statement;

	protected ResultSet rowset;

	private Object[] objectList;

	protected Element root;

	protected Context ctx;

	protected CompanyOrgUnitInfo companyInfo;

	protected PeriodInfo periodinfo;

	/**
	 * The single-period constructor puts periodinfo in this list. The list constructor copies the
	 * given periods and leaves periodinfo null.
	 */
	protected List<PeriodInfo> periods = new ArrayList<PeriodInfo>();

	public XMLElementAssembeler(Element root, Context ctx, CompanyOrgUnitInfo companyInfo, PeriodInfo periodinfo) {
		super();
		this.root = root;
		this.ctx = ctx;
		this.companyInfo = companyInfo;
		this.periodinfo = periodinfo;
		periods.add(periodinfo);
	}

	public XMLElementAssembeler(Element root, Context ctx, CompanyOrgUnitInfo companyInfo, List<PeriodInfo> periods) {
		super();
		this.root = root;
		this.ctx = ctx;
		this.companyInfo = companyInfo;
		this.periods.addAll(periods);
	}

	public void excuteAssemble() {

		try {
			String sql = prePareSQL();
			// When the SQL is null, no connection is opened and no new query runs, but
			// addToElement still runs.
			if (sql != null) {
				conn = EJBFactory.getConnection(ctx);
				if (objectList == null) {
					statement = conn.createStatement();
					rowset = statement.executeQuery(sql);
				} else {
					PreparedStatement preparedStatement = conn.prepareStatement(sql);
					this.statement = preparedStatement;
					// Array slot i binds to JDBC parameter i + 1, so {companyId, periodId} fill
					// the first and second ? in the SQL.
					for (int i = 0; i < objectList.length; i++) {
						preparedStatement.setObject(i + 1, objectList[i]);
					}
					rowset = preparedStatement.executeQuery();
				}
			}
			addToElement();
		} catch (SQLException e) {
			// A SQLException from the query or from addToElement is logged and rethrown
			// unchecked, so the caller can tell that the element is incomplete. Other exceptions
			// propagate after close().
			logger.error(e.getMessage(), e);
			throw new RuntimeException(e);
		} finally {
			close();
		}
	}

	/**
	 * Closes in reverse order of opening: result set, then statement, then connection. Each close
	 * failure is only logged, so the next close still runs.
	 */
	public void close() {
		closeJdbcResource(rowset);
		closeJdbcResource(statement);
		closeJdbcResource(conn);
	}

	private static void closeJdbcResource(Object jdbcResourceObj) {
		if (jdbcResourceObj == null)
			return;
		if (jdbcResourceObj instanceof Connection) {
			try {
				Connection conn = (Connection) jdbcResourceObj;
				conn.close();
			} catch (SQLException e) {
				logger.warn(e.getMessage(), e);
			}
		} else if (jdbcResourceObj instanceof Statement) {
			try {
				Statement statement = (Statement) jdbcResourceObj;
				statement.close();
			} catch (SQLException e) {
				logger.warn(e.getMessage(), e);
			}
		} else if (jdbcResourceObj instanceof ResultSet) {
			try {
				ResultSet rs = (ResultSet) jdbcResourceObj;
				rs.close();
			} catch (SQLException e) {
				logger.warn(e.getMessage(), e);
			}
		}
	}
}
