/*
 * Runs multi-sheet import and export tasks on one shared cached thread pool and tracks each task
 * by its id. Submitting stores the task's Future and a false done flag; the task, or other code,
 * sets the flag through putDonemap, and callers poll isDone or cancel with stopTask. All state is
 * static and shared by every caller.
 */
package com.dornemex.eas.tools.datatask.task;

import com.dornemex.bos.Context;
import com.dornemex.eas.tools.datatask.log.SysLog;
import com.dornemex.eas.tools.datatask.task.util.TaskResult;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletionService;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.log4j.Logger;

/**
 * 用来执行并展现多线程功能 使用工具类的方式
 */
public class MultitaskExcelSchedule {

	private static Logger logger = SysLog.getLogger(MultitaskExcelSchedule.class);
	private static final ExecutorService exec = Executors.newCachedThreadPool();
	/**
	 * Future of each submitted task, used by stopTask to cancel it.
	 */
	private static final ConcurrentHashMap<String, Future<Boolean>> taskMap = new ConcurrentHashMap<String, Future<Boolean>>();
	/**
	 * Completion flag per task id; isDone drops an entry once it has reported true.
	 */
	private static final ConcurrentHashMap<String, Boolean> doneMap = new ConcurrentHashMap<String, Boolean>();

	private MultitaskExcelSchedule() {

	}

	public static CompletionService<TaskResult> getCompletionSrv() {
		return new ExecutorCompletionService<TaskResult>(exec);
	}

	public static void addImportTask(String taskUuId,
			List<MultiExcelInfo> task, Map ctxParam, Context ctx) {
		try {
			Future<Boolean> fu = exec.submit(new MultitaskImportParse(taskUuId, task, ctxParam, ctx));
			// putIfAbsent keeps the first Future for a repeated id, but the new task has already
			// been submitted and runs anyway.
			taskMap.putIfAbsent(taskUuId, fu);
			doneMap.putIfAbsent(taskUuId, false);
		} catch (Exception e) {
			logger.error(e);
		}
	}

	public static void addExportTask(String taskUuId,
			List<ImpExpParam> exportParam, Map ctxParam, Context ctx) {
		try {
			Future<Boolean> fu = exec.submit(new MultitaskExportParse(taskUuId, exportParam, ctxParam, ctx));
			taskMap.putIfAbsent(taskUuId, fu);
			doneMap.putIfAbsent(taskUuId, false);
		} catch (Exception e) {
			logger.error(e);
		}
	}

	public static void stopTask(String taskUuId) {
		Future<Boolean> fu = taskMap.get(taskUuId);
		// An id that was never added, or that was already stopped, gives a null Future and a
		// NullPointerException here. Finished tasks are not removed.
		if (!fu.isDone()) {
			fu.cancel(true);
			taskMap.remove(taskUuId);
		}
	}

	public static boolean isDone(String taskUuId) {
		// Unboxing throws for an unknown id. A true result is removed, so a second call for the
		// same id throws.
		boolean rs = doneMap.get(taskUuId);
		if (rs) {
			doneMap.remove(taskUuId);
		}
		return rs;
	}

	public static ExecutorService getExec() {
		return exec;
	}

	public static void putDonemap(String taskUuId, boolean rs) {
		doneMap.put(taskUuId, rs);
	}

}
