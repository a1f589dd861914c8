/*
 * Two integration tests drive the server's declaration checks through its remote factories. The
 * first test saves a company, a tax type and a draft that holds a one-sheet book. It then assigns
 * a check item to the company through a check view and calls beforeSubmit on the draft factory. It
 * expects the failed check to come back per draft id, an empty submit-enable map, a prompt that
 * names the item, and one stored result row. The second test puts a company in a group, assigns it
 * a tax index with one percentage range entry, and calls the check service directly for one month.
 * Each test creates its own records under distinct numbers.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.excel.model.struct.Book;
import com.dornemex.bos.ctrl.excel.model.struct.Sheet;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.tm.PeriodTestSupport;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.tm.td.DraftRecordTypeEnum;
import com.dornemex.eas.tm.td.DraftStatusEnum;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.TaxDraftRecordFactory;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.cloud.EnableStateEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.check.CheckServiceFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.check.info.CheckResultVo;
import com.dornemex.eas.tm.td.cloud.datamodel.check.info.CheckVo;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.launcher.ServerBoot;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Before a tax draft is submitted, the declaration check items assigned to its company and
 * tax type run on the draft's own book; a failing check is reported, blocks the submit and its
 * result is recorded. A tax index check with a percentage range and no normal level compares the
 * difference with the range as a fraction (5 is 0.05).
 */
class DeclarationCheckTest
{
    @Test
    void assignedCheckItemRunsBeforeSubmit() throws Exception
    {
        Context ctx = ServerBoot.getClientContext();
        // Gives the context a caller before any record is saved. The id is a freshly created uuid.
        ctx.setCaller(new ObjectUuidPK(BOSUuid.create("FF1A0C0B").toString()));
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setNumber("C35");
        company.setName("Check company");
        // The id is set before addnew, so the draft and the check view can refer to the company
        // through this same local object.
        company.setId(BOSUuid.create(company.getBOSType().toString()));
        CompanyOrgUnitFactory.getRemoteInstance().addnew(company);
        PeriodInfo period = PeriodTestSupport.period(2026, 11);
        TaxItemTypeInfo vat = new TaxItemTypeInfo();
        vat.setNumber("Z135");
        vat.setName("VAT35");
        TaxItemTypeFactory.getRemoteInstance().addnew(vat);

        // One sheet named Sheet1, the sheet name that both check formulas address.
        Book book = Book.Manager.getNewBook("Sheet1", 1);
        Sheet sheet = book.getSheet(0);
        // getRange takes the row, then the column, both zero-based, so (0, 0) is A1 and (1, 0) is
        // A2.
        sheet.getRange(0, 0).setValue(new BigDecimal("1000"));
        sheet.getRange(1, 0).setValue(new BigDecimal("80"));
        TaxDraftRecordInfo draft = new TaxDraftRecordInfo();
        draft.setNumber("TD-2026-11-035");
        draft.setName("VAT draft 2026-11");
        draft.setCompanyOrgUnit(company);
        draft.setRptPeriod(period);
        draft.setTaxType(vat);
        // DraftItem matches the recordType that beforeSubmit is given below.
        draft.setRecordType(RecordTypeEnum.DraftItem);
        draft.setDraftRecordType(DraftRecordTypeEnum.normalRecord);
        draft.setDraftStatus(DraftStatusEnum.SAVE);
        draft.setBook(book);
        // save returns the new primary key. Its string form is the key under which every result
        // map below reports on this draft.
        String id = TaxDraftRecordFactory.getRemoteInstance().save(draft).toString();

        // the check item names the error: output tax (Sheet1!A2, 80) below a tenth of sales (Sheet1!A1, 1000),
        // read from the draft's own book
        CheckItemInfo item = new CheckItemInfo();
        item.setNumber("CK35");
        item.setName("Output tax below sales");
        item.setTaxType(vat);
        // Worked example: the left value is A2 = 80 and the right value is A1*0.1 = 1000*0.1 =
        // 100. With LESS, 80 < 100, and the test expects this item in the error list.
        item.setLFormula("Sheet1!A2");
        item.setRFormula("Sheet1!A1*0.1");
        item.setOperateSymbol(OperateSymbolEnum.LESS);
        item.setRangeType(DiffTypeEnum.STANDARDVALUE);
        item.setRiskLevel(RiskLevelEnum.Level1);
        item.setCheckResult(CheckResultTypeEnum.UNCONFIRM);
        item.setState(EnableStateEnum.ENABLE);
        CheckItemFactory.getRemoteInstance().addnew(item);
        // The view assigns the item to the draft's company under the declaration check type, which
        // is how the item applies to this draft.
        CheckViewInfo view = new CheckViewInfo();
        view.setCompany(company);
        view.setCheckType(CheckTypeEnum.TAXDECLARE);
        view.setItem(item);
        CheckViewFactory.getRemoteInstance().addnew(view);

        // beforeSubmit reads a list of draft ids and the record type from these keys.
        Map params = new HashMap();
        params.put("ids", Collections.singletonList(id));
        params.put("recordType", RecordTypeEnum.DraftItem);
        Map result = TaxDraftRecordFactory.getRemoteInstance().beforeSubmit(params);

        // An empty enableSubmitMap means the failing check blocks the draft. The whole result map
        // is printed if the assertion fails.
        assertTrue(((Map) result.get("enableSubmitMap")).isEmpty(), String.valueOf(result));
        CheckResultVo check = (CheckResultVo) ((Map) result.get("checkResultMap")).get(id);
        assertEquals(1, check.getErrorCheckList().size());
        CheckVo fired = (CheckVo) check.getErrorCheckList().get(0);
        // compareTo is used rather than equals, so scale differences such as 80 versus 80.00 still
        // match.
        assertEquals(0, new BigDecimal("80").compareTo((BigDecimal) fired.getlValue()));
        assertEquals(0, new BigDecimal("100").compareTo((BigDecimal) fired.getrValue()));
        assertTrue(((Map) result.get("promptMap")).get(id).toString().contains("CK35"));
        // One row in T_TD_CheckResult for this draft and item shows that the result was recorded.
        // Both bind values are id strings.
        IRowSet rs = DbUtil.executeQuery(ctx, "select count(*) from T_TD_CheckResult where FReportID = ? and FItemID = ?", new Object[] { id, item.getId().toString() });
        // Moves to the single count row before column 1 is read.
        rs.next();
        assertEquals(1, rs.getInt(1));
    }

