// Stand-in for the platform's com.dornemex.eas.fi.newrpt.client.progress.ProgressDialogHelper.
package com.dornemex.eas.fi.newrpt.client.progress;

public class ProgressDialogHelper
{
    public static ProgressDialogNew createProgressDialogNew(java.awt.Component owner, boolean modal) { return new ProgressDialogNew(owner); }
}
