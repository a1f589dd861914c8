/*
 * Writes one-row Excel files in the layout the datatask tool expects, registers a template for
 * each import plug-in and runs each file as a new-record import. It then reads the stored invoices
 * back from the pool. Each test first boots the server and inserts its own tax classification
 * code, which the entry rows name in their last entry column. run checks that exactly one record
 * succeeded, so a failing import stops the test there with the tool's first error.
 */
package com.dornemex.eas.tm.common.invoicePool;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dornemex.bos.Context;
import com.dornemex.eas.tools.datatask.DIETemplateFactory;
import com.dornemex.eas.tools.datatask.DIETemplateFieldEntryInfo;
import com.dornemex.eas.tools.datatask.DIETemplateInfo;
import com.dornemex.eas.tools.datatask.DatataskMode;
import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.tools.datatask.DatataskRunServerFactory;
import com.dornemex.eas.tools.datatask.DatataskTestSupport;
import com.dornemex.eas.tools.datatask.ErrorHandleModeEnum;
import com.dornemex.eas.tools.datatask.IDatataskRunServer;
import com.dornemex.eas.tools.datatask.log.TaskLog;
import com.dornemex.eas.tools.datatask.util.GlobalFunction;
import com.dornemex.eas.util.app.DbUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;

import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;

/** Excel files of toll, full-electric and vehicle invoices imported through the datatask run server land in the invoice pool. */
class InvoiceDataImportTest
{
    /**
     * The head columns shared by every plug-in; each call below appends its own extra columns
     * after them.
     */
    private static final String HEAD = "FInvoiceCode,FInvoiceNo,FInvoiceDate,FSalerName,FSalerTaxNo,FCompany_number,FInvoiceAmount,FTotalTaxAmount,FTotalAmount";
    /**
     * The entry columns, which carry the FEntry_ prefix; they are appended after the head columns,
     * or after the toll plug-in's extra head columns.
     */
    private static final String ENTRY = "FEntry_seq,FEntry_goodsName,FEntry_taxRate,FEntry_detailAmount,FEntry_taxAmount,FEntry_amount,FEntry_taxClassificationCode";

    @Test
    void excelFilesBecomePoolInvoices() throws Exception
    {
        // Each test uses its own FID and code, so the three inserts into the code table do not
        // clash when the tests share a database.
        bootWithCode("tcc-tc8-1", "3010201020000000000");
        // The %s takes the invoice number. The trailing comma lets the rest of the row be appended
        // directly. The amounts add up: 100.00 plus 9.00 tax gives 109.00.
        String head = "044031900111,%s,2024-05-06,Expressway Co,91440300MA5TOLL01,01,100.00,9.00,109.00,";
        // The tax rate is given as the whole number 9, and 604 expects 0.09, so the import stores
        // it divided by 100. The last field names the code inserted above.
        String entry = "1,toll fee,9,100.00,9.00,109.00,3010201020000000000";

        // The toll plug-in takes the saler's address and account between the head and entry
        // columns, and the plate and date range after them.
        run(TollInvoiceDataImport.class, HEAD + ",FSalerAddressPhone,FSalerAccount," + ENTRY + ",FEntry_vehPlate,FEntry_startDate,FEntry_endDate",
                String.format(head, "T8-TOLL") + "Road 1,6222 0001," + entry + ",B-12345,2024-05-01,2024-05-31");
        // The full-electric plug-in uses only the shared head and entry columns.
        run(FullElecInvoiceDataImport.class, HEAD + "," + ENTRY, String.format(head, "T8-ELEC") + entry);
        // The vehicle plug-in has no entry columns; its rate of 13 is read back as 0.13 at 614.
        run(VehicleInvoiceDataImport.class, HEAD + ",FTaxRate,FInvoiceMoney,FVehicleType,FBrandModel,FProducingArea,FVehicleIdentificationCode,FEngineNum",
                String.format(head, "T8-CAR") + "13,100.00,car,Acme X1,Shenzhen,LVIN0000000000001,EN-77");

        TollInvoiceCollection tolls = TollInvoiceFactory.getRemoteInstance().getTollInvoiceCollection("where invoiceNo = 'T8-TOLL'");
        assertEquals(1, tolls.size());
        assertEquals(TMInvoiceType.INVOICETYPE_TOLL, tolls.get(0).getInvoiceType());
        // Rows imported this way are marked with the EXCEL source type.
        assertEquals(TMSourceType.EXCEL, tolls.get(0).getSourceType());
        TollInvoiceEntryCollection tollEntries = TollInvoiceEntryFactory.getRemoteInstance()
                .getTollInvoiceEntryCollection("where parent.id = '" + tolls.get(0).getId() + "'");
        assertEquals(1, tollEntries.size());
        assertEquals(0, new BigDecimal("0.09").compareTo(tollEntries.get(0).getTaxRate()));
        assertEquals("B-12345", tollEntries.get(0).getVehPlate());

        FullElectricInvoiceCollection elec = FullElectricInvoiceFactory.getRemoteInstance().getFullElectricInvoiceCollection("where invoiceNo = 'T8-ELEC'");
        assertEquals(1, elec.size());
        // The total is compared with compareTo, so the stored 109.00 matches 109.
        assertEquals(0, new BigDecimal("109").compareTo(elec.get(0).getTotalAmount()));

        VehicleInvoiceCollection cars = VehicleInvoiceFactory.getRemoteInstance().getVehicleInvoiceCollection("where invoiceNo = 'T8-CAR'");
        assertEquals(1, cars.size());
        assertEquals("EN-77", cars.get(0).getEngineNum());
        assertEquals(0, new BigDecimal("0.13").compareTo(cars.get(0).getTaxRate()));
    }

