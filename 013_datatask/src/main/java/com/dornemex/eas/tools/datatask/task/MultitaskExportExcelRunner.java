/*
 * Streams the rows of one metadata-driven query into an xlsx workbook, as one task runner within a
 * multi-solution export. onBeforeProcess builds the query executor, counts the rows, fetches the
 * first page and opens the first sheet. Each onEachRunningLoop call then pulls one record through
 * hasNextRecord and getNextSingle, converts it with the task's transformer and writes it, opening
 * a new sheet when the row counter hits the sheet limit. The fields rs, currentRowCount,
 * fetchRowCount, remainder and hasNext carry this paging and sheet state from call to call.
 * onFinishRunning closes the sheet, then the row set, then produces the workbook file, while state
 * changes go to one lazily created ExcelTaskLog.
 */
package com.dornemex.eas.tools.datatask.task;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.query.IQueryExecutor;
import com.dornemex.bos.dao.query.QueryExecutorFactory;
import com.dornemex.bos.framework.DeployInfoManagerFactory;
import com.dornemex.bos.metadata.IMetaDataLoader;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataLoaderFactory;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemCollection;
import com.dornemex.bos.metadata.query.QueryInfo;
import com.dornemex.bos.sql.ParserException;
import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.tools.datatask.TaskStateEnum;
import com.dornemex.eas.tools.datatask.export.Excel2007Writer;
import com.dornemex.eas.tools.datatask.export.ExternalExcelSheetWriter;
import com.dornemex.eas.tools.datatask.log.ExcelTaskLog;
import com.dornemex.eas.tools.datatask.log.SysLog;
import com.dornemex.eas.tools.datatask.log.TaskLogUtil;
import com.dornemex.eas.tools.datatask.runtime.ExternalStructInfo;
import com.dornemex.eas.tools.datatask.task.util.TaskEnum;
import com.dornemex.eas.tools.datatask.task.util.TaskResult;
import com.dornemex.eas.tools.datatask.task.util.TaskRunnerException;
import com.dornemex.eas.tools.datatask.util.EASResourceJoinUtil;
import com.dornemex.eas.tools.datatask.util.GlobalFunction;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;
import java.util.Map;

import org.apache.log4j.Logger;

public class MultitaskExportExcelRunner extends AbstractTaskRunner {
	
	private static Logger logger = SysLog.getLogger(DataGridExportExcelRunner.class);
	
	private IRowSet rs = null;
	
	private int allRowCount = 0;//数据库总行数;
	
	/**
	 * Counts calls to hasNextRecord, including the last one whose next() returned false, and
	 * serves as the offset for the next page query.
	 */
	private int currentRowCount = 0;//当已经查询到的行数flag;
	
	/**
	 * Cumulative: each refetch adds the new page's size, so this is the offset at which the
	 * current page ends.
	 */
	private int fetchRowCount = 0;//从数据库一次抓到内存的行数;
	
    int maxQueryCount = 10000;//控制每次从数据库查询的行数;
	
	/**
	 * Rows still owed to later sheets; each new sheet takes min(remainder, sheet limit) from it to
	 * size its dimension.
	 */
	int remainder = 0;//控制文件大于最大行时,剩余数量;
	
	int maxExcelSheetRowCount2007 = 100000;//excel2007版单个sheet最大行数;
	
	private IQueryExecutor exec = null;
	
	private int sheetIndex = 0;
	
	private ExternalExcelSheetWriter sheetWriter = null;
	
	private DatataskParameter dp = null;
	
	private ExternalStructInfo structInfo;
	
	/**
	 * Set by getNextSingle from hasNextRecord; once false, the loop body returns early and hasNext
	 * reports the end.
	 */
	private boolean hasNext = true;
	
	private Excel2007Writer excelWriter;
	
	private String logUuId;
	
	private String fileUuId;
	
	private String solu;
	
	private ExcelTaskLog excelLog = null;
	
	private String taskRsKey;

	public MultitaskExportExcelRunner(ITask task, Context ctx){
		super(task, ctx);
		this.dp = (DatataskParameter) task.getTaskParameter();
		this.fileUuId = dp.getFileUuId();
		this.logUuId = task.getTaskUuID();
		this.solu = dp.getSolutionName();
		
		this.structInfo = taskCode.getExternalStructInfo();
	}
	
	@Override
	protected boolean hasNext() throws TaskRunnerException {
		return this.hasNext;
	}

