/*
 * Serializable bean carrying the login result: the session id and the userName, password, dcName,
 * slnName, dbType and lcid values. AxisCallHandler maps it as a bean, so Axis builds it with the
 * no-argument constructor and fills it through these setters by property name; renaming a property
 * stops it being filled from the reply.
 */
package com.dornemex.eas.tm.im.ws.client;

import java.io.Serializable;

/** Result of the EAS login web service: the session and who is logged in. */
public class WSContext implements Serializable {

	/**
	 * Fixed version id, so serialized instances stay readable as long as the fields are unchanged.
	 */
	private static final long serialVersionUID = 1L;
	private String sessionId;
	private String userName;
	private String password;
	private String dcName;
	private String slnName;
	private String dbType;
	private String lcid;

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getDcName() {
		return dcName;
	}

	public void setDcName(String dcName) {
		this.dcName = dcName;
	}

	public String getSlnName() {
		return slnName;
	}

	public void setSlnName(String slnName) {
		this.slnName = slnName;
	}

	public String getDbType() {
		return dbType;
	}

	public void setDbType(String dbType) {
		this.dbType = dbType;
	}

	public String getLcid() {
		return lcid;
	}

	public void setLcid(String lcid) {
		this.lcid = lcid;
	}
}
