/*
 * Records where an invoice entered the pool as one of five instances: PWY download "1", OCR "2",
 * manual entry "3", import "4" and RIM PWY download "5". The static methods give lookup by value
 * string and enumeration through the inherited helpers, each of which is given this class.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 来源类型
 */
public class TMSourceType extends StringEnum {

	/**
	 * PWY下载 - 值：1
	 */
	public final static String PWYDOWNLOAD_VALUE = "1";
	
	/**
	 * OCR识别 - 值：2
	 */
	public final static String OCR_VALUE = "2";
	
	/**
	 * 手动录入 - 值：3
	 */
	public final static String MANUAL_VALUE = "3";
	
	/**
	 * 导入 - 值：4
	 */
	public final static String EXCEL_VALUE = "4";
	
	/**
	 * RIM PWY下载 - 值：5
	 */
	public final static String RIMPWYDOWNLOAD_VALUE = "5";
	
	/**
	 * PWY下载 - 值：1
	 */
	public final static TMSourceType PWYDOWNLOAD = new TMSourceType("PWYDOWNLOAD", PWYDOWNLOAD_VALUE);
	
	/**
	 * OCR识别 - 值：2
	 */
	public final static TMSourceType OCR = new TMSourceType("OCR", OCR_VALUE);
	
	/**
	 * 手动录入 - 值：3
	 */
	public final static TMSourceType MANUAL = new TMSourceType("MANUAL", MANUAL_VALUE);
	
	/**
	 * 导入 - 值：4
	 */
	public final static TMSourceType EXCEL = new TMSourceType("EXCEL", EXCEL_VALUE);
	
	/**
	 * RIM PWY下载 - 值：5
	 */
	public final static TMSourceType RIMPWYDOWNLOAD = new TMSourceType("RIMPWYDOWNLOAD", RIMPWYDOWNLOAD_VALUE);
	
	/**
	 * Private, so these five are the only source types.
	 */
	private TMSourceType(String name, String value) {
		super(name, value);
	}

	/**
	 * Takes the value string, so the import source is found with "4" even though its constant is
	 * named EXCEL.
	 */
	public static TMSourceType getEnum(String value) {
		return (TMSourceType)getEnum(TMSourceType.class, value);
	}
	
	public static Map getEnumMap() {
		return getEnumMap(TMSourceType.class);
	}
	
	public static List getEnumList() {
		return getEnumList(TMSourceType.class);
	}
	
	public static Iterator iterator() {
		return iterator(TMSourceType.class);
	}
	
}
