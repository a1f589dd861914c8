/*
 * Declares the server-side check run before invoice scanning, with map input and output.
 */
package com.dornemex.eas.tm.im.util.invoice.interfaces;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.common.EASBizException;

import java.util.Map;

public abstract interface IInvoiceScanServerService
{
  public abstract Map checkBeforeInvoiceScan(Map paramMap)
    throws EASBizException, BOSException;
}
