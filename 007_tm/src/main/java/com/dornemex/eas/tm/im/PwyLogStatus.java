/*
 * A string-backed status enumeration for Pwy logs, built on StringEnum. It defines four constants,
 * each pairing a name with a stored code from "1" to "4". Its static lookups pass this class to
 * StringEnum's generic methods. PwyLogInfo.createPwyLog gives every new log TO_BE_CONFIRM.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PwyLogStatus extends StringEnum {
	/**
	 * getEnum matches on these codes, so changing one changes which constant a stored status maps
	 * back to.
	 */
	public static final String TO_BE_CONFIRM_VALUE = "1"; 
	public static final String SUCCESS_VALUE = "2"; 
	public static final String FAILURE_VALUE = "3"; 
	public static final String FINISH_VALUE = "4"; 

	public static final PwyLogStatus TO_BE_CONFIRM = new PwyLogStatus("TO_BE_CONFIRM", TO_BE_CONFIRM_VALUE);  // 待确认
	public static final PwyLogStatus SUCCESS = new PwyLogStatus("SUCCESS", SUCCESS_VALUE);                     // 成功
	public static final PwyLogStatus FAILURE = new PwyLogStatus("FAILURE", FAILURE_VALUE);                     // 失败
	public static final PwyLogStatus FINISH = new PwyLogStatus("FINISH", FINISH_VALUE);                        // 关闭


	private PwyLogStatus(String name, String pwyLogStatus) {
		super(name, pwyLogStatus);
	}
	
	/**
	 * Maps a stored code to its constant; for example "3" yields FAILURE through StringEnum's
	 * lookup for this class.
	 */
	public static PwyLogStatus getEnum(String pwyLogStatus) {
		return (PwyLogStatus) getEnum(PwyLogStatus.class, pwyLogStatus);
	}


	public static Map getEnumMap() {
		return getEnumMap(PwyLogStatus.class);
	}


	public static List getEnumList() {
		return getEnumList(PwyLogStatus.class);
	}


	public static Iterator iterator() {
		return iterator(PwyLogStatus.class);
	}
}
