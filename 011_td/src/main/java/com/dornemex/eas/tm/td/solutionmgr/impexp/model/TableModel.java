/*
 * Describes one table to export, main or sub, with its select SQL, count SQL, user filter and
 * output base path, and drives the paged export of that table. out() first counts the matching
 * rows through the remote SolutionMgrFacade getRecordCount call, splits that count into pages of
 * pageSize rows, builds one TablePageModel per page and calls out() on each in order. Each page
 * reads the sql, filter, pageSize and table name back from this model, so the setters must be
 * called before out().
 */
package com.dornemex.eas.tm.td.solutionmgr.impexp.model;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.solutionmgr.ExportSolutionMgrInfo;
import com.dornemex.eas.tm.td.solutionmgr.ExportSolutionSubTabInfo;
import com.dornemex.eas.tm.td.solutionmgr.SolutionMgrFacadeFactory;
import com.dornemex.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 
 *         表模型类
 * 
 */
public class TableModel implements Serializable {

	// serialVersionUID
	private static final long serialVersionUID = 5768693276236150395L;

	// 日志对象
	private static Logger logger = Logger
			.getLogger("com.dornemex.eas.tm.td.solutionmgr.impexp.model.TableModel");

	// 方案管理对象
	private ExportSolutionMgrInfo mgrInfo = null;

	// 子表对象
	private ExportSolutionSubTabInfo subTabInfo = null;

	// 是否是主表的标志位
	private boolean isMainTable = false;

	// 主表的Sql字符串
	private String sql = null;

	// 查询结果总条数的sql
	private String totalSql = null;

	// 用户录入的条件
	private String filter = null;

	// 每页大小
	private int pageSize = 50000;

	// 表的总记录的条数
	private int tableSize = 0;

	// 表的总页码
	private int totalPage = 1;

	// 导出文件的基本路径
	private String basePath = null;

	// 结果文件名
	private String resultFile = null;

	// 错误日志文件名
	private String errorFile = null;

	/**
	 * 表分页模型列表
	 */
	private transient List<TablePageModel> pageModelList = new ArrayList<TablePageModel>();

	/**
	 * 
	 * @param mgrInfo
	 *            方案管理Info对象
	 * @param subTabInfo
	 *            子表对象
	 * @param isMainTable
	 *            是否是主表
	 */
	public TableModel(ExportSolutionMgrInfo mgrInfo,
			ExportSolutionSubTabInfo subTabInfo, boolean isMainTable) {
		// For the main table subTabInfo may be null, because getTblName then reads only mgrInfo.
		this.mgrInfo = mgrInfo;
		this.subTabInfo = subTabInfo;
		this.isMainTable = isMainTable;
	}

	/**
	 * 
	 * 初始化表分页模型
	 * 
	 * @return 表分页模型列表
	 */
	private List<TablePageModel> initPageModelList() {
		// 计算出表多少条
		try {
			// If the count query fails, the error is only logged and tableSize keeps its previous
			// value (0 on a fresh model), so the export still goes ahead with one page.
			tableSize = initTableSize();
		} catch (Exception e) {
			logger.error(e);
		}
		// 计算出多少页
		totalPage = tableSize / pageSize + 1;
		// 设置到Model中
		List<TablePageModel> pageModelList = new ArrayList<TablePageModel>();
		// 循环多页
		TablePageModel pageModel = null;
		// totalPage is tableSize / pageSize + 1 in integer division: with the default pageSize of
		// 50000, 120000 rows gives 2 + 1 = 3 pages and 0 rows gives 1 page. Each page object only
		// records its index; it fetches its own row slice later.
		for (int i = 0; i < totalPage; i++) {
			pageModel = new TablePageModel(this, i);
			pageModelList.add(pageModel);
		}
		return pageModelList;
	}

	/**
	 * 
	 * 初始化表大小
	 * 
	 * @return 表条数
	 * @throws EASBizException
	 *             业务异常
	 * @throws BOSException
	 *             平台异常
	 */
	public int initTableSize() throws EASBizException, BOSException {
		// 获得SQL
		String sql = totalSql;
		// 获得Filter
		if (!StringUtils.isEmpty(filter)) {
			// The filter is appended verbatim with no separator, so it must carry its own leading
			// space and keyword. Each page appends the same filter to the select SQL, so the count
			// and the pages cover the same rows.
			sql += filter;
		}
		// 生成参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("sql", sql);
		// 执行获得结果集
		Map ret = SolutionMgrFacadeFactory.getRemoteInstance().getRecordCount(
				params);
		// The remote result must hold an Integer under "count". A missing entry fails on unboxing
		// with a NullPointerException, which initPageModelList catches and logs.
		int tableSize = (Integer) ret.get("count");
		return tableSize;
	}