    /** A toll row with only the amount and the rate gets a detail and a tax that add up to it: 1.00 at 13 % gives 0.88 and 0.12. */
    @Test
    void tollRowWithOnlyAmountAndRateIsImported() throws Exception
    {
        bootWithCode("tcc-tc8-2", "3010201020000000002");
        // The template number is given explicitly because the short run already used
        // "TC8-TollInvoiceDataImport" for the toll plug-in in the first test. The detail and tax
        // cells are empty. With amount 1.00 at 13 %, 1.00 / 1.13 is about 0.885, stored as 0.88,
        // and the tax is the rest, 1.00 - 0.88 = 0.12.
        run(TollInvoiceDataImport.class, "TC8-TOLL-AMOUNT", HEAD + ",FSalerAddressPhone,FSalerAccount," + ENTRY + ",FEntry_vehPlate,FEntry_startDate,FEntry_endDate",
                "044031900111,T8-TOLL-AMT,2024-05-06,Expressway Co,91440300MA5TOLL01,01,0.88,0.12,1.00,Road 1,6222 0001,"
                + "1,toll fee,13,,,1.00,3010201020000000002,B-12345,2024-05-01,2024-05-31");

        TollInvoiceCollection tolls = TollInvoiceFactory.getRemoteInstance().getTollInvoiceCollection("where invoiceNo = 'T8-TOLL-AMT'");
        TollInvoiceEntryCollection entries = TollInvoiceEntryFactory.getRemoteInstance()
                .getTollInvoiceEntryCollection("where parent.id = '" + tolls.get(0).getId() + "'");
        assertEquals(0, new BigDecimal("0.88").compareTo(entries.get(0).getDetailAmount()));
        assertEquals(0, new BigDecimal("0.12").compareTo(entries.get(0).getTaxAmount()));
    }

    /** A full-electric invoice imported through the common invoices' plug-in is stored as a common invoice. */
    @Test
    void commonFullElecImportIsACommonInvoice() throws Exception
    {
        bootWithCode("tcc-tc8-3", "3010201020000000003");
        // This plug-in's default template number, "TC8-FullElecCommInvoiceDataImport", differs
        // from the full-electric one, so the two templates do not clash.
        run(FullElecCommInvoiceDataImport.class, HEAD + "," + ENTRY,
                "044031900111,T8-ELEC-COMM,2024-05-06,Expressway Co,91440300MA5TOLL01,01,100.00,9.00,109.00,1,toll fee,9,100.00,9.00,109.00,3010201020000000003");

        FullElectricInvoiceCollection elec = FullElectricInvoiceFactory.getRemoteInstance().getFullElectricInvoiceCollection("where invoiceNo = 'T8-ELEC-COMM'");
        // The invoice is found in the full-electric table but must carry the common full-electric
        // type.
        assertEquals(TMInvoiceType.INVOICETYPE_FULL_ELEC_COMMON, elec.get(0).getInvoiceType());
    }

