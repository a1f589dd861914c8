/*
 * Closes a Closeable quietly: a null argument is ignored and an IOException from close is dropped,
 * while runtime exceptions still propagate to the caller.
 */
package com.dornemex.eas.tm.td.utils;

import java.io.Closeable;
import java.io.IOException;

/**
 * Quiet closing of streams, readers and writers in finally blocks.
 */
public class IOUtils
{
    private IOUtils()
    {
    }

    public static void close(Closeable c)
    {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                // nothing to do once the stream is done with
            }
        }
    }
}
