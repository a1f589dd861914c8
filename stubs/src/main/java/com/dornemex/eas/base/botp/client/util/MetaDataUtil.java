// Stand-in for the platform's com.dornemex.eas.base.botp.client.util.MetaDataUtil.
package com.dornemex.eas.base.botp.client.util;

public class MetaDataUtil
{
}
