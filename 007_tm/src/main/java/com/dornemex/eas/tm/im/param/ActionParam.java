/*
 * Carries the request for an action on incoming invoices: which action and how it is performed, a
 * single target invoice by number, code and id, or batch targets held as sets of ids and numbers
 * plus an ordered id list. The class is Serializable, so anything placed in data or in the extra
 * map must itself be serializable for the object to be sent or stored that way. Further values
 * travel through put and get in a private map, kept apart from the named fields.
 */
package com.dornemex.eas.tm.im.param;

import com.dornemex.eas.tm.im.IncomeInvoiceActionEnum;
import com.dornemex.eas.tm.im.IncomeInvoiceActionTypeEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ActionParam implements Serializable {
	private IncomeInvoiceActionEnum action; // 操作类型
	private IncomeInvoiceActionTypeEnum actiontype; // 操作方式
	private String invoiceNumber; // 发票号码
	private String invoiceCode;// 发票代码
	private String invoiceId;// 发票主键
	private Object data; // 操作参数
	private boolean isCheck;
	private boolean isBatch; // 是否是批量操作
	/**
	 * HashSet drops duplicate ids and keeps no order; sortIds below is a list, so it keeps both
	 * order and repeats when the sequence matters.
	 */
	private Set ids = new HashSet(); // 操作对象的ID
	private Set numbers = new HashSet(); // 操作对象的发票号码
	private List sortIds = new ArrayList<String>(); 

 private boolean isFpzsAction=false;
	public boolean isCheck() {
		return isCheck;
	}

	public List getSortIds() {
		return sortIds;
	}

	/**
	 * The setters store the caller's collection itself, so later changes by the caller show here,
	 * and a null set or list replaces the empty default.
	 */
	public void setSortIds(List sortIds) {
		this.sortIds = sortIds;
	}

	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}

	public boolean isBatch() {
		return isBatch;
	}

	public void setBatch(boolean isBatch) {
		this.isBatch = isBatch;
	}

	public Set getIds() {
		return ids;
	}

	public void setIds(Set ids) {
		this.ids = ids;
	}

	public Set getNumbers() {
		return numbers;
	}

	public void setNumbers(Set numbers) {
		this.numbers = numbers;
	}

	public String getInvoiceId() {
		return invoiceId;
	}

	public void setInvoiceId(String invoiceId) {
		this.invoiceId = invoiceId;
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

	public boolean isFpzsAction() {
		return isFpzsAction;
	}

	public void setFpzsAction(boolean fpzsAction) {
		isFpzsAction = fpzsAction;
	}
	private Map extraData = new HashMap();

	/**
	 * Returns null both for a missing key and for a key stored with null, since HashMap get does
	 * not tell them apart.
	 */
	public Object get(String key) {
		return extraData.get(key);
	}

	/**
	 * A repeated key overwrites the earlier value.
	 */
	public void put(String key, Object value) {
		extraData.put(key, value);
	}

}
