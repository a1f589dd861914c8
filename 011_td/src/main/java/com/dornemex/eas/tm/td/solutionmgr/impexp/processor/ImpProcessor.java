/*
 * Imports one exported table-page file. It takes the table name and page from the table file name,
 * reads the ID file when needed, and for an overwrite import of the main table deletes the old
 * data through SolutionMgrFacade. It then runs the whole table file as SQL through FMIsqlFacade.
 * If blob files were given, it groups them by column, pairs each file's bytes with the ID at the
 * index in its name, and sends both to updateBlob. beforeExecute must run before doExecute,
 * because it fills tableId and columnFileMap, which readBlobFile reads.
 */
package com.dornemex.eas.tm.td.solutionmgr.impexp.processor;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fm.common.FMIsqlFacadeFactory;
import com.dornemex.eas.tm.td.solutionmgr.SolutionMgrFacadeFactory;
import com.dornemex.eas.tm.td.solutionmgr.impexp.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 
 *         将文件中的表数据导入到数据库的处理类
 * 
 */
public class ImpProcessor {

	// 方案号
	private String solutionMgrNumber = null;

	// 表文件名
	private String tableFileName = null;

	// 表ID文件名
	private String tableIdFileName = null;

	// Blob字段文件名列表
	private List<String> blobFileList = new ArrayList<String>();

	// 基本路径
	private String basePath = null;

	// 当前表名
	private String tblName = null;

	// 页码
	private int pageNo = 0;

	// 导入类型，0：追加保存，1：覆盖保存
	private int importType;

	// 当前表ID
	private String tableId = null;

	// 以Column 分组的List集合
	private Map<String, List<String>> columnFileMap = null;

	/**
	 * 
	 * 构造导入处理参数
	 * 
	 * @param importType
	 *            导入类型，0：追加保存，1覆盖保存
	 * @param params
	 *            已有参数
	 */
	public ImpProcessor(int importType, Map params) {
		this.tableFileName = (String) params.get("tableFileName");
		this.tableIdFileName = (String) params.get("tableIdFileName");
		// blobFileList may be null or empty. Every later use checks for both before touching it.
		this.blobFileList = (List<String>) params.get("blobFileList");
		this.solutionMgrNumber = (String) params.get("solutionMgrNumber");
		this.basePath = (String) params.get("basePath");
		this.importType = importType;

		// init splits the table file name, without its suffix, on "-": "T_X-2" gives table T_X and
		// page 2. A name with no "-" throws ArrayIndexOutOfBoundsException, and a non-numeric
		// second part throws NumberFormatException.
		this.init();
	}

	/**
	 * 
	 * 初始化当前表名与页码
	 */
	private void init() {
		// 获得文件名（不带后缀名）
		String[] key = FileUtil.getFileNoSuffix(tableFileName).split("-");
		// 设置表名
		tblName = key[0];
		// 设置页码
		pageNo = Integer.parseInt(key[1]);
	}

	/**
	 * 
	 * 执行导入
	 * 
	 * @throws BOSException
	 *             平台异常
	 * @throws EASBizException
	 *             业务异常
	 */
	public void execute() throws BOSException, EASBizException {
		// 执行前操作
		// 1、根据导入类型，执行delete操作（只针对主表）
		beforeExecute();
		// 2、执行Sql文件操作
		doExecute();
		// 执行后操作
		afterExecute();
	}

	/**
	 * 
	 * 执行前处理：读取表ID文件，根据导入类型判断是否执行删除方法，并按字段分组Blob文件
	 * 
	 * @throws BOSException
	 *             平台异常
	 * @throws EASBizException
	 *             业务异常
	 */
	private void beforeExecute() throws BOSException, EASBizException {
		// 覆盖导入的主表或有Blob字段文件时，需要读取表ID
		if ((this.isMainTable() && 1 == this.importType)
				|| !(blobFileList == null || blobFileList.isEmpty())) {
			// 获得表ID
			this.tableId = FileUtil.readFile2String(basePath + File.separator
					+ tableIdFileName);
		}
		// 根据导入类型，删除（只针对主表有效）
		if (this.isMainTable() && 1 == this.importType) {
			// 删除老数据
			deleteOldData(this.solutionMgrNumber, tableId);
		}

		// By this point tableId is set whenever blob files exist, which readBlobFile relies on.
		// Blob file names are grouped by their third "-" part, so "T-0-FDATA-3" goes to column
		// FDATA, keeping list order within each column.
		columnFileMap = new HashMap<String, List<String>>();
		String fileName = null;
		String columnName = null;
		if (!(blobFileList == null || blobFileList.isEmpty())) {
			for (int i = 0, size = blobFileList.size(); i < size; i++) {
				fileName = blobFileList.get(i);
				columnName = fileName.split("-")[2];
				if (!columnFileMap.containsKey(columnName)) {
					columnFileMap.put(columnName, new ArrayList<String>());
				}
				columnFileMap.get(columnName).add(fileName);
			}
		}
	}

