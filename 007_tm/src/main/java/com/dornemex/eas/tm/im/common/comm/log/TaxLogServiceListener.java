/*
 * Ties the tax log writer to the web application lifecycle. On startup it launches a
 * TaxLogServiceThread, and on shutdown it spins, yielding the CPU, until the TaxLogQueue singleton
 * reports empty.
 */
package com.dornemex.eas.tm.im.common.comm.log;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.apache.log4j.Logger;

/**
 * 日志记录服务监听
 */
public class TaxLogServiceListener implements ServletContextListener {

    private static Logger logger =
            Logger.getLogger(TaxLogServiceListener.class.getName());

    public void contextInitialized(ServletContextEvent arg0) {
        TaxLogServiceThread  thread = new TaxLogServiceThread();
        thread.start();
    }

    public void contextDestroyed(ServletContextEvent arg0) {
        boolean flag = true;
        //如果队列有数据未处理完,则等待写日志线程执行完
        while (!TaxLogQueue.getInstance().isEmpty()) {
            if (flag) {
                flag = false;
            }
            // Yielding instead of sleeping lets the loop recheck the queue as soon as the
            // scheduler returns to this thread.
            Thread.yield();
        }
    }

}
