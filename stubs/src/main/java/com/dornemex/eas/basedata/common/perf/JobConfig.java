// Stand-in for the platform's com.dornemex.eas.basedata.common.perf.JobConfig.
package com.dornemex.eas.basedata.common.perf;

public class JobConfig
{
}
