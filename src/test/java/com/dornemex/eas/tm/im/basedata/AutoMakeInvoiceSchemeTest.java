/*
 * Drives automatic invoicing end to end against stored data. Each test first stores a data-source
 * bill, invoice requests and combine rules, then submits a scheme through IAutoMakeInvoiceScheme.
 * It then runs IAutoMakeInvoiceFacade or IAutoMakeEleInvoiceFacade and compares the returned error
 * text with resource strings of AutoMakeInvoiceSchemeResource. An invoicing licence that is
 * refused stops every run that reaches invoice-making, so success is seen as the licence error
 * rather than as issued invoices.
 */
package com.dornemex.eas.tm.im.basedata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.util.EASResource;
import com.dornemex.eas.tm.im.CombinRuleSettingFactory;
import com.dornemex.eas.tm.im.CombinRuleSettingInfo;
import com.dornemex.eas.tm.im.CombinRuleStatusEnum;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.launcher.ServerBoot;

import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * An automatic-invoicing scheme is submitted (combine rules required) and disabled through IAutoMakeInvoiceScheme;
 * a run of IAutoMakeInvoiceFacade on a disabled scheme is refused with state 0; an enabled scheme's own filter text picks its requests;
 * the automatic e-invoicing takes the AR bills due.
 */
class AutoMakeInvoiceSchemeTest
{
    @Test
    void disabledSchemeDoesNotRun() throws Exception
    {
        // Data source of the scheme: the bill BOS type and the query class the scheme reads
        // requests through.
        AutoMakeInvoiceBillInfo source = new AutoMakeInvoiceBillInfo();
        source.setNumber("AMB-REQ");
        source.setName("Invoice request");
        source.setBillBosType("AC368D2D");
        source.setQuery("com.dornemex.eas.tm.im.app.MakeInvoiceReqQuery");
        AutoMakeInvoiceBillFactory.getRemoteInstance().addnew(source);

        // The scheme first has no combine rules, which makes the submit below fail.
        AutoMakeInvoiceSchemeInfo scheme = new AutoMakeInvoiceSchemeInfo();
        scheme.setNumber("AMS-1");
        scheme.setName("Daily requests");
        scheme.setDataSourceBill(source);
        scheme.setDateFiled("bizDate");
        scheme.setDateRange(AutoSchemeDateRangeEnum.TODAY);
        scheme.setStatus(AutoSchemeStatusEnum.USING);
        scheme.setCU(ContextUtil.getCurrentCtrlUnit(ServerBoot.getClientContext()));
        IAutoMakeInvoiceScheme schemes = AutoMakeInvoiceSchemeFactory.getRemoteInstance();
        assertThrows(IMException.class, () -> schemes.submit(scheme));

        // With source and destination rules set, the same scheme object submits.
        scheme.setSrcCombinRule(rule("AMS-SRC"));
        scheme.setDestCombinRule(rule("AMS-DEST"));
        IObjectPK pk = schemes.submit(scheme);
        // cancel takes the stored value and disables the scheme, as the FORBIDDEN status read back
        // shows.
        schemes.cancel(pk, schemes.getAutoMakeInvoiceSchemeInfo(pk));
        assertEquals(AutoSchemeStatusEnum.FORBIDDEN, schemes.getAutoMakeInvoiceSchemeInfo(pk).getStatus());

        // The scheme is read back fresh so the run sees the disabled status. A null company range
        // is allowed, and the run answers with state 0 and the forbidden text instead of throwing.
        Map ret = AutoMakeInvoiceFacadeFactory.getRemoteInstance().makeInvoice(schemes.getAutoMakeInvoiceSchemeInfo(pk), null);
        assertEquals(0, ret.get("state"));
        assertEquals(EASResource.getString("com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource", "CHECK_AUTO_FORBIDDEN"), ret.get("error"));
    }

