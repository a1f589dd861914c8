// Stand-in for the platform's com.dornemex.eas.basedata.common.perf.CreateJobFacadeFactory.
package com.dornemex.eas.basedata.common.perf;

public class CreateJobFacadeFactory
{
}