	/**
	 * Order matters: initExcelWriter sizes the first sheet from the allRowCount that initRowSet
	 * sets, and setTaskInfo records that same count on the log.
	 */
	@Override
	protected void onBeforeProcess() throws TaskRunnerException {
		super.onBeforeProcess();
		initRowSet();
		
		initExcelWriter();
		
		setTaskInfo();
	}
	
	/**
	 * Loads the first page of at most maxQueryCount rows from offset 0, and fetchRowCount takes
	 * its actual size; any failure here is wrapped as code 4.
	 */
	private void initRowSet() throws TaskRunnerException {
		try {
		    this.exec = getQueryExecutor();
			this.allRowCount = this.exec.getRowCount();
			DeployInfoManagerFactory.getDeployInfoManager();
			this.rs = this.exec.executeQuery(0, this.maxQueryCount);
			this.fetchRowCount = rs.size();
		} catch (Exception e) {
			throw new TaskRunnerException(4, e.getMessage(), e);
		}
	}
	
	private void initExcelWriter() throws TaskRunnerException{
		String fileName = GlobalFunction.getFilePathForServer()+fileUuId;
		this.excelWriter = new Excel2007Writer(fileName);
		this.excelWriter.initWb();
		
		this.sheetWriter = new ExternalExcelSheetWriter(this.excelWriter);
		this.sheetWriter.setSheetName(this.dp.getAlias());
		
		// The first sheet is sized to the full limit when the total reaches it, else to the total:
		// 250000 rows give it 100000 and leave a remainder of 150000, while 3000 rows give it 3000
		// and leave 0.
		int rowspan = 0;
		if(this.allRowCount/this.maxExcelSheetRowCount2007>0){
			rowspan = this.maxExcelSheetRowCount2007;
		}else{
			rowspan = this.allRowCount;
		}
		this.remainder = this.allRowCount - rowspan;
		
		this.sheetWriter.openWriter();
		// The declared dimension is the row span plus 4, by the number of structure fields;
		// writeStruct then writes the structure before any data line.
		this.sheetWriter.setDimension((rowspan+4), this.structInfo.getFieldCollection().size());
		this.sheetWriter.writeStruct(this.structInfo);
	}
	
	@Override
	protected void onEachRunningLoop() throws Exception {
		Map<String, Object> data = getNextSingle();
		// A null record with hasNext false means the rows are exhausted, so nothing is written.
		if(data==null&&(!this.hasNext)){
			return;
		}
		// hasNextRecord has already counted this record, so with the limit 100000 the switch
		// happens when currentRowCount reaches 99999, and this record is written to the new sheet.
		if(((currentRowCount+1)%maxExcelSheetRowCount2007)==0){
			this.sheetWriter.closeWriter();
			
			this.sheetWriter = new ExternalExcelSheetWriter(excelWriter);
			// Later sheets are named alias plus 1, 2 and so on. Continuing the example, a
			// remainder of 150000 gives this sheet 100000 and leaves 50000; the next sheet takes
			// 50000 and leaves 0.
			this.sheetWriter.setSheetName(dp.getAlias()+(++sheetIndex));
			
			int rowspan = 0;
			if(this.remainder/this.maxExcelSheetRowCount2007>0){
				rowspan = this.maxExcelSheetRowCount2007;
			}else{
				rowspan = this.remainder;
			}
			this.remainder = this.remainder - rowspan;
			
			this.sheetWriter.openWriter();
			this.sheetWriter.setDimension((rowspan+4), this.structInfo.getFieldCollection().size());
			this.sheetWriter.writeStruct(this.structInfo);
		}
		
		this.sheetWriter.writeLine(data);
	}

	@Override
	protected void onDataError(Throwable ex) throws TaskRunnerException {
		// Code 4 marks the query and file failures raised in this class, so these propagate. Any
		// other error is added to the log, prefixed with the alias, and is not rethrown here.
		if (ex instanceof TaskRunnerException && ((TaskRunnerException) ex).getExceptionCode() == 4) {
			throw (TaskRunnerException) ex;
		}
		this.excelLog = createAndGetExcelLog();
		this.excelLog.setExcelErrorInfo(this.dp.getAlias()+": "+ex.getMessage());
	}

	@Override
	protected void onDataSuccess() throws TaskRunnerException {
		// Raises the exported-row count on the log only while records remain, so the final
		// exhausted call is not counted.
		if(this.hasNext){
			this.excelLog = createAndGetExcelLog();
			this.excelLog.setExpCurrentRowCount();
		}
	}

