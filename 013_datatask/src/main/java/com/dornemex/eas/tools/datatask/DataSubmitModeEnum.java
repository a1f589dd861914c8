/*
 * Defines a closed set of three data submission modes on top of IntEnum, each pairing a name with
 * an int value from 1 to 3. The static lookups all pass DataSubmitModeEnum.class to the matching
 * IntEnum helper and cast the result back to this type.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 数据提交方式枚举
 */
public class DataSubmitModeEnum extends IntEnum {

	public static final int ORMAPPING_VALUE = 1;
	public static final int SQL_VALUE = 2;
	public static final int OTHER_VALUE = 3;

	/** 对象关系映射 */
	public static final DataSubmitModeEnum ORMAPPING = new DataSubmitModeEnum(
			"ORMAPPING", ORMAPPING_VALUE);
	/** SQL */
	public static final DataSubmitModeEnum SQL = new DataSubmitModeEnum("SQL",
			SQL_VALUE);

	/** 其他 */
	public static final DataSubmitModeEnum OTHER = new DataSubmitModeEnum(
			"OTHER", OTHER_VALUE);

	/**
	 * Private, so ORMAPPING, SQL and OTHER are the only instances that can be created without
	 * reflection.
	 */
	private DataSubmitModeEnum(String name, int value) {
		super(name, value);
	}

	public static DataSubmitModeEnum getEnum(String name) {
		return (DataSubmitModeEnum) getEnum(DataSubmitModeEnum.class, name);
	}

	public static DataSubmitModeEnum getEnum(int value) {
		return (DataSubmitModeEnum) getEnum(DataSubmitModeEnum.class, value);
	}

	public static Map getEnumMap() {
		return getEnumMap(DataSubmitModeEnum.class);
	}

	public static List getEnumList() {
		return getEnumList(DataSubmitModeEnum.class);
	}

	public static Iterator iterator() {
		return iterator(DataSubmitModeEnum.class);
	}

}
