// Stand-in for the platform's com.dornemex.eas.rpts.ctrlreport.util.PortalUtil.
package com.dornemex.eas.rpts.ctrlreport.util;

public class PortalUtil
{
}
