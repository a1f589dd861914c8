// Stand-in for the platform's com.dornemex.shr.base.syssetting.app.io.StyleUtil: the Excel styles of import templates and reports.
package com.dornemex.shr.base.syssetting.app.io;

import java.util.HashMap;
import java.util.Map;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Workbook;

public class StyleUtil
{
    /** The workbook's shared cell styles: "head" (bold, grey fill, bordered), "red" (red bold text), "normal". */
    public static Map<String, CellStyle> createStyles(Workbook wb)
    {
        Map<String, CellStyle> styles = new HashMap<String, CellStyle>();
        CellStyle head = wb.createCellStyle();
        Font bold = wb.createFont();
        bold.setBold(true);
        head.setFont(bold);
        head.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.getIndex());
        head.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        head.setBorderBottom(BorderStyle.THIN);
        head.setBorderTop(BorderStyle.THIN);
        head.setBorderLeft(BorderStyle.THIN);
        head.setBorderRight(BorderStyle.THIN);
        head.setAlignment(HorizontalAlignment.CENTER);
        styles.put("head", head);
        CellStyle red = wb.createCellStyle();
        Font redFont = wb.createFont();
        redFont.setColor(IndexedColors.RED.getIndex());
        redFont.setBold(true);
        red.setFont(redFont);
        styles.put("red", red);
        styles.put("normal", wb.createCellStyle());
        return styles;
    }
}
