/*
 * Runs an accounting calculation. init loads the scheme with its entries sorted by seq, indexes
 * those entries by name, and finds the active take-data conditions for the company. The subclass's
 * createSQLBuilder turns each condition into an ISQLBuilder. calculate runs init, creates a detail
 * temp table from the scheme, runs the beforeCalculate, calculateStep and afterCalculate hooks,
 * and then drops the table. takeBillData prefixes each builder's select with an insert into that
 * table, so it needs createTempTable to have run first, and it runs the inserts as pool tasks that
 * share one lock. getAccountSQL builds the same selects without running them.
 */
package com.dornemex.eas.tm.td.account.engine.interfaces.impl;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.framework.ejb.EJBFactory;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.account.engine.interfaces.IAccountCalculator;
import com.dornemex.eas.tm.td.account.engine.interfaces.ISQLBuilder;
import com.dornemex.eas.tm.td.account.engine.model.AccountCalculatorParams;
import com.dornemex.eas.tm.td.account.engine.model.AccountCalculatorResult;
import com.dornemex.eas.tm.td.account.engine.thread.QueryDataSyncLock;
import com.dornemex.eas.tm.td.account.engine.thread.QueryDataTask;
import com.dornemex.eas.tm.td.account.engine.thread.ThreadPool;
import com.dornemex.eas.tm.td.account.engine.util.AccountEngineUtil;
import com.dornemex.eas.tm.td.account.engine.util.AccountUtil;
import com.dornemex.eas.tm.td.account.engine.util.KsqlUtil;
import com.dornemex.eas.tm.td.basedata.AccountConfigEntryInfo;
import com.dornemex.eas.tm.td.basedata.AccountConfigFactory;
import com.dornemex.eas.tm.td.basedata.AccountConfigInfo;
import com.dornemex.eas.tm.td.basedata.DataSourceToAccountCollection;
import com.dornemex.eas.tm.td.basedata.DataSourceToAccountFactory;
import com.dornemex.eas.tm.td.basedata.OrgToAccountRelationCollection;
import com.dornemex.eas.tm.td.basedata.OrgToAccountRelationFactory;
import com.dornemex.eas.tm.td.basedata.TakeDataContditionCollection;
import com.dornemex.eas.tm.td.basedata.TakeDataContditionFactory;
import com.dornemex.eas.tm.td.basedata.TakeDataContditionInfo;
import com.dornemex.util.LowTimer;
import com.dornemex.util.db.SQLUtils;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Subclasses supply calculateStep and createSQLBuilder; every other step is fixed here, and the
 * state below is filled by init and createTempTable.
 */
public abstract class AbstractAccountCalculator implements IAccountCalculator {
    /**
     * Sort key for the scheme entries, so entries are handled in seq order.
     */
    private static final String PROPER_NAME="seq";

    protected Context ctx;
    /**
     * Reset at the start of createTempTable; nothing else in this class reads it.
     */
    protected LowTimer timer;

    // 明细临时表
    protected String detailTempTable;

    // 核算方案
    protected AccountConfigInfo accountConfigInfo;
    /**
     * Null when init found no active relation or data source; getSQLBuilder then returns an empty
     * list.
     */
    protected TakeDataContditionCollection takeDataContditionColl;
    
    /**
     * Created with the object, so getResult returns this same instance even before calculate, and
     * subclasses fill it in.
     */
    protected AccountCalculatorResult calculatorResult = new AccountCalculatorResult();

    // 参数
    protected AccountCalculatorParams params = null;

    // 配置表达式的字段
    protected Map<String, AccountConfigEntryInfo> fieldMap = new HashMap<String, AccountConfigEntryInfo>();

    /**
     * Only stores the inputs; nothing is loaded until init runs, which calculate and getAccountSQL
     * each do.
     */
    public AbstractAccountCalculator(Context ctx, AccountCalculatorParams params) throws BOSException, EASBizException {
        super();
        this.ctx = ctx;
        this.params = params;
        timer = new LowTimer();
    }

