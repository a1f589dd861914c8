// Stand-in for the platform's com.dornemex.eas.fi.newrpt.client.progress.IRunnableWithProgress.
package com.dornemex.eas.fi.newrpt.client.progress;

public class IRunnableWithProgress
{
}
