/*
 * Supplies the current time and the current yyyyMM period, and rewrites a single query filter item
 * on a date property into a new FilterInfo. For a date compared with EQUALS or NOTEQUALS, the item
 * becomes a pair of conditions that cover or exclude that whole day. Relative keywords such as
 * TODAY or THISMONTH are expanded through QueryUtils, and other items are added as they are. The
 * mask string set on the result states how its items combine.
 */
package com.dornemex.eas.tm.im.util;

import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemCollection;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.base.commonquery.QueryUtils;
import com.dornemex.util.StringUtils;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
    /******************************************************************************************************
     * 功能:获取当前时间的Java Timestamp
     * 
     * @return 当前时间的Java Timestamp
     ******************************************************************************************************/
    public static Timestamp getCurrentTime() {

        return new Timestamp(System.currentTimeMillis());

    }

    /******************************************************************************************************
     * 功能：获取当前公历年月，格式：yyyyMM
     * 
     * @return 当前公历年月,格式：yyyyMM
     ******************************************************************************************************/
    public static String getCurrentPeriod() {

        Calendar cale = null;
        cale = Calendar.getInstance();
        int year = cale.get(Calendar.YEAR);
        // Calendar months count from 0, so month index 2 becomes 3 and is padded to "03" after the
        // four-digit year.
        int month = cale.get(Calendar.MONTH) + 1; // 月份
        return String.valueOf(year) + (month < 10 ? "0" + month : month);

    }

    /**
     * <p>
     * 提取日期条件
     * </p>
     * 
     * @param filterItemInfo
     * @return
     */
    public static FilterInfo getDataFilterInfo(FilterItemInfo filterItemInfo) {
        FilterInfo newFilterInfo = new FilterInfo();
        // The compare value is read as a string for the keyword checks below; a null compare value
        // throws NullPointerException here.
        String itemCompareValue = filterItemInfo.getCompareValue().toString();
        String condition = filterItemInfo.getPropertyName();

        // Only EQUALS on a Timestamp or java.sql.Date is widened into the range [start of that
        // day, start of the next day) in the local time zone.
        if (filterItemInfo.getCompareType().equals(CompareType.EQUALS) && (filterItemInfo.getCompareValue().getClass().getName().equals("java.sql.Timestamp") || filterItemInfo.getCompareValue().getClass().getName().equals("java.sql.Date"))) {
            Calendar worldTour = Calendar.getInstance(); // 以本地时区创建时间
            // Both accepted classes extend java.util.Date, so the cast holds.
            worldTour.setTime((Date) filterItemInfo.getCompareValue());
            // The time of day is cleared, so startDay is midnight of the compared day.
            worldTour.set(Calendar.HOUR_OF_DAY, 0);
            worldTour.set(Calendar.MINUTE, 0);
            worldTour.set(Calendar.SECOND, 0);
            worldTour.set(Calendar.MILLISECOND, 0);
            Date startDay = worldTour.getTime();
            // Calendar.add rolls over month and year ends, so the last day of a month yields
            // midnight on the first of the next month.
            worldTour.add(Calendar.DATE, 1);
            Date endDay = worldTour.getTime();
            FilterItemInfo filterItemInfo1 = new FilterItemInfo(condition, startDay, CompareType.getEnum(">="));
            newFilterInfo.getFilterItems().add(filterItemInfo1);
            FilterItemInfo filterItemInfo2 = new FilterItemInfo(condition, endDay, CompareType.getEnum("<"));
            newFilterInfo.getFilterItems().add(filterItemInfo2);

            newFilterInfo.setMaskString("#0 and #1");
        } else if (filterItemInfo.getCompareType().equals(CompareType.NOTEQUALS) && (filterItemInfo.getCompareValue().getClass().getName().equals("java.sql.Timestamp") || filterItemInfo.getCompareValue().getClass().getName().equals("java.sql.Date"))) {
            Calendar worldTour = Calendar.getInstance(); // 以本地时区创建时间
            worldTour.setTime((Date) filterItemInfo.getCompareValue());
            worldTour.set(Calendar.HOUR_OF_DAY, 0);
            worldTour.set(Calendar.MINUTE, 0);
            worldTour.set(Calendar.SECOND, 0);
            worldTour.set(Calendar.MILLISECOND, 0);
            Date startDay = worldTour.getTime();
            worldTour.add(Calendar.DATE, 1);
            Date endDay = worldTour.getTime();
            FilterItemInfo filterItemInfo1 = new FilterItemInfo(condition, startDay, CompareType.getEnum("<"));
            newFilterInfo.getFilterItems().add(filterItemInfo1);
            FilterItemInfo filterItemInfo2 = new FilterItemInfo(condition, endDay, CompareType.getEnum(">="));
            newFilterInfo.getFilterItems().add(filterItemInfo2);

            // 不等于某天：早于当天开始或不早于次日开始
            newFilterInfo.setMaskString("#0 or #1");
        }
        // This check runs whatever the branch above did. A Timestamp or Date value never prints as
        // one of these keywords, so for date values control reaches the final else, which appends
        // the original item after any range items.
        if (StringUtils.equalsIgnoreCase(itemCompareValue, "YESTERDAY") || StringUtils.equalsIgnoreCase(itemCompareValue, "TODAY") || StringUtils.equalsIgnoreCase(itemCompareValue, "TOMORROW") || StringUtils.equalsIgnoreCase(itemCompareValue, "LASTWEEK") || StringUtils.equalsIgnoreCase(itemCompareValue, "THISWEEK")
                || StringUtils.equalsIgnoreCase(itemCompareValue, "NEXTWEEK") || StringUtils.equalsIgnoreCase(itemCompareValue, "LASTMONTH") || StringUtils.equalsIgnoreCase(itemCompareValue, "THISMONTH") || StringUtils.equalsIgnoreCase(itemCompareValue, "NEXTMONTH")) {
            // QueryUtils builds the bounds for the keyword; its items are copied in order, and the
            // mask joins the first two with and.
            FilterInfo tempFilterInfo = QueryUtils.getDateFunctionFilterInfo(condition, itemCompareValue);
            FilterItemCollection filterItemCol = tempFilterInfo.getFilterItems();
            int size = filterItemCol.size();
            for (int j = 0; j < size; j++) {
                newFilterInfo.getFilterItems().add(filterItemCol.get(j));
            }
            newFilterInfo.setMaskString("#0 and #1");
        } else if (StringUtils.equalsIgnoreCase(itemCompareValue, "BEFORETODAY")) {
            // BEFORETODAY and AFTERTODAY let QueryUtils fill newFilterInfo directly.
            QueryUtils.getBeforetoDayFilterInfo(newFilterInfo, condition);
        } else if (StringUtils.equalsIgnoreCase(itemCompareValue, "AFTERTODAY")) {
            QueryUtils.getAftertoDayFilterInfo(newFilterInfo, condition);
        } else {
            // Any unrecognised value keeps the original item as the filter's content.
            newFilterInfo.getFilterItems().add(filterItemInfo);
        }
        return newFilterInfo;
    }

}