	/**
	 * 
	 * 是否有多页
	 * 
	 * @return 是否有多页
	 */
	public boolean hasMutiPage() {
		// This is only meaningful after out() has set totalPage. Before that it stays 1 unless
		// setTotalPage was called.
		return totalPage != 1;
	}

	/**
	 * 获得表名称 判断是否是主表来决定是由主表还是子表来获得表名
	 * 
	 * @return 表名称
	 */
	public String getTblName() {
		// The main-table model is built with a null subTabInfo, so the isMainTable flag must be
		// correct or this dereferences null.
		return isMainTable ? mgrInfo.getMainTable() : subTabInfo.getSubTable();
	}

	/**
	 * 
	 * 输出到本地
	 * 
	 * @throws EASBizException
	 *             业务异常
	 * @throws BOSException
	 *             平台异常
	 */
	public void out() throws EASBizException, BOSException {
		// 首先分页
		pageModelList = initPageModelList();
		// Paging is recomputed on every call, so the count query runs again each time.
		// pageModelList is transient and is not kept through serialization.
		TablePageModel pageModel = null;
		// 循环输出
		int size = pageModelList.size();
		for (int i = 0; i < size; i++) {
			// Pages are written in index order. An exception from one page propagates and stops
			// the remaining pages.
			pageModel = pageModelList.get(i);
			pageModel.out();
		}
	}

	/**
	 * @return the mgrInfo
	 */
	public ExportSolutionMgrInfo getMgrInfo() {
		return mgrInfo;
	}

	/**
	 * @param mgrInfo
	 *            the mgrInfo to set
	 */
	public void setMgrInfo(ExportSolutionMgrInfo mgrInfo) {
		this.mgrInfo = mgrInfo;
	}

	/**
	 * @return the subTabInfo
	 */
	public ExportSolutionSubTabInfo getSubTabInfo() {
		return subTabInfo;
	}

	/**
	 * @param subTabInfo
	 *            the subTabInfo to set
	 */
	public void setSubTabInfo(ExportSolutionSubTabInfo subTabInfo) {
		this.subTabInfo = subTabInfo;
	}

	/**
	 * @return the isMainTable
	 */
	public boolean isMainTable() {
		return isMainTable;
	}

	/**
	 * @param isMainTable
	 *            the isMainTable to set
	 */
	public void setMainTable(boolean isMainTable) {
		this.isMainTable = isMainTable;
	}

	/**
	 * @return the filter
	 */
	public String getFilter() {
		return filter;
	}

	/**
	 * @param filter
	 *            the filter to set
	 */
	public void setFilter(String filter) {
		this.filter = filter;
	}

	/**
	 * @return the sql
	 */
	public String getSql() {
		return sql;
	}

	/**
	 * @param sql
	 *            the sql to set
	 */
	public void setSql(String sql) {
		this.sql = sql;
	}

	/**
	 * @return the totalPage
	 */
	public int getTotalPage() {
		return totalPage;
	}

	/**
	 * @param totalPage
	 *            the totalPage to set
	 */
	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}

	/**
	 * @param tableSize
	 *            the tableSize to set
	 */
	public void setTableSize(int tableSize) {
		this.tableSize = tableSize;
	}

	/**
	 * @return the pageSize
	 */
	public int getPageSize() {
		return pageSize;
	}

	/**
	 * @param pageSize
	 *            the pageSize to set
	 */
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	/**
	 * @return the basePath
	 */
	public String getBasePath() {
		return basePath;
	}

	/**
	 * @param basePath
	 *            the basePath to set
	 */
	public void setBasePath(String basePath) {
		this.basePath = basePath;
	}

	/**
	 * @return the totalSql
	 */
	public String getTotalSql() {
		return totalSql;
	}

	/**
	 * @param totalSql
	 *            the totalSql to set
	 */
	public void setTotalSql(String totalSql) {
		this.totalSql = totalSql;
	}

	/**
	 * @return the resultFile
	 */
	public String getResultFile() {
		return resultFile;
	}

	/**
	 * @param resultFile
	 *            the resultFile to set
	 */
	public void setResultFile(String resultFile) {
		this.resultFile = resultFile;
	}

	/**
	 * @return the errorFile
	 */
	public String getErrorFile() {
		return errorFile;
	}

	/**
	 * @param errorFile
	 *            the errorFile to set
	 */
	public void setErrorFile(String errorFile) {
		this.errorFile = errorFile;
	}
}
