/*
 * Runs exports through IDatataskRunServer the way the tool's client does, then inspects the files
 * left behind. exportFile builds export-mode parameters for one template, runs the task, fetches
 * each returned part and un-gzips it into the target file. export reads the first sheet of that
 * xlsx into rows of cell texts. The tests cover a plain template export, toll invoices exported
 * through their plug-in, a txt export with a blanked column, and a two-sheet export with the query
 * page size forced to 1.
 */
package com.dornemex.eas.tools.datatask;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.eas.tm.common.invoicePool.CheckAbsInfo;
import com.dornemex.eas.tm.common.invoicePool.CheckStateEnum;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceType;
import com.dornemex.eas.tm.common.invoicePool.TollInvoiceDataImport;
import com.dornemex.eas.tm.common.invoicePool.TollInvoiceEntryInfo;
import com.dornemex.eas.tm.common.invoicePool.TollInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.TollInvoiceInfo;

import com.dornemex.eas.tools.datatask.task.ITask;
import com.dornemex.eas.tools.datatask.task.TaskTemplateAdapter;
import com.dornemex.eas.tools.datatask.util.GlobalFunction;
import com.dornemex.eas.tools.datatask.util.ZipUtil;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Test;

/** An Excel export run through IDatataskRunServer leaves the exported file on the client; the pool's toll invoices export through their plug-in's query. */
class DatataskExportTest
{
    @Test
    void excelExportWritesFile() throws Exception
    {
        DatataskTestSupport.boot();
        DatataskTestSupport.template("DTEXP1");

        // The template's own data is exported, so its number must appear in the first column of
        // some row.
        List<List<String>> rows = export("DTEXP1");

        boolean found = false;
        for (List<String> r : rows)
            found |= "DTEXP1".equals(r.get(0));
        assertTrue(found, "the exported file lists the template");
    }

    @Test
    void tollInvoicesExportThroughTheirPlugin() throws Exception
    {
        DatataskTestSupport.boot();
        // Each key serves both as the field name and as its column title, so the header row holds
        // the key names and columns can be found by key.
        String[] keys = {"FInvoiceDate", "FInvoiceCode", "FInvoiceNo", "FInvoiceStatus", "FSalerName", "FSalerTaxNo", "FCurrentAccountType",
            "FCurrAcctSupplier_number", "FProject_number", "FInvoiceAmount", "FTotalTaxAmount", "FTotalAmount", "FCheckAbs_checkState",
            "FCheckAbs_checkTime", "FCheckAbs$checkUser_number", "FCheckAbs_checkPurpose", "FCheckAbs_notDeductibleType", "FCheckAbs_checkWay",
            "FCheckAbs$taxPeriod_number", "FCheckAbs_confirmState", "FCheckAbs_confirmTime", "FCheckAbs$confirmUser_number", "FCompany_number",
            "FRemark", "FBuyerTaxNo", "FSalerAddressPhone", "FSalerAccount", "FEntry_goodsName", "FEntry_vehPlate", "FEntry_specModel",
            "FEntry_startDate", "FEntry_endDate", "FEntry_taxRate", "FEntry_seq", "FEntry_taxAmount", "FEntry_detailAmount", "FEntry_amount",
            "FEntry_taxClassificationCode"};
        String[][] fields = new String[keys.length][];
        for (int i = 0; i < keys.length; i++)
            fields[i] = new String[] {keys[i], keys[i]};
        // The template uses the toll invoice import class as its plug-in, so the export goes
        // through that plug-in rather than the default row plug-in.
        DatataskTestSupport.template("DTEXPTOLL", TollInvoiceDataImport.class.getName(), fields);
        TollInvoiceInfo invoice = new TollInvoiceInfo();
        invoice.setNumber("DT-TOLL-1");
        invoice.setInvoiceNo("77001234");
        invoice.setInvoiceType(TMInvoiceType.INVOICETYPE_TOLL);
        CheckAbsInfo check = new CheckAbsInfo();
        check.setCheckState(CheckStateEnum.Checked);
        invoice.setCheckAbs(check);
        TollInvoiceEntryInfo entry = new TollInvoiceEntryInfo();
        entry.setGoodsName("toll road A1");
        entry.setTaxRate(new BigDecimal("0.03"));
        invoice.getEntry().add(entry);
        // One invoice is stored with a checked check record and one entry. Its invoice number,
        // 77001234, identifies its row in the file.
        TollInvoiceFactory.getRemoteInstance().addnew(invoice);

        List<List<String>> rows = export("DTEXPTOLL");

        // The third row of the file holds the field keys, so each column is found by its key. The
        // search keeps the last row whose invoice number matches.
        List<String> head = rows.get(2);
        List<String> row = null;
        for (List<String> r : rows)
            if ("77001234".equals(r.get(head.indexOf("FInvoiceNo"))))
                row = r;
        assertTrue(row != null, "the exported file lists the toll invoice: " + rows);
        assertEquals(CheckStateEnum.Checked.toString(), row.get(head.indexOf("FCheckAbs_checkState")));
        assertEquals("toll road A1", row.get(head.indexOf("FEntry_goodsName")));
        // The stored rate 0.03 must come back with an int value of 3, as in 3 or 3.00; a value of
        // 0.03 would give 0 and fail.
        assertEquals(3, new BigDecimal(row.get(head.indexOf("FEntry_taxRate"))).intValue());
    }

    @Test
    void txtExportWritesRowsWithAnEmptyColumn() throws Exception
    {
        DatataskTestSupport.boot();
        DatataskTestSupport.template("DTEXPTXT", NoNameTransmission.class.getName(), new String[][] {{"number", "Number"}, {"name", "Name"}});
        File target = exportFile("DTEXPTXT", "txt");

        // The txt export is read as GBK.
        List<String> lines = Files.readAllLines(target.toPath(), java.nio.charset.Charset.forName("GBK"));
        // The line must be the number followed by two commas: the name field is empty because the
        // plug-in below nulls it.
        assertTrue(lines.contains("DTEXPTXT,,"), "the exported file lists the template with an empty name: " + lines);
    }

