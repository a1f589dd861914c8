package com.dornemex.eas.tools.datatask.log;

/**
 * Stores, looks up and clears logs by a string key.
 */
public abstract interface ILogManager
{
  public abstract void putLog(String paramString, ILog paramILog);

  public abstract ILog getLog(String paramString);

  public abstract void clearLog(String paramString);
}
