/*
 * Provides one process-wide pool of worker threads that run queued Runnables in FIFO order. The
 * first getInstance call creates the pool and starts 16 workers at once. addTask appends to a
 * synchronized list and notifies workers. Each worker takes the head of the list under the list's
 * monitor and runs it outside that monitor. When the list is empty, a worker waits up to five
 * seconds before checking again.
 */
package com.dornemex.eas.tm.td.account.engine.thread;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * 线程池
 * 线程池的大小通过常量CAL_THREADPOOL_WORK_THREAD_COUNT指定
 */
public class ThreadPool {
	private static final Logger logger = Logger.getLogger(ThreadPool.class);

	/**
	 * Lazily created by getInstance; every caller shares this instance and its workers.
	 */
	private static ThreadPool instance = null;

	private boolean isClosed = false;

	private ThreadWorker[] workerArray;

	private int threadCount;

	private List<Runnable> taskList;

	/**
	 * 默认的线程池。
	 */
	private ThreadPool() {
		this(AccountConfigConst.CAL_THREADPOOL_WORK_THREAD_COUNT);
	}

	/**
	 * 自定义大小的线程池。
	 * 
	 * @param threadCount
	 */
	private ThreadPool(int threadCount) {
		this.threadCount = threadCount;
		this.isClosed = false;
		taskList = Collections
				.synchronizedList(new LinkedList<Runnable>());
		workerArray = new ThreadWorker[this.threadCount];
		for (int i = 0; i < threadCount; i++) {
			ThreadWorker thread = new ThreadWorker(i);
			thread.start();
			workerArray[i] = thread;
		}

	}

	/**
	 * 取得默认的线程池。
	 * 
	 * @return
	 */
	public final static synchronized ThreadPool getInstance() {
		// The method is synchronized, so two threads cannot each create a pool and start two sets
		// of workers.
		if (null == instance) {
			instance = new ThreadPool();
		}
		return instance;
	}

	public void addTask(Runnable task) {
		if (null == task) {
			return;
		}
		synchronized (taskList) {
			taskList.add(task);
			// 唤醒工作线程
			taskList.notify();
			// Queue sizes above 5 are logged at error level, so the log shows when work is piling
			// up.
			if (taskList.size() > 5) {
				logger.error("p04_beta_debug_log_taskList_size:"
						+ taskList.size());
			}
		}
	}

	public void addTask(Runnable[] tasks) {
		if (null == tasks || tasks.length == 0) {
			return;
		}
		synchronized (taskList) {
			Runnable task = null;
			for (int i = 0, len = tasks.length; i < len; i++) {
				task = tasks[i];
				if (null != task) {
					taskList.add(task);
				}
			}
			// 唤醒工作线程
			if (!taskList.isEmpty()) {
				// A batch may fill several workers, so all waiters are woken here, whereas a
				// single task wakes only one.
				taskList.notifyAll();
			}
			if (taskList.size() > 5 + tasks.length) {
				logger.error("p04_beta_debug_log_taskList_size:"
						+ taskList.size());
			}
		}

	}

	private class ThreadWorker extends Thread {

		private String threadId;

		ThreadWorker(int threadId) {
			super("ThreadPool_Worker" + threadId);
			this.threadId = "ThreadPool_Worker" + threadId;
		}

		@Override
		public void run() {
			Runnable task = null;
			long startTime = 0l;
			while (!isClosed) {
				try {
					synchronized (taskList) {
						// The task is removed while holding the monitor, so no two workers can
						// take the same task.
						if (!taskList.isEmpty()) {
							task = taskList.remove(0);
						}
						if (null == task) {
							// The timed wait makes the worker recheck the queue and the closed
							// flag at least every five seconds, even if a notify is missed.
							taskList.wait(5000);
						}
					}
					if (null != task) {
						startTime = System.currentTimeMillis();
						// The task runs outside the list's monitor, so other workers can take
						// tasks and addTask is not blocked meanwhile.
						task.run();
						task = null;
						logger
								.error("p04_beta_debug_log_execute_time:"
										+ (System.currentTimeMillis() - startTime));
					}
				} catch (Exception e) {
					// 出错的任务不再重复执行
					task = null;
					// A task that throws is dropped and logged, and the worker keeps serving the
					// queue.
					logger
							.error("执行任务时出现异常。线程ID:" + threadId, e);
				}
			}
		}
	}
}
