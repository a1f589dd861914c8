// Stand-in for the platform's com.dornemex.bos.appframework.syncUI.ProgressBarDialog.
package com.dornemex.bos.appframework.syncUI;

public class ProgressBarDialog
{
}
