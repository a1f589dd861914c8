/*
 * A JUnit extension that is also a log4j appender. beforeEach records the test's thread and
 * attaches itself to the root logger, afterEach detaches it, and in between append keeps each
 * event logged on that thread as its message plus any throwable. A test calls clear before opening
 * a screen and assertNone after it.
 */
package com.dornemex.launcher;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.jupiter.api.extension.AfterEachCallback;
import org.junit.jupiter.api.extension.BeforeEachCallback;
import org.junit.jupiter.api.extension.ExtensionContext;

/**
 * Collects the errors a screen reports while a test opens it (log events of level ERROR on the test's own
 * thread; other tests' background work may log too). Registered with @RegisterExtension.
 */
public class ScreenErrors extends AppenderSkeleton implements BeforeEachCallback, AfterEachCallback
{
    private final List<String> errors = new ArrayList<String>();
    private Thread testThread;

    public void beforeEach(ExtensionContext context)
    {
        testThread = Thread.currentThread();
        Logger.getRootLogger().addAppender(this);
    }

    public void afterEach(ExtensionContext context) { Logger.getRootLogger().removeAppender(this); }

    protected void append(LoggingEvent e)
    {
        // The thread check drops events from other threads, such as other tests' background work;
        // WARN and lower levels are ignored as well.
        if (e.getLevel().isGreaterOrEqual(Level.ERROR) && Thread.currentThread() == testThread)
            errors.add(e.getRenderedMessage() + (e.getThrowableInformation() == null ? "" : " / " + e.getThrowableInformation().getThrowable()));
    }

    public void close() { }
    public boolean requiresLayout() { return false; }

    /** Forgets what was reported so far. */
    public void clear() { errors.clear(); }

    /** Fails when the screen reported an error since the last clear. */
    public void assertNone(String screen) { assertTrue(errors.isEmpty(), screen + " reported errors while opening: " + errors); }
}
