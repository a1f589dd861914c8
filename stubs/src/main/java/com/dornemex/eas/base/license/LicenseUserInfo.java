// Stand-in for the platform's com.dornemex.eas.base.license.LicenseUserInfo.
package com.dornemex.eas.base.license;

public class LicenseUserInfo
{
    private String userID, userName, sessionID, userCompany, userLoginAis, userIP;
    private java.util.Date userLoginTime;
    public String getUserID() { return userID; }
    public void setUserID(String v) { userID = v; }
    public String getUserName() { return userName; }
    public void setUserName(String v) { userName = v; }
    public String getSessionID() { return sessionID; }
    public void setSessionID(String v) { sessionID = v; }
    public String getUserCompany() { return userCompany; }
    public void setUserCompany(String v) { userCompany = v; }
    public String getUserLoginAis() { return userLoginAis; }
    public void setUserLoginAis(String v) { userLoginAis = v; }
    public String getUserIP() { return userIP; }
    public void setUserIP(String v) { userIP = v; }
    public java.util.Date getUserLoginTime() { return userLoginTime; }
    public void setUserLoginTime(java.util.Date v) { userLoginTime = v; }
}
