/*
 * Drives tasks that move data through an IDataTransmission. onMainRunningProcess runs
 * onBeforeProcess, which picks and configures the transmission object, then onRecordProcess, which
 * loops over records through the subclass hooks hasNext, onEachRunningLoop, onDataError and
 * onDataSuccess, and then onAfterProcess. The transmission is either a class named in the task,
 * created by reflection, or a DefaultDataTransmission, and a default instance is always kept in
 * defaultTrans for the platform's own conversion. The submit type and the special-processing flags
 * are read from the chosen transmission once, before the loop starts.
 */
package com.dornemex.eas.tools.datatask.task;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.eas.tools.datatask.BlockDataTransmission;
import com.dornemex.eas.tools.datatask.DIETemplateFactory;
import com.dornemex.eas.tools.datatask.DIETemplateInfo;
import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.tools.datatask.DefaultDataTransmission;
import com.dornemex.eas.tools.datatask.IDIETemplate;
import com.dornemex.eas.tools.datatask.IDataTransmission;
import com.dornemex.eas.tools.datatask.task.util.TaskRunnerException;
import com.dornemex.eas.tools.datatask.util.EASResourceJoinUtil;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>任务运行引擎：存在数据部分的自动任务执行引擎,</p>
 * <p>需要设置业务数据源，业务数据提交部分</p>
 * <p>子类实现：跟任务种植匹配的数据解析和数据导入</p>
 * @see AbstractTaskBaseRunner 主要处理任务自身任务执行部分
 */
public abstract class AbstractTaskRunner extends AbstractTaskBaseRunner{
	
	//是否使用代码实现的数据转换类
	protected boolean isCodeImplementTrans;
	
	protected boolean isUserDefineTrans;
	/**
	 * 是否javascript转换
	 */
	protected boolean isScriptTrans;
	/** 数据转换接口*/
	protected IDataTransmission iDataTrans;
	
	/**
	 * 平台默认的数据转换接口
	 */
	protected DefaultDataTransmission defaultTrans;
	
	/***业务数据提交方式：0单条数据提交，1全部数据一次提交*/
	protected int submittype;
	
	protected TaskExternalCode taskCode;
	
	//特殊处理（根据业务状态更新任务执行记录）
	protected boolean isAfterAllProcess;
	
	protected boolean isSkipMainProcess;
	
	public AbstractTaskRunner(ITask task,Context ctx) {
		super(task,ctx);
		// The task must be a TaskExternalCode, otherwise the constructor throws
		// ClassCastException.
		this.taskCode=(TaskExternalCode)task;
	}
	
	protected abstract boolean hasNext() throws TaskRunnerException;
	protected abstract void onEachRunningLoop() throws Exception;
	protected abstract void onDataError(Throwable ex) throws TaskRunnerException;
	protected abstract void onDataSuccess() throws TaskRunnerException;
	protected abstract void onAfterProcess() throws TaskRunnerException;

	/**
	 * 非单条数据执行，全部导入或者导出的时候调用
	 */
	protected void onMainRunningProcess() throws TaskRunnerException {
		//初始化循环数据,查询匹配数据
		onBeforeProcess();
		onRecordProcess();
		//执行后处理（对所有业务处理做处理）
		onAfterProcess();
	}
	
	/**
	 * <p>任务执行前准备数据阶段，子类实现</p>
	 */
	protected void onBeforeProcess() throws TaskRunnerException {
		try {
			/* 执行转换前操作
			 * 1.初始化web或EAS服务上下文
			 * 2.根据系统参数分别创建转换实现类
			 * 3.一次性信息导入任务属于共同使用同一个转换实现类
			 */
			onInitBizDataTransmit();
		} catch (TaskRunnerException e) {
			// Wraps any setup failure in a TaskRunnerException with code 4, keeping the original
			// as its cause.
			throw new TaskRunnerException(4,e);
		}
	}

	protected void onBeforeLoop() throws TaskRunnerException{
		
	}
	
