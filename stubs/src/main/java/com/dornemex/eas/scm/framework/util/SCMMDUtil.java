// Stand-in for the platform's com.dornemex.eas.scm.framework.util.SCMMDUtil.
package com.dornemex.eas.scm.framework.util;

public class SCMMDUtil
{
}
