/*
 * Reply of the login service, held as a plain serializable bean. It has a no-argument constructor
 * and a getter and setter for every field, which is the shape the login stub's bean serializer
 * fills from the SOAP reply. dbType is primitive, so it reads 0 when nothing set it.
 */
package com.dornemex.eas.tools.datatask.client.webservice;

import java.io.Serializable;

/**
 * Reply of the EAS login web service: the session and the user/solution/data center it was opened
 * for.
 */
public class WSContext implements Serializable
{
    /**
     * Fixed at 1, so serialized instances stay readable after recompiling as long as the fields
     * remain compatible.
     */
    private static final long serialVersionUID = 1L;
    private String sessionId;
    private String userName;
    private String password;
    private String slnName;
    private String dcName;
    private String language;
    private int dbType;
    private String authPattern;

    public WSContext()
    {
    }
    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getSlnName() { return slnName; }
    public void setSlnName(String slnName) { this.slnName = slnName; }
    public String getDcName() { return dcName; }
    public void setDcName(String dcName) { this.dcName = dcName; }
    public String getLanguage() { return language; }
    public void setLanguage(String language) { this.language = language; }
    public int getDbType() { return dbType; }
    public void setDbType(int dbType) { this.dbType = dbType; }
    public String getAuthPattern() { return authPattern; }
    public void setAuthPattern(String authPattern) { this.authPattern = authPattern; }
}
