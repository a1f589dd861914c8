// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.export.ExportManager.
package com.dornemex.bos.ctrl.kdf.export;

public class ExportManager
{
/** Exports books and tables; the options are kept by name. */
    private final java.util.Map<String, String> params = new java.util.HashMap<String, String>();
    public ExportManager() { }
    public void setExporterParmeter(String key, String value) { params.put(key, value); }
    public String getExporterParmeter(String key) { return params.get(key); }
    public void exportToExcel(Object book, String file) throws Exception { write(book, file); }
    public void exportToPdfFile(Object book, String file) throws Exception { write(book, file); }
    public void exportToHtmlFile(Object book, String file) throws Exception { write(book, file); }
    /**
     * Writes the book: a spreadsheet book (KDSBook, PrintableBook) as an Excel workbook (.xls or
     * .xlsx by the name), a PDF or HTML tables of its sheets by the method; anything else as its text.
     */
    private void write(Object book, String file) throws java.io.IOException
    {
        com.dornemex.bos.ctrl.kdf.kds.KDSBook kds = book instanceof com.dornemex.bos.ctrl.kdf.util.printout.PrintableBook
            ? ((com.dornemex.bos.ctrl.kdf.util.printout.PrintableBook) book).getKDSBook() : book instanceof com.dornemex.bos.ctrl.kdf.kds.KDSBook ? (com.dornemex.bos.ctrl.kdf.kds.KDSBook) book : null;
        String name = file.toLowerCase();
        if (kds == null) {
            java.nio.file.Files.write(java.nio.file.Paths.get(file), String.valueOf(book).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        } else if (name.endsWith(".xls") || name.endsWith(".xlsx")) {
            try (org.apache.poi.ss.usermodel.Workbook wb = name.endsWith(".xls") ? new org.apache.poi.hssf.usermodel.HSSFWorkbook() : new org.apache.poi.xssf.usermodel.XSSFWorkbook();
                 java.io.OutputStream out = new java.io.FileOutputStream(file)) {
                boolean formulas = !"false".equals(params.get("EXPORT_FORMULA"));
                for (com.dornemex.bos.ctrl.excel.model.struct.Sheet s : sheets(kds)) {
                    org.apache.poi.ss.usermodel.Sheet ps = wb.createSheet(s.getSheetName());
                    for (com.dornemex.bos.ctrl.excel.model.struct.Cell c : s.getCells()) {
                        org.apache.poi.ss.usermodel.Row r = ps.getRow(c.getRow()) == null ? ps.createRow(c.getRow()) : ps.getRow(c.getRow());
                        org.apache.poi.ss.usermodel.Cell pc = r.createCell(c.getCol());
                        Object v = c.getValue() == null ? null : c.getValue().getValue();
                        if (formulas && c.getFormula() != null && c.getFormula().startsWith("=")) {
                            try { pc.setCellFormula(c.getFormula().substring(1)); continue; } catch (RuntimeException e) { }
                        }
                        if (v instanceof Number) pc.setCellValue(((Number) v).doubleValue());
                        else if (v instanceof Boolean) pc.setCellValue((Boolean) v);
                        else if (v != null) pc.setCellValue(v.toString());
                    }
                }
                wb.write(out);
            }
        } else if (name.endsWith(".pdf")) {
            com.lowagie.text.Document doc = new com.lowagie.text.Document();
            try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
                com.lowagie.text.pdf.PdfWriter.getInstance(doc, out);
                doc.open();
                for (com.dornemex.bos.ctrl.excel.model.struct.Sheet s : sheets(kds)) {
                    String[][] g = grid(s);
                    if (g.length == 0) continue;
                    com.lowagie.text.pdf.PdfPTable t = new com.lowagie.text.pdf.PdfPTable(g[0].length);
                    for (String[] row : g) for (String v : row) t.addCell(v);
                    doc.add(new com.lowagie.text.Paragraph(s.getSheetName()));
                    doc.add(t);
                }
                doc.add(new com.lowagie.text.Paragraph(" "));
                doc.close();
            } catch (com.lowagie.text.DocumentException e) {
                throw new java.io.IOException(e);
            }
        } else {
            StringBuilder b = new StringBuilder("<html><body>");
            for (com.dornemex.bos.ctrl.excel.model.struct.Sheet s : sheets(kds)) {
                b.append("<h3>").append(esc(s.getSheetName())).append("</h3><table border=\"1\">");
                for (String[] row : grid(s)) { b.append("<tr>"); for (String v : row) b.append("<td>").append(esc(v)).append("</td>"); b.append("</tr>"); }
                b.append("</table>");
            }
            java.nio.file.Files.write(java.nio.file.Paths.get(file), b.append("</body></html>").toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
    }
    private static java.util.List<com.dornemex.bos.ctrl.excel.model.struct.Sheet> sheets(com.dornemex.bos.ctrl.kdf.kds.KDSBook kds)
    {
        java.util.List<com.dornemex.bos.ctrl.excel.model.struct.Sheet> l = new java.util.ArrayList<com.dornemex.bos.ctrl.excel.model.struct.Sheet>();
        java.util.List<String> names = kds.getSheetNames() == null ? null : java.util.Arrays.asList(kds.getSheetNames());
        for (int i = 0; i < kds.getBook().getSheetCount(); i++)
            if (names == null || names.contains(kds.getBook().getSheet(i).getSheetName())) l.add(kds.getBook().getSheet(i));
        return l;
    }
    private static String[][] grid(com.dornemex.bos.ctrl.excel.model.struct.Sheet s)
    {
        String[][] g = new String[s.getMaxRowIndex() + 1][Math.max(1, s.getMaxColIndex() + 1)];
        for (String[] row : g) java.util.Arrays.fill(row, "");
        for (com.dornemex.bos.ctrl.excel.model.struct.Cell c : s.getCells()) g[c.getRow()][c.getCol()] = c.getValue() == null || c.getValue().getValue() == null ? "" : c.getValue().getValue().toString();
        return g;
    }
    private static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }
}
