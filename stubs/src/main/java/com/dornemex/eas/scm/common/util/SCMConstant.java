// Stand-in for the platform's com.dornemex.eas.scm.common.util.SCMConstant.
package com.dornemex.eas.scm.common.util;

public class SCMConstant
{
}
