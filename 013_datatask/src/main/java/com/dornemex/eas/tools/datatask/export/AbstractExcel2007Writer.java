/*
 * Streams one xlsx worksheet as raw XML text through a SpreadsheetWriter, so a large sheet never
 * has to sit in memory as a POI sheet. A subclass sets the writer with setSw and then calls the
 * protected methods in element order: beginWorkSheet, setDimension, the cols group,
 * beginSheetData, then insertRow, createCell calls and endRow for each row, endSheetData, the
 * merge group, comment and endWorkSheet. The writer keeps the row number from the last insertRow
 * and uses it for every later cell, so each cell must follow its own row's start. The finished
 * file is then handed to putSheetFile under its zip entry name.
 */
package com.dornemex.eas.tools.datatask.export;

import java.io.IOException;
import java.io.Writer;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.util.CellReference;

/**
 * Base of the xlsx writers that stream a sheet's XML to a temporary file (the workbook itself is
 * written by POI as template; see Excel2007Writer.processFile). The protected methods write the
 * worksheet XML in the order the format wants: worksheet, dimension, cols, sheetData with rows and
 * cells, mergeCells, legacyDrawing.
 */
public abstract class AbstractExcel2007Writer extends Excel2007Writer
{
    /**
     * Every protected method delegates to this writer. It stays null until setSw is called, so any
     * write before that throws NullPointerException.
     */
    private SpreadsheetWriter sw;

    /** A writer with its own workbook (written to the produce file set later). */
    public AbstractExcel2007Writer()
    {
        this(true);
    }

    /**
     * Passing false skips initWb, so the subclass has to reach a workbook some other way, as
     * Excel2007SheetWriter does through a shared writer.
     */
    protected AbstractExcel2007Writer(boolean ownWorkbook)
    {
        super(null);
        if (ownWorkbook)
            initWb();
    }

    /**
     * Registers the XML written for a sheet; the part name POI gives ("/xl/worksheets/sheet1.xml")
     * is stored as the zip entry name ("xl/worksheets/sheet1.xml") processFile replaces.
     */
    protected void putSheetFile(String sheetRef, java.io.File sheetXml)
    {
        super.putSheetFile(entryName(sheetRef), sheetXml);
    }

    /**
     * Strips one leading slash and nothing else, so null and names without a slash pass through
     * unchanged; for example "/xl/worksheets/sheet2.xml" becomes "xl/worksheets/sheet2.xml".
     */
    static String entryName(String sheetRef)
    {
        return sheetRef != null && sheetRef.startsWith("/") ? sheetRef.substring(1) : sheetRef;
    }

    public SpreadsheetWriter getSw()
    {
        return sw;
    }

    public void setSw(SpreadsheetWriter sw)
    {
        this.sw = sw;
    }

