/*
 * Stores a separate company with four invoices and evaluates TM_OutputVAT through
 * TM_FOG_CALCULAOR, which writes each result into the value of its Parameter cell. Each cell built
 * by call holds one argument array: company number, start and end dates, invoice type, status and
 * amount kind. The invoices are placed so that the date range, its inclusive ends and the status
 * filter all affect the expected totals. A second test passes a formula name the calculator does
 * not handle and expects the cell to hold no BigDecimal.
 */
package com.dornemex.eas.tm.im.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.dornemex.bos.ctrl.common.variant.Variant;
import com.dornemex.bos.ctrl.excel.model.struct.Parameter;
import com.dornemex.bos.ctrl.excel.model.util.SortedParameterArray;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.tm.im.InvoiceBillStatus;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.launcher.ServerBoot;

import java.math.BigDecimal;
import java.sql.Date;

import org.junit.jupiter.api.Test;

/** The group summary formula ofsp("TM_OutputVAT", ...) sums a company's issued invoices of one type and status
 *  within the dates, without or with tax as its last argument asks. */
class OfspFormulaTest
{
    @Test
    void outputVatSumsIssuedInvoicesInTheDates() throws Exception
    {
        // the session's own company stays the current one (the first stored company becomes it otherwise)
        ContextUtil.getCurrentFIUnit(ServerBoot.getClientContext());
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        // The id is created from the company's BOS type before addnew.
        company.setId(BOSUuid.create(company.getBOSType().toString()));
        company.setNumber("OFSP-C1");
        company.setName("Formula company");
        CompanyOrgUnitFactory.getRemoteInstance().addnew(company);
        invoice(company, "2026-03-05", InvoiceBillStatus.MAKED, "100", "113");
        invoice(company, "2026-03-31", InvoiceBillStatus.MAKED, "50", "56.5");
        invoice(company, "2026-04-01", InvoiceBillStatus.MAKED, "7", "7.91");
        // Only the 03-05 and 03-31 invoices count: 04-01 is outside the range and the audited one
        // fails the status filter, so net is 100 + 50 = 150 and the total with tax is 113 + 56.5 =
        // 169.5.
        invoice(company, "2026-03-10", InvoiceBillStatus.AUDITED, "9", "10.17");

        Parameter noTax = call("OFSP-C1", "NTA");
        Parameter withTax = call("OFSP-C1", "TA");
        SortedParameterArray cells = new SortedParameterArray();
        cells.add(noTax);
        cells.add(withTax);
        // One execute call fills both cells; the first constructor argument is null here.
        new TM_FOG_CALCULAOR(null, ServerBoot.getClientContext()).execute(cells, "TM_OutputVAT");

        // NTA is expected to give the net sum and TA the sum with tax; the value found is shown on
        // failure.
        assertEquals(0, new BigDecimal("150").compareTo((BigDecimal) noTax.getValue()), String.valueOf(noTax.getValue()));
        assertEquals(0, new BigDecimal("169.5").compareTo((BigDecimal) withTax.getValue()), String.valueOf(withTax.getValue()));
    }

    /** A formula name the calculator does not know leaves an error in the cell, not a total of zero. */
    @Test
    void unknownFormulaShowsNoTotal() throws Exception
    {
        ContextUtil.getCurrentFIUnit(ServerBoot.getClientContext());
        Parameter cell = call("OFSP-C1", "TA");
        SortedParameterArray cells = new SortedParameterArray();
        cells.add(cell);
        new TM_FOG_CALCULAOR(null, ServerBoot.getClientContext()).execute(cells, "TM_OutputTax");

        // Any BigDecimal, zero included, fails this check, and the value found is shown in the
        // message.
        assertFalse(cell.getValue() instanceof BigDecimal, String.valueOf(cell.getValue()));
    }

    private static Parameter call(String company, String amountType)
    {
        // Dates are yyyy-MM-dd strings, and both ends of the range count; the type and status
        // names match the enum constants that invoice sets.
        Object[] inputs = {new Variant(company), new Variant("2026-03-01"), new Variant("2026-03-31"),
                new Variant("VALUEADDEDTAXINV"), new Variant("MAKED"), new Variant(amountType)};
        // The argument array is wrapped in a further Object array to build the Parameter.
        return new Parameter(new Object[]{inputs});
    }

    private static void invoice(CompanyOrgUnitInfo company, String date, InvoiceBillStatus status, String noTax, String withTax) throws Exception
    {
        MakeInvoiceInfo bill = new MakeInvoiceInfo();
        bill.setCompany(company);
        // The test expects the formula's date range to be compared with applicateDate.
        bill.setApplicateDate(Date.valueOf(date));
        bill.setStatus(status);
        bill.setInvoiceType(PayInvoiceTypeEnum.VALUEADDEDTAXINV);
        // Each invoice is a non-purchase VAT invoice, and the noTax and withTax strings become its
        // two totals.
        bill.setIsPurchaseInvoice(false);
        bill.setNoTaxAmtTotal(new BigDecimal(noTax));
        bill.setTaxAmtTotal(new BigDecimal(withTax));
        MakeInvoiceFactory.getRemoteInstance().addnew(bill);
    }
}
