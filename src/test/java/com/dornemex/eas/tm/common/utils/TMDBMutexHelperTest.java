/*
 * Takes a named DB mutex through TMDBMutexHelper and checks that a T_TAX_DBLOCK row holds it. It
 * then starts a second request for the same name on another thread, which must stay blocked until
 * releaseDBMutex frees the name. The waiting request then takes the mutex and is released in turn,
 * leaving no row. A trace line written in between must appear in TMTrace.log under the instance
 * home.
 */
package com.dornemex.eas.tm.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.Context;
import com.dornemex.eas.tm.common.logger.TMTraceLogger;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.launcher.ServerBoot;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/** The cross-server DB mutex holds a row in T_TAX_DBLOCK; a second request waits until it is released; the trace line reaches the trace log file. */
class TMDBMutexHelperTest
{
    @Test
    void secondRequestWaitsUntilTheMutexIsReleased() throws Exception
    {
        // A temporary EAS_HOME is set when none is given, so the log path read at the end has a
        // home.
        if (System.getProperty("EAS_HOME") == null)
            System.setProperty("EAS_HOME", Files.createTempDirectory("eashome").toString());
        Context ctx = ServerBoot.getClientContext();
        // The nanoTime suffix gives each run its own mutex name, so a row left by an earlier run
        // cannot block this one.
        String mutex = "TC16-" + System.nanoTime();

        assertTrue(TMDBMutexHelper.requestDBMutex(ctx, mutex));
        assertTrue(DbUtil.executeQuery(ctx, "select FUSER from T_TAX_DBLOCK where FMutex = ?", new Object[] {mutex}).next());

        FutureTask<Boolean> second = new FutureTask<>(() -> TMDBMutexHelper.requestDBMutex(ctx, mutex));
        new Thread(second).start();
        // The second thread gets one second to reach the lock; if it is not done by then, it is
        // waiting.
        Thread.sleep(1000);
        assertFalse(second.isDone());
        TMTraceLogger trace = new TMTraceLogger(TMDBMutexHelperTest.class.getName());
        trace.error("released " + mutex);
        // Release answers the list of names it freed, which here is just this one.
        assertEquals(Collections.singletonList(mutex), TMDBMutexHelper.releaseDBMutex(ctx, mutex));
        // The waiting request has up to 20 seconds to take the freed mutex, and it must report
        // success.
        assertTrue(second.get(20, TimeUnit.SECONDS));

        // This frees the second thread's hold, after which the query finds no row.
        TMDBMutexHelper.releaseDBMutex(ctx, mutex);
        assertFalse(DbUtil.executeQuery(ctx, "select FUSER from T_TAX_DBLOCK where FMutex = ?", new Object[] {mutex}).next());
        // EAS_INSTANCE_HOME wins over EAS_HOME when it is set.
        String home = System.getProperty("EAS_INSTANCE_HOME", System.getProperty("EAS_HOME"));
        String log = new String(Files.readAllBytes(new File(home, "logs/tm/TMTrace.log").toPath()), "UTF-8");
        // The expected line is the logger name in brackets, directly followed by the message.
        assertTrue(log.contains("[" + TMDBMutexHelperTest.class.getName() + "]released " + mutex), log);
    }
}
