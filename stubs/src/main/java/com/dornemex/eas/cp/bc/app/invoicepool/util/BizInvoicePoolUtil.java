// Stand-in for the platform's com.dornemex.eas.cp.bc.app.invoicepool.util.BizInvoicePoolUtil.
package com.dornemex.eas.cp.bc.app.invoicepool.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;

/**
 * Keeps the invoice pool in step with the expense bills (travel, business, purchase accounts) of the expense
 * module. That module is not part of this installation, so every call reports it as unavailable.
 */
public class BizInvoicePoolUtil
{
    private static BOSException unavailable(String what)
    {
        return new BOSException("The expense module's invoice pool (" + what + ") is not available in this installation");
    }
    public static void submitDownLoadInvoice(Context ctx, com.dornemex.eas.cp.bc.BizCollBillBaseInfo bill) throws BOSException
    {
        throw unavailable("submitDownLoadInvoice");
    }
    public static void setPassAddIncomeInvoice(Context ctx, com.dornemex.bos.util.BOSUuid billId) throws BOSException
    {
        throw unavailable("setPassAddIncomeInvoice");
    }
    public static void updateIspayment(Context ctx, com.dornemex.eas.cp.bc.BizCollBillBaseInfo bill, boolean paid) throws BOSException
    {
        throw unavailable("updateIspayment");
    }
    public static void updateVoucherInfo(Context ctx, com.dornemex.bos.util.BOSUuid billId, String voucherId,
            com.dornemex.eas.cp.bc.BizCollBillBaseInfo bill, com.dornemex.bos.dao.IObjectCollection vouchers, String operation) throws BOSException
    {
        throw unavailable("updateVoucherInfo");
    }
}
