/*
 * Carries the outcome of an action on incoming invoices, repeating the action, mode, invoice
 * number and code, plus a data payload and two separate maps. retMap is reached only through its
 * getter and setter, while put and get work on the private extraData map, so a value stored by put
 * never appears in getRetMap.
 */
package com.dornemex.eas.tm.im.param;

import com.dornemex.eas.tm.im.IncomeInvoiceActionEnum;
import com.dornemex.eas.tm.im.IncomeInvoiceActionTypeEnum;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ActionResult implements Serializable {

	private IncomeInvoiceActionEnum action; // 操作类型
	private IncomeInvoiceActionTypeEnum actiontype; // 操作方式
	private String invoiceNumber; // 发票号码
	private String invoiceCode;// 发票代码
	private Object data; // 操作参数
	private Map retMap = new HashMap();
	public Map getRetMap() {
		return retMap;
	}

	/**
	 * Stores the caller's map itself; passing null replaces the empty default.
	 */
	public void setRetMap(Map retMap) {
		this.retMap = retMap;
	}

	public IncomeInvoiceActionEnum getAction() {
		return action;
	}

	public void setAction(IncomeInvoiceActionEnum action) {
		this.action = action;
	}

	public IncomeInvoiceActionTypeEnum getActiontype() {
		return actiontype;
	}

	public void setActiontype(IncomeInvoiceActionTypeEnum actiontype) {
		this.actiontype = actiontype;
	}

	public String getInvoiceNumber() {
		return invoiceNumber;
	}

	public void setInvoiceNumber(String invoiceNumber) {
		this.invoiceNumber = invoiceNumber;
	}

	public String getInvoiceCode() {
		return invoiceCode;
	}

	public void setInvoiceCode(String invoiceCode) {
		this.invoiceCode = invoiceCode;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

	private Map extraData = new HashMap();

	/**
	 * Returns null for an absent key; put overwrites any earlier value under the same key.
	 */
	public Object get(String key) {
		return extraData.get(key);
	}

	public void put(String key, Object value) {
		extraData.put(key, value);
	}

}
