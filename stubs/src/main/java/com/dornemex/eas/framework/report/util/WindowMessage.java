// Stand-in for the platform's com.dornemex.eas.framework.report.util.WindowMessage.
package com.dornemex.eas.framework.report.util;

public class WindowMessage
{
}
