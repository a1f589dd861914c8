/*
 * Contract for a log identified by a log UUID and a file UUID, with a type code.
 */
package com.dornemex.eas.tools.datatask.log;

public abstract interface ILog {
  public abstract String getLogUuID();

  public abstract String getFileUuID();

  public abstract String getLogType();
}
