// Stand-in for the platform's com.dornemex.eas.base.common.client.CommonUtil.
package com.dornemex.eas.base.common.client;

public class CommonUtil
{
}
