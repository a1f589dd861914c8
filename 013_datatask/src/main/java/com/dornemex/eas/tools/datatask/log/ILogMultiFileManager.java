/*
 * Manages logs identified by a task uuid plus a file uuid, so one task can hold one log per file
 * and return them all.
 */
package com.dornemex.eas.tools.datatask.log;

import java.util.List;

public abstract interface ILogMultiFileManager
{
  public abstract ILog putLog(ILog log);

  public abstract ILog getLog(String uuid, String fileUuid);

  public abstract void clearLog(String uuid);

  public abstract List<ILog> getLogByTask(String taskUuId);
}
