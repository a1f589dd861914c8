// Stand-in for the platform's com.dornemex.eas.fi.newrpt.client.progress.ProgressDialogNew.
package com.dornemex.eas.fi.newrpt.client.progress;

public class ProgressDialogNew
{
/** Runs a task with progress: the monitor shows the task and sub task names in the owner's status (and the log). */
    private static final org.apache.log4j.Logger logger = org.apache.log4j.Logger.getLogger(ProgressDialogNew.class);
    private final java.awt.Component owner;
    private boolean backgroundRunButtonEnabled = true;
    private String taskName;
    public ProgressDialogNew(java.awt.Component owner) { this.owner = owner; }
    public void setBackgroundRunButtonEnabled(boolean b) { backgroundRunButtonEnabled = b; }
    public String getTaskName() { return taskName; }
    /** Runs the task now, on this thread, with the wait cursor on the owner. */
    public void run(boolean fork, boolean cancelable, IRunnableWithProgress runnable, ProgressDialogNew dialog) throws Exception
    {
        java.awt.Cursor old = owner == null ? null : owner.getCursor();
        if (owner != null) owner.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));
        try {
            runnable.run(new IProgressMonitor() {
                public void beginTask(String name, int totalWork) { taskName = name; logger.info(name); }
                public void setTaskName(String name) { taskName = name; logger.info(name); }
                public void subTaskBegin(String name) { logger.info(name); }
                public void done() { }
            });
        } finally {
            if (owner != null) owner.setCursor(old);
        }
    }
    public void run(boolean fork, boolean cancelable, IRunnableWithProgress runnable) throws Exception { run(fork, cancelable, runnable, this); }
}
