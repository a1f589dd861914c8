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
    /** Writes the book's text form (sheets, cells) to the file. */
    private void write(Object book, String file) throws java.io.IOException
    {
        java.nio.file.Files.write(java.nio.file.Paths.get(file), String.valueOf(book).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }
}
