/*
 * Thin wrapper that hands out log4j loggers by class or by name.
 */
package com.dornemex.eas.tools.datatask.log;

import org.apache.log4j.Logger;

public class SysLog
{
  public static Logger getLogger(Class type)
  {
    return Logger.getLogger(type);
  }

  public static Logger getLogger(String name)
  {
    return Logger.getLogger(name);
  }
}
