/*
 * Builds invoicing requests and their issued invoices for a fresh company, then reads the
 * invoicing analysis report twice: once through the remote facade and once through its screen. The
 * helper stores a request, an invoice with status MAKED, and the relation row that joins the two,
 * so the report can pair them. The facade path creates a temp table from the same parameters
 * before calling query. The screen path injects the parameters by reflection and asks the table
 * for data.
 */
package com.dornemex.eas.tm.im;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTDataRequestEvent;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.framework.report.client.CommRptBaseUI;
import com.dornemex.eas.framework.report.util.RptParams;
import com.dornemex.eas.framework.report.util.RptRowSet;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.launcher.Launcher;
import com.dornemex.launcher.ServerBoot;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The invoicing analysis report (MakeInvoiceAnalysisRptUI) through IBalanceAnalysisReportFacade: a request and its
 *  invoices that balance are left out, an unbalanced one is listed with its invoice and the difference. */
class BalanceAnalysisReportFacadeTest
{
    @Test
    void onlyUnbalancedRequestsAreListedWithTheirDifference() throws Exception
    {
        // the session's own company stays the current one (the first stored company becomes it otherwise)
        ContextUtil.getCurrentFIUnit(ServerBoot.getClientContext());
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setId(BOSUuid.create(company.getBOSType().toString()));
        company.setNumber("IM35-RPT");
        company.setName("Report company");
        CompanyOrgUnitFactory.getRemoteInstance().addnew(company);
        // This pair balances: the request is 100 + 13 = 113 and the invoice is 100 + 13 = 113, so
        // the report is expected to leave it out.
        invoiced(company, "REQ-35-1", "100", "13", "MK-35-1", "100", "13");
        // This pair does not balance: the request is 200 + 26 = 226 and the invoice is 150 + 19.5
        // = 169.5, a difference of 56.5.
        invoiced(company, "REQ-35-2", "200", "26", "MK-35-2", "150", "19.5");

        RptParams para = new RptParams();
        // Company ids go in as a parenthesised, quoted list in one string; the second id is the
        // company created above.
        para.setObject("companyIds", "( '11111111111','" + company.getId() + "')");
        para.setBoolean("isShowNoInvoice", true);
        para.setBoolean("isShowZero", false);
        para.setObject("srcBillType", MakeInvoiceAnalysicSrcBillEnum.MAKEINVOICEREQ);
        IBalanceAnalysisReportFacade report = BalanceAnalysisReportFacadeFactory.getRemoteInstance();
        // createTempTable returns parameters that hold the temp table's name, and query needs that
        // name under the same key.
        para.setString("tempTable", report.createTempTable(para).getString("tempTable"));
        // A single page that is large enough for the three rows expected.
        RptParams page = report.query(para, 0, 500);

        RptRowSet rows = (RptRowSet) page.getObject("rowset");
        List<String> listed = new ArrayList<String>();
        while (rows.next())
            listed.add(rows.getString("FIndex") + " " + rows.getString("FBillNumber") + " " + rows.getBigDecimal("FPriceTax").stripTrailingZeros().toPlainString());
        // The expected rows are the request, its invoice, and a difference row with no bill
        // number, each tagged by the report's FIndex value; REQ-35-1 does not appear.
        assertEquals("[222222 REQ-35-2 226, 333333 MK-35-2 169.5, 999999 null 56.5]", listed.toString());
    }

    /** The report screen's first page loads when the company selection holds a null entry beside the company. */
    @Test
    void screenListsTheCompaniesBesideANullSelection() throws Exception
    {
        ContextUtil.getCurrentFIUnit(ServerBoot.getClientContext());
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setId(BOSUuid.create(company.getBOSType().toString()));
        company.setNumber("IM46-RPT");
        company.setName("Screen company");
        CompanyOrgUnitFactory.getRemoteInstance().addnew(company);
        invoiced(company, "REQ-46-1", "200", "26", "MK-46-1", "150", "19.5");

        CommRptBaseUI ui = (CommRptBaseUI) Launcher.open("com.dornemex.eas.tm.rpt.client.MakeInvoiceAnalysisRptUI", null).getUIObject();
        RptParams para = new RptParams();
        // Here companyIds is an array with a null next to the company, unlike the text list in the
        // facade test.
        para.setObject("companyIds", new Object[] { company, null });
        para.setBoolean("isShowNoInvoice", true);
        para.setBoolean("isShowZero", false);
        para.setObject("srcBillType", MakeInvoiceAnalysicSrcBillEnum.MAKEINVOICEREQ);
        // params is private to CommRptBaseUI, so it is set by reflection rather than through the
        // screen.
        Field params = CommRptBaseUI.class.getDeclaredField("params");
        params.setAccessible(true);
        params.set(ui, para);
        // getDeclaredField only sees fields declared on the exact class it is called on, so tbl is
        // looked up on the superclass of the opened screen's class.
        Field tbl = ui.getClass().getSuperclass().getDeclaredField("tbl");
        tbl.setAccessible(true);
        KDTable table = (KDTable) tbl.get(ui);
        // Requests rows 0 to 499 in the same way the table asks for its first page.
        ui.getData(new KDTDataRequestEvent(table, 0, 499));
        // Three rows are expected: the request, its invoice and the difference, as in the facade
        // test.
        assertEquals(3, table.getRowCount());
    }

    private static void invoiced(CompanyOrgUnitInfo company, String reqNumber, String reqAmount, String reqTax,
            String invoiceNumber, String amount, String tax) throws Exception
    {
        MakeInvoiceReqInfo req = new MakeInvoiceReqInfo();
        req.setNumber(reqNumber);
        req.setCompany(company);
        req.setPriceExcludingTax(new BigDecimal(reqAmount));
        req.setTax(new BigDecimal(reqTax));
        // The tax-inclusive price is the sum of its two parts, for example 200 + 26 = 226.
        req.setPriceIncludingTax(new BigDecimal(reqAmount).add(new BigDecimal(reqTax)));
        // The key's text form becomes the id stored on the relation row below.
        String reqId = MakeInvoiceReqFactory.getRemoteInstance().addnew(req).toString();

        MakeInvoiceInfo invoice = new MakeInvoiceInfo();
        invoice.setNumber(invoiceNumber);
        invoice.setCompany(company);
        invoice.setStatus(InvoiceBillStatus.MAKED);
        invoice.setIsPurchaseInvoice(false);
        invoice.setNoTaxAmtTotal(new BigDecimal(amount));
        invoice.setTaxAmtTotal(new BigDecimal(tax));
        // The invoice total is the sum in the same way, for example 150 + 19.5 = 169.5.
        invoice.setPriceTaxTotal(new BigDecimal(amount).add(new BigDecimal(tax)));
        String invoiceId = MakeInvoiceFactory.getRemoteInstance().addnew(invoice).toString();

        // the link that generating the invoice from the request leaves
        MakeInvoiceRelationInfo link = new MakeInvoiceRelationInfo();
        link.setSrcBosType(req.getBOSType().toString());
        link.setBizBillID(reqId);
        link.setInvoiceBillID(invoiceId);
        // The group id is the request's id, the same value as bizBillID.
        link.setGroupID(reqId);
        link.setOperateTime(new Timestamp(System.currentTimeMillis()));
        MakeInvoiceRelationFactory.getRemoteInstance().addnew(link);
    }
}
