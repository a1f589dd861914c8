/*
 * Exports several export tasks into one output, giving each task its own sheet and opening a
 * further sheet for the same task when its row number reaches the limit for the file format.
 * onInitResources sizes the per-task arrays. onMainRunningProcess then takes the tasks in order:
 * it opens or reuses the shared writer and writes the column structure, then calls
 * onBeforeEachRunningLoop to build the query and fetch the first page, and onRecordProcess to pull
 * rows through hasMoreRecord and write each one in onEachRunningLoop. The field index selects the
 * current task in every per-task array, so one task's calls must finish before the next task
 * starts. onFinishingRunning closes the writer and the row sets.
 */
package com.dornemex.eas.tools.datatask.task;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.query.IQueryExecutor;
import com.dornemex.bos.dao.query.QueryExecutorFactory;
import com.dornemex.bos.framework.DeployInfoManagerFactory;
import com.dornemex.bos.framework.IDeployInfoManager;
import com.dornemex.bos.metadata.IMetaDataLoader;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataLoaderFactory;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemCollection;
import com.dornemex.bos.metadata.entity.LinkPropertyInfo;
import com.dornemex.bos.metadata.entity.PropertyCollection;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.bos.metadata.query.QueryInfo;
import com.dornemex.bos.metadata.query.SubEntityInfo;
import com.dornemex.bos.metadata.query.SubObjectCollection;
import com.dornemex.bos.metadata.query.SubObjectInfo;
import com.dornemex.bos.metadata.query.SubQueryInfo;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.log.LogUtil;
import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.tools.datatask.DefaultDataTransmission;
import com.dornemex.eas.tools.datatask.ErrorHandleModeEnum;
import com.dornemex.eas.tools.datatask.IDataTransmission;
import com.dornemex.eas.tools.datatask.TaskStateEnum;
import com.dornemex.eas.tools.datatask.export.ExternalExcelDataWriter;
import com.dornemex.eas.tools.datatask.export.ExternalExcelDataWriter2007;
import com.dornemex.eas.tools.datatask.export.ExternalTxtDataWriter;
import com.dornemex.eas.tools.datatask.export.IExternalDataWriter;
import com.dornemex.eas.tools.datatask.log.SysLog;
import com.dornemex.eas.tools.datatask.log.TaskLogUtil;
import com.dornemex.eas.tools.datatask.task.util.TaskRunnerException;
import com.dornemex.eas.tools.datatask.util.EASResourceJoinUtil;
import com.dornemex.eas.tools.datatask.util.EASServerResource;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

/**
 * 多Sheet数据导出：每个任务导出到一个Sheet页签，单个Sheet超过行数上限时自动续写到新的Sheet。
 */
public class MultiSheetTaskExportEASDataRunner extends TaskIERunner {

	private static Logger logger = SysLog.getLogger(MultiSheetTaskExportEASDataRunner.class);

	/**
	 * Holds the current page of rows for each task; hasMoreRecord replaces the entry each time it
	 * fetches another page.
	 */
	private IRowSet[] rss = null;// 一个数据集对应一个Sheet
	/**
	 * Total rows reported by the current task's query; set again for each task in
	 * onBeforeEachRunningLoop.
	 */
	private int allRowCount = 0;// 总共需要取出多少条数据
	/**
	 * Counts calls to hasMoreRecord for the current task, including the final call that returns
	 * false, so while row k is being written its value is k; reset to 0 for each task.
	 */
	private int currentRowCount = 0;// 当前已取出的数据条数
	/**
	 * Cumulative rows fetched so far per task; once currentRowCount catches up with this value,
	 * the next page is queried.
	 */
	private List<Integer> fetchRowCountList = new ArrayList<Integer>();// 每个Sheet取出的数据数量纪录[0]代表第一个数据集取得的记录总和，依次类推
	/**
	 * Page size for each query, read from deploy info, with 10000 used when that returns 0.
	 */
	int maxQueryCount = 0;
	int maxExcelSheetRowCount2003 = 60000;// 最高60000用于Excel2003
	int maxExcelSheetRowCount2007 = 100000;// 最高100000用于Excel2007
	
