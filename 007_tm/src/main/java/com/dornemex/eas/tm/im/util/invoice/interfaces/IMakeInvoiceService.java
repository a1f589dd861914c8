/*
 * Declares invoice making and lookups of a customer's default mail and tax details, each passing
 * untyped maps in and out.
 */
package com.dornemex.eas.tm.im.util.invoice.interfaces;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.common.EASBizException;

import java.util.Map;

public abstract interface IMakeInvoiceService
{
  public abstract Map getDefaultCustomerMailInfo(Map paramMap)
    throws EASBizException, BOSException;

  public abstract Map getDefaultCustomerTaxInfo(Map paramMap)
    throws EASBizException, BOSException;

  public abstract Map makeInvoice(Map paramMap)
    throws EASBizException, BOSException;
}
