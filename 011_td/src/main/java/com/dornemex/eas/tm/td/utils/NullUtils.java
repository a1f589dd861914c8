/*
 * Replaces null with a default: BigDecimal.ZERO for numbers, and an empty string for any object.
 * Non-null objects give their toString.
 */
package com.dornemex.eas.tm.td.utils;

import java.math.BigDecimal;

public class NullUtils {

	/**
	 * isNull2Zero:( 如果为null，则返回为BigDecimal.ZERO,否则返回原值. <br/>) 
	 */
	public static BigDecimal isNull2Zero(BigDecimal value){
		if(value == null){
			return BigDecimal.ZERO;
		}
		return value;
	}
	
	/**
	 * isNull2Empty:( 如果为null，则返回为""。否则返回原字符串. <br/>) 
	 */
	public static String isNull2Empty(Object value){
		if(value == null){
			return "";
		}
		return value.toString();
	}
}
