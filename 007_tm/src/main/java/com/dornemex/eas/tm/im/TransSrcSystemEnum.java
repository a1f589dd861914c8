/*
 * Two codes, MANUAL as "1" and SYSTEM as "2", each held as a raw String and as a
 * TransSrcSystemEnum instance; the private constructor keeps these the only instances, and the
 * static methods delegate lookup and listing to StringEnum with this class.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TransSrcSystemEnum extends StringEnum
{
  public static final String MANUAL_VALUE = "1";
  public static final String SYSTEM_VALUE = "2";
  public static final TransSrcSystemEnum MANUAL = new TransSrcSystemEnum("MANUAL", "1");

  public static final TransSrcSystemEnum SYSTEM = new TransSrcSystemEnum("SYSTEM", "2");

  private TransSrcSystemEnum(String name, String tmp_TransSrcSystemEnum)
  {
    super(name, tmp_TransSrcSystemEnum);
  }

  /**
   * Turns a code back into its instance, e.g. getEnum("2") gives SYSTEM.
   */
  public static TransSrcSystemEnum getEnum(String transSrcSystemEnum)
  {
    return (TransSrcSystemEnum)getEnum(TransSrcSystemEnum.class, transSrcSystemEnum);
  }

  public static Map getEnumMap()
  {
    return getEnumMap(TransSrcSystemEnum.class);
  }

  public static List getEnumList()
  {
    return getEnumList(TransSrcSystemEnum.class);
  }

  public static Iterator iterator()
  {
    return iterator(TransSrcSystemEnum.class);
  }
}
