/*
 * Quartz job that calls run with no id on a new AutoImportExecutor, so every import configuration
 * with state 0 is processed.
 */
package com.dornemex.eas.tools.datatask.runtime;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

/**
 * Scheduled job that runs the automatic import.
 */
public class AutoImportJob implements Job{

	@Override
	public void execute(JobExecutionContext context)
			throws JobExecutionException {
		AutoImportExecutor executor = new AutoImportExecutor();
		executor.run();
	}
	
	
	

}
