// Stand-in for the platform's com.dornemex.eas.base.commonquery.client.CommonFilterUtil.
package com.dornemex.eas.base.commonquery.client;

public class CommonFilterUtil
{
}