    protected void beginWorkSheet() throws IOException
    {
        sw.beginWorkSheet();
    }
    protected void endWorkSheet() throws IOException
    {
        sw.endWorkSheet();
    }
    protected void setDimension(String ref) throws IOException
    {
        sw.dimension(ref);
    }
    /**
     * The worksheet schema fixes the order of elements, so this group goes after setDimension and
     * before beginSheetData.
     */
    protected void beginCols() throws IOException
    {
        sw.write("<cols>");
    }
    protected void endCols() throws IOException
    {
        sw.write("</cols>");
    }
    /** Column colNum (1-based) with the given width in characters. */
    protected void insertDefaultColStyle(int colNum, int width) throws IOException
    {
        // min and max are both colNum, so each call sets exactly one column, and the width is
        // always a whole number.
        sw.write("<col min=\"" + colNum + "\" max=\"" + colNum + "\" width=\"" + width + "\" customWidth=\"1\"/>");
    }
    protected void insertDefaultColStyle(int colNum, int width, short styleIndex) throws IOException
    {
        // styleIndex is written as the s attribute and refers to an entry in the workbook's
        // cellXfs style list.
        sw.write("<col min=\"" + colNum + "\" max=\"" + colNum + "\" width=\"" + width + "\" style=\"" + styleIndex + "\" customWidth=\"1\"/>");
    }
    protected void beginSheetData() throws IOException
    {
        sw.write("<sheetData>");
    }
    protected void endSheetData() throws IOException
    {
        sw.write("</sheetData>");
    }
    /** Starts row rownum (0-based). */
    protected void insertRow(int rownum) throws IOException
    {
        // Rows are written 1-based: rownum 0 gives r="1". Every createCell up to the next
        // insertRow takes its cell reference from this rownum.
        sw.insertRow(rownum);
    }
    protected void endRow() throws IOException
    {
        // Rows do not nest, so each insertRow has to be closed here before the next one starts.
        sw.write("</row>");
    }
    protected void createCell(int columnIndex, String value, short styleIndex) throws IOException
    {
        // Strings become inline cells (t="inlineStr") with XML escaping, so they need no
        // shared-strings part.
        sw.createCell(columnIndex, value, styleIndex);
    }
    protected void createCell(int columnIndex, double value, short styleIndex) throws IOException
    {
        // String.valueOf can give exponent form, for example 1.0E10, which is still a valid number
        // inside the v element.
        sw.numberCell(columnIndex, String.valueOf(value), styleIndex);
    }
    protected void createCell(int columnIndex, float value, short styleIndex) throws IOException
    {
        // Going through Float.toString keeps the float's short decimal form: 0.1f is written as
        // "0.1", not as the widened double 0.10000000149011612.
        sw.numberCell(columnIndex, new BigDecimal(Float.toString(value)).toPlainString(), styleIndex);
    }
    protected void createCell(int columnIndex, int value, short styleIndex) throws IOException
    {
        sw.numberCell(columnIndex, String.valueOf(value), styleIndex);
    }
    protected void createCell(int columnIndex, BigDecimal value, short styleIndex) throws IOException
    {
        // toPlainString avoids exponent form, so new BigDecimal("1E+3") is written as 1000. A null
        // value throws NullPointerException.
        sw.numberCell(columnIndex, value.toPlainString(), styleIndex);
    }
    protected void createCell(int columnIndex, Date value, short styleIndex) throws IOException
    {
        Calendar cal = Calendar.getInstance();
        cal.setTime(value);
        // The date becomes an Excel serial number in the 1900 date system (the false flag), using
        // the default time zone. The cell only displays as a date if styleIndex points to a date
        // format.
        sw.numberCell(columnIndex, String.valueOf(DateUtil.getExcelDate(cal, false)), styleIndex);
    }
    protected void createCell(int columnIndex, boolean value, short styleIndex) throws IOException
    {
        // Boolean cells use type "b" with the value 1 or 0.
        sw.cell(columnIndex, "b", styleIndex, "<v>" + (value ? 1 : 0) + "</v>");
    }
    protected void beginMergeCells(int count) throws IOException
    {
        // Only the opening tag is written; count does not appear in the output.
        sw.write("<mergeCells>");
    }
    /** Merges the area from (row1, col1) to (row2, col2), 0-based. */
    protected void mergeCell(int row1, int col1, int row2, int col2) throws IOException
    {
        // Both corners are turned into A1-style references, so mergeCell(0, 0, 1, 2) writes
        // ref="A1:C2".
        sw.write("<mergeCell ref=\"" + new CellReference(row1, col1).formatAsString() + ":"
                + new CellReference(row2, col2).formatAsString() + "\"/>");
    }
    protected void endMergeCells() throws IOException
    {
        sw.write("</mergeCells>");
    }
    /** The reference to the sheet's comment drawing (relation id refId). */
    protected void comment(String refId) throws IOException
    {
        // The r prefix used here is bound on the root element written by beginWorkSheet.
        sw.write("<legacyDrawing r:id=\"" + refId + "\"/>");
    }

