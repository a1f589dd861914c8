// Stand-in for the platform's com.dornemex.eas.base.multiapprove.client.MultiApproveUtil.
package com.dornemex.eas.base.multiapprove.client;

public class MultiApproveUtil
{
    /** Approval history and multi-level approval of bills; without a workflow engine there is none to show. */
    public static void showApproveHis(com.dornemex.bos.util.BOSUuid billId, String dialogFactory, java.awt.Component owner) throws Exception
    {
        com.dornemex.eas.util.client.MsgBox.showInfo(owner, "The bill has no approval history.");
    }
    public static void multiapproveBills(java.awt.Component owner, String userId, String[] billIds) throws Exception
    {
        com.dornemex.eas.util.client.MsgBox.showInfo(owner, "The bills are not in an approval process.");
    }
}
