/*
 * Declares the client entry point for invoice scanning, taking and returning untyped maps.
 */
package com.dornemex.eas.tm.im.util.invoice.interfaces;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.common.EASBizException;

import java.util.Map;

public abstract interface IInvoiceScanClientService
{
  public abstract Map doInvoiceScan(Map paramMap)
    throws EASBizException, BOSException;
}
