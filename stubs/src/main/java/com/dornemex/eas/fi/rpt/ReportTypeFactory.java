// Stand-in for the platform's com.dornemex.eas.fi.rpt.ReportTypeFactory.
package com.dornemex.eas.fi.rpt;

public class ReportTypeFactory
{
}
