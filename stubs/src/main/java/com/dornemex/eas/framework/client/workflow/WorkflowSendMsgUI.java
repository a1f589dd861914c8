// Stand-in for the platform's com.dornemex.eas.framework.client.workflow.WorkflowSendMsgUI.
package com.dornemex.eas.framework.client.workflow;

public class WorkflowSendMsgUI
{
}
