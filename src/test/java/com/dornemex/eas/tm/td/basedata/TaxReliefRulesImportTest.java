/*
 * Registers an import template whose plug-in class is TaxReliefRulesDataImport and whose field
 * entries follow FIELDS in order. It then writes a one-sheet workbook into the server file path.
 * The run task names the template and sheet and points at the file. The task log's success count
 * and the stored rule show the data row was imported. The tax item type is matched from its name
 * in the sheet to the record created at the start.
 */
package com.dornemex.eas.tm.td.basedata;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dornemex.eas.tm.td.basedata.app.TaxReliefRulesDataImport;
import com.dornemex.eas.tools.datatask.DIETemplateFactory;
import com.dornemex.eas.tools.datatask.DIETemplateFieldEntryInfo;
import com.dornemex.eas.tools.datatask.DIETemplateInfo;
import com.dornemex.eas.tools.datatask.DatataskMode;
import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.tools.datatask.DatataskRunServerFactory;
import com.dornemex.eas.tools.datatask.ErrorHandleModeEnum;
import com.dornemex.eas.tools.datatask.IDatataskRunServer;
import com.dornemex.eas.tools.datatask.log.TaskLog;
import com.dornemex.eas.tools.datatask.util.GlobalFunction;
import com.dornemex.launcher.ServerBoot;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;

/**
 * Tax relief rules in an Excel file are imported through IDatataskRunServer with the
 * TaxReliefRulesDataImport plug-in.
 */
class TaxReliefRulesImportTest
{
    /**
     * Field order matters: each index becomes the template field's seq and the column position of
     * the header rows and the data row.
     */
    private static final String[] FIELDS = { "FNumber", "FTaxReliefName", "FName_l2", "FTaxItemType_name_l2", "FTaxReliefMajorCatergory",
            "FTaxReliefSubCatergory", "FPreferentialTerms", "FRelatedPolicyTerms", "FValidDate", "FExpireDate", "FDerateItemCode" };

    @Test
    void reliefRulesAreImportedFromExcel() throws Exception
    {
        // EAS_HOME is set to a temporary directory only when absent, before the server file path
        // is resolved from it.
        if (System.getProperty("EAS_HOME") == null)
            System.setProperty("EAS_HOME", java.nio.file.Files.createTempDirectory("eashome").toString());
        // The directory is created so the workbook can be written there.
        new File(GlobalFunction.getFilePathForServer()).mkdirs();
        // The client locale is set to Locale("L2") before any record is created or imported.
        ServerBoot.getClientContext().setLocale(new Locale("L2"));
        TaxItemTypeInfo vat = new TaxItemTypeInfo();
        vat.setNumber("Z125");
        vat.setName("VAT25");
        TaxItemTypeFactory.getRemoteInstance().addnew(vat);

        DIETemplateInfo t = new DIETemplateInfo();
        t.setNumber("TD25");
        t.setName("Tax relief rules");
        t.setSheetName("Sheet1");
        t.setImplementClassName(TaxReliefRulesDataImport.class.getName());
        // New records may be added by this template, up to 1000 per import.
        t.setAllowAddNewImport(true);
        t.setImportMaxCount(1000);
        for (int i = 0; i < FIELDS.length; i++) {
            DIETemplateFieldEntryInfo e = new DIETemplateFieldEntryInfo();
            e.setNumber(FIELDS[i]);
            e.setName(FIELDS[i]);
            e.setSeq(i);
            t.getFieldEntries().add(e);
        }
        DIETemplateFactory.getRemoteInstance().addnew(t);

        XSSFWorkbook wb = new XSSFWorkbook();
        XSSFSheet s = wb.createSheet("Sheet1");
        // The sheet holds two leading rows, the field names twice, then one data row. The data
        // row's fourth column, "VAT25", is the name of the tax item type created above.
        String[][] rows = { { "EAS Cloud", "9.0" }, { "TD25", "relief" }, FIELDS, FIELDS,
                { "R001", "Small business", "Small business relief", "VAT25", "Support", "Small", "Art. 1", "Notice 4", "2026-01-01", "2026-12-31", "0001" } };
        for (int r = 0; r < rows.length; r++) {
            XSSFRow row = s.createRow(r);
            for (int c = 0; c < rows[r].length; c++)
                row.createCell(c).setCellValue(rows[r][c]);
        }
        // nanoTime in the file name keeps reruns from overwriting an earlier file.
        File file = new File(GlobalFunction.getFilePathForServer(), "TD25-" + System.nanoTime() + ".xlsx");
        // The stream is closed before the import runs, so the whole workbook is on disk when the
        // task opens it.
        try (FileOutputStream out = new FileOutputStream(file)) {
            wb.write(out);
        }
        wb.close();

        DatataskParameter p = new DatataskParameter();
        p.setSolutionName("TD25");
        p.setAlias("Sheet1");
        p.datataskMode = DatataskMode.INSERT;
        p.setOpenFileName(file.getPath());
        p.setFileType("xlsx");
        // One generated uuid serves both as the task's log id and as the key for reading the log
        // afterwards.
        String uuid = GlobalFunction.getUuID();
        p.setLogUuID(uuid);
        // The error mode is passed through the context parameters of the task.
        p.getContextParam().put("errorHandleMode", ErrorHandleModeEnum.ReturnRightnow);
        IDatataskRunServer drs = DatataskRunServerFactory.getRemoteInstance();
        drs.runSingleTask(p);

        TaskLog log = drs.getTaskLog(uuid);
        // Exactly one row must succeed; on failure the log is printed.
        assertEquals(1, log.getSuccessRecordCount(), String.valueOf(log));
        TaxReliefRulesCollection rules = TaxReliefRulesFactory.getRemoteInstance().getTaxReliefRulesCollection("where number = 'R001'");
        assertEquals(1, rules.size());
        assertEquals("Small business", rules.get(0).getTaxReliefName());
        // The rule's tax item type must resolve from the name "VAT25" to the record added at the
        // start.
        assertEquals(vat.getId(), rules.get(0).getTaxItemType().getId());
    }
}
