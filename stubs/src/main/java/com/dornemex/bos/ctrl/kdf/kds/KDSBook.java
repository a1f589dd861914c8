// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.kds.KDSBook.
package com.dornemex.bos.ctrl.kdf.kds;

public class KDSBook
{
/** A spreadsheet book in the exchange format of the spreadsheet IO (the stand-in keeps the designer's book in it). */
    private final com.dornemex.bos.ctrl.excel.model.struct.Book book;
    public KDSBook() { this(new com.dornemex.bos.ctrl.excel.model.struct.Book()); }
    public KDSBook(com.dornemex.bos.ctrl.excel.model.struct.Book book) { this.book = book; }
    public com.dornemex.bos.ctrl.excel.model.struct.Book getBook() { return book; }
    private String[] sheetNames;
    /** The sheets taken (by name; null: all). */
    public String[] getSheetNames() { return sheetNames; }
    public void setSheetNames(String[] names) { sheetNames = names; }
    /** Reads an Excel file (xls or xlsx) with POI: each sheet's cell values and formulas. */
    public static KDSBook read(String fileName) throws java.io.IOException
    {
        com.dornemex.bos.ctrl.excel.model.struct.Book b = new com.dornemex.bos.ctrl.excel.model.struct.Book();
        try (org.apache.poi.ss.usermodel.Workbook wb = org.apache.poi.ss.usermodel.WorkbookFactory.create(new java.io.File(fileName), null, true)) {
            for (int i = 0; i < wb.getNumberOfSheets(); i++) {
                org.apache.poi.ss.usermodel.Sheet ps = wb.getSheetAt(i);
                com.dornemex.bos.ctrl.excel.model.struct.Sheet s = new com.dornemex.bos.ctrl.excel.model.struct.Sheet(b, ps.getSheetName());
                b.addSheet(s);
                for (org.apache.poi.ss.usermodel.Row r : ps) for (org.apache.poi.ss.usermodel.Cell c : r) {
                    com.dornemex.bos.ctrl.excel.model.struct.Cell k = s.getCell(c.getRowIndex(), c.getColumnIndex(), true);
                    org.apache.poi.ss.usermodel.CellType t = c.getCellType();
                    if (t == org.apache.poi.ss.usermodel.CellType.FORMULA) { k.setFormula("=" + c.getCellFormula()); t = c.getCachedFormulaResultType(); }
                    if (t == org.apache.poi.ss.usermodel.CellType.NUMERIC) k.setValue(new java.math.BigDecimal(Double.toString(c.getNumericCellValue())));
                    else if (t == org.apache.poi.ss.usermodel.CellType.STRING) k.setValue(c.getStringCellValue());
                    else if (t == org.apache.poi.ss.usermodel.CellType.BOOLEAN) k.setValue(Boolean.valueOf(c.getBooleanCellValue()));
                }
            }
        }
        return new KDSBook(b);
    }
}