	@Override
	protected void onFinishRunning() throws TaskRunnerException {
		// The sheet is closed before processFile so its rows are in the workbook; each field is
		// nulled so a repeated call skips it.
		if(this.sheetWriter!=null){
			this.sheetWriter.closeWriter();
			this.sheetWriter = null;
		}
		if(this.rs!=null){
			try {
				this.rs.close();
			} catch (SQLException e) {
				logger.error(e);
			}
			this.rs = null;
		}
		if(excelWriter!=null){
			try {
				this.excelWriter.processFile();
			} catch (Exception e) {
				logger.error(e.getMessage(), e); 
				throw new TaskRunnerException(4, e.getMessage(), e);
			}
		}
	}
	
	@Override
	protected void onAfterProcess() throws TaskRunnerException {
		
	}
	
	/**
	 * Records FAILEND on the log with the exception's original message.
	 */
	@Override
	protected void handFailure(Exception ex) throws Exception {
		this.excelLog = createAndGetExcelLog();
		this.excelLog.setTaskLogInfo(TaskStateEnum.FAILEND, ((TaskRunnerException)ex).getOriginalMessage(), ex);
	}

	@Override
	protected void handSuccess() throws Exception {
		this.excelLog = createAndGetExcelLog();
		this.excelLog.setTaskState(TaskStateEnum.SUCCESSEND);
	}
	
	private void setTaskInfo() {
		this.excelLog = createAndGetExcelLog();
		this.excelLog.setTaskState(TaskStateEnum.PROCESS);
		this.excelLog.setExpAllRowCount(this.allRowCount);
	}

	@Override
	public void setTaskRsKey(String key) {
		this.taskRsKey = key;
	}

	@Override
	public TaskResult getTaskResult() {
		TaskResult rs = new TaskResult();
		rs.setTaskEnum(TaskEnum.exportTask);
		rs.setKey(this.getTaskRsKey());
		rs.setSucced(this.checkTaskIsSucced());
		
		return rs;
	}
	
	/**
	 * Succeeds only when the log's state value equals 3; every other state counts as failure.
	 */
	private boolean checkTaskIsSucced() {
		this.excelLog = this.createAndGetExcelLog();
		TaskStateEnum taskState = this.excelLog.getTaskState();
		if(taskState.getValue()==3){
			return true;
		}else{
			return false;
		}
	}
	
	public String getTaskRsKey() {
		return taskRsKey;
	}

	/**
	 * All log access goes through this lazy getter, so every callback shares one ExcelTaskLog
	 * built from the task uuid, solution name and file name, with the context attached when it is
	 * created.
	 */
	private ExcelTaskLog createAndGetExcelLog(){
		if(this.excelLog==null){
			String fileName = dp.getFileName();
			this.excelLog = TaskLogUtil.createAndGetExcelLog(logUuId, solu, fileName);
			this.excelLog.setCtx(ctx);
		}
		return this.excelLog;
	}
	
	/**
	 * Stores the result of hasNextRecord in hasNext as a side effect. For a row, the transformer
	 * maps the current record, and for user-defined transforms the default transformer's map is
	 * merged over it, winning on equal keys; a null base record drops that extra map.
	 */
	private Map<String, Object> getNextSingle() throws TaskRunnerException{
		Map<String, Object> rec = null;
		if(this.hasNext=hasNextRecord()){
			rec = iDataTrans.exportTransmit(this.rs, this.ctx);
			if (this.isUserDefineTrans) {
				Map userMap = defaultTrans.exportTransmit(this.rs, this.ctx);
				if (rec != null) {
					rec.putAll(userMap);
				}
			}
		}
		return rec;
	}
	
	/**
	 * Pages lazily: once every fetched row is consumed and rows remain, it queries the next
	 * maxQueryCount rows from offset currentRowCount. For example, after a first page of 10000,
	 * currentRowCount reaches 10000, the second query starts there, and fetchRowCount becomes
	 * 20000.
	 */
	private boolean hasNextRecord() throws TaskRunnerException { 
		boolean rtn = false;
		try {
			if ((this.currentRowCount >= this.fetchRowCount) && (this.currentRowCount < this.allRowCount)) {
				this.rs = this.exec.executeQuery(this.currentRowCount,this.maxQueryCount);
				this.fetchRowCount = (this.fetchRowCount + this.rs.size());
			}
			rtn = this.rs.next();
			// The counter advances even when next() returns false.
			this.currentRowCount += 1;
			return rtn;
		} catch (SQLException e) {
			logger.error(e.getMessage(), e);
			throw new TaskRunnerException(4, e.getMessage(), e);
		} catch (BOSException e) {
			logger.error(e.getMessage(), e);
			throw new TaskRunnerException(4,e.getMessage(),e);
		}
	}
	
