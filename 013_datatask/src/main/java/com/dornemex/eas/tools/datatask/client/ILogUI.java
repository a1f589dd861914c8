/*
 * Callback for a UI that refreshes its display from a TaskLog.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.eas.tools.datatask.log.TaskLog;

public interface ILogUI
{
	public void updateLogUI(TaskLog logs);
}
