// Stand-in for the platform's com.dornemex.eas.base.log.app.LogQueue.
package com.dornemex.eas.base.log.app;

/** The server's queue of operation-log records (maps of field values) waiting to be written. */
public class LogQueue
{
    private static final LogQueue INSTANCE = new LogQueue();
    private final java.util.concurrent.LinkedBlockingQueue<java.util.HashMap> queue = new java.util.concurrent.LinkedBlockingQueue<java.util.HashMap>();
    private LogQueue() { }
    public static LogQueue getInstance() { return INSTANCE; }
    public void enqueue(java.util.HashMap logData) { if (logData != null) queue.offer(logData); }
    /** The next record, waiting until there is one. */
    public java.util.HashMap dequeue() throws InterruptedException { return queue.take(); }
    public int size() { return queue.size(); }
}
