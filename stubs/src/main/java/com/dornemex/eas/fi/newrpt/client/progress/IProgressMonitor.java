// Stand-in for the platform's com.dornemex.eas.fi.newrpt.client.progress.IProgressMonitor.
package com.dornemex.eas.fi.newrpt.client.progress;

public interface IProgressMonitor
{
    /** Progress of a long task: its name and step count (-1: unknown), sub tasks and the end. */
    void beginTask(String name, int totalWork);
    void setTaskName(String name);
    void subTaskBegin(String name);
    void done();
    default void worked(int work) { }
    default boolean isCanceled() { return false; }
    default void setCanceled(boolean b) { }
}