	/**
	 * <p>多条记录循环处理，子类实现</p>
	 * <p>查询和初始化部分数据</p>
	 */
	protected void onRecordProcess() throws TaskRunnerException {
		while(hasNext()){
			try {
				// Any Throwable from a single record is handed to onDataError, so one bad record
				// does not end the loop unless onDataError itself throws.
				onEachRunningLoop();
			} catch(Throwable ex) {
				onDataError(ex);
			} 
			// Runs after every iteration, including one that went through onDataError.
			onDataSuccess();
		}
	}
	/***********数据转换接口部分**********************/
	/**
	 * <p>
	 * 根据配置的参数创建或初始化转换类并设置上下文
	 */
	private void onInitBizDataTransmit() throws TaskRunnerException {
		isCodeImplementTrans = TaskUtil.isCodeImplementTrans(taskCode);
		isUserDefineTrans = TaskUtil.isUserDefineTrans(taskCode);
		//javascript转换
		isScriptTrans = TaskUtil.isScriptTrans(taskCode);
			// 根据是否配置了数据转换类创建或使用默认的转换类
		if (isCodeImplementTrans) {
			// If no class name is configured, this call returns without assigning iDataTrans.
			createDataTransmissionObject();
		} else {
			iDataTrans = new DefaultDataTransmission(ctx);
			((DefaultDataTransmission) iDataTrans)
					.setDIETemplateInfo(taskCode.getDIETemplateInfo());
			((DefaultDataTransmission) iDataTrans).setContext(ctx);
			iDataTrans.setContextParameter(initContextParameter());
			/*javascript通过DefaultDataTransmission调用,如果为执行javascript转换，
			 * 此类会做设计*/
		}
		// When a custom transmission is used, a separate default instance is still built, so
		// defaultTrans is assigned on both paths.
		if(iDataTrans instanceof DefaultDataTransmission)
		{
			defaultTrans = (DefaultDataTransmission) iDataTrans;
		}else{
			defaultTrans = new DefaultDataTransmission(ctx);
			defaultTrans.setDIETemplateInfo(taskCode.getDIETemplateInfo());
			defaultTrans.setContext(ctx);
			defaultTrans.setContextParameter(initContextParameter());	
		}
		//特殊处理
		isAfterAllProcess=iDataTrans.isAfterAllProcess();
		isSkipMainProcess=iDataTrans.isSkipMainProcess();
		
		submittype =  iDataTrans.getSubmitType();
		defaultTrans.setCodeImplementTrans(isCodeImplementTrans);
		defaultTrans.setUserDefineTrans(isUserDefineTrans);
		//块数据转换一律全部数据一次提交
		if(iDataTrans instanceof BlockDataTransmission){  
			// Forces whole-batch submission for block transmissions, overriding the value returned
			// by getSubmitType.
			submittype=1;
		}
	}

	private void createDataTransmissionObject() throws TaskRunnerException {
		if(StringUtils.isEmpty(taskCode.getDataTransmissionClassName()))
			return;
		try {
			Class<?> classDefinition = Class.forName(taskCode
					.getDataTransmissionClassName());
			// newInstance needs a public no-argument constructor; a class that does not implement
			// IDataTransmission fails the cast and is caught below.
			iDataTrans = (IDataTransmission) classDefinition.newInstance();
			
			iDataTrans.setContextParameter(initContextParameter());
		} catch (Exception e) {
			logger.error(e);
			String detail = EASResourceJoinUtil.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource",
			        "62_TaskExportEASDataRunner",  new Object[]{taskCode.getDataTransmissionClassName()}); 
			detail += e.getMessage();
			// The message joins the localized text about the class name with the cause's message.
			throw new TaskRunnerException(4,
					detail, e);
		}
	}
	
    /**
     * Builds a new map on each call, so each transmission object gets its own copy of the
     * parameter entries.
     */
    private Map initContextParameter() {
        Map contextParam = new HashMap();
    	DatataskParameter dp = (DatataskParameter)taskCode.getTaskParameter();
    	if(dp==null) {
    		//智能（可能来自于调度框架） 
        	dp = (DatataskParameter)taskCode.getTaskParameterMap().values().iterator().next();
    	}
    	if(dp!=null) {
        	Map myParam = dp.getContextParam();
        	contextParam.putAll(myParam);
    	}
    	
        return contextParam;
    }
	
	/**
	 * 提供获取数据提交方法，供子类使用
	 * @return
	 */
	protected int getSubmitType(){
		// Reads from iDataTrans directly, so it does not reflect the forced value 1 stored in
		// submittype for block transmissions.
		if(iDataTrans!=null){
			return iDataTrans.getSubmitType();
		}
		//0 表示单条导入
		return 0;
	}
	
	private TaskExternalCode getTaskExternalCode(String solutionName)
			throws BOSException {
		// Looks up the template whose number equals solutionName and converts the first match,
		// using the runner's locale for the conversion and the context locale for the error text.
		IDIETemplate dt = DIETemplateFactory.getLocalInstance(ctx);
		EntityViewInfo viewInfo = new EntityViewInfo();
		FilterItemInfo itemInfo = new FilterItemInfo("number",
				solutionName);
		if (viewInfo.getFilter() == null) {
			viewInfo.setFilter(new FilterInfo());
		}
		viewInfo.getFilter().getFilterItems().add(itemInfo);
		DIETemplateInfo templateInfo = dt.getDIETemplateCollection(viewInfo).get(
				0);
		if (templateInfo == null)
			throw new BOSException(ResourceBase.getString(
					"com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource",
					"2_DatataskRunServerControllerBean", ctx.getLocale())
					+ solutionName
					+ ResourceBase.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource",
					"3_DatataskRunServerControllerBean", ctx.getLocale()));
		return TaskTemplateAdapter.getTaskExternalCode(templateInfo, locale);
	}
}
