/*
 * Holds the shared ThreadPool's worker count of 16 and the number of records to push per batch,
 * which must stay at or below it.
 */
package com.dornemex.eas.tm.td.account.engine.thread;

public class AccountConfigConst {
	/**
	 * 汇总类取数线程池大小
	 */
	public static final int CAL_THREADPOOL_WORK_THREAD_COUNT = 16;

	/**
	 * 每次取几条记录，推送到线程池,不要大于CAL_THREADPOOL_WORK_THREAD_COUNT
	 */
	public static final int CAL_GETMATERIAL_RECORD_COUNT = 2;
}
