// Stand-in for the platform's com.dornemex.eas.fi.newrpt.report.VariablesHelper.
package com.dornemex.eas.fi.newrpt.report;

public class VariablesHelper
{
}
