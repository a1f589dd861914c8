// Stand-in for the platform's com.dornemex.eas.fi.newrpt.RptNewUIUtil.
package com.dornemex.eas.fi.newrpt;

public class RptNewUIUtil
{
}
