// Stand-in for the platform's com.dornemex.eas.cp.bc.app.invoicepool.util.BizInvoicePoolUtil.
package com.dornemex.eas.cp.bc.app.invoicepool.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;

/**
 * Keeps the invoice pool in step with the expense bills (travel, business, purchase accounts) of the expense
 * module. That module is not part of this installation: a claim's invoices are handed on to the invoice part's
 * receiver of expense-claim invoices, the other calls report the module as unavailable.
 */
public class BizInvoicePoolUtil
{
    private static BOSException unavailable(String what)
    {
        return new BOSException("The expense module's invoice pool (" + what + ") is not available in this installation");
    }
    /** The claim's invoices, received with the platform client of the applier company's invoice-receiving setting. */
    public static void submitDownLoadInvoice(Context ctx, com.dornemex.eas.cp.bc.BizCollBillBaseInfo bill) throws BOSException
    {
        com.dornemex.eas.tm.im.PwySettingInfo setting = null;
        try {
            if (bill.getApplierCompany() != null)
                setting = (com.dornemex.eas.tm.im.PwySettingInfo) com.dornemex.eas.tm.im.PwySettingFactory.getLocalInstance(ctx)
                        .getPwySetting(bill.getApplierCompany().getId().toString(), com.dornemex.eas.tm.im.OPTypeEnum.RecInvoice, null, null);
        } catch (com.dornemex.eas.common.EASBizException e) {
            throw new BOSException(e);
        }
        if (setting == null) throw new BOSException("No invoice-receiving platform setting for the applier company of " + bill.getNumber());
        java.util.Map<String, String> params = new java.util.HashMap<String, String>();
        params.put("client_id", setting.getClientId());
        params.put("client_secret", setting.getClientSecret());
        params.put("expense_num", bill.getId().toString());
        params.put("billNumber", bill.getNumber());
        new com.dornemex.eas.tm.im.app.incomeinvoice.plugin.RevInv4BizExpenseAccount().revInv(ctx, params);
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
