// Stand-in for the platform's com.dornemex.bos.workflow.AssignmentInfo.
package com.dornemex.bos.workflow;

public class AssignmentInfo implements java.io.Serializable
{
    /** A work item of an activity: the user it is assigned to and its text. */
    private String userName, body;

    public String getUserName(java.util.Locale locale) { return userName; }
    public void setUserName(String v) { userName = v; }
    public String getBody(java.util.Locale locale) { return body; }
    public void setBody(String v) { body = v; }
}
