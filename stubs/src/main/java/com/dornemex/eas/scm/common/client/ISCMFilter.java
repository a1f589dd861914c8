// Stand-in for the platform's com.dornemex.eas.scm.common.client.ISCMFilter.
package com.dornemex.eas.scm.common.client;

public class ISCMFilter
{
}
