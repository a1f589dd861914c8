/*
 * String enumeration with two values, SourceBill "1" and ProductCode "2", plus lookups through
 * StringEnum.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 *单位承载点
 */
public class MeasureUnitCarryTypeEnum extends StringEnum {

	/**
	 * Private, so only the two constants exist.
	 */
	private MeasureUnitCarryTypeEnum(String name, String measureunitcarrytypeenum) {
		super(name, measureunitcarrytypeenum);
	}

	/**
	 * Turns a stored code back into its instance, for example "1" into SourceBill.
	 */
	public static MeasureUnitCarryTypeEnum getEnum(String measureunitcarrytypeenum){
		return (MeasureUnitCarryTypeEnum)getEnum(MeasureUnitCarryTypeEnum.class, measureunitcarrytypeenum);
	}
	public static Map getEnumMap(){
		return getEnumMap(MeasureUnitCarryTypeEnum.class);
	}
	public static List getEnumList(){
		return getEnumList(MeasureUnitCarryTypeEnum.class);
	}
	public static Iterator iterator(){
		return iterator(MeasureUnitCarryTypeEnum.class);
	}
	/**
	 * The list constructor of InvoiceParamConfigInfo picks SourceBill as its default; these
	 * constants must equal the instance codes.
	 */
	public static final String SOURCEBILL_VALUE = "1";
	public static final String PRODUCTCODE_VALUE = "2";
	public static final MeasureUnitCarryTypeEnum SourceBill = new MeasureUnitCarryTypeEnum("SourceBill", "1");
	public static final MeasureUnitCarryTypeEnum ProductCode = new MeasureUnitCarryTypeEnum("ProductCode", "2");
}
