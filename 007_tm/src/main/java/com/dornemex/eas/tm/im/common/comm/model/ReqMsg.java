/*
 * Wraps a PwyInvokeParam as given and reads most values from it on every call, using defaults for
 * the timeouts; only the content type is held here.
 */
package com.dornemex.eas.tm.im.common.comm.model;

import com.dornemex.eas.tm.im.common.comm.TaxMsgSettingInfo;

import java.io.Serializable;

/**
 * One request to the invoice platform, read from the invoke parameter: its message type, url,
 * body and the timeouts and debug flag of the message setting of that type.
 */
public class ReqMsg implements Serializable {

	private static final int DEFAULT_CONNECTION_TIMEOUT = 30000;
	private static final int DEFAULT_SO_TIMEOUT = 60000;

	private final PwyInvokeParam invokeParam;
	/**
	 * Starts as JSON; setContentType changes it for this request only.
	 */
	private String contentType = "application/json";

	/**
	 * invokeParam must not be null, because every getter except the content-type pair dereferences
	 * it.
	 */
	public ReqMsg(PwyInvokeParam invokeParam) {
		this.invokeParam = invokeParam;
	}

	public PwyInvokeParam getInvokeParam() {
		return invokeParam;
	}

	public String getType() {
		return invokeParam.getMsgType();
	}

	public String getUrl() {
		return invokeParam.getUrl();
	}

	public String getSendMsg() {
		return invokeParam.getSendMsg();
	}

	public boolean isNeedEncrypt() {
		return invokeParam.isNeedEncrypt();
	}

	private TaxMsgSettingInfo setting() {
		return invokeParam.getMsgSettingInfo();
	}

	public int getConnectionTimeout() {
		// A missing setting, or a value of zero or less, falls back to the default: a setting of 0
		// gives 30000, while 15000 is used as it is.
		return setting() != null && setting().getConnectionTimeout() > 0 ? setting().getConnectionTimeout() : DEFAULT_CONNECTION_TIMEOUT;
	}

	public int getSoTimeout() {
		return setting() != null && setting().getSoTimeout() > 0 ? setting().getSoTimeout() : DEFAULT_SO_TIMEOUT;
	}

	public boolean isDebug() {
		// False when there is no message setting.
		return setting() != null && setting().isIsDebug();
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}
}
