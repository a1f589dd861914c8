// Stand-in for the platform's com.dornemex.bos.service.job.core.Job.
package com.dornemex.bos.service.job.core;

public class Job
{
}