    /** The test plug-in with its name column left empty on export. */
    public static class NoNameTransmission extends DatataskTestSupport.DtRowTransmission
    {
        /**
         * Takes the parent plug-in's row map and sets name to null, so the exported name column is
         * empty while the number is kept.
         */
        public java.util.Map exportTransmit(com.dornemex.jdbc.rowset.IRowSet rs, com.dornemex.bos.Context ctx) throws com.dornemex.eas.tools.datatask.core.TaskExternalException
        {
            java.util.Map m = super.exportTransmit(rs, ctx);
            m.put("name", null);
            return m;
        }
    }

    /** In a multi-sheet export each sheet pages through its own rows; a second sheet of more rows than a page is whole. */
    @Test
    void multiSheetExportPagesEachSheet() throws Exception
    {
        com.dornemex.bos.Context ctx = DatataskTestSupport.boot();
        DatataskTestSupport.template("DTMSE1");
        DatataskTestSupport.template("DTMSE2");
        // Both tasks write into this one file, each to its own sheet named by its alias.
        File target = new File(Files.createTempDirectory("export").toFile(), "sheets.xlsx");
        // The same uuid serves as both the task uuid and the log uuid of both tasks, tying them to
        // one run.
        String uuid = GlobalFunction.getUuID();
        ITask[] tasks = new ITask[2];
        for (int i = 0; i < tasks.length; i++) {
            DatataskParameter p = new DatataskParameter();
            p.setSolutionName("DTMSE" + (i + 1));
            p.setAlias("Sheet" + (i + 1));
            p.datataskMode = DatataskMode.ExpMode;
            p.setFileType("xlsx");
            p.setOpenFileName(target.getPath());
            p.setLogUuID(uuid);
            tasks[i] = TaskTemplateAdapter.getTaskExternalCode(p.getSolutionName(), ctx);
            tasks[i].setTaskUuID(uuid);
            tasks[i].setTaskParameter(p);
        }
        IDatataskRunServer drs = DatataskRunServerFactory.getRemoteInstance();
        // The page size property is saved, forced to 1 so that each sheet needs several pages, and
        // restored in finally whether or not the run fails. If it was unset before, it is cleared
        // again, so the 1 does not leak into later tests.
        String pageSize = System.getProperty("eas.query.pagesize");
        System.setProperty("eas.query.pagesize", "1");
        Map<String, List<String>> files;
        try {
            files = (Map<String, List<String>>) drs.runMultiSheetExportTasks(tasks).getData();
        } finally {
            if (pageSize == null)
                System.clearProperty("eas.query.pagesize");
            else
                System.setProperty("eas.query.pagesize", pageSize);
        }
        ZipUtil zip = new ZipUtil();
        // The result maps each target path to its parts. Every part is fetched and un-gzipped into
        // the same target before the workbook is opened.
        for (String part : files.get(target.getPath()))
            zip.unGzipFile(drs.getExportFile(part), target.getPath());
        zip.close();

        try (FileInputStream in = new FileInputStream(target); Workbook wb = WorkbookFactory.create(in)) {
            // With a page size of 1, more than 4 rows in Sheet1 shows that paging went past the
            // first page. Sheet2 reaching the same last row shows that the second sheet paged
            // through all its rows as well.
            assertTrue(wb.getSheet("Sheet1").getLastRowNum() > 4, "more rows than a page");
            assertEquals(wb.getSheet("Sheet1").getLastRowNum(), wb.getSheet("Sheet2").getLastRowNum());
        }
    }

    /** Exports the template's data to an Excel file as the tool's client does; the file's rows (cell texts). */
    private static List<List<String>> export(String template) throws Exception
    {
        File target = exportFile(template, "xlsx");

        List<List<String>> rows = new ArrayList<List<String>>();
        try (FileInputStream in = new FileInputStream(target); Workbook wb = WorkbookFactory.create(in)) {
            for (Row r : wb.getSheetAt(0)) {
                List<String> cells = new ArrayList<String>();
                // getLastCellNum is one past the last cell index, and missing cells become null,
                // so each list keeps its column positions.
                for (int c = 0; c < r.getLastCellNum(); c++)
                    cells.add(r.getCell(c) == null ? null : r.getCell(c).toString());
                rows.add(cells);
            }
        }
        return rows;
    }

    /** Exports the template's data to a file of the given type as the tool's client does; the file. */
    private static File exportFile(String template, String fileType) throws Exception
    {
        // A fresh temporary directory per call keeps the exports of different tests apart.
        File target = new File(Files.createTempDirectory("export").toFile(), template + "." + fileType);
        DatataskParameter p = new DatataskParameter();
        p.setSolutionName(template);
        p.setAlias("Sheet1");
        p.datataskMode = DatataskMode.ExpMode;
        p.setFileType(fileType);
        p.setOpenFileName(target.getPath());
        p.setLogUuID(GlobalFunction.getUuID());
        IDatataskRunServer drs = DatataskRunServerFactory.getRemoteInstance();

        // runSingleTask returns the names of the exported parts. Each part is fetched and
        // un-gzipped into the target path, and the zip helper is closed before the file is read.
        List<String> parts = (List<String>) drs.runSingleTask(p).getData();
        ZipUtil zip = new ZipUtil();
        for (String part : parts)
            zip.unGzipFile(drs.getExportFile(part), p.getOpenFileName());
        zip.close();
        return target;
    }
}
