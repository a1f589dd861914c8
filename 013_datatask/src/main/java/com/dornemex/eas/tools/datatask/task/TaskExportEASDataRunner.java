/*
 * Exports data from a BOS query to an xls, xlsx, txt, csv or xml file, one written line per result
 * row. onInitResources opens a writer chosen by the file type and writes the column structure.
 * onBeforeEachRunningLoop builds the transmission objects, resolves the query and its filter, and
 * fetches the first page of rows. hasMoreRecord and onEachRunningLoop then advance through the
 * rows, pulling later pages on demand, converting each row to a map and writing it, with new
 * sheets for large Excel exports. onFinishingRunning closes the writer and the row set.
 */
package com.dornemex.eas.tools.datatask.task;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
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
import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.tools.datatask.DefaultDataTransmission;
import com.dornemex.eas.tools.datatask.IDataTransmission;
import com.dornemex.eas.tools.datatask.export.ExternalCSVDataWriter;
import com.dornemex.eas.tools.datatask.export.ExternalExcelDataWriter;
import com.dornemex.eas.tools.datatask.export.ExternalExcelDataWriter2007;
import com.dornemex.eas.tools.datatask.export.ExternalTxtDataWriter;
import com.dornemex.eas.tools.datatask.export.ExternalXmlDataWriter;
import com.dornemex.eas.tools.datatask.export.IExternalDataWriter;
import com.dornemex.eas.tools.datatask.log.SysLog;
import com.dornemex.eas.tools.datatask.task.util.TaskRunnerException;
import com.dornemex.eas.tools.datatask.util.EASResourceJoinUtil;
import com.dornemex.eas.tools.datatask.util.EASServerResource;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class TaskExportEASDataRunner extends TaskIERunner {

	private static Logger logger = SysLog
			.getLogger(TaskExportEASDataRunner.class);

	/**
	 * Current page of query results; hasMoreRecord replaces it with the next page, and
	 * onFinishingRunning closes it.
	 */
	private IRowSet rs = null;

	/**
	 * Total rows the query matches, from exec.getRowCount(); paging stops once currentRowCount
	 * reaches it.
	 */
	private int allRowCount = 0; // 应查询的总行数

	private int currentRowCount = 0; // 当前查询的行数

	/**
	 * Sum of the sizes of all pages fetched so far; when currentRowCount catches up with it, the
	 * next page is due.
	 */
	private int fetchRowCount = 0; //实际取得的行数

	//每次查询行数，由部署参数控制
	int maxQueryCount = 0;

	//2003导出excel的支持行数
	int maxExcelSheetRowCount2003 = 60000 ;

	//2007导出excel的支持行数
	int maxExcelSheetRowCount2007 = 100000 ;

	/**
	 * Query executor kept from onBeforeEachRunningLoop so hasMoreRecord can request later pages
	 * with the same view.
	 */
	private IQueryExecutor exec = null;

	/**
	 * Suffix added to dp.alias for each extra Excel sheet; it is pre-incremented, so the first
	 * extra sheet is alias + "1".
	 */
	private int sheetIndex = 0;

	private IDataTransmission iDataTrans;

	private Context ctx;

	private IExternalDataWriter writer = null;

	private DatataskParameter dp = null;

	/** code是否是实现类*/
	private boolean isCodeImplementTrans = true;

	/** 是否是用户自定义的*/
	private boolean isUserDefineTrans = false;

	/** 脚本*/
	private boolean isScriptTrans = false;

	/** 缺省的 */
	private DefaultDataTransmission defaultTrans = null;

	/** 存放要导出的文件名 */
	private String fileName = "";

	public TaskExportEASDataRunner(ITask task) {
		super(task, null);
	}

	public TaskExportEASDataRunner(ITask task, Context ctx) {
		super(task, ctx);
	}

	/**
	 * Picks a writer for dp.getFileType(), falling back to the txt writer for any other value,
	 * then opens it and writes the header structure before any row is read.
	 */
	protected void onInitResources() throws TaskRunnerException {
		super.onInitResources();
		// 创建writer
		TaskExternalCode taskCode = (TaskExternalCode) super.task;
		dp = (DatataskParameter) taskCode.getTaskParameter();
		ctx = (Context) dp.getContextParam().get("context");
		String fileType = dp.getFileType();
		if ("xls".equals(fileType)) {
			writer = new ExternalExcelDataWriter();
			writer.setLocacle(ctx.getLocale());
			((ExternalExcelDataWriter)writer).setExportTemplate(false);
			((ExternalExcelDataWriter)writer).setSheetName(dp.alias);
		} else if ("txt".equals(fileType)) {
			writer = new ExternalTxtDataWriter();
			writer.setLocacle(ctx.getLocale());
		}
		else if ("csv".equals(fileType)) {
			writer = new ExternalCSVDataWriter();
			writer.setLocacle(ctx.getLocale());
		}
		else if ("xml".equals(fileType)) {
			writer = new ExternalXmlDataWriter();
			writer.setLocacle(ctx.getLocale());
		}
		else if ("xlsx".equals(fileType)) {
			writer = new ExternalExcelDataWriter2007();
			writer.setLocacle(ctx.getLocale());
			((ExternalExcelDataWriter2007)writer).setSheetName(dp.alias);
		}
		else {
			writer = new ExternalTxtDataWriter();
			writer.setLocacle(ctx.getLocale());
		}
		writer.setFileName(dp.getOpenFileName());
		// The name is read back from the writer after setFileName, so getFileName returns whatever
		// value the writer settled on.
		fileName = writer.getFileName();
		writer.openWriter();

		writer.writeStruct(taskCode.getExternalStructInfo());
		// 只导出模板
		if (dp.getContextParam().get("exportTemplateOnly") != null) {
			continueCondition = false;
			return;
		}
	}

	/**
	 * Order matters here: createDataTransmissionObject must run before getQueryMetaDataPK and
	 * getMainQuery, because both may call iDataTrans.
	 */
	protected void onBeforeEachRunningLoop() throws TaskRunnerException {
		super.onBeforeEachRunningLoop();
		TaskExternalCode taskCode = (TaskExternalCode) super.task;
		isCodeImplementTrans = TaskUtil.isCodeImplementTrans(taskCode);
		isUserDefineTrans 	 = TaskUtil.isUserDefineTrans(taskCode);
		isScriptTrans 		 = TaskUtil.isScriptTrans(taskCode);
		defaultTrans		 = new DefaultDataTransmission(ctx);
		defaultTrans.setDIETemplateInfo(taskCode.getDIETemplateInfo());
		defaultTrans.setContext(ctx);

		// Returns null when the task has no transmission class name.
		iDataTrans = createDataTransmissionObject();

		IMetaDataPK mainQueryPK = getQueryMetaDataPK();
		EntityViewInfo mainQuery = getMainQuery();
		try {
			exec = QueryExecutorFactory.getLocalInstance(ctx, mainQueryPK);
			exec.setObjectView(mainQuery);
			// Row count is taken once, before any page is fetched, and bounds every later page
			// request in hasMoreRecord.
			allRowCount = exec.getRowCount();

			//获取IDeployInfoManager对象
			IDeployInfoManager manager = DeployInfoManagerFactory.getDeployInfoManager();
			// Page size comes from the deploy manager; a value of 0 falls back to 10000 rows per
			// page.
			maxQueryCount = manager.getCriticalIDList();
			if(maxQueryCount == 0)
				maxQueryCount = 10000;

			// Only the first page is fetched here, starting at offset 0.
			rs = exec.executeQuery(0, maxQueryCount);//一次导这么多，分页查询可以由maxQueryCount 控制
			fetchRowCount = rs.size();
		} catch (BOSException e) {
			logger.error(e);
			throw new TaskRunnerException(4,
					EASResourceJoinUtil.getServerString("getexportdatafail",
							locale), e);
		}
	}
	/**
	 * 获得数据查询的id 首先从参数中，如果没有获取导出脚本的变量
	 * 没有脚本实现，说明这个任务出错了
	 *
	 * @return
	 * @throws TaskRunnerException
	 */
	private IMetaDataPK getQueryMetaDataPK() throws TaskRunnerException {
		IMetaDataPK mainQueryPK = null;
		// From the list UI, a "mainQueryPK" supplied in the context parameters wins; otherwise,
		// and for every other export, the query name comes from the transmission object.
		if (isExportFromListUI()) {
			mainQueryPK =(IMetaDataPK) dp.getContextParam().get("mainQueryPK");
			if (mainQueryPK==null)
				mainQueryPK = getCodeMetaDataPK();
			return mainQueryPK;
		} else {
			mainQueryPK = getCodeMetaDataPK();
		}
		return mainQueryPK;
	}

	/**
	 * 脚本实现的ID
	 * @return
	 * @throws TaskRunnerException
	 */
	private IMetaDataPK getCodeMetaDataPK() throws TaskRunnerException {
		IMetaDataPK mainQueryPK = null;
		String  fullName = null;
		// A code implementation takes precedence over a user-defined template; a script-only task
		// leaves fullName null and so fails below.
		if(isCodeImplementTrans){
			fullName = iDataTrans.getExportQueryInfo(ctx);
		}else if(isUserDefineTrans){
			fullName = defaultTrans.getExportQueryInfo(ctx);
		}
		if (fullName == null){
			throw new TaskRunnerException(
					4,
					EASResourceJoinUtil.getServerString("exportnotimplement", locale));

		}
		// Loading the query metadata checks that the name refers to an existing query before a key
		// is built from it.
		QueryInfo queryInfo = getQueryInfo(ctx,fullName);
		if (queryInfo==null)
			throw new TaskRunnerException(
					4,
					EASResourceJoinUtil.getServerString("exportnotimplement", locale));

		mainQueryPK = new MetaDataPK(fullName);
		return mainQueryPK;
	}

	/**
	 * 获得查询个性化的界面查询条件
	 *
	 *
	 * @return
	 * @throws TaskRunnerException
	 */
	private EntityViewInfo getMainQuery() throws TaskRunnerException {

		EntityViewInfo mainQuery = null;
		// 如果是从界面导出，则取出界面条件
		if (isExportFromListUI()) {
			// 获得查询视图
			mainQuery = (EntityViewInfo) dp.getContextParam().get("mainQuery");
			// A "mainQuery" view supplied by the list UI is used as is; only when it is absent is
			// a view built from the transmission's filter.
			if (mainQuery == null) {
				//取脚本所得的组织过滤条件
				FilterInfo filterInfo =  null;
				if (isCodeImplementTrans) {
					filterInfo = iDataTrans.getExportFilterForQuery(ctx);
				} else if (isUserDefineTrans) {
					filterInfo = defaultTrans.getExportFilterForQuery(ctx);
				}

				EntityViewInfo commonFilter = new EntityViewInfo();
				mainQuery = getEntityViewInfo(filterInfo,commonFilter);
			}
		} else {//如果是列表之外的导出,就调用查询条件过滤
			FilterInfo filterInfo =  null;
			if(isCodeImplementTrans){
				filterInfo = iDataTrans.getExportFilterForQuery(ctx);
			}else if (isUserDefineTrans) {
				//加入自定义模板过滤-数据导出过滤数据
				String queryName = defaultTrans.getDIETemplateInfo().getQueryName();
				QueryInfo queryInfo =getQueryInfo(ctx,queryName);
				ArrayList entityNames = getEntitiyNames(queryInfo);
				if (entityNames.size()>0){
					String name = (String) entityNames.get(0);
					EntityObjectInfo entityObjectInfo =	getEntity(ctx,name);
					PropertyCollection coll = getAllEntityProperties(entityObjectInfo);
					propLoop:for (int j = 0; j < coll.size(); j++) {
						PropertyInfo info = coll.get(j);
						if(isValidProp(info)){
							String proName = info.getName();
							if(proName.equalsIgnoreCase("CU")){
								filterInfo = defaultTrans.getExportFilterForQuery(ctx);
								break propLoop;
							}
						}
					}
				}
			}

			EntityViewInfo commonFilter = null;
			// A "commonFilter" of any other type, or none at all, is replaced by an empty view, so
			// getEntityViewInfo always receives a non-null view.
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
	 * 是否从ListUI 中调用导出功能
	 * @return
	 */
	private boolean isExportFromListUI() {
		// The list UI is assumed when the "exportFrom" key is absent; any value under that key
		// marks an export from elsewhere.
		return dp.getContextParam().get("exportFrom") == null;
	}
	/**
	 * 当导出数据超频service返回数据限制时，抛出异常
	 *
	 * @throws TaskRunnerException
	 */
	private void checkRsSize() throws TaskRunnerException {
		if (rs == null) {
			return;
		}

		// Throws with error code 4 once a fetched page holds more than 60000 rows; a null row set
		// passes.
		if (rs.size() > 60000) {
			throw new TaskRunnerException(
					4,
					EASResourceJoinUtil.getString("com.dornemex.eas.tools.datatask.DatataskResource", "exportrecordtoolarge", new Object[] { new Integer( 60000)}));
		}
	}

	/**
	 * 在EntityViewinfo 基础上进行条件过滤
	 *
	 * @param filterCU
	 * @param queryFilter
	 * @return
	 */
	final protected EntityViewInfo getEntityViewInfo(FilterInfo filterCU,
			EntityViewInfo QueryFilter) throws TaskRunnerException {
		// Works on the view passed in and returns that same view. A null or empty filterCU leaves
		// it untouched. An empty or blank existing filter is replaced by filterCU. Otherwise
		// filterCU is ANDed in, unless an item on "CU.id" is already there; for example, a filter
		// on "number" gains the CU items, while one already on "CU.id" stays as it is.
		if (filterCU != null && filterCU.size() > 0) {
			if (QueryFilter.getFilter() == null
					|| 	QueryFilter.getFilter().size() == 0
						|| QueryFilter.getFilter().toString().equals("")) {
				QueryFilter.setFilter(filterCU);
			} else {
				//已有过滤条件时，若不含CU过滤则合并CU过滤
				FilterItemCollection filters = QueryFilter.getFilter()
						.getFilterItems();
				boolean hasCUFilter = false;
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
						throw new TaskRunnerException(EASResourceJoinUtil.getServerString(
								"com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource","61_TaskExportEASDataRunner",locale));
					}
				}
			}
		}
		return QueryFilter;
	}

	/**
	 * 根据任务配置的类名创建数据转换对象
	 * @return
	 */
	private IDataTransmission createDataTransmissionObject()
			throws TaskRunnerException {
		// Instantiates the configured class by reflection through its no-argument constructor and
		// gives it a copy of the task's context parameters plus "DATATASKMODE"; any failure,
		// including a class that does not implement IDataTransmission, is rethrown with the class
		// name and the cause's message.
		TaskExternalCode taskCode = (TaskExternalCode) task;
		if (taskCode.getDataTransmissionClassName() == null
				|| taskCode.getDataTransmissionClassName().equals(""))
			return null;
		IDataTransmission iObject = null;
		try {
			Class classDefinition = Class.forName(taskCode
					.getDataTransmissionClassName());
			iObject = (IDataTransmission) classDefinition.newInstance();
			// A fresh map is filled, so the extra "DATATASKMODE" key is not written into the
			// parameter map that dp holds.
			Map contextParam = new HashMap();
			DatataskParameter dp = (DatataskParameter) taskCode
					.getTaskParameter();
			Map myParam = dp.getContextParam();
			if (myParam != null) {
				contextParam.putAll(myParam);
			}
			contextParam.put("DATATASKMODE", new Integer(dp.datataskMode));
			iObject.setContextParameter(contextParam);
		} catch (Exception e) {
			logger.error(e);
			String detail = EASResourceJoinUtil.getServerString(
					"com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource","62_TaskExportEASDataRunner",new Object[] {taskCode.getDataTransmissionClassName()},locale);
			detail = detail + e.getMessage();
			throw new TaskRunnerException(
					4,
					detail,e);
		}
		return iObject;
	}

	/**
	 * Pages the result set lazily. With a page size of 10000 and 25000 rows, the first 10000 calls
	 * read the first page; on the next call currentRowCount is 10000, equal to fetchRowCount, so
	 * rows from offset 10000 are fetched and fetchRowCount becomes 20000, and so on. After the
	 * last row, currentRowCount equals allRowCount, no page is fetched, and rs.next() returns
	 * false.
	 */
	protected boolean hasMoreRecord() throws TaskRunnerException {
		boolean rtn = false;
		try {
			if(currentRowCount >= fetchRowCount&&currentRowCount<allRowCount) {
				rs = exec.executeQuery(currentRowCount, maxQueryCount);
				fetchRowCount += rs.size();
			}

			rtn = rs.next();

			// Incremented even when next() returns false, so currentRowCount counts calls rather
			// than rows read.
			currentRowCount++;

		} catch (SQLException e) {
			logger.error(e);
			throw new TaskRunnerException(4,
					"",e);
		} catch (BOSException e) {
			logger.error(e);
			throw new TaskRunnerException(4,
					"",e);
		}
		return rtn;
	}

	/**
	 * Converts the current row with the code implementation, then merges in the user-defined
	 * conversion, whose values replace those under the same keys; the row is written only if some
	 * value is non-empty.
	 */
	protected void onEachRunningLoop() throws Exception {

		Map data = null;
		if(isCodeImplementTrans){
			data = iDataTrans.exportTransmit(rs, ctx);
		}
		if(isUserDefineTrans){//自定义转换
			Map userMap = defaultTrans.exportTransmit(rs, ctx);
			if(data!=null){
				data.putAll(userMap);
			}else{
				data = userMap;
			}
		}
		if(isHasData(data))//只有有数据才能执行下一步
		{
			String fileType = dp.getFileType();
			// A new sheet is opened, with the structure written again, whenever currentRowCount +
			// 1 is a multiple of the sheet limit; for xls that happens at currentRowCount 59999,
			// 119999 and so on.
			if ("xls".equals(fileType) && (currentRowCount + 1) % maxExcelSheetRowCount2003 == 0) {
				((ExternalExcelDataWriter)writer).setSheetName(dp.alias + (++sheetIndex));
				((ExternalExcelDataWriter)writer).openWriter();
				TaskExternalCode taskCode = (TaskExternalCode) super.task;
				writer.writeStruct(taskCode.getExternalStructInfo());
			}
			if ("xlsx".equals(fileType) && (currentRowCount + 1) % maxExcelSheetRowCount2007 == 0) {
				((ExternalExcelDataWriter2007)writer).setSheetName(dp.alias + (++sheetIndex));
				((ExternalExcelDataWriter2007)writer).openWriter();
				TaskExternalCode taskCode = (TaskExternalCode) super.task;
				writer.writeStruct(taskCode.getExternalStructInfo());
			}
			// Only rows actually written count toward nSuccessCount; rows whose values are all
			// null or "" are skipped silently.
			writer.writeLine(data);
			nSuccessCount++;
		}


	}

	/**
	 * True as soon as any value is neither null nor ""; a null map, an empty map or one holding
	 * only blanks gives false.
	 */
	private boolean isHasData(Map data) {
		if(data!=null&&data.size()>0){
			Set sets = data.keySet();
			Iterator it = sets.iterator();
			int blankDataCount = 0;//空数据的数量
			while(it.hasNext()){
				Object oneData = data.get(it.next());
				if(oneData!=null&&!oneData.equals("")){
					//data有数据
					return true;
				}else{
					blankDataCount++;
				}
			}
			if(blankDataCount==data.size()){
				return false;
			}
			return true;
		}
		return false;
	}

	/**
	 * Sets both references to null after closing them, so a second call does nothing.
	 */
	protected void onFinishingRunning() throws TaskRunnerException {

		if (writer != null) {
			writer.closeWriter();
			writer = null;
		}
		if (rs != null) {
			try {
				rs.close();
			} catch (SQLException e) {
				logger.error(e);
			}
			rs = null;
		}
	}

	/**
	 * Builds the data-error message from two resource strings with the inherited nCurCount between
	 * them.
	 */
	protected String getMsgOnDataErr() {
		return EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource","exportno",locale)+nCurCount+EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource","lineData",locale);
	}

	/**
	 * Uses the remote metadata loader when ctx is null and the local loader for that context
	 * otherwise; getEntity makes the same choice.
	 */
	public static QueryInfo getQueryInfo(Context ctx, String queryName) {
		IMetaDataPK queryPK = new MetaDataPK(queryName);
		IMetaDataLoader loader = null;
		if(ctx == null) {
			loader = MetaDataLoaderFactory.getRemoteMetaDataLoader();
		} else {
			loader = MetaDataLoaderFactory.getLocalMetaDataLoader(ctx);
		}
		return loader.getQuery(queryPK);
	}

	/**
	 * Collects "package.name" for each sub-entity, descending into sub-queries depth first, so
	 * names keep the order in which the sub-objects are declared.
	 */
	protected static ArrayList getEntitiyNames(QueryInfo queryInfo){
		ArrayList entityNames=new	ArrayList();
		SubObjectCollection subObjectCollection = queryInfo.getSubObjects();
		int size = subObjectCollection.size();
		for(int i = 0; i < size; i++) {
			SubObjectInfo subObjectInfo = subObjectCollection.get(i);
			if(subObjectInfo instanceof SubEntityInfo) {
				// 子实体
				SubEntityInfo subEntityInfo = (SubEntityInfo)subObjectInfo;
				String entityName = subEntityInfo.getEntityRef().getPackage() + "." + subEntityInfo.getEntityRef().getName();
				entityNames.add(entityName);
			} else if(subObjectInfo instanceof SubQueryInfo) {
				// 子查询
				QueryInfo subQueryInfo = ((SubQueryInfo)subObjectInfo).getQueryRef();
				entityNames.addAll(getEntitiyNames(subQueryInfo));
			}
		}
		return entityNames;
	}

	public static EntityObjectInfo getEntity(Context ctx, String entityName) {
		IMetaDataPK entityPK = new MetaDataPK(entityName);
		IMetaDataLoader loader = null;
		if(ctx == null) {
			loader = MetaDataLoaderFactory.getRemoteMetaDataLoader();
		} else {
			loader = MetaDataLoaderFactory.getLocalMetaDataLoader(ctx);
		}
		return loader.getEntity(entityPK);
	}

	/**
	 * Collects the entity's own properties first, then those of each base entity up the
	 * inheritance chain until getBaseEntity returns null.
	 */
	public static PropertyCollection getAllEntityProperties(EntityObjectInfo entity) {
		PropertyCollection properties = new PropertyCollection();
		properties.addObjectCollection(entity.getProperties());

		while (entity.getBaseEntity() != null) {
			entity = entity.getBaseEntity();
			properties.addObjectCollection(entity.getProperties());
		}
		return properties;
	}

	/**
	 * Only link properties qualify, so a plain field named "CU" does not trigger the template
	 * filter in getMainQuery.
	 */
	private static boolean isValidProp(PropertyInfo info) {
		if (info instanceof LinkPropertyInfo)
			return true;
		else
			return false;
	}

	/**
	 * 获取导出文件名
	 * @return
	 */
	public String getFileName(){

		// Empty until onInitResources has run.
		return fileName ;
	}

}
