/*
 * Checks how an issued invoice bill is credited by a red bill. The issued helper builds a one-line
 * electronic bill, saves and submits it through IMakeInvoice, and confirms that red refuses it
 * while it is unissued. It then marks the row as issued with a direct SQL update instead of going
 * through the invoice platform. Each test calls red or batchRed on the returned key and reads the
 * blue bill back, where its unRedPriceTax shows how much is still open to credit. All tests share
 * the remote IMakeInvoice and the database, so every bill gets its own number.
 */
package com.dornemex.eas.tm.im;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.launcher.ServerBoot;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** An issued blue invoice bill is turned into its red (credit) bill through IMakeInvoice.red: amounts negated,
 *  linked to the blue bill and its invoice number; saving the red bill writes the credited amount back to the blue
 *  bill, which then has nothing left to credit. A bill not yet issued cannot be credited. */
class MakeInvoiceRedTest
{
    /** A manual e-invoice bill, saved and submitted, then issued by the invoice platform under the given number. */
    private static IObjectPK issued(String number, String invoiceNo) throws Exception
    {
        // Uses the session's current FI company, which is also the preset company whose shipped
        // coding rule lets batch red succeed.
        return issued(number, invoiceNo, ContextUtil.getCurrentFIUnit(ServerBoot.getClientContext()));
    }

    /**
     * Returns the key of a new bill left in MAKED status with the given invoice number; every call
     * inserts a row, so callers pass distinct bill numbers.
     */
    private static IObjectPK issued(String number, String invoiceNo, CompanyOrgUnitInfo company) throws Exception
    {
        MakeInvoiceInfo bill = new MakeInvoiceInfo();
        bill.setNumber(number);
        bill.setCompany(company);
        bill.setApplicateDate(new Date());
        bill.setSrcSystem(InvoiceSrcSystem.MANUAL);
        bill.setInvoiceType(PayInvoiceTypeEnum.ELECTRONICINVOICE);
        bill.setCurrentAccountType(CurrentAccountType.CUSTOMER);
        bill.setReceiveCompany("Harbour Trading Co.");
        // The amounts agree with one another: 2 × 100 = 200 before tax, 200 × 0.13 = 26 tax, 226
        // with tax, and a unit price of 113 = 100 × 1.13; the red tests expect these negated as
        // -226 and -2.
        MakeInvoiceEntryInfo line = new MakeInvoiceEntryInfo();
        line.setProduceName("Pump");
        line.setTaxClassificationCode("1090000000000000000");
        line.setQuantity(new BigDecimal("2"));
        line.setPrice(new BigDecimal("113"));
        line.setNoTaxPrice(new BigDecimal("100"));
        line.setNoTaxAmt(new BigDecimal("200"));
        line.setTaxRate(new BigDecimal("0.13"));
        line.setTaxAmt(new BigDecimal("26"));
        line.setPriceTax(new BigDecimal("226"));
        line.setBillRowType(RowType.NORMAL_ROW);
        bill.getEntries().add(line);
        IMakeInvoice bills = MakeInvoiceFactory.getRemoteInstance();
        IObjectPK pk = bills.save(bill);
        // Submits the stored copy read back by key rather than the local object, so it carries the
        // saved id and state.
        bills.submit(bills.getMakeInvoiceInfo(pk));
        // A bill that is submitted but not issued must be refused with IMException, so crediting
        // needs the issued state.
        assertThrows(IMException.class, () -> bills.red(pk.toString()));
        // Sets status, invoice number and invoice no in placeholder order; expecting exactly one
        // updated row shows that only the new bill was matched by its FID.
        try (java.sql.Connection c = ServerBoot.getConnection();
             java.sql.PreparedStatement ps = c.prepareStatement("update T_IM_MakeInvoice set FStatus = ?, FInvoiceNumber = ?, FInvoiceNo = ? where FID = ?")) {
            ps.setString(1, InvoiceBillStatus.MAKED.getValue());
            ps.setString(2, "031001900111");
            ps.setString(3, invoiceNo);
            ps.setString(4, pk.toString());
            assertEquals(1, ps.executeUpdate());
        }
        return pk;
    }

