// Stand-in for the platform's com.dornemex.util.LowTimer.
package com.dornemex.util;

public class LowTimer
{
    // A stopwatch in milliseconds: started when made, restarted by reset or start.
    private long begin = System.currentTimeMillis();
    private long end = -1;
    public void reset() { begin = System.currentTimeMillis(); end = -1; }
    public void start() { reset(); }
    public void stop() { end = System.currentTimeMillis(); }
    /** Milliseconds since the start (up to stop, if stopped). */
    public long msValue() { return (end < 0 ? System.currentTimeMillis() : end) - begin; }
}
