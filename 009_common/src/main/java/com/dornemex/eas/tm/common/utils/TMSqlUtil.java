/*
 * Runs JDBC statements for a BOS context and turns SQL failures into BOSException. Each public
 * method gets a connection through ConnectionConfig and runs a plain or prepared statement. Query
 * results are copied into a JdbcRowSet, and in finally the method closes the result set and the
 * statement, plus the connection when the config flags it. The NotInject methods first pass their
 * arguments through SqlParamConfig. It turns each argument into one or more ? markers or, for a
 * collection of more than 500 items, into a subselect on a pooled temp table filled through the
 * list form of executeBatch. Those tables are released in finally after the statement has run.
 */
package com.dornemex.eas.tm.common.utils;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.db.TempTablePool;
import com.dornemex.bos.framework.ejb.EJBFactory;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.jdbc.rowset.impl.JdbcRowSet;
import com.dornemex.util.StringUtils;
import com.dornemex.util.db.SQLUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 *
 * sql操作类
 */
public class TMSqlUtil {
    
    private static Logger logger = Logger.getLogger(TMSqlUtil.class);
    
    /**
     * Row count used by the list form of executeBatch to decide when to send the batch partway
     * through the list.
     */
    private static final int MAX_DATA_ROW = 8000;
    
    /**
     * 执行查询语句
     * @param ctx
     * @param sql
     * @return
     * @throws BOSException
     */
    public static IRowSet executeQuery(Context ctx, String sql) throws BOSException {
    	Connection conn = null;
        Statement statement = null;
        ResultSet rs = null;
        // A new ConnectionConfig is built for each call, and its flag decides below whether the
        // connection is closed together with the statement.
        ConnectionConfig  config = ConnectionConfig.custom().build(ctx);
        conn = config.getConn();
        try {
        	statement = conn.createStatement();
            rs = statement.executeQuery(sql);
            JdbcRowSet rowset = new JdbcRowSet();
            // populate runs inside try, before finally cleans up rs, statement and connection, so
            // the rows are read while the result set is still open.
            rowset.populate(rs);
            return rowset;
		} catch (SQLException exc) {
			// The failing SQL text goes into both the log entry and the BOSException message.
			logger.error("sql is:"+sql+"  exc:"+exc.getMessage(), exc);
			throw new BOSException("execute exception : " + sql, exc);
		}finally {
            if (config.isNeedClose()) {
                SQLUtils.cleanup(rs, statement, conn);
            } else {
                SQLUtils.cleanup(rs, statement);
            }
        }
    }
    
    /**
     * 执行查询语句 
     * @param ctx
     * @param sql
     * @param params
     * @return
     * @throws BOSException
     */
    public static IRowSet executeQuery(Context ctx,
			String sql, Object[] params) throws BOSException {
		Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        ConnectionConfig  config = ConnectionConfig.custom().build(ctx);
        conn = config.getConn();
        try {
        	ps = conn.prepareStatement(sql);
            // JDBC parameter indexes start at 1, so element i binds to marker i+1; params must
            // have one element per ? marker and must not be null.
            for(int i=0;i<params.length;i++){
            	ps.setObject(i+1, params[i]);
            }
            rs = ps.executeQuery();
            JdbcRowSet rowset = new JdbcRowSet();
            rowset.populate(rs);
            return rowset;
		} catch (SQLException exc) {
			StringBuffer sb = new StringBuffer(); 
			// On failure every bound value is logged with its zero-based index, so it can be
			// matched against the markers in the SQL.
			for(int i=0;i<params.length;i++){
            	sb.append("param ").append(i).append(" is:").append(params[i]);
            }
			logger.error("sql is:"+sql+" param is:"+sb.toString());
			logger.error("sql error!"+exc.getMessage(), exc);
			throw new BOSException("Sql execute exception : " + sql, exc);
		}finally {
            if (config.isNeedClose()) {
                SQLUtils.cleanup(rs, ps, conn);
            } else {
                SQLUtils.cleanup(rs, ps);
            }
        }
	}
    
