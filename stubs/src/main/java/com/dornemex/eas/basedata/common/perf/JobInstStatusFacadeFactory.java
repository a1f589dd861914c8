// Stand-in for the platform's com.dornemex.eas.basedata.common.perf.JobInstStatusFacadeFactory.
package com.dornemex.eas.basedata.common.perf;

public class JobInstStatusFacadeFactory
{
}
