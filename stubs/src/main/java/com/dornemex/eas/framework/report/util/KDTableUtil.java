// Stand-in for the platform's com.dornemex.eas.framework.report.util.KDTableUtil.
package com.dornemex.eas.framework.report.util;

public class KDTableUtil
{
}
