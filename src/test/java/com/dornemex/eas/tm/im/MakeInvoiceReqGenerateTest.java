/*
 * Covers three routes to invoice bills. The first generates bills from an audited request through
 * the request facade, which refuses without a licence. The second regroups a bill's lines through
 * MakeInvoiceDifferGroupStrategy.groupEntry under a line limit. The third offers an audited AR
 * other bill through the add-source filter and turns it into an invoice through
 * IMInvoiceFacade.makeInvoice. Each test creates its own base data under distinct numbers, and the
 * regrouping test works only on objects held in memory.
 */
package com.dornemex.eas.tm.im;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.eas.basedata.assistant.CurrencyFactory;
import com.dornemex.eas.basedata.assistant.CurrencyInfo;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.cp.bc.ExpenseTypeFactory;
import com.dornemex.eas.cp.bc.ExpenseTypeInfo;
import com.dornemex.eas.fi.ar.OtherBillFactory;
import com.dornemex.eas.fi.ar.OtherBillInfo;
import com.dornemex.eas.fi.ar.OtherBillentryInfo;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.launcher.ServerBoot;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** Generating invoice bills from an audited request goes through IMakeInvoiceReqFacade to IMInvoiceFacade.makeInvoice,
 *  whose licence check stays in force: with no licence the request comes back as failed, with the reason. */
class MakeInvoiceReqGenerateTest
{
    @Test
    void generationIsRefusedWithoutLicence() throws Exception
    {
        // A currency of its own with two decimals, used as the base currency of a new company so
        // the request does not depend on preset rows.
        CurrencyInfo cny = new CurrencyInfo();
        cny.setNumber("CNY-G");
        cny.setPrecision(2);
        CurrencyFactory.getRemoteInstance().addnew(cny);
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setNumber("IMG1");
        company.setName("Invoice generation company");
        company.setBaseCurrency(cny);
        company.setId(BOSUuid.create(company.getBOSType().toString()));
        CompanyOrgUnitFactory.getRemoteInstance().addnew(company);
        // The request line is consistent: 1 × 100 = 100 before tax, 13 tax, 113 with tax; the rate
        // is written as a percent (13), unlike the 0.13 fraction on invoice bill lines.
        MakeInvoiceReqInfo req = new MakeInvoiceReqInfo();
        req.setNumber("REQ-GEN-1");
        req.setCompany(company);
        req.setCurrency(cny);
        req.setExchangeRate(BigDecimal.ONE);
        req.setRecOrgName("Harbour Trading Co.");
        req.setBizDate(new Date());
        req.setStatus(MakeInvoiceReqStatusEnum.TEMPSTROE);
        MakeInvoiceReqEntryInfo line = new MakeInvoiceReqEntryInfo();
        line.setProductName("Maintenance");
        line.setTaxClassificationCode("3040203000000000000");
        line.setQty(BigDecimal.ONE);
        line.setPrice(new BigDecimal("113"));
        line.setTaxRate(new BigDecimal("13"));
        line.setNoTaxPrice(new BigDecimal("100"));
        line.setPriceExcludingTax(new BigDecimal("100"));
        line.setTax(new BigDecimal("13"));
        line.setPriceIncludingTax(new BigDecimal("113"));
        req.getEntries().add(line);
        IMakeInvoiceReq reqs = MakeInvoiceReqFactory.getRemoteInstance();
        IObjectPK pk = reqs.save(req);
        // Generation starts from an audited request, so the request is submitted and then audited,
        // each time with a copy read back by key.
        reqs.submit(reqs.getMakeInvoiceReqInfo(pk));
        reqs.passAudit(pk, reqs.getMakeInvoiceReqInfo(pk));

        // The invoice type "2" is the same string the AR test passes to
        // MakeInvoiceParam.setInvoiceType; the last argument is an empty map of extra parameters.
        InvoiceRespInfo resp = MakeInvoiceReqFacadeFactory.getRemoteInstance()
                .generateInvoice(Arrays.asList(pk.toString()), false, true, "2", new HashMap());

        // The refusal appears as the request's own id in getBizFailBills with a non-null reason,
        // and the request stays AUDITED, so nothing was generated from it.
        assertEquals(Arrays.asList(pk.toString()), resp.getBizFailBills());
        assertNotNull(resp.getErrorMsg());
        assertEquals(MakeInvoiceReqStatusEnum.AUDITED, reqs.getMakeInvoiceReqInfo(pk).getStatus());
    }

