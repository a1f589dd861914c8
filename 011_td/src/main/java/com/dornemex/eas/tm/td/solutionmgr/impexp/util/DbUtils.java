/*
 * Runs SQL over JDBC with prepared statements and a pluggable dialect that rewrites queries for
 * paging, clears tables, and emulates "select ... into table from ..." statements. The emulation
 * has three steps: it splits the statement, probes the query's result metadata to generate a
 * create table statement, and then inserts the rows with "insert into ... select". The static
 * entry points resolve a dialect through getDialect. The dialects are inner classes of a private
 * singleton instance, so they read that instance's DBUtilConfig. Column default values are looked
 * up in KSQL_USERCOLUMNS, with the query chosen by database type.
 */
package com.dornemex.eas.tm.td.solutionmgr.impexp.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.db.TempTablePool;
import com.dornemex.bos.framework.ejb.EJBFactory;
import com.dornemex.bos.sql.KSqlUtil;
import com.dornemex.bos.sql.SqlTranslateException;
import com.dornemex.bos.sql.TransUtil;
import com.dornemex.eas.framework.report.app.CreateTempTableResult;
import com.dornemex.eas.framework.report.util.DBUtils;
import com.dornemex.eas.framework.report.util.RptRowSet;
import com.dornemex.eas.framework.report.util.SqlParams;
import com.dornemex.eas.scm.util.string.StringUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.jdbc.rowset.impl.JdbcRowSet;
import com.dornemex.util.db.SQLUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;

import org.apache.log4j.Logger;

public class DbUtils {

	
	/**
	 * Written to only by the private executeQuery(Connection, String, Object[]), which logs the
	 * failing SQL and its parameters before rethrowing.
	 */
	private static Logger logger = Logger.getLogger(DbUtils.class);
	
	/**
	 * Marker put in front of SQL built by BaseDialect.getClearTable and the Oracle and DB2
	 * dialects; DB2Dialect.getLimitString cuts this many leading characters off the translated SQL
	 * before wrapping it.
	 */
	private static final String DIALECT_TAG = "/*dialect*/";

	/**
	 * Singleton holding the default config; it has to be declared before DIALECT_KSQL because
	 * static fields initialise in order and "dbutil.new" needs a non-null enclosing instance.
	 */
	private static final DbUtils dbutil = new DbUtils();

	/**
	 * Shared KSQL dialect used by every static entry point; OracleDialect also hands its
	 * select-into work to it.
	 */
	public static final IDialect DIALECT_KSQL = dbutil.new KSQLDialect();

	/**
	 * Read by the inner dialect classes through their enclosing instance, so DIALECT_KSQL builds
	 * temp tables with the singleton's config.
	 */
	private DBUtilConfig config;

	private DbUtils() {
		config = new DBUtilConfig();
	}

	/**
	 * Gives an instance its own config; only dialects created from this instance with
	 * "instance.new" would read it, while the static methods keep using dbutil.
	 */
	public DbUtils(DBUtilConfig config) {
		this.config = config;
	}

	/**
	 * Returns the same object that DIALECT_KSQL's overloads without a config argument pass to
	 * buildCreateTableString.
	 */
	public static DBUtilConfig getConfig() {
		return dbutil.config;
	}

	public static KSQLDialect getKSQLDialect() {
		// The cast holds because DIALECT_KSQL is created as a KSQLDialect.
		return (KSQLDialect) DIALECT_KSQL;
	}

	/**
	 * The connection is ignored: every call gets DIALECT_KSQL, so the static methods below all
	 * page, clear and build tables the KSQL way.
	 */
	private static IDialect getDialect(Connection con) throws SQLException {
		return DIALECT_KSQL;

	}

	public static boolean clearTable(String tableName, Connection con) throws SQLException {

		IDialect dialect = getDialect(con);

		String sql = dialect.getClearTable(tableName);

		// The boolean is whatever the report DBUtils.execute returns for that statement.
		return DBUtils.execute(sql, con);

	}

	/*
	 * 解析 select ... into 表名 from ... 语句：根据查询结果的元数据建临时表，再将数据插入该临时表
	 */

	public static CreateTempTableResult executeSelectIntoForTempTable(Context ctx, String sql, SqlParams pp, Connection con)
			throws Exception {

		IDialect dialect = getDialect(con);

		// Parses the into-table name, creates a temp table from it through TempTablePool using the
		// singleton config, inserts the rows, and returns the pool's table name together with the
		// insert count.
		return dialect.executeSelectIntoForTempTable(ctx, sql, pp, con);
	}
	
	/*
	 * 解析 select ... into 表名 from ... 语句：根据查询结果的元数据建临时表，再将数据插入该临时表
	 */

	public static CreateTempTableResult executeSelectIntoForTempTable(Context ctx, String sql, SqlParams pp, Connection con, String ais)
			throws Exception {

		IDialect dialect = getDialect(con);

		// ais is passed to TempTablePool.getInstanceForRead; the four-argument form passes null
		// there.
		return dialect.executeSelectIntoForTempTable(ctx, sql, pp, con, ais);
	}

	/*
	 * 解析 select ... into 表名 from ... 语句：根据查询结果的元数据建表，再将数据插入该表
	 */

	public static int executeSelectInto(String sql, SqlParams pp, Connection con) throws SQLException {

		IDialect dialect = getDialect(con);

		// Unlike the temp-table variant, this creates a real table under the parsed name with a
		// plain Statement and returns the number of rows inserted.
		return dialect.executeSelectInto(sql, pp, con);

	}

	public static boolean execute(String sql, Connection con) throws SQLException {
		return execute(sql, null, con);
	}

