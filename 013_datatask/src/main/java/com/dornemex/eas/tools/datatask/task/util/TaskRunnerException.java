/*
 * Carries one of the codes 0 to 4 below, together with the message the exception was built with,
 * which getOriginalMessage returns.
 */
package com.dornemex.eas.tools.datatask.task.util;

import com.dornemex.util.BaseException;

public class TaskRunnerException extends BaseException {

	private static final long serialVersionUID = -5180697720151677642L;

	public static final int GETLOG = 0; // 追加log信息时出现异常

	public static final int INIT_RES = 1; // 初始化任务资源时出现问题

	public static final int MAIN_RUNNING_PROCESS = 2; // 当在进行任务流程中代码出现异常

	public static final int FINISH_RUN = 3; // 当完成任务时出现异常

	public static final int FINAL_ERROR = 4; // 当任务的最终处理出错

	/**
	 * Constructors that take no code leave this at 0, which equals GETLOG, so
	 * isSameRunnerException treats such an exception like a GETLOG one.
	 */
	private int exceptionCode;

	/**
	 * Holds msg from the constructors that take one. It stays null for the (code, Throwable)
	 * constructor.
	 */
	private String detailMessage2 = null;

	public TaskRunnerException(int exceptionCode, String msg, Throwable ex) {
		super(msg, ex);
		this.detailMessage2 = msg;
		this.exceptionCode = exceptionCode;
	}

	public TaskRunnerException(int exceptionCode, Throwable ex) {
		super(ex);
		this.exceptionCode = exceptionCode;
	}

	public TaskRunnerException(int exceptionCode, String msg) {
		super(msg);
		this.detailMessage2 = msg;
		this.exceptionCode = exceptionCode;
	}

	public TaskRunnerException(String msg, Throwable ex) {
		super(msg, ex);
		this.detailMessage2 = msg;
	}

	public TaskRunnerException(String msg) {
		super(msg);
		this.detailMessage2 = msg;
	}

	public int getExceptionCode() {
		return exceptionCode;
	}

	/**
	 * Compares codes only, not messages or causes. A null argument throws NullPointerException.
	 */
	public boolean isSameRunnerException(TaskRunnerException tre) {
		if (tre.getExceptionCode() == this.exceptionCode) {
			return true;
		}
		return false;
	}

	public String getOriginalMessage() {
		return this.detailMessage2;
	}
}
