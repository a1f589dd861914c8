/*
 * Gives ThreadPool two copies of one Runnable that meet on a shared latch. Each task counts
 * started down and then waits up to five seconds for it to reach zero. That only happens if the
 * other task has also started. If the pool ran them one after the other, the first would time out
 * and metTheOther would stay below 2.
 */
package com.dornemex.eas.tm.td.account.engine.thread;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

/**
 * The ledger engine's worker pool runs queued query tasks side by side, not one after the other.
 */
class ThreadPoolTest
{
    @Test
    void queuedTasksRunAtTheSameTime() throws Exception
    {
        final CountDownLatch started = new CountDownLatch(2);
        final CountDownLatch finished = new CountDownLatch(2);
        final AtomicInteger metTheOther = new AtomicInteger();
        Runnable task = new Runnable() {
            public void run()
            {
                started.countDown();
                try {
                    if (started.await(5, TimeUnit.SECONDS)) {
                        metTheOther.incrementAndGet();
                    }
                } catch (InterruptedException e) {
                    // The interrupt flag is restored. Whether the wait succeeds or not, finally
                    // still counts finished down, so the test never waits the full 30 seconds on a
                    // failed task.
                    Thread.currentThread().interrupt();
                } finally {
                    finished.countDown();
                }
            }
        };
        ThreadPool.getInstance().addTask(new Runnable[] { task, task });
        assertTrue(finished.await(30, TimeUnit.SECONDS));
        assertEquals(2, metTheOther.get());
    }
}