    /** Regrouping a bill by its differences (the total-difference split) keeps each invoice within the line limit: a blue line
     *  and its red line that no longer fit go together onto the next invoice. */
    @Test
    void differenceRegroupingKeepsTheLineLimit() throws Exception
    {
        // The bill is never saved; ids come from BOSUuid.create and are only used as keys linking
        // lines.
        MakeInvoiceInfo bill = new MakeInvoiceInfo();
        bill.setId(BOSUuid.create("412A6F98"));
        String[] ids = new String[3];
        for (int i = 0; i < 3; i++) {
            MakeInvoiceEntryInfo line = new MakeInvoiceEntryInfo();
            line.setId(BOSUuid.create("1A2B3C4D"));
            line.setProduceName("Line " + i);
            bill.getEntries().add(line);
            ids[i] = line.getId().toString();
        }
        Map srcMap = new HashMap();
        srcMap.put(ids[1], ids[2]);
        Map destMap = new HashMap();
        destMap.put(ids[2], ids[1]);
        Map params = new HashMap();
        params.put("srcMap", srcMap);
        params.put("destMap", destMap);
        java.util.List<MakeInvoiceInfo> invoices = new java.util.ArrayList<MakeInvoiceInfo>();
        com.dornemex.eas.tm.im.app.MakeInvoiceDifferGroupStrategy.groupEntry(ServerBoot.getClientContext(), bill, 2, invoices, params);
        assertEquals(2, invoices.size());
        assertEquals(1, invoices.get(0).getEntries().size());
        assertEquals(2, invoices.get(1).getEntries().size());
    }

