/*
 * Runs ReportUIHelper's confirm bill sheet cycle against a stored draft. A company and a saved
 * draft are stored with ids made beforehand, so that the id can be used in where clauses. The
 * draft is then given a bill range in memory. addDraftConfirmSheet adds the sheet named by the
 * range entry, the test types one row into it by column key, and saveDraftBill stores it as a
 * confirm bill found by rptId. deleteDraftBill removes it again, and once the draft is marked
 * audited, the save aborts without storing anything.
 */
package com.dornemex.eas.tm.td.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dornemex.bos.ctrl.common.variant.Variant;
import com.dornemex.bos.ctrl.excel.model.struct.Book;
import com.dornemex.bos.ctrl.excel.model.struct.Sheet;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.tm.td.DraftRecordTypeEnum;
import com.dornemex.eas.tm.td.DraftStatusEnum;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.TaxDraftConfirmBillCollection;
import com.dornemex.eas.tm.td.TaxDraftConfirmBillFactory;
import com.dornemex.eas.tm.td.TaxDraftRecordFactory;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.basedata.RptBillRangeEntryInfo;
import com.dornemex.eas.tm.td.basedata.RptBillRangeInfo;
import com.dornemex.eas.util.AbortException;
import com.dornemex.launcher.ServerBoot;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

/**
 * The bill sheet of a report's bill range is added to its book, the rows typed into it are
 * saved as confirm bills of the report, and deleted again; an audited report's bills are not saved.
 */
class ReportDraftBillSheetTest
{
    @Test
    void billSheetRowsAreSavedAndDeleted() throws Exception
    {
        ServerBoot.getClientContext();
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setNumber("C06");
        company.setName("Bill sheet company");
        company.setIsBizUnit(false);
        // The id is created from the company's BOS type before addnew, so the test already knows
        // it when comparing the saved bill's company.
        company.setId(BOSUuid.create(company.getBOSType().toString()));
        CompanyOrgUnitFactory.getRemoteInstance().addnew(company);

        TaxDraftRecordInfo draft = new TaxDraftRecordInfo();
        draft.setNumber("TD-2026-08-006");
        draft.setRecordType(RecordTypeEnum.DraftItem);
        draft.setDraftRecordType(DraftRecordTypeEnum.normalRecord);
        draft.setDraftStatus(DraftStatusEnum.SAVE);
        // The draft id is fixed before it is stored; the rptId where clause below is built from
        // it.
        draft.setId(BOSUuid.create(draft.getBOSType().toString()));
        TaxDraftRecordFactory.getRemoteInstance().addnew(draft);
        RptBillRangeInfo range = new RptBillRangeInfo();
        RptBillRangeEntryInfo entry = new RptBillRangeEntryInfo();
        entry.setBillName("Confirm bills");
        entry.setBillBosType("D7EA12D6");
        range.getEntrys().add(entry);
        // The range is attached to the draft only after addnew, so it lives on this in-memory
        // object and is never stored with the draft.
        draft.put("billRange", range);

        Book book = Book.Manager.getNewBook("Sheet1", 1);
        ReportUIHelper.addDraftConfirmSheet(draft, book, null, false);
        // The sheet is looked up by the entry's bill name, "Confirm bills".
        Sheet sheet = book.getSheet("Confirm bills");
        assertNotNull(sheet);
        // Row 0 holds a "fieldKey" user object for each column, and the loop stops at the first
        // column without one. Row 1 is the first data row, the one typed into.
        for (int j = 0; sheet.getRange(0, j).getUserObject("fieldKey") != null; j++) {
            String key = sheet.getRange(0, j).getUserObject("fieldKey").toString();
            // The company is entered by its number "C06". The check below expects the saved bill
            // to refer to the company with that number's id.
            if ("companyOrgUnit".equals(key)) sheet.getRange(1, j).setValue(new Variant("C06"));
            else if ("itemNumber".equals(key)) sheet.getRange(1, j).setValue(new Variant("I-01"));
            else if ("amount".equals(key)) sheet.getRange(1, j).setValue(new Variant(new BigDecimal("88.50")));
        }
        ReportUIHelper.saveDraftBill(draft, book);

        String where = "where rptId = '" + draft.getId() + "'";
        TaxDraftConfirmBillCollection saved = TaxDraftConfirmBillFactory.getRemoteInstance().getTaxDraftConfirmBillCollection(where);
        assertEquals(1, saved.size());
        assertEquals("I-01", saved.get(0).getItemNumber());
        // compareTo ignores scale, so a stored 88.5 still equals 88.50.
        assertEquals(0, new BigDecimal("88.50").compareTo(saved.get(0).getAmount()));
        assertEquals(company.getId(), saved.get(0).getCompanyOrgUnit().getId());

        // The delete needs only the draft; the count below shows that no bill with its rptId
        // remains.
        ReportUIHelper.deleteDraftBill(draft);
        assertEquals(0, TaxDraftConfirmBillFactory.getRemoteInstance().getTaxDraftConfirmBillCollection(where).size());

        // The status is changed only on the in-memory draft, and that is enough for saveDraftBill
        // to abort. The count after the abort shows that nothing was stored before it.
        draft.setDraftStatus(DraftStatusEnum.AUDIT);
        assertThrows(AbortException.class, () -> ReportUIHelper.saveDraftBill(draft, book));
        assertEquals(0, TaxDraftConfirmBillFactory.getRemoteInstance().getTaxDraftConfirmBillCollection(where).size());
    }
}
