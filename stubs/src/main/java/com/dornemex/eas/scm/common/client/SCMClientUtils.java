// Stand-in for the platform's com.dornemex.eas.scm.common.client.SCMClientUtils.
package com.dornemex.eas.scm.common.client;

public class SCMClientUtils
{
}
