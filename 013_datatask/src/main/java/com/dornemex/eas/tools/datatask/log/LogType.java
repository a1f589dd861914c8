/*
 * String codes that distinguish in-memory logs ("0") from file logs ("1").
 */
package com.dornemex.eas.tools.datatask.log;

public class LogType
{
  public static final String MEMORYLOG = "0";
  public static final String FILELOG = "1";
}
