// Stand-in for the platform's com.dornemex.bos.service.job.core.IJobHandler.
package com.dornemex.bos.service.job.core;

/** Runs a background job. */
public interface IJobHandler
{
    Object execute(Job job) throws Exception;
}
