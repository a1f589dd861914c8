// Stand-in for the platform's com.dornemex.shr.base.syssetting.app.io.ExcelUtil: reading Excel cells and sending Excel files.
package com.dornemex.shr.base.syssetting.app.io;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.file.Files;
import javax.servlet.http.HttpServletResponse;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DateUtil;

public class ExcelUtil
{
    /** The cell's value: text, number (Double), boolean, date (for a date-formatted cell), formula's cached value; null for no cell. */
    public static Object getCellValue(Cell cell)
    {
        if (cell == null) return null;
        CellType t = cell.getCellType() == CellType.FORMULA ? cell.getCachedFormulaResultType() : cell.getCellType();
        switch (t) {
            case STRING: return cell.getStringCellValue();
            case NUMERIC: return DateUtil.isCellDateFormatted(cell) ? (Object) cell.getDateCellValue() : (Object) Double.valueOf(cell.getNumericCellValue());
            case BOOLEAN: return Boolean.valueOf(cell.getBooleanCellValue());
            default: return null;
        }
    }
    /** Sends the Excel file at filePath as a download named title.xlsx. */
    public static void setExportExcelHead(HttpServletResponse response, String filePath, String title) throws IOException
    {
        response.reset();
        response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        response.setHeader("Content-disposition", "attachment; filename=" + URLEncoder.encode(title, "utf-8") + ".xlsx");
        OutputStream out = response.getOutputStream();
        out.write(Files.readAllBytes(new File(filePath).toPath()));
        out.flush();
    }
}
