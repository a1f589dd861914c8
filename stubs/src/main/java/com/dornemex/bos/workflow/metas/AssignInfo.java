// Stand-in for the platform's com.dornemex.bos.workflow.metas.AssignInfo.
package com.dornemex.bos.workflow.metas;

/** A workflow assignment (task) of a user. */
public class AssignInfo implements java.io.Serializable
{
    private com.dornemex.bos.util.BOSUuid assignID;
    private String subject;
    private java.sql.Timestamp acceptTime;
    public com.dornemex.bos.util.BOSUuid getAssignID() { return assignID; }
    public void setAssignID(com.dornemex.bos.util.BOSUuid id) { assignID = id; }
    public String getSubject() { return subject; }
    public void setSubject(String s) { subject = s; }
    public java.sql.Timestamp getAcceptTime() { return acceptTime; }
    public void setAcceptTime(java.sql.Timestamp t) { acceptTime = t; }
}
