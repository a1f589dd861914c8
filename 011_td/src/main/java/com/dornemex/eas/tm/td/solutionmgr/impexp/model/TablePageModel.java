/*
 * Exports one page of a table. It fetches its slice of rows through the remote getRecordList call,
 * using the owning TableModel's SQL and filter, the offset pageNo * pageSize and the length
 * pageSize. outTable writes a UTF-8 text file with a condition line and an insert statement per
 * row, then hands the file to FileUtil.writeEncodeFile; for the main table, or when the result has
 * blob fields, it also writes the comma-joined FID list to an ID file. outBlob then walks the same
 * result again and writes each non-null blob cell to its own file, named by column and record
 * index. outTable must run first, because outBlob rewinds the cursor that outTable consumed.
 */
package com.dornemex.eas.tm.td.solutionmgr.impexp.model;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.solutionmgr.SolutionMgrFacadeFactory;
import com.dornemex.eas.tm.td.solutionmgr.impexp.cache.ResultSetCache;
import com.dornemex.eas.tm.td.solutionmgr.impexp.util.FileUtil;
import com.dornemex.eas.tm.td.solutionmgr.impexp.util.ImpExpUtil;
import com.dornemex.eas.tm.td.utils.IOUtils;
import com.dornemex.util.StringUtils;

import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 
 *         表每页的模型类
 * 
 */
public class TablePageModel implements Serializable {

	// serialVersionUID
	private static final long serialVersionUID = 8218592319294890110L;

	/**
	 * 日志对象
	 */
	private static Logger logger = Logger
			.getLogger("com.dornemex.eas.tm.td.solutionmgr.impexp.model.TablePageModel");

	/**
	 * 对应的表模型对象
	 */
	private TableModel model = null;

	/**
	 * 页码
	 */
	private int pageNo = 0;

	/**
	 * 
	 * @param model
	 *            表模型
	 * @param pageNo
	 *            页码
	 */
	public TablePageModel(TableModel model, int pageNo) {
		this.model = model;
		this.pageNo = pageNo;
	}

	/**
	 * 获得结果集
	 * 
	 * @return 结果集总
	 * @throws EASBizException
	 *             业务异常
	 * @throws BOSException
	 *             平台异常
	 */
	public ResultSetCache getResultSet() throws EASBizException, BOSException {
		Map<String, Object> params = new HashMap<String, Object>();
		// The remote call receives the full SQL, the row offset, the row count and the table name.
		// For example, pageNo 2 with pageSize 50000 sends from=100000 and len=50000.
		params.put("sql", getSQL());
		params.put("from", getFrom());
		params.put("len", getLen());
		params.put("tblName", model.getTblName());
		Map ret = SolutionMgrFacadeFactory.getRemoteInstance().getRecordList(
				params);
		return (ResultSetCache) ret.get("rs");
	}

	/**
	 * 获得sql(包含过滤条件)
	 * 
	 * @return sql
	 */
	private String getSQL() {
		StringBuffer sql = new StringBuffer();
		// model.getSql():select xxx(字段) from xxx 主表(最关联表).*
		sql.append(this.getModel().getSql());
		if (!StringUtils.isEmpty(this.getModel().getFilter())) {
			sql.append(this.getModel().getFilter());
		}
		return sql.toString();
	}

	/**
	 * 获得起始索引
	 * 
	 * @return 起始索引
	 */
	private int getFrom() {
		// The offset is zero-based: page 0 starts at row 0 and page 1 at row pageSize.
		return this.pageNo * this.getModel().getPageSize();
	}

	/**
	 * 获得每页大小
	 * 
	 * @return 每页大小
	 */
	private int getLen() {
		return this.getModel().getPageSize();
	}

	/**
	 * 
	 * 输出TableModel到客户端本地
	 * 
	 * @throws EASBizException
	 *             业务异常
	 * @throws BOSException
	 *             平台异常
	 */
	public void out() throws EASBizException, BOSException {
		ResultSetCache rs = this.getResultSet();
		outTable(rs);
		outBlob(rs);
	}

