/*
 * Tests TaxDraftBatchCalImpl, which answers the spreadsheet's batched function calls. batchQuery
 * takes a map from function name to the sorted set of that function's calls and sets each
 * Parameter's value in place. Before any query, a TaxDraftRptPropertyAdapter is initialised from a
 * draft and passed through a ReportCalculateContext to initCalculateContext; this is how the
 * functions learn their draft, company and period. One test goes through the calculate facade's
 * batchCalc instead, which stores computed values back into the saved draft's book. The helpers
 * calls, company and vat build the call sets and save, under each test's own number, the company
 * and tax item it needs.
 */
package com.dornemex.eas.tm.td.formula;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.excel.model.struct.Book;
import com.dornemex.bos.ctrl.excel.model.struct.Parameter;
import com.dornemex.bos.ctrl.excel.model.struct.Sheet;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ctrl.excel.model.util.SortedParameterArray;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.fi.newrpt.formula.ReportCalculateContext;
import com.dornemex.eas.tm.PeriodTestSupport;
import com.dornemex.eas.tm.td.DraftRecordTypeEnum;
import com.dornemex.eas.tm.td.DraftStatusEnum;
import com.dornemex.eas.tm.td.ITaxDraftRecord;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.TaxDraftCalculateFacadeFactory;
import com.dornemex.eas.tm.td.TaxDraftRecordCollection;
import com.dornemex.eas.tm.td.TaxDraftRecordFactory;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.basedata.AccountConfigFactory;
import com.dornemex.eas.tm.td.basedata.AccountConfigInfo;
import com.dornemex.eas.tm.td.basedata.AccountTypeInfo;
import com.dornemex.eas.tm.td.basedata.OrgToAccountRelationFactory;
import com.dornemex.eas.tm.td.basedata.OrgToAccountRelationInfo;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.utils.TaxDraftRptPropertyAdapter;
import com.dornemex.launcher.ServerBoot;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The spreadsheet's batched tax functions go through TaxDraftBatchCalImpl to their
 * calculator: the draft's own and linked properties are filled in, an unknown function is marked;
 * a draft calculated from its list (the background calculation job) gets its functions' values;
 * a report cell named without a report is read from the company's draft of the same period;
 * a ledger cell read by rule is filled though another call of its batch has a bad period count,
 * and a bad period count stays with its own call in the other by-rule references too.
 */
class TaxDraftBatchCalTest
{
    private static SortedParameterArray calls(Parameter... ps)
    {
        // Collects the given calls into the sorted array batchQuery expects for each function;
        // with no arguments the array is empty.
        SortedParameterArray a = new SortedParameterArray();
        for (Parameter p : ps) a.add(p);
        return a;
    }

    /** A stored company (not a business unit) of the given number and name. */
    private static CompanyOrgUnitInfo company(String number, String name) throws Exception
    {
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setNumber(number);
        company.setName(name);
        company.setIsBizUnit(false);
        company.setId(BOSUuid.create(company.getBOSType().toString()));
        CompanyOrgUnitFactory.getRemoteInstance().addnew(company);
        return company;
    }

    /** A stored VAT tax item type of the given number. */
    private static TaxItemTypeInfo vat(String number) throws Exception
    {
        TaxItemTypeInfo vat = new TaxItemTypeInfo();
        vat.setNumber(number);
        vat.setName("VAT");
        TaxItemTypeFactory.getRemoteInstance().addnew(vat);
        return vat;
    }