    /**
     * 1.获取配置方案（含分录） 2.根据配置方案获取配置方案的数据取数条件列表 3.记录配置方案的分录字段
     * @throws BOSException
     * @throws EASBizException
     */
    protected void init() throws BOSException, EASBizException {
        // 获取核算方案及其明细 
        String accountID = params.getAccountID();
        
        // Loads the scheme header and all of its entry fields in one read.
        SelectorItemCollection sic = new SelectorItemCollection();
        sic.add(new SelectorItemInfo("*"));
        sic.add(new SelectorItemInfo("entry.*"));
        accountConfigInfo = AccountConfigFactory.getLocalInstance(ctx).getAccountConfigInfo(new ObjectUuidPK(accountID), sic);
        // Sorting in place means later readers of getEntry, such as the SQL builders, see the
        // entries in seq order.
        accountConfigInfo.getEntry().sort(PROPER_NAME);
        
        //核算方案分录字段和配置表达式使用
        AccountConfigEntryInfo entryInfo = null;
        // Keyed by entry name; if two entries share a name, the later one in seq order replaces
        // the earlier one. init puts entries into the map without clearing it first.
        int size = accountConfigInfo.getEntry().size();
        for (int i = 0; i < size; i++) {
            entryInfo = accountConfigInfo.getEntry().get(i);
            fieldMap.put(entryInfo.getName(), entryInfo);
        }
        
        // Must run after the scheme is loaded, because the lookup filters on accountConfigInfo's
        // id.
        takeDataContditionColl = getTakeDataContditionCollection();
    }

    /**
     * 返回核算的SQL语句，但不做处理
     * @throws EASBizException 
     * @throws BOSException 
     */
    public String getAccountSQL() throws BOSException, EASBizException {
        // Reloads the scheme on every call, so the SQL reflects the current configuration.
        init();
        List<ISQLBuilder> sqlBuilderList = getSQLBuilder();
        ISQLBuilder sqlBuilder = null;
        int size = sqlBuilderList.size();
        String selectSQL = null; 
        StringBuffer sSQL = new StringBuffer();
        // Joins the non-empty selects with a trailing semicolon after each one. For example,
        // builders that return S1, empty and S2 give "S1;S2;". With no conditions the result is
        // "".
        for (int i = 0; i < size; i++) {
            sqlBuilder = sqlBuilderList.get(i);
            selectSQL = sqlBuilder.getSQL();
            if (!AccountUtil.isEmpty(selectSQL)) {
                sSQL.append(selectSQL);
                sSQL.append(";");
            }
        }
        return sSQL.toString();
    }

    /**
     * 获取取数条件
     * @return
     * @throws EASBizException
     * @throws BOSException
     */
    private TakeDataContditionCollection getTakeDataContditionCollection() throws EASBizException, BOSException {
        //查找所有此类型核算组织下的数据源
        EntityViewInfo ev = new EntityViewInfo();
        // First check: the company must have a relation to this scheme whose state is "2";
        // otherwise there are no conditions at all.
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("account.id", accountConfigInfo.getId().toString(),
                CompareType.EQUALS));
        filter.getFilterItems().add(new FilterItemInfo("companyOrgUnit.id", params.getCompanyID(), CompareType.EQUALS));
        filter.getFilterItems().add(new FilterItemInfo("state","2", CompareType.EQUALS));
        ev.setFilter(filter);

        OrgToAccountRelationCollection relationColl = OrgToAccountRelationFactory.getLocalInstance(ctx)
                .getOrgToAccountRelationCollection(ev);
        
        // Null here, rather than an empty collection, makes getSQLBuilder skip every builder.
        if(relationColl == null || relationColl.size() == 0) {
            return null;
        }
        
