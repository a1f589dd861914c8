/*
 * Business exception for tax structure checks: each static sub-item pairs a three-digit code with
 * a resource key, and getMainCode reports "88" for all of them. Callers throw it with one sub-item
 * plus an optional cause and optional arguments; the shorter constructors chain to the full one,
 * passing null for whatever they omit.
 */
package com.dornemex.eas.tm.td.structure;

import com.dornemex.eas.common.EASBizException;
import com.dornemex.util.NumericExceptionSubItem;

public class TaxStructureExeception extends EASBizException {
	
	/**
	 * Returned by getMainCode for every instance, whatever the sub-item.
	 */
	private static final String MAINCODE = "88";
	
	/**
	 * Sub-item codes run from "000" to "009", and each string key matches its field name.
	 */
	public static final NumericExceptionSubItem CHECKNAMEDUP0 = new NumericExceptionSubItem("000", "CHECKNAMEDUP0");
	public static final NumericExceptionSubItem CHECKNAMEDUP1 = new NumericExceptionSubItem("001", "CHECKNAMEDUP1");
	public static final NumericExceptionSubItem REPORTSHEETDELETEERORR = new NumericExceptionSubItem("002", "REPORTSHEETDELETEERORR");
	/**
	 * 无法生成申报项,请检查相关参数的业务定义是否准确 
	 */
	public static final NumericExceptionSubItem ITEMFORMULAPARAMATERERROR = new NumericExceptionSubItem("003", "ITEMFORMULAPARAMATERERROR");
	/**
	 *  单据 不是审批中状态，不能进行删除操作！
	 */
	public static final NumericExceptionSubItem BASEDATA_DELETE_STATUSERROR = new NumericExceptionSubItem("004", "BASEDATA_DELETE_STATUSERROR");
	/**
	 *  单据 已被调度，不能进行删除操作！
	 */
	public static final NumericExceptionSubItem BASEDATA_DELETE_SCHEDULEDERROR = new NumericExceptionSubItem("005", "BASEDATA_DELETE_SCHEDULEDERROR");
	/**
	 *  单据 已被调度，不能进行编辑操作！
	 */
	public static final NumericExceptionSubItem BASEDATA_EIDT_SCHEDULEDERROR = new NumericExceptionSubItem("006", "BASEDATA_EIDT_SCHEDULEDERROR");
	/**
	 * 报表模板存在引用，不允许删除！
	 */
	public static final NumericExceptionSubItem TAXTEMPLATE_EXISTREFERENCES = new NumericExceptionSubItem("007", "TAXTEMPLATE_EXISTREFERENCES");
	/**
	 *  模板获取失败，请检查数据！
	 */
	public static final NumericExceptionSubItem TAXTEMPLATE_GETBOOK_ERROR = new NumericExceptionSubItem("008", "TAXTEMPLATE_GETBOOK_ERROR");
	/**
	 * 模板尚未保存，不能进行操作！
	 */
	public static final NumericExceptionSubItem TAXTEMPLATE_NOTSAVE = new NumericExceptionSubItem("009", "TAXTEMPLATE_NOTSAVE");
	
	/**
	 * obj and throwable are handed unchanged to the base exception, which may receive null for
	 * either.
	 */
	public TaxStructureExeception(NumericExceptionSubItem subItem,
			Throwable throwable, Object[] obj) {
		super(subItem, throwable, obj);
	}
	
	public TaxStructureExeception(NumericExceptionSubItem subItem,
			Object[] obj) {
		this(subItem, null, obj);
	}
	
	public TaxStructureExeception(NumericExceptionSubItem subItem,
			Throwable throwable) {
		this(subItem, throwable, null);
	}
	
	public TaxStructureExeception(NumericExceptionSubItem subItem) {
		this(subItem, null, null);
	}
	
	/**
	 * Overriding this makes every sub-item report under main code 88.
	 */
	public String getMainCode() {
		return MAINCODE;
	}
}
