/*
 * Lists the three task kinds that TaskResult records.
 */
package com.dornemex.eas.tools.datatask.task.util;

public enum TaskEnum {
	readerTask, importTask, exportTask
}
