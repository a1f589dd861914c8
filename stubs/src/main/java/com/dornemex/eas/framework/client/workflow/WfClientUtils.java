// Stand-in for the platform's com.dornemex.eas.framework.client.workflow.WfClientUtils.
package com.dornemex.eas.framework.client.workflow;

public class WfClientUtils
{
/** Workflow client helpers: the stand-in has no workflow engine. */
    public static void invokeWfInstActivityTable(Object processInst, java.awt.Component owner)
    {
        com.dornemex.eas.util.client.MsgBox.showInfo(owner, "No workflow instance.");
    }
}