    @Test
    void draftPropertiesAreFilledIntoTheirCalls() throws Exception
    {
        Context ctx = ServerBoot.getClientContext();
        CompanyOrgUnitInfo company = company("C11", "Function company");
        TaxItemTypeInfo vat = vat("Z111");

        TaxDraftRecordInfo draft = new TaxDraftRecordInfo();
        // The draft gets an id but is never saved; the adapter reads its properties from this
        // object.
        draft.setId(BOSUuid.create(draft.getBOSType().toString()));
        draft.setNumber("TD-2026-04-011");
        draft.setCompanyOrgUnit(company);
        draft.setTaxType(vat);
        TaxDraftRptPropertyAdapter adapter = new TaxDraftRptPropertyAdapter();
        // The adapter must be initialised with the draft before it goes into the context, because
        // the functions read the draft's properties through it.
        adapter.initReportProperties(draft, ctx);
        TaxDraftBatchCalImpl functions = new TaxDraftBatchCalImpl();
        functions.initCalculateContext(new ReportCalculateContext(ctx, adapter, null, null, null));

        // Each Parameter holds one call's arguments, here a property path, either plain (number)
        // or through a linked object (taxType.number).
        Parameter number = new Parameter(new Object[]{"number"});
        Parameter taxType = new Parameter(new Object[]{"taxType.number"});
        Parameter unknown = new Parameter(new Object[]{"x"});
        Map methods = new HashMap();
        methods.put("getDraftReportPropData", calls(number, taxType));
        methods.put("getNoSuchData", calls(unknown));
        // Fills every Parameter in place; the unknown function name does not stop the known
        // function's calls from being answered.
        functions.batchQuery(methods);

        assertEquals("TD-2026-04-011", number.getValue());
        assertEquals("Z111", taxType.getValue());
        // An unknown function's calls get an error text naming the function instead of a value.
        assertEquals("#BAD FUNCTION: getNoSuchData", unknown.getValue());
        // Called directly, the single-function query returns false for a name it does not know,
        // even with no calls.
        assertFalse(functions.batchMethodQuery(null, "getNoSuchData", calls()));
    }

    @Test
    void draftCalculatedFromItsListGetsItsFunctionValues() throws Exception
    {
        Context ctx = ServerBoot.getClientContext();
        // A fixed caller is set before the draft is saved and the batch job runs.
        ctx.setCaller(new ObjectUuidPK(BOSUuid.create("FF1A0C0B").toString()));
        CompanyOrgUnitInfo company = company("C111", "Calculation company");
        // Period 11 of 2030 from the shared support class; the draft number names the same period.
        PeriodInfo period = PeriodTestSupport.period(2030, 11);
        TaxItemTypeInfo vat = vat("Z1111");

        Book book = Book.Manager.getNewBook("Sheet1", 1);
        Sheet sheet = book.getSheet(0);
        // A1 and A2 call the property function, A3 holds the plain value 1000 and A4 the formula
        // A3*0.13 = 130.
        sheet.getRange(0, 0).setFormula("=getDraftReportPropData(\"number\")");
        sheet.getRange(1, 0).setFormula("=getDraftReportPropData(\"taxType.number\")");
        sheet.getRange(2, 0).setValue(new BigDecimal("1000"));
        sheet.getRange(3, 0).setFormula("=A3*0.13");
        TaxDraftRecordInfo draft = new TaxDraftRecordInfo();
        draft.setNumber("TD-2030-11-011");
        draft.setName("VAT draft 2030-11");
        draft.setCompanyOrgUnit(company);
        draft.setRptPeriod(period);
        draft.setTaxType(vat);
        draft.setRecordType(RecordTypeEnum.DraftItem);
        draft.setDraftRecordType(DraftRecordTypeEnum.normalRecord);
        draft.setDraftStatus(DraftStatusEnum.SAVE);
        draft.setBook(book);
        ITaxDraftRecord records = TaxDraftRecordFactory.getRemoteInstance();
        // Saved with its book, and read back below before it is put into the batch.
        IObjectPK pk = records.save(draft);

        // the draft list's Calculate: the facade's batch calculation with no flags, one job per draft
        TaxDraftRecordCollection batch = new TaxDraftRecordCollection();
        batch.add(records.getTaxDraftRecordInfo(pk));
        // With null for the flags the facade returns one job map per draft.
        List jobs = TaxDraftCalculateFacadeFactory.getRemoteInstance().batchCalc(batch, null);

        assertEquals(1, jobs.size());
        assertEquals(null, ((Map) jobs.get(0)).get("error"));
        // Reloads the draft from storage, so the checks see the values batchCalc saved rather than
        // the book built above.
        Sheet stored = records.getTaxDraftRecordInfo(pk).getBook().getSheet(0);
        // Formula cells now hold their function results as values.
        assertEquals("TD-2030-11-011", stored.getRange(0, 0).getValue().getValue());
        assertEquals("Z1111", stored.getRange(1, 0).getValue().getValue());
        // 1000 × 0.13 = 130, compared with compareTo so the scale of the product does not matter.
        assertEquals(0, new BigDecimal("130").compareTo(stored.getRange(3, 0).getValue().toBigDecimal()));
    }