	private IQueryExecutor[] execs = null;

	private int sheetIndex = 0;

	private IDataTransmission[] iDataTranss;// 由于需要针对每个数据集，所以需要为每个数据集分配IDataTransmission
	private Context[] ctxs;

	private IExternalDataWriter writer = null;
	private DatataskParameter[] dps = null;

	/**
	 * Chosen again for each task in onBeforeEachRunningLoop; they decide whether query, filter and
	 * row data come from the task's transmission class, from the template-based
	 * DefaultDataTransmission, or from both.
	 */
	private boolean isCodeImplementTrans = true;
	private boolean isUserDefineTrans = false;
	private boolean isScriptTrans = false;

	private DefaultDataTransmission[] defaultTrans = null;
	
	private String fileName = "";

	protected ITask[] tasks;

	public MultiSheetTaskExportEASDataRunner(ITask task) {
		super(task, null);
	}

	public MultiSheetTaskExportEASDataRunner(ITask task, Context ctx) {
		super(task, ctx);
	}

	
	/**
	 * The first task is handed to the superclass, so the array must hold at least one task.
	 */
	public MultiSheetTaskExportEASDataRunner(ITask[] tasks,Context ctx) {
		super(tasks[0], ctx);
		this.tasks=tasks;
	}

	public ITask[] getTasks() {
		return tasks;
	}

	public void setTasks(ITask[] tasks) {
		this.tasks = tasks;
	}
	/**
	 * Position of the task being exported; hasMoreRecord, onEachRunningLoop, getMsgOnDataErr and
	 * the query builders all read their per-task slot through it.
	 */
	int index=0;

	/**
	 * Every per-task array gets one slot per task, and the fetch counts are seeded with zeros so
	 * later set(index, ...) calls have a slot to replace.
	 */
	protected void onInitResources() throws TaskRunnerException {
		int length=tasks.length;
		rss = new IRowSet[length];
		execs = new IQueryExecutor[length];
		iDataTranss = new IDataTransmission[length];// 由于需要针对每个数据集，所以需要为每个数据集分配IDataTransmission
		defaultTrans = new DefaultDataTransmission[length];
		dps = new DatataskParameter[length];
		ctxs = new Context[length];
		fetchRowCountList = new ArrayList<Integer>();
		for (int k = 0; k < length; k++) {
			fetchRowCountList.add(0);
		}
	}

