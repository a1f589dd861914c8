// Stand-in for the platform's com.dornemex.bos.workflow.biz.trans.WfSendingMsgBundle.
package com.dornemex.bos.workflow.biz.trans;

public class WfSendingMsgBundle
{
}
