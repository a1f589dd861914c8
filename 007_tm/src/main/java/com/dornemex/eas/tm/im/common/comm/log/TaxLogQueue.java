/*
 * A blocking FIFO queue of log maps stored in a circular array and reached through one shared
 * instance. head marks the next slot to read and tail the next slot to write, and both wrap modulo
 * the array length. enqueue and dequeue synchronize on the instance; dequeue waits while the queue
 * is empty, and enqueue wakes waiters when it fills the first slot. When the array is full,
 * enqueue first doubles it and unwraps the contents to start at index 0.
 */
package com.dornemex.eas.tm.im.common.comm.log;

import java.util.HashMap;

/**
 * 日志自定义队列
 * 替代BlockingQueue的LinkedBlockingQueue数据结构的方法
 * 线程安全
 * 0 ~ (head-1)  (tail-1)/tail ~ array.length
 * 0 ~ size 0 ~ capacity
 * 初始容量16，可自动扩容
 */
public class TaxLogQueue {
    private static TaxLogQueue instance = null;

    /**
     * 最大容量
     */
    public final static int MAXIMUM_CAPACITY = 1 << 10;

    /**
     * 默认初始化容量
     */
    public final static int DEFAULT_INITIAL_CAPACITY = 1 << 4;

    /**
     * 存储数组
     */
    private HashMap[] logDatas = new HashMap[DEFAULT_INITIAL_CAPACITY];

    /**
     * 当前大小
     */
    private int size;
    /**
     * 头指针
     */
    private int head;
    /**
     * 尾指针
     */
    private int tail = 0;

    private TaxLogQueue() {
        this.head = 0;
        this.size = 0;
    }

    public static TaxLogQueue getInstance() {
        if (instance == null) {
            instance = new TaxLogQueue();
        }
        return instance;
    }

    /**
     * 获取当前大小
     *
     * @return 当前大小
     */
    public int size() {
        return size;
    }

    /**
     * 判断是否为空
     *
     * @return true：为空
     */
    public boolean isEmpty() {
        return size == 0;
    }

    /**
     * 入队
     *
     * @param logData 新元素
     */
    public synchronized void enqueue(HashMap logData) {
        // 判断是否扩容
        if (size == logDatas.length) {
            // Growing before the write stops tail from landing on an unread slot: with 16 slots
            // and size 16, tail equals head.
            reSize();
        }

        logDatas[tail] = logData;
        tail = (tail + 1) % logDatas.length;
        // Threads wait only while size is 0, so notifying on the change from 0 to 1 is enough to
        // wake them.
        if (size == 0) {
            // 通知等待线程
            notifyAll();
        }
        size++;
    }

    /**
     * 出队
     *
     */
    public synchronized HashMap dequeue() throws InterruptedException {
        // 队空时等待入队
        while (size == 0) {
            // The loop rechecks size after each wake, since another dequeuer may have taken the
            // item first.
            wait();
        }
        HashMap logData = logDatas[head];
        head = (head + 1) % logDatas.length;
        size--;
        return logData;
    }

    /**
     * 扩容
     * 两倍扩容
     */
    private void reSize() {
        int oldCapacity = logDatas.length;
        HashMap[] oldArray = logDatas;
        // 当前扩容容量
        int newCapacity = oldCapacity << 1;
        HashMap[] newArray = new HashMap[newCapacity];
        // Example: with capacity 16, head 10 and size 16, old slots 10 to 15 and then 0 to 9 are
        // copied into new slots 0 to 15, leaving head 0 and tail 16 in a 32-slot array.
        int i = this.head;
        for (int j = 0; j < size; j++) {
            newArray[j] = oldArray[i];
            i = (i + 1) % oldCapacity;
        }

        logDatas = newArray;
        this.head = 0;
        this.tail = size;
    }
}
