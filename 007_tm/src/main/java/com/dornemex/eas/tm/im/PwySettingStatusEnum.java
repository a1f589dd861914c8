/*
 * An integer-backed status enumeration for Pwy settings, built on IntEnum. It has two constants,
 * USING with 0 and FORBIDDEN with 1, and its static lookups pass this class to IntEnum's generic
 * methods.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PwySettingStatusEnum extends IntEnum {
	/**
	 * getEnum(int) matches these numbers, so changing one changes which constant a stored value
	 * maps to.
	 */
	public static final int USING_VALUE = 0; 
	public static final int FORBIDDEN_VALUE = 1; 

	public static final PwySettingStatusEnum USING = new PwySettingStatusEnum("USING", USING_VALUE);  // 使用中
	public static final PwySettingStatusEnum FORBIDDEN = new PwySettingStatusEnum("FORBIDDEN", FORBIDDEN_VALUE);                     // 停用


	private PwySettingStatusEnum(String name, int pwySettingStatusEnum) {
		super(name, pwySettingStatusEnum);
	}
	
	/**
	 * Takes the value as a string, unlike the int overload below; for example getEnum(1) yields
	 * FORBIDDEN.
	 */
	public static PwySettingStatusEnum getEnum(String pwySettingStatusEnum) {
		return (PwySettingStatusEnum) getEnum(PwySettingStatusEnum.class, pwySettingStatusEnum);
	}


	public static PwySettingStatusEnum getEnum(int pwySettingStatusEnum) {
		return (PwySettingStatusEnum) getEnum(PwySettingStatusEnum.class, pwySettingStatusEnum);
	}


	public static Map getEnumMap() {
		return getEnumMap(PwySettingStatusEnum.class);
	}


	public static List getEnumList() {
		return getEnumList(PwySettingStatusEnum.class);
	}


	public static Iterator iterator() {
		return iterator(PwySettingStatusEnum.class);
	}
}
