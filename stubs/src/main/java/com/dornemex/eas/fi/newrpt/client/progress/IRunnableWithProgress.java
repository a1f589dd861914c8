// Stand-in for the platform's com.dornemex.eas.fi.newrpt.client.progress.IRunnableWithProgress.
package com.dornemex.eas.fi.newrpt.client.progress;

public interface IRunnableWithProgress
{
    /** The work, reporting to the monitor. */
    void run(IProgressMonitor monitor);
}
