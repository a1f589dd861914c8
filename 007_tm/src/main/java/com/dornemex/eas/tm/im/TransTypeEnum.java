/*
 * Six transport-mode codes, "1" for Railway up to "6" for Other, each held as a raw String
 * constant and as a TransTypeEnum instance. The private constructor keeps these six the only
 * instances, and lookup, map, list and iterator access all delegate to StringEnum with this class
 * as the key.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TransTypeEnum extends StringEnum
{
  public static final String RAILWAY_VALUE = "1";
  public static final String ROAD_VALUE = "2";
  public static final String WATER_VALUE = "3";
  public static final String AIR_VALUE = "4";
  public static final String PIPELINE_VALUE = "5";
  public static final String OTHER_VALUE = "6";
  public static final TransTypeEnum Railway = new TransTypeEnum("Railway", "1");

  public static final TransTypeEnum Road = new TransTypeEnum("Road", "2");

  public static final TransTypeEnum Water = new TransTypeEnum("Water", "3");

  public static final TransTypeEnum Air = new TransTypeEnum("Air", "4");

  public static final TransTypeEnum Pipeline = new TransTypeEnum("Pipeline", "5");

  public static final TransTypeEnum Other = new TransTypeEnum("Other", "6");

  private TransTypeEnum(String name, String tmp_TransTypeEnum)
  {
    super(name, tmp_TransTypeEnum);
  }

  /**
   * Turns a stored code into its instance, e.g. "4" gives Air and "5" gives Pipeline.
   */
  public static TransTypeEnum getEnum(String transTypeEnum)
  {
    return (TransTypeEnum)getEnum(TransTypeEnum.class, transTypeEnum);
  }

  public static Map getEnumMap()
  {
    return getEnumMap(TransTypeEnum.class);
  }

  public static List getEnumList()
  {
    return getEnumList(TransTypeEnum.class);
  }

  public static Iterator iterator()
  {
    return iterator(TransTypeEnum.class);
  }
}
