// Stand-in for the platform's com.dornemex.eas.basedata.common.perf.ICreateJobFacade.
package com.dornemex.eas.basedata.common.perf;

public class ICreateJobFacade
{
}
