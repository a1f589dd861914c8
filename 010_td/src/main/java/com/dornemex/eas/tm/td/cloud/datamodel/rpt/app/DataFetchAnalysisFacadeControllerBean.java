/*
 * Builds a report from a data fetch definition by way of a temporary table. _createTempTable drops
 * any earlier table, reloads the definition and group scope through initParams, and creates the
 * table. It fills the table with one insert-select per active data-source condition, run on the
 * shared thread pool, then runs the doService hook and returns the table name with a header.
 * _query later pages rows out of that table, so the tempTable name returned by the first call must
 * come back in params. Every step shares state only through RptParams keys: dataFetch, group,
 * tempTable, groupIncludeChildrenIds and dim.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.rpt.app;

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
import com.dornemex.eas.basedata.common.olap.EASEjbFactory;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.report.util.RptParams;
import com.dornemex.eas.framework.report.util.RptRowSet;
import com.dornemex.eas.framework.report.util.RptTableColumn;
import com.dornemex.eas.framework.report.util.RptTableHeader;
import com.dornemex.eas.tm.td.account.engine.interfaces.ISQLBuilder;
import com.dornemex.eas.tm.td.account.engine.thread.QueryDataSyncLock;
import com.dornemex.eas.tm.td.account.engine.thread.QueryDataTask;
import com.dornemex.eas.tm.td.account.engine.thread.ThreadPool;
import com.dornemex.eas.tm.td.basedata.TakeDataContditionCollection;
import com.dornemex.eas.tm.td.basedata.TakeDataContditionFactory;
import com.dornemex.eas.tm.td.basedata.TakeDataContditionInfo;
import com.dornemex.eas.tm.td.cloud.GroupCollection;
import com.dornemex.eas.tm.td.cloud.GroupFactory;
import com.dornemex.eas.tm.td.cloud.GroupInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchEntryCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchEntryInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.DataSourceToDataFetchCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.DataSourceToDataFetchFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.utils.DataModelUtil;
import com.dornemex.util.StringUtils;
import com.dornemex.util.db.SQLUtils;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

public abstract class DataFetchAnalysisFacadeControllerBean extends
		AbstractDataFetchAnalysisFacadeControllerBean {
	private static final long serialVersionUID = -2005271783049292541L;
	private static Logger logger = Logger
			.getLogger("com.dornemex.eas.tm.td.cloud.datamodel.rpt.app.DataFetchAnalysisFacadeControllerBean");

	protected RptParams _createTempTable(Context ctx, RptParams params)
			throws BOSException, EASBizException {
		// The context is replaced first, so the drop and every later step use the context from
		// EASEjbFactory.getCtx; the table named by the incoming params is dropped before a new one
		// is made.
		ctx = EASEjbFactory.getCtx(this.getClass().getName(), ctx);
		dropTempTable(params.getString("tempTable"), ctx);
		initParams(ctx, params);
		// 建表
		String tempTable = createTempTable(ctx, getCreateTempTable(ctx, params));
		// The name must be stored before insertBillData, because getInsertSQL reads it back from
		// params.
		params.setString("tempTable", tempTable);
		// 插入基础数据
		insertBillData(ctx, params);
		// Runs after the base rows are inserted and before the header is built, so an override
		// sees the filled table.
		doService(ctx, params);

		RptTableHeader header = buildHead(ctx, params);
		// The caller gets back only the table name, the header and the reloaded definition, not
		// working keys such as dim.
		RptParams result = new RptParams();
		result.setString("tempTable", tempTable);
		result.setObject("header", header);
		result.setObject("dataFetch", params
				.getObject("dataFetch"));
		return result;
	}

	protected void doService(Context ctx, RptParams params)
			throws BOSException, EASBizException {

	}

	/**
	 * Replaces the passed dataFetch with a full reload of all its fields and entry rows, so later
	 * steps can read its entries. It then stores the group scope and the dimension list in params.
	 * _query calls it too, so each page request reloads from the database.
	 */
	protected void initParams(Context ctx, RptParams params)
			throws BOSException, EASBizException {
		DataFetchInfo dataFecthInfo = (DataFetchInfo) params
				.getObject("dataFetch");
		ObjectUuidPK pk = new ObjectUuidPK(dataFecthInfo.getId().toString());
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("*"));
		sic.add(new SelectorItemInfo("entry.*"));
		dataFecthInfo = DataFetchFactory.getLocalInstance(ctx)
				.getDataFetchInfo(pk, sic);
		params.setObject("dataFetch", dataFecthInfo);
		// 集团及其包含的下层集团
		GroupInfo groupInfo = (GroupInfo) params.getObject("group");
		groupInfo = GroupFactory
				.getLocalInstance(ctx)
				.getGroupInfo(new ObjectUuidPK(groupInfo.getId().toString()));
		// Single quotes are doubled, so a long number such as O'K stays inside the SQL literal.
		String groupLongNumber = String.valueOf(groupInfo.getLongNumber()).replace("'", "''");
		// Matches the group itself and every group whose long number starts with its own followed
		// by '!'. For A!B this includes A!B and A!B!C but not A!BC.
		GroupCollection groupColl = GroupFactory.getLocalInstance(ctx)
				.getGroupCollection(
						" where longNumber = '" + groupLongNumber
								+ "' or longNumber like '"
								+ groupLongNumber + "!%'");
		Set<String> groupIncludeChildrenIds = new HashSet<String>();
		GroupInfo info = null;
		int size = groupColl.size();
		for (int i = 0; i < size; i++) {
			info = groupColl.get(i);
			groupIncludeChildrenIds.add(info.getId().toString());
		}
		params.setObject("groupIncludeChildrenIds", groupIncludeChildrenIds);
		// dims
		List dim = DataModelUtil.getDataFetchDimFields(dataFecthInfo);
		params.setObject("dim", dim);
	}

	/**
	 * Opens one connection and queues one QueryDataTask for each builder whose select is not
	 * empty; each task runs the insert head followed by that select. With no conditions nothing is
	 * queued, but the connection is still opened and cleaned up.
	 */
	protected void insertBillData(Context ctx, RptParams params)
			throws BOSException, EASBizException {
		ISQLBuilder sqlBuilder = null;
		List<ISQLBuilder> sqlBuilderList = getSQLBuilder(ctx, params);
		Connection conn = null;
		QueryDataSyncLock lock = new QueryDataSyncLock();
		ThreadPool threadPool = ThreadPool.getInstance();
		int size = sqlBuilderList.size();
		try {
			conn = EJBFactory.getConnection(ctx);
			String insertSQL = getInsertSQL(params);
			QueryDataTask thread = null;
			String selectSQL = null;
			StringBuffer sSQL = new StringBuffer();
			for (int i = 0; i < size; i++) {
				sqlBuilder = sqlBuilderList.get(i);
				selectSQL = sqlBuilder.getSQL();
				if (StringUtils.isEmpty(selectSQL)) {
					continue;
				}
				// The buffer is reused for each builder; toString gives each task its own
				// immutable string, so later iterations cannot change a queued statement.
				sSQL.setLength(0);
				sSQL.append(insertSQL).append("\r\n").append(selectSQL);
				thread = new QueryDataTask(lock,
						sqlBuilder.getExecuteLockName(), conn, sSQL.toString());
				// Each lock name is registered on the shared lock before its task enters the pool.
				// waitFinish is reached only after every task has been queued.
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
	 * Returns one builder per condition, in the order getCondition sorted them (by data source
	 * number). A null or empty condition collection gives an empty list, never null.
	 */
	protected List<ISQLBuilder> getSQLBuilder(Context ctx, RptParams params)
			throws EASBizException, BOSException {
		TakeDataContditionCollection conditionList = getCondition(ctx, params);
		DataFetchInfo dataFetchInfo = (DataFetchInfo) params
				.getObject("dataFetch");
		ISQLBuilder sqlBuilder = null;
		List<ISQLBuilder> sqlBuilderList = new ArrayList<ISQLBuilder>();
		if (conditionList == null || conditionList.size() == 0) {
			return sqlBuilderList;
		}
		int size = conditionList.size();
		TakeDataContditionInfo conditionInfo = null;
		for (int i = 0; i < size; i++) {
			conditionInfo = conditionList.get(i);
			sqlBuilder = getSQLBuilder(ctx, dataFetchInfo, conditionInfo,
					params);
			sqlBuilderList.add(sqlBuilder);
		}
		return sqlBuilderList;
	}

	/**
	 * Every condition goes through here, so overriding this method changes the builder for all of
	 * them; each builder gets the same params, including tempTable, groupIncludeChildrenIds and
	 * dim.
	 */
	protected ISQLBuilder getSQLBuilder(Context ctx,
			DataFetchInfo dataFetchInfo, TakeDataContditionInfo conditionInfo,
			RptParams params) {
		return new DataFetchSQLBuilder(ctx, dataFetchInfo,
				conditionInfo, params);
	}

	/**
	 * Makes two lookups. The first finds the data sources linked to this data fetch whose state
	 * equals "2". The second loads those sources' conditions whose status equals "1", with each
	 * source and its entries, sorted by source number. Returns null when no source passes the
	 * first filter.
	 */
	protected TakeDataContditionCollection getCondition(Context ctx,
			RptParams params) throws EASBizException, BOSException {
		DataFetchInfo dataFetchInfo = (DataFetchInfo) params
				.getObject("dataFetch");
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(
				new FilterItemInfo("dataFetch.id", dataFetchInfo.getId()
						.toString(), CompareType.EQUALS));
		filter.getFilterItems().add(
				new FilterItemInfo("dataSource.state", "2", CompareType.EQUALS));
		view.setFilter(filter);
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("dataSource.id"));
		view.setSelector(sic);
		DataSourceToDataFetchCollection dsColl = DataSourceToDataFetchFactory
				.getLocalInstance(ctx).getDataSourceToDataFetchCollection(view);
		// The set keeps a source id once even if the source is linked more than once; the INCLUDE
		// filter below takes the set as its id list.
		Set dataSourceIds = new HashSet();
		int size = dsColl.size();
		for (int i = 0; i < size; i++) {
			dataSourceIds.add(dsColl.get(i).getDataSource().getId().toString());
		}
		if (dataSourceIds.size() == 0) {
			return null;
		}
		view = new EntityViewInfo();
		filter = new FilterInfo();
		filter.getFilterItems().add(
				new FilterItemInfo("dataSource.id", dataSourceIds,
						CompareType.INCLUDE));

		filter.getFilterItems().add(
				new FilterItemInfo("status", "1", CompareType.EQUALS));
		view.setFilter(filter);

		sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("*"));
		sic.add(new SelectorItemInfo("dataSource.*"));
		sic.add(new SelectorItemInfo("dataSource.entry.*"));
		view.setSelector(sic);

		SorterItemCollection sorter = new SorterItemCollection();
		sorter.add(new SorterItemInfo("dataSource.number"));
		view.setSorter(sorter);

		return TakeDataContditionFactory
				.getLocalInstance(ctx).getTakeDataContditionCollection(view);
	}

	/**
	 * Produces only the head, for example INSERT INTO T(field list). insertBillData appends a line
	 * break and each builder's select, whose columns must follow the order returned by
	 * getDataFetchFieldStr.
	 */
	protected String getInsertSQL(RptParams params) {
		String tableName = params.getString("tempTable");
		DataFetchInfo dataFetchInfo = (DataFetchInfo) params
				.getObject("dataFetch");
		StringBuffer insertSQL = new StringBuffer();
		insertSQL.append("INSERT INTO ").append(tableName).append("(");
		insertSQL.append(DataModelUtil.getDataFetchFieldStr(dataFetchInfo,
				null));
		insertSQL.append(")");
		return insertSQL.toString();
	}

	/**
	 * Reads the page given by from and len from the select over the temp table. totalCount comes
	 * from a separate count over the whole table and stays 0 if that count returns no row.
	 */
	protected RptParams _query(Context ctx, RptParams params, int from, int len)
			throws BOSException, EASBizException {
		initParams(ctx, params);
		ctx = EASEjbFactory.getCtx(this.getClass().getName(),
				ctx);
		RptRowSet rs = null;
		String tempTable = params.getString("tempTable");
		rs = executeQuery(getQuerySelectSQL(ctx, params), null, from, len, ctx);
		RptParams result = new RptParams();
		result.setObject("rowset", rs);
		RptRowSet countRs = null;
		int totalCount = 0;
		StringBuffer sql = new StringBuffer();
		sql.append("select count(*) as totalCount from ").append(tempTable);
		countRs = executeQuery(sql.toString(), null, ctx);
		if (countRs.next()) {
			totalCount = countRs.getInt("totalCount");
		}
		result.setInt("totalCount", totalCount);
		return result;
	}

	protected String getQuerySelectSQL(Context ctx, RptParams params)
			throws EASBizException, BOSException {
		String tempTable = params.getString("tempTable");
		DataFetchInfo dataFetchInfo = (DataFetchInfo) params
				.getObject("dataFetch");
		StringBuffer sql = new StringBuffer();
		// The empty selected column comes first, to match the selected column that buildHead
		// places before the entry columns; the rest use the same field list as the insert.
		sql.append(" SELECT '' AS selected,");
		sql.append(DataModelUtil.getDataFetchFieldStr(dataFetchInfo, null));
		sql.append(" FROM ").append(tempTable);
		return sql.toString();
	}

	/**
	 * Entries are sorted by seq before columns are added, so column i+1 and label i+1 come from
	 * the same entry. With three entries, labels is 1 by 4 and its first cell holds the selection
	 * caption.
	 */
	protected RptTableHeader buildHead(Context ctx, RptParams params)
			throws BOSException {
		RptTableHeader header = new RptTableHeader();
		RptTableColumn col = null;
		col = new RptTableColumn("selected");
		col.setWidth(50);
		header.addColumn(col);
		DataFetchInfo dataFetchInfo = (DataFetchInfo) params
				.getObject("dataFetch");
		DataFetchEntryCollection coll = dataFetchInfo.getEntry();
		coll.sort("seq");
		DataFetchEntryInfo entryInfo = null;
		Object[][] labels = new Object[1][coll.size() + 1];
		labels[0][0] = "选择";
		for (int i = 0; i < coll.size(); i++) {
			entryInfo = coll.get(i);
			col = new RptTableColumn(entryInfo.getName());
			// A stored width of 0 becomes 100 for visible entries and -1 for hidden ones; any
			// other width is used as stored.
			if (entryInfo.getWidth() == 0) {
				col.setWidth(entryInfo.isIsVisible() ? 100 : -1);
			} else {
				col.setWidth(entryInfo.getWidth());
			}
			col.setHided(!entryInfo.isIsVisible());
			header.addColumn(col);
			labels[0][i + 1] = entryInfo.getAlias();
		}
		header.setLabels(labels);
		return header;
	}

	/**
	 * Called after initParams, so the DDL is built from the reloaded definition with its entries.
	 */
	private String getCreateTempTable(Context ctx, RptParams params)
			throws EASBizException, BOSException {
		DataFetchInfo info = (DataFetchInfo) params
				.getObject("dataFetch");
		return DataModelUtil.getCreateSQLByDataFetch(ctx, info);
	}
}
