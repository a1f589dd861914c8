// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.excel.ui.Excel2007ExportController.
package com.dornemex.bos.ctrl.kdf.excel.ui;

public class Excel2007ExportController
{
/** Exports a book to an .xlsx file (through POI: each sheet's cells as values). */
    public static void export(String fileName, com.dornemex.bos.ctrl.kdf.excel.BookDataWrapper data, boolean openAfter, ExportListener[] listeners) throws Exception
    {
        Object b = data.getBook();
        try (org.apache.poi.xssf.usermodel.XSSFWorkbook wb = new org.apache.poi.xssf.usermodel.XSSFWorkbook()) {
            if (b instanceof com.dornemex.bos.ctrl.excel.model.struct.Book) {
                com.dornemex.bos.ctrl.excel.model.struct.Book book = (com.dornemex.bos.ctrl.excel.model.struct.Book) b;
                for (int i = 0; i < book.getSheetCount(); i++) {
                    com.dornemex.bos.ctrl.excel.model.struct.Sheet s = book.getSheet(i);
                    org.apache.poi.ss.usermodel.Sheet xs = wb.createSheet(s.getSheetName());
                    for (com.dornemex.bos.ctrl.excel.model.struct.Cell c : s.getCells()) {
                        org.apache.poi.ss.usermodel.Row row = xs.getRow(c.getRow()) == null ? xs.createRow(c.getRow()) : xs.getRow(c.getRow());
                        Object v = c.getValue() == null ? null : c.getValue().getValue();
                        if (v instanceof Number) row.createCell(c.getCol()).setCellValue(((Number) v).doubleValue());
                        else if (v != null) row.createCell(c.getCol()).setCellValue(v.toString());
                    }
                }
            }
            try (java.io.OutputStream out = new java.io.FileOutputStream(fileName)) { wb.write(out); }
        }
        if (listeners != null) for (ExportListener l : listeners) l.complete(new ExportEvent(data));
    }
}
