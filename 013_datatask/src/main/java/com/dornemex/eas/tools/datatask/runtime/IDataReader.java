/*
 * Contract for a task runner that delivers records one at a time, with hasNextRecord and
 * getNextRecord for iteration, a lookup of file info by name, a locale setter and close.
 */
package com.dornemex.eas.tools.datatask.runtime;

import com.dornemex.eas.tools.datatask.IFileInfo;
import com.dornemex.eas.tools.datatask.record.IRecord;
import com.dornemex.eas.tools.datatask.task.ITaskRunner;
import com.dornemex.eas.tools.datatask.task.util.TaskRunnerException;

import java.util.Locale;

public abstract interface IDataReader extends ITaskRunner
{
  public abstract boolean hasNextRecord()
    throws TaskRunnerException;

  public abstract IRecord getNextRecord()
    throws TaskRunnerException;

  public abstract IFileInfo getFileInfo(String fileName);

  public abstract void close();

  public abstract void setLocacle(Locale locale);
}
