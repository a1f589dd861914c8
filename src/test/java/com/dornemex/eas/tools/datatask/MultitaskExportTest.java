/*
 * Checks the datatask run server's background export and import of multi-sheet workbooks. Export
 * takes solution parameters and leaves a zip named by the task uuid. Import first uploads a
 * workbook and matches its sheets to solutions with getMultiExcelInfo, then runs addImportTask in
 * insert mode. The tests poll getTaskProgress until it says done. Sheets are written by the sheet
 * helper in the tool's layout, and the two nested plug-ins supply an SQL batch per row and a Stop
 * pressed mid-import.
 */
package com.dornemex.eas.tools.datatask;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.Context;
import com.dornemex.eas.tm.common.invoicePool.TollInvoiceDataImport;
import com.dornemex.eas.tm.common.invoicePool.TollInvoiceFactory;
import com.dornemex.eas.tools.datatask.log.ExcelTaskLog;
import com.dornemex.eas.tools.datatask.log.TaskLogUtil;
import com.dornemex.eas.tools.datatask.record.IRecord;
import com.dornemex.eas.tools.datatask.runtime.SqlInfo;
import com.dornemex.eas.tools.datatask.runtime.UploadFileToServerHelper;
import com.dornemex.eas.tools.datatask.task.ImpExpParam;
import com.dornemex.eas.tools.datatask.task.MultiExcelInfo;
import com.dornemex.eas.tools.datatask.util.GlobalFunction;
import com.dornemex.eas.util.app.DbUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipFile;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;

/** A multi-solution export runs in the background and leaves one zip with a workbook per solution; a workbook's sheets import through their solutions (the pool's toll invoice plug-in, a row table), failed rows into an error workbook; Stop ends an import. */
class MultitaskExportTest
{
    @Test
    void exportsSolutionsIntoZip() throws Exception
    {
        DatataskTestSupport.boot();
        DatataskTestSupport.template("DTMUL1");
        ImpExpParam p = new ImpExpParam();
        p.setSolu("DTMUL1");
        p.setSoluName("templates");
        p.setSeq(1);
        List<ImpExpParam> params = new ArrayList<ImpExpParam>();
        params.add(p);
        Map ctxParam = new HashMap();
        // ctxParam holds one parameter map per solution number; DTMUL1's map is empty.
        ctxParam.put("DTMUL1", new HashMap());
        String uuid = GlobalFunction.getUuID();
        IDatataskRunServer drs = DatataskRunServerFactory.getRemoteInstance();

        // The export runs as a background task under the given uuid; the loop then waits up to
        // about ten seconds for "done".
        drs.addExportTask(uuid, params, ctxParam);
        for (int i = 0; i < 100 && !"done".equals(drs.getTaskProgress(uuid)); i++)
            Thread.sleep(100);

        // The zip is stored in the server file folder under the task uuid as its file name.
        File zip = new File(GlobalFunction.getFilePathForServer(), uuid);
        assertTrue(zip.isFile());
        try (ZipFile z = new ZipFile(zip)) {
            assertEquals(1, z.size());
            // The single entry is named after soluName, not the solution number.
            assertTrue(z.getEntry("templates.xlsx") != null);
        }
    }

