/*
 * String enumeration with PriceExcludingTax "1" and PriceIncludingTax "2", using StringEnum
 * lookups scoped to this class.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 *超限金额分摊方式
 */
public class OverLimitAmtSplitTypeEnum extends StringEnum {

	/**
	 * Private, so only the two constants are instances.
	 */
	private OverLimitAmtSplitTypeEnum(String name, String overlimitamtsplittypeenum) {
		super(name, overlimitamtsplittypeenum);
	}

	/**
	 * Maps a stored code to its instance, for example "2" to PriceIncludingTax.
	 */
	public static OverLimitAmtSplitTypeEnum getEnum(String overlimitamtsplittypeenum){
		return (OverLimitAmtSplitTypeEnum)getEnum(OverLimitAmtSplitTypeEnum.class, overlimitamtsplittypeenum);
	}
	public static Map getEnumMap(){
		return getEnumMap(OverLimitAmtSplitTypeEnum.class);
	}
	public static List getEnumList(){
		return getEnumList(OverLimitAmtSplitTypeEnum.class);
	}
	public static Iterator iterator(){
		return iterator(OverLimitAmtSplitTypeEnum.class);
	}
	/**
	 * The list constructor of InvoiceParamConfigInfo defaults to PriceExcludingTax; keep these
	 * codes equal to those of the instances.
	 */
	public static final String PRICEEXCLUDINGTAX_VALUE = "1";
	public static final String PRICEINCLUDINGTAX_VALUE = "2";
	public static final OverLimitAmtSplitTypeEnum PriceExcludingTax = new OverLimitAmtSplitTypeEnum("PriceExcludingTax", "1");
	public static final OverLimitAmtSplitTypeEnum PriceIncludingTax = new OverLimitAmtSplitTypeEnum("PriceIncludingTax", "2");
}
