// Stand-in for the platform's com.dornemex.eas.basedata.common.perf.app.util.MessageInfo.
package com.dornemex.eas.basedata.common.perf.app.util;

/** A message to a user about a finished background task. */
public class MessageInfo implements java.io.Serializable
{
    private boolean successed, sendMsg;
    private String execption, userID, orgNumber, bizAction;
    public boolean isSuccessed() { return successed; }
    public void setSuccessed(boolean b) { successed = b; }
    public boolean isSendMsg() { return sendMsg; }
    public void setSendMsg(boolean b) { sendMsg = b; }
    public String getExecption() { return execption; }
    public void setExecption(String s) { execption = s; }
    public String getUserID() { return userID; }
    public void setUserID(String s) { userID = s; }
    public String getOrgNumber() { return orgNumber; }
    public void setOrgNumber(String s) { orgNumber = s; }
    public String getbizAction() { return bizAction; }
    public void setbizAction(String s) { bizAction = s; }
    public String toString() { return (successed ? "OK " : "FAILED ") + (bizAction == null ? "" : bizAction) + (execption == null ? "" : ": " + execption); }
}
