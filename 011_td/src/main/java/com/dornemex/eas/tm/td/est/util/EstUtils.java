/*
 * Date helpers for month-based proration. Each method splits dates into year, month and day
 * through a fresh Calendar in the default time zone, then returns boundary dates, month or day
 * counts, or the share of a month that a span covers. Fractions are BigDecimal values divided to
 * EstConstant.PRECISION_8 places with HALF_UP rounding, and day counts include both endpoints. No
 * state is shared, so the methods can be called in any order.
 */
package com.dornemex.eas.tm.td.est.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.Date;

public class EstUtils {
    
    /**
     * @描述   获取下个月月初日期
     * @param old
     * @return
     */
    public static Date getNextMonthFirstDay(Date old) {
        Calendar newDate = Calendar.getInstance();
        newDate.setTime(old);
        // Calendar.add clamps the day to the target month's length, so 31 January plus one month
        // lands at the end of February, and setting the day to the minimum then gives 1 February;
        // the time of day from old is kept.
        newDate.add(Calendar.MONTH, 1);
        newDate.set(Calendar.DAY_OF_MONTH, newDate.getActualMinimum(Calendar.DAY_OF_MONTH));
        
        return newDate.getTime();
    }
    
    /**
     * @描述   获取上个月月末最后一天日期
     * @param old
     * @return
     */
    public static  Date getPreMonthLastDay(Date old) {
        Calendar newDate = Calendar.getInstance();
        newDate.setTime(old);
        newDate.add(Calendar.MONTH, -1);
        // The maximum is read after the subtraction, so it is the previous month's length: 31
        // March minus one month is 28 or 29 February, which is already that month's last day; the
        // time of day is kept.
        newDate.set(Calendar.DAY_OF_MONTH, newDate.getActualMaximum(Calendar.DAY_OF_MONTH));
       
        return newDate.getTime();
    }
    
    /**
     * @描述   计算两个日期间占月的数值
     * @param from
     * @param to
     * @return
     */
	public static BigDecimal getDiffMonth(Date from, Date to) {
		Calendar newDate = Calendar.getInstance();
		newDate.setTime(from);
		int befYear = newDate.get(Calendar.YEAR);
		int befMonth = newDate.get(Calendar.MONTH);
		int befDay = newDate.get(Calendar.DAY_OF_MONTH);

		Calendar newDate2 = Calendar.getInstance();
		newDate2.setTime(to);
		int afterYear = newDate2.get(Calendar.YEAR);
		int afterMonth = newDate2.get(Calendar.MONTH);
		int afterDay = newDate2.get(Calendar.DAY_OF_MONTH);

		BigDecimal totalMonth = BigDecimal.ONE;
		// Within one month, the result is the share of that month covered, counting both end days:
		// from the 11th to the 20th of a 30-day month gives 10/30 = 0.33333333.
		if (befYear == afterYear && befMonth == afterMonth) { // 同年同月
			int days = newDate.getActualMaximum(Calendar.DAY_OF_MONTH);
			totalMonth = new BigDecimal(afterDay - befDay + 1)
					.divide(new BigDecimal(days),EstConstant.PRECISION_8, RoundingMode.HALF_UP);
		} else {
			
			// Across months, the result is the whole months strictly between the two end months
			// plus the remaining share of the first month (from day included) plus the elapsed
			// share of the last month (to day included). For example, from the 20th of a 31-day
			// January to the 10th of a 31-day March gives 1 + 12/31 + 10/31 ≈ 1.71.
			totalMonth = new BigDecimal((afterYear - befYear) * 12
					+ (afterMonth - befMonth - 1));
			BigDecimal firstDay = new BigDecimal(newDate
					.getActualMaximum(Calendar.DAY_OF_MONTH)
					- befDay + 1);
			BigDecimal firstTotal = new BigDecimal(newDate
					.getActualMaximum(Calendar.DAY_OF_MONTH));
			totalMonth = totalMonth.add(firstDay.divide(firstTotal,EstConstant.PRECISION_8, RoundingMode.HALF_UP));
			
			BigDecimal lastDay = new BigDecimal(afterDay);
			BigDecimal lastTotal = new BigDecimal(newDate2
					.getActualMaximum(Calendar.DAY_OF_MONTH));
			totalMonth = totalMonth.add(lastDay.divide(lastTotal,EstConstant.PRECISION_8, RoundingMode.HALF_UP));
		}
		return totalMonth;
	}
	
	/**
	 * @描述   判断是否为同月
	 * @param from
	 * @param to
	 * @return
	 */
	public static boolean isSameMonth(Date from, Date to) {
		// Only year and month are compared, so the day and the time of day are ignored.
		Calendar newDate = Calendar.getInstance();
		newDate.setTime(from);
		int befYear = newDate.get(Calendar.YEAR);
		int befMonth = newDate.get(Calendar.MONTH);
		Calendar newDate2 = Calendar.getInstance();
		newDate2.setTime(to);
		int afterYear = newDate2.get(Calendar.YEAR);
		int afterMonth = newDate2.get(Calendar.MONTH);
		if (befYear == afterYear && befMonth == afterMonth) { // 同年同月
			return true;
		}
		return false;
	} 
	
