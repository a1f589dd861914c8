/*
 * String-keyed enumeration of invoice resource kinds, in which each constant pairs a name with a
 * value from "0" to "5". The *_VALUE strings repeat those values for use where a plain string is
 * compared. The static helpers pass this class to StringEnum, so lookups, maps, lists and
 * iteration cover only these six constants.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class InvResourceType extends StringEnum {
	public static final String INV_ADDNEW_VALUE = "0";
	public static final String INV_IMPORT_VALUE = "1";
	public static final String INV_DOWNLOAD_VALUE = "2";
	public static final String INV_WEBSERVICE_VALUE = "3";
	public static final String INV_OCR_VALUE = "4";
	public static final String INV_RIM_PWYDOWNLOAD_VALUE = "5";
	public static final InvResourceType INV_ADDNEW = new InvResourceType("INV_ADDNEW", "0");
	public static final InvResourceType INV_IMPORT = new InvResourceType("INV_IMPORT", "1");
	public static final InvResourceType INV_DOWNLOAD = new InvResourceType("INV_DOWNLOAD", "2");
	public static final InvResourceType INV_WEBSERVICE = new InvResourceType("INV_WEBSERVICE", "3");
	public static final InvResourceType INV_OCR = new InvResourceType("INV_OCR", "4");
	public static final InvResourceType INV_RIM_PWYDOWNLOAD = new InvResourceType("INV_RIM_PWYDOWNLOAD", "5");

	private InvResourceType(String name, String invResourceType) {
		super(name, invResourceType);
	}

	/**
	 * Resolves a constant by its value string: "4" gives INV_OCR.
	 */
	public static InvResourceType getEnum(String invResourceType) {
		return (InvResourceType) getEnum(InvResourceType.class, invResourceType);
	}

	public static Map getEnumMap() {
		return getEnumMap(InvResourceType.class);
	}

	public static List getEnumList() {
		return getEnumList(InvResourceType.class);
	}

	public static Iterator iterator() {
		return iterator(InvResourceType.class);
	}
}
