/*
 * Declares client operations to make and print invoices through untyped maps; only printing also
 * declares JSONException.
 */
package com.dornemex.eas.tm.im.util.invoice.interfaces;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.json.JSONException;
import com.dornemex.eas.common.EASBizException;

import java.util.Map;

public abstract interface IMakeInvoiceClientService
{
  public abstract Map doMakeInvoice(Map paramMap)
    throws EASBizException, BOSException;

  public abstract Map doInvoicePrint(Map paramMap)
    throws EASBizException, BOSException, JSONException;
}
