/*
 * Declares server-side operations for income invoices: tracing and trace removal, reversal of
 * business links and fields, a source check, and lookups of income type and invoice IDs. Most
 * methods take and return untyped maps, so the expected keys are set by implementations;
 * getInvoiceIDs returns nothing, so any output must go through its arguments.
 */
package com.dornemex.eas.tm.im.util.invoice.interfaces;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;

import java.sql.SQLException;
import java.util.Map;
import java.util.Set;

public abstract interface IIncomeInvoiceServerService
{
  public abstract Map traceIncomeInvoice(Map paramMap)
    throws EASBizException, BOSException;

  public abstract Map removeTrace(Map paramMap)
    throws EASBizException, BOSException;

  public abstract Map getTrace(Map paramMap)
    throws EASBizException, BOSException;

  public abstract String getIncomeTypeID(Context ctx, String rowTypeID)
    throws BOSException;

  public abstract Map reverseReBusiness(Map paramMap)
    throws EASBizException, BOSException;

  public abstract Map reverseField(Map paramMap)
    throws EASBizException, BOSException;

  public abstract void getInvoiceIDs(Context ctx, Set paramSet1, Set paramSet2, Boolean paramBoolean)
    throws BOSException, EASBizException;

  public abstract Map isFromTSM(Map paramMap)
    throws BOSException, SQLException;

  public abstract Map reverseFields4Match(Map paramMap)
    throws EASBizException, BOSException;
}
