/*
 * Exports the rows of a metadata query to an .xlsx file on the server, paging through the query
 * result and spreading the rows over several sheets. onBeforeProcess builds the query executor
 * from the task's context parameters, reads the total row count and fetches the first page, then
 * opens the workbook and a first sheet with the struct header. hasNext and onEachRunningLoop drive
 * the export: each loop takes one non-blank row through getNextSingle, getNextRecord and
 * hasNextRecord, and hasNextRecord fetches the next page when the current one is used up.
 * onFinishRunning closes the sheet and the row set, and only then writes out the workbook.
 */
package com.dornemex.eas.tools.datatask.task;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.query.IQueryExecutor;
import com.dornemex.bos.dao.query.QueryExecutorFactory;
import com.dornemex.bos.framework.DeployInfoManagerFactory;
import com.dornemex.bos.framework.IDeployInfoManager;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.framework.util.FilterUtility;
import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.tools.datatask.export.Excel2007Writer;
import com.dornemex.eas.tools.datatask.export.ExternalExcelDataGridWriter;
import com.dornemex.eas.tools.datatask.log.SysLog;
import com.dornemex.eas.tools.datatask.runtime.ExternalStructInfo;
import com.dornemex.eas.tools.datatask.runtime.FieldPropertyInfo;
import com.dornemex.eas.tools.datatask.task.util.TaskEnum;
import com.dornemex.eas.tools.datatask.task.util.TaskResult;
import com.dornemex.eas.tools.datatask.task.util.TaskRunnerException;
import com.dornemex.eas.tools.datatask.util.GlobalFunction;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;
import com.dornemex.util.enums.EnumUtils;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 导出excel的实现
 * 
 */
public class DataGridExportExcelRunner extends AbstractTaskRunner{

	private static Logger logger = SysLog.getLogger(DataGridExportExcelRunner.class);

	/**
	 * 查询结果集
	 */
	private IRowSet rs = null;

	/**
	 * Cached BooleanEnum items, loaded on the first Boolean value and reused to turn booleans into
	 * their localized aliases.
	 */
	private List<com.dornemex.util.enums.Enum> BooleanEnumList;

	/**
	 * Total rows the query reports; once it is reached no further page is fetched.
	 */
	private int allRowCount = 0;
	/**
	 * Number of rs.next() calls so far, including a final call that returns false; it is also the
	 * offset of the next page and the value written into a 'seq' column.
	 */
	private int currentRowCount = 0;
	/**
	 * Running total of rows fetched over all pages; when currentRowCount reaches it, the next page
	 * is queried.
	 */
	private int fetchRowCount = 0;
	/**
	 * Page size for each executeQuery call, taken from the deploy info manager in onBeforeProcess.
	 */
	int maxQueryCount = 0;

	// 2007 单个sheet最大的行数
	int maxExcelSheetRowCount2007 = 100000;

	// 当前处于那个sheet页 从0开始
	private int sheetIndex = 0;

	private IQueryExecutor exec = null;
	// 数据写入器
	private ExternalExcelDataGridWriter sheetWriter = null;
	private DatataskParameter dp = null;

	private ExternalStructInfo structInfo;

	/**
	 * Names of the non-virtual struct fields, in struct order, used as the keys of each row map.
	 */
	private List<String> exportFields;

	/**
	 * Set by every getNextSingle call and by onDataError; once it is false, onEachRunningLoop
	 * writes nothing and hasNext() reports the end.
	 */
	private boolean hasNext = true;

	/**
	 * Workbook shared by every sheet writer; the file itself is produced only by processFile in
	 * onFinishRunning.
	 */
	private Excel2007Writer excelWriter;

	public DataGridExportExcelRunner(ITask task, Context ctx) {
		super(task, ctx);
		// 上下文变量需要拿过来
		dp = (DatataskParameter) task.getTaskParameter();
		// The struct drives both the header written to each sheet and the list of exported fields.
		this.structInfo = this.taskCode.getExternalStructInfo();
	}

	@Override
	protected boolean hasNext() throws TaskRunnerException {
		return hasNext;
	}

