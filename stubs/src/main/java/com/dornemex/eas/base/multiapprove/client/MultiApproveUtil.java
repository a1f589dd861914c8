// Stand-in for the platform's com.dornemex.eas.base.multiapprove.client.MultiApproveUtil.
package com.dornemex.eas.base.multiapprove.client;

public class MultiApproveUtil
{
}
