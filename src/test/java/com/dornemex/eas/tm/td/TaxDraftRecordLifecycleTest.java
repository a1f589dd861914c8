/*
 * Drives a tax draft through save, submit and audit on the server, reading each state back from
 * the database. newDraft builds everything a draft refers to: a company, a tax type, a period and
 * a one-sheet book with a formula. It calculates the book and returns the draft unsaved. The first
 * test runs save, beforeSubmit, submit and audit in that order; the second submits a draft that
 * was never saved. Each test passes its own company, tax type and draft numbers so the records
 * they create don't clash.
 */
package com.dornemex.eas.tm.td;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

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

import org.junit.jupiter.api.Test;

/**
 * A tax draft is created with its book, calculated, saved, submitted and audited through
 * ITaxDraftRecord and its controller bean into the database, the submit checked first as the list does.
 */
class TaxDraftRecordLifecycleTest
{
    /** A new calculated VAT draft of 2026-11 for a new company and tax type of these numbers. */
    private static TaxDraftRecordInfo newDraft(String companyNumber, String vatNumber, String number) throws Exception
    {
        // The caller is set to a fresh key made by BOSUuid.create, so the server calls run with a
        // caller id that belongs to no stored user.
        Context ctx = ServerBoot.getClientContext();
        ctx.setCaller(new ObjectUuidPK(BOSUuid.create("FF1A0C0B").toString()));

        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setNumber(companyNumber);
        company.setName("Test company");
        company.setIsBizUnit(false);
        // The company's id is created from its own BOS type before addnew, so the same info object
        // can be linked to the draft with its id already known.
        company.setId(BOSUuid.create(company.getBOSType().toString()));
        CompanyOrgUnitFactory.getRemoteInstance().addnew(company);

        PeriodInfo period = PeriodTestSupport.period(2026, 11);

        TaxItemTypeInfo vat = new TaxItemTypeInfo();
        vat.setNumber(vatNumber);
        vat.setName("VAT");
        vat.setSimName("Vat");
        TaxItemTypeFactory.getRemoteInstance().addnew(vat);

        // A one-sheet book with A1 = 1200, A2 = 300 and A3 = A1-A2. Calculation should turn A3
        // into 900, which is checked after save.
        Book book = Book.Manager.getNewBook("Sheet1", 1);
        Sheet sheet = book.getSheet(0);
        sheet.getRange(0, 0).setValue(new BigDecimal("1200"));
        sheet.getRange(1, 0).setValue(new BigDecimal("300"));
        sheet.getRange(2, 0).setFormula("=A1-A2");

        TaxDraftRecordInfo draft = new TaxDraftRecordInfo();
        draft.setNumber(number);
        draft.setName("VAT draft 2026-11");
        draft.setCompanyOrgUnit(company);
        draft.setRptPeriod(period);
        draft.setTaxType(vat);
        draft.setRecordType(RecordTypeEnum.DraftItem);
        draft.setDraftRecordType(DraftRecordTypeEnum.normalRecord);
        // The owner menu is derived by TDUtils from this tax type and the DraftItem record type.
        draft.setOwnerMenu(TDUtils.getOwnMenu(vat, RecordTypeEnum.DraftItem));
        draft.setDraftStatus(DraftStatusEnum.SAVE);
        draft.setYear(2026);
        draft.setPeriod(11);
        draft.setBook(book);
        // calculateReport runs on the unsaved draft with the client context. The book is therefore
        // saved with A3 already evaluated.
        TDUtils.calculateReport(ctx, draft);
        return draft;
    }

    @Test
    void draftIsSavedSubmittedAndAudited() throws Exception
    {
        TaxDraftRecordInfo draft = newDraft("C01", "Z101", "TD-2026-11-001");
        CompanyOrgUnitInfo company = draft.getCompanyOrgUnit();
        PeriodInfo period = draft.getRptPeriod();
        TaxItemTypeInfo vat = draft.getTaxType();

        ITaxDraftRecord records = TaxDraftRecordFactory.getRemoteInstance();
        IObjectPK pk = records.save(draft);
        TaxDraftRecordInfo saved = records.getTaxDraftRecordInfo(pk);
        assertEquals(DraftStatusEnum.SAVE, saved.getDraftStatus());
        assertEquals("TD-2026-11-001", saved.getNumber());
        // getRange(2, 0) is A3. Its value read back from the saved book must compare equal to 900,
        // that is 1200 - 300.
        assertEquals(0, new BigDecimal("900").compareTo(saved.getBook().getSheet(0).getRange(2, 0).getValue().toBigDecimal()));

        // the list's Submit first runs the checks of the selected drafts (T_TD_CheckView)
        java.util.Map params = new java.util.HashMap();
        // beforeSubmit takes the selected ids and the record type. The returned checkIds must
        // equal a Set holding just this id, so a List with the same element would not match.
        params.put("ids", java.util.List.of(pk.toString()));
        params.put("recordType", RecordTypeEnum.DraftItem);
        assertEquals(java.util.Set.of(pk.toString()), records.beforeSubmit(params).get("checkIds"));
        // The company, period and tax type objects built in newDraft are set back on the draft
        // that was read back, before submit is handed that object.
        saved.setCompanyOrgUnit(company);
        saved.setRptPeriod(period);
        saved.setTaxType(vat);
        records.submit(saved);
        assertEquals(DraftStatusEnum.SUBMIT, records.getTaxDraftRecordInfo(pk).getDraftStatus());

        // audit takes only the primary key. The auditor is then read through the generic
        // get("auditor") and must be set.
        records.audit(pk);
        TaxDraftRecordInfo audited = records.getTaxDraftRecordInfo(pk);
        assertEquals(DraftStatusEnum.AUDIT, audited.getDraftStatus());
        assertNotNull(audited.get("auditor"));
    }

    @Test
    void unsavedDraftIsSubmitted() throws Exception
    {
        TaxDraftRecordInfo draft = newDraft("C01N", "Z101N", "TD-2026-11-002");
        ITaxDraftRecord records = TaxDraftRecordFactory.getRemoteInstance();
        // submit on a never-saved draft returns a new primary key, so the record is created and
        // submitted in one call.
        IObjectPK pk = records.submit(draft);
        assertEquals(DraftStatusEnum.SUBMIT, records.getTaxDraftRecordInfo(pk).getDraftStatus());
    }
}
