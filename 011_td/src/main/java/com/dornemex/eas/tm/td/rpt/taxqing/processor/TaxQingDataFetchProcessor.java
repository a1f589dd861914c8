/*
 * Creates a temporary table for the data-fetch scheme of a tax analysis theme and fills it with
 * one insert-select per take-data condition, run in parallel. The constructor takes the scheme
 * from the theme. execute builds the table from SQL derived from the scheme, then insertBillData
 * asks getSQLBuilder for one builder per condition. It joins the scheme's insert statement with
 * each builder's select and submits the result as a task to a shared thread pool. All tasks use
 * one connection, and the method waits on a lock until they finish. tempTableName is set by
 * execute and read by insertBillData, so execute must run first.
 */
package com.dornemex.eas.tm.td.rpt.taxqing.processor;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.db.TempTablePool;
import com.dornemex.bos.framework.ejb.EJBFactory;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.account.engine.interfaces.ISQLBuilder;
import com.dornemex.eas.tm.td.account.engine.thread.QueryDataSyncLock;
import com.dornemex.eas.tm.td.account.engine.thread.QueryDataTask;
import com.dornemex.eas.tm.td.account.engine.thread.ThreadPool;
import com.dornemex.eas.tm.td.basedata.TakeDataContditionCollection;
import com.dornemex.eas.tm.td.basedata.TakeDataContditionInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.utils.DataModelUtil;
import com.dornemex.eas.tm.td.rpt.TaxAnalysisThemeInfo;
import com.dornemex.util.StringUtils;
import com.dornemex.util.db.SQLUtils;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class TaxQingDataFetchProcessor {
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.td.rpt.utils.TaxQingDataFetchService");
    private Context ctx;
    private TaxAnalysisThemeInfo themeInfo;
    /**
     * Null until execute has created the temporary table.
     */
    private String tempTableName;
    
    private DataFetchInfo info;
    
    public String getTempTableName() {
        return tempTableName;
    }

    public TaxQingDataFetchProcessor(Context ctx, TaxAnalysisThemeInfo themeInfo){
        this.ctx = ctx;
        this.themeInfo = themeInfo;
        //获取取数方案
        info = themeInfo.getScheme();
    }
    
    /**
     * Any exception is only logged, so the caller gets null if table creation failed, or the name
     * of a partly filled table if an insert failed.
     */
    public String execute(){
        try {
            //创建临时表
            String createSQL = DataModelUtil.getCreateSQLByDataFetch(ctx, info);
            tempTableName = TempTablePool.getInstance(ctx).createTempTable(createSQL);
            //插入数据
            insertBillData();
        } catch (Exception e) {
            logger.error(e.getMessage());
        }
        return tempTableName;
    }
    protected void insertBillData() throws BOSException, EASBizException {
        ISQLBuilder sqlBuilder = null;
        List<ISQLBuilder> sqlBuilderList = getSQLBuilder();
        Connection conn = null;
        // Collects the lock name of every submitted task, so that waitFinish can block until those
        // tasks are done.
        QueryDataSyncLock lock = new QueryDataSyncLock();
        ThreadPool threadPool = ThreadPool.getInstance();
        int size = sqlBuilderList.size();
        try {
            // This single connection is passed to every task and closed in the finally block,
            // which runs only after waitFinish returns or an exception leaves the loop.
            conn = EJBFactory.getConnection(ctx);
            //向临时表插入数据的sql
            String insertSQL = DataModelUtil.getInsertSQL(tempTableName, info);
            // 拼装insertSQL和查询数据sql
            StringBuffer sSQL = new StringBuffer();
            for (int i = 0; i < size; i++) {
                sqlBuilder = sqlBuilderList.get(i);
                // A builder whose select is empty is skipped, registers no lock name, and adds no
                // task.
                String selectSQL = sqlBuilder.getSQL();
                //select语句为空则进行下次循环
                if (StringUtils.isEmpty(selectSQL))
                    continue;
                // The buffer is reused across iterations, so it is cleared first; the task
                // receives a toString snapshot, which later iterations do not alter.
                sSQL.setLength(0);
                sSQL.append(insertSQL).append("\r\n").append(selectSQL);
                QueryDataTask thread =
                    new QueryDataTask(lock, sqlBuilder.getExecuteLockName(), conn, sSQL.toString());
                // The lock name is registered before the task is handed to the pool, so waitFinish
                // already knows about a task that might finish at once.
                lock.addLock(sqlBuilder.getExecuteLockName());
                threadPool.addTask(thread);
            }
            lock.waitFinish();
        } catch (BOSException e) {
            throw e;
        } catch (SQLException e) {
            throw new BOSException(e);
        } finally {
            SQLUtils.cleanup(conn);
        }
    }
    /**
     * Returns an empty list when the scheme yields no conditions; insertBillData then submits
     * nothing and the table stays empty.
     */
    protected List<ISQLBuilder> getSQLBuilder() throws EASBizException, BOSException {
        TakeDataContditionCollection conditionList = DataModelUtil.getCondition(ctx, info);
        ISQLBuilder sqlBuilder = null;
        List<ISQLBuilder> sqlBuilderList = new ArrayList<ISQLBuilder>();
        if (conditionList == null || conditionList.size() == 0)
            return sqlBuilderList;
        int size = conditionList.size();
        TakeDataContditionInfo conditionInfo = null;
        for (int i = 0; i < size; i++) {
            // 每个口径对应一个SQLBuilder
            conditionInfo = conditionList.get(i);
            sqlBuilder = getSQLBuilder(conditionInfo);
            sqlBuilderList.add(sqlBuilder);
        }
        return sqlBuilderList;
    }
    /**
     * Passes null report parameters; the theme supplies the organisation and date ranges through
     * the builder's overridden filters.
     */
    protected ISQLBuilder getSQLBuilder(TakeDataContditionInfo conditionInfo) {
        return new TaxQingDataFetchSQLBuilder(ctx, info, conditionInfo, null, themeInfo);
    }
}
