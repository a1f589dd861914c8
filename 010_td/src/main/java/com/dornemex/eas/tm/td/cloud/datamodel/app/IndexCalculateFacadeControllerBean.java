/*
 * Submits index calculation as a background job. A JobConfig is built, and a duplicate-task check
 * on its task type rejects a second submission. Otherwise the caller's params, with the Context
 * added, run through the job facade, and the job's result map is returned with a title.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.basedata.common.perf.CreateJobFacadeFactory;
import com.dornemex.eas.basedata.common.perf.ICreateJobFacade;
import com.dornemex.eas.basedata.common.perf.JobConfig;
import com.dornemex.eas.basedata.common.perf.JobParam;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.eas.util.ResourceBase;

import java.util.Map;

import org.apache.log4j.Logger;

public class IndexCalculateFacadeControllerBean extends AbstractIndexCalculateFacadeControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.cloud.datamodel.app.IndexCalculateFacadeControllerBean");

    protected Map _calculateIndex(Context ctx, Map params)
			throws BOSException, EASBizException {
    	
    	ICreateJobFacade iJob = CreateJobFacadeFactory.getLocalInstance(ctx);
		//创建任务配置
		JobConfig jobCfg = creteJobCfg(ctx, "TD_CALC_0005");
		//判断重复任务
		if(iJob.checkDuplicateTask(jobCfg.getTaskType())){
			// Raised when checkDuplicateTask is true for the indexCalc type. The message says an
			// index calculation is in progress and cannot be submitted again.
			throw new TDException(TDException.ERROR_MSG, new Object[] {"正在进行指标计算，不能重复提交。"});
		}
		
		//提交任务
		params.put("context", ctx);
		// The caller's map now holds the Context under "context", so params must be a non-null,
		// modifiable Map.
		JobParam job = new JobParam(params);
		Map jobMap = iJob.executeJob(job, jobCfg);
		// Map.put replaces any "title" entry the job map already had.
		jobMap.put("title", jobCfg.getTitle());
		return jobMap;
    
    }
    
  //创建任务配置
	private JobConfig creteJobCfg(Context ctx, String number){
		String res = "com.dornemex.eas.basedata.common.perf.PerfResource";
		String leftSign = ResourceBase.getString(res,"LEFT", ctx.getOriginLocale());
		String rightSign = ResourceBase.getString(res,"RIGHT", ctx.getOriginLocale());
		// Wraps the fixed text in LEFT and RIGHT resources read for the context's origin locale.
		// If they were "[" and "]", the title would be "[指标计算]".
		String title = leftSign + "指标计算" + rightSign;
		String taskType = "indexCalc";
		
		JobConfig jobCfg = new JobConfig();
		jobCfg.setNumber(number);
		jobCfg.setTitle(title);
		jobCfg.setDescription(title);
		// The same "indexCalc" string is the task type that _calculateIndex passes to the
		// duplicate check, and it is also the mutex value.
		jobCfg.setTaskType(taskType);
		jobCfg.setNeedCheckTaskType(false);
		jobCfg.setMutex(taskType);
		return jobCfg;
	}
  
}