	/**
	 * 
	 * 输出表数据文件到客户端本地
	 * 
	 * @params rs 结果集
	 * @throws BOSException
	 *             平台异常
	 * @throws EASBizException
	 *             业务异常
	 */
	private void outTable(ResultSetCache rs) throws BOSException,
			EASBizException {
		File tempFile = FileUtil.createTableFile(this);
		String str = null;
		String fid = null;
		StringBuffer idStr = new StringBuffer();
		BufferedWriter out = null;
		try {
			// The stream opens in append mode, so any content already in the file returned by
			// createTableFile is kept ahead of the new lines.
			out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(
					tempFile, true), "utf-8"));
			// 循环结果集
			while (rs.next()) {
				fid = rs.getString("FID");
				// A comma goes before every record except index 0, so position N in the ID list is
				// the FID of record N. That is the same index used in blob file names, and the
				// importer uses it to map each blob file back to its ID.
				if (rs.getRecordIndex() > 0) {
					idStr.append(",");
				}
				idStr.append(fid);
				// Each row produces two lines: first the condition from
				// ImpExpUtil.getInsertConditionSQL for this table and FID, then the insert
				// statement.
				str = getConditionSQL(fid);
				// 条件语句
				out.write(str);
				out.newLine();
				out.flush();

				// 插入
				str = getInsertSQL(rs);
				out.write(str);
				out.newLine();
				out.flush();
			}
			// getTotalStr returns an empty string, so this adds only a trailing line break.
			str = getTotalStr();
			out.write(str);
			out.newLine();
			out.flush();
			// The file is handed to writeEncodeFile while the writer is still open. Any failure
			// there, or in writing, is wrapped into a BOSException.
			FileUtil.writeEncodeFile(tempFile);
		} catch (Exception e) {
			// Every exception, including an IOException or a bad encoding name, surfaces as a
			// BOSException; the finally block still closes the writer.
			throw new BOSException(e);
		} finally {
			IOUtils.close(out);
		}
		// 主表或含Blob字段的表，需要输出该表的ID集合
		if (this.model.isMainTable() || rs.hasBlobFields()) {
			// 输出ID集合
			outTableId(idStr.toString());
		}
	}

	/**
	 * 输出表ID到本地
	 * 
	 * @param content
	 *            表ID
	 * @throws BOSException
	 *             平台异常
	 * @throws EASBizException
	 *             业务异常
	 */
	private void outTableId(String content) throws BOSException,
			EASBizException {
		BufferedWriter out = null;
		// 创建表ID文件
		File tempFile = FileUtil.createTableIdFile(this);
		try {
			out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(
					tempFile, true), "utf-8"));
			out.write(content);
			out.flush();
			// 文件加密处理
			FileUtil.writeEncodeFile(tempFile);
		} catch (IOException e) {
			throw new BOSException(e);
		} finally {
			IOUtils.close(out);
		}
	}

	/**
	 * 
	 * 输出ResultSetCache的Blob字段到客户端本地
	 * 
	 * @param rs
	 *            结果集
	 * @throws BOSException
	 *             平台异常
	 */
	private void outBlob(ResultSetCache rs) throws BOSException {
		// outTable has already advanced the cursor to the end; without reset this loop would see
		// no rows.
		rs.reset();
		List blobColumn = rs.getBlobColumn();
		String columnName = null;
		byte[] data = null;
		File file = null;
		while (rs.next()) {
			for (int i = 0; i < blobColumn.size(); i++) {
				columnName = (String) blobColumn.get(i);
				// Each blob column value is cast to byte[]. Null values are skipped, so no file
				// exists for them and the importer sends no update for that cell.
				data = (byte[]) rs.getObject(columnName);
				if (data != null) {
					// The file name combines this page, the column name and the record index. The
					// importer later splits that name on "-", reading the column from part 2 and
					// the ID index from the last part.
					file = FileUtil.createBlobFile(this, columnName, rs
							.getRecordIndex());
					DataOutputStream dos = null;
					try {
						// FileOutputStream here does not append, so an existing blob file with the
						// same name is overwritten.
						dos = new DataOutputStream(new FileOutputStream(file));
						dos.write(data, 0, data.length);
						dos.flush();
					} catch (Exception e) {
						throw new BOSException(e);
					} finally {
						IOUtils.close(dos);
					}
				}
			}
		}
	}

	/**
	 * 获得插入前的条件SQL
	 * 
	 * @param fid
	 *            fid编码
	 * @return 条件SQL
	 */
	private String getConditionSQL(String fid) {
		return ImpExpUtil.getInsertConditionSQL(this.model.getTblName(), fid);
	}

	/**
	 * 
	 * 插入语句
	 * 
	 * @param rs
	 *            结果集
	 * @return 插入SQl insert into xxx (xxxx) values (xxx,xxx);
	 */
	private String getInsertSQL(ResultSetCache rs) {
		StringBuffer sql = new StringBuffer();
		// 插入语句
		sql = new StringBuffer(" insert into ").append(this.model.getTblName());
		// columns
		sql.append("(");
		sql.append(this.getColumns(rs)).append(") values (");
		sql.append(this.getColumnValues(rs)).append(")").append(";");
		return sql.toString();
	}

	/**
	 * 
	 * 获得字段，逗号分隔
	 * 
	 * @param rs
	 *            结果集
	 * @return 字段串，逗号分隔
	 */
	private String getColumns(ResultSetCache rs) {
		// 获得除了Blob以外的字段
		List columns = rs.getNormalColumns();
		StringBuffer columnStr = new StringBuffer();
		int size = columns.size();
		for (int i = 0; i < size; i++) {
			// 第一个字段前面不用逗号
			if (i != 0) {
				columnStr.append(",");
			}
			columnStr.append(columns.get(i));
		}
		return columnStr.toString();
	}

	/**
	 * 
	 * 获得字段值，逗号分隔
	 * 
	 * @param rs
	 *            结果集
	 * @return 字段值串，逗号分隔
	 */
	private String getColumnValues(ResultSetCache rs) {
		// 获得ResultSet的字段
		List<String> columns = rs.getNormalColumns();
		StringBuffer valuesBuff = new StringBuffer();
		String value = null;
		String columnName = null;
		for (int i = 0; i < columns.size(); i++) {
			// 获得字段名
			columnName = columns.get(i);
			if (i > 0) {
				valuesBuff.append(",");
			}
			// 判断是否是Blob字段
			if (rs.getBlobColumn().contains(columnName)) {
				value = "null";
			} else {
				// The value is read by position i in the normal-column list and appended as
				// returned, with no quoting added here. An empty or null string becomes ''. For
				// example, the values x, empty and a blob produce "x,'',null".
				value = rs.getString(i);
				if (StringUtils.isEmpty(value)) {
					value = "''";
				}
			}
			valuesBuff.append(value);
		}
		return valuesBuff.toString();
	}

	/**
	 * 获得统计字符串（记录条数）
	 * 
	 * @return “”
	 */
	private String getTotalStr() {
		// The result is always empty, so the file's last line is blank.
		return "";
	}

	/**
	 * @return the model
	 */
	public TableModel getModel() {
		return model;
	}

	/**
	 * @param model
	 *            the model to set
	 */
	public void setModel(TableModel model) {
		this.model = model;
	}

	/**
	 * @return the pageNo
	 */
	public int getPageNo() {
		return pageNo;
	}

	/**
	 * @param pageNo
	 *            the pageNo to set
	 */
	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}
}
