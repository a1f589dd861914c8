/*
 * Takes a tax draft through an export, a number lookup and an import. draft() builds a draft whose
 * first cell holds a given number. One saved and one audited draft are stored. The saved draft is
 * exported by ExportAction into a temporary folder as an .xlsx file, and its stored book is then
 * changed from 500 to 7. getCollByNumberSet is used to check how numbers are sorted into
 * importable, audited and unknown. Finally TaxDraftImportUI is opened on the folder and its import
 * is run on this thread. After the import the stored cell must hold 500 again, which shows that
 * the file was written back over the draft.
 */
package com.dornemex.eas.tm.td.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.ctrl.excel.model.struct.Book;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.tm.td.DraftRecordTypeEnum;
import com.dornemex.eas.tm.td.DraftStatusEnum;
import com.dornemex.eas.tm.td.ITaxDraftRecord;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.ReportImportType;
import com.dornemex.eas.tm.td.TaxDraftRecordFactory;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.launcher.ScreenErrors;
import com.dornemex.launcher.ServerBoot;

import java.io.File;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * A draft is exported to an Excel 2007 file, its book is changed, and the file is imported
 * back over it by TaxDraftImportUI (drafts found by the number in the file name, the import type
 * chosen on the screen); an audited draft is not offered for import.
 */
class TaxDraftExportImportTest
{
    /**
     * The extension collects errors raised by screens. It is cleared before the import screen
     * opens, and then checked to hold none for that screen.
     */
    @RegisterExtension
    final ScreenErrors errors = new ScreenErrors();

    /**
     * A1 of the draft's single sheet holds the value a1; the export and import checks compare that
     * cell. Year 2026 and period 6 match the "-2026-6" at the end of the export file name.
     */
    private static TaxDraftRecordInfo draft(String number, CompanyOrgUnitInfo company, DraftStatusEnum status, String a1) throws Exception
    {
        TaxDraftRecordInfo d = new TaxDraftRecordInfo();
        d.setNumber(number);
        d.setName("Draft " + number);
        d.setCompanyOrgUnit(company);
        d.setRecordType(RecordTypeEnum.DraftItem);
        d.setDraftRecordType(DraftRecordTypeEnum.normalRecord);
        d.setDraftStatus(status);
        d.setYear(2026);
        d.setPeriod(6);
        Book book = Book.Manager.getNewBook("Sheet", 1);
        book.getSheet(0).getRange(0, 0).setValue(new BigDecimal(a1));
        d.setBook(book);
        return d;
    }

    @Test
    void draftIsExportedAndImportedBack() throws Exception
    {
        ServerBoot.getClientContext();
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setNumber("C05");
        company.setName("Export company");
        company.setIsBizUnit(false);
        company.setId(BOSUuid.create(company.getBOSType().toString()));
        CompanyOrgUnitFactory.getRemoteInstance().addnew(company);
        ITaxDraftRecord records = TaxDraftRecordFactory.getRemoteInstance();
        IObjectPK pk = records.addnew(draft("EX-2026-06-005", company, DraftStatusEnum.SAVE, "500"));
        // This second draft is stored audited, so the lookup below must list its number in
        // auditList and leave it out of coll.
        records.addnew(draft("EX-2026-06-006", company, DraftStatusEnum.AUDIT, "1"));

        File dir = Files.createTempDirectory("td-export").toFile();
        TaxDraftRecordInfo stored = records.getTaxDraftRecordInfo(pk);
        stored.setCompanyOrgUnit(company);
        Map export = new HashMap();
        export.put("exportPath", dir.getPath());
        export.put("exportOption", 1);
        export.put("exportFormat", 0);
        export.put("reportInfo", stored);
        // The number comes before '#', followed by the company name and the year and period. The
        // saved file gets ".xlsx" appended, as the check below expects: "EX-2026-06-005#Export
        // company-2026-6" becomes "EX-2026-06-005#Export company-2026-6.xlsx".
        export.put("fileName", "EX-2026-06-005#Export company-2026-6");
        Map exported = new ExportAction().saveToFile(export);
        // If the export fails, its errorMsg becomes the failure message.
        assertEquals(Boolean.TRUE, exported.get("isSuccess"), (String) exported.get("errorMsg"));
        File file = new File(dir, "EX-2026-06-005#Export company-2026-6.xlsx");
        assertTrue(file.isFile());

        Book changed = stored.getBook();
        changed.getSheet(0).getRange(0, 0).setValue(new BigDecimal("7"));
        stored.setBook(changed);
        // The stored draft now holds 7 in A1, while the exported file still holds 500; the check
        // at the end tells the two apart.
        records.update(pk, stored);

        Map query = new HashMap();
        // One number is saved, one is audited and one was never stored. They are expected to land
        // in coll, auditList and notList respectively.
        query.put("numberSet", new HashSet(java.util.Arrays.asList("EX-2026-06-005", "EX-2026-06-006", "EX-NONE")));
        query.put("reportType", 0);
        Map found = records.getCollByNumberSet(query);
        List coll = (List) found.get("coll");
        assertEquals(1, coll.size());
        assertEquals(Collections.singletonList("EX-2026-06-006"), found.get("auditList"));
        assertEquals(Collections.singletonList("EX-NONE"), found.get("notList"));

        // the draft list's Import opens the import screen; its OK imports the folder's files on a worker under a
        // progress dialog, which a headless run cannot show: the screen's import runs here on this thread
        UIContext ctx = new UIContext(null);
        ctx.put("reportType", 0);
        errors.clear();
        IUIWindow w = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(TaxDraftImportUI.class.getName(), ctx, null, OprtState.EDIT);
        w.show();
        errors.assertNone(TaxDraftImportUI.class.getName());
        TaxDraftImportUI ui = (TaxDraftImportUI) w.getUIObject();
        // The combo offers every ReportImportType and starts on OVERVIDEIMPORT, which is the type
        // the import below runs with.
        assertEquals(ReportImportType.getEnumList().size(), ui.cbImportType.getItemCount());
        assertEquals(ReportImportType.OVERVIDEIMPORT, ui.cbImportType.getSelectedItem());
        ui.txtPath.setText(dir.getPath());
        // doImport is not public, so reflection reaches it. Any exception it throws arrives
        // wrapped in an InvocationTargetException, which fails the test.
        Method doImport = TaxDraftImportUI.class.getDeclaredMethod("doImport");
        doImport.setAccessible(true);
        doImport.invoke(ui);

        Book back = records.getTaxDraftRecordInfo(pk).getBook();
        // The cell's Variant is read through its inner value as text, then compared as a
        // BigDecimal, so 500 and 500.0 count as equal.
        assertEquals(0, new BigDecimal("500").compareTo(new BigDecimal(back.getSheet(0).getRange(0, 0).getValue().getValue().toString())));
    }
}
