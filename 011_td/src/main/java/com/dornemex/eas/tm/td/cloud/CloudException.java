/*
 * Business exception whose getMainCode returns the fixed code "88" and whose four public sub items
 * carry the codes "000" to "003". Callers pick one sub item and may add a cause and a params
 * array.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.eas.common.EASBizException;
import com.dornemex.util.NumericExceptionSubItem;

public class CloudException extends EASBizException{
	private static final String MAINCODE = "88";
	public static final NumericExceptionSubItem SUBMIT_STATUS_ERROR = new NumericExceptionSubItem("000", "SUBMIT_STATUS_ERROR");
	public static final NumericExceptionSubItem AUDIT_STATUS_ERROR = new NumericExceptionSubItem("001", "AUDIT_STATUS_ERROR");
	public static final NumericExceptionSubItem UNAUDIT_STATUS_ERROR = new NumericExceptionSubItem("002", "UNAUDIT_STATUS_ERROR");
	public static final NumericExceptionSubItem CLOSE_STATUS_ERROR = new NumericExceptionSubItem("003", "CLOSE_STATUS_ERROR");

	public CloudException(NumericExceptionSubItem info, Throwable cause,
			Object[] params) {
		super(info, cause, params);
	}

	public CloudException(NumericExceptionSubItem info,  Object[] params) {
		// All the shorter constructors chain to the three-argument one, filling a missing cause or
		// params with null.
		this( info, null, params);
	}

	public CloudException(NumericExceptionSubItem info,  Throwable cause) {
		this( info, cause, null);
	}

	public CloudException(NumericExceptionSubItem info) {
		this( info, null, null);
	}

	@Override
	public String getMainCode() {
		return MAINCODE;
	}

}
