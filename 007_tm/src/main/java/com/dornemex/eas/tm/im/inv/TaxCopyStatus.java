/*
 * Two-valued copy status as a StringEnum: "0" for not copied and "1" for copied, each available as
 * a raw String constant and as a typed instance, with static lookups that delegate to StringEnum
 * for this class.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 *线上受票--复写状态
 */
public class TaxCopyStatus extends StringEnum {
	/**
	 * 否
	 */
	public final static String NOTCOPY_VALUE = "0";
	/**
	 * 是
	 */
	public final static String COPY_VALUE = "1";
	/**
	 * 否
	 */
	public static final TaxCopyStatus NOTCOPY = new TaxCopyStatus("NOTCOPY", NOTCOPY_VALUE);
	/**
	 * 是
	 */
	public static final TaxCopyStatus COPY = new TaxCopyStatus("COPY", COPY_VALUE);

	/**
	 * Private, so NOTCOPY and COPY are the only instances; getEnum on any other code gets whatever
	 * StringEnum returns for a miss.
	 */
	private TaxCopyStatus(String name, String taxCopyStatus)
	{
		super(name, taxCopyStatus);
	}

	public static TaxCopyStatus getEnum(String taxCopyStatus)
	{
		return (TaxCopyStatus)getEnum(TaxCopyStatus.class, taxCopyStatus);
	}

	public static Map getEnumMap()
	{
		return getEnumMap(TaxCopyStatus.class);
	}

	public static List getEnumList()
	{
		return getEnumList(TaxCopyStatus.class);
	}

	public static Iterator iterator()
	{
		return iterator(TaxCopyStatus.class);
	}
}
