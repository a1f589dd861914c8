// Stand-in for POI's org.apache.poi.hssf.usermodel.HSSFDateUtil (removed in POI 5; DateUtil holds the same methods).
package org.apache.poi.hssf.usermodel;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DateUtil;

public class HSSFDateUtil
{
    public static boolean isCellDateFormatted(Cell cell) { return DateUtil.isCellDateFormatted(cell); }
    public static java.util.Date getJavaDate(double date) { return DateUtil.getJavaDate(date); }
    public static double getExcelDate(java.util.Date date) { return DateUtil.getExcelDate(date); }
    public static boolean isValidExcelDate(double value) { return DateUtil.isValidExcelDate(value); }
}
