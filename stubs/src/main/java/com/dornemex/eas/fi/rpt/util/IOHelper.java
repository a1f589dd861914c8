// Stand-in for the platform's com.dornemex.eas.fi.rpt.util.IOHelper.
package com.dornemex.eas.fi.rpt.util;

/** Packs report books into the bytes stored on templates and reports, and reads them back. */
public class IOHelper
{
    public static byte[] packBook(com.dornemex.bos.ctrl.excel.model.struct.Book book) throws java.io.IOException { return com.dornemex.bos.ctrl.excel.io.BookIOUtil.pack(book, null); }
    public static com.dornemex.bos.ctrl.excel.model.struct.Book unpackBook(byte[] data, String transType) throws java.io.IOException { return com.dornemex.bos.ctrl.excel.io.BookIOUtil.unpack(data, null, null); }
    public static com.dornemex.bos.ctrl.excel.model.struct.Book unpackBook(byte[] data) throws java.io.IOException { return unpackBook(data, null); }
    /** Saves the named sheets (all when null) of the book as an Excel file. */
    public static void saveToFile(com.dornemex.bos.ctrl.excel.model.struct.Book book, String fileName, String[] sheetNames) throws Exception
    {
        new com.dornemex.bos.ctrl.kdf.export.ExportManager().exportToExcel(com.dornemex.bos.ctrl.excel.io.kds.BookToKDSBook.traslate(book, sheetNames), fileName);
    }
    /**
     * Reads an Excel file (.xls or .xlsx) into a book: one sheet per worksheet, with the cells'
     * values (text, numbers as BigDecimal, booleans, dates), formulas and locks.
     */
    public static com.dornemex.bos.ctrl.excel.model.struct.Book loadFile(String fileName) throws Exception
    {
        com.dornemex.bos.ctrl.excel.model.struct.Book book = new com.dornemex.bos.ctrl.excel.model.struct.Book();
        try (org.apache.poi.ss.usermodel.Workbook wb = org.apache.poi.ss.usermodel.WorkbookFactory.create(new java.io.File(fileName), null, true)) {
            for (int s = 0; s < wb.getNumberOfSheets(); s++) {
                org.apache.poi.ss.usermodel.Sheet ws = wb.getSheetAt(s);
                com.dornemex.bos.ctrl.excel.model.struct.Sheet sheet = new com.dornemex.bos.ctrl.excel.model.struct.Sheet(book, ws.getSheetName());
                sheet.getSheetOption().getProtection(true).setProtected(ws.getProtect());
                for (org.apache.poi.ss.usermodel.Row row : ws) {
                    for (org.apache.poi.ss.usermodel.Cell xc : row) {
                        com.dornemex.bos.ctrl.excel.model.struct.Cell c = sheet.getCell(xc.getRowIndex(), xc.getColumnIndex(), true);
                        org.apache.poi.ss.usermodel.CellType type = xc.getCellType();
                        if (type == org.apache.poi.ss.usermodel.CellType.FORMULA) {
                            c.setFormula("=" + xc.getCellFormula());
                            type = xc.getCachedFormulaResultType();
                        }
                        if (type == org.apache.poi.ss.usermodel.CellType.NUMERIC) {
                            c.setValue(org.apache.poi.ss.usermodel.DateUtil.isCellDateFormatted(xc) ? (Object) xc.getDateCellValue() : (Object) new java.math.BigDecimal(String.valueOf(xc.getNumericCellValue())));
                        } else if (type == org.apache.poi.ss.usermodel.CellType.STRING) {
                            c.setValue(xc.getStringCellValue());
                        } else if (type == org.apache.poi.ss.usermodel.CellType.BOOLEAN) {
                            c.setValue(Boolean.valueOf(xc.getBooleanCellValue()));
                        }
                        if (xc.getCellStyle() != null) c.setLocked(xc.getCellStyle().getLocked());
                        if (xc.getCellComment() != null && xc.getCellComment().getString() != null) c.setComment(xc.getCellComment().getString().getString());
                    }
                }
                book.addSheet(sheet);
            }
        }
        return book;
    }
}
