/*
 * Stores, looks up and removes logs, each under a single uuid.
 */
package com.dornemex.eas.tools.datatask.log;

public abstract interface ILogManager
{
  public abstract void putLog(String uuid, ILog log);

  public abstract ILog getLog(String uuid);

  public abstract void clearLog(String uuid);
}
