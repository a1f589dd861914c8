// Stand-in for the platform's com.dornemex.eas.fi.rpt.ReportException.
package com.dornemex.eas.fi.rpt;

public class ReportException
{
}
