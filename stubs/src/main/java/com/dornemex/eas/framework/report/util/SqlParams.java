// Stand-in for the platform's com.dornemex.eas.framework.report.util.SqlParams.
package com.dornemex.eas.framework.report.util;

public class SqlParams
{
}
