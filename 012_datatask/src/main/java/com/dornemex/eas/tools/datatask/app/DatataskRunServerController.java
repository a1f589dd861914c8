/*
 * Defines the server-side business contract for running data tasks and managing their results. It
 * covers import and export runs in single, multiple and multi-sheet forms, task logs and progress
 * lookups, and stopping a task. It also handles export and temporary files, query metadata
 * lookups, base data translation and overwrite updates. Many operations take a task id string to
 * identify the run they act on. Collections are passed as raw ArrayList, List and Map types, so
 * the compiler does not check their element types. Every method declares BOSException and
 * RemoteException, so callers through the remote view must handle both.
 */
package com.dornemex.eas.tools.datatask.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tools.datatask.DatataskException;
import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.tools.datatask.ExtendsDataskParameter;
import com.dornemex.eas.tools.datatask.FileInfo;
import com.dornemex.eas.tools.datatask.ReturnInfo;
import com.dornemex.eas.tools.datatask.log.TaskLog;
import com.dornemex.eas.tools.datatask.task.ITask;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract interface DatataskRunServerController extends BizController {
	
	/**
	 * One of only three methods, with runSingleTask and runMuitiTask, that declares
	 * DatataskException, so callers must catch it in addition to the platform exceptions.
	 */
	public abstract void run(Context ctx, ArrayList dataskParameters)
			throws BOSException, DatataskException, RemoteException;
	
	public abstract TaskLog getTaskLog(Context ctx, String taskId)
			throws BOSException, RemoteException ;
	
	public abstract void runImportTask(Context ctx, ExtendsDataskParameter dataSkPar)
			throws BOSException, RemoteException ;

	public abstract void clearTaskLog(Context ctx, String taskId)
			throws BOSException, RemoteException ;

	public abstract byte[] getExportFile(Context ctx, String taskId)
			throws BOSException, RemoteException ;

	public abstract void writeTaskLog(Context ctx, TaskLog taskLog)
			throws BOSException, RemoteException ;

	/**
	 * Overloaded by the ITask array form further down, which returns a ReturnInfo, while this list
	 * form returns nothing and takes one extra ITask next to the list.
	 */
	public abstract void runExportTask(Context ctx, ArrayList dataSkTasks,
			ITask defaultExtendTask) 
			throws BOSException, RemoteException ;

	public abstract String getQueryInfo(Context ctx, String queryId)
			throws BOSException, RemoteException ;

	public abstract Map getBDEntityInfoMap(Context ctx)
			throws BOSException, RemoteException ;

	public abstract void translateBasedata(Context ctx, List tmpInfos)
			throws BOSException, RemoteException ;

	public abstract ReturnInfo runSingleTask(Context ctx, DatataskParameter dataSkPar)
			throws BOSException, DatataskException, RemoteException;
	
	/**
	 * A single boolean covers the whole list, so one call cannot mix runs that need different flag
	 * values.
	 */
	public abstract void runMuitiTask(Context ctx, ArrayList dataSkParList, boolean isExport)
			throws BOSException, DatataskException, RemoteException;
	
	public abstract FileInfo getServerFile(Context ctx, String key,
			boolean isTemp, boolean isServerFile) 
			throws BOSException, RemoteException;
	
	public abstract ReturnInfo runExportTask(Context ctx, ITask[] tasks)
			throws BOSException, RemoteException;
	
	public abstract void runImportTasks(Context ctx, ExtendsDataskParameter[] dataSkParas)
			throws BOSException, RemoteException  ;
	
	/**
	 * The only method here declaring EASBizException, so business-rule failures surface as a
	 * checked exception separate from BOSException.
	 */
	public abstract Map getQueryInfoSet(Context ctx, List lstAuthor)
			throws BOSException, EASBizException, RemoteException;
	
	public abstract void delExportFile(Context ctx, String taskId)
			throws BOSException, RemoteException;
	
	public abstract ReturnInfo dataGridExport(Context ctx, DatataskParameter dataSkPar)
			throws BOSException, RemoteException;
	
	public abstract ReturnInfo downLoadFile(Context ctx, Map dataMap)
			throws BOSException, RemoteException;
	
	public abstract ReturnInfo getMultiExcelInfo(Context ctx, String taskId,
    		String logType, String logId)
			throws BOSException, RemoteException;
	
	/**
	 * Import and export registration share one parameter shape, so a caller can build the same
	 * arguments for either direction.
	 */
	public abstract void addImportTask(Context ctx, String taskId, List lstExtendsPar,
    		Map tmpSheetToQueryName) 
			throws BOSException, RemoteException;
	public abstract void addExportTask(Context ctx, String taskId, List lstExtendsPar,
    		Map tmpSheetToQueryName)
			throws BOSException, RemoteException;
	public abstract String getTaskProgress(Context ctx, String taskId)
			throws BOSException, RemoteException ;
	public abstract void stopTask(Context ctx, String taskId)
			throws BOSException, RemoteException;
	/**
	 * The log kind is chosen by a plain int rather than an enum, so any int value compiles and
	 * range checking is left to the implementation.
	 */
	public abstract String getSheetLog(Context ctx, String taskId,
			String sheetName, int Type_Log) 
			throws BOSException, RemoteException;
	
	public abstract void clearMultiTaskLog(Context ctx, String taskId)
			throws BOSException, RemoteException;
	
	public abstract void delFile(Context ctx, List lstFiles)
			throws BOSException, RemoteException;
	
	public abstract void exportTempFile(Context ctx, List lstFiles,
			String fileName) 
			throws BOSException, RemoteException;
	
	public abstract Map getExportAllRowCount(Context ctx, String taskId,
			List lstSheetNames) 
			throws BOSException, RemoteException;
	
	public abstract Map getExoportProgerss(Context ctx, String taskId)
			throws BOSException, RemoteException;
	
	public abstract String getExportLog(Context ctx, String taskId)
			throws BOSException, RemoteException;
	
	public abstract void runMultiSheetTasks(Context ctx, ArrayList dataSkParList)
			throws BOSException, RemoteException;
	
	public abstract void updateByCover(Context ctx, CoreBaseInfo coreBase,
			ICoreBase coreBase1, Map pkFieldsMap) 
			throws BOSException, RemoteException;
	
	public abstract Map getTaskLogByUuid(Context ctx, String fileCode)
			throws BOSException, RemoteException;
	
	/**
	 * Array form parallel to runExportTask(Context, ITask[]); both return a ReturnInfo instead of
	 * void.
	 */
	public abstract ReturnInfo runMultiSheetExportTasks(Context ctx, ITask[] dataSkTasks)
			throws BOSException, RemoteException;
	
}
