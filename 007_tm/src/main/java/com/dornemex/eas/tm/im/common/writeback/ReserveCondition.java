/*
 * Carries the inputs for one reserve (write-back) request: an object value, a destination id,
 * destination and source type strings, and the reserve type. reserveType starts as
 * ReserveTypeEnum.BOTP, so callers only set it for the other mode. Every other field starts as
 * null.
 */
package com.dornemex.eas.tm.im.common.writeback;

import com.dornemex.bos.dao.IObjectValue;

public class ReserveCondition {

	private IObjectValue value = null;
	/**
	 * This field has package access, unlike its neighbours, so code in this package can read it
	 * directly as well as through getDestId.
	 */
	String destId = null;
	private String destBosType = null;
	private String srcBosType = null;
	private ReserveTypeEnum reserveType = ReserveTypeEnum.BOTP;

	public IObjectValue getValue() {
		return value;
	}

	public void setValue(IObjectValue value) {
		this.value = value;
	}

	public String getDestId() {
		return destId;
	}

	public void setDestId(String destId) {
		this.destId = destId;
	}

	public String getDestBosType() {
		return destBosType;
	}

	public void setDestBosType(String destBosType) {
		this.destBosType = destBosType;
	}

	public String getSrcBosType() {
		return srcBosType;
	}

	public void setSrcBosType(String srcBosType) {
		this.srcBosType = srcBosType;
	}

	public ReserveTypeEnum getReserveType() {
		return reserveType;
	}

	public void setReserveType(ReserveTypeEnum reserveType) {
		this.reserveType = reserveType;
	}
}