    @Test
    void importsEachSheetThroughItsSolution() throws Exception
    {
        Context ctx = DatataskTestSupport.boot();
        String[] toll = {"FInvoiceCode", "FInvoiceNo", "FInvoiceDate", "FSalerName", "FSalerTaxNo", "FCompany_number", "FInvoiceAmount", "FTotalTaxAmount",
            "FTotalAmount", "FSalerAddressPhone", "FSalerAccount", "FEntry_seq", "FEntry_goodsName", "FEntry_taxRate", "FEntry_detailAmount", "FEntry_taxAmount",
            "FEntry_amount", "FEntry_taxClassificationCode", "FEntry_vehPlate", "FEntry_startDate", "FEntry_endDate"};
        String[][] fields = new String[toll.length][];
        // Each field entry is a pair that repeats the column name twice.
        for (int i = 0; i < toll.length; i++)
            fields[i] = new String[] {toll[i], toll[i]};
        // DTMSI1 imports through the toll invoice plug-in, while DTMSI2 uses the default template.
        DatataskTestSupport.template("DTMSI1", TollInvoiceDataImport.class.getName(), fields);
        DatataskTestSupport.template("DTMSI2");
        // The tax classification code stored here is the code that the toll sheet's entry row
        // carries.
        DbUtil.execute(ctx, "insert into T_IM_TaxClassificationCode (FID, FNumber, FMergeCode, FSumItem) values (?, ?, ?, 'N')",
                new Object[] {"tcc-dt7-1", "3010201020000000007", "3010201020000000007"});
        File local = File.createTempFile("multi", ".xlsx");
        try (XSSFWorkbook wb = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(local)) {
            // the first sheet is imported second (its solution's seq), its first row fails (name too long for its column)
            sheet(wb, "DTMSI2", new String[] {"number", "name"}, new String[][] {{"MSI-X", new String(new char[300]).replace('\0', 'x')}, {"MSI-B", "second"}, {"MSI-C", "third"}});
            sheet(wb, "DTMSI1", toll, new String[][] {{"044031900111", "MSI-TOLL", "2024-05-06", "Expressway Co", "91440300MA5TOLL01", "01", "100.00", "9.00",
                "109.00", "Road 1", "6222 0001", "1", "toll fee", "9", "100.00", "9.00", "109.00", "3010201020000000007", "B-12345", "2024-05-01", "2024-05-31"}});
            wb.write(out);
        }
        // uploadFile returns a server path, and its last name is the uuid by which the file is
        // referred to from then on.
        String fileUuId = new File(new UploadFileToServerHelper().uploadFile(local.getPath())).getName();
        // The seq values make DTMSI1 import first even though its sheet is the workbook's second.
        String solutions = "[{\"solu\":\"DTMSI1\",\"soluName\":\"DTMSI1\",\"seq\":1},{\"solu\":\"DTMSI2\",\"soluName\":\"DTMSI2\",\"seq\":2}]";
        IDatataskRunServer drs = DatataskRunServerFactory.getRemoteInstance();

        ReturnInfo info = drs.getMultiExcelInfo(fileUuId, local.getName(), solutions);
        // On any message other than "ok" the returned data is shown as the failure text.
        assertEquals("ok", info.getMsg(), String.valueOf(info.getData()));
        List excels = new ArrayList();
        excels.add(info.getData());
        Map ctxParam = new HashMap();
        ctxParam.put("DATATASKMODE", Integer.valueOf(DatataskMode.INSERT));
        String uuid = GlobalFunction.getUuID();
        // The import takes a list of workbook infos; here there is one.
        drs.addImportTask(uuid, excels, ctxParam);
        for (int i = 0; i < 100 && !"done".equals(drs.getTaskProgress(uuid)); i++)
            Thread.sleep(100);

        assertEquals(1, TollInvoiceFactory.getRemoteInstance().getTollInvoiceCollection("where invoiceNo = 'MSI-TOLL'").size());
        assertEquals(1, DatataskTestSupport.count(ctx, "FNUMBER = 'MSI-B' and FNAME = 'second'"));
        assertEquals(1, DatataskTestSupport.count(ctx, "FNUMBER = 'MSI-C' and FNAME = 'third'"));
        // MSI-X is the row expected to fail, so it must not be stored while the two rows after it
        // are.
        assertEquals(0, DatataskTestSupport.count(ctx, "FNUMBER = 'MSI-X'"));
        // the row that failed is in the error workbook, on its sheet
        File errors = new File(GlobalFunction.getFilePathForServer(), ((MultiExcelInfo) info.getData()).getErrFileUuId());
        // The error workbook is found in the server file folder by the error file uuid recorded in
        // the info.
        try (Workbook wb = WorkbookFactory.create(errors)) {
            Sheet s = wb.getSheet("DTMSI2");
            // Row index 4 is the first row after the four layout rows, and MSI-X is read from
            // column index 1 rather than 0.
            assertEquals("MSI-X", s.getRow(4).getCell(1).getStringCellValue());
        }
    }

    /** A sheet that none of the chosen solutions names is left out, and the other sheets still import. */
    @Test
    void aSheetOfNoSolutionLeavesTheOthersToImport() throws Exception
    {
        Context ctx = DatataskTestSupport.boot();
        DatataskTestSupport.template("DTMSN1");
        DatataskTestSupport.template("DTMSN2");
        File local = File.createTempFile("multi", ".xlsx");
        try (XSSFWorkbook wb = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(local)) {
            sheet(wb, "DTMSN1", new String[] {"number", "name"}, new String[][] {{"MSN-A", "first"}});
            sheet(wb, "DTMSN2", new String[] {"number", "name"}, new String[][] {{"MSN-B", "second"}});
            // The notes sheet matches no chosen solution and must not stop the two named sheets.
            wb.createSheet("notes");
            wb.write(out);
        }
        importWorkbook(GlobalFunction.getUuID(), local, "[{\"solu\":\"DTMSN1\",\"soluName\":\"DTMSN1\",\"seq\":1},{\"solu\":\"DTMSN2\",\"soluName\":\"DTMSN2\",\"seq\":2}]");

        assertEquals(1, DatataskTestSupport.count(ctx, "FNUMBER = 'MSN-A' and FNAME = 'first'"));
        assertEquals(1, DatataskTestSupport.count(ctx, "FNUMBER = 'MSN-B' and FNAME = 'second'"));
    }

