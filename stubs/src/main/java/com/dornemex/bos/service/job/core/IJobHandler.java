// Stand-in for the platform's com.dornemex.bos.service.job.core.IJobHandler.
package com.dornemex.bos.service.job.core;

public interface IJobHandler
{
}
