/*
 * Runs imports through IDatataskRunServer and checks the task log and the rows left in the test
 * table. Import files are written into the server's file folder in the tool's layout: a title row,
 * a template row, a row of field keys and a row of captions, then the data. importParam turns each
 * file into insert-mode parameters that stop at the first error. The tests cover xlsx, xls and CSV
 * files, a multi-task import that shares one file, and a multi-sheet import through a plug-in that
 * merges the rows of one number into one bill.
 */
package com.dornemex.eas.tools.datatask;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.tools.datatask.log.TaskLog;
import com.dornemex.eas.tools.datatask.runtime.DataToken;
import com.dornemex.eas.tools.datatask.util.GlobalFunction;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.Test;

/** An Excel import run through IDatataskRunServer leaves its rows in the database. */
class DatataskRunServerTest
{
    @Test
    void excelImportLeavesRows() throws Exception
    {
        Context ctx = DatataskTestSupport.boot();
        DatataskTestSupport.template("DTIMP1");
        File file = DatataskTestSupport.importFile("DTIMP1", new String[][] {{"IMP-A", "first"}, {"IMP-B", "second"}});

        DatataskParameter p = importParam("DTIMP1", file, "xlsx");

        IDatataskRunServer drs = DatataskRunServerFactory.getRemoteInstance();
        drs.runSingleTask(p);

        // The log is looked up by the uuid that importParam set. Both rows must count as
        // successes, and the task must not end in FAILEND.
        TaskLog log = drs.getTaskLog(p.getLogUuID());
        assertEquals(2, log.getSuccessRecordCount());
        assertEquals(1, DatataskTestSupport.count(ctx, "FNUMBER = 'IMP-A' and FNAME = 'first'"));
        assertEquals(1, DatataskTestSupport.count(ctx, "FNUMBER = 'IMP-B'"));
        assertTrue(!TaskStateEnum.FAILEND.equals(log.getTaskState()));
    }

    /** A multi-task import whose tasks share one uploaded file (as MultiTaskIEUI runs it) imports every task's sheet. */
    @Test
    void multiTaskImportSharesItsFile() throws Exception
    {
        Context ctx = DatataskTestSupport.boot();
        // The file carries only DTONE1's number, but both tasks below read it through Sheet1.
        File file = DatataskTestSupport.importFile("DTONE1", new String[][] {{"ONE-A", "first"}});
        java.util.ArrayList params = new java.util.ArrayList();
        String uuid = GlobalFunction.getUuID();
        for (String number : new String[] {"DTONE1", "DTONE2"}) {
            DatataskTestSupport.template(number);
            DatataskParameter p = new DatataskParameter();
            p.setSolutionName(number);
            p.setAlias("Sheet1");
            p.datataskMode = DatataskMode.INSERT;
            p.setOpenFileName(file.getPath());
            p.setFileType("xlsx");
            // Both parameters carry the same log uuid, so one log covers the whole run and is read
            // back by that uuid.
            p.setLogUuID(uuid);
            params.add(p);
        }
        IDatataskRunServer drs = DatataskRunServerFactory.getRemoteInstance();

        // ONE-A must then be stored twice, once for each task reading the shared sheet.
        drs.runMuitiTask(params, true);

        assertEquals(2, DatataskTestSupport.count(ctx, "FNUMBER = 'ONE-A'"));
        assertTrue(!TaskStateEnum.FAILEND.equals(drs.getTaskLog(uuid).getTaskState()));
    }

    /** An xls import whose sheet has a blank row above the header still reads its last row. */
    @Test
    void xlsImportReadsEveryRowBelowABlankTopRow() throws Exception
    {
        Context ctx = DatataskTestSupport.boot();
        DatataskTestSupport.template("DTXLS1");

        // A firstRow of 1 leaves row 0 blank and moves the header down one row; the last data row,
        // XLS-B, must still be imported.
        TaskLog log = importXls("DTXLS1", 1, new Object[][] {{"XLS-A", "first"}, {"XLS-B", "second"}});

        assertEquals(2, log.getSuccessRecordCount());
        assertEquals(1, DatataskTestSupport.count(ctx, "FNUMBER = 'XLS-B' and FNAME = 'second'"));
    }