    /** An enabled scheme takes the audited, not yet invoiced requests of the companies and dates it covers that its own filter text lets through. */
    @Test
    void enabledSchemeTakesTheRequestsItsFilterLetsThrough() throws Exception
    {
        // Requests are stored under the session's financial unit, which is also the only company
        // in the run's range.
        com.dornemex.eas.basedata.org.CompanyOrgUnitInfo company = ContextUtil.getCurrentFIUnit(ServerBoot.getClientContext());
        // The filter admits REQ-9C and REQ-9Z…, but only REQ-9A and REQ-9B are stored. The filter
        // therefore picks nothing although both requests are audited and dated today.
        AutoMakeInvoiceSchemeInfo scheme = requestScheme("2", "Requests by number", "number = 'REQ-9C' or number like 'REQ-9Z%'", company, "REQ-9A", "REQ-9B");
        IAutoMakeInvoiceScheme schemes = AutoMakeInvoiceSchemeFactory.getRemoteInstance();
        IObjectPK pk = schemes.submit(scheme);
        // The company range carries only the company id, wrapped as a FullOrgUnitInfo.
        com.dornemex.eas.basedata.org.FullOrgUnitCollection companies = new com.dornemex.eas.basedata.org.FullOrgUnitCollection();
        com.dornemex.eas.basedata.org.FullOrgUnitInfo unit = new com.dornemex.eas.basedata.org.FullOrgUnitInfo();
        unit.setId(company.getId());
        companies.add(unit);

        IAutoMakeInvoiceFacade facade = AutoMakeInvoiceFacadeFactory.getRemoteInstance();
        // CHECK_AMK_NULL is the answer when no request passes the filter.
        assertEquals(EASResource.getString("com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource", "CHECK_AMK_NULL"),
            facade.makeInvoice(schemes.getAutoMakeInvoiceSchemeInfo(pk), companies).get("error"));

        // REQ-9B goes on to be invoiced, where the invoicing licence (refused here) stops it
        AutoMakeInvoiceSchemeInfo saved = schemes.getAutoMakeInvoiceSchemeInfo(pk);
        // Narrowing the filter to REQ-9B must be stored with update. The run below reads the
        // scheme back, so a change made only in memory would not reach it.
        saved.setDefineConfig("number = 'REQ-9B'");
        schemes.update(pk, saved);
        Map ret = facade.makeInvoice(schemes.getAutoMakeInvoiceSchemeInfo(pk), companies);
        // VC_RESULT with state 0 means REQ-9B got as far as invoice-making and was stopped there.
        assertEquals(EASResource.getString("com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource", "VC_RESULT"), ret.get("error"));
        assertEquals(0, ret.get("state"));
    }

    /** Run without a company range, a scheme takes the requests of the companies it names itself. */
    @Test
    void schemeWithoutCompanyRangeTakesItsOwnCompanies() throws Exception
    {
        com.dornemex.eas.basedata.org.CompanyOrgUnitInfo company = ContextUtil.getCurrentFIUnit(ServerBoot.getClientContext());
        AutoMakeInvoiceSchemeInfo scheme = requestScheme("3", "Requests of the scheme's company", "number = 'REQ-9D'", company, "REQ-9D");
        // The company is set on the scheme as an id string. The null range below makes the run use
        // it in place of a passed range.
        scheme.setCompanyId(company.getId().toString());
        IAutoMakeInvoiceScheme schemes = AutoMakeInvoiceSchemeFactory.getRemoteInstance();
        IObjectPK pk = schemes.submit(scheme);

        // REQ-9D goes on to be invoiced, where the invoicing licence (refused here) stops it
        Map ret = AutoMakeInvoiceFacadeFactory.getRemoteInstance().makeInvoice(schemes.getAutoMakeInvoiceSchemeInfo(pk), null);
        assertEquals(EASResource.getString("com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource", "VC_RESULT"), ret.get("error"));
    }

    /** E-invoices: an approved AR other bill of the session's company, due today, not yet invoiced, is taken by
     *  IAutoMakeEleInvoiceFacade and handed on to invoice-making, which the refused licence stops; the run's user is told. */
    @Test
    void dueArBillIsTakenForAnEInvoice() throws Exception
    {
        // Collects every message logged through MessageUtil's logger, which is how a run reports
        // to its user.
        java.util.List<String> messages = new java.util.ArrayList<String>();
        // No layout is needed because append stores the already rendered message text.
        org.apache.log4j.AppenderSkeleton inbox = new org.apache.log4j.AppenderSkeleton() {
            protected void append(org.apache.log4j.spi.LoggingEvent e) { messages.add(e.getRenderedMessage()); }
            public void close() { }
            public boolean requiresLayout() { return false; }
        };
        org.apache.log4j.Logger.getLogger(com.dornemex.eas.basedata.common.perf.app.util.MessageUtil.class).addAppender(inbox);
        // INFO lets the run's user messages through even if the logger was set to a stricter level
        // elsewhere.
        org.apache.log4j.Logger.getLogger(com.dornemex.eas.basedata.common.perf.app.util.MessageUtil.class).setLevel(org.apache.log4j.Level.INFO);
        // The finally block detaches the appender, so later tests do not write into this list.
        try {
            com.dornemex.eas.tm.im.IAutoMakeEleInvoiceFacade facade = com.dornemex.eas.tm.im.AutoMakeEleInvoiceFacadeFactory.getRemoteInstance();
            String company = ContextUtil.getCurrentFIUnit(ServerBoot.getClientContext()).getNumber();
            // With no due bill stored, the run reports nothing.
            facade.makeEleInvoice(null, null, company);
            assertEquals(0, messages.size());

            // Stores an AR other bill for the session company with the approved status and
            // e-invoice type codes, not yet invoiced, amount 113 and a planned invoice date of
            // now, which makes it due today.
            com.dornemex.eas.util.app.DbUtil.execute(null, "insert into T_AR_OtherBill (FID, FNumber, FCompanyID, FBillStatus, FIsMakeInvoiced, FAmount,"
                + " FInvoiceType, FPlanInvoiceDate) values (?, 'AR-ELE-1', ?, 3, 0, 113, '2', current_timestamp)",
                new Object[] { com.dornemex.bos.util.BOSUuid.create("FC910EF3").toString(), ContextUtil.getCurrentFIUnit(ServerBoot.getClientContext()).getId().toString() });
            facade.makeEleInvoice(null, null, company);
            assertEquals(1, messages.size());
            // The message is passed as the failure text, so a mismatch shows what was actually
            // logged.
            assertTrue(messages.get(0).contains("FAILED") && messages.get(0).contains("Error_License_Invalid"), messages.get(0));
        } finally {
            org.apache.log4j.Logger.getLogger(com.dornemex.eas.basedata.common.perf.app.util.MessageUtil.class).removeAppender(inbox);
        }
    }