    @Test
    void issuedBillIsCreditedByRedBill() throws Exception
    {
        IObjectPK pk = issued("MI-RED-0001", "00012345");
        IMakeInvoice bills = MakeInvoiceFactory.getRemoteInstance();
        // red builds the red bill from the blue one but does not save it; nothing is written back
        // to the blue bill until the save below.
        MakeInvoiceInfo red = (MakeInvoiceInfo) bills.red(pk.toString());
        assertTrue(red.isIsRedVoice());
        assertEquals(pk.toString(), red.getRedBillId());
        assertEquals("00012345", red.getBlueVoiceNum());
        assertEquals(InvoiceBillStatus.TEMPSTROE, red.getStatus());
        // compareTo is used instead of equals because BigDecimal.equals also compares scale, so
        // -226 and -226.00 would differ.
        assertEquals(0, new BigDecimal("-226").compareTo(red.getEntries().get(0).getPriceTax()));
        assertEquals(0, new BigDecimal("-2").compareTo(red.getEntries().get(0).getQuantity()));

        // Saving the red bill writes the credited 226 back, leaving unRedPriceTax at zero; a
        // second red on the same blue bill is then refused.
        bills.save(red);
        MakeInvoiceInfo blue = bills.getMakeInvoiceInfo(pk);
        assertEquals(0, BigDecimal.ZERO.compareTo(blue.getEntries().get(0).getUnRedPriceTax()));
        assertThrows(IMException.class, () -> bills.red(pk.toString()));
    }

    /** Batch red numbers each red bill by the company's coding rule: for a company with none set up, the check and the batch
     *  report the bill as failed and no red bill is made; the preset company's shipped rule for the bill type lets the batch
     *  make the red bill. */
    @Test
    void batchRedNeedsACodingRule() throws Exception
    {
        // A fresh company with no coding rule set up; its id is created from its own BOS type
        // before addnew stores it.
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setNumber("C-IM6");
        company.setName("Batch red company");
        company.setId(BOSUuid.create(company.getBOSType().toString()));
        CompanyOrgUnitFactory.getRemoteInstance().addnew(company);
        IObjectPK pk = issued("MI-RED-0002", "00012346", company);
        IMakeInvoice bills = MakeInvoiceFactory.getRemoteInstance();
        // The "errorMsg" list holds one entry per failing bill, prefixed with the bill number and
        // a colon.
        List errors = (List) bills.checkBatchRed(Arrays.asList(pk.toString())).get("errorMsg");
        assertEquals(1, errors.size());
        assertTrue(errors.get(0).toString().startsWith("MI-RED-0002:"), errors.toString());

        // batchRed is passed a mutable ArrayList, and its result map reports failures under
        // "ERROR_COUNT" and "ERRORMSG".
        Map result = bills.batchRed(new ArrayList(Arrays.asList(pk.toString())), false, null);
        assertEquals(1, result.get("ERROR_COUNT"));
        assertTrue(result.get("ERRORMSG").toString().startsWith("MI-RED-0002:"), result.toString());
        // unRedPriceTax is still the full 226, which shows that the failed batch saved no red
        // bill.
        assertEquals(0, bills.getMakeInvoiceInfo(pk).getEntries().get(0).getUnRedPriceTax().compareTo(new BigDecimal("226")));

        // This bill belongs to the session's company, so the check returns an empty error list and
        // the batch credits it in full.
        IObjectPK preset = issued("MI-RED-0003", "00012347");
        assertEquals(Collections.emptyList(), bills.checkBatchRed(Arrays.asList(preset.toString())).get("errorMsg"));
        result = bills.batchRed(new ArrayList(Arrays.asList(preset.toString())), false, null);
        assertEquals(0, result.get("ERROR_COUNT"), result.toString());
        assertEquals(0, BigDecimal.ZERO.compareTo(bills.getMakeInvoiceInfo(preset).getEntries().get(0).getUnRedPriceTax()));
    }
}
