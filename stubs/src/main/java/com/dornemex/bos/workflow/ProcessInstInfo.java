// Stand-in for the platform's com.dornemex.bos.workflow.ProcessInstInfo.
package com.dornemex.bos.workflow;

public class ProcessInstInfo implements java.io.Serializable
{
    /** A workflow process instance: its id, the process definition and its state ("open.running", "closed.completed", ...). */
    private String procInstId, procDefId, state;

    public ProcessInstInfo() { }
    public ProcessInstInfo(String procInstId, String procDefId, String state) { this.procInstId = procInstId; this.procDefId = procDefId; this.state = state; }
    public String getProcInstId() { return procInstId; }
    public void setProcInstId(String v) { procInstId = v; }
    public String getProcDefId() { return procDefId; }
    public void setProcDefId(String v) { procDefId = v; }
    public String getState() { return state; }
    public void setState(String v) { state = v; }
}