    /** A sheet name that the workbook does not have maps to no sheet. */
    @Test
    void anUnknownSheetNameHasNoSheetId()
    {
        MultiExcelInfo info = new MultiExcelInfo();
        info.addSheetId2Name(0, "first");
        info.addSheetId2Name(1, "second");
        // A known name gives the id it was added with; an unknown name gives -1.
        assertEquals(1, info.takeSheetIdBySheetName("second"));
        assertEquals(-1, info.takeSheetIdBySheetName("third"));
    }

    /** A block whose SQL batch fails is recorded as failed rows of its sheet, not as imported. */
    @Test
    void aFailedSqlBatchIsLoggedOnItsSheet() throws Exception
    {
        Context ctx = DatataskTestSupport.boot();
        // DTBLK1 imports through SqlBlockTransmission, so its rows go in by SQL batch.
        DatataskTestSupport.template("DTBLK1", SqlBlockTransmission.class.getName(), new String[][] {{"number", "Number"}, {"name", "Name"}});
        File local = File.createTempFile("block", ".xlsx");
        try (XSSFWorkbook wb = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(local)) {
            // The row carries the same 300-character name as the failing MSI-X row, so the batch
            // for its block fails.
            sheet(wb, "DTBLK1", new String[] {"number", "name"}, new String[][] {{"BLK-A", new String(new char[300]).replace('\0', 'x')}});
            wb.write(out);
        }
        String uuid = GlobalFunction.getUuID();
        String fileUuId = importWorkbook(uuid, local, "[{\"solu\":\"DTBLK1\",\"soluName\":\"DTBLK1\",\"seq\":1}]");

        assertEquals(0, DatataskTestSupport.count(ctx, "FNUMBER = 'BLK-A'"));
        // The log is looked up by task uuid and file uuid, and get(0) is the log of the first
        // sheet.
        ExcelTaskLog.ExcelSheetTaskLog sheetLog = ((ExcelTaskLog) TaskLogUtil.getLog(uuid, fileUuId)).get(0);
        assertEquals(1, sheetLog.getFailRowCount());
        assertEquals(0, sheetLog.getSuccessRowCount());
    }

    /** A block plug-in that inserts each row into the row table with one SQL batch. */
    public static class SqlBlockTransmission extends BlockDataTransmission
    {
        /**
         * Builds one parameterised insert per record, reading each value from the record field's
         * data.
         */
        protected SqlInfo toSQL(Context ctx, IRecord rec)
        {
            SqlInfo sql = new SqlInfo();
            sql.setSql("insert into " + DatataskTestSupport.TABLE + " (FNUMBER, FNAME) values (?, ?)");
            sql.setParams(new Object[] {rec.get("number").data, rec.get("name").data});
            return sql;
        }
    }

    /** Stop pressed while an import reads its sheet's last block ends the import, the block not imported. */
    @Test
    void stopDuringTheLastBlockEndsTheImport() throws Exception
    {
        Context ctx = DatataskTestSupport.boot();
        DatataskTestSupport.template("DTSTOP1", StopTransmission.class.getName(), new String[][] {{"number", "Number"}, {"name", "Name"}});
        File local = File.createTempFile("stop", ".xlsx");
        try (XSSFWorkbook wb = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(local)) {
            sheet(wb, "DTSTOP1", new String[] {"number", "name"}, new String[][] {{"STOP-A", "first"}});
            wb.write(out);
        }
        // The assignment stores the task uuid in the static field before the import starts, so the
        // plug-in stops this very task.
        importWorkbook(StopTransmission.task = GlobalFunction.getUuID(), local, "[{\"solu\":\"DTSTOP1\",\"soluName\":\"DTSTOP1\",\"seq\":1}]");

        // A stopped import still reports "done", and the row of its last block is not stored.
        assertEquals("done", DatataskRunServerFactory.getRemoteInstance().getTaskProgress(StopTransmission.task));
        assertEquals(0, DatataskTestSupport.count(ctx, "FNUMBER = 'STOP-A'"));
    }