    /** From AR: an audited AR other bill (stored through the AR stand-in's interface, the AR module having no screen here) is
     *  offered by the invoice's "add source bill" prompt (MakeInvoice.getAddSrcBillFilter, F7OtherBillQuery), and
     *  IMInvoiceFacade.makeInvoice from FI_AR, as the AR list's "invoiced" action calls it once its client-side licence check is
     *  passed (GUI, the chosen invoice combine rule), builds its request and saves its invoice bill (the line's fee matched to a
     *  product), marking the bill as invoiced. */
    @Test
    void arBillIsOfferedAsSourceAndMadeIntoAnInvoice() throws Exception
    {
        // Uses the session's FI company, so the AR bill can take the company's base currency.
        CompanyOrgUnitInfo company = ContextUtil.getCurrentFIUnit(ServerBoot.getClientContext());
        ExpenseTypeInfo fee = new ExpenseTypeInfo();
        fee.setNumber("FEE-AR-G");
        fee.setName("Service fee");
        ExpenseTypeFactory.getRemoteInstance().addnew(fee);
        // The product ties the fee to a sellable item at 0.13 in USING status under the session's
        // control unit; makeInvoice matches the AR line's fee through it.
        ProductCodeInfo product = new ProductCodeInfo();
        product.setNumber("P-AR-G");
        product.setName("Service");
        product.setTaxRate(new BigDecimal("0.13"));
        product.setExpenseItem(fee);
        product.setStatus(ProductCodeStatusEnum.USING);
        product.setCU(ContextUtil.getCurrentCtrlUnit(ServerBoot.getClientContext()));
        ProductCodeFactory.getRemoteInstance().addnew(product);
        // The combine rule groups lines by taxRate with amounts including tax; its id is handed to
        // makeInvoice as "destRuleID".
        CombinRuleSettingInfo rule = new CombinRuleSettingInfo();
        rule.setNumber("CR-AR-G");
        rule.setRuleName("Invoice by tax rate");
        rule.setBillBosType("412A6F98");
        rule.setCombinFields("taxRate");
        rule.setIsInTax(true);
        rule.setStatus(CombinRuleStatusEnum.USING);
        rule.setCU(ContextUtil.getCurrentCtrlUnit(ServerBoot.getClientContext()));
        String ruleId = CombinRuleSettingFactory.getRemoteInstance().addnew(rule).toString();

        // Header totals match the single line: 100 before tax and 113 with tax.
        OtherBillInfo bill = new OtherBillInfo();
        bill.setNumber("AR-GEN-1");
        bill.setCompany(company);
        bill.setCurrency(company.getBaseCurrency());
        bill.setBillDate(new Date());
        bill.setAmount(new BigDecimal("100"));
        bill.setTotalAmount(new BigDecimal("113"));
        bill.setComInvoiceName("Harbour Trading Co.");
        bill.setInt("billStatus", 3); // audited
        // Line values: 1 × 100 = 100 before tax, a 13 percent rate gives 13 tax, and 113 is
        // received.
        OtherBillentryInfo line = new OtherBillentryInfo();
        line.setExpenseItem(fee);
        line.setQuantity(BigDecimal.ONE);
        line.setPrice(new BigDecimal("100"));
        line.setRealPrice(new BigDecimal("100"));
        line.setTaxPrice(new BigDecimal("113"));
        line.setActualPrice(new BigDecimal("113"));
        line.setAmount(new BigDecimal("100"));
        line.setTaxRate(new BigDecimal("13"));
        line.setTaxAmount(new BigDecimal("13"));
        line.setRecievePayAmount(new BigDecimal("113"));
        bill.getEntry().add(line);
        String billId = OtherBillFactory.getRemoteInstance().addnew(bill).toString();

        // getAddSrcBillFilter builds its filter from the source BOS type, the blue-invoice flag
        // and the company id, and returns it in the map under "filter".
        Map filterParams = new HashMap();
        filterParams.put("bosType", "FC910EF3");
        filterParams.put("isBlueInvoice", Boolean.TRUE);
        filterParams.put("companyID", company.getId().toString());
        KDBizPromptBox prompt = new KDBizPromptBox();
        prompt.setQueryInfo("com.dornemex.eas.tm.im.app.F7OtherBillQuery");
        prompt.setEntityViewInfo(new EntityViewInfo());
        prompt.getEntityViewInfo().setFilter((FilterInfo) MakeInvoiceFactory.getRemoteInstance().getAddSrcBillFilter(filterParams).get("filter"));
        // DefaultSelector runs F7OtherBillQuery with that filter; the bill counts as offered when
        // one row's id, compared as a string, equals the new bill's id.
        assertTrue(new KDBizPromptBox.DefaultSelector(prompt).getRows().stream().anyMatch(r -> billId.equals(String.valueOf(r.get("id")))));

        MakeInvoiceParam param = new MakeInvoiceParam();
        // Bill ids go in as a comma-terminated string rather than a list.
        param.setBilBillIds(billId + ",");
        param.setInvoiceType("2");
        param.setReq(true);
        HashMap ruleIDs = new HashMap();
        ruleIDs.put("destRuleID", ruleId);
        param.setRuleIDs(ruleIDs);
        param.setOtherParams(new HashMap());
        param.setSrcBosType("FC910EF3");
        param.setSrcSystem("FI_AR");
        param.setActionSystem("GUI");
        InvoiceRespInfo resp = IMInvoiceFacadeFactory.getRemoteInstance().makeInvoice(param);

        // The facade's error message is the assertion message, so a failed generation shows its
        // reason.
        assertEquals(1, resp.getMkSucessBillIds().size(), resp.getErrorMsg());
        MakeInvoiceInfo invoice = MakeInvoiceFactory.getRemoteInstance().getMakeInvoiceInfo(new ObjectUuidPK(resp.getMkSucessBillIds().get(0).toString()));
        assertEquals(0, new BigDecimal("113").compareTo(invoice.getPriceTaxTotal()));
        // Reads the flag straight from the AR table, since the AR bill object is not reloaded; 1
        // means invoiced.
        IRowSet rs = DbUtil.executeQuery(null, "select FIsMakeInvoiced from T_AR_OtherBill where FID = ?", new Object[] { billId });
        assertTrue(rs.next());
        assertEquals(1, rs.getInt(1));
    }
}