    /** A long number typed as a number in an xls import keeps its plain digits. */
    @Test
    void xlsImportKeepsLongNumbersInPlainDigits() throws Exception
    {
        Context ctx = DatataskTestSupport.boot();
        DatataskTestSupport.template("DTXLS2");

        // 13800000000 is written as a numeric cell, so the import must turn the double into the
        // plain digits 13800000000 rather than a form like 1.38E10.
        importXls("DTXLS2", 0, new Object[][] {{Double.valueOf(13800000000d), "phone"}});

        assertEquals(1, DatataskTestSupport.count(ctx, "FNUMBER = '13800000000' and FNAME = 'phone'"));
    }

    /** Imports an xls file in the tool's layout, its header starting at the given row; the task's log. */
    private static TaskLog importXls(String number, int firstRow, Object[][] rows) throws Exception
    {
        DatataskParameter p = importParam(number, xlsFile(number, firstRow, rows), "xls");
        IDatataskRunServer drs = DatataskRunServerFactory.getRemoteInstance();
        drs.runSingleTask(p);
        return drs.getTaskLog(p.getLogUuID());
    }

    /** An xls file in the tool's layout in the server's folder, its header starting at the given row. */
    private static File xlsFile(String number, int firstRow, Object[][] rows) throws Exception
    {
        HSSFWorkbook wb = new HSSFWorkbook();
        HSSFSheet s = wb.createSheet("Sheet1");
        // These four rows come before the data: a title row, the template number, the field keys
        // and their captions.
        Object[][] head = {{"EAS Cloud", "9.0"}, {number, "rows"}, {"number", "name"}, {"Number", "Name"}};
        int r = firstRow;
        // Header and data rows share one counter. For a firstRow of 1, the header fills rows 1 to
        // 4 and the data starts at row 5.
        for (Object[][] part : new Object[][][] {head, rows}) {
            for (Object[] values : part) {
                HSSFRow row = s.createRow(r++);
                for (int i = 0; i < values.length; i++) {
                    // Doubles become numeric cells; any other value is cast to String.
                    if (values[i] instanceof Double)
                        row.createCell(i).setCellValue((Double) values[i]);
                    else
                        row.createCell(i).setCellValue((String) values[i]);
                }
            }
        }
        // nanoTime in the file name keeps repeated runs from reusing a file.
        File file = new File(GlobalFunction.getFilePathForServer(), number + "-" + System.nanoTime() + ".xls");
        try (FileOutputStream out = new FileOutputStream(file)) {
            wb.write(out);
        }
        wb.close();
        return file;
    }

    /** A CSV file whose comment block is never closed is refused as a format error; the import ends. */
    @Test
    void csvImportWithUnclosedCommentEnds() throws Exception
    {
        Context ctx = DatataskTestSupport.boot();
        DatataskTestSupport.template("DTCSV1");
        DatataskParameter p = csvImport("DTCSV1", "EAS Cloud,9.0\nDTCSV1,rows\nnumber,name\nNumber,Name\n/*****\nnotes\nCSV-A,first\n");
        IDatataskRunServer drs = DatataskRunServerFactory.getRemoteInstance();

        // The run gets 30 seconds, so an import that never ends fails the test instead of hanging
        // it.
        assertTimeoutPreemptively(Duration.ofSeconds(30), () -> drs.runSingleTask(p));

        assertEquals(TaskStateEnum.FAILEND, drs.getTaskLog(p.getLogUuID()).getTaskState());
        assertEquals(0, DatataskTestSupport.count(ctx, "FNUMBER = 'CSV-A'"));
    }

