/*
 * Lists where an invoice came from as string-valued constants "1" to "7". These include manual
 * entry, a downstream system, Excel import, red-letter reversal, template download, and a service
 * push. The private constructor means the seven instances declared here are the only ones. Lookup,
 * map, list and iterator helpers all go through the StringEnum base for this class.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class InvoiceSrcSystem extends StringEnum {
	/**
	 * The raw values are what gets stored, and getEnum maps them back to the constants below.
	 */
	public static final String MANUAL_VALUE = "1";
	public static final String SYSTEM_VALUE = "2";
	public static final String EXCEL_VALUE = "3";

	//红字发票插件
	public static final String REDINVOICE_VALUE = "4";
	/**
	 * Value "5" pairs with DOWNLOAD and value "6" with WEBSERVICE.
	 */
	public static final String DOWNLOAD_VALUE = "5";
	public static final String WEBSERVICE_VALUE = "6";
	
	/**
	 * Value "7"; its constant is PWYDOWNLOAD below.
	 */
	public static final String PWYDOWNLOAD_VALUE = "7";

	/**
	 * 手工导入
	 */
	public static final InvoiceSrcSystem MANUAL = new InvoiceSrcSystem("MANUAL", MANUAL_VALUE);

	/**
	 * 下游系统过来
	 */
	public static final InvoiceSrcSystem SYSTEM = new InvoiceSrcSystem("SYSTEM", SYSTEM_VALUE);

	/**
	 * Excel导入
	 */
	public static final InvoiceSrcSystem EXCEL = new InvoiceSrcSystem("EXCEL", EXCEL_VALUE);

	/**
	 * 红字发票红冲引入的票据
	 */
	public static final InvoiceSrcSystem REDINVOICE = new InvoiceSrcSystem("REDINVOICE", REDINVOICE_VALUE);

	/**
	 * 电子发票，通过Excel模板下载后导入的
	 */
	public static final InvoiceSrcSystem DOWNLOAD = new InvoiceSrcSystem("DOWNLOAD", DOWNLOAD_VALUE);
	/**
	 * 通过共享事务下传
	 */
	public static final InvoiceSrcSystem WEBSERVICE = new InvoiceSrcSystem("WEBSERVICE", WEBSERVICE_VALUE);
	
	public static final InvoiceSrcSystem PWYDOWNLOAD = new InvoiceSrcSystem("PWYDOWNLOAD", PWYDOWNLOAD_VALUE);

	private InvoiceSrcSystem(String name, String value) {
		super(name, value);
	}

	/**
	 * Turns a stored value into its constant, so "4" yields REDINVOICE.
	 */
	public static InvoiceSrcSystem getEnum(String value) {
		return (InvoiceSrcSystem) getEnum(InvoiceSrcSystem.class, value);
	}

	public static Map getEnumMap() {
		return getEnumMap(InvoiceSrcSystem.class);
	}

	public static List getEnumList() {
		return getEnumList(InvoiceSrcSystem.class);
	}

	public static Iterator iterator() {
		return iterator(InvoiceSrcSystem.class);
	}
}