        // Second query: the data sources linked to this scheme for the company, keeping only those
        // whose data source state is "2". Only their ids are selected.
        EntityViewInfo dsView = new EntityViewInfo();
        FilterInfo dsFilter = new FilterInfo();
        dsFilter.getFilterItems().add(new FilterItemInfo("accountConfig.id", accountConfigInfo.getId().toString(),
                CompareType.EQUALS));
        dsFilter.getFilterItems().add(new FilterItemInfo("companyOrgUnitID", params.getCompanyID(), CompareType.EQUALS));
        dsFilter.getFilterItems().add(new FilterItemInfo("dataSource.state","2", CompareType.EQUALS));
        dsView.setFilter(dsFilter);
        
        SelectorItemCollection dsSic = new SelectorItemCollection();
        dsSic.add(new SelectorItemInfo("dataSource.id"));
        dsView.setSelector(dsSic);
        
        DataSourceToAccountCollection dsColl = DataSourceToAccountFactory.getLocalInstance(ctx).getDataSourceToAccountCollection(dsView);
        // A set, so a data source linked more than once is queried only once in the INCLUDE filter
        // below.
        Set dataSourceIds = new HashSet();
        int size = dsColl.size();
        for (int i = 0; i < size; i++) {
            dataSourceIds.add(dsColl.get(i).getDataSource().getId().toString());
        }
        // No linked data source means no conditions, so the method returns null, the same result
        // as having no relation.
        if(dataSourceIds.size() == 0) {
            return null;
        }
        // Third query: the conditions with status "1" on those data sources, with each condition's
        // data source and its entries loaded, sorted by data source number. The builders, and so
        // the inserts, are created in that order.
        EntityViewInfo view = new EntityViewInfo();
        filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("dataSource.id", dataSourceIds,
                CompareType.INCLUDE));
        filter.getFilterItems().add(new FilterItemInfo("status", "1", CompareType.EQUALS));
        view.setFilter(filter);
        SelectorItemCollection sic = new SelectorItemCollection();
        sic.add(new SelectorItemInfo("*"));
        sic.add(new SelectorItemInfo("dataSource.*"));
        sic.add(new SelectorItemInfo("dataSource.entry.*"));
        view.setSelector(sic);
        SorterItemCollection sorter = new SorterItemCollection();
        sorter.add(new SorterItemInfo("dataSource.number"));
        view.setSorter(sorter);

        TakeDataContditionCollection coll = TakeDataContditionFactory.getLocalInstance(ctx)
                .getTakeDataContditionCollection(view);

        return coll;
    }

    /**
     * 创建数据库临时表
     * @throws EASBizException 
     * @throws BOSException 
     */
    protected void createTempTable() throws BOSException, EASBizException {
        // Reuses the same table definition that the insert column list is built from, since both
        // come from accountConfigInfo.
        timer.reset();
        String createSQL = null;
        // 物理详细临时表
        createSQL = AccountEngineUtil.getCreateTempTableSQL(ctx, accountConfigInfo);
        // Created in its own transaction; the returned name is kept in detailTempTable for the
        // inserts and for releaseTempTable.
        detailTempTable = KsqlUtil.createTempTableWithNewTx(ctx, createSQL);
    }
    
    /**
     * 删除的数据库临时表，避免产生冗余的对象
     * @throws BOSException
     */
    public void releaseTempTable() throws BOSException {
        // Uses whatever name detailTempTable holds, so it is meant to run after createTempTable.
        KsqlUtil.releaseTempTable(ctx, detailTempTable);
    }
    
    /**
     * Builds only the head of an INSERT ... SELECT, for example "Insert Into T(<fields>)". The
     * select appended after it must supply the same number of columns in the same order as this
     * field list.
     */
    protected String getInsertSQL(String tableName) {
    	StringBuffer insertSQL = new StringBuffer();
        insertSQL.append("Insert Into ").append(tableName).append("(");
        insertSQL.append(AccountEngineUtil.getAccountConfigFieldStr(accountConfigInfo, null));
    	insertSQL.append(")");
        return insertSQL.toString(); 
    }

    /**
     * 计算步骤
     * @throws EASBizException 
     * @throws BOSException 
     */
    public void calculate() throws BOSException, EASBizException {
        // createTempTable sits outside the try, so if init or table creation fails,
        // releaseTempTable is not called.
        init();
        createTempTable();
        // The finally block drops the temp table even when a hook or calculateStep throws, and the
        // exception still reaches the caller.
        try {
            beforeCalculate();
            calculateStep();
            afterCalculate();
        } finally {
            releaseTempTable();
        }
    }
    
    /**
     * 计算之前
     * @throws BOSException 
     * @throws EASBizException 
     */
    protected void beforeCalculate() throws BOSException, EASBizException {
    }

    /**
     * 计算之后
     * @throws BOSException 
     * @throws EASBizException 
     */
    protected void afterCalculate() throws BOSException, EASBizException {
    }

    /**
     * 实现计算过程
     * @throws BOSException 
     * @throws EASBizException 
     */
    protected abstract void calculateStep() throws BOSException, EASBizException;
    
    
    /**
     * 根据取数条件获取单据数据，并发写入明细临时表
     * @throws BOSException
     * @throws EASBizException
     */
    protected void takeBillData() throws BOSException, EASBizException {
    	// Builds one INSERT ... SELECT per non-empty builder and hands each one to the shared
    	// thread pool. All tasks use the one connection opened here.
    	ISQLBuilder sqlBuilder = null;
        List<ISQLBuilder> sqlBuilderList = getSQLBuilder();
        Connection conn = null;
        QueryDataSyncLock lock = new QueryDataSyncLock();
        ThreadPool threadPool = ThreadPool.getInstance();
        int size = sqlBuilderList.size();
        try {
            conn = EJBFactory.getConnection(ctx);
            String insertSQL = getInsertSQL(detailTempTable);
            String selectSQL = null;
            StringBuffer sSQL = new StringBuffer();
            // sSQL is cleared and reused on each pass. This works because toString copies the text
            // before the next pass overwrites the buffer.
            for (int i = 0; i < size; i++) {
                sqlBuilder = sqlBuilderList.get(i);
                selectSQL = sqlBuilder.getSQL();
                if (!AccountUtil.isEmpty(selectSQL)) {
                    //查询结果作为填入临时表
                    sSQL.setLength(0);
                    sSQL.append(insertSQL).append("\r\n").append(selectSQL);
                    // The task gets the lock and the builder's lock name, and the name is
                    // registered before the task is handed to the pool.
                    QueryDataTask thread = new QueryDataTask(lock,sqlBuilder.getExecuteLockName(), conn, sSQL.toString());
                    lock.addLock(sqlBuilder.getExecuteLockName());
                    threadPool.addTask(thread);
                }
            }
            // Waits on the shared lock after every task has been queued. Only after that wait
            // returns does the finally block close the connection the tasks use.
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
     * 获取数据源的SQL生成器
     * @return
     */
    protected List<ISQLBuilder> getSQLBuilder() {
        // A fresh list is built on each call, with one builder per condition in collection order.
        // Calling the method twice creates new builders each time.
        ISQLBuilder sqlBuilder = null;
        List<ISQLBuilder> sqlBuilderList = new ArrayList<ISQLBuilder>();
        if (takeDataContditionColl == null) {
            return sqlBuilderList;
        }
        int size = takeDataContditionColl.size();
        for (int i = 0; i < size; i++) {
            sqlBuilder = createSQLBuilder(takeDataContditionColl.get(i));
            sqlBuilderList.add(sqlBuilder);
        }
        return sqlBuilderList;
    }

	/**
	 * Returns the shared result object; its contents depend on what the subclass wrote during
	 * calculateStep.
	 */
	public AccountCalculatorResult getResult() throws BOSException, EASBizException {
		return calculatorResult;
	}

	/**
	 * 获取数据源的SQL生成器
	 * @return
	 */
	protected abstract ISQLBuilder createSQLBuilder(TakeDataContditionInfo conditionInfo);

}
