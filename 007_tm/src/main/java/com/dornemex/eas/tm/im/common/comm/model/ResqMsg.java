/*
 * A plain holder whose four fields are set separately; this class does not fill errcode or
 * description from resp.
 */
package com.dornemex.eas.tm.im.common.comm.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The reply of the invoice platform: the raw reply map, the message text and the error code and
 * description taken from it.
 */
public class ResqMsg implements Serializable {

	private Map resp;
	private String revMsg;
	private String errcode;
	private String description;

	public Map getResp() {
		return resp;
	}

	public void setResp(Map resp) {
		this.resp = resp;
	}

	/** The reply map; an empty map when no reply was stored. */
	public Map getRevMsgMap() {
		// A stored map is returned as the same object, so changes to it change the reply; for a
		// null reply each call makes a new empty map, and changes to it are lost.
		return resp == null ? new HashMap() : resp;
	}

	public String getRevMsg() {
		return revMsg;
	}

	public void setRevMsg(String revMsg) {
		this.revMsg = revMsg;
	}

	public String getErrcode() {
		return errcode;
	}

	public void setErrcode(String errcode) {
		this.errcode = errcode;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