	/**
	 * The caller owns the connection: only the statement is closed in finally. Parameters are
	 * bound only when pp is non-null.
	 */
	public static boolean execute(String sql, SqlParams pp, Connection con) throws SQLException {

		PreparedStatement ps = null;

		try {
			ps = con.prepareStatement(sql);

			if (pp != null) {
				pp.putToStatement(ps);
			}

			return ps.execute();
		} finally {
			SQLUtils.cleanup(ps);
		}

	}

	public static int executeUpdate(String sql, Connection con) throws SQLException {
		return executeUpdate(sql, null, con);
	}

	/**
	 * Same pattern as execute, but returns the update count reported by the driver.
	 */
	public static int executeUpdate(String sql, SqlParams pp, Connection con) throws SQLException {

		PreparedStatement ps = null;

		try {
			ps = con.prepareStatement(sql);

			if (pp != null) {
				pp.putToStatement(ps);
			}

			return ps.executeUpdate();
		} finally {
			SQLUtils.cleanup(ps);
		}

	}

	public static RptRowSet executeQuery(String sql, Connection con) throws SQLException {
		return executeQuery(sql, null, con);
	}

	public static RptRowSet executeQuery(String sql, SqlParams pp, Connection con) throws SQLException {
		// from=0 and length=-1 do not count as "no limit" (that needs both negative), so
		// getLimitString is still called; KSQLDialect returns the SQL unchanged whenever length is
		// negative.
		return executeQuery(sql, pp, 0, -1, con);
	}

	public static RptRowSet executeQuery(String sql, SqlParams pp, int from, Connection con) throws SQLException {
		return executeQuery(sql, pp, from, -1, con);
	}
	
