/*
 * String enumeration of business bill types, AROtherBill "1" and MakeInvoiceReq "2", with
 * StringEnum lookup, map, list and iterator helpers.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ParamConfigBizBillTypeEnum extends StringEnum {

	/**
	 * Private, so AROtherBill and MakeInvoiceReq are the only instances.
	 */
	private ParamConfigBizBillTypeEnum(String name, String paramconfigbizbilltypeenum) {
		super(name, paramconfigbizbilltypeenum);
	}

	/**
	 * Resolves a stored code to its instance, for example "1" to AROtherBill.
	 */
	public static ParamConfigBizBillTypeEnum getEnum(String paramconfigbizbilltypeenum){
		return (ParamConfigBizBillTypeEnum)getEnum(ParamConfigBizBillTypeEnum.class, paramconfigbizbilltypeenum);
	}
	public static Map getEnumMap(){
		return getEnumMap(ParamConfigBizBillTypeEnum.class);
	}
	public static List getEnumList(){
		return getEnumList(ParamConfigBizBillTypeEnum.class);
	}
	public static Iterator iterator(){
		return iterator(ParamConfigBizBillTypeEnum.class);
	}
	/**
	 * Codes start at "1"; each constant must equal the code of its instance below.
	 */
	public static final String AROTHERBILL_VALUE = "1";
	public static final String MAKEINVOICEREQ_VALUE = "2";
	public static final ParamConfigBizBillTypeEnum AROtherBill = new ParamConfigBizBillTypeEnum("AROtherBill", "1");
	public static final ParamConfigBizBillTypeEnum MakeInvoiceReq = new ParamConfigBizBillTypeEnum("MakeInvoiceReq", "2");
}