	/**
	 * The executor runs the query named by the metadata key, with the filter view from
	 * getMainQuery applied.
	 */
	private IQueryExecutor getQueryExecutor() throws TaskRunnerException {
		IMetaDataPK mainQueryPK = getQueryMetaDataPK();
		EntityViewInfo mainQuery = getMainQuery();
		IQueryExecutor exec = QueryExecutorFactory.getLocalInstance(this.ctx, mainQueryPK);
		exec.setObjectView(mainQuery);
		return exec;
	}
	
	/**
	 * An explicit mainQueryPK in the context parameters takes priority; otherwise the key comes
	 * from the transformer's export query name.
	 */
	private IMetaDataPK getQueryMetaDataPK() throws TaskRunnerException {
		IMetaDataPK mainQueryPK = (IMetaDataPK) dp.getContextParam().get("mainQueryPK");
		if (mainQueryPK == null) {
			mainQueryPK = getCodeMetaDataPK();
		}
		return mainQueryPK;
	}
	
	/**
	 * A missing query name and a name whose query metadata does not load both end the task with
	 * code 4 and the localized exportnotimplement message.
	 */
	private IMetaDataPK getCodeMetaDataPK() throws TaskRunnerException {
		IMetaDataPK mainQueryPK = null;
		String fullName = null;
		fullName = this.iDataTrans.getExportQueryInfo(this.ctx);
		if (fullName == null) {
			throw new TaskRunnerException(4, EASResourceJoinUtil.getServerString("exportnotimplement",this.locale));
		}
		
		QueryInfo queryInfo = getQueryInfo(this.ctx, fullName);
		if (queryInfo == null) {
			throw new TaskRunnerException(4, EASResourceJoinUtil.getServerString("exportnotimplement",this.locale));
		}
		mainQueryPK = new MetaDataPK(fullName);
		return mainQueryPK;
	}
	
	private QueryInfo getQueryInfo(Context ctx, String queryName) {
		IMetaDataPK queryPK = new MetaDataPK(queryName);
		IMetaDataLoader loader = MetaDataLoaderFactory.getMetaDataLoader(ctx);
		return loader.getQuery(queryPK);
	}
	
	/**
	 * A String mainQuery context parameter is parsed as filter text and used alone, and a parse
	 * error is logged and rethrown without code 4. Otherwise the transformer's export filter is
	 * applied to a new view through getEntityViewInfo.
	 */
	private EntityViewInfo getMainQuery() throws TaskRunnerException {
		FilterInfo filter = null;
		EntityViewInfo mainQuery = new EntityViewInfo();
		if ((this.dp.getContextParam().get("mainQuery") instanceof String)) {
			String filterStr = (String) this.dp.getContextParam().get("mainQuery");
			try {
				filter = new FilterInfo(filterStr);
				mainQuery.setFilter(filter);
			} catch (ParserException e) {
				logger.error(e.getMessage(), e);
				throw new TaskRunnerException(e.getMessage());
			}
		} else {
			FilterInfo filterInfo = this.iDataTrans.getExportFilterForQuery(this.ctx);
			mainQuery = getEntityViewInfo(filterInfo, new EntityViewInfo());
		}
		return mainQuery;
	}
	
	/**
	 * A null or empty filterCU leaves the view unchanged. If the view already has a non-empty
	 * filter, filterCU is ANDed into it unless an item already filters on CU.id, in which case the
	 * existing filter stays as it is. With no existing filter, filterCU becomes the filter.
	 */
	private EntityViewInfo getEntityViewInfo(FilterInfo filterCU,EntityViewInfo queryFilter) throws TaskRunnerException {
		if ((filterCU == null) || (filterCU.size() <= 0)) {
			return queryFilter;
		}
	
		if ((queryFilter.getFilter() != null) && (queryFilter.getFilter().size() > 0) && (!queryFilter.getFilter().toString().equals(""))) {
			FilterItemCollection filters = queryFilter.getFilter().getFilterItems();
			boolean hasCUFilter = false;
			for (int i = 0; i < filters.size(); i++) {
				if (filters.get(i).getPropertyName().equals("CU.id")) {
					hasCUFilter = true;
					break;
				}
			}
			if (!hasCUFilter)
				try {
					queryFilter.getFilter().mergeFilter(filterCU, "AND");
				} catch (BOSException e) {
					logger.error(e);
					throw new TaskRunnerException(EASResourceJoinUtil.getServerString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource","61_TaskExportEASDataRunner", this.locale));
				}
		} else {
			queryFilter.setFilter(filterCU);
		}
		return queryFilter;
	}
}
