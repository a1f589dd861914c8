/*
 * Reads xlsx cells as trimmed text for import, and treats a row as blank only when every cell
 * reads as empty text. Formula cells are read through their cached result, so nothing is
 * recalculated.
 */
package com.dornemex.eas.tools.datatask.runtime;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.xssf.usermodel.XSSFCell;

/**
 * The xlsx counterpart of ExcelUtil's cell reading: blank-row test and a cell's value as text.
 */
public class ExcelXUtil
{
    private ExcelXUtil()
    {
    }

    /** A null or empty array, or one whose cells all read as empty text, is blank. */
    public static boolean isBlankRow(XSSFCell[] cells)
    {
        if (cells != null) {
            for (int i = 0; i < cells.length; i++) {
                // A cell that holds only spaces trims to "" and counts as empty.
                if (getCellValue(cells[i]).length() > 0)
                    return false;
            }
        }
        return true;
    }

    /**
     * A null cell yields ""; text is trimmed; date-formatted numbers give yyyy-MM-dd; other numbers
     * lose a trailing ".0"; a formula gives its cached result.
     */
    public static String getCellValue(XSSFCell cell)
    {
        if (cell == null)
            return "";
        CellType type = cell.getCellType();
        if (type == CellType.FORMULA)
            type = cell.getCachedFormulaResultType();
        switch (type) {
        case STRING:
            return cell.getStringCellValue() == null ? "" : cell.getStringCellValue().trim();
        case NUMERIC:
            // The date test covers only plain numeric cells; a formula whose result is
            // date-formatted falls through to number() and gives the day serial instead of a date.
            if (cell.getCellType() == CellType.NUMERIC && DateUtil.isCellDateFormatted(cell))
                return new SimpleDateFormat("yyyy-MM-dd").format(cell.getDateCellValue());
            return number(cell);
        case BOOLEAN:
            return String.valueOf(cell.getBooleanCellValue());
        case BLANK:
        case ERROR:
            return "";
        default:
            return cell.toString().trim();
        }
    }

    private static String number(Cell cell)
    {
        // Double.toString followed by toPlainString avoids exponent form: 12.0 gives "12.0", which
        // is trimmed to "12", while 1.0E7 gives "10000000" directly. 2.5 stays "2.5".
        String s = new BigDecimal(Double.toString(cell.getNumericCellValue())).toPlainString();
        if (s.endsWith(".0"))
            s = s.substring(0, s.length() - 2);
        return s;
    }
}
