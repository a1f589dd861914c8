/*
 * Exercises deduction selection and its undo on a running server and the platform that
 * PlatformOnThisMachine serves on this machine. checkAbs stores an income invoice and a selection
 * record pointing at it. The first test filters those records through checkInvoiceIsCanDeduct,
 * runs the platform call built by check, and then reads both the selection records and the
 * platform's pool entry to see each side change. The second test captures log4j messages to see
 * that an undo write-back is logged under the undo action.
 */
package com.dornemex.eas.tm.im.ps;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.tm.PeriodTestSupport;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.tm.common.invoicePool.CheckAbsFactory;
import com.dornemex.eas.tm.common.invoicePool.CheckAbsInfo;
import com.dornemex.eas.tm.common.invoicePool.CheckPurposeEnum;
import com.dornemex.eas.tm.common.invoicePool.CheckStateEnum;
import com.dornemex.eas.tm.common.invoicePool.ICheckAbs;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceType;
import com.dornemex.eas.tm.im.IncomeInvoiceFactory;
import com.dornemex.eas.tm.im.IncomeInvoiceInfo;
import com.dornemex.eas.tm.im.InvResourceType;
import com.dornemex.eas.tm.im.IsDeductEnum;
import com.dornemex.eas.tm.im.OPTypeEnum;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.pool.CheckServicePwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.stubserver.PlatformOnThisMachine;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.launcher.ServerBoot;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

/**
 * Deduction selection as CheckServiceUI does it: ICheckServiceFacade lets only invoices marked deductible through,
 * builds the platform calls per buyer tax number, CSCheckPwyService has the deduction tool of the platform setting (the
 * shipped invoice platform replacement) check them in its pool for the tax period, and the answer is written back to
 * the selection records (checked, then undone); an invoice the pool lacks stays unchecked.
 */
class CheckServiceFacadeTest
{
    /**
     * The test company's buyer tax number; the calls are keyed by it and the pool entry carries
     * it, so all three must agree.
     */
    private static final String TAX_NO = "91440300MA5IM2001";

    @Test
    void deductibleInvoiceIsCheckedAndUndone() throws Exception
    {
        ICheckServiceFacade service = CheckServiceFacadeFactory.getRemoteInstance();
        // The company is registered with the platform under key IM20 for receiving invoices, then
        // given the current FI unit's account period type and updated, so its periods follow the
        // same type.
        CompanyOrgUnitInfo company = PlatformOnThisMachine.company("IM20", TAX_NO, OPTypeEnum.RecInvoice);
        company.setAccountPeriodType(ContextUtil.getCurrentFIUnit(ServerBoot.getClientContext()).getAccountPeriodType());
        CompanyOrgUnitFactory.getRemoteInstance().update(new ObjectUuidPK(company.getId()), company);
        String deductible = checkAbs(company, "20200001", IsDeductEnum.DEDUCTIBLE);
        String notDeductible = checkAbs(company, "20200002", IsDeductEnum.NONDEDUCTIBLE);
        // Three records: deductible and in the pool, not deductible, and deductible but with no
        // pool entry for invoice number 20200003.
        String notInPool = checkAbs(company, "20200003", IsDeductEnum.DEDUCTIBLE);
        // Only invoice 20200001 is put in the pool, with checkFlag 1 and a buyer tax number equal
        // to TAX_NO.
        PlatformOnThisMachine.put("pool", "IM20", "{\"invoiceType\":\"4\",\"invoiceCode\":\"3100000000\",\"invoiceNo\":\"20200001\",\"invoiceStatus\":\"0\","
                + "\"invoiceDate\":\"2026-12-01\",\"buyerTaxNo\":\"" + TAX_NO + "\",\"salerTaxNo\":\"91440300MA5SUPP01\",\"checkFlag\":\"1\"}");

        // ids keeps the deductible records in the order given, and failIds holds the rest as a
        // set.
        Map checked = service.checkInvoiceIsCanDeduct(new ArrayList(Arrays.asList(deductible, notDeductible, notInPool)), "Opr_DeductCheck");
        assertEquals(Arrays.asList(deductible, notInPool), checked.get("ids"));
        assertEquals(Collections.singleton(notDeductible), checked.get("failIds"));

        PeriodInfo december = PeriodTestSupport.period(2026, 12);
        // Both deductible ids are sent, but only the one in the pool becomes Checked with purpose
        // Deduct and period number 12; the other stays Unchecked, and the pool's checkFlag moves
        // from 1 to 2.
        check(company, (List) checked.get("ids"), false);
        ICheckAbs records = CheckAbsFactory.getRemoteInstance();
        CheckAbsInfo record = records.getCheckAbsInfo(new ObjectUuidPK(deductible));
        assertEquals(CheckStateEnum.Checked, record.getCheckState());
        assertEquals(CheckPurposeEnum.Deduct, record.getCheckPurpose());
        assertEquals(12, record.getTaxPeriod().getPeriodNumber());
        assertEquals(CheckStateEnum.Unchecked, records.getCheckAbsInfo(new ObjectUuidPK(notInPool)).getCheckState());
        assertEquals("2", new JSONObject(PlatformOnThisMachine.read("pool", "IM20")).getString("checkFlag"));

        // Undoing the check returns the record to Unchecked and the pool's checkFlag to 1.
        check(company, Arrays.asList(deductible), true);
        assertEquals(CheckStateEnum.Unchecked, records.getCheckAbsInfo(new ObjectUuidPK(deductible)).getCheckState());
        assertEquals("1", new JSONObject(PlatformOnThisMachine.read("pool", "IM20")).getString("checkFlag"));
    }