    @Test
    void reportCellNamedWithoutAReportIsReadFromTheDraftOfThePeriod() throws Exception
    {
        Context ctx = ServerBoot.getClientContext();
        CompanyOrgUnitInfo company = company("C112", "Reference company");
        TaxItemTypeInfo vat = vat("Z1112");
        Book book = Book.Manager.getNewBook("SHEET", 1);
        // Cell B3 (row 2, column 1) of the draft's sheet holds 42, the value the reference below
        // must find.
        book.getSheet(0).getRange(2, 1).setValue(new BigDecimal("42"));
        TaxDraftRecordInfo draft = new TaxDraftRecordInfo();
        draft.setNumber("TD-2030-10-112");
        draft.setCompanyOrgUnit(company);
        draft.setRptPeriod(PeriodTestSupport.period(2030, 10));
        draft.setTaxType(vat);
        draft.setRecordType(RecordTypeEnum.DraftItem);
        draft.setDraftRecordType(DraftRecordTypeEnum.normalRecord);
        draft.setDraftStatus(DraftStatusEnum.SAVE);
        draft.setBook(book);
        ITaxDraftRecord records = TaxDraftRecordFactory.getRemoteInstance();
        IObjectPK pk = records.save(draft);

        TaxDraftRptPropertyAdapter adapter = new TaxDraftRptPropertyAdapter();
        // The adapter takes the reloaded draft, so its company and period are the saved ones the
        // lookup has to match.
        adapter.initReportProperties(records.getTaxDraftRecordInfo(pk), ctx);
        TaxDraftBatchCalImpl functions = new TaxDraftBatchCalImpl();
        functions.initCalculateContext(new ReportCalculateContext(ctx, adapter, null, null, null));
        // getReportData(company, report number, sheet, cell, report id)
        Parameter cell = new Parameter(new Object[]{"", "", "SHEET1", "B3", ""});
        Map methods = new HashMap();
        methods.put("getReportData", calls(cell));
        functions.batchQuery(methods);

        // assertEquals on BigDecimal also compares scale, so the value must come back as exactly
        // 42.
        assertEquals(new BigDecimal("42"), cell.getValue());
    }

