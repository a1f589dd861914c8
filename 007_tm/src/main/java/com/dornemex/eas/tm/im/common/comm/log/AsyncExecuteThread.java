/*
 * Runs queued work off the caller's thread. Callers hand AsyncExecuteParams to putData, and one
 * background task blocks on the shared queue, takes each item in FIFO order and passes it to
 * AysncExecuteProcessor. That task starts when the class is first loaded. A JVM shutdown hook
 * clears the run flag and shuts down the executor, so the loop stops after its current pass. A
 * failure while processing one item is logged, and the loop moves on to the next.
 */
package com.dornemex.eas.tm.im.common.comm.log;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

import org.apache.log4j.Logger;

/**
 * 异步执行处理线程
 * 初始化时开启异步线程
 */
public class AsyncExecuteThread {

    // 阻塞队列
    private static BlockingQueue blockingQueue = new LinkedBlockingQueue();
    // 线程执行器
    private static ExecutorService executorService = Executors.newFixedThreadPool(2);
    // 运行标志，volatile保证其他线程都能获取到最新的值
    private static volatile boolean run = true;

    private static final Logger logger = Logger.getLogger(AsyncExecuteThread.class);

    /**
     * One processor instance serves every queued item, and only the single submitted worker task
     * calls it, so its calls never overlap.
     */
    private static AysncExecuteProcessor processor = new AysncExecuteProcessor();

    // 初始化时开启异步线程
    static {
        // Runs once on class load, so the first reference to this class, such as a putData call,
        // starts the worker.
        start();
    }

    /**
     * 开启异步执行线程
     */
    private static void start() {
        // 提交线程执行器
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                // 循环直至JVM关闭
                // JVM关闭时候通过钩子函数更改run值,子线程可以感知当前值
                while (run) {
                    logger.info("size------------"+ blockingQueue.size());
                    AsyncExecuteParams executeParams = null;

                    try {
                        // Blocks until an item is queued. Null comes back only when the wait is
                        // interrupted, and that pass then does nothing.
                        executeParams = takeData();
                        if (null != executeParams) {
                            processor.execute(executeParams);
                        }
                    } catch (Exception e) {
                        // Catching here stops one bad item, such as a failing save, from ending
                        // the worker loop.
                        logger.error(e.getMessage(), e);
                    }
                }
            }
        });

        // 钩子扩展
        Runtime.getRuntime().addShutdownHook(new Thread(new Runnable() {
            @Override
            public void run() {
                AsyncExecuteThread.stop();
            }
        }));

    }

    /**
     * 关闭线程执行器
     */
    private static void stop() {
        // 关闭运行标志
        run = false;
        // 关闭线程执行器
        executorService.shutdown();
    }

    public static AsyncExecuteParams takeData() {
        try {
            return (AsyncExecuteParams) blockingQueue.take();
        } catch (InterruptedException e) {
            logger.error(e.getMessage(), e);
            return null;
        }
    }

    /**
     * 提交参数入队列-执行线程自动取队列中数据执行
     *
     * @param executeParams 异步操作参数实例对象
     */
    public static void putData(AsyncExecuteParams executeParams) {
        try {
            // The queue is created without a capacity bound, so put returns without waiting. If
            // the call is interrupted, the item is logged and dropped.
            blockingQueue.put(executeParams);
        } catch (InterruptedException e) {
            logger.error(e.getMessage(), e);
        }
    }
}
