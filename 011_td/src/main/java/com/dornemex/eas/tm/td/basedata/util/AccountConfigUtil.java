/*
 * Treats null, empty or whitespace-only text as empty.
 */
package com.dornemex.eas.tm.td.basedata.util;

public class AccountConfigUtil {


	public static boolean isEmpty(String text) {
		return null == text || text.trim().length() == 0; 
	}
}
