// Stand-in for the platform's com.dornemex.eas.fi.newrpt.client.progress.IProgressMonitor.
package com.dornemex.eas.fi.newrpt.client.progress;

public class IProgressMonitor
{
}