    /**
     * 数据库操作
     * @param ctx
     * @param sql
     * @throws BOSException
     */
    public static void execute(Context ctx, String sql)
			throws BOSException {
    	Connection conn = null;
        Statement statement = null;
        ConnectionConfig config = ConnectionConfig.custom().build(ctx);
        conn = config.getConn();
        try {
        	statement = conn.createStatement();
            // execute accepts any kind of statement; any result set or update count it produces is
            // not read.
            statement.execute(sql);
		} catch (SQLException exc) {
			logger.error("sql is:"+sql+" exc:"+exc.getMessage(), exc);
			throw new BOSException("Sql execute exception : " + sql, exc);
		}finally {
            if (config.isNeedClose()) {
                SQLUtils.cleanup(statement, conn);
            } else {
                SQLUtils.cleanup(statement);
            }
        }
	}
    
    /**
     * 数据库操作
     * @param ctx
     * @param sql
     * @param params
     * @throws BOSException
     */
    public static void execute(Context ctx,
			String sql, Object[] params)throws BOSException {
		Connection conn = null;
        PreparedStatement ps = null;
        ConnectionConfig config = ConnectionConfig.custom().build(ctx);
        conn = config.getConn();
        try {
        	ps = conn.prepareStatement(sql);
            for (int i = 0; i < params.length; i++) {
                ps.setObject(i+1, params[i]);
            }
            ps.execute();
		}catch (SQLException exc) {
			StringBuffer sb = new StringBuffer(""); 
			for(int i=0;i<params.length;i++){
            	sb.append("param ").append(i).append(" is:").append(params[i]);
            }
			// As in the query form, the log holds the SQL, each bound value and the driver message
			// before the exception is rethrown as a BOSException.
			logger.error("sql is:"+sql+" param is:"+sb.toString()+" exc:"+exc.getMessage(), exc);
			throw new BOSException("Sql execute exception : " + sql, exc);
		}finally {
            if (config.isNeedClose()) {
                SQLUtils.cleanup(ps, conn);
            } else {
                SQLUtils.cleanup(ps);
            }
        }
	}

    /**
     * 数据库批量操作（支持分批操作，规避sql限制）
     * @param ctx
     * @param sql
     * @param paramsList
     * @throws BOSException
     */
    public static void executeBatch(Context ctx,String sql, List paramsList) throws BOSException {
        Connection conn = null;
        PreparedStatement ps = null;
        ConnectionConfig config = ConnectionConfig.custom().build(ctx);
        conn = config.getConn();
        try {
        	ps = conn.prepareStatement(sql);
            Object[] params = null;
            // k is the number of chunks sent so far plus one, and flag records that row k*8000 has
            // been added. The send happens on the next row, i = k*8000+1, after that row is added.
            // With 20000 rows, the first send covers rows 0 to 8001 (8002 rows) and k becomes 2.
            // The second covers rows 8002 to 16001, and the executeBatch after the loop sends rows
            // 16002 to 19999.
            int k = 1;
            boolean flag = false;
            // An empty list skips the loop, so only the final executeBatch runs, on an empty
            // batch.
            for (int i = 0; i < paramsList.size(); i++) {
            	params = (Object[])paramsList.get(i);
                for (int j = 0; j < params.length; j++) {
                    if (params[j] != null) {
                        ps.setObject(j + 1, params[j]);
                    } else {
                        // Null values are bound with setNull and Types.NULL instead of setObject.
                        ps.setNull(j + 1, Types.NULL);
                    }
                }
                ps.addBatch();
                if (i == k * MAX_DATA_ROW) {
                    flag = true;
                }
                if (i > k * MAX_DATA_ROW && flag) {
                    ps.executeBatch();
                    k++;
                    flag = false;
                    ps.clearBatch();
                }
            }
            // 执行剩余未提交的批次
            ps.executeBatch();
        }catch (SQLException exc) {
            // No log entry is written here; the SQL is carried only in the exception message.
            throw new BOSException("Sql execute exception : " + sql, exc);
        }finally {
            if (config.isNeedClose()) {
                SQLUtils.cleanup(ps, conn);
            } else {
                SQLUtils.cleanup(ps);
            }
        }
    }
    
