/*
 * Serializable result holder for one bill: id and number identify it, status marks success or
 * failure, and errorMsgs collects the reasons.
 */
package com.dornemex.eas.tm.im.ws;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Outcome for one bill of an import: id, number, status (0 success, 1 failure) and error messages. */
public class BillResultInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private String id;
	private String number;
	/**
	 * Starts at 0, the success value, until a failure is set.
	 */
	private int status = 0;
	/**
	 * Starts as an empty list. getErrorMsgs returns this same list, so callers add messages to it
	 * directly; setErrorMsgs replaces it.
	 */
	private List<String> errorMsgs = new ArrayList<String>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public List<String> getErrorMsgs() {
		return errorMsgs;
	}

	public void setErrorMsgs(List<String> errorMsgs) {
		this.errorMsgs = errorMsgs;
	}
}
