// Stand-in for the platform's com.dornemex.eas.framework.report.util.CommRptResourceUtil.
package com.dornemex.eas.framework.report.util;

public class CommRptResourceUtil
{
}