	@Override
	protected void onBeforeProcess() throws TaskRunnerException {
		// Only BOSException is wrapped here, as a TaskRunnerException with code 4 and a localized
		// message.
		try {
			exec = getQueryExecutor();
			allRowCount = exec.getRowCount();

			IDeployInfoManager manager = DeployInfoManagerFactory.getDeployInfoManager();
			maxQueryCount = manager.getCriticalIDList();

			// Fetches the first page starting at offset 0; fetchRowCount starts at that page's
			// size.
			rs = exec.executeQuery(0, maxQueryCount);
			fetchRowCount = rs.size();

			exportFields = getExportFields();
			// The file name from the parameter is placed under the server file path, and the first
			// sheet takes the parameter alias as its name.
			excelWriter = new Excel2007Writer(GlobalFunction.getFilePathForServer() + dp.getOpenFileName());
			excelWriter.initWb();
			sheetWriter = new ExternalExcelDataGridWriter(excelWriter);
			sheetWriter.setSheetName(dp.getAlias());
			sheetWriter.openWriter();
			//写入结构
			sheetWriter.writeStruct(structInfo);
		} catch (BOSException e) {
			logger.error(e);
			throw new TaskRunnerException(4, EASResource.getString(
					"com.dornemex.eas.tools.datatask.DatataskResource", "getexportdatafail"), e);
		}
	}

	@Override
	protected void onEachRunningLoop() throws Exception {
		// getNextSingle updates hasNext as a side effect, so it must run before the check below.
		Map<String,Object> data = getNextSingle();
		if (!hasNext)
			return;
		// currentRowCount has already been advanced for this row; with the 100000 limit a new
		// sheet named alias1, then alias2 and so on, is started when the counter reaches 99999,
		// 199999 and so on, and each new sheet repeats the struct header.
		if ((currentRowCount + 1) % this.maxExcelSheetRowCount2007 == 0) {
			sheetWriter.closeWriter();
			sheetWriter = new ExternalExcelDataGridWriter(excelWriter);
			sheetWriter.setSheetName(dp.getAlias() + (++sheetIndex));
			sheetWriter.openWriter();
			//写入结构
			this.sheetWriter.writeStruct(structInfo);
		}

		this.sheetWriter.writeLine(data);
	}

	private Map<String,Object> getNextSingle() throws TaskRunnerException {
		Map<String,Object> rec = null;
		// Skips rows that getNextRecord reports as blank; returns null, with hasNext false, once
		// the row set runs out.
		while ((hasNext = hasNextRecord()) == true) {
			rec = getNextRecord();
			if (rec != null) {
				break;
			}
		}
		return rec;
	}

	/**
	 * 组织一行数据
	 * 
	 */
	private Map<String,Object> getNextRecord() throws TaskRunnerException {
		// A 'seq' field gets the row counter (1 for the first row read); other fields are read by
		// column name and converted. A row whose values are all null or empty is dropped by
		// returning null, and with no export fields at all both counts are zero, so every row is
		// dropped.
		Map<String,Object> rec = new HashMap<String,Object>();
		int blankCount = 0;
		try {
			for (String fieldName : exportFields) {

				if (fieldName.equals("seq")) {
					rec.put(fieldName, (Integer) this.currentRowCount);
					continue;
				}
				Object obj = null;
				try {
					obj = rs.getObject(fieldName);
				} catch (SQLException e) { // 已编译过的查询没有包含这个字段
					logger.error("DataGridExportExcelRunner.getNextRecord() :该查询query缺少 字段 :" + fieldName);
				}
				// A Boolean is replaced by the alias, in the context locale, of the BooleanEnum
				// item whose name matches its text ignoring case; with no match the Boolean is
				// kept.
				if (obj instanceof Boolean) { // 布尔值
					if (BooleanEnumList == null) {
						BooleanEnumList = EnumUtils
								.getEnumList("com.dornemex.eas.base.commonquery.BooleanEnum");
					}
					Iterator e = BooleanEnumList.iterator();
					while (e.hasNext()) {
						com.dornemex.util.enums.Enum enumItem = (com.dornemex.util.enums.Enum) e.next();
						if (enumItem.getName().toLowerCase().equals(obj.toString().toLowerCase())) // 布尔值
																									// 0
																									// false
																									// 1
																									// true
							obj = enumItem.getAlias(this.ctx.getLocale()); // 是
																			// 否
					}

				}
				// 日期处理
				if (obj instanceof Timestamp) { // 日期
					// Timestamp text is cut at the first dot, dropping the fractional seconds.
					obj = this.dropTimestampDot(obj.toString());
				}
				// 去掉小数末尾多余的0
				if (obj instanceof BigDecimal) {
					obj = this.dropBigDecimalZero((BigDecimal) obj);
				}
				rec.put(fieldName, obj);
				if(obj==null||obj.equals(""))blankCount++;
			}
		} catch (Exception e) {
			// Any other failure while building the row becomes a TaskRunnerException with code 4
			// and an empty message.
			logger.error(e);
			throw new TaskRunnerException(4, "", e);
		}
		// 'seq' is never counted as blank, so a row with a 'seq' field is never dropped here.
		if(blankCount==rec.size()) rec=null;//此行是空行,不处理;
		return rec;
	}

