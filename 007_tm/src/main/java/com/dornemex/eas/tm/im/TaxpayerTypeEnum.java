/*
 * Integer-coded taxpayer kinds built on IntEnum: DEFAULTTYPE is -1, COMMONTAXPAYER 0 and
 * SMTAXPAYER 1, each also exposed as a raw int constant. Lookups come in a String and an int form,
 * both delegating to IntEnum with this class.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TaxpayerTypeEnum extends IntEnum
{
  public static final int DEFAULTTYPE_VALUE = -1;
  public static final int COMMONTAXPAYER_VALUE = 0;
  public static final int SMTAXPAYER_VALUE = 1;
  public static final TaxpayerTypeEnum DEFAULTTYPE = new TaxpayerTypeEnum("DEFAULTTYPE", -1);

  public static final TaxpayerTypeEnum COMMONTAXPAYER = new TaxpayerTypeEnum("COMMONTAXPAYER", 0);

  public static final TaxpayerTypeEnum SMTAXPAYER = new TaxpayerTypeEnum("SMTAXPAYER", 1);

  private TaxpayerTypeEnum(String name, int tmp_TaxpayerTypeEnum)
  {
    super(name, tmp_TaxpayerTypeEnum);
  }

  /**
   * Takes the code as text rather than as an int; matching the text to an instance is left to
   * IntEnum.
   */
  public static TaxpayerTypeEnum getEnum(String taxpayerTypeEnum)
  {
    return (TaxpayerTypeEnum)getEnum(TaxpayerTypeEnum.class, taxpayerTypeEnum);
  }

  /**
   * Looks up by the int code, e.g. getEnum(-1) yields DEFAULTTYPE and getEnum(1) yields
   * SMTAXPAYER.
   */
  public static TaxpayerTypeEnum getEnum(int taxpayerTypeEnum)
  {
    return (TaxpayerTypeEnum)getEnum(TaxpayerTypeEnum.class, taxpayerTypeEnum);
  }

  public static Map getEnumMap()
  {
    return getEnumMap(TaxpayerTypeEnum.class);
  }

  public static List getEnumList()
  {
    return getEnumList(TaxpayerTypeEnum.class);
  }

  public static Iterator iterator()
  {
    return iterator(TaxpayerTypeEnum.class);
  }
}
