// Stand-in for the platform's com.dornemex.eas.base.core.util.EmptyUtil.
package com.dornemex.eas.base.core.util;

public class EmptyUtil
{
}
