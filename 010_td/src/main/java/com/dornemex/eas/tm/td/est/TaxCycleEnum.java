/*
 * Defines five int-valued constants on an int enum base rather than the string one, and offers
 * lookup by either a String or an int as well as the usual map, list and iterator helpers.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TaxCycleEnum extends IntEnum {
	/**
	 * The values run 0, 1, 3, 6 and 12 with gaps, so treat them as codes to look up by value, not
	 * as positions in a list.
	 */
	public static final int ONCE_VALUE = 0;

	public static final int MONTH_VALUE = 1;

	public static final int QUARTER_VALUE = 3;

	public static final int HALFYEAR_VALUE = 6;

	public static final int YEAR_VALUE = 12;

	public static final TaxCycleEnum ONCE = new TaxCycleEnum("ONCE",
			ONCE_VALUE);

	public static final TaxCycleEnum MONTH = new TaxCycleEnum("MONTH",
			MONTH_VALUE);

	public static final TaxCycleEnum QUARTER = new TaxCycleEnum("QUARTER",
			QUARTER_VALUE);

	public static final TaxCycleEnum HALFYEAR = new TaxCycleEnum("HALFYEAR",
			HALFYEAR_VALUE);

	public static final TaxCycleEnum YEAR = new TaxCycleEnum("YEAR",
			YEAR_VALUE);

	private TaxCycleEnum(String name, int value) {
		super(name, value);
	}

	/**
	 * Overload resolution picks this method for String arguments and the next one for int, so
	 * getEnum("3") and getEnum(3) reach different inherited lookups.
	 */
	public static TaxCycleEnum getEnum(String name) {
		return (TaxCycleEnum)getEnum(TaxCycleEnum.class, name);
	}

	public static TaxCycleEnum getEnum(int value) {
		return (TaxCycleEnum)getEnum(TaxCycleEnum.class, value);
	}

	public static Map getEnumMap() {
		return getEnumMap(TaxCycleEnum.class);
	}

	public static List getEnumList() {
		return getEnumList(TaxCycleEnum.class);
	}

	public static Iterator iterator() {
		return iterator(TaxCycleEnum.class);
	}
}
