// Stand-in for the platform's com.dornemex.eas.base.multiapprove.client.DesignateNextActivityPerformerUI.
package com.dornemex.eas.base.multiapprove.client;

public class DesignateNextActivityPerformerUI
{
    /** Chooses the performer of the next workflow step of the bill; without a workflow engine there is no step. */
    public static void designateNextActivityPerformerByBillId(java.awt.Component owner, String billId) throws Exception
    {
        com.dornemex.eas.util.client.MsgBox.showInfo(owner, "The bill is not in an approval process.");
    }
}
