// Stand-in for the platform's com.dornemex.eas.base.botp.client.util.EntityTreeUtil.
package com.dornemex.eas.base.botp.client.util;

public class EntityTreeUtil
{
}