	/**
	 * Each task gets its own platform log and task-log state, and an exception in one task is
	 * handed to dataErrorHandle without ending the loop; the loop ends before the next task once
	 * stopOnDataErr is true.
	 */
	protected void onMainRunningProcess() throws TaskRunnerException {
		int length=tasks.length;
		IObjectPK[] logPKS=new IObjectPK[length];
		String methodName = ResourceBase
				.getString(
						"com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource",
						"0_DatataskRunServerControllerBean",
						this.ctx.getLocale());
		String instanceDetail = EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "multiSheetExport");
		String logItemName = "dataExport";
		for (int i = 0; i < length && !stopOnDataErr; i++) {
			try{
			TaskExternalCode taskCode = (TaskExternalCode) tasks[i];
			dps[i] = (DatataskParameter) taskCode.getTaskParameter();
			// 初始化日志
			logPKS[i]=LogUtil.beginLog(ctx,methodName, BOSObjectType.create("5C28524B"),null,(instanceDetail+":"+dps[i].getAlias()),logItemName);			tl.setLogUuID(tasks[i].getTaskUuID());
			tl.setTaskState(TaskStateEnum.INITTASK);
			TaskLogUtil.putLog(tl);

			/**
			 * 控制循环的标志
			 */
			this.continueCondition = true;
			// Both the loop flag and the error mode are reset from this task's own parameters, so
			// an earlier task's stop or mode does not carry over.
			initErrorHandleMode(tasks[i]);
			// Setting index and clearing the row and sheet counters must come before any per-task
			// call, because paging and sheet splitting read these fields.
			index=i;
			currentRowCount = 0;
			sheetIndex = 0;
			ctxs[i] = (Context) dps[i]
							.getContextParam().get("context");
			String fileType = dps[i].getFileType();
			// An Excel writer is created only once and then reused, so later tasks are added to
			// the same workbook under their alias as sheet name; the name is set before openWriter
			// is called.
			if ("xls".equals(fileType)) {
				if(writer==null){
					writer = new ExternalExcelDataWriter();
				}
				writer.setLocacle(ctx.getLocale());
				((ExternalExcelDataWriter) writer).setExportTemplate(false);
				((ExternalExcelDataWriter) writer).setSheetName(dps[i].alias);
			} else if ("xlsx".equals(fileType)) {
				if(writer==null){
					writer = new ExternalExcelDataWriter2007();
				}
				writer.setLocacle(ctx.getLocale());
				((ExternalExcelDataWriter2007) writer).setSheetName(dps[i].alias);
			} else {
				// Any other file type closes the previous writer and starts a new text writer for
				// this task.
				if(writer!=null){
					writer.closeWriter();
				}
				writer = new ExternalTxtDataWriter();
				writer.setLocacle(ctx.getLocale());
			}
			
			// A file name is assigned only while the writer has none, so a reused Excel writer
			// keeps the first task's file name.
			if(StringUtils.isEmpty(writer.getFileName())){
				writer.setFileName(dps[i].getOpenFileName());
			}
			fileName=writer.getFileName();
			writer.openWriter();

			writer.writeStruct(taskCode.getExternalStructInfo());

			// With exportTemplateOnly present, only the structure is written and the whole method
			// returns, so no rows are fetched and no later task runs.
			if (dps[i].getContextParam().get("exportTemplateOnly") != null) {
				continueCondition = false;
				return;
			}
			// A setup failure is treated as a data error instead of ending this task, and
			// onRecordProcess is still called afterwards.
			try {
				if (continueCondition) {
					this.onBeforeEachRunningLoop();
				}
			} catch (TaskRunnerException ex) {
				/**
				 * 初始化执行出错时交由数据错误处理
				 */
				logger.error(emptyIfNull(ex.getMessage()), ex);
				this.onDataError(ex);
			}
			this.onRecordProcess();
			needInitCountFlag=false;
			
			// The platform log is completed only if the task log stored under this task's id
			// already shows SUCCESSEND.
			if (TaskLogUtil.getLog(tasks[i].getTaskUuID())!=null && TaskStateEnum.SUCCESSEND.equals(TaskLogUtil.getLog(tasks[i].getTaskUuID()).getTaskState())){
				LogUtil.afterLog(ctx, logPKS[i]);
			} 
			if (this.nFailCount <= 0) {
				tl.setTaskState(TaskStateEnum.SUCCESSEND);
			} else {
				tl.setTaskState(TaskStateEnum.FAILEND);
			}
			TaskLogUtil.putLog(tl);

			} catch (TaskRunnerException ex) {
				// Code 4 is the fatal code this class uses for setup and paging failures, so its
				// fatal text is added to the task log before error handling.
				if (ex.getExceptionCode() == 4) {
					String errMsg = this.getFatalError();
					tl.addException(errMsg, ex, null);
					tl.setTaskState(TaskStateEnum.FAILEND);
					TaskLogUtil.putLog(tl);
				}
				dataErrorHandle(ex);
			} catch (Exception e) {
				// Other exceptions are logged with the localized fatal text, followed by the
				// exception message after a "。" when one exists.
				String errMsg = EASServerResource
						.getString(
								"com.dornemex.eas.tools.datatask.DatataskResource",
								"fatalError", locale);
				if (e.getMessage() != null) {
					errMsg += "。" + e.getMessage();
				}
				tl.addException(errMsg, e, null);
				tl.setTaskState(TaskStateEnum.FAILEND);
				TaskLogUtil.putLog(tl);
				dataErrorHandle(e);
			}

		}
	}

	/**
	 * Without an errorHandleMode entry in the task's context, ReturnWhenFinish applies.
	 */
	private void initErrorHandleMode(ITask task) {
		TaskExternalCode taskCode = (TaskExternalCode) task;
		DatataskParameter dp = (DatataskParameter) taskCode.getTaskParameter();
		if (dp.getContextParam().get("errorHandleMode") != null) {
			errorHandle = (ErrorHandleModeEnum) dp.getContextParam().get(
					"errorHandleMode");
		} else {
			errorHandle = ErrorHandleModeEnum.ReturnWhenFinish;
		}
	}
	/**
	 * Counts calls to onBeforeEachRunningLoop across all tasks. With one call per task in order,
	 * the count equals index on entry (0 for task 0, 1 for task 1), so each task's setup runs; any
	 * further call for the same task finds count > index and returns at once.
	 */
	int runningLopCount=0;
	protected void onBeforeEachRunningLoop() throws TaskRunnerException {
		if(runningLopCount++>index){
			return;
		}
		super.onBeforeEachRunningLoop();
		TaskExternalCode taskCode = (TaskExternalCode) tasks[index];
		isCodeImplementTrans = TaskUtil.isCodeImplementTrans(taskCode);
		isUserDefineTrans = TaskUtil.isUserDefineTrans(taskCode);
		isScriptTrans = TaskUtil.isScriptTrans(taskCode);
		// 每个Sheet初始化一次数据传输资源
		defaultTrans[index] = new DefaultDataTransmission(ctx);
		defaultTrans[index].setDIETemplateInfo(taskCode.getDIETemplateInfo());
		defaultTrans[index].setContext(ctx);
		// The result is null when the task names no transmission class.
		iDataTranss[index] = this.createDataTransmissionObject(taskCode);
		// The query key and view are built only after the flags and both transmission objects are
		// in place, because getCodeMetaDataPK and getMainQuery read them through index.
		IMetaDataPK mainQueryPK = getQueryMetaDataPK(
				(DatataskParameter) taskCode.getTaskParameter(), index);
		EntityViewInfo mainQuery = getMainQuery(
				(DatataskParameter) taskCode.getTaskParameter(), index);
		try {
			execs[index] = QueryExecutorFactory.getLocalInstance(ctx,mainQueryPK);
			execs[index].setObjectView(mainQuery);
			// The total row count is read before the first page is fetched; hasMoreRecord compares
			// against it to decide whether more pages exist.
			allRowCount = execs[index].getRowCount();
			IDeployInfoManager manager = DeployInfoManagerFactory.getDeployInfoManager();
			maxQueryCount = manager.getCriticalIDList();
			if(maxQueryCount==0){
				maxQueryCount = 10000;
			}
			rss[index] = execs[index].executeQuery(0,maxQueryCount);
			// The first page's size starts this task's cumulative fetch count.
			fetchRowCountList.set(index, rss[index].size());
		} catch (Exception e) {
			logger.error(e);
			throw new TaskRunnerException(
					4,
					"Sheet页签["+index+"]:"+EASResourceJoinUtil.getServerString(
							"getexportdatafail", locale), e);
		}
	}

	/**
	 * When no exportFrom entry is present, a mainQueryPK supplied in the context takes precedence;
	 * otherwise the query name comes from the transmission objects.
	 */
	private IMetaDataPK getQueryMetaDataPK(DatataskParameter dp, int i) throws TaskRunnerException {
		IMetaDataPK mainQueryPK = null;
		if (isExportFromListUI(i)) {
			mainQueryPK = (IMetaDataPK) dp.getContextParam().get(
					"mainQueryPK");
			if (mainQueryPK == null) {
				return getCodeMetaDataPK(i);
			} else {
				return mainQueryPK;
			}
		}else{
			return getCodeMetaDataPK(i);
		}
	}

	/**
	 * The query name comes from the code transmission or from the template transmission; in script
	 * mode neither is asked, so the name stays null and a code-4 error follows. The name must also
	 * resolve to query metadata before a key is built from it.
	 */
	private IMetaDataPK getCodeMetaDataPK(int i) throws TaskRunnerException {
		IMetaDataPK mainQueryPK = null;
		String fullName = null;
		if (isCodeImplementTrans) {
			fullName = iDataTranss[i].getExportQueryInfo(ctx);
		} else if(isUserDefineTrans){
			fullName = defaultTrans[i].getExportQueryInfo(ctx);
		}
		if (fullName == null) {
			throw new TaskRunnerException(
					4, 
					EASResourceJoinUtil.getServerString("exportnotimplement",locale));
		}
		QueryInfo queryInfo = getQueryInfo(ctx,fullName);
		if(queryInfo==null){
			throw new TaskRunnerException(
					4, 
					EASResourceJoinUtil.getServerString("exportnotimplement",locale));
		}
		mainQueryPK = new MetaDataPK(fullName);
		return mainQueryPK;
	}

	/**
	 * On the list path a supplied mainQuery is used unchanged. Otherwise a filter is built: code
	 * transmissions always supply one, while template transmissions supply one only when the
	 * query's first entity or one of its base entities has a link property named CU. That filter
	 * is then merged into the commonFilter view from the context, or into an empty view.
	 */
	private EntityViewInfo getMainQuery(DatataskParameter dp, int i) throws TaskRunnerException {
		EntityViewInfo mainQuery = null;
		if (isExportFromListUI(i)) {
			mainQuery = (EntityViewInfo) dp.getContextParam().get("mainQuery");
			if (mainQuery == null) {
				FilterInfo filterInfo = null;
				if (isCodeImplementTrans) {
					filterInfo = iDataTranss[i].getExportFilterForQuery(ctx);
				} else if(isUserDefineTrans){
					filterInfo = this.defaultTrans[i].getExportFilterForQuery(ctx);
				}
				EntityViewInfo commonFilter = new EntityViewInfo();
				mainQuery = getEntityViewInfo(filterInfo,commonFilter);
			}
		} else {
			FilterInfo filterInfo = null;
			if (isCodeImplementTrans) {
				filterInfo = iDataTranss[i].getExportFilterForQuery(ctx);
			} else if(isUserDefineTrans){
				String queryName = this.defaultTrans[i].getDIETemplateInfo().getQueryName();
				QueryInfo queryInfo = getQueryInfo(ctx,queryName);
				ArrayList entityNames = getEntitiyNames(queryInfo);
				// 只取第一个实体
				if (entityNames.size() > 0) {
					String name = (String) entityNames.get(0);
					EntityObjectInfo entityObjectInfo = getEntity(ctx,name);
					PropertyCollection coll = getAllEntityProperties(entityObjectInfo);
					// 实体含CU属性时添加CU数据权限过滤
					for (int k = 0; k < coll.size(); k++) {
						PropertyInfo info = coll.get(k);
						if (!isValidProp(info)) {
							continue;
						}
						String proName = info.getName();
						if (proName.equalsIgnoreCase("CU")) {
							filterInfo = this.defaultTrans[i].getExportFilterForQuery(ctx);
							break;
						}
					}
				}
			}
			EntityViewInfo commonFilter = null;
			if (dp.getContextParam().get("commonFilter") instanceof EntityViewInfo) {
				commonFilter = (EntityViewInfo) dp.getContextParam().get("commonFilter");
			} else {
				commonFilter = new EntityViewInfo();
			}
			mainQuery = getEntityViewInfo(filterInfo,commonFilter);
		}
		return mainQuery;
	}

	/**
	 * An absent exportFrom entry marks a list export.
	 */
	private boolean isExportFromListUI(int i) {
		return dps[i].getContextParam().get("exportFrom") == null;
	}
	
	
	private void checkRsSize(IRowSet rs) throws TaskRunnerException{
		if(rs!=null && rs.size()>60000){
			throw new TaskRunnerException(
					4,
					EASResourceJoinUtil.getString(
							"com.dornemex.eas.tools.datatask.DatataskResource",
							"exportrecordtoolarge", new Object[] { new Integer(60000) }));
		}
	}
	
	/**
	 * Changes and returns the given view. A null or empty filterCU leaves it as it was; a view
	 * without filter items takes filterCU as its filter; a view that already filters on CU.id
	 * keeps its filter; any other view has filterCU joined to its filter with AND.
	 */
	protected final EntityViewInfo getEntityViewInfo(FilterInfo filterCU,
			EntityViewInfo QueryFilter) throws TaskRunnerException {
		if (filterCU != null && filterCU.size() > 0) {
			if (QueryFilter.getFilter() == null
					|| QueryFilter.getFilter().size() <= 0
					|| QueryFilter.getFilter().toString().equals("")) {
				QueryFilter.setFilter(filterCU);
			} else {
				boolean hasCUFilter = false;
				FilterItemCollection filters = QueryFilter.getFilter()
						.getFilterItems();
				for (int i = 0; i < filters.size(); i++) {
					if (filters.get(i).getPropertyName().equals("CU.id")) {
						hasCUFilter = true;
						break;
					}
				}
				if (!hasCUFilter) {
					try {
						QueryFilter.getFilter().mergeFilter(filterCU, "AND");
					} catch (BOSException e) {
						logger.error(e);
						throw new TaskRunnerException(EASResourceJoinUtil.getServerString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource",
								"61_TaskExportEASDataRunner",locale));
					}
				}
			}
		}
		return QueryFilter;
	}

	/**
	 * Loads the named class by reflection and needs a public no-argument constructor. Its
	 * parameters are a copy of the task's context with DATATASKMODE added, so the task's own map
	 * is left unchanged. A blank class name gives null, and any failure gives a code-4 error
	 * naming the class.
	 */
	private IDataTransmission createDataTransmissionObject(TaskExternalCode taskCode) throws TaskRunnerException {
		if (taskCode.getDataTransmissionClassName() == null
				|| taskCode.getDataTransmissionClassName().equals("")) {
			return null;
		}
		Class classDefinition;
		IDataTransmission iObject = null;
		try {
			classDefinition = Class.forName(taskCode.getDataTransmissionClassName());
			iObject = (IDataTransmission) classDefinition.newInstance();
			Map contextParam = new HashMap();
			DatataskParameter dp = (DatataskParameter) taskCode.getTaskParameter();
			Map myParam = dp.getContextParam();
			if (myParam != null) {
				contextParam.putAll(myParam);
			}
			contextParam.put("DATATASKMODE", new Integer(dp.datataskMode));
			iObject.setContextParameter(contextParam);
			return iObject;
		} catch (Exception e) {
			logger.error(e);
			String detail = EASResourceJoinUtil.getServerString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource",
					"62_TaskExportEASDataRunner", new Object[] { taskCode.getDataTransmissionClassName() },locale);
			detail += e.getMessage();

			throw new TaskRunnerException(
					4, detail, e);
		}

	}

	/**
	 * Paging trace with page size 10000 and 25000 rows: on call 10001 currentRowCount is 10000,
	 * which equals the fetched count and is below the total, so rows from offset 10000 are fetched
	 * and the count becomes 20000. On call 25001 currentRowCount is 25000, not below the total, so
	 * no fetch happens and next() returns false on the exhausted last page.
	 */
	protected boolean hasMoreRecord() throws TaskRunnerException {
		boolean rtn = false;
		try {
			if(currentRowCount>=fetchRowCountList.get(index) && currentRowCount<allRowCount){
				// 当前批次已读完且还有剩余数据，继续分页取数
				rss[index] = execs[index].executeQuery(currentRowCount, maxQueryCount);
				fetchRowCountList.set(index,fetchRowCountList.get(index)+rss[index].size());
			}
			rtn = rss[index].next();
			currentRowCount++;
			return rtn;
		} catch (SQLException e) {
			logger.error(e);
			throw new TaskRunnerException(
					4, "", e);
		} catch (BOSException e) {
			logger.error(e);
			throw new TaskRunnerException(
					4, "", e);
		}

	}
	
	/**
	 * 批量循环提交日志方法，首先循环返回记录然后逐条执行
	 * 
	 * @throws TaskRunnerException
	 */
	protected void onRecordProcess() throws TaskRunnerException {

		// hasMoreRecord runs before continueCondition is checked, so the cursor still moves one
		// row on the pass that stops the loop.
		while (this.hasMoreRecord() && this.continueCondition) {

			nCurCount++;
			try {
				this.onEachRunningLoop();
				// The success count is pushed to the task log at each multiple of 100; rows
				// without data leave it unchanged, so the same value may be pushed again.
				if ((nSuccessCount % 100) == 0) {
					tl.setSuccessRecordCount(nSuccessCount);
				}
			} catch (Throwable ex) {
				logger.error(emptyIfNull(ex.getMessage()), ex);
				nFailCount++;
				this.onDataError(ex);
			}
		}
		// Pushes the final count when it was not already pushed at a multiple of 100.
		if ((nSuccessCount % 100) != 0) {
			tl.setSuccessRecordCount(nSuccessCount);
		}

		if (nFailCount <= 0) {
			tl.setTaskState(TaskStateEnum.SUCCESSEND);
		} else {
			tl.setTaskState(TaskStateEnum.FAILEND);
		}
		TaskLogUtil.putLog(tl);
	}

	/**
	 * True as soon as any value is neither null nor an empty string; a null map, an empty map, or
	 * a map of only blank values gives false.
	 */
	private boolean isHasData(Map data) {
		if (data != null && data.size() > 0) {
			Set sets = data.keySet();
			Iterator it = sets.iterator();
			int blankDataCount = 0;
			while (it.hasNext()) {
				Object oneData = data.get(it.next());
				if (oneData != null && !oneData.equals("")) {
					return true;
				} else {
					blankDataCount++;
				}
			}
			if (blankDataCount == data.size()) {
				return false;
			}
			return true;
		}
		return false;
	}

	/**
	 * Closes the shared writer once and then every task's row set; close errors are only logged,
	 * and the fields are cleared so a second call does nothing.
	 */
	protected void onFinishingRunning() throws TaskRunnerException {
		if (writer != null) {
			writer.closeWriter();
			writer = null;
		}
		for(int i=0;i<tasks.length;i++){
			if (rss[i] != null) {
				try {
					rss[i].close();
				} catch (SQLException e) {
					logger.error(e);
				}
				rss[i] = null;
			}
		}
	}

	/**
	 * Values from the template transmission are put over those from the code transmission, so on
	 * equal keys the template value wins. In script-only mode data stays null and nothing is
	 * written. Rows without data are neither written nor counted as successes.
	 */
	protected void onEachRunningLoop() throws Exception {
		Map data = null;
		if (isCodeImplementTrans) {
			data = iDataTranss[index].exportTransmit(rss[index], this.ctx);
		}
		if (isUserDefineTrans) {
			Map userMap = defaultTrans[index].exportTransmit(rss[index], this.ctx);
			if (data != null) {
				data.putAll(userMap);
			} else {
				data = userMap;
			}
		}
		if (isHasData(data)) {
			String fileType = dps[index].getFileType();
			// currentRowCount is this task's row number k, so the switch happens when k+1 is a
			// multiple of 60000: row 59999 opens sheet alias1 and rewrites the header, leaving
			// 59998 rows on the first sheet. A blank row at that number skips the switch.
			if ("xls".equals(fileType) && (currentRowCount + 1) % maxExcelSheetRowCount2003 == 0) {//Excel2003超过行数上限时换新Sheet
				((ExternalExcelDataWriter) writer).setSheetName(dps[index].alias + (++sheetIndex));
				((ExternalExcelDataWriter) writer).openWriter();
				TaskExternalCode taskCode = (TaskExternalCode) tasks[index];
				writer.writeStruct(taskCode.getExternalStructInfo());
			}
			if ("xlsx".equals(fileType) && (currentRowCount + 1) % maxExcelSheetRowCount2007 == 0) {//Excel2007超过行数上限时换新Sheet
				((ExternalExcelDataWriter2007) writer).setSheetName(dps[index].alias + (++sheetIndex));
				((ExternalExcelDataWriter2007) writer).openWriter();
				TaskExternalCode taskCode = (TaskExternalCode) tasks[index];
				writer.writeStruct(taskCode.getExternalStructInfo());
			}
			// The row goes to whichever sheet is current, after any switch above.
			writer.writeLine(data);

			nSuccessCount++;
		}
	}

	/**
	 * The message names the task and uses nCurCount as the row number of the failing data.
	 */
	protected String getMsgOnDataErr() {
		return "页签[" + this.tasks[index].toString() + "]--"+ EASServerResource.getString(
				"com.dornemex.eas.tools.datatask.DatataskResource", "exportno",
				locale) + nCurCount + EASServerResource.getString(
				"com.dornemex.eas.tools.datatask.DatataskResource", "lineData",
				locale);
	}

	/**
	 * With a null context the remote metadata loader is used; otherwise the local loader for that
	 * context is used.
	 */
	public static QueryInfo getQueryInfo(Context ctx,String queryName) {

		IMetaDataPK queryPK = new MetaDataPK(queryName);
		IMetaDataLoader loader = null;
		if (ctx == null) {
			loader = MetaDataLoaderFactory.getRemoteMetaDataLoader();
		} else {
			loader = MetaDataLoaderFactory.getLocalMetaDataLoader(ctx);
		}
		return loader.getQuery(queryPK);
	}

	/**
	 * Builds names as package plus "." plus entity name, and walks nested queries recursively so
	 * their entities appear where the sub-query stands.
	 */
	protected static ArrayList getEntitiyNames(QueryInfo queryInfo) {

		ArrayList entityNames = new ArrayList();
		SubObjectCollection subObjectCollection = queryInfo.getSubObjects();
		int size = subObjectCollection.size();

		for (int i = 0; i < size; i++) {
			SubObjectInfo subObjectInfo = subObjectCollection
					.get(i);

			if (subObjectInfo instanceof SubEntityInfo) {
				SubEntityInfo subEntityInfo = (SubEntityInfo) subObjectInfo;

				String entityName = (subEntityInfo.getEntityRef()
						.getPackage())
						+ "." + subEntityInfo.getEntityRef().getName();

				entityNames.add(entityName);
			} else if (subObjectInfo instanceof SubQueryInfo) {
				QueryInfo subQueryInfo = ((SubQueryInfo) subObjectInfo)
						.getQueryRef();
				entityNames.addAll(getEntitiyNames(subQueryInfo));
			}
		}

		return entityNames;
	}

	/**
	 * Chooses the loader the same way as getQueryInfo.
	 */
	public static EntityObjectInfo getEntity(Context ctx,String entityName) {

		IMetaDataPK entityPK = new MetaDataPK(entityName);
		IMetaDataLoader loader = null;
		if (ctx == null) {
			loader = MetaDataLoaderFactory.getRemoteMetaDataLoader();
		} else {
			loader = MetaDataLoaderFactory.getLocalMetaDataLoader(ctx);
		}
		return loader.getEntity(entityPK);
	}

	/**
	 * Collects the entity's own properties first, then those of each base entity up the
	 * inheritance chain.
	 */
	public static PropertyCollection getAllEntityProperties(
			EntityObjectInfo entity) {

		PropertyCollection properties = new PropertyCollection();

		properties.addObjectCollection(entity.getProperties());

		while (entity.getBaseEntity() != null) {
			entity = entity.getBaseEntity();
			properties.addObjectCollection(entity.getProperties());
		}

		return properties;
	}
	
	/**
	 * Only link properties count; getMainQuery uses this to find a linked CU property.
	 */
	private static boolean isValidProp(PropertyInfo info)
	  {
	    if (((info instanceof LinkPropertyInfo)) ) {
	      return true;
	    }

	    return false;
	  }
	/**
	 * Name of the writer file of the last task processed, as set in onMainRunningProcess.
	 */
	public String getFileName() {
		return fileName;
	}
	
	/**
	 * Error mode value 1 and any value not listed stop the run; values 2 to 5 skip the failing
	 * part and continue.
	 */
	protected void dataErrorHandle(Throwable ex) {
		switch (errorHandle.getValue()) {

		case 1: {
			this.onDataErrorStop(ex);
			break;
		}
		case 2:
		case 3:
		case 4:
		case 5: {

			this.onDataErrorSkip(ex);
			break;
		}

		default: {

			this.onDataErrorStop(ex);

		}
		}
	}
}
