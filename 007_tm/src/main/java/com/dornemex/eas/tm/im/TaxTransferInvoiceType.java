/*
 * Fixed set of eight invoice-type codes, "1" through "8", each kept twice: as a raw String
 * constant and as a typed TaxTransferInvoiceType instance built from the same code. The private
 * constructor means no code outside this class can create more instances, and the static methods
 * look the eight up or list them by delegating to StringEnum's class-keyed helpers with this
 * class.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TaxTransferInvoiceType extends StringEnum
{
  /**
   * Each raw _VALUE string must match the code passed to its instance below; code comparing stored
   * strings against these constants relies on the two staying equal.
   */
  public static final String INVOICETYPE_SPECIAL_PAPER_VALUE = "1";
  public static final String INVOICETYPE_ELECTRONIC_SPECIAL_VALUE = "2";
  public static final String INVOICETYPE_TOLL_VALUE = "3";
  public static final String INVOICETYPE_USEDCAR_VALUE = "4";
  public static final String INVOICETYPE_BUS_VALUE = "5";
  public static final String INVOICETYPE_FULL_ELECTRONIC_SPECIAL_VALUE = "6";
  public static final String INVOICETYPE_PLANE_VALUE = "7";
  public static final String INVOICETYPE_TRAIN_VALUE = "8";
  public static final TaxTransferInvoiceType INVOICETYPE_SPECIAL_PAPER = new TaxTransferInvoiceType("INVOICETYPE_SPECIAL_PAPER", "1");

  public static final TaxTransferInvoiceType INVOICETYPE_ELECTRONIC_SPECIAL = new TaxTransferInvoiceType("INVOICETYPE_ELECTRONIC_SPECIAL", "2");

  public static final TaxTransferInvoiceType INVOICETYPE_TOLL = new TaxTransferInvoiceType("INVOICETYPE_TOLL", "3");

  public static final TaxTransferInvoiceType INVOICETYPE_USEDCAR = new TaxTransferInvoiceType("INVOICETYPE_USEDCAR", "4");

  public static final TaxTransferInvoiceType INVOICETYPE_BUS = new TaxTransferInvoiceType("INVOICETYPE_BUS", "5");

  public static final TaxTransferInvoiceType INVOICETYPE_FULL_ELECTRONIC_SPECIAL = new TaxTransferInvoiceType("INVOICETYPE_FULL_ELECTRONIC_SPECIAL", "6");

  public static final TaxTransferInvoiceType INVOICETYPE_PLANE = new TaxTransferInvoiceType("INVOICETYPE_PLANE", "7");

  public static final TaxTransferInvoiceType INVOICETYPE_TRAIN = new TaxTransferInvoiceType("INVOICETYPE_TRAIN", "8");

  private TaxTransferInvoiceType(String name, String tmp_TaxTransferInvoiceType)
  {
    super(name, tmp_TaxTransferInvoiceType);
  }

  /**
   * Looks an instance up by its code string, e.g. getEnum("7") yields INVOICETYPE_PLANE; the base
   * result is cast to this type.
   */
  public static TaxTransferInvoiceType getEnum(String taxTransferInvoiceType)
  {
    return (TaxTransferInvoiceType)getEnum(TaxTransferInvoiceType.class, taxTransferInvoiceType);
  }

  public static Map getEnumMap()
  {
    return getEnumMap(TaxTransferInvoiceType.class);
  }

  public static List getEnumList()
  {
    return getEnumList(TaxTransferInvoiceType.class);
  }

  public static Iterator iterator()
  {
    return iterator(TaxTransferInvoiceType.class);
  }
}
