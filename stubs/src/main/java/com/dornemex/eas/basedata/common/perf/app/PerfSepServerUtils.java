// Stand-in for the platform's com.dornemex.eas.basedata.common.perf.app.PerfSepServerUtils.
package com.dornemex.eas.basedata.common.perf.app;

public class PerfSepServerUtils
{
}
