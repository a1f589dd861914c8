package com.dornemex.eas.tools.datatask.runtime;

import com.dornemex.bos.workflow.define.KpdlParser;
import com.dornemex.bos.workflow.define.ScheduleDef;
import com.dornemex.eas.tools.datatask.core.TaskExternalException;

import org.quartz.CronScheduleBuilder;
import org.quartz.CronTrigger;
import org.quartz.JobBuilder;
import org.quartz.JobDetail;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.TriggerBuilder;
import org.quartz.impl.StdSchedulerFactory;

/**
 * Schedules the automatic import job.
 */
public class AutImportSchedulerManager {
	private static final String jobName = "AutoImportJob";
	private static final String jobGroup = Scheduler.DEFAULT_GROUP;
	private static final String triggerName = "AutoImportTrigger";
	private static final String triggerGroup = "triggerGroup";
	private boolean isStartScheduleService = false;

	private AutImportSchedulerManager(){		
	}
	
	
	private static AutImportSchedulerManager manager = null;
	/**
	 * Lazily created single instance; the start flag lives on it.
	 */
	public static AutImportSchedulerManager getInstance(){
		if(manager == null){
			manager = new AutImportSchedulerManager();
		}
		return manager;
	}
	
	/**
	 * Whether the scheduler has already been started.
	 * @return
	 */
	public boolean isStartSchedule() {
		return isStartScheduleService;
	}

	/**
	 * Schedules the given job with the given trigger and starts the scheduler.
	 * Scheduler errors are rethrown as TaskExternalException.
	 */
	public void startScheduler(JobDetail jobDetail, CronTrigger trigger) throws TaskExternalException{
		// A SchedulerException is rethrown, and isStartSchedule stays false.
		try {
			Scheduler scheduler = StdSchedulerFactory.getDefaultScheduler();
			scheduler.scheduleJob(jobDetail, trigger);
			scheduler.start();
			isStartScheduleService = true;
		} catch (SchedulerException e) {
			throw new TaskExternalException(e.getMessage());
		}
	}
	
	public void startScheduler(String scheduleXML)throws TaskExternalException{
		// Cron expression from the schedule definition. An invalid expression fails inside
		// CronScheduleBuilder as a runtime exception, not as TaskExternalException.
		String consExpre = getTriggerContent(scheduleXML);
		JobDetail jobDetail = JobBuilder.newJob(AutoImportJob.class)
			    .withIdentity(jobName, Scheduler.DEFAULT_GROUP)
			    .build();
		// The trigger takes the job's name and group as its identity.
		CronTrigger trigger = TriggerBuilder.newTrigger()
			    .withIdentity(jobName, Scheduler.DEFAULT_GROUP)
			    .startNow()
			    .withSchedule(CronScheduleBuilder.cronSchedule(consExpre))			    
			    .build();
		startScheduler(jobDetail,trigger);
	}

	
	/**
	 * Removes the automatic import job from the scheduler.
	 * @throws TaskExternalException
	 */
	public void stopSchedule() throws TaskExternalException{
		try {
			Scheduler scheduler = StdSchedulerFactory.getDefaultScheduler();
			// Quartz deletes the job's triggers along with it, and a missing job is not an error.
			scheduler.deleteJob(new JobKey(jobName,Scheduler.DEFAULT_GROUP));
		} catch (SchedulerException e) {
			throw new TaskExternalException(e.getMessage());
		}
	}
	
	/**
	 * Removes the current job and schedules it again with the given definition.
	 */
	public void resumeScheduler(String scheduleXML)throws TaskExternalException{
		// Delete first, because scheduling under an existing job key fails and startScheduler
		// would throw.
		stopSchedule();
		startScheduler(scheduleXML);
	}


	/**
	 * Parses the schedule XML and returns its trigger expression.
	 * @param scheduleXML
	 * @return
	 */
	private String getTriggerContent(String scheduleXML) throws TaskExternalException{
		ScheduleDef scheduleDef = null;
		try {
			// Any parse failure is rethrown with only its message.
			scheduleDef = KpdlParser.parseSchedule(scheduleXML);
		} catch (Exception e) {
			throw new TaskExternalException(e.getMessage());
		}
		return scheduleDef.getDefine();
	}
	
		
	
}
