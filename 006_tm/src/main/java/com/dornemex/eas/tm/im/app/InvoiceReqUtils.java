/*
 * Static checks that reject an invoice request or a made invoice by throwing IMException before
 * further processing. The file also has helpers that turn a string array, set or list into a
 * quoted, comma-separated list. The print checks read their localized messages from
 * IMCommonResource using the context's locale.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.InvoiceBillStatus;
import com.dornemex.eas.tm.im.InvoiceReqInfo;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.util.StringUtils;

import java.util.List;
import java.util.Set;

public class InvoiceReqUtils
{
  /**
   * The checks run in the order sn, srcSystem, bills, and the first failure is thrown, so a
   * request missing all three reports only "sn is null".
   */
  public static void checkInvoiceReq(InvoiceReqInfo invoiceReq, String[] fields)
    throws IMException
  {
    if (StringUtils.isEmpty(invoiceReq.getSn())) {
      throw new IMException(IMException.ERRORMSG, new Object[] { "sn is null" });
    }
    if (StringUtils.isEmpty(invoiceReq.getSrcSystem())) {
      throw new IMException(IMException.ERRORMSG, new Object[] { "srcSystem is null " });
    }
    // A null bill list and an empty one are both rejected.
    if ((invoiceReq.getBills() == null) || (invoiceReq.getBills().size() == 0)) {
      throw new IMException(IMException.ERRORMSG, new Object[] { "billID is null" });
    }
    if ((fields == null) || (fields.length <= 0));
  }

  public static void checkPrintInvoice(Context ctx, MakeInvoiceInfo invoice)
    throws IMException
  {
    // An invoice already marked as printed fails here, before its status is checked.
    if (invoice.isIsPrint()) {
      throw new IMException(IMException.ERRORMSG, new Object[] { IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource", "Invoice_HasPrint", ctx
          .getLocale()) });
    }
    // Printing is refused while the status differs from MAKED.
    if (!InvoiceBillStatus.MAKED.equals(invoice.getStatus()))
      throw new IMException(IMException.ERRORMSG, new Object[] { IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource", "NotMake_CannotPrint", ctx
          .getLocale()) });
  }

  public static void checkPrintInvoiceList(Context ctx, MakeInvoiceInfo invoice)
    throws IMException
  {
    // Only invoices flagged as a list may have a list printed.
    if (!invoice.isIsList())
      throw new IMException(IMException.ERRORMSG, new Object[] { IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource", "NotList_PrintListFailure", ctx
          .getLocale()) });
  }

  // Joins the values as a quoted, comma-separated list, e.g. 'a','b'
  public static String concat(String[] strArr)
  {
    // Null or empty input gives null, not an empty string.
    if ((strArr == null) || (strArr.length == 0)) {
      return null;
    }
    String retStr = "";
    for (int idx = 0; idx < strArr.length; idx++) {
      // Single quotes are doubled, so O'Neil becomes 'O''Neil'; a null element becomes the text
      // 'null', because Java string concatenation writes null as "null".
      String value = strArr[idx] == null ? null : strArr[idx].replace("'", "''");
      retStr = retStr + "'" + value + "'";
      // The comma is skipped after the last element, so ["a","b"] gives 'a','b'.
      if (idx >= strArr.length - 1) continue;
      retStr = retStr + ",";
    }

    return retStr;
  }

  public static String concat(Set<String> strSet) {
    if ((strSet == null) || (strSet.size() == 0)) {
      return null;
    }
    String[] strArr = new String[strSet.size()];
    // The array is filled in the set's iteration order.
    strSet.toArray(strArr);
    return concat(strArr);
  }

  public static String concat(List<String> strList) {
    if ((strList == null) || (strList.size() == 0)) {
      return null;
    }
    String[] strArr = new String[strList.size()];
    strList.toArray(strArr);
    return concat(strArr);
  }
}