    /** A sheet of an error workbook (the ErrorReason column first) imports the rows below a row of styled cells without values. */
    @Test
    void errorColumnSheetImportsPastARowOfStyledEmptyCells() throws Exception
    {
        Context ctx = DatataskTestSupport.boot();
        DatataskTestSupport.template("DTERC1");
        File local = File.createTempFile("errcol", ".xlsx");
        try (XSSFWorkbook wb = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(local)) {
            // No data rows are passed, so only the four layout rows exist, with ErrorReason as the
            // first column.
            sheet(wb, "DTERC1", new String[] {"ErrorReason", "number", "name"}, new String[0][]);
            XSSFSheet s = wb.getSheet("DTERC1");
            XSSFCellStyle bordered = wb.createCellStyle();
            bordered.setBorderBottom(BorderStyle.THIN);
            // Row 4, the first row after the layout, has styled cells but no values; the data row
            // follows it.
            XSSFRow styled = s.createRow(4);
            for (int c = 0; c < 3; c++)
                styled.createCell(c).setCellStyle(bordered);
            XSSFRow data = s.createRow(5);
            data.createCell(0).setCellValue("failed before");
            data.createCell(1).setCellValue("ERC-A");
            data.createCell(2).setCellValue("first");
            wb.write(out);
        }
        importWorkbook(GlobalFunction.getUuID(), local, "[{\"solu\":\"DTERC1\",\"soluName\":\"DTERC1\",\"seq\":1}]");

        assertEquals(1, DatataskTestSupport.count(ctx, "FNUMBER = 'ERC-A' and FNAME = 'first'"));
    }

    /** A bill plug-in (the rows of one number are one block) whose user presses Stop while it compares the rows of a block. */
    public static class StopTransmission extends DatataskTestSupport.DtRowTransmission
    {
        /**
         * Written on the test thread and read in isSameBlock on the import's thread.
         */
        static volatile String task;

        public int getSubmitType()
        {
            return 1;
        }

        public String getMainField()
        {
            // number is the field whose value groups rows into one block.
            return "number";
        }

        public boolean isSameBlock(Map first, Map current)
        {
            try {
                // The plug-in asks the server to stop its own task, then sleeps up to ten seconds;
                // an interrupt from the stop ends the sleep early.
                DatataskRunServerFactory.getRemoteInstance().stopTask(task);
                Thread.sleep(10000);
            } catch (InterruptedException e) {
                // the stop has reached the import's thread: it stays interrupted, as a plug-in leaves it
                Thread.currentThread().interrupt();
            } catch (Exception e) {
                // Any other failure of the remote call is rethrown unchecked, since isSameBlock
                // declares no checked exception.
                throw new IllegalStateException(e);
            }
            // The actual comparison is left to the parent plug-in once the stop was requested.
            return super.isSameBlock(first, current);
        }
    }

    /** A sheet in the tool's layout: product/version, template, field names, descriptions, data. */
    private static void sheet(XSSFWorkbook wb, String template, String[] fields, String[][] rows)
    {
        // The sheet is named after the template, the name by which sheets are matched to
        // solutions.
        XSSFSheet s = wb.createSheet(template);
        List<String[]> all = new ArrayList<String[]>();
        // The field names are written twice, the second row taking the place of the descriptions,
        // so data begins at row index 4.
        all.add(new String[] {"EAS Cloud", "9.0"});
        all.add(new String[] {template, "rows"});
        all.add(fields);
        all.add(fields);
        all.addAll(Arrays.asList(rows));
        for (int r = 0; r < all.size(); r++) {
            XSSFRow row = s.createRow(r);
            for (int c = 0; c < all.get(r).length; c++)
                row.createCell(c).setCellValue(all.get(r)[c]);
        }
    }

    /** Uploads the workbook and imports it (insert mode) through the solutions given as task uuid; waits for its end and gives the file's uuid. */
    private static String importWorkbook(String uuid, File local, String solutions) throws Exception
    {
        // Follows the same steps as importsEachSheetThroughItsSolution, but does not check the
        // message from getMultiExcelInfo.
        String fileUuId = new File(new UploadFileToServerHelper().uploadFile(local.getPath())).getName();
        IDatataskRunServer drs = DatataskRunServerFactory.getRemoteInstance();
        ReturnInfo info = drs.getMultiExcelInfo(fileUuId, local.getName(), solutions);
        Map ctxParam = new HashMap();
        ctxParam.put("DATATASKMODE", Integer.valueOf(DatataskMode.INSERT));
        drs.addImportTask(uuid, new ArrayList(Arrays.asList(info.getData())), ctxParam);
        // It returns after about ten seconds even when the task has not reached "done".
        for (int i = 0; i < 100 && !"done".equals(drs.getTaskProgress(uuid)); i++)
            Thread.sleep(100);
        return fileUuId;
    }
}
