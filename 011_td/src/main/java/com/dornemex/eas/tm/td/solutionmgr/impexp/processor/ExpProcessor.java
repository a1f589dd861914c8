/*
 * Builds the export job for one solution. It creates a TableModel for the main table and one for
 * each configured sub table, each carrying its select SQL, its count SQL, the shared filter and
 * the export folder, then calls out() on each in list order. beforeExecute must run first, because
 * the folder path it creates is copied into every model. Sub-table queries always start from the
 * main table and add join clauses; the clause chain for each sub table is remembered by table name
 * so that deeper levels can reuse their parent's chain.
 */
package com.dornemex.eas.tm.td.solutionmgr.impexp.processor;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.tm.td.solutionmgr.ExportSolutionMgrInfo;
import com.dornemex.eas.tm.td.solutionmgr.ExportSolutionSubTabCollection;
import com.dornemex.eas.tm.td.solutionmgr.ExportSolutionSubTabInfo;
import com.dornemex.eas.tm.td.solutionmgr.impexp.model.TableModel;
import com.dornemex.eas.tm.td.solutionmgr.impexp.util.FileUtil;
import com.dornemex.eas.tm.td.solutionmgr.impexp.util.ImpExpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 
 *         将业务数据导出到文件公用处理类
 * 
 */
public class ExpProcessor {

	/**
	 * This uses TableModel's logger category, so export errors appear under that name.
	 */
	private static Logger logger = Logger
			.getLogger("com.dornemex.eas.tm.td.solutionmgr.impexp.model.TableModel");

	// 方案管理对象
	protected ExportSolutionMgrInfo mgrInfo = null;

	// 条件
	protected String filter = null;

	// 模型的List集合
	protected List<TableModel> tableList = new ArrayList<TableModel>();

	// 控制台传来的参数
	protected Map params = null;

	// 文件路径
	private String filePath = null;

	// 基本路径
	protected String basePath = null;

	/**
	 * @param mgrInfo
	 * 
	 *            ExportSolutionMgrInfo对象
	 * @param filter
	 *            条件字符串
	 * @param params
	 *            配置
	 */
	public ExpProcessor(ExportSolutionMgrInfo mgrInfo, String filter, Map params) {
		this.mgrInfo = mgrInfo;
		this.filter = filter;
		this.params = params;
		// params must be non-null; filePath is read from it here, and FileUtil.createExpFileFolder
		// resolves it later.
		this.filePath = (String) params.get("filePath");
	}

	/**
	 * 
	 * 执行导出方法
	 * 
	 * @throws BOSException
	 *             平台异常
	 */
	public void execute() throws BOSException {
		beforeExecute();
		doExecute();
		afterExecute();
	}

	/**
	 * 
	 * 
	 * 1、创建表模型集合
	 * 
	 * 2、执行之前处理
	 * 
	 * @throws BOSException
	 *             平台异常
	 */
	private void beforeExecute() throws BOSException {
		// 创建导出文件夹
		basePath = FileUtil.createExpFileFolder(filePath, this.mgrInfo);

		// 初始化表模型集合
		initTableModel();
	}

