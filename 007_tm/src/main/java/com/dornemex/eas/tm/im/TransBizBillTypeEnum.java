/*
 * Three bill-kind codes held as eight-character strings, each kept both as a raw String constant
 * and as a TransBizBillTypeEnum instance, with lookup, map, list and iterator access delegated to
 * StringEnum keyed by this class.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TransBizBillTypeEnum extends StringEnum
{
  /**
   * Each _VALUE string is the same text passed to the matching instance below, so either form can
   * be compared against a stored code; editing one without the other would split them.
   */
  public static final String INCOMEINVOICE_VALUE = "1343913D";
  public static final String TOLINOIVCE_VALUE = "0329A272";
  public static final String VEHICLEINVOICE_VALUE = "8F9D8961";
  public static final TransBizBillTypeEnum INCOMEINVOICE = new TransBizBillTypeEnum("INCOMEINVOICE", "1343913D");

  public static final TransBizBillTypeEnum TOLINOIVCE = new TransBizBillTypeEnum("TOLINOIVCE", "0329A272");

  public static final TransBizBillTypeEnum VEHICLEINVOICE = new TransBizBillTypeEnum("VEHICLEINVOICE", "8F9D8961");

  private TransBizBillTypeEnum(String name, String tmp_TransBizBillTypeEnum)
  {
    super(name, tmp_TransBizBillTypeEnum);
  }

  public static TransBizBillTypeEnum getEnum(String transBizBillTypeEnum)
  {
    return (TransBizBillTypeEnum)getEnum(TransBizBillTypeEnum.class, transBizBillTypeEnum);
  }

  public static Map getEnumMap()
  {
    return getEnumMap(TransBizBillTypeEnum.class);
  }

  public static List getEnumList()
  {
    return getEnumList(TransBizBillTypeEnum.class);
  }

  public static Iterator iterator()
  {
    return iterator(TransBizBillTypeEnum.class);
  }
}
