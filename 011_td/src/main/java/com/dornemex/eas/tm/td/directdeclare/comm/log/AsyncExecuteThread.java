/*
 * Runs one background worker that takes queued jobs from a shared unbounded queue, one at a time,
 * and hands each to a single processor. The worker starts when the class is first loaded, and
 * callers add jobs with putData. A shutdown hook clears the run flag and shuts the pool down.
 */
package com.dornemex.eas.tm.td.directdeclare.comm.log;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

import org.apache.log4j.Logger;

public class AsyncExecuteThread {
	private static BlockingQueue blockingQueue = new LinkedBlockingQueue();
	private static ExecutorService executorService = Executors.newFixedThreadPool(2);
	private static volatile boolean run = true;
	private final static Logger logger = Logger.getLogger(AsyncExecuteThread.class);
	private static AysncExecuteProcessor processor = new AysncExecuteProcessor();
	
	static {
		start();
	}
	
	private static void start() {
		executorService.submit(new Runnable() {
			@Override
			public void run() {
				// The flag is volatile so that the shutdown hook's write is seen by this worker
				// thread.
				while (run) {
					logger.info("size------------" + blockingQueue.size());
					try {
						// takeData blocks until a job arrives; a null result means the wait was
						// interrupted, and that round is skipped.
						AsyncExecuteParams executeParams = takeData();
						if(executeParams != null) {
							processor.execute(executeParams);
						}
					} catch (Exception e) {
						logger.error(e);
					}
				}
			}
		});
		
		Runtime.getRuntime().addShutdownHook(new Thread(new Runnable() {
			@Override
			public void run() {
				stop();
			}
		}));
	}
	
	private static void stop() {
		run = false;
		executorService.shutdown();
	}
	
	public static AsyncExecuteParams takeData() {
		try {
			return (AsyncExecuteParams) blockingQueue.take();
		} catch (InterruptedException e) {
			logger.error(e);
		}
		return null;
	}
	
	public static void putData(AsyncExecuteParams executeParams) {
		try {
			blockingQueue.put(executeParams);
		} catch (InterruptedException e) {
			logger.error(e);
		}
	}
	
}
