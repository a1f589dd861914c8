/*
 * Sends receive and unreceive messages, as JSON strings, to
 * BizFromCQPurCloudService.handleOriginal. Each message names income invoices by code, number and
 * company number. For each company, one invoice has no business bill type and one is tied to a
 * payable type, and the tests show the first is accepted and the second refused. A receive sets
 * the accept and purchase-sync flags, and an unreceive clears the sync flag. When the message also
 * names a supplier, it is written only onto the accepted invoice, which a raw query on the invoice
 * table confirms.
 */
package com.dornemex.eas.tm.im.app.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.master.cssp.SupplierFactory;
import com.dornemex.eas.basedata.master.cssp.SupplierInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.tm.common.invoicePool.BizBillTypeFactory;
import com.dornemex.eas.tm.common.invoicePool.BizBillTypeInfo;
import com.dornemex.eas.tm.im.IncomeInvoiceFactory;
import com.dornemex.eas.tm.im.IncomeInvoiceInfo;
import com.dornemex.eas.tm.im.InvResourceType;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.launcher.ServerBoot;

import org.junit.jupiter.api.Test;

/**
 * The purchase cloud tells which supplier invoices it received (BizFromCQPurCloudService, called by the
 * integration host with the message): invoices already in the system and not yet matched to a payable are marked
 * received, matched ones are refused; "unreceive" takes the mark back.
 */
class BizFromCQPurCloudServiceTest
{
    @Test
    void purchaseCloudReceivesAndUnreceivesInvoices() throws Exception
    {
        Context ctx = ServerBoot.getClientContext();
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setId(BOSUuid.create(company.getBOSType()));
        company.setNumber("IM19CQ");
        CompanyOrgUnitFactory.getRemoteInstance().addnew(company);
        // With no business bill type this invoice is open; the one below, tied to the payable
        // type, counts as matched.
        String open = invoice(company, "044001", "19240011", null);
        BizBillTypeInfo payable = new BizBillTypeInfo();
        payable.setNumber("AP");
        payable.setBillBosType("48DA3A71");
        BizBillTypeFactory.getRemoteInstance().addnew(payable);
        invoice(company, "044001", "19240012", payable);

        String answer = (String) new BizFromCQPurCloudService().handleOriginal(ctx, message("receive"));
        // The answer holds an overall code, then one code per invoice: one for the accepted
        // invoice and another for the refused one. The text is printed if an assertion fails.
        assertTrue(answer.contains("\"totalErrorCode\":\"001\""), answer);
        assertTrue(answer.contains("\"errorCode\":\"000\"") && answer.contains("\"errorCode\":\"005\""), answer);
        IncomeInvoiceInfo received = IncomeInvoiceFactory.getRemoteInstance().getIncomeInvoiceInfo(new ObjectUuidPK(open));
        // Receiving sets both flags on the open invoice.
        assertTrue(received.isIsAccept() && received.isIsPurchaseSyn());

        new BizFromCQPurCloudService().handleOriginal(ctx, message("unreceive"));
        // Unreceive clears only the purchase-sync flag; the accept flag is not checked here.
        assertEquals(false, IncomeInvoiceFactory.getRemoteInstance().getIncomeInvoiceInfo(new ObjectUuidPK(open)).isIsPurchaseSyn());
    }

    /** The supplier the cloud names is written to the invoice it received, not to one it was refused (already on a payable). */
    @Test
    void refusedInvoiceKeepsItsSupplier() throws Exception
    {
        Context ctx = ServerBoot.getClientContext();
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setId(BOSUuid.create(company.getBOSType()));
        company.setNumber("IM19CS");
        CompanyOrgUnitFactory.getRemoteInstance().addnew(company);
        SupplierInfo supplier = new SupplierInfo();
        supplier.setNumber("S-IM19CS");
        supplier.setName("Delta Supplies");
        // The key that addnew returns is kept as a string, to compare with the supplier column
        // read back below.
        String supplierId = SupplierFactory.getRemoteInstance().addnew(supplier).toString();
        String open = invoice(company, "044002", "19240021", null);
        BizBillTypeInfo payable = new BizBillTypeInfo();
        payable.setNumber("AP-CS");
        payable.setBillBosType("48DA3A71");
        BizBillTypeFactory.getRemoteInstance().addnew(payable);
        String matched = invoice(company, "044002", "19240022", payable);

        // The message is built inline because, unlike the helper's, it names a supplier for each
        // invoice.
        new BizFromCQPurCloudService().handleOriginal(ctx, "{\"data\":{\"action\":\"receive\",\"invoices\":["
            + "{\"invoiceCode\":\"044002\",\"invoiceNo\":\"19240021\",\"companyNumber\":\"IM19CS\",\"supplierNumber\":\"S-IM19CS\"},"
            + "{\"invoiceCode\":\"044002\",\"invoiceNo\":\"19240022\",\"companyNumber\":\"IM19CS\",\"supplierNumber\":\"S-IM19CS\"}]}}");
        assertEquals(supplierId, supplier(open));
        // The refused invoice's supplier column stays null.
        assertEquals(null, supplier(matched));
    }

    private static String supplier(String invoiceId) throws Exception
    {
        IRowSet rs = DbUtil.executeQuery(ServerBoot.getClientContext(), "select FCurrAcctSupplierID from T_IM_IncomeInvoice where FID = ?", new Object[] { invoiceId });
        // The invoice is assumed to exist, so the first row is read without checking the result of
        // next().
        rs.next();
        return rs.getString(1);
    }

    private static String message(String action)
    {
        // Both invoices share a code and belong to the company created by the first test; only the
        // invoice number tells them apart.
        return "{\"data\":{\"action\":\"" + action + "\",\"invoices\":["
            + "{\"invoiceCode\":\"044001\",\"invoiceNo\":\"19240011\",\"companyNumber\":\"IM19CQ\"},"
            + "{\"invoiceCode\":\"044001\",\"invoiceNo\":\"19240012\",\"companyNumber\":\"IM19CQ\"}]}}";
    }

    private static String invoice(CompanyOrgUnitInfo company, String code, String number, BizBillTypeInfo billType) throws Exception
    {
        IncomeInvoiceInfo invoice = new IncomeInvoiceInfo();
        invoice.setCompany(company);
        invoice.setInvoiceCode(code);
        invoice.setInvoiceNumber(number);
        invoice.setResourceType(InvResourceType.INV_DOWNLOAD);
        invoice.setBizBillType(billType);
        // Invoices are stored as downloaded ones, with the business bill type given or null, and
        // the new record's key is returned as a string.
        return IncomeInvoiceFactory.getRemoteInstance().addnew(invoice).toString();
    }
}
