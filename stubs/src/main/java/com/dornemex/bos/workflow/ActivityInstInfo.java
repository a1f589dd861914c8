// Stand-in for the platform's com.dornemex.bos.workflow.ActivityInstInfo.
package com.dornemex.bos.workflow;

public class ActivityInstInfo implements java.io.Serializable
{
    /** An activity of a process instance. */
    private String actInstId, procDefId, procInstId, actDefName;

    public String getActInstId() { return actInstId; }
    public void setActInstId(String v) { actInstId = v; }
    public String getProcDefId() { return procDefId; }
    public void setProcDefId(String v) { procDefId = v; }
    public String getProcInstId() { return procInstId; }
    public void setProcInstId(String v) { procInstId = v; }
    public String getActDefName(java.util.Locale locale) { return actDefName; }
    public void setActDefName(String v) { actDefName = v; }
}