    @Test
    void accountDataByRuleFillsTheBatchPastABadPeriodCount() throws Exception
    {
        Context ctx = ServerBoot.getClientContext();
        CompanyOrgUnitInfo company = company("C113", "Ledger reference company");
        AccountConfigInfo config = new AccountConfigInfo();
        config.setNumber("AC113");
        config.setName("VAT ledger 113");
        AccountTypeInfo type = new AccountTypeInfo();
        // The account type comes from a fixed id; the same type is set on the config and on the
        // relation.
        type.setId(BOSUuid.read("lVIAAAB1FKk9mKD1"));
        config.setAccountType(type);
        AccountConfigFactory.getRemoteInstance().addnew(config);
        // Relates the company to config AC113 under that type, which lets a by-rule lookup naming
        // AC113 find this company's ledger.
        OrgToAccountRelationInfo relation = new OrgToAccountRelationInfo();
        relation.setAccount(config);
        relation.setAccountType(type);
        relation.setCompanyOrgUnit(company);
        OrgToAccountRelationFactory.getRemoteInstance().addnew(relation);
        Book book = Book.Manager.getNewBook("SHEET", 1);
        book.getSheet(0).getRange(2, 1).setValue(new BigDecimal("42"));
        PeriodInfo period = PeriodTestSupport.period(2030, 9);
        TaxDraftRecordInfo ledger = new TaxDraftRecordInfo();
        ledger.setNumber("TD-2030-09-113");
        ledger.setCompanyOrgUnit(company);
        ledger.setRptPeriod(period);
        // From and to periods are the same, so the ledger covers one period.
        ledger.setRptPeriodFrom(period);
        // Record type Account and the related config make this draft the ledger the rule looks
        // for.
        ledger.setRecordType(RecordTypeEnum.Account);
        ledger.setRelateAccount(config);
        ledger.setDraftStatus(DraftStatusEnum.SAVE);
        ledger.setBook(book);
        ITaxDraftRecord records = TaxDraftRecordFactory.getRemoteInstance();
        IObjectPK pk = records.save(ledger);

        TaxDraftRptPropertyAdapter adapter = new TaxDraftRptPropertyAdapter();
        adapter.initReportProperties(records.getTaxDraftRecordInfo(pk), ctx);
        TaxDraftBatchCalImpl functions = new TaxDraftBatchCalImpl();
        functions.initCalculateContext(new ReportCalculateContext(ctx, adapter, null, null, null));
        // getDraftAccountDataByRule(company, account config, tax type, periods back, sheet, cell)
        Parameter bad = new Parameter(new Object[]{"", "AC113", "", "one", "SHEET1", "B3"});
        // Same reference with an empty count; it shares the batch with the bad call and must still
        // get 42.
        Parameter cell = new Parameter(new Object[]{"", "AC113", "", "", "SHEET1", "B3"});
        Map methods = new HashMap();
        methods.put("getDraftAccountDataByRule", calls(bad, cell));
        functions.batchQuery(methods);

        // Only the good call's value is checked.
        assertEquals(new BigDecimal("42"), cell.getValue());
    }

    @Test
    void badPeriodCountOfAnyByRuleReferenceStaysWithItsCall() throws Exception
    {
        Context ctx = ServerBoot.getClientContext();
        TaxDraftRptPropertyAdapter adapter = new TaxDraftRptPropertyAdapter();
        TaxDraftRecordInfo draft = new TaxDraftRecordInfo();
        // The draft gets an id and a saved company and nothing more, since the test only checks
        // that no exception escapes.
        draft.setId(BOSUuid.create(draft.getBOSType().toString()));
        draft.setCompanyOrgUnit(company("C114", "Reference company"));
        adapter.initReportProperties(draft, ctx);
        TaxDraftBatchCalImpl functions = new TaxDraftBatchCalImpl();
        functions.initCalculateContext(new ReportCalculateContext(ctx, adapter, null, null, null));
        // each function's arguments, its period count "one"
        Object[][] bad = {
            {"getDraftReportDataByRule", "", "", "one", "SHEET1", "B3"},
            {"getReportDataByRule", "", "", "0", "", "one", "SHEET1", "B3"},
            {"getTdReportDataByRule", "", "", "0", "", "one", "SHEET1", "B3"},
            {"getEstReportDataByRule", "", "", "0", "", "", "one", "SHEET1", "B3"},
            {"getOtherReportData", "", "0", "one", "SHEET1", "B3"}};
        for (Object[] call : bad) {
            Map methods = new HashMap();
            // Each function gets its own batch with one call, whose arguments are the row without
            // the name.
            methods.put(call[0], calls(new Parameter(Arrays.copyOfRange(call, 1, call.length))));
            // The function name is the failure message, so a throw names the function that raised
            // it.
            assertDoesNotThrow(() -> functions.batchQuery(methods), (String) call[0]);
        }
    }
}
