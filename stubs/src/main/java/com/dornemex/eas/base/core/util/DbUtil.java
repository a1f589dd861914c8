// Stand-in for the platform's com.dornemex.eas.base.core.util.DbUtil.
package com.dornemex.eas.base.core.util;

public class DbUtil
{
}
