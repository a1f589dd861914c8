// Stand-in for the platform's com.dornemex.eas.scm.common.util.SCMQueryFormat.
package com.dornemex.eas.scm.common.util;

public class SCMQueryFormat
{
}
