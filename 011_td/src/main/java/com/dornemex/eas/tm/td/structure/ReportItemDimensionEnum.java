/*
 * Defines a two-value integer enum on IntEnum, with ROW bound to 0 and COLUMN bound to 1. Every
 * static lookup passes this class to the IntEnum helpers.
 */
package com.dornemex.eas.tm.td.structure;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ReportItemDimensionEnum extends IntEnum {
  public static final int ROW_VALUE = 0;
  public static final int COLUMN_VALUE = 1;

  public static final ReportItemDimensionEnum ROW = new ReportItemDimensionEnum(
      "ROW", ROW_VALUE);
  public static final ReportItemDimensionEnum COLUMN = new ReportItemDimensionEnum(
      "COLUMN", COLUMN_VALUE);

  /**
   * The constructor is private, so ROW and COLUMN are the only instances this class creates.
   */
  private ReportItemDimensionEnum(String name, int value) {
    super(name, value);
  }

  public static ReportItemDimensionEnum getEnum(String name) {
    return (ReportItemDimensionEnum) getEnum(ReportItemDimensionEnum.class, name);
  }

  /**
   * Looks up by the stored int, so 1 gives COLUMN and 0 gives ROW.
   */
  public static ReportItemDimensionEnum getEnum(int value) {
    return (ReportItemDimensionEnum) getEnum(ReportItemDimensionEnum.class, value);
  }

  public static Map getEnumMap() {
    return getEnumMap(ReportItemDimensionEnum.class);
  }

  public static List getEnumList() {
    return getEnumList(ReportItemDimensionEnum.class);
  }

  public static Iterator iterator() {
    return iterator(ReportItemDimensionEnum.class);
  }
}
