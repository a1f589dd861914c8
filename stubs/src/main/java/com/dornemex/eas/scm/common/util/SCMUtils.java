// Stand-in for the platform's com.dornemex.eas.scm.common.util.SCMUtils.
package com.dornemex.eas.scm.common.util;

public class SCMUtils
{
}
