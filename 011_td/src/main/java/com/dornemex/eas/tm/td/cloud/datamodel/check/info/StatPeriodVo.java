/*
 * Names a statistics period by type, year and period number, and expands it into the calendar
 * months it covers. Type "1" is a single month, "2" a block of three months, "3" a block of six
 * months and "4" the whole year. Any other type yields an empty list.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.check.info;

import java.util.ArrayList;
import java.util.List;

public class StatPeriodVo {
	int year;
	int period;
	String type;

	/**
	 * This constructor leaves period at 0. That value is only meaningful for type "4", where the
	 * period is ignored.
	 */
	public StatPeriodVo(String type, int year) {
		this.type = type;
		this.year = year;
	}

	public StatPeriodVo(String type, int year, int period) {
		this.type = type;
		this.year = year;
		this.period = period;
	}

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public int getPeriod() {
		return period;
	}

	public void setPeriod(int period) {
		this.period = period;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public List<YearMonthVo> getYearMonth(){
		List<YearMonthVo> yearMonthList=new ArrayList<YearMonthVo>();
		// A null type throws NullPointerException here because equals is called on it.
		if(type.equals("1")){
			YearMonthVo yearMonth=new YearMonthVo(this.year,this.period);
			yearMonthList.add(yearMonth);
		}else if(type.equals("2")){
			// Period n covers months 3n-2 through 3n. For example, period 2 gives months 4, 5 and
			// 6, and period 4 gives months 10, 11 and 12.
			for(int i=(this.period-1)*3+1;i<=this.period*3;i++){
				YearMonthVo yearMonth=new YearMonthVo(this.year,i);
				yearMonthList.add(yearMonth);
			}
		}else if(type.equals("3")){
			// Period n covers months 6n-5 through 6n. Period 1 gives months 1 to 6, and period 2
			// gives months 7 to 12.
			for(int i=(this.period-1)*6+1;i<=this.period*6;i++){
				YearMonthVo yearMonth=new YearMonthVo(this.year,i);
				yearMonthList.add(yearMonth);
			}
		}else if(type.equals("4")){
			for(int i=1;i<=12;i++){
				YearMonthVo yearMonth=new YearMonthVo(this.year,i);
				yearMonthList.add(yearMonth);
			}
		}
		
		return yearMonthList;
	}
}
