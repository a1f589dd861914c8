/*
 * Carries the inputs of an invoicing request from a caller to the code that builds invoices: the
 * source bill and entry ids, print, request and volume flags, the invoice type, per-bill rule ids,
 * the source and action systems, and a map of extra parameters. It only holds values and does no
 * validation.
 */
package com.dornemex.eas.tm.im;

import java.io.Serializable;
import java.util.Map;

public class MakeInvoiceParam implements Serializable {
	/**
	 * A single String, not a list; callers encode the ids in it in their own way. Starts null, as
	 * billBillEntryIds does.
	 */
	String bilBillIds = null;
	String billBillEntryIds = null;
	/**
	 * The three flags default to false until their setters are called.
	 */
	boolean isPrint = false;
	boolean isReq = false;
	boolean isVolMake = false;
	String invoiceType = null;
	/**
	 * Starts as an empty string rather than null, unlike the other String fields.
	 */
	String srcBosType = "";
	/**
	 * Raw map with no declared types; the Javadoc on its accessors states its key and value
	 * meaning.
	 */
	Map ruleIDs = null;
	String actionSystem = null;//业务动作系统（G7、EAS等）
	String srcSystem = null;
	/**
	 * Raw map with no declared types that callers use to pass any extra parameter; starts null.
	 */
	Map otherParams = null;//其他参数
	public MakeInvoiceParam() {

	}

	/**
	 * 出库单或退货单的ids
	 */
	public String getBilBillIds() {
		return bilBillIds;
	}

	/**
	 * 出库单或退货单的ids
	 */
	public void setBilBillIds(String bilBillIds) {
		this.bilBillIds = bilBillIds;
	}

	/**
	 * 开票类型
	 */
	public String getInvoiceType() {
		return invoiceType;
	}

	/**
	 * 开票类型
	 */
	public void setInvoiceType(String invoiceType) {
		this.invoiceType = invoiceType;
	}

	/**
	 * rule对象的ids,key 发货或退货id，value 规则id的map
	 */
	public Map getRuleIDs() {
		return ruleIDs;
	}

	/**
	 * rule对象的ids,key 发货或退货id，value 规则id的map
	 */
	public void setRuleIDs(Map ruleIDs) {
		this.ruleIDs = ruleIDs;
	}

	public boolean isPrint() {
		return isPrint;
	}

	public void setPrint(boolean isPrint) {
		this.isPrint = isPrint;
	}

	public boolean isReq() {
		return isReq;
	}

	public void setReq(boolean isReq) {
		this.isReq = isReq;
	}

	public String getSrcSystem() {
		return srcSystem;
	}

	public void setSrcSystem(String srcSystem) {
		this.srcSystem = srcSystem;
	}

	public String getSrcBosType() {
		return srcBosType;
	}

	public void setSrcBosType(String srcBosType) {
		this.srcBosType = srcBosType;
	}

	public String getBillBillEntryIds() {
		return billBillEntryIds;
	}

	public void setBillBillEntryIds(String billBillEntryIds) {
		this.billBillEntryIds = billBillEntryIds;
	}

	public boolean isVolMake() {
		return isVolMake;
	}

	public void setVolMake(boolean isVolMake) {
		this.isVolMake = isVolMake;
	}
	
	public void setActionSystem(String actionSystem) {
		this.actionSystem = actionSystem;
	}
	
	public String getActionSystem() {
		return actionSystem;
	}

	public Map getOtherParams() {
		return otherParams;
	}

	public void setOtherParams(Map otherParams) {
		this.otherParams = otherParams;
	}
	
}
