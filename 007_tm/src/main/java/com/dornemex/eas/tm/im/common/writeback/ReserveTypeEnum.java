/*
 * Integer-backed enumeration of reserve modes with two members: BOTP with value 0 and Invoice2Res
 * with value 1. Each static lookup passes ReserveTypeEnum.class to the matching IntEnum helper and
 * casts the result where needed.
 */
package com.dornemex.eas.tm.im.common.writeback;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 反写方式
 *
 */
public class ReserveTypeEnum extends IntEnum {

	/**
	 * The constructor is private, so the two constants below are the only instances this class
	 * creates.
	 */
	private ReserveTypeEnum(String name, int reserveTypeEnum) {
		super(name, reserveTypeEnum);
	}

	public static final int BOTP_VALUE = 0;
	public static final int INVOICE2RES_VALUE = 1;

	public static final ReserveTypeEnum BOTP = new ReserveTypeEnum("BOTP",
			BOTP_VALUE);
	public static final ReserveTypeEnum Invoice2Res = new ReserveTypeEnum(
			"Invoice2Res", INVOICE2RES_VALUE);

	/**
	 * Looks a member up by its name string, which is "BOTP" or "Invoice2Res" for the two constants
	 * here.
	 */
	public static ReserveTypeEnum getEnum(String reserveTypeEnum) {
		return (ReserveTypeEnum) getEnum(ReserveTypeEnum.class,
				reserveTypeEnum);
	}

	/**
	 * Looks a member up by its int value, 0 for BOTP or 1 for Invoice2Res.
	 */
	public static ReserveTypeEnum getEnum(int reserveTypeEnum) {
		return (ReserveTypeEnum) getEnum(ReserveTypeEnum.class,
				reserveTypeEnum);
	}

	public static Map getEnumMap() {
		return (Map) getEnumMap(ReserveTypeEnum.class);
	}

	public static List getEnumList() {
		return getEnumList(ReserveTypeEnum.class);
	}

	public static Iterator iterator() {
		return iterator(ReserveTypeEnum.class);
	}
}
