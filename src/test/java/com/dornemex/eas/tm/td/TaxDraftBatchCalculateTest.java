/*
 * Saves a tax draft whose spreadsheet book holds two values and a formula, runs it through the
 * batch calculation facade, and re-reads the draft to check that the formula cell was computed and
 * stored. The draft is tied to a new company, a period and a tax item type, with the caller set on
 * the client context first. The facade returns one result map per draft, and a missing error entry
 * marks success.
 */
package com.dornemex.eas.tm.td;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.excel.model.struct.Book;
import com.dornemex.bos.ctrl.excel.model.struct.Sheet;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.tm.PeriodTestSupport;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.launcher.ServerBoot;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * A saved draft is calculated by the batch facade (a background job run in-process) and its
 * book is stored back with the computed value.
 */
class TaxDraftBatchCalculateTest
{
    @Test
    void batchCalculationStoresTheComputedBook() throws Exception
    {
        Context ctx = ServerBoot.getClientContext();
        ctx.setCaller(new ObjectUuidPK(BOSUuid.create("FF1A0C0B").toString()));

        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setNumber("C02");
        company.setName("Batch company");
        company.setIsBizUnit(false);
        company.setId(BOSUuid.create(company.getBOSType().toString()));
        CompanyOrgUnitFactory.getRemoteInstance().addnew(company);
        PeriodInfo period = PeriodTestSupport.period(2026, 12);
        TaxItemTypeInfo vat = new TaxItemTypeInfo();
        vat.setNumber("Z102");
        vat.setName("VAT");
        TaxItemTypeFactory.getRemoteInstance().addnew(vat);

        Book book = Book.Manager.getNewBook("Sheet1", 1);
        Sheet sheet = book.getSheet(0);
        sheet.getRange(0, 0).setValue(new BigDecimal("1000"));
        sheet.getRange(1, 0).setValue(new BigDecimal("130"));
        // Cell row 2, column 0 is A3: 1000 × 0.13 + 130 = 130 + 130 = 260.
        sheet.getRange(2, 0).setFormula("=A1*0.13+A2");

        TaxDraftRecordInfo draft = new TaxDraftRecordInfo();
        draft.setNumber("TD-2026-12-001");
        draft.setName("VAT draft 2026-12");
        draft.setCompanyOrgUnit(company);
        draft.setRptPeriod(period);
        draft.setTaxType(vat);
        draft.setRecordType(RecordTypeEnum.DraftItem);
        draft.setDraftRecordType(DraftRecordTypeEnum.normalRecord);
        draft.setDraftStatus(DraftStatusEnum.SAVE);
        draft.setBook(book);
        ITaxDraftRecord records = TaxDraftRecordFactory.getRemoteInstance();
        // At this point the stored book holds only the formula, not its result.
        IObjectPK pk = records.save(draft);

        TaxDraftRecordCollection batch = new TaxDraftRecordCollection();
        // The draft is re-read from the store so the batch works on the saved record and its book.
        batch.add(records.getTaxDraftRecordInfo(pk));
        // The three flags are passed as they stand, and one result map per draft comes back.
        List jobs = TaxDraftCalculateFacadeFactory.getRemoteInstance().batchCalcReport(batch, false, true, false);

        assertEquals(1, jobs.size());
        assertNull(((Map) jobs.get(0)).get("error"));
        Book stored = records.getTaxDraftRecordInfo(pk).getBook();
        // The value is read from a freshly loaded record, so it proves the result was stored and
        // not only computed. compareTo makes the scale of 260 irrelevant.
        assertEquals(0, new BigDecimal("260").compareTo(stored.getSheet(0).getRange(2, 0).getValue().toBigDecimal()));
    }
}