	private boolean hasNextRecord() throws TaskRunnerException {
		boolean rtn = false;
		try {
			// 重新执行下一次查询
			if (this.currentRowCount >= this.fetchRowCount && this.currentRowCount < this.allRowCount) {
				rs = exec.executeQuery(this.currentRowCount, this.maxQueryCount);
				this.fetchRowCount += rs.size();
			}
			rtn = rs.next();
			// The counter advances even when next() returns false, and also for blank rows that
			// get skipped.
			this.currentRowCount++;
			return rtn;

		} catch (SQLException e) {
			logger.error(e);
			throw new TaskRunnerException(4, "", e);
		} catch (BOSException e) {
			logger.error(e);
			throw new TaskRunnerException(4, "", e);
		}
	}

	private IQueryExecutor getQueryExecutor() throws TaskRunnerException {

		IMetaDataPK mainQueryPK = getQueryMetaDataPK();

		EntityViewInfo entityViewInfo = getEntityViewInfo();

		IQueryExecutor exec = QueryExecutorFactory.getLocalInstance(this.ctx, mainQueryPK);
		exec.setObjectView(entityViewInfo);

		String sorterItems = (String) dp.getContextParam().get("sorterItems");
		// An empty or missing sorterItems sets isIgnoreOrder to false and any non-empty value sets
		// it to true; booleans and enums are translated by the executor and permission checks stay
		// on.
		if (StringUtils.isEmpty(sorterItems))
		{
			exec.option().isIgnoreOrder = false;
		} else {
			exec.option().isIgnoreOrder = true;
		}
		exec.option().isAutoTranslateBoolean = true;
		exec.option().isAutoTranslateEnum = true;
		exec.option().isIgnorePermissionCheck = false;

		exec.setObjectView(entityViewInfo);

		return exec;
	}

	private IMetaDataPK getQueryMetaDataPK() throws TaskRunnerException {
		String queryPK = (String) dp.getContextParam().get("mainQueryPK");
		return new MetaDataPK(queryPK);
	}

	private EntityViewInfo getEntityViewInfo() throws TaskRunnerException {
		// If the context map holds a commonFilter view, that view is changed in place; otherwise a
		// new one is used.
		EntityViewInfo entityViewInfo = (EntityViewInfo) dp.getContextParam().get("commonFilter");
		if (entityViewInfo == null)
			entityViewInfo = new EntityViewInfo();

		try {
			//获取查询方案条件
			String filterItems = (String) dp.getContextParam().get("filterItems");
			if (filterItems != null && filterItems.length() > 0) {
				FilterInfo filterInfo = new FilterInfo(filterItems);

				// Filter-scheme text is ANDed into an existing filter that already has items;
				// otherwise it becomes the whole filter.
				if (FilterUtility.hasFilterItem(entityViewInfo.getFilter())) {// 过滤对象已存在条件
					//把方案过滤条件合并到filter里去
					entityViewInfo.getFilter().mergeFilter(filterInfo, "AND");
				} else {
					entityViewInfo.setFilter(new FilterInfo(filterItems));
				}
			}
			//获取排序条件 
			String sorterItems = (String) dp.getContextParam().get("sorterItems");
			if (sorterItems != null) {
				SorterItemCollection sorterItemCollection = new SorterItemCollection();
				// Sorter text without the ORDER BY keyword gets it prefixed before decoding.
				if (sorterItems.toLowerCase().indexOf("order by") == -1)
					sorterItems = "ORDER BY " + sorterItems;
				sorterItemCollection.getSorter().decode(sorterItems);
				entityViewInfo.setSorter(sorterItemCollection);
			}
		} catch (Exception e) {
			// Failures while building the filter or the sorter are only logged, and the view is
			// returned with whatever was applied before the failure.
			logger.error(e.getMessage(), e);
		}

		return entityViewInfo;
	}

