/*
 * Three taxation-kind codes, "0", "1" and "2", each held as a raw String constant and as a
 * TaxedTypeEnum instance, with lookup and listing delegated to StringEnum keyed by this class.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TaxedTypeEnum extends StringEnum
{
  public static final String GENERALTAXATION_VALUE = "0";
  public static final String TAXDEDUCTION_VALUE = "1";
  public static final String DIFFERENCETAX_VALUE = "2";
  public static final TaxedTypeEnum GeneralTaxation = new TaxedTypeEnum("GeneralTaxation", "0");

  public static final TaxedTypeEnum TaxDeduction = new TaxedTypeEnum("TaxDeduction", "1");

  public static final TaxedTypeEnum DifferenceTax = new TaxedTypeEnum("DifferenceTax", "2");

  /**
   * Private, so GeneralTaxation, TaxDeduction and DifferenceTax are the only instances this class
   * creates.
   */
  private TaxedTypeEnum(String name, String tmp_TaxedTypeEnum)
  {
    super(name, tmp_TaxedTypeEnum);
  }

  /**
   * Maps a stored code back to its instance, e.g. "2" gives DifferenceTax.
   */
  public static TaxedTypeEnum getEnum(String taxedTypeEnum)
  {
    return (TaxedTypeEnum)getEnum(TaxedTypeEnum.class, taxedTypeEnum);
  }

  public static Map getEnumMap()
  {
    return getEnumMap(TaxedTypeEnum.class);
  }

  public static List getEnumList()
  {
    return getEnumList(TaxedTypeEnum.class);
  }

  public static Iterator iterator()
  {
    return iterator(TaxedTypeEnum.class);
  }
}
