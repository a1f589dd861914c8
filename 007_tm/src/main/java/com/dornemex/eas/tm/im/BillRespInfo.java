/*
 * Plain data holder for a per-bill reply. It is the bill-level counterpart of BillEntryRespInfo
 * without the invoice fields, and its three properties are private fields rather than container
 * entries.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.PropertyContainer;

import java.io.Serializable;

/** Reply for one bill of an invoice request: status code (e.g. "500" on error) and description. */
public class BillRespInfo extends PropertyContainer implements Serializable {

	private String id;
	private String statusCode;
	private String description;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