    /** Boots the server and stores a tax classification code that import rows can name. */
    private static void bootWithCode(String id, String code) throws Exception
    {
        // The context from the boot is used only for the direct SQL insert below.
        Context ctx = DatataskTestSupport.boot();
        // The code is written straight into the table with FMergeCode equal to the number and
        // FSumItem 'N'.
        DbUtil.execute(ctx, "insert into T_IM_TaxClassificationCode (FID, FNumber, FMergeCode, FSumItem) values (?, ?, ?, 'N')",
                new Object[] {id, code, code});
    }

    private static void run(Class plugin, String columns, String row) throws Exception
    {
        // Names the template "TC8-" plus the plug-in's simple class name, so a second use of the
        // same plug-in must pass its own number.
        run(plugin, "TC8-" + plugin.getSimpleName(), columns, row);
    }

    /** A template for the plug-in and a one-row file in the tool's layout, imported as new through IDatataskRunServer. */
    private static void run(Class plugin, String number, String columns, String row) throws Exception
    {
        // The position of each column name in the list becomes its field sequence in the template.
        String[] cols = columns.split(",");
        DIETemplateInfo t = new DIETemplateInfo();
        t.setNumber(number);
        t.setName(number);
        t.setSheetName("Sheet1");
        t.setImplementClassName(plugin.getName());
        // New records must be allowed, because the import runs in INSERT mode.
        t.setAllowAddNewImport(true);
        t.setImportMaxCount(1000);
        for (int i = 0; i < cols.length; i++) {
            DIETemplateFieldEntryInfo e = new DIETemplateFieldEntryInfo();
            e.setNumber(cols[i]);
            e.setName(cols[i]);
            e.setSeq(i);
            t.getFieldEntries().add(e);
        }
        DIETemplateFactory.getRemoteInstance().addnew(t);

        // The file goes to the server's file path, and its name includes System.nanoTime, so
        // repeated runs of the same template write separate files.
        File f = new File(GlobalFunction.getFilePathForServer(), number + "-" + System.nanoTime() + ".xlsx");
        try (XSSFWorkbook wb = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(f)) {
            XSSFSheet sheet = wb.createSheet("Sheet1");
            // The rows written are: a two-cell first row, the template number twice, the column
            // names twice, then the data. The data row is split with limit -1 so trailing empty
            // fields are kept and every value stays under its column.
            String[][] rows = {{"EAS Cloud", "9.0"}, {number, number}, cols, cols, row.split(",", -1)};
            for (int r = 0; r < rows.length; r++) {
                XSSFRow x = sheet.createRow(r);
                for (int c = 0; c < rows[r].length; c++)
                    x.createCell(c).setCellValue(rows[r][c]);
            }
            wb.write(out);
        }
        DatataskParameter p = new DatataskParameter();
        p.setSolutionName(number);
        p.setAlias("Sheet1");
        // INSERT mode matches the template's allowAddNewImport setting.
        p.datataskMode = DatataskMode.INSERT;
        p.setOpenFileName(f.getPath());
        p.setFileType("xlsx");
        // The generated id ties this run to the log read back at 700.
        String uuid = GlobalFunction.getUuID();
        p.setLogUuID(uuid);
        // The error handling mode ReturnRightnow is put into the context parameters.
        p.getContextParam().put("errorHandleMode", ErrorHandleModeEnum.ReturnRightnow);
        IDatataskRunServer drs = DatataskRunServerFactory.getRemoteInstance();
        drs.runSingleTask(p);
        TaskLog log = drs.getTaskLog(uuid);
        // Exactly one success is required. The failure message is built only when the check fails,
        // and it shows the first error's subject and detail, or the task state when no detail was
        // logged.
        assertEquals(1, log.getSuccessRecordCount(), () -> number + ": " + (log.getErrorDetailCount() > 0 ? log.getErrorSubject(0) + " " + log.getErrorDetail(0) : log.getTaskState()));
    }
}
