/*
 * Defines the task error codes 0 to 3, converts them to labels from the resource bundle and back,
 * and decides which codes count as a failed run. One instance is shared through getInstance().
 */
package com.dornemex.eas.tools.datatask.task.util;

import com.dornemex.eas.util.client.EASResource;

public final class TaskErrHandleStrategy {
	private static final TaskErrHandleStrategy taskErrStrategy = new TaskErrHandleStrategy();

	public static TaskErrHandleStrategy getInstance() {
		return taskErrStrategy;
	}

	// Strategy Description
	public static final int TASK_SKIP = 0; // SKIP this task,to try to execute
											// next task
	public static final int TASK_STOP = 1;
	public static final int TASK_QUERY = 2; // Ask user what to do
	public static final int TASK_PAUSE = 3; // PAUSE this task and wait for the
											// task to continue or stop

	private final static String typeString[] = { EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "64_DataErrHandleStrategy"),
			EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "60_RollbackStrategyMode"),
			EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "65_DataErrHandleStrategy"),
			EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "66_DataErrHandleStrategy") };

	/**
	 * True for TASK_STOP, TASK_QUERY and TASK_PAUSE. TASK_SKIP and any value outside 0 to 3, such
	 * as -1 from stringToType, give false.
	 */
	public boolean isTaskRunningFailed(int type) {
		if (type == TASK_STOP || type == TASK_PAUSE || type == TASK_QUERY)
			return true;
		return false;
	}

	public String getString(int type) {
		return typeString[type];
	}

	/**
	 * Returns the first index whose label equals strType, or -1 if none does. The four labels use
	 * the same resource keys as DataErrHandleStrategy's first four entries.
	 */
	public int stringToType(String strType) {
		for (int i = 0; i < typeString.length; i++) {
			if (typeString[i].compareTo(strType) == 0) {
				return i;
			}
		}
		return -1;
	}
}
