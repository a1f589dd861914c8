/*
 * Defines this package's business exception and its numbered error items. Each item pairs a
 * three-digit sub-code with a key name and is passed to a constructor. getMainCode reports one
 * fixed main code, shared by every instance no matter which item was raised.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.eas.common.EASBizException;
import com.dornemex.util.NumericExceptionSubItem;

public class IMCommException extends EASBizException
{
	/**
	 * Main code returned for every instance, whichever sub-item it carries.
	 */
	private static final String MAINCODE = "88";

	/**
	 * Full constructor. The three shorter ones delegate here, passing null for the cause or
	 * errorArgs they leave out, so every path reaches this one super call.
	 */
	public IMCommException(NumericExceptionSubItem e, Throwable cause, Object[] errorArgs) {
		super(e, cause, errorArgs);
	}
	public IMCommException(NumericExceptionSubItem e, Object[] errorArgs) {
		this(e, null, errorArgs);
	}
	public IMCommException(NumericExceptionSubItem e, Throwable cause) {
		this(e, cause, null);
	}
	public IMCommException(NumericExceptionSubItem e) {
		this(e, null, null);
	}

	@Override
	public String getMainCode() {
		return MAINCODE;
	}

	/**
	 * Sub-codes run from "000" to "008" with no gaps or repeats. A new item needs an unused code
	 * to stay distinct under main code "88".
	 */
	public static final NumericExceptionSubItem ERRORMSG = new NumericExceptionSubItem("000","ERRORMSG");
	public static final NumericExceptionSubItem PRESET_NOT_DELETE = new NumericExceptionSubItem("001","PRESET_NOT_DELETE");
	public static final NumericExceptionSubItem RESOLVE_TEMPLATE_ERROR = new NumericExceptionSubItem("002","RESOLVE_TEMPLATE_ERROR");
	public static final NumericExceptionSubItem ENCRYPT_DATA_ERROR = new NumericExceptionSubItem("003","ENCRYPT_DATA_ERROR");
	public static final NumericExceptionSubItem DECODE_DATA_ERROR = new NumericExceptionSubItem("004","DECODE_DATA_ERROR");
	public static final NumericExceptionSubItem RETURN_DATA_ERROR = new NumericExceptionSubItem("005","RETURN_DATA_ERROR");
	/**
	 * Has its own sub-code "006", separate from RESOLVE_TEMPLATE_ERROR's "002", so the two errors
	 * can be told apart.
	 */
	public static final NumericExceptionSubItem RESOLVE_TEMPLATE_ERROR2 = new NumericExceptionSubItem("006","RESOLVE_TEMPLATE_ERROR2");
	public static final NumericExceptionSubItem EXP_CALLBACK_ONLY_SUPPORT_RETRY = new NumericExceptionSubItem("007","EXP_CALLBACK_ONLY_SUPPORT_RETRY");
	public static final NumericExceptionSubItem EXP_AUTHORIZATION_ISNULL = new NumericExceptionSubItem("008","EXP_AUTHORIZATION_ISNULL");
}