    /** A new scheme AMS-n over a new invoice-request source AMB-REQ-n (today's requests by business date, its own filter text,
     *  new combine rules AMS-SRC-n and AMS-DEST-n), after the audited requests of the numbers given are stored for the company. */
    private static AutoMakeInvoiceSchemeInfo requestScheme(String n, String name, String defineConfig,
        com.dornemex.eas.basedata.org.CompanyOrgUnitInfo company, String... requests) throws Exception
    {
        AutoMakeInvoiceBillInfo source = new AutoMakeInvoiceBillInfo();
        source.setNumber("AMB-REQ-" + n);
        source.setName("Invoice request");
        source.setBillBosType("AC368D2D");
        source.setQuery("com.dornemex.eas.tm.im.app.MakeInvoiceReqQuery");
        AutoMakeInvoiceBillFactory.getRemoteInstance().addnew(source);
        // Each request is stored as audited with today's business date, which falls inside the
        // TODAY range on bizDate.
        for (String number : requests) {
            com.dornemex.eas.tm.im.MakeInvoiceReqInfo req = new com.dornemex.eas.tm.im.MakeInvoiceReqInfo();
            req.setNumber(number);
            req.setBizDate(new java.util.Date());
            req.setStatus(com.dornemex.eas.tm.im.MakeInvoiceReqStatusEnum.AUDITED);
            String id = com.dornemex.eas.tm.im.MakeInvoiceReqFactory.getRemoteInstance().addnew(req).toString();
            // The company is written straight into T_IM_MakeInvoiceReq after addnew. The request
            // value set above has no company on it.
            com.dornemex.eas.util.app.DbUtil.execute(null, "update T_IM_MakeInvoiceReq set FCompanyID = ? where FID = ?", new Object[] { company.getId().toString(), id });
        }

        // Unlike the first test, no status is set here before submit.
        AutoMakeInvoiceSchemeInfo scheme = new AutoMakeInvoiceSchemeInfo();
        scheme.setNumber("AMS-" + n);
        scheme.setName(name);
        scheme.setDataSourceBill(source);
        scheme.setDateFiled("bizDate");
        scheme.setDateRange(AutoSchemeDateRangeEnum.TODAY);
        scheme.setDefineConfig(defineConfig);
        scheme.setCU(ContextUtil.getCurrentCtrlUnit(ServerBoot.getClientContext()));
        scheme.setSrcCombinRule(rule("AMS-SRC-" + n));
        scheme.setDestCombinRule(rule("AMS-DEST-" + n));
        return scheme;
    }

    /**
     * Stores a combine rule on the request BOS type that combines by customer. It is stored
     * disabled, and the submits above still accept it.
     */
    private static CombinRuleSettingInfo rule(String number) throws Exception
    {
        CombinRuleSettingInfo rule = new CombinRuleSettingInfo();
        rule.setNumber(number);
        rule.setRuleName(number);
        rule.setBillBosType("AC368D2D");
        rule.setCombinFields("customer");
        rule.setStatus(CombinRuleStatusEnum.FORBIDDEN);
        rule.setCU(ContextUtil.getCurrentCtrlUnit(ServerBoot.getClientContext()));
        CombinRuleSettingFactory.getRemoteInstance().addnew(rule);
        return rule;
    }
}
