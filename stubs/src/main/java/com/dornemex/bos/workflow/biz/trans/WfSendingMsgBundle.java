// Stand-in for the platform's com.dornemex.bos.workflow.biz.trans.WfSendingMsgBundle.
package com.dornemex.bos.workflow.biz.trans;

public class WfSendingMsgBundle implements java.io.Serializable
{
    /** A message about one workflow activity: its name, receivers, text, and ids. */
    private final String actName, receivers, content, procInstId, actInstId;
    private final boolean approved;

    public WfSendingMsgBundle(String actName, String receivers, String content, boolean approved, String procInstId, String actInstId)
    {
        this.actName = actName; this.receivers = receivers; this.content = content; this.approved = approved;
        this.procInstId = procInstId; this.actInstId = actInstId;
    }
    public String getActName() { return actName; }
    public String getReceivers() { return receivers; }
    public String getContent() { return content; }
    public boolean isApproved() { return approved; }
    public String getProcInstId() { return procInstId; }
    public String getActInstId() { return actInstId; }
}
