/*
 * Static helpers that read .xls cells as trimmed strings, convert dates using the current user's
 * national settings, and translate column letters and sheet ranges to and from numbers.
 * getCellValue is the entry point for reading cells: isBlankRow builds on it, and getStringByDate
 * serves it for date cells. The three national-setting methods each fetch the config map for the
 * context's user, org unit and locale. They log the platform exceptions and return null on
 * failure.
 */
package com.dornemex.eas.tools.datatask.runtime;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.base.message.util.StringUtil;
import com.dornemex.eas.base.param.NantionalServiceFacadeFactory;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFDateUtil;
import org.apache.poi.ss.usermodel.CellType;

public class ExcelUtil {

    private static Logger logger = Logger.getLogger(ExcelUtil.class);

    /**
     * 判断excel中一行是否是空行
     */
    public static boolean isBlankRow(HSSFCell[] cells) {
        // A null or zero-length array counts as blank. Otherwise, one cell with a non-empty value
        // after getCellValue's trimming makes the row non-blank.
        if (null != cells && cells.length > 0) {
            for (int i = 0; i < cells.length; i++) {
                if (!StringUtils.isEmpty(getCellValue(cells[i]))) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    /**
     * Never returns null: null cells, blank cells and null string contents all become "".
     */
    public static String getCellValue(HSSFCell cell) {
        if (cell == null) {
            return "";
        }
        switch (cell.getCellType()) {
            case STRING:
                return cell.getStringCellValue() == null ? "" : cell.getStringCellValue().trim();
            case NUMERIC: // 数字
                double d = cell.getNumericCellValue();
                // Date-formatted numbers come out as year-month-day through getStringByDate,
                // instead of as the stored day number.
                if (HSSFDateUtil.isCellDateFormatted(cell)) {
                    Date cal = HSSFDateUtil.getJavaDate(d);
                    return getStringByDate(cal);
                } else {
                    // Going through Double.toString and toPlainString avoids scientific notation
                    // and long binary expansions. For example, 1.5E10 becomes "15000000000", and
                    // 3.0 becomes "3.0", which is then trimmed to "3".
                    BigDecimal bd = new BigDecimal(new Double(d).toString());
                    String s = bd.toPlainString();
                    if (s.endsWith(".0")) {
                        s = s.substring(0, s.length() - 2);
                    }
                    return s;
                }
            case FORMULA: // 公式,从单元格中获取计算结果,并当作字符串读出
                String valueStr = null;
                // Only a non-blank cached string result is returned as text. Anything else falls
                // through to the numeric result, formatted the same way as plain numbers.
                if (cell.getCachedFormulaResultType() == CellType.STRING) {
                    valueStr = cell.getStringCellValue();
                }
                if (null != valueStr && valueStr.trim().length() > 0) { return valueStr.trim(); }
                double value = cell.getNumericCellValue();
                BigDecimal bd = new BigDecimal(new Double(value).toString());
                valueStr = bd.toPlainString();
                if (valueStr.endsWith(".0")) {
                    valueStr = valueStr.substring(0, valueStr.length() - 2);
                }
                return valueStr;
            case BOOLEAN:
                return String.valueOf(cell.getBooleanCellValue());
            case BLANK:
                return "";
            default:
                return cell.getStringCellValue() == null ? "" : cell.getStringCellValue().trim();
        }
    }

    /**
     * Formats in the default time zone with the month and day zero-padded, so month 3 and day 5
     * give "-03-05" after the year. Calendar months start at 0, hence the +1.
     */
    private static String getStringByDate(Date d) {
        Calendar cl = Calendar.getInstance();
        cl.setTime(d);
        String fix = "-";
        StringBuffer dateStr = new StringBuffer();
        dateStr.append(cl.get(Calendar.YEAR));
        dateStr.append(fix);
        int month = cl.get(Calendar.MONTH) + 1;
        if (month < 10) {
            dateStr.append("0");
        }
        dateStr.append(month);
        dateStr.append(fix);
        int day = cl.get(Calendar.DAY_OF_MONTH);
        if (day < 10) {
            dateStr.append("0");
        }
        dateStr.append(day);
        return dateStr.toString();
    }

    /**
     * 设置了国际化的日期类型的值进行格式化
     */
    public static Date formatNationalDate(Context ctx, String dateStr) {
        if (StringUtil.isEmpty(dateStr)) { return null; }
        HashMap nationmap = null;
        try {
            nationmap = NantionalServiceFacadeFactory.getLocalInstance(ctx).getNationalConfig(
                    ContextUtil.getCurrentUserInfo(ctx).getId().toString(),
                    ContextUtil.getCurrentOrgUnit(ctx).getId().toString(), ctx.getLocale().toString());
            SimpleDateFormat dtformat = (SimpleDateFormat) nationmap.get("dateFormat");
            String pattern = dtformat.toPattern();
            // Picks the format by length alone. With a pattern such as "yyyy-MM-dd", a
            // 10-character input is parsed as a date, and any other length goes to the date-time
            // format.
            if (dateStr.length() == pattern.length()) { return dtformat.parse(dateStr); }

            dtformat = (SimpleDateFormat) nationmap.get("dateTimeFormat");
            return dtformat.parse(dateStr);
        } catch (EASBizException e) {
            logger.error(e.getMessage(), e);
            return null;
        } catch (BOSException e) {
            logger.error(e.getMessage(), e);
            return null;
        } catch (ParseException e) {
            logger.error(e.getMessage(), e);
            return null;
        }
    }

    /**
     * The date pattern of the national settings of ctx's user, or null on failure.
     */
    public static String getDateFomartString(Context ctx) {
        HashMap nationmap = null;
        try {
            nationmap = NantionalServiceFacadeFactory.getLocalInstance(ctx).getNationalConfig(
                    ContextUtil.getCurrentUserInfo(ctx).getId().toString(),
                    ContextUtil.getCurrentOrgUnit(ctx).getId().toString(), ctx.getLocale().toString());
            SimpleDateFormat dtformat = (SimpleDateFormat) nationmap.get("dateFormat");
            return dtformat.toPattern();
        } catch (EASBizException e) {
            logger.error(e.getMessage(), e);
            return null;
        } catch (BOSException e) {
            logger.error(e.getMessage(), e);
            return null;
        }
    }

    /**
     * 设置了国际化的日期类型的值进行格式化
     */
    public static String formatNationalTime(Context ctx, Object dateStr) {
        // A null value gives "" and a value that is neither a Timestamp nor a Date also gives "",
        // while a config failure below gives null.
        if (dateStr == null) { return ""; }
        String param = "";
        HashMap nationmap = null;
        try {
            nationmap = NantionalServiceFacadeFactory.getLocalInstance(ctx).getNationalConfig(
                    ContextUtil.getCurrentUserInfo(ctx).getId().toString(),
                    ContextUtil.getCurrentOrgUnit(ctx).getId().toString(), ctx.getLocale().toString());
            SimpleDateFormat dtformat = null;
            // Timestamp is tested first because it extends Date and would otherwise be formatted
            // without its time.
            if (dateStr instanceof Timestamp) {
                dtformat = (SimpleDateFormat) nationmap.get("dateTimeFormat");
            } else if (dateStr instanceof Date) {
                dtformat = (SimpleDateFormat) nationmap.get("dateFormat");
            }
            if (null != dtformat) {
                param = dtformat.format(dateStr);
            }

            return param;
        } catch (EASBizException e) {
            logger.error(e.getMessage(), e);
            return null;
        } catch (BOSException e) {
            logger.error(e.getMessage(), e);
            return null;
        }
    }

    /**
     * Keeps only the uppercase letters and reads them as a base-26 number with A as 1 and Z as 26.
     * For example, "B7" gives 2 and "AB" gives 1*26 + 2 = 28. Lowercase letters are dropped, not
     * converted.
     */
    public static int getRowIndex(String rowStr) {
        rowStr = rowStr.replaceAll("[^A-Z]", "");
        byte[] rowAbc = rowStr.getBytes();
        int len = rowAbc.length;
        float num = 0;
        /** 遍历字符 **/
        for (int i = 0; i < len; i++) {
            num += (rowAbc[i] - 65 + 1) * Math.pow(26, len - i - 1);
        }
        return (int) num;
    }

    /**
     * Drops uppercase letters and reads the number after the colon, or the whole number if there
     * is no colon. "A1:C25" becomes "1:25" and gives 25, and "B7" gives 7. Leftover text that is
     * not an integer makes parseInt throw NumberFormatException.
     */
    public static int getSheetRowCount(String dim) {
        dim = dim.replaceAll("[A-Z]", "");
        int num = 0;
        if (dim.indexOf(":") > -1) {
            num = Integer.parseInt(dim.substring(dim.indexOf(":") + 1));
        } else {
            num = Integer.parseInt(dim);
        }

        return num;
    }

    /**
     * Builds a range starting at A1. A zero in either count gives "", and a single column gives
     * just "A" plus the row, with no "A1:" prefix.
     */
    public static String getDimension(int rowspan, int colspan) {
        if (rowspan == 0 || colspan == 0) { return ""; }
        if (colspan == 1) { return "A" + rowspan; }

        List<Integer> list = new ArrayList<Integer>();
        List<Integer> flag = new ArrayList<Integer>();
        int quotient;
        int remainder;
        // Turns the column count into letters, least significant first. For example, 28 leaves
        // remainder 2 and then 1, which read back as "AB", so 10 rows give "A1:AB10".
        while (colspan > 26) {
            quotient = colspan / 26;
            remainder = colspan % 26;
            // A zero remainder means the letter is Z. It is stored as 25 with flag 1, so 64 + 25 +
            // 1 = 'Z', and one is borrowed from the quotient. This is how 52 becomes "AZ".
            if (remainder == 0) {
                --quotient;
                list.add(25);
                flag.add(1);
            } else {
                list.add(remainder);
                flag.add(0);
            }
            colspan = quotient;
        }

        if (colspan > 0) {
            list.add(colspan);
            flag.add(0);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = list.size() - 1; i >= 0; i--) {
            int num = list.get(i);
            int deff = flag.get(i);
            sb.append((char) (64 + num + deff));
        }

        return "A1:" + sb.toString() + rowspan;
    }

    /**
     * Prints 1 and then "A10": column "A" is 1, which takes the single-column branch of
     * getDimension.
     */
    public static void main(String[] args) {
        int rowspan = 10;
        int colspan = getRowIndex("A");
        String dim = getDimension(rowspan, colspan);
        System.out.println(colspan);
        System.out.println(dim);
    }
}