	private List<String> getExportFields() {
		List<String> fields = new ArrayList<String>();

		List<FieldPropertyInfo> fpiList = structInfo.getFieldCollection();
		for (FieldPropertyInfo fpi : fpiList) {
			// Virtual struct fields are left out of the export keys.
			if (fpi.isVirtualField())
				continue;
			fields.add(fpi.getFieldName());
		}

		return fields;
	}

	/**
	 * 导出类型的任务不需要回滚
	 */
	@Override
	protected void handFailure(Exception t) throws Exception {
	}

	@Override
	protected void onFinishRunning() throws TaskRunnerException {
		// The sheet writer is closed before processFile so the last sheet is complete when the
		// workbook is written. A failure to close the row set is only logged, but a processFile
		// failure is rethrown with code 4.
		if (sheetWriter != null) {
			sheetWriter.closeWriter();
			sheetWriter = null;
		}

		if (rs != null) {
			try {
				rs.close();
			} catch (SQLException e) {
				logger.error(e);
			}
			rs = null;
		}

		if (excelWriter != null) {
			try {
				excelWriter.processFile();
			} catch (Exception e) {
				logger.error(e);
				throw new TaskRunnerException(4, e.getMessage(), e);
			}
		}
	}

	/**
	 * 导出类型的任务不需要回滚
	 */
	@Override
	protected void handSuccess() throws Exception {
	}

	/**
	 * 导出类型的任务不需要回滚
	 */
	@Override
	protected void onDataError(Throwable ex) throws TaskRunnerException {
		// Clearing hasNext first stops further rows from being written; a TaskRunnerException
		// passes through unchanged and anything else is wrapped with code 4.
		hasNext = false;
		if (ex instanceof TaskRunnerException)
			throw (TaskRunnerException) ex;
		throw new TaskRunnerException(4, "", new Exception(ex));
	}

	@Override
	protected void onDataSuccess() throws TaskRunnerException {
	}

	/**
	 * 导出类型的任务没有结果集
	 */
	@Override
	public TaskResult getTaskResult() {
		// Export tasks report only the task type; no other result data is set.
		TaskResult rs = new TaskResult();
		rs.setTaskEnum(TaskEnum.exportTask);
		return rs;
	}

	@Override
	protected void onAfterProcess() throws TaskRunnerException {
	}

	@Override
	public void setTaskRsKey(String key) {
		// The result key is ignored.
		;
	}

	private BigDecimal dropBigDecimalZero(BigDecimal bigDecimal) {
		// The number is trimmed as text and parsed back, so the result carries the scale of the
		// trimmed text: 12.500 becomes 12.5 and 12.000 becomes 12.00.
		String decimalString = dropBigDecimalZero(bigDecimal.toPlainString());
		int dotPos = decimalString.indexOf('.');
		int scale;
		if (dotPos > 0)
			scale = decimalString.length() - 1 - dotPos;
		else
			scale = 0;
		BigDecimal result = new BigDecimal(decimalString);
		result.setScale(scale);
		return result;
	}

	public String dropBigDecimalZero(String s) {
		// Only text that has a dot after its first character is trimmed. The lazy pattern,
		// anchored at the end, still removes the whole run of trailing zeros, and a bare trailing
		// dot gets "00" back, so "12.000" gives "12.00"; zero ends as "0" ("0.000" to "0." to
		// "0.00" to "0").
		if (s.indexOf(".") > 0) {
			s = s.replaceAll("0+?$", "");
			if (s.endsWith(".")) {
				s = s + "00";
			}
		}
		if (s.equals("0.00"))
			s = "0";
		return s;
	}

	public String dropTimestampDot(String s) {
		int index = -1;
		// A null string, or one without a dot past its first character, is returned unchanged.
		if (null != s && (index = s.indexOf(".")) > 0) {
			s = s.substring(0, index);
		}
		return s;
	}
}