    /** A CSV file with its header rows and no data imports nothing, not its descriptions row. */
    @Test
    void csvImportOfHeaderRowsOnlyImportsNothing() throws Exception
    {
        Context ctx = DatataskTestSupport.boot();
        DatataskTestSupport.template("DTCSV2");
        // The captions row carries the template's number, Number DTCSV2. If it were read as data,
        // a row with that number would appear.
        DatataskParameter p = csvImport("DTCSV2", "EAS Cloud,9.0\nDTCSV2,rows\nnumber,name\nNumber DTCSV2,Name\n");

        DatataskRunServerFactory.getRemoteInstance().runSingleTask(p);

        assertEquals(0, DatataskTestSupport.count(ctx, "FNUMBER = 'Number DTCSV2'"));
    }

    /** A multi-sheet import of bills (rows of one number) imports each bill whole, also the bill on the sheet's last row. */
    @Test
    void multiSheetImportKeepsTheBillOnTheLastRow() throws Exception
    {
        Context ctx = DatataskTestSupport.boot();
        DatataskTestSupport.template("DTBILL1", BillTransmission.class.getName(), new String[][] {{"number", "Number"}, {"name", "Name"}});
        // The rows BILL-A a1, BILL-A a2 and BILL-B b1 make two bills, and BILL-B sits on the
        // sheet's last row.
        File file = xlsFile("DTBILL1", 0, new Object[][] {{"BILL-A", "a1"}, {"BILL-A", "a2"}, {"BILL-B", "b1"}});
        DatataskParameter p = importParam("DTBILL1", file, "xls");
        ArrayList params = new ArrayList();
        params.add(p);

        DatataskRunServerFactory.getRemoteInstance().runMultiSheetTasks(params);

        assertEquals(1, DatataskTestSupport.count(ctx, "FNUMBER = 'BILL-B' and FNAME = 'b1'"));
        // BILL-A must be stored as a single row whose name a1,a2 was joined by the plug-in.
        assertEquals(1, DatataskTestSupport.count(ctx, "FNUMBER = 'BILL-A' and FNAME = 'a1,a2'"));
    }

    /** The parameters of an import of the CSV text into the template, the file put in the server's folder. */
    private static DatataskParameter csvImport(String template, String text) throws Exception
    {
        File f = new File(GlobalFunction.getFilePathForServer(), template + "-" + System.nanoTime() + ".csv");
        Files.write(f.toPath(), text.getBytes("GBK"));
        return importParam(template, f, "csv");
    }

    /** The parameters of an insert import of the file into the template that returns at its first error. */
    private static DatataskParameter importParam(String template, File file, String fileType)
    {
        DatataskParameter p = new DatataskParameter();
        p.setSolutionName(template);
        p.setAlias("Sheet1");
        p.datataskMode = DatataskMode.INSERT;
        p.setOpenFileName(file.getPath());
        p.setFileType(fileType);
        p.setLogUuID(GlobalFunction.getUuID());
        // ReturnRightnow under errorHandleMode makes the task stop at its first error.
        p.getContextParam().put("errorHandleMode", ErrorHandleModeEnum.ReturnRightnow);
        return p;
    }

    /** A bill plug-in: the rows of one number are one bill, stored as one row with their names joined. */
    public static class BillTransmission extends DatataskTestSupport.DtRowTransmission
    {
        /**
         * Submit type 1 with number as the main field is the setting under which the test expects
         * rows to be grouped by number into one block per bill.
         */
        public int getSubmitType()
        {
            return 1;
        }

        public String getMainField()
        {
            return "number";
        }

        public CoreBaseInfo transmit(Map block, Context ctx)
        {
            CoreBaseInfo info = new CoreBaseInfo();
            StringBuilder names = new StringBuilder();
            // The block maps row indexes 0, 1 and so on to rows, and the loop ends at the first
            // missing index. number is taken from each row, since all rows share it, and the names
            // are joined with commas, so BILL-A's two rows give a1,a2.
            for (int i = 0; block.get(Integer.valueOf(i)) != null; i++) {
                Map row = (Map) block.get(Integer.valueOf(i));
                info.put("number", ((DataToken) row.get("number")).data);
                names.append(i == 0 ? "" : ",").append(((DataToken) row.get("name")).data);
            }
            info.put("name", names.toString());
            return info;
        }
    }
}
