// Stand-in for the platform's com.dornemex.eas.framework.report.util.DBUtils.
package com.dornemex.eas.framework.report.util;

public class DBUtils
{
}