	/**
	 * @描述   计算月份跨度数
	 * @param from
	 * @param to
	 * @return
	 */
	public static  int getMonthSpan(Date from, Date to){
		Calendar newDate = Calendar.getInstance();
		newDate.setTime(from);
		int befYear = newDate.get(Calendar.YEAR);
		int befMonth = newDate.get(Calendar.MONTH);
		Calendar newDate2 = Calendar.getInstance();
		newDate2.setTime(to);
		int afterYear = newDate2.get(Calendar.YEAR);
		int afterMonth = newDate2.get(Calendar.MONTH);
		int monthSpan = 0;
		// Both end months are counted. Calendar.MONTH is zero-based, so from November (10) to
		// February (1) of the next year gives 12 + (1 - 10 + 1) = 4, and the same month gives 1.
		monthSpan=(afterYear-befYear)*12+(afterMonth-befMonth+1);
		return  monthSpan;
	}
	
	/**
	 * @描述   判断日期是否月初日期
	 * @param date
	 * @return
	 */
	public static boolean isFirstDay(Date date){
		Calendar newDate = Calendar.getInstance();
		newDate.setTime(date);
		return newDate.get(Calendar.DAY_OF_MONTH) == newDate.getActualMinimum(Calendar.DAY_OF_MONTH);
	}
	
	/**
	 * @描述   判断某日期是否在某日期范围内
	 * @param sDate
	 * @param eDate
	 * @param pBeginDate
	 * @return
	 */
	public static boolean withinDateRange(Date sDate,Date eDate,Date pBeginDate){
        // Inclusive on both ends, comparing full timestamps including the time of day.
        return !sDate.after(pBeginDate) && !eDate.before(pBeginDate);
	}
	
	/**
	 * @描述   判断两个日期段是否有重合日期
	 * @param sDate
	 * @param eDate
	 * @param pBeginDate
	 * @param pEndDate
	 * @return
	 */
	public static boolean hasDupDays(Date sDate, Date eDate, Date pBeginDate, Date pEndDate){
        // Overlap holds when p spans all of s..e, or when pBeginDate or pEndDate falls inside
        // s..e. A p range lying inside s..e is caught by the second test, and ranges that only
        // touch at an endpoint count as overlapping.
        if((!pBeginDate.after(sDate)&&!pEndDate.before(eDate))||(!pBeginDate.before(sDate)&&!pBeginDate.after(eDate))||(!pEndDate.before(sDate)&&!pEndDate.after(eDate))){
            return true;
        }else{
            return false;
        }
    }
	
	/**
	 * @描述   获取两个日期段重合天数
	 * @param rangeDateFrom
	 * @param rangeDateTo
	 * @param pDateFrom
	 * @param pDateTo
	 * @return
	 */
	public static int getDuplicateDays(Date rangeDateFrom, Date rangeDateTo,Date pDateFrom, Date pDateTo){
	    // Disjoint ranges give 0; otherwise the cases below pick the inclusive overlap and count
	    // it with getDiffDays.
	    if(rangeDateFrom.after(pDateTo) || rangeDateTo.before(pDateFrom)){
	        return 0;
	    }
	    if(!rangeDateFrom.after(pDateFrom) && !rangeDateTo.before(pDateTo)){
	        //-被闭区间的重合天数按整天数算
	        return getDiffDays(pDateFrom, pDateTo);
	    } else if(!rangeDateFrom.before(pDateFrom) && !rangeDateTo.after(pDateTo)){
	        //-闭区间的重合天数只算规定闭区间
	        return getDiffDays(rangeDateFrom, rangeDateTo);
	    } else if(!rangeDateFrom.before(pDateFrom)){
	        return getDiffDays(rangeDateFrom, pDateTo);
	    } else if(!rangeDateTo.after(pDateTo)){
	        return getDiffDays(pDateFrom, rangeDateTo);
	    }
	    return 0;
	}
	
	/**
	 * @描述   获取两个日期间的天数差
	 * @param from
	 * @param to
	 * @return
	 */
	public static int getDiffDays(Date from,Date to){
        long befTime = from.getTime();
        long afterTime = to.getTime();
        // Integer division drops any partial remainder and the +1 counts both ends, so equal
        // instants give 1. Both dates should carry the same time of day, or the truncation can
        // lose a day.
        return (int)((afterTime - befTime)/ EstConstant.ONEDAY) + 1;   
    }
	
    /**
     * @描述：当月已过天数（含当日）占当月总天数的比例
     * @param date
     * @return BigDecimal
     */
    public static BigDecimal getBeforeDays(Date date) {
        Calendar cDate = Calendar.getInstance();
        cDate.setTime(date);
        int day = cDate.get(Calendar.DAY_OF_MONTH);
        int maximum = cDate.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Example: the 10th of a 30-day month gives 10/30 = 0.33333333.
        return new BigDecimal(day).divide(new BigDecimal(maximum), EstConstant.PRECISION_8, RoundingMode.HALF_UP);
    }
    
    /**
     * @描述：当月剩余天数（含当日）占当月总天数的比例
     * @param date
     * @return BigDecimal
     */
    public static BigDecimal getAfterDays(Date date) {
        Calendar cDate = Calendar.getInstance();
        cDate.setTime(date);
        int day = cDate.get(Calendar.DAY_OF_MONTH);
        int maximum = cDate.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The current day is counted here and in getBeforeDays too, so the two results add up to
        // (max+1)/max. Example: the 10th of a 30-day month gives 21/30 = 0.7.
        return new BigDecimal(maximum - day + 1).divide(new BigDecimal(maximum), EstConstant.PRECISION_8,
                RoundingMode.HALF_UP);
    }
}