	/**
	 * 初始化方案管理生成的表模型 所有的表模型集合存放到容器中，遍历并设置模型属性
	 */
	protected void initTableModel() {
		// 获得主表名称
		String mainTable = this.mgrInfo.getMainTable();
		StringBuffer sql = new StringBuffer();
		// The main query has the form "select M.* from M AS M", with the main table aliased to its
		// own name so join clauses can refer to it.
		sql.append("select ").append(mainTable).append(".* from ");
		sql.append(mainTable).append(" AS ").append(mainTable);

		StringBuffer totalSql = new StringBuffer();
		totalSql.append("select count(1) from ").append(mainTable).append(
				" AS ").append(mainTable);
		// 初始化主表模型
		TableModel tableModel = new TableModel(this.mgrInfo, null, true);
		// The SQL is stored as a String copy, so later clearing and reuse of totalSql for the sub
		// tables does not affect this model.
		tableModel.setSql(sql.toString());
		tableModel.setTotalSql(totalSql.toString());
		tableModel.setFilter(filter);
		tableModel.setBasePath(basePath);
		tableList.add(tableModel);

		// 获得子表关联，设置到该表模型的sql中（基于主表联查） eg:select entry.fid...(主表) from xxx(主表)
		// xxx(子表)
		ExportSolutionSubTabCollection subTableConn = this.mgrInfo
				.getSolutionSubTab();
		StringBuffer subTabSelectSql = new StringBuffer();
		String subTableName = null; // 子表表名
		String joinType = null; // 连接类型
		String relationStr = null; // 关联关系相关
		String joinRelationStr = null; // 连接关系
		String associalMainTable = null; // 关联主表
		Map<String, String> joinRelationMap = new HashMap<String, String>();

		ExportSolutionSubTabInfo subTabInfo = null;
		for (int i = 0; i < subTableConn.size(); i++) {
			subTabSelectSql.setLength(0);
			// The buffers are cleared for each sub table so that each model gets only its own SQL.
			totalSql.setLength(0);
			subTabInfo = subTableConn.get(i);
			subTableName = subTabInfo.getSubTable();
			associalMainTable = subTabInfo.getAssocialTable();
			// 获得连接类型
			joinType = subTabInfo.getJoinType().getName();
			relationStr = subTabInfo.getRelationStr();
			// 拼接连接关系
			joinRelationStr = ImpExpUtil.formatRelationStr(joinType,
					relationStr, subTableName);
			// The join clause is recorded under the sub table's name, so any later sub table
			// linked to this one can prepend it.
			joinRelationMap.put(subTableName, joinRelationStr);
			// 子表模型的查询字段只查子表的字段，和主表没关系
			subTabSelectSql.append(" select ").append(subTableName).append(
					".* from ");
			subTabSelectSql.append(mainTable).append(" AS ").append(mainTable)
					.append(" \r\n ");

			totalSql.append(" select count(1) from ");
			totalSql.append(mainTable).append(" AS ").append(mainTable).append(
					" \r\n ");

			// A sub table joined directly to the main table gets only its own clause. Otherwise
			// the parent's recorded chain goes first.
			if (associalMainTable.equals(mainTable)) {
				// 第二级连接(与主表直接关联)
				subTabSelectSql.append(joinRelationStr);
				totalSql.append(joinRelationStr);
			} else {
				// 第三及以后级联级联（与子表联级关联）
				subTabSelectSql.append(joinRelationMap.get(associalMainTable))
						.append(" \r\n ");
				subTabSelectSql.append(joinRelationStr);
				totalSql.append(joinRelationMap.get(associalMainTable)).append(
						" \r\n ");
				totalSql.append(joinRelationStr);
				// Example: main A, B joined to A, C joined to B. C's SQL becomes "select C.* from
				// A AS A" followed by B's clause and then C's clause, and C's recorded chain is
				// B's clause plus C's clause, ready for a fourth level.
				joinRelationMap.put(subTableName, joinRelationMap
						.get(associalMainTable)
						+ joinRelationStr);
			}
			tableModel = new TableModel(this.mgrInfo, subTabInfo, false);
			tableModel.setSql(subTabSelectSql.toString());
			tableModel.setTotalSql(totalSql.toString());
			tableModel.setFilter(filter);
			tableModel.setBasePath(basePath);
			tableList.add(tableModel);
		}
	}

	/**
	 * 
	 * 执行导出
	 * 
	 */
	private void doExecute() {
		TableModel tableModel = null;
		// 循环主表以及所有子表
		Iterator<TableModel> it = tableList.iterator();
		while (it.hasNext()) {
			tableModel = it.next();
			try {
				// Tables are exported main first, then the sub tables in configured order.
				tableModel.out(); // 输出TableModel到客户端本地
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
				// The first failure stops the loop, so later tables are not exported. It escapes
				// as an unchecked RuntimeException outside execute's declared BOSException.
				throw new RuntimeException(e.getMessage(), e);
			}
		}
	}

	/**
	 * 
	 * 后期处理
	 * 
	 */
	private void afterExecute() {
	}
}
