// Stand-in for the platform's com.dornemex.eas.fi.newrpt.client.progress.ProgressDialogNew.
package com.dornemex.eas.fi.newrpt.client.progress;

public class ProgressDialogNew
{
}
