// Stand-in for the platform's com.dornemex.eas.basedata.common.perf.JobParam.
package com.dornemex.eas.basedata.common.perf;

public class JobParam
{
}