	/**
	 * Opens its own query connection from EJBFactory and closes it with the statement and result
	 * set in finally. The row set is filled before that cleanup, so the caller can still read it.
	 * With from=20 and length=10, the KSQL dialect turns "select a from t" into "select top 30 a
	 * from t", and populate receives 20 and 10 to pick the window.
	 */
	public static IRowSet executeQuery(Context ctx, String sql, SqlParams pp, int from,int length)
			throws SQLException {
		Connection con= null; 
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			con = EJBFactory.getQueryConnection(ctx);
			boolean noLimit = from < 0 && length < 0;
			IDialect dialect = getDialect(con);
			if (!noLimit) {
				sql = dialect.getLimitString(sql, from, length);
			}

			// A scroll-insensitive, read-only statement is requested so the result can be
			// positioned when the window is taken from it.
			ps = con.prepareStatement(sql,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);

			if (pp != null) {
				pp.putToStatement(ps);
			}

			rs = ps.executeQuery();

			JdbcRowSet rowset=new JdbcRowSet();
			rowset.populate(rs,from,length,true);
		
			return rowset;
		} finally {
			SQLUtils.cleanup(rs, ps, con);
		}

	}

	/**
	 * Uses the caller's connection, which stays open; only the result set and statement are
	 * closed.
	 */
	public static RptRowSet executeQuery(String sql, SqlParams pp, int from, int length, Connection con)
			throws SQLException {
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {

			boolean noLimit = from < 0 && length < 0;

			IDialect dialect = getDialect(con);
			if (!noLimit) {
				sql = dialect.getLimitString(sql, from, length);
			}

			ps = con.prepareStatement(sql,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);

			if (pp != null) {
				pp.putToStatement(ps);
			}

			rs = ps.executeQuery();

			// The dialect decides how the window is applied: the KSQL path passes from and length
			// on to RptRowSet.parse, while Oracle and DB2 pass 0 and -1 because their rewritten
			// SQL already limits the rows.
			return dialect.parseResultSet(rs, from, length);
		} finally {
			SQLUtils.cleanup(rs, ps);
		}

	}

	/**
	 * Contract a database variant implements: translating SQL, paging, emulating select-into,
	 * clearing a table and turning a result set into an RptRowSet.
	 */
	interface IDialect {

		String translateSql(String eksql) throws SQLException;

		String getLimitString(String eksql, final int from, final int length) throws SQLException;

		CreateTempTableResult executeSelectIntoForTempTable(Context ctx, String eksql, SqlParams pp, Connection con)
				throws Exception;

		CreateTempTableResult executeSelectIntoForTempTable(Context ctx, String eksql, SqlParams pp, Connection con, String ais)
				throws Exception;

		int executeSelectInto(String eksql, SqlParams pp, Connection con) throws SQLException;

		String getClearTable(String tableName);

		RptRowSet parseResultSet(ResultSet rs, int startIndex, int length) throws SQLException;
	}

	/**
	 * Shared parts for dialects: delete-based clearing, plain result parsing, splitting a
	 * select-into statement, building create table SQL from metadata, and translating SQL
	 * fragments by wrapping them into whole statements.
	 */
	abstract class BaseDialect implements IDialect {

		abstract public String translateSql(String eksql) throws SQLException;

		abstract public String getLimitString(String eksql, final int from, final int length) throws SQLException;

		abstract public CreateTempTableResult executeSelectIntoForTempTable(Context ctx, String eksql, SqlParams pp,
				Connection con) throws Exception;

		abstract public int executeSelectInto(String eksql, SqlParams pp, Connection con) throws SQLException;

		public String getClearTable(String tableName) {
			return DIALECT_TAG + "delete from " + tableName;
		}

		public RptRowSet parseResultSet(ResultSet rs, int startIndex, int length) throws SQLException {
			return RptRowSet.parse(rs, startIndex, length);
		}

		/**
		 * Returns the parsed pieces of eKsql; see SelectIntoSql.analysisSelectInto for how the
		 * split is found.
		 */
		protected SelectIntoSql analysisSelectInto(String eKsql) {

			SelectIntoSql siq = new SelectIntoSql(eKsql);

			siq.analysisSelectInto();

			return siq;

		}

		public String buildCreateTableString(String tableName,
				ResultSetMetaData rsm)throws SQLException{
			// Uses the enclosing DbUtils instance's config, so for DIALECT_KSQL this is the
			// singleton config.
			return buildCreateTableString(tableName,rsm,config);

		}
		
		/**
		 * Emits one column line per result column in metadata order, named by the driver's column
		 * name. Any JDBC type not listed below makes it throw an SQLException naming the type, so
		 * the whole table build fails.
		 */
		public String buildCreateTableString(String tableName,
				ResultSetMetaData rsm,DBUtilConfig config)throws SQLException{
			StringBuffer sql=new StringBuffer();
			sql.append("create table ").append(tableName).append("(\n");
			
			int columnCount = rsm.getColumnCount();
	
			for (int i = 1; i <= columnCount; i++) {
				String typeName = rsm.getColumnTypeName(i);
				int type = rsm.getColumnType(i);
				int colSize = rsm.getColumnDisplaySize(i);
				String colName = rsm.getColumnName(i);
				
				sql.append("\n").append(colName).append("\t");
				switch (type) {
				case Types.BINARY:
					sql.append("BINARY(" + colSize + ")");
					break;
				case Types.VARBINARY:
					sql.append("VARBINARY(" + colSize + ")");
					break;
				case Types.LONGVARBINARY:
					sql.append("VARBINARY(" + colSize + ")");
					break;
				//字符型长度乘以配置的系数，不超过4000
				case Types.NVARCHAR:
				case Types.CHAR:
					int factor=config.getVarcharFactor();
					colSize=colSize*factor>4000?4000:colSize*factor;
					sql.append("varchar(" + colSize + ")");
					break;
				case Types.VARCHAR:
					factor=config.getVarcharFactor();
					colSize=colSize*factor>4000?4000:colSize*factor;
					sql.append("varchar(" + colSize + ")");
					break;
				case Types.LONGNVARCHAR:
				case Types.LONGVARCHAR:
					factor=config.getVarcharFactor();
					colSize=colSize*factor>4000?4000:colSize*factor;
					sql.append("varchar(" + colSize + ")");
					break;
				// INTEGER, BIGINT, TINYINT and SMALLINT all become int.
				case Types.INTEGER:
					sql.append("int");
					break;
				case Types.BIGINT:
					sql.append("int");
					break;
				case Types.TINYINT:
					sql.append("int");
					break;
				
				case Types.SMALLINT:
					sql.append("int");
					break;
				case Types.NUMERIC:
					// NUMERIC, REAL, FLOAT and DOUBLE take their shape from the config entry for
					// the column name, not from the driver's precision.
					DBUtilConfig.NumberField nf = config.getTempTableDefaultNumberField(colName);
					sql.append("decimal(").append(nf.integerPartLength).append(",").append(nf.precision).append(")");
					
					break;
				case Types.DECIMAL:
					nf = config.getTempTableDefaultNumberField(colName);
					// A DECIMAL keeps the source precision and scale, for example decimal(28,10),
					// only when the config gives the default field for that name and the driver
					// reports a non-zero precision; otherwise the config's shape is used.
					if(nf.isDefaultNumberField()&&rsm.getPrecision(i)!=0)
						sql.append("decimal(").append(rsm.getPrecision(i)).append(",").append(rsm.getScale(i)).append(")");
					else 
						sql.append("decimal(").append(nf.integerPartLength).append(",").append(nf.precision).append(")");
					break;
				case Types.BLOB:
					sql.append("BLOB(" + colSize + ")");
					break;
				
				case Types.CLOB:

					sql.append("CLOB(" + colSize + ")");
					break;

				case Types.REAL:
					nf = config.getTempTableDefaultNumberField(colName);
					sql.append("decimal(").append(nf.integerPartLength).append(",").append(nf.precision).append(")");
					break;
				case Types.FLOAT:
					nf = config.getTempTableDefaultNumberField(colName);
					sql.append("decimal(").append(nf.integerPartLength).append(",").append(nf.precision).append(")");
					break;
				case Types.DOUBLE:
					nf = config.getTempTableDefaultNumberField(colName);
					sql.append("decimal(").append(nf.integerPartLength).append(",").append(nf.precision).append(")");
					break;
				// DATE, TIME and TIMESTAMP all map to DateTime.
				case Types.DATE:
					sql.append("DateTime");
					break;
				case Types.TIME:
					sql.append("DateTime");
					break;
				
				case Types.TIMESTAMP:
					sql.append("DateTime");
					break;
				
				
				default:
					throw new SQLException("invalid col.DataType:"
							+ typeName + " Type(" + type + ")", "");
				}
				
				sql.append(",");
			}
			
			// Removes the comma added after the last column.
			sql.deleteCharAt(sql.length()-1);
			
			sql.append("\n)");

			return sql.toString();
		
		}
		
		/**
		 * The translator is given a whole statement by appending " FROM A", and then the same
		 * number of characters is cut from the end, so the translated text must still end with a
		 * suffix of that length.
		 */
		protected String translateSelect(String selectPartKsql) throws SQLException {

			// translate sql
			String select = translateSql(selectPartKsql + " FROM A");
			select = select.substring(0, select.length() - " FROM A".length());
			return select;

		}

		/**
		 * "SELECT 1 " is put in front so the fragment translates as a full statement, and then
		 * that many characters are cut from the front of the result.
		 */
		protected String translateFromWhere(String fromWherePartKsql) throws SQLException {
			// translate sql
			String fw = translateSql("SELECT 1 " + fromWherePartKsql);

			fw = fw.substring("SELECT 1 ".length());

			return fw;

		}

		/**
		 * Holds the three pieces of "select <fields> into <table> <from/where>" that the dialects
		 * reassemble into a probe query and an insert.
		 */
		class SelectIntoSql {

			SelectIntoSql(String sql) {
				originalSql = sql;
			}

			/**
			 * Counts single quotes and, at each space outside quotes (even count), checks whether
			 * the next word is "into". For "select a,b into T1 from X where y=1" it yields
			 * selectFields "select a,b " (trailing space kept), intoTableName "T1" and fromWhere
			 * "from X where y=1". The statement needs an unquoted into preceded by a space.
			 */
			public SelectIntoSql analysisSelectInto() {

				// 定位into
				char[] chs = originalSql.toCharArray();

				int intoPos = -1;
				StringBuffer sf = new StringBuffer();
				int quote = 0;
				for (int i = 0; i < chs.length; i++) {

					char ch = chs[i];

					if (ch == '\'') {
						quote++;
					}
					// select s1,s2 INTO %s from A b,E Where e.f=1 and e1=2 and
					// e2>4
					else if (ch == ' ' && quote % 2 == 0 && (intoPos = nextIsInto(chs, i + 1)) != -1) {
						sf.append(ch);
						break;
					}

					sf.append(ch);
				}

				selectFields = sf.toString();

				// Skips the four letters and one following character, so the table name is read
				// from there by nextWord.
				int tabPos = intoPos + "into ".length();
				intoTableName = nextWord(chs, tabPos);

				// The first occurrence of the name after that point is located, and the +1 skips
				// the single character that follows it.
				String buf = originalSql.substring(tabPos);
				int fromWherePos = buf.indexOf(intoTableName);
				fromWhere = buf.substring(fromWherePos + intoTableName.length() + 1);

				return this;
			}

			/**
			 * Skips leading spaces, collects the next word up to a space, and returns its start
			 * index if it equals "into" ignoring case, otherwise -1. Only spaces split words here,
			 * while nextWord also stops at a newline.
			 */
			private int nextIsInto(char[] chs, int from) {

				int beginPos = -1;

				StringBuffer sb = new StringBuffer();

				int len = chs.length;
				boolean enterWord = false;

				for (int i = from; i < len; i++) {

					char ch = chs[i];
					if (ch == ' ') {
						if (enterWord)
							break;
					} else {
						if (!enterWord) {
							enterWord = true;
							beginPos = i;
						}
						sb.append(ch);
					}
				}

				if ("into".equalsIgnoreCase(sb.toString()))
					return beginPos;

				return -1;
			}

			/**
			 * 
			 * 取空格分隔的下一个word，空格不包括在word中
			 * 
			 */
			private String nextWord(char[] chs, int from) {

				StringBuffer sb = new StringBuffer();

				int len = chs.length;
				boolean enterWord = false;

				for (int i = from; i < len; i++) {

					char ch = chs[i];
					if (ch == ' ' || ch == '\n') {
						if (enterWord)
							break;
					} else {
						if (!enterWord) {
							enterWord = true;
						}
						sb.append(ch);
					}
				}

				return sb.toString();
			}

			// select
			String selectFields;

			/**
			 * In the temp-table flows this is overwritten with the name returned by TempTablePool,
			 * so the later insert targets the created table.
			 */
			String intoTableName;

			String fromWhere;

			String originalSql;

		}

	}

	/**
	 * Uses TransUtil with dialect code 2, rownum-based paging and truncate-based clearing, and
	 * passes select-into work to the KSQL dialect.
	 */
	class OracleDialect extends BaseDialect {

		public String translateSql(String sql) throws SQLException {
			try {

				// 2: Oracle
				return TransUtil.Translate(sql, 2);

			} catch (SqlTranslateException e) {
				throw new SQLException("translate sql exception, message is " + "\n" + e.getMessage());
			}
		}

		/**
		 * The original SQL is nested inside a rownum wrapper. For example, from=0 and length=20
		 * gives "... ) row_ where rownum < 20) where rownum_ >= 0". A negative from becomes 0 in
		 * both bounds; with no length only "where rownum >= from" is added.
		 */
		public String getLimitString(String sql, int from, int length) {

			boolean limitLength = (length >= 0);

			StringBuffer pagingSelect = new StringBuffer(sql.length() + 100);
			pagingSelect.append(DIALECT_TAG);

			pagingSelect.append("select * from ( select row_.*, rownum rownum_ from ( ");

			pagingSelect.append(sql);

			if (limitLength) {
				pagingSelect.append(" ) row_ where rownum < " + (from < 0 ? 0 : ((from + length) < 0 ? 0 : length))
						+ ") where rownum_ >= " + (from < 0 ? 0 : from));
			} else
				pagingSelect.append(" ) ) where rownum >= " + (from < 0 ? 0 : from));

			return pagingSelect.toString();
		}

		public String getClearTable(String tableName) {
			return DIALECT_TAG + "truncate table " + tableName + " drop storage";
		}

		public RptRowSet parseResultSet(ResultSet rs, int startIndex, int length) throws SQLException {
			// Reads the whole result because the paging SQL has already limited the rows.
			return super.parseResultSet(rs, 0, -1);
		}

		public CreateTempTableResult executeSelectIntoForTempTable(Context ctx, String sql, SqlParams pp,
				Connection con) throws Exception {

			// The statement reaches the KSQL dialect as given, without this dialect's
			// translateSql.
			return DIALECT_KSQL.executeSelectIntoForTempTable(ctx, sql, pp, con);

		}

		public int executeSelectInto(String sql, SqlParams pp, Connection con) throws SQLException {

			return DIALECT_KSQL.executeSelectInto(sql, pp, con);
		}

		public CreateTempTableResult executeSelectIntoForTempTable(Context ctx, String eksql, SqlParams pp, Connection con,
				String ais) throws Exception {
			return DIALECT_KSQL.executeSelectIntoForTempTable(ctx, eksql, pp, con, ais);
		}

	}

	/**
	 * Uses TransUtil with dialect code 1 and pages with rownumber() over(...). Select-into is
	 * emulated with a FETCH FIRST 1 ROWS ONLY probe on translated fragments.
	 */
	class DB2Dialect extends BaseDialect {

		public String translateSql(String sql) throws SQLException {
			try {

				// 1: DB2
				return TransUtil.Translate(sql, 1);

			} catch (SqlTranslateException e) {
				throw new SQLException("translate sql exception, message is " + "\n" + e.getMessage());
			}
		}

		public String getLimitString(String ksql, int from, int length) throws SQLException {

			String sql = translateSql(ksql);

			sql = sql.substring(DIALECT_TAG.length());

			int startOfSelect = sql.toLowerCase().indexOf("select");

			StringBuffer pagingSelect = new StringBuffer(sql.length() + 100).append(DIALECT_TAG).append(
					sql.substring(0, startOfSelect)) // add the comment
					.append("select * from ( select ") // nest the main query
														// in an outer select
					.append(getRowNumber(sql)); // add the
												// rownnumber()
												// function into
												// the outer
												// select list

			if (hasDistinct(sql)) {
				// For distinct queries the original query is nested as row_, so numbering runs
				// over the distinct rows and getRowNumber leaves over() without an order by.
				pagingSelect.append(" row_.* " + // add another (outer) select
													// to select ... just the
													// fields native to the
													// query
						"from ( ").append(sql.substring(startOfSelect)) // add
																		// the
																		// original
																		// query

						.append(" ) as row_"); // inner select, and finally aliased

			} else {
				// The +6 skips the word "select", so the query's own select list follows the
				// rownumber_ column.
				pagingSelect.append(sql.substring(startOfSelect + 6)); // add the
																		// rest
																		// of
																		// the
																		// query
			}

			pagingSelect.append(" ) as temp_ where rownumber_ "); // filter by
																	// the
																	// rownumber
																	// function
			// and aliased
			// final select

			// add the restriction to the outer select
			if (length >= 0)
				pagingSelect.append("between " + (from < 0 ? 0 : from) + " and " + (from < 0 ? 0 : (from + length - 1)));
			else
				pagingSelect.append(">= " + (from < 0 ? 0 : from));

			return pagingSelect.toString();

		}

		private boolean hasDistinct(String sql) {
			return sql.toLowerCase().indexOf("select distinct") >= 0;
		}

		/**
		 * Copies everything from the last "order by" (found at an index above 0) into over(...),
		 * so the numbering follows the query's sort order.
		 */
		private String getRowNumber(String sql) {
			StringBuffer rownumber = new StringBuffer(50).append("rownumber() over(");

			int orderByIndex = sql.toLowerCase().lastIndexOf("order by");

			if (orderByIndex > 0 && !hasDistinct(sql))
				rownumber.append(sql.substring(orderByIndex));

			rownumber.append(") as rownumber_,");

			return rownumber.toString();
		}

		public RptRowSet parseResultSet(ResultSet rs, int startIndex, int length) throws SQLException {
			return super.parseResultSet(rs, 0, -1);
		}

		public CreateTempTableResult executeSelectIntoForTempTable(Context ctx, String sql, SqlParams pp,
				Connection con) throws Exception {
			// These overloads without a config argument all use the enclosing instance's config.
			return this.executeSelectIntoForTempTable(ctx, sql, pp, con, config);
		}
		
		public CreateTempTableResult executeSelectIntoForTempTable(Context ctx, String sql, SqlParams pp,
				Connection con,String ais) throws Exception {
			return this.executeSelectIntoForTempTable(ctx, sql, pp, con,ais, config);
		}

		public int executeSelectInto(String sql, SqlParams pp, Connection con) throws SQLException {
			return this.executeSelectInto(sql, pp, con, config);

		}

		/**
		 * Translates both fragments, runs a one-row probe only to obtain column metadata, creates
		 * the temp table from it, and then runs "insert into <temp> select ... from ...". pp is
		 * bound to both the probe and the insert, so one parameter set must fit both statements.
		 */
		public CreateTempTableResult executeSelectIntoForTempTable(Context ctx, String sql, SqlParams pp,Connection con,String ais
				,DBUtilConfig config) throws Exception {
			StringBuffer sb = new StringBuffer();
			SelectIntoSql siq = this.analysisSelectInto(sql);

			/*
			 * 首先select * fromWhere FETCH FIRST 1 ROWS ONLY
			 * 然后根据1条数据确定临时表的属性
			 */
			siq.fromWhere = translateFromWhere(siq.fromWhere);
			siq.selectFields = translateSelect(siq.selectFields);

			sb.append(DIALECT_TAG).append(siq.selectFields).append(' ')
					.append(siq.fromWhere).append(" FETCH FIRST 1 ROWS ONLY");

			Statement stmt = null;
			PreparedStatement ps = con.prepareStatement(sb.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			ResultSet rs = null;
			CreateTempTableResult result = new CreateTempTableResult();
			try {
				if (pp != null) {
					pp.putToStatement(ps);
				}

				rs = ps.executeQuery();

				// 根据resultsetMetadata 创建临时表,
				String createTableSql = buildCreateTableString(siq.intoTableName, rs
						.getMetaData(), config);

				// The pool's returned name replaces the parsed one, so the insert and the result
				// both use the table that was actually created.
				siq.intoTableName = TempTablePool.getInstanceForRead(ctx,ais).createTempTable(
						createTableSql);
				
				result.setTempTable(siq.intoTableName);

			} finally {

				SQLUtils.cleanup(rs, ps);
				SQLUtils.cleanup(stmt);

			}

			/*
			 * insert into dbtran005 select
			 * fid,OrgUnit,IsOnlyBoolean,FeeProject,WorkDay,PaysRules,IsOnlyLongaTime,WardSerType,SelFees,AppendFees,WardSerFees,OtherFees,AnaesSerItem,AnaesSerAccVal,GreaterAnaesAcc,AnaesTime,AnaesFees,BindedData,IsChangeTran,Creator,CreateTime,LastUpdateUser,LastUpdateTime,SysVersion
			 * from TD_BindDataTran
			 */
			StringBuffer si = new StringBuffer();

			// selectFields already starts with "select", which gives the "insert into T select
			// ..." form.
			si.append(DIALECT_TAG).append(" insert into ").append(siq.intoTableName).append(' ').append(siq.selectFields)
					.append(' ').append(siq.fromWhere);
			
			result.setSuccessNum(DBUtils.executeUpdate(si.toString(), pp, con));

			return result;
		}

		public CreateTempTableResult executeSelectIntoForTempTable(Context ctx, String sql, SqlParams pp,Connection con
				,DBUtilConfig config) throws Exception {
			// Passes null for ais to the full overload.
			return this.executeSelectIntoForTempTable(ctx, sql, pp, con,null, config);
		}
		
		/**
		 * Same probe as the temp-table variant, but creates the table under the parsed name with a
		 * plain Statement and returns the insert count.
		 */
		public int executeSelectInto(String sql, SqlParams pp, Connection con, DBUtilConfig config)
				throws SQLException {
			StringBuffer sb = new StringBuffer();
			SelectIntoSql siq = this.analysisSelectInto(sql);

			/*
			 * 首先select * fromWhere FETCH FIRST 1 ROWS ONLY
			 * 然后根据1条数据确定临时表的属性
			 */
			siq.fromWhere = translateFromWhere(siq.fromWhere);
			siq.selectFields = translateSelect(siq.selectFields);

			sb.append(DIALECT_TAG).append(siq.selectFields).append(' ')
					.append(siq.fromWhere).append(" FETCH FIRST 1 ROWS ONLY");

			Statement stmt = null;
			PreparedStatement ps = con.prepareStatement(sb.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			ResultSet rs = null;

			try {
				if (pp != null) {
					pp.putToStatement(ps);
				}

				rs = ps.executeQuery();

				// 根据resultsetMetadata 创建临时表,
				String createTableSql = buildCreateTableString(siq.intoTableName, rs
						.getMetaData(), config);

				stmt = con.createStatement();
				stmt.execute(createTableSql);

			} finally {

				SQLUtils.cleanup(rs, ps);
				SQLUtils.cleanup(stmt);

			}

			/*
			 * insert into dbtran005 select
			 * fid,OrgUnit,IsOnlyBoolean,FeeProject,WorkDay,PaysRules,IsOnlyLongaTime,WardSerType,SelFees,AppendFees,WardSerFees,OtherFees,AnaesSerItem,AnaesSerAccVal,GreaterAnaesAcc,AnaesTime,AnaesFees,BindedData,IsChangeTran,Creator,CreateTime,LastUpdateUser,LastUpdateTime,SysVersion
			 * from TD_BindDataTran
			 */
			StringBuffer si = new StringBuffer();

			si.append(DIALECT_TAG).append(" insert into ").append(siq.intoTableName).append(' ').append(siq.selectFields)
					.append(' ').append(siq.fromWhere);

			return DBUtils.executeUpdate(si.toString(), pp, con);
		}

	}

	/**
	 * Inherits all behaviour from KSQLDialect unchanged.
	 */
	class MSsqlDialect extends KSQLDialect {

	}

	/**
	 * Passes SQL through untranslated, pages with top, and emulates select-into with a probe that
	 * matches no rows.
	 */
	public class KSQLDialect extends BaseDialect {

		public String translateSql(String sql) throws SQLException {
			return sql;
		}

		@Override
		public String getLimitString(String sql, int from, int length) {
			// A negative length leaves the SQL untouched, whatever from is.
			if (length < 0)
				return sql;

			// top covers every row up to the end of the window; the rows before from are left for
			// the row-set parsing to skip.
			int topCount = from + length;

			// Needs "select " to occur in the SQL; any text before its first occurrence is
			// dropped. For example, "select distinct a from t" with from=20 and length=10 becomes
			// "select distinct top 30 a from t".
			int i = sql.toLowerCase().indexOf("select ");

			String rest = sql.substring(i + 7);
			String distinct = "";
			if (rest.toLowerCase().startsWith("distinct ")) {
				distinct = rest.substring(0, 9);
				rest = rest.substring(9);
			}
			String s = "select " + distinct + "top " + topCount + " " + rest;

			return s;
		}

		@Override
		public int executeSelectInto(String sql, SqlParams pp, Connection con) throws SQLException {
			return this.executeSelectInto(sql, pp, con, config);
		}

		@Override
		public CreateTempTableResult executeSelectIntoForTempTable(Context ctx, String sql, SqlParams pp,
				Connection con) throws Exception {
			return this.executeSelectIntoForTempTable(ctx, sql, pp, con, config);
		}
		
		public CreateTempTableResult executeSelectIntoForTempTable(Context ctx, String sql, SqlParams pp,
				Connection con,String ais) throws Exception {
			return this.executeSelectIntoForTempTable(ctx, sql, pp, con,ais, config);
		}

		public CreateTempTableResult executeSelectIntoForTempTable(Context ctx, String sql, SqlParams pp,Connection con
				,DBUtilConfig config) throws Exception {
			return this.executeSelectIntoForTempTable(ctx, sql, pp, con,null, config);
		}
		
		/**
		 * The probe "select * from(select a,b from X where y=1) as temp_ where 1=0" returns no
		 * rows but gives the column metadata. The temp table is created from that metadata, and
		 * then the insert fills it with pp bound again.
		 */
		public CreateTempTableResult executeSelectIntoForTempTable(Context ctx, String sql, SqlParams pp,Connection con,String ais
				,DBUtilConfig config) throws Exception {
			SelectIntoSql siq = new SelectIntoSql(sql);
			siq.analysisSelectInto();

			StringBuffer sb = new StringBuffer().append("select * from(").append(
					siq.selectFields).append(siq.fromWhere).append(") as temp_ where 1=0");

			PreparedStatement ps = con.prepareStatement(sb.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			ResultSet rs = null;

			CreateTempTableResult result = new CreateTempTableResult();
			
			try {
				if (pp != null) {
					pp.putToStatement(ps);
				}

				rs = ps.executeQuery();

				// 根据resultsetMetadata 创建临时表,
				String createTableSql = buildCreateTableString(siq.intoTableName,
						rs.getMetaData(), config);

				// Any failure from the pool is wrapped in a BOSException.
				try {
					siq.intoTableName = TempTablePool.getInstanceForRead(ctx,ais).createTempTable(
							createTableSql);
					
					result.setTempTable(siq.intoTableName);
				} catch (Exception e) {
					throw new BOSException(e);
				}

			} finally {

				SQLUtils.cleanup(rs, ps);

			}

			/*
			 * select
			 * FOrgUnit,CmpNumber,CmpName,CmpSeq,CmpLevel,Status,CreTime,UsePeriod,
			 * OBeginTime,OEndTime into %s from %s where %s
			 * 
			 * insert into X008(FOrgUnit,CmpNumber,CmpName,CmpSeq,CmpLevel) select
			 * FOrgUnit,CmpNumber,CmpName,CmpSeq,CmpLevel from X007 where
			 * lFOrgUnit=t
			 */

			StringBuffer si = new StringBuffer().append("insert into ").append(
					siq.intoTableName).append(" ").append(siq.selectFields).append(
					siq.fromWhere);

			result.setSuccessNum(DBUtils.executeUpdate(si.toString(), pp, con));

			return result;

		}

		/**
		 * Same probe as the temp-table variant, but creates a table under the parsed name with a
		 * plain Statement and returns the insert count.
		 */
		public int executeSelectInto(String sql, SqlParams pp, Connection con, DBUtilConfig config)
				throws SQLException {
			SelectIntoSql siq = new SelectIntoSql(sql);
			siq.analysisSelectInto();

			StringBuffer sb = new StringBuffer().append("select * from(").append(
					siq.selectFields).append(siq.fromWhere).append(") as temp_ where 1=0");

			Statement stmt = null;
			PreparedStatement ps = con.prepareStatement(sb.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			ResultSet rs = null;

			try {
				if (pp != null) {
					pp.putToStatement(ps);
				}

				rs = ps.executeQuery();

				// 根据resultsetMetadata 创建临时表,
				String createTableSql = buildCreateTableString(siq.intoTableName,
						rs.getMetaData(), config);

				stmt = con.createStatement();
				stmt.execute(createTableSql);

			} finally {

				SQLUtils.cleanup(rs, ps);
				SQLUtils.cleanup(stmt);

			}

			/*
			 * select
			 * FOrgUnit,CmpNumber,CmpName,CmpSeq,CmpLevel,Status,CreTime,UsePeriod,
			 * OBeginTime,OEndTime into %s from %s where %s
			 * 
			 * insert into X008(FOrgUnit,CmpNumber,CmpName,CmpSeq,CmpLevel) select
			 * FOrgUnit,CmpNumber,CmpName,CmpSeq,CmpLevel from X007 where
			 * lFOrgUnit=t
			 */

			StringBuffer si = new StringBuffer().append("insert into ").append(
					siq.intoTableName).append(" ").append(siq.selectFields).append(
					siq.fromWhere);

			return DBUtils.executeUpdate(si.toString(), pp, con);

		}

	}

	/**
	 * 获取表字段的默认值信息.
	 * 
	 * @param ctx
	 * @param tableName
	 * @param restmd
	 * @param colunmIndx
	 * @throws BOSException
	 */
	public static String getDefaultValue(Context ctx, String tableName, ResultSetMetaData restmd, int colunmIndx)
			throws BOSException {
		Connection con = null;
		String defalutValue = null;
		try {
			// Opens its own connection and closes it in finally. Only SQLException is wrapped
			// here; BOSException from the lookups passes through.
			con = EJBFactory.getConnection(ctx);
			int dbType = KSqlUtil.getDbType(con);
			// colunmIndx is a JDBC column index, which starts at 1.
			String fieldName = restmd.getColumnName(colunmIndx);
			// 2: Oracle, 3: SQL Server
			if (2 == dbType) {
				defalutValue = getDefaultValueForOracle(con, tableName, fieldName);
			} else if (3 == dbType) {
				defalutValue = getDefaultValueForMsSqlServer(con, tableName, fieldName);
			} else {
				// Every database type other than 2 and 3 uses the KSQL lookup, which sends the
				// same query as the Oracle one.
				defalutValue = getDefaultValueForKSQL(con, tableName, fieldName);
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		} finally {
			SQLUtils.cleanup(null, null, con);
		}
		return defalutValue;
	}

	/**
	 * oracle数据库的默认值获取
	 * 
	 * @param con
	 * @param tableName
	 * @param fieldName
	 * @return
	 * @throws SQLException
	 * @throws BOSException
	 */
	private static String getDefaultValueForOracle(Connection con, String tableName, String fieldName) throws SQLException,
			BOSException {
		String defaultValue = null;
		StringBuffer sql = new StringBuffer("select KSQL_COL_DEFAULT from KSQL_USERCOLUMNS where  KSQL_COL_TABNAME =?");
		sql.append(" and  KSQL_COL_NAME =? ");
		Object[] paramValue = new Object[] { tableName, fieldName };
		// The row set is filled before the statement closes, so next() still works here. Only the
		// first matching row is read, and null is returned when none matches.
		ResultSet result = DbUtils.executeQuery(con, sql.toString(), paramValue);
		if (result.next()) {
			defaultValue = result.getString("KSQL_COL_DEFAULT");
		}
		return defaultValue;
	}

	/**
	 * Sqlserver数据库的默认值的获取
	 * 
	 * @param con
	 * @param tableName
	 * @param fieldName
	 * @return
	 * @throws SQLException
	 * @throws BOSException
	 */
	private static String getDefaultValueForMsSqlServer(Connection con, String tableName, String fieldName)
			throws SQLException, BOSException {
		String defaultValue = null;
		StringBuffer sql = new StringBuffer("select m.text as DEFAULTVALUE from KSQL_USERCOLUMNS ");
		// The default is stored as an id that is joined to syscomments to get its text.
		sql.append(" left join syscomments m on KSQL_COL_DEFAULT=m.id  ");
		sql.append(" where  KSQL_COL_TABNAME =? and  KSQL_COL_NAME =? ");
		Object[] paramValue = new Object[] { tableName, fieldName };
		ResultSet result = DbUtils.executeQuery(con, sql.toString(), paramValue);
		if (result.next()) {
			defaultValue = result.getString("DEFAULTVALUE");
			if (!StringUtil.isEmpty(defaultValue)) {
				// Removes the outer parentheses and quotes from the SQL Server default text. For
				// example, "((0))" gives "0", "('abc')" gives "abc" and "(getdate())" gives
				// "getdate()".
				defaultValue = stripMsSqlDefault(defaultValue);
			}
		}
		return defaultValue;
	}

	/**
	 * Peels an outer pair of parentheses only while the "(" at index 0 is closed by the final ")":
	 * depth reaching 0 earlier means the text is not wrapped. For example, "(1)+(2)" is kept as it
	 * is. After that, one N'...' or '...' quote pair is removed.
	 */
	private static String stripMsSqlDefault(String text) {
		String s = text.trim();
		while (s.length() >= 2 && s.charAt(0) == '(' && s.charAt(s.length() - 1) == ')') {
			int depth = 0;
			boolean wrapped = true;
			for (int i = 0; i < s.length() - 1; i++) {
				char c = s.charAt(i);
				if (c == '(') {
					depth++;
				} else if (c == ')') {
					depth--;
				}
				if (depth == 0) {
					wrapped = false;
					break;
				}
			}
			if (!wrapped) {
				break;
			}
			s = s.substring(1, s.length() - 1).trim();
		}
		if (s.length() >= 3 && (s.charAt(0) == 'N' || s.charAt(0) == 'n') && s.charAt(1) == '\'' && s.endsWith("'")) {
			s = s.substring(2, s.length() - 1);
		} else if (s.length() >= 2 && s.charAt(0) == '\'' && s.endsWith("'")) {
			s = s.substring(1, s.length() - 1);
		}
		return s;
	}

	/**
	 * KSQL数据库的默认值的获取
	 * 
	 * @param con
	 * @param tableName
	 * @param fieldName
	 * @return
	 * @throws SQLException
	 * @throws BOSException
	 */
	private static String getDefaultValueForKSQL(Connection con, String tableName, String fieldName) throws SQLException,
			BOSException {
		String defaultValue = null;
		StringBuffer sql = new StringBuffer("select KSQL_COL_DEFAULT from KSQL_USERCOLUMNS where  KSQL_COL_TABNAME =?");
		sql.append(" and  KSQL_COL_NAME =? ");
		Object[] paramValue = new Object[] { tableName, fieldName };
		// Reads the first matching row's KSQL_COL_DEFAULT, or returns null when no row matches.
		ResultSet result = DbUtils.executeQuery(con, sql.toString(), paramValue);
		if (result.next()) {
			defaultValue = result.getString("KSQL_COL_DEFAULT");
		}
		return defaultValue;
	}
	
	/**
	 * Binds params in order with setObject starting at index 1 and returns a JdbcRowSet filled
	 * before cleanup. Only the result set and statement are closed; the connection is left to the
	 * caller.
	 */
	private static IRowSet executeQuery(Connection conn, String sql,
			Object[] params) throws BOSException {
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			ps = conn.prepareStatement(sql);

			for (int i = 0; i < params.length; i++) {
				ps.setObject(i+1, params[i]);
			}

			rs = ps.executeQuery();

			JdbcRowSet rowset=new JdbcRowSet();
			rowset.populate(rs);
			return rowset;
		} catch (SQLException exc) {
			// Builds the parameter list only for the error log, and then rethrows as a
			// BOSException that carries the SQL.
			StringBuffer sb = new StringBuffer("");
			for (int i = 0; i < params.length; i++) {
				sb.append("param ").append(i).append(" is:").append(
						params[i]);
			}
			logger.error("sql is:" + sql + " param is:" + sb.toString());
			logger.error("sql error!", exc);
			throw new BOSException("Sql execute exception : " + sql, exc);
		} finally {
			SQLUtils.cleanup(rs, ps, null);
		}
	}
}