    /**
     * 数据库批量操作
     * @param ctx
     * @param sqls
     * @return
     * @throws BOSException
     */
    public static int[] executeBatch(Context ctx, String[] sqls) throws BOSException {
    	Connection conn = null;
        Statement stmt = null;
        try {
        	// The connection is closed in finally whatever the config flag says; the returned
        	// array holds one update count for each entry of sqls, in order.
        	ConnectionConfig config = ConnectionConfig.custom().build(ctx);
            conn = config.getConn();
            stmt = conn.createStatement();
            int n = sqls.length;
            for (int i = 0; i < n; i++) {
                stmt.addBatch(sqls[i]);
            }
            return stmt.executeBatch();
        } catch (SQLException exc) {
            throw new BOSException("Sql execute exception : " + sqls, exc);
        }finally {
            SQLUtils.cleanup(stmt, conn);
        }
    }
    
    /**
     * 执行查询语句（语句已规避注入，可完全替代executeQuery）
     * 
     * 参数类型为Collection需要特殊处理，分以下方式处理
     * 1、直接拼点位符进去：{0}、{1}
     * 2、参数不超过500，则生成对应数量的?占位符
     * 3、参数大于500，则创建临时表，将参数插入临时表
     * @param ctx
     * @param formatSql
     * @param params
     * @return
     * @throws BOSException
     */
    public static IRowSet executeQueryNotInject(Context ctx, String formatSql, Object[] params) throws BOSException{
        IRowSet rs = null;
        SqlParamConfig config = null;
        try {
            // Each element of params becomes one entry in the placeholder list, so {0} in
            // formatSql stands for params[0], {1} for params[1], and so on; only values behind ?
            // markers go into the parameter list.
            config = SqlParamConfig.custom().build(ctx, params);
            // MessageFormat treats a single quote as the start of quoted text, so every quote is
            // doubled first. For example, name = 'x' and id in ({0}) keeps 'x' after formatting,
            // and {0} becomes ? , ? for a two-item list.
            formatSql = formatSql.replaceAll("'", "''");
            rs = TMSqlUtil.executeQuery(ctx, 
                    MessageFormat.format(formatSql, 
                            config.getPlaceholderList().toArray()), 
                    config.getParamList().toArray());
        } catch (BOSException e) {
            logger.error(e.getMessage(), e);
            throw e;
        }finally{
            if(config!=null){
                // Temp tables made for large collections are released here whether or not the
                // query succeeded.
                releaseTable(ctx, config.getTempTableList());
            }
        }
        // The rowset is returned only after finally has released the temp tables; its rows were
        // already read inside executeQuery.
        return rs;
    }
    
    /**
     * 数据库操作（语句已规避注入，可完全替代execute）
     * 
     * 参数类型为Collection需要特殊处理，分以下方式处理
     * 1、直接拼点位符进去：{0}、{1}
     * 2、参数不超过500，则生成对应数量的?占位符
     * 3、参数大于500，则创建临时表，将参数插入临时表
     * @param ctx
     * @param formatSql
     * @param params
     * @throws BOSException
     */
    public static void executeNotInject(Context ctx, String formatSql, Object[] params) throws BOSException{
        SqlParamConfig config = null;
        try {
            config = SqlParamConfig.custom().build(ctx, params);
            // Uses the same quote doubling and placeholder expansion as executeQueryNotInject, but
            // runs the statement through execute and returns nothing.
            formatSql = formatSql.replaceAll("'", "''");
            TMSqlUtil.execute(ctx,
                    MessageFormat.format(formatSql, 
                    config.getPlaceholderList().toArray()), 
                    config.getParamList().toArray());
        } catch (BOSException e) {
            logger.error(e.getMessage(), e);
            throw e;
        }finally{
            if(config!=null){
                releaseTable(ctx, config.getTempTableList());
            }
        }
    }
    