    @Test
    void percentageIndexRangeWithoutNormalLevelIsAFraction() throws Exception
    {
        // The context is passed straight to the check service below.
        Context ctx = ServerBoot.getClientContext();
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setNumber("C42A");
        company.setName("Index company");
        company.setId(BOSUuid.create(company.getBOSType().toString()));
        CompanyOrgUnitFactory.getRemoteInstance().addnew(company);
        com.dornemex.eas.tm.td.cloud.GroupInfo group = new com.dornemex.eas.tm.td.cloud.GroupInfo();
        group.setNumber("G42B");
        group.setName("Index group");
        String groupId = com.dornemex.eas.tm.td.cloud.GroupFactory.getRemoteInstance().addnew(group).toString();
        // assignOrgGroup takes the group id and an array of company id strings. This places the
        // company in the group.
        com.dornemex.eas.tm.td.cloud.GroupFactory.getRemoteInstance().assignOrgGroup(groupId, new String[] { company.getId().toString() });
        TaxItemTypeInfo vat = new TaxItemTypeInfo();
        vat.setNumber("Z142A");
        vat.setName("VAT42A");
        TaxItemTypeFactory.getRemoteInstance().addnew(vat);

        // burden rate 0.10 against 0.07: the difference 0.03 is within the 5% of the level 1 entry
        CheckIndexInfo index = new CheckIndexInfo();
        index.setNumber("IX42A");
        index.setName("Tax burden rate");
        index.setTaxType(vat);
        // Constant formulas need no sheet, so no draft is saved for this index.
        index.setLFormula("0.10");
        index.setRFormula("0.07");
        index.setOperateSymbol(OperateSymbolEnum.LESSANDEQUAL);
        // Worked example: |0.10 - 0.07| = 0.03. The range entry 5 is read as 0.05 because there is
        // no normal level, and 0.03 is within 0.05.
        index.setRangeType(DiffTypeEnum.STANDARDPERENT);
        index.setState(EnableStateEnum.ENABLE);
        // Only a level 1 entry is added, with no normal-level entry. That is the case under test.
        CheckIndexRangeEntryInfo level1 = new CheckIndexRangeEntryInfo();
        level1.setRiskLevel(RiskLevelEnum.Level1);
        level1.setRange(new BigDecimal("5"));
        index.getRangeEntry().add(level1);
        CheckIndexFactory.getRemoteInstance().addnew(index);
        CheckViewInfo view = new CheckViewInfo();
        view.setCompany(company);
        view.setCheckType(CheckTypeEnum.TAXINDEX);
        view.setIndex(index);
        CheckViewFactory.getRemoteInstance().addnew(view);

        // The from and to bounds are both March 2026, so exactly one month is checked. The
        // companys and indexes arrays limit the run to this company and this index.
        Map params = new HashMap();
        params.put("spYearFrom", 2026);
        params.put("spMonthFrom", 3);
        params.put("spYearTo", 2026);
        params.put("spMonthTo", 3);
        params.put("companys", new Object[] { company });
        params.put("indexes", new Object[] { index });
        Map result = CheckServiceFactory.getCheckService().check(ctx, params, CheckTypeEnum.TAXINDEX);

        // With one company, one index and one month, the test expects exactly one entry.
        assertEquals(1, result.size());
        CheckVo check = ((CheckResultVo) result.values().iterator().next()).getCheck();
        // getRange holds the computed difference, 0.10 - 0.07 = 0.03, compared by value.
        assertEquals(0, new BigDecimal("0.03").compareTo(check.getRange()));
        // A null level means the difference stayed within the level 1 range, so no risk is raised.
        assertEquals(null, check.getRiskLevel(), "no risk within 5%");
    }
}
