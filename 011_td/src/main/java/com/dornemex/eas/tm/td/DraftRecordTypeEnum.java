/*
 * Defines two string-valued constants on top of StringEnum, normalRecord ("0") and changRecord
 * ("1"). The static lookups and listing helpers each pass this class to the matching inherited
 * StringEnum method, so they only see these two constants.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DraftRecordTypeEnum extends StringEnum {
	
	/**
	 * 正常记录
	 */
	public static final String NORMALRECORD_VALUE = "0";
	/**
	 * 变更记录
	 */
	public static final String CHANGRECORD_VALUE = "1";
	
	public static final DraftRecordTypeEnum normalRecord = new DraftRecordTypeEnum("normalRecord", NORMALRECORD_VALUE);
	public static final DraftRecordTypeEnum changRecord = new DraftRecordTypeEnum("changRecord", CHANGRECORD_VALUE);

	/**
	 * Private, so normalRecord and changRecord are the only instances.
	 */
	private DraftRecordTypeEnum(String name, String draftRecordTypeEnum) {
		super(name, draftRecordTypeEnum);
	}

	/**
	 * Looks up a constant through StringEnum by string and casts the match to this type.
	 */
	public static DraftRecordTypeEnum getEnum(String draftRecordTypeEnum) {
		return (DraftRecordTypeEnum)getEnum(DraftRecordTypeEnum.class, draftRecordTypeEnum);
	}

	public static Map getEnumMap() {
		return getEnumMap(DraftRecordTypeEnum.class);
	}

	public static List getEnumList() {
		return getEnumList(DraftRecordTypeEnum.class);
	}

	public static Iterator iterator() {
		return iterator(DraftRecordTypeEnum.class);
	}

}