    /**
     * 将变量值用单引号包裹，此作为直接拼接sql中传参时，变量值需加上单引号，才能正确执行sql
     * @param value
     * @return
     */
    public static String formatStringValue(String value){
        StringBuilder str = new StringBuilder();
        // A quote inside value is doubled, so O'Neil becomes 'O''Neil'; a null value appends the
        // text null, which gives 'null'.
        str.append("'").append(value == null ? null : value.replace("'", "''")).append("'");
        return str.toString();
    }
    
    /**
     * 动态生成的临时表回收
     * @param ctx
     * @param tempTableList
     * @throws BOSException
     */
    private static void releaseTable(Context ctx, List<String> tempTableList) throws BOSException{
        // A null list is ignored and empty names are skipped; every other name is handed back to
        // the TempTablePool.
        if(tempTableList == null){
            return;
        }
        String tempTableName = null;
        TempTablePool tmpTblPool = TempTablePool.getInstance(ctx);
        for(int i=0,size=tempTableList.size();i<size;i++){
            tempTableName = tempTableList.get(i);
            if (!StringUtils.isEmpty(tempTableName)) {
                tmpTblPool.releaseTable(tempTableName);
            }
        }
    }
    
    /**
     * connection参数配置
     */
    private static class ConnectionConfig{
        /**
         * Holds the connection a caller uses, and whether that caller must close it after the
         * statement.
         */
        private Connection conn = null;
        private boolean isNeedClose = false;
        private ConnectionConfig(Connection conn, boolean isNeedClose){
            this.conn = conn;
            this.isNeedClose = isNeedClose;
        }
        public Connection getConn() {
            return conn;
        }
        public boolean isNeedClose() {
            return isNeedClose;
        }
        
        public static Builder custom(){
            return new Builder();
        }
        
        private static class Builder{
            private Connection conn = null;
            private boolean isNeedClose = false;
            public Builder(){
            }
            
            public ConnectionConfig build(Context ctx) throws BOSException{
                Connection conn = null;
                try {
                    // The local conn declared just above starts null, so this branch always runs.
                    // Each build takes a fresh connection from EJBFactory and sets isNeedClose to
                    // true, so every caller closes it.
                    if (conn == null) {
                        conn = EJBFactory.getConnection(ctx);
                        isNeedClose = true;
                    }
                } catch (SQLException exc) {
                    SQLUtils.cleanup(conn);
                    throw new BOSException("config exception", exc);
                }
                return new ConnectionConfig(conn, isNeedClose);
            }
        }
    }
    
    /**
     * 防注入sql处理的出入参配置
     */
    private static class SqlParamConfig{
        /**
         * paramList holds the values bound to ? markers, placeholderList the text substituted for
         * each {n}, and tempTableList the pooled tables to release once the statement has run.
         */
        private List<Object> paramList = null;
        private List<String> placeholderList = null;
        private List<String> tempTableList = null;
        private SqlParamConfig(List<Object> paramList, List<String> placeholderList, List<String> tempTableList){
            this.paramList = paramList;
            this.placeholderList = placeholderList;
            this.tempTableList = tempTableList;
        }
        public List<Object> getParamList() {
            return paramList;
        }
        public List<String> getPlaceholderList() {
            return placeholderList;
        }
        public List<String> getTempTableList() {
            return tempTableList;
        }
        
        public static Builder custom(){
            return new Builder();
        }
        
