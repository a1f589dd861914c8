/*
 * Serializable carrier for what an income invoice action produces: which action and which
 * operation type ran, the invoice number and invoice code involved, a single data object, and two
 * separate maps. retMap can be swapped out whole through its setter, while extraData can be
 * reached only through get and put by key, so the two maps never share entries.
 */
package com.dornemex.eas.tm.im.app.incomeinvoice;

import com.dornemex.eas.tm.im.IncomeInvoiceActionEnum;
import com.dornemex.eas.tm.im.IncomeInvoiceActionTypeEnum;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 返回Action的结果
 */
public class ActionResult implements Serializable
{
	/**
	 * Starts as an empty HashMap; setRetMap replaces the reference itself, so passing null makes
	 * getRetMap return null.
	 */
	private Map retMap = new HashMap();

	public Map getRetMap()
	{
		return retMap;
	}

	public void setRetMap(Map retMap)
	{
		this.retMap = retMap;
	}

	/**
	 * action
	 */
	private IncomeInvoiceActionEnum action;

	/**
	 * 操作类型
	 */
	private IncomeInvoiceActionTypeEnum actiontype;

	/**
	 * 发票号码
	 */
	private String invoiceNumber;

	/**
	 * 发票代码
	 */
	private String invoiceCode;

	/**
	 * Action返回结果
	 */
	private Object data;

	public IncomeInvoiceActionEnum getAction()
	{
		return action;
	}

	public void setAction(IncomeInvoiceActionEnum action)
	{
		this.action = action;
	}

	public IncomeInvoiceActionTypeEnum getActiontype()
	{
		return actiontype;
	}

	public void setActiontype(IncomeInvoiceActionTypeEnum actiontype)
	{
		this.actiontype = actiontype;
	}

	public String getInvoiceNumber()
	{
		return invoiceNumber;
	}

	public void setInvoiceNumber(String invoiceNumber)
	{
		this.invoiceNumber = invoiceNumber;
	}

	public String getInvoiceCode()
	{
		return invoiceCode;
	}

	public void setInvoiceCode(String invoiceCode)
	{
		this.invoiceCode = invoiceCode;
	}

	public Object getData()
	{
		return data;
	}

	public void setData(Object data)
	{
		this.data = data;
	}

	/**
	 * 额外返回数据
	 */
	private Map extraData = new HashMap();

	/**
	 * Returns null both for a key that is absent and for a key stored with a null value, because
	 * HashMap accepts null values.
	 */
	public Object get(String key)
	{
		return extraData.get(key);
	}

	public void put(String key, Object value)
	{
		extraData.put(key, value);
	}
}