	/**
	 * 
	 * 判断是否是主表
	 * 
	 * @return 是否是主表的标志位
	 */
	private boolean isMainTable() {
		// With no ID file name, this is never the main table.
		if (this.tableIdFileName == null) {
			return false;
		}
		String[] keys = this.tableIdFileName.split("-");
		// An ID file name with exactly four "-" parts, such as "A-B-C-D", marks the main table;
		// any other count does not.
		if (keys.length == 4) {
			return true;
		}
		return false;
	}

	/**
	 * 根据solutionMgrNumber删除老数据
	 * 
	 * @throws EASBizException
	 *             业务异常
	 * @throws BOSException
	 *             平台异常
	 */
	private void deleteOldData(String solutionMgrNumber, String mainTableId)
			throws EASBizException, BOSException {
		// The remote delete receives the solution number and the comma-joined main-table IDs read
		// from the ID file.
		SolutionMgrFacadeFactory.getRemoteInstance().deleteOldData(
				solutionMgrNumber, mainTableId);
	}

	/**
	 * 
	 * 执行导入
	 * 
	 * 1、读取表文件，执行表导入操作
	 * 
	 * 2、读取Blob字段文件，执行Blob导入操作
	 * 
	 * @throws BOSException
	 *             平台异常
	 * @throws EASBizException
	 *             业务异常
	 */
	private void doExecute() throws BOSException, EASBizException {
		// 第一步 先执行表的导入
		String sql = FileUtil.readFile2String(basePath + File.separator
				+ tableFileName);
		// The whole table file goes to the database in one remote executeSql call, before any blob
		// update, so the rows exist when their blobs are written.
		this.executeSql(sql);
		// 第二步 再导入Blob字段数据
		if (!(blobFileList == null || blobFileList.isEmpty())) {
			// 读取Blob字段文件， 返回数据
			Map data = readBlobFile();
			// 将数据更新到表中
			updateBlob(tblName, data);
		}
	}

	/**
	 * 
	 * 读取文件将数据返回
	 * 
	 * @return Map 数据Map
	 * @throws BOSException
	 *             平台异常
	 */
	private Map readBlobFile() throws BOSException {
		String columnName = null;
		List<String> fileList = null;
		String fileName = null;
		String fileNoSuffix = null;
		byte[] data = null;
		// The ID list comes from the comma-joined FID list written at export, so position N holds
		// the FID of record N on that page.
		String[] ids = tableId.split(",");
		Map<String, List<byte[]>> blobData = new HashMap<String, List<byte[]>>();
		Map<String, List<String>> blobId = new HashMap<String, List<String>>();
		int index = -1;
		for (Iterator it = columnFileMap.keySet().iterator(); it.hasNext();) {
			columnName = (String) it.next();
			fileList = columnFileMap.get(columnName);
			blobData.put(columnName, new ArrayList<byte[]>());
			blobId.put(columnName, new ArrayList<String>());
			for (int i = 0, size = fileList.size(); i < size; i++) {
				fileName = fileList.get(i);
				// 获得文件名（不带后缀名）根据根据“-”拆分
				fileNoSuffix = FileUtil.getFileNoSuffix(fileName);
				// 最后一个“-”之后的数字为对应的Id索引，如：xxx-0-xxx-3，取3
				index = Integer.parseInt(fileNoSuffix.substring(fileNoSuffix
						.lastIndexOf("-") + 1, fileNoSuffix.length()));
				// 读取Blob字段文件，再将字段批量放入List中
				data = FileUtil.readFile2Byte(basePath + File.separator
						+ fileName);
				blobData.get(columnName).add(data);
				// Bytes and IDs are added in step, so position k of each column's data list
				// matches position k of its ID list.
				blobId.get(columnName).add(ids[index]);
			}
		}
		// 初始化Map, 将两个参数放入
		Map ret = new HashMap();
		// The result holds two maps keyed by column name, "blobId" and "blobData", which
		// updateBlob consumes together.
		ret.put("blobId", blobId);
		ret.put("blobData", blobData);
		return ret;
	}

	/**
	 * 
	 * 执行Sql语句
	 * 
	 * @param sql
	 *            sql 字符串
	 * @throws EASBizException
	 *             业务异常
	 * @throws BOSException
	 *             平台异常
	 */
	private void executeSql(String sql) throws EASBizException, BOSException {
		FMIsqlFacadeFactory.getRemoteInstance().executeSql(sql);
	}

	/**
	 * 
	 * 更新Blob字段
	 * 
	 * @param tblName
	 *            表名
	 * @param data
	 *            数据
	 * @throws EASBizException
	 *             业务异常
	 * @throws BOSException
	 *             平台异常
	 */
	private void updateBlob(String tblName, Map data) throws EASBizException,
			BOSException {
		// The table name used is the one parsed from the table file name in init.
		SolutionMgrFacadeFactory.getRemoteInstance().updateBlob(tblName, data);
	}

	/**
	 * 执行后操作
	 * 
	 * @throws EASBizException
	 *             业务异常
	 * @throws BOSException
	 *             平台异常
	 */
	private void afterExecute() throws BOSException, EASBizException {
	}
}