        private static class Builder{
            /**
             * Collections of up to this size are expanded into ? markers; larger ones are loaded
             * into a temp table instead.
             */
            public static final int MAX_ID_COUNT = 500;
            /**
             * Table definition passed to TempTablePool.createTempTable; FID is its only column,
             * filled by INSERT_TEMP_TABLE_SQL and read by SELECT_TEMP_TBALE_SQL.
             */
            public static final String CREATE_TEMP_TABLE_SQL = "CREATE TABLE TEMP_KSQL_TABLE (FID VARCHAR(44)) ";
            public static final String SELECT_TEMP_TBALE_SQL = "SELECT FID FROM {0} ";
            public static final String INSERT_TEMP_TABLE_SQL = "INSERT INTO {0} (FID) VALUES (?) ";
            /**
             * These lists belong to the builder, and custom() returns a new builder on each call,
             * so values from one call never carry into another.
             */
            private List<Object> paramList = new ArrayList<Object>();
            private List<String> placeholderList = new ArrayList<String>();
            private List<String> tempTableList = new ArrayList<String>();
            
            public Builder(){
                
            }
            
            public SqlParamConfig build(Context ctx, Object[] params) throws BOSException{
                Object value = null;
                String tempTable = null;
                Collection idColl = null;
                int idSize = 0;
                for(int i=0, len = params.length;i<len;i++){
                    value = params[i];
                    // For example, params {"A", [id1, id2, id3]} gives the placeholders ? and ? ,
                    // ? , ? and the parameter values A, id1, id2, id3. A 600-item collection
                    // instead gives the placeholder SELECT FID FROM followed by the table name,
                    // and adds nothing to paramList.
                    if(value instanceof Collection){
                        idColl = (Collection) value;
                        idSize = idColl.size();
                        if(idSize<=MAX_ID_COUNT){
                            placeholderList.add(getPlaceHolder(idSize));
                            paramList.addAll(idColl);
                        }else{
                            // 创建临时表
                            tempTable = getIDTempTable(ctx, idColl);
                            placeholderList.add(MessageFormat.format(SELECT_TEMP_TBALE_SQL, tempTable));
                            tempTableList.add(tempTable);
                        }
                    }else{
                        // Any value that is not a Collection, null included, takes a single ?
                        // marker.
                        placeholderList.add(getPlaceHolder(1));
                        paramList.add(value);
                    }
                }
                return new SqlParamConfig(paramList, placeholderList, tempTableList);
            }
            
            /**
             * 生成指定数量的参数占位sql字串（用“?”占位，以“ , ”分隔）
             * @param size
             * @return
             */
            private String getPlaceHolder(int size){
                StringBuilder buf = new StringBuilder();
                // Markers are joined by " , " with none after the last one; size 3 gives ? , ? , ?
                // and size 0 gives an empty string.
                for(int i=0;i<size;i++){
                    buf.append("?");
                    if(i!=(size-1)){
                        buf.append(" , ");
                    }
                }
                return buf.toString();
            }
            
            
            /**
             * 动态生成临时表（包含数据插入）
             * @param ctx
             * @param idColl
             * @return
             * @throws BOSException 
             */
            public String getIDTempTable(Context ctx,Collection idColl) throws BOSException{
                String tempTable = null;
                TempTablePool tmpTblPool = TempTablePool.getInstance(ctx);
                try{
                    // 创建临时表
                    tempTable = tmpTblPool.createTempTable(CREATE_TEMP_TABLE_SQL);
                    // 为临时表的FID加索引
                    tmpTblPool.createIndex(tempTable,"FID", false, true);
                    // 执行插入
                    String insertSql = MessageFormat.format(INSERT_TEMP_TABLE_SQL, tempTable);
                    List paramList = new ArrayList();
                    for(Iterator it=idColl.iterator();it.hasNext();){
                        // Each element is stored as its toString value, so FID holds text whatever
                        // type the ids have; a null element throws, and that exception is wrapped
                        // below.
                        paramList.add(new Object[]{it.next().toString()});
                    }
                    // Rows are inserted through the list form of executeBatch, which opens its own
                    // connection through ConnectionConfig, separate from the one the later
                    // statement uses.
                    TMSqlUtil.executeBatch(ctx,insertSql, paramList);
                    return tempTable;
                }catch(Exception e){
                    // Any failure, including a BOSException from executeBatch, is wrapped in a new
                    // BOSException.
                    throw new BOSException("getIdTempTable error ", e);
                }
            }
        }
    }
}