    /**
     * Writes worksheet XML to a stream.
     */
    public static class SpreadsheetWriter
    {
        /**
         * The Writer belongs to the caller; this class never flushes or closes it.
         */
        private final Writer _out;
        /**
         * 0-based row of the last insertRow, starting at 0. Every cell reference uses it until the
         * next insertRow.
         */
        private int _rownum;

        public SpreadsheetWriter(Writer out)
        {
            _out = out;
        }
        public Writer get_out()
        {
            return _out;
        }
        public void write(String xml) throws IOException
        {
            _out.write(xml);
        }
        public void beginWorkSheet() throws IOException
        {
            // The declaration says UTF-8, so the caller must create the Writer with UTF-8 to
            // match. The root element also declares the r prefix that legacyDrawing uses.
            _out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                    + "<worksheet xmlns=\"http://schemas.openxmlformats.org/spreadsheetml/2006/main\""
                    + " xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\">");
        }
        public void endWorkSheet() throws IOException
        {
            _out.write("</worksheet>");
        }
        public void beginSheet() throws IOException
        {
            // sheetData opens straight after the root element, so this short form has no room for
            // a dimension or cols element; it suits a sheet with rows only.
            beginWorkSheet();
            _out.write("<sheetData>");
        }
        public void endSheet() throws IOException
        {
            _out.write("</sheetData>");
            endWorkSheet();
        }
        public void dimension(String ref) throws IOException
        {
            // A null or empty ref writes nothing.
            if (ref != null && ref.length() > 0)
                _out.write("<dimension ref=\"" + ref + "\"/>");
        }
        public void insertRow(int rownum) throws IOException
        {
            _out.write("<row r=\"" + (rownum + 1) + "\">");
            _rownum = rownum;
        }
        public void endRow() throws IOException
        {
            _out.write("</row>");
        }
        public void createCell(int columnIndex, String value, int styleIndex) throws IOException
        {
            // xml:space="preserve" keeps leading and trailing spaces in the text.
            cell(columnIndex, "inlineStr", styleIndex, "<is><t xml:space=\"preserve\">" + escape(value) + "</t></is>");
        }
        public void createCell(int columnIndex, String value) throws IOException
        {
            // -1 means the cell gets no s attribute, so it uses the default style.
            createCell(columnIndex, value, -1);
        }
        public void createCell(int columnIndex, double value, int styleIndex) throws IOException
        {
            numberCell(columnIndex, String.valueOf(value), styleIndex);
        }
        public void numberCell(int columnIndex, String value, int styleIndex) throws IOException
        {
            cell(columnIndex, "n", styleIndex, "<v>" + value + "</v>");
        }
        void cell(int columnIndex, String type, int styleIndex, String content) throws IOException
        {
            // The reference comes from the current row: after insertRow(4), column 2 gives "C5".
            String ref = new CellReference(_rownum, columnIndex).formatAsString();
            _out.write("<c r=\"" + ref + "\" t=\"" + type + "\"");
            // -1 is the marker for no style; any other value, including 0, is written out.
            if (styleIndex != -1)
                _out.write(" s=\"" + styleIndex + "\"");
            _out.write(">" + content + "</c>");
        }
        static String escape(String s)
        {
            // A null value becomes empty text rather than an exception.
            if (s == null)
                return "";
            StringBuilder sb = new StringBuilder(s.length());
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                switch (c) {
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '&': sb.append("&amp;"); break;
                // Double quotes are escaped as well, so the result can also go inside an attribute
                // value.
                case '"': sb.append("&quot;"); break;
                default:
                    // XML 1.0 does not allow control characters below 0x20 other than tab, newline
                    // and carriage return, so those characters are dropped.
                    if (c < 0x20 && c != '\t' && c != '\n' && c != '\r')
                        break;
                    sb.append(c);
                }
            }
            return sb.toString();
        }
    }
}
