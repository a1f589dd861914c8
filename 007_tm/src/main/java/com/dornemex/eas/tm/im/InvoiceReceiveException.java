/*
 * Business exception for the invoice receiving flow. Each check point, such as submit, confirm,
 * audit, delete and their reversals, has its own sub-item, coded "000" to "012" with no gaps and
 * no repeats. A caller throws one of these, with optional cause and message parameters, and the
 * three shorter constructors fill the missing pieces with null before reaching the full one.
 * getMainCode gives the whole group the category "66", which keeps these codes apart from other
 * exception classes that reuse the same sub-codes.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.eas.common.EASBizException;
import com.dornemex.util.NumericExceptionSubItem;

public class InvoiceReceiveException extends EASBizException {
	/**
	 * Category for every sub-item below; "000" here is a different error from "000" in
	 * InvoiceParamConfigException because the category differs.
	 */
	private static final String MAINCODE = "66";//异常大类

	/**
	 * 提交时检验
	 */
	public static final NumericExceptionSubItem SUBMIT_CHECK = new NumericExceptionSubItem("000", "SUBMIT_CHECK");
	/**
	 * 反提交时检验
	 */
	public static final NumericExceptionSubItem RETURN_CHECK = new NumericExceptionSubItem("001", "RETURN_CHECK");
	/**
	 * 确认收票检查
	 */
	public static final NumericExceptionSubItem RECEIVE_CONFIRM = new NumericExceptionSubItem("002", "RECEIVE_CONFIRM");
	/**
	 * 反确认收票检查
	 */
	public static final NumericExceptionSubItem RETURN_CONFIRM = new NumericExceptionSubItem("003", "RETURN_CONFIRM");
	/**
	 * 审核时检验
	 */
	public static final NumericExceptionSubItem AUDIT_CHECK = new NumericExceptionSubItem("004", "AUDIT_CHECK");
	/**
	 * 反审核时检验
	 */
	public static final NumericExceptionSubItem UNAUDIT_CHECK = new NumericExceptionSubItem("005", "UNAUDIT_CHECK");
	/**
	 * 确认收票时检验
	 */
	public static final NumericExceptionSubItem RECEIVE_CONFIRM_CHECK = new NumericExceptionSubItem("006", "RECEIVE_CONFIRM_CHECK");
	/**
	 * 反确认收票时检验
	 */
	public static final NumericExceptionSubItem RETURN_CONFIRM_CHECK = new NumericExceptionSubItem("007", "RETURN_CONFIRM_CHECK");
	/**
	 * 发票唯一性检验
	 */
	public static final NumericExceptionSubItem UNIQUE_NUMBER_CHECK = new NumericExceptionSubItem("008", "UNIQUE_NUMBER_CHECK");
	/**
	 * 删除检查
	 */
	public static final NumericExceptionSubItem DELETE_CHECK = new NumericExceptionSubItem("009", "DELETE_CHECK");
	
	/**
	 * Code "010", paired with the resource key of the same name; a new check should take "013" so
	 * no code is used twice.
	 */
	public static final NumericExceptionSubItem SUBMIT_STATUS_CHECK = new NumericExceptionSubItem("010", "SUBMIT_STATUS_CHECK");
	/**
	 * 发票代码长度校验
	 */
	public static final NumericExceptionSubItem INVOICE_CODE_CHECK = new NumericExceptionSubItem("011", "INVOICE_CODE_CHECK");

	/**
	 * 发票代码长度校验
	 */
	public static final NumericExceptionSubItem RETURN_INVOICE_CODE_CHECK = new NumericExceptionSubItem("012", "RETURN_INVOICE_CODE_CHECK");

	/**
	 * Every other constructor ends up here, so this is the one place the base is called.
	 */
	public InvoiceReceiveException(NumericExceptionSubItem subItem, Throwable cause, Object[] params) {
		super(subItem, cause, params);
	}

	/**
	 * Use when the message needs parameters but there is no underlying exception.
	 */
	public InvoiceReceiveException(NumericExceptionSubItem subItem, Object[] params) {
		this(subItem, null, params);
	}

	/**
	 * Use to wrap an underlying exception when the message takes no parameters.
	 */
	public InvoiceReceiveException(NumericExceptionSubItem subItem, Throwable cause) {
		this(subItem, cause, null);
	}

	public InvoiceReceiveException(NumericExceptionSubItem subItem) {
		this(subItem, null, null);
	}

	/**
	 * Fixed at "66" for every sub-item.
	 */
	public String getMainCode() {
		return MAINCODE;
	}
}
