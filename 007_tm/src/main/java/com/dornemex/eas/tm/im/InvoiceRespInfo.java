/*
 * Result holder for an invoice request. It collects bill IDs that failed business checks, failed
 * messaging or succeeded, plus accumulated error text, a map from each target bill to its source
 * bills, and free-form extra data. The lists and the relation map are created lazily by their
 * getters, so callers can add to them directly and never get null.
 */
package com.dornemex.eas.tm.im;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class InvoiceRespInfo implements Serializable
{
	//业务校验失败或无业务处理的单据ID
	private ArrayList bizFailBills = null;
	//异步消息发送失败的单据ID
	private ArrayList mkFailBills = null;
	//异步消息发送成功的单据ID
	private ArrayList mkSucessBillIds = null;
	//错误消息
	private String errorMsg = "";
	//目标单据包含的源单据记录
	private Map<String, ArrayList> destBillRelation = null;
	//其他参数
	private Map otherData = new HashMap();

	public InvoiceRespInfo()
	{

	}

	public ArrayList getBizFailBills()
	{
		if (bizFailBills == null) {
			bizFailBills = new ArrayList();
		}
		return bizFailBills;
	}

	/**
	 * Appends rather than replaces: calling it with [a] and then [b] leaves [a, b]. A null
	 * argument fails inside addAll.
	 */
	public void setBizFailBills(ArrayList bizFailBills)
	{
		if (this.bizFailBills == null) {
			this.bizFailBills = new ArrayList();
		}
		this.bizFailBills.addAll(bizFailBills);
	}

	public ArrayList getMkFailBills()
	{
		if (mkFailBills == null) {
			mkFailBills = new ArrayList();
		}
		return mkFailBills;
	}

	/**
	 * Replaces the list outright; if null is set here, the getter builds a fresh empty list on its
	 * next call.
	 */
	public void setMkFailBills(ArrayList mkFailBills)
	{
		this.mkFailBills = mkFailBills;
	}

	public ArrayList getMkSucessBillIds()
	{
		if (mkSucessBillIds == null) {
			mkSucessBillIds = new ArrayList();
		}
		return mkSucessBillIds;
	}

	public void setMkSucessBillIds(ArrayList mkSucessBillIds)
	{
		this.mkSucessBillIds = mkSucessBillIds;
	}

	public String getErrorMsg()
	{
		return this.errorMsg;
	}

	/**
	 * Appends to the existing text, which starts as "", so "x" followed by "y" gives "xy"; a
	 * separator has to be part of the argument.
	 */
	public void setErrorMsg(String errorMsg)
	{
		this.errorMsg += errorMsg;
	}

	public Map<String, ArrayList> getDestBillRelation()
	{
		if (destBillRelation == null) {
			destBillRelation = new HashMap<String, ArrayList>();
		}
		return this.destBillRelation;
	}

	public void setDestBillRelation(Map<String, ArrayList> destBillRelation)
	{
		this.destBillRelation = destBillRelation;
	}

	public Map getOtherData()
	{
		return otherData;
	}

	/**
	 * Replaces the map that starts as an empty HashMap; unlike the lists, getOtherData does not
	 * rebuild it if null is set.
	 */
	public void setOtherData(Map otherData)
	{
		this.otherData = otherData;
	}
}
