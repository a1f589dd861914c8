/*
 * A plain mutable bean: every field starts null and has a getter and a setter that do no checks.
 */
package com.dornemex.eas.tm.im.common.comm.model;

import java.io.Serializable;
import java.util.Map;

/** Result of one batch of the incremental invoice download: batch, tax number, org and message. */
public class AddSyncMsg implements Serializable {

	private String batchNo;
	private String logID;
	private String msg;
	private String orgId;
	private String taxNo;
	/**
	 * A raw Map of extra values; this class fixes neither its key types nor its value types.
	 */
	private Map params;

	public String getBatchNo() {
		return batchNo;
	}

	public void setBatchNo(String batchNo) {
		this.batchNo = batchNo;
	}

	public String getLogID() {
		return logID;
	}

	public void setLogID(String logID) {
		this.logID = logID;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getTaxNo() {
		return taxNo;
	}

	public void setTaxNo(String taxNo) {
		this.taxNo = taxNo;
	}

	public Map getParams() {
		return params;
	}

	public void setParams(Map params) {
		this.params = params;
	}
}
