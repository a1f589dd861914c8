package com.dornemex.eas.tools.datatask.log;

import java.util.List;

/**
 * Holds several logs per task; getLogByTask returns them as a list.
 */
public abstract interface ILogMultiFileManager
{
  public abstract ILog putLog(ILog paramILog);

  public abstract ILog getLog(String paramString1, String paramString2);

  public abstract void clearLog(String paramString);

  public abstract List<ILog> getLogByTask(String paramString);
}
