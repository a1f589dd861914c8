// Stand-in for the platform's com.dornemex.eas.scm.framework.util.FindTreeNodeUtil.
package com.dornemex.eas.scm.framework.util;

public class FindTreeNodeUtil
{
}
