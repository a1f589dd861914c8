/*
 * Coordinates one multi-solution export and packs the results into a single zip. The constructor
 * builds one ITask per ImpExpParam, each with its own file uuid, the xlsx type and the context
 * parameters stored under its solution name. call then runs parseTask, which submits a
 * MultitaskExportExcelRunner for each built task to the CompletionService from
 * MultitaskExcelSchedule and waits for as many results as it submitted. Solutions whose task
 * failed, threw or was cancelled are removed from taskMap, so processZipFile zips only the
 * remaining files, under the task uuid.
 */
package com.dornemex.eas.tools.datatask.task;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.tools.datatask.log.SysLog;
import com.dornemex.eas.tools.datatask.task.util.TaskResult;
import com.dornemex.eas.tools.datatask.task.util.TaskRunnerException;
import com.dornemex.eas.tools.datatask.util.GlobalFunction;
import com.dornemex.eas.tools.datatask.util.ZipUtilForServer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletionService;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.apache.log4j.Logger;

public class MultitaskExportParse implements Callable<Boolean> {
	
	private static Logger logger = SysLog.getLogger(MultitaskExportParse.class);
	
	private Context ctx;
	
	private Map ctxParam;
	
	private String taskUuId;
	
	/**
	 * Starts with every solution whose task could be built; taskRsDeal removes failures, which
	 * leaves exactly the files to zip.
	 */
	private Map<String, ITask> taskMap = new HashMap<String, ITask>();
	
	private List<ImpExpParam> exportParam;
	
	/**
	 * Holds the futures still awaited; entries are removed as results arrive, so after an
	 * interruption only unfinished ones remain to cancel.
	 */
	private Map<String, Future<TaskResult>> fExportMap = new HashMap<String, Future<TaskResult>>();
	
	private CompletionService<TaskResult> esc;
	
	public MultitaskExportParse(String taskUuId, List<ImpExpParam> exportParam, Map ctxParam, Context ctx){
		this.ctx = ctx;
		this.ctxParam = ctxParam;
		this.taskUuId = taskUuId;
		this.exportParam = exportParam;
		
		this.esc = MultitaskExcelSchedule.getCompletionSrv();
		
		initBizParam();
	}

	/**
	 * Every task shares this export's uuid, while the file uuid is new for each solution and names
	 * its workbook on disk; the solution's display name serves as both file name and sheet alias.
	 */
	private void initBizParam(){
			// A BOSException skips only the solution whose task could not be built.
			for(ImpExpParam exp: this.exportParam){
			try {
				String solu = exp.getSolu();
				ITask task = TaskTemplateAdapter.getTaskExternalCode(solu, ctx);
				
				DatataskParameter taskparam = new DatataskParameter();
				String fileUuId = GlobalFunction.getUuID();
				taskparam.setFileUuId(fileUuId);
				taskparam.setFileName(exp.getSoluName());
				taskparam.setSolutionName(solu);
				taskparam.setAlias(exp.getSoluName());
				taskparam.setFileType("xlsx");
				// A solution's context parameters are looked up by its name, and a missing entry
				// leaves the parameter map null.
				Map bizmap = (Map) this.ctxParam.get(solu);
				taskparam.setContextParam(bizmap);
				
				task.setTaskParameter(taskparam);
				task.setTaskUuID(taskUuId);
				
				this.taskMap.put(solu, task);
			} catch (BOSException e) {
				logger.error(e);
			}
			}
	}
	
	public void parseTask() throws TaskRunnerException{
		try {
			for (ImpExpParam exp : exportParam) {
				String solu = exp.getSolu();
				ITask task = this.taskMap.get(solu);
				if (task == null) {
					continue;
				}
				ITaskRunner taskRunner = new MultitaskExportExcelRunner(
						task, this.ctx);
				// The solution name becomes the result key, so taskRsDeal can tell which task a
				// completed future belongs to.
				taskRunner.setTaskRsKey(solu);
	
				Future<TaskResult> fexport = this.esc.submit(taskRunner);
				this.fExportMap.put(solu, fexport);
			}
			this.taskRsDeal();
		} catch (Exception e) {
			logger.error(e, e.getCause());
		} finally {
			// Because this runs in finally, a zip is written even when submission or result
			// handling throws.
			this.processZipFile();
		}
	}
	
	private void taskRsDeal() throws TaskRunnerException{
		try {
			// Takes exactly as many completions as were submitted; a failed result or an
			// ExecutionException removes that solution from taskMap.
			int size = this.fExportMap.size();
			for (int i = 0; i < size; i++) {
				Future<TaskResult> fu = this.esc.take();
				String solu;
				try {
					TaskResult rs = fu.get();
					solu = rs.getKey();
					if (!rs.isSucced()) {
						this.taskMap.remove(solu);
					}
				} catch (ExecutionException e) {
					logger.error(e);
					// An ExecutionException carries no TaskResult, so the solution is found by
					// matching the future's identity against the entries in fExportMap.
					solu = this.getSoluOfFuture(fu);
					this.taskMap.remove(solu);
				}
				this.fExportMap.remove(solu);
			}
		} catch (InterruptedException e) {
			logger.error(e);
			// On interruption, the still-pending futures are cancelled and their solutions are
			// left out of the zip.
			for (Map.Entry<String, Future<TaskResult>> entry : this.fExportMap.entrySet()) {
				entry.getValue().cancel(true);
				this.taskMap.remove(entry.getKey());
			}
		}
	}
	
	private String getSoluOfFuture(Future<TaskResult> fu) {
		for (Map.Entry<String, Future<TaskResult>> entry : this.fExportMap.entrySet()) {
			if (entry.getValue() == fu) {
				return entry.getKey();
			}
		}
		return null;
	}
	
	private void processZipFile() {
		Map<String, String> fileMap = new HashMap<String, String>();
		for (Map.Entry<String, ITask> entry : this.taskMap.entrySet()) {
			String fileName = entry.getValue().getTaskParameter().getFileUuId();
			String alias = entry.getValue().getTaskParameter().getFileName();
			String fileType = entry.getValue().getTaskParameter().getFileType();
			// Each zip entry maps the stored file uuid to the display name plus extension.
			fileMap.put(fileName, alias + "." + fileType);
		}
		ZipUtilForServer.compressFiles2Zip(fileMap, GlobalFunction.getFilePathForServer() + getZipFileName());
	}

	public String getZipFileName() {
		return this.taskUuId;
	}

	@Override
	public Boolean call() throws Exception {
		boolean rs = true;
		try {
			this.parseTask();
		} catch (TaskRunnerException e) {
			logger.error(e);
		}finally{
			MultitaskExcelSchedule.putDonemap(this.taskUuId, true);
		}
		return rs;
	}
}