    @Test
    void undoIsLoggedAsUndo() throws Exception
    {
        // The current FI unit is used as it is, since this test makes no platform call and only
        // runs the write-back.
        CompanyOrgUnitInfo company = ContextUtil.getCurrentFIUnit(ServerBoot.getClientContext());
        String id = checkAbs(company, "20200004", IsDeductEnum.DEDUCTIBLE);
        List<String> items = new ArrayList<String>();
        // The appender collects each rendered message and is attached to the LogUtil logger at
        // INFO, so the write-back's begin message is kept.
        org.apache.log4j.AppenderSkeleton inbox = new org.apache.log4j.AppenderSkeleton() {
            protected void append(org.apache.log4j.spi.LoggingEvent e) { items.add(e.getRenderedMessage()); }
            public void close() { }
            public boolean requiresLayout() { return false; }
        };
        org.apache.log4j.Logger log = org.apache.log4j.Logger.getLogger(com.dornemex.eas.base.log.LogUtil.class);
        log.addAppender(inbox);
        log.setLevel(org.apache.log4j.Level.INFO);
        // The appender is removed in finally, so it stops collecting even if checkReWrite throws.
        try {
            Map params = new HashMap();
            params.put("isUndo", Boolean.TRUE);
            // The params describe an undo result with one successful record and no failures; -1 is
            // the deductible mode check() also passes when undoing.
            params.put("deductibleMode", "-1");
            params.put("successList", new ArrayList(Arrays.asList(CheckAbsFactory.getRemoteInstance().getCheckAbsInfo(new ObjectUuidPK(id)))));
            params.put("failList", new ArrayList());
            CheckServiceFacadeFactory.getRemoteInstance().checkReWrite(params);
        } finally {
            log.removeAppender(inbox);
        }
        // When no captured message begins with begin and names the undo action code, the assertion
        // prints all captured messages.
        assertTrue(items.stream().anyMatch(m -> m.startsWith("begin ") && m.contains("(im_checkService_undoCheck)")), String.valueOf(items));
    }

    /** As CheckServiceUI's deduction check and its undoing, for December. */
    private static void check(CompanyOrgUnitInfo company, List ids, boolean undo) throws Exception
    {
        Map body = new HashMap();
        // The tax period is keyed by company id; with a single company, the built calls come back
        // keyed by one buyer tax number.
        body.put("taxPeriodMap", Collections.singletonMap(company.getId().toString(), "202612"));
        body.put("ids", new ArrayList(ids));
        body.put("isUndo", Boolean.valueOf(undo));
        body.put("msgType", PwyServiceType.OPR_POOL_CHECKSERVICE_CHECK_DEDUCT);
        body.put("ownerSystem", TransSrcSystemEnum.easgui);
        // Mode 1 checks for deduction and -1 undoes it, paired with isUndo.
        body.put("deductibleMode", undo ? "-1" : "1");
        Map<String, PwyInvokeParam> calls = CheckServiceFacadeFactory.getRemoteInstance().buildCheckInvokeParam(body);
        assertEquals(Collections.singleton(TAX_NO), calls.keySet());
        // The call built for TAX_NO is turned into its service object with a null context and
        // invoked from the test itself.
        CheckServicePwyService call = (CheckServicePwyService) PwyServiceHelper.getPwyService(null, calls.get(TAX_NO));
        call.invoke();
        // Partial success is accepted, since one of the ids has no pool entry and cannot be
        // checked.
        assertTrue(call.isSuccess() || call.isPartSuccess(), call.getInvokeParam().getDescription());
    }

    /**
     * Stores an income invoice for the company and an unchecked selection record referring to it,
     * with code 3100000000, the given number, amount 100 and tax 13. It returns the selection
     * record's id, which is what the facade calls take.
     */
    private static String checkAbs(CompanyOrgUnitInfo company, String invoiceNo, IsDeductEnum deduct) throws Exception
    {
        IncomeInvoiceInfo invoice = new IncomeInvoiceInfo();
        invoice.setInvoiceNumber("3100000000");
        // The deductible flag is set on the invoice, not on the selection record, and the
        // filtering in the first test follows it.
        invoice.setIsDeduct(deduct);
        invoice.setResourceType(InvResourceType.INV_DOWNLOAD);
        invoice.setCompany(company);
        String invoiceId = IncomeInvoiceFactory.getRemoteInstance().addnew(invoice).toString();
        CheckAbsInfo abs = new CheckAbsInfo();
        abs.setCompany(company);
        abs.setInvoiceID(invoiceId);
        abs.setInvoiceCode("3100000000");
        abs.setInvoiceNo(invoiceNo);
        abs.setInvoiceType(TMInvoiceType.INVOICETYPE_SPECIAL_PAPER);
        abs.setInvoiceDate(new Date());
        abs.setAmount(new BigDecimal("100"));
        abs.setTaxAmt(new BigDecimal("13"));
        abs.setEffectiveTaxAmt(new BigDecimal("13"));
        abs.setSalerTaxNo("91440300MA5SUPP01");
        abs.setCheckState(CheckStateEnum.Unchecked);
        return CheckAbsFactory.getRemoteInstance().addnew(abs).toString();
    }
}
