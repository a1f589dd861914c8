// Stand-in for the platform's com.dornemex.eas.fi.newrpt.client.designer.TimeMark.
package com.dornemex.eas.fi.newrpt.client.designer;

public class TimeMark
{
/** Times a designer task: Start, then Stop logs the elapsed milliseconds. */
    private long start;
    private long elapsed;
    public void Start() { start = System.currentTimeMillis(); }
    public void Stop() { elapsed = System.currentTimeMillis() - start; org.apache.log4j.Logger.getLogger(TimeMark.class).debug("elapsed ms: " + elapsed); }
    public long getElapsed() { return elapsed; }
}
