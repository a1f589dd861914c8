/*
 * Task-runner exception that carries its message plus a map from entry index to error reason, so
 * one failure can report which entries failed and why.
 */
package com.dornemex.eas.tools.datatask.core;

import com.dornemex.eas.tools.datatask.task.util.TaskRunnerException;

import java.util.HashMap;
import java.util.Map;

public class TaskExternalException
  extends TaskRunnerException
{
  private static final long serialVersionUID = 4837442731787457614L;
  private String msg = null;
  private Map<Integer, String> entryErrorReasons = new HashMap();
  
  public TaskExternalException(String msg, Throwable cause)
  {
    super(msg, cause);
    this.msg = msg;
  }
  
  public TaskExternalException(String msg)
  {
    this(msg, null);
    this.msg = msg;
  }
  
  public TaskExternalException(int entryIndex, String msg)
  {
    this(msg);
    addEntryErrorReason(entryIndex, msg);
  }
  
  /**
   * Returns the msg given at construction; a null msg gives null.
   */
  public String getMessage()
  {
    return this.msg;
  }
  
  public void addEntryErrorReason(int entryIndex, String msg)
  {
    // A second reason for the same index replaces the first.
    this.entryErrorReasons.put(Integer.valueOf(entryIndex), msg);
  }
  
  public Map<Integer, String> getEntryErrorReasons()
  {
    // Returns the live map, so the caller's changes show up here.
    return this.entryErrorReasons;
  }
  
  /**
   * The given map replaces the current one, and later addEntryErrorReason calls write into it.
   */
  public void setEntryErrorReasons(Map<Integer, String> entryErrorReasons)
  {
    this.entryErrorReasons = entryErrorReasons;
  }
}
