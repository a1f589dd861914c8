/*
 * Server-side logic for tax transmission log records: saving them with audit fields, queueing them
 * for asynchronous writing, and running manual actions on batches of them. Batch methods load the
 * logs by id, collect each log's type value, and fetch the matching message settings in one call,
 * then handle each log with the setting found under its type. Action type 0 re-invokes the send, 1
 * and 2 set the log status to success or failure, and 3 runs the after-invoke step; the code's own
 * log labels call these retry, confirm success, confirm failure and mark complete. Callback-style
 * settings accept only action 0.
 */
package com.dornemex.eas.tm.im.common.comm.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.org.CtrlUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.common.comm.IMCommException;
import com.dornemex.eas.tm.im.common.comm.LogStatusEnum;
import com.dornemex.eas.tm.im.common.comm.SendModeEnum;
import com.dornemex.eas.tm.im.common.comm.TaxMsgSettingInfo;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogCollection;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogFactory;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.log.AsyncExecuteParams;
import com.dornemex.eas.tm.im.common.comm.log.AsyncExecuteThread;
import com.dornemex.eas.tm.im.common.comm.service.ICallBackService;
import com.dornemex.eas.tm.im.common.comm.service.IPwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.LogUtils;
import com.dornemex.eas.tm.im.ws.ResultInfo;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.util.StringUtils;

import java.lang.reflect.Constructor;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class TaxTransLogControllerBean extends AbstractTaxTransLogControllerBean {
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.common.comm.app.TaxTransLogControllerBean");
	
	/**
	 * Only puts the log on the asynchronous executor's queue, with the context and the task kind
	 * "log"; nothing is saved during this call.
	 */
	protected void _addLog2Queue(Context ctx, IObjectValue logInfo) throws BOSException, EASBizException {
		AsyncExecuteParams executeParams = new AsyncExecuteParams(ctx, "log", logInfo);
		AsyncExecuteThread.putData(executeParams);
	}
	
	protected IObjectPK _save(Context ctx, IObjectValue model)
	throws BOSException, EASBizException {
		
		// One timestamp is shared, so a new record gets equal create and update times.
		Timestamp ts = new Timestamp(System.currentTimeMillis());
		
		TaxTransLogInfo logInfo = (TaxTransLogInfo)model;
		// Create time, creator and control unit are filled only when absent, so values already set
		// on the model survive; update time and modifier are overwritten on every save.
		if(logInfo.getCreateTime()==null){
			logInfo.setCreateTime(ts);
		}
		if(logInfo.getCreator()==null){
			logInfo.setCreator(ContextUtil.getCurrentUserInfo(ctx));
		}
		logInfo.setUpdateTime(ts);
		logInfo.setModifer(ContextUtil.getCurrentUserInfo(ctx));
		
		if(logInfo.getCU()==null){
	    	logInfo.setCU(ContextUtil.getCurrentCtrlUnit(ctx));
	    }
		
		return super._save(ctx, logInfo);
	}
	
	/**
	 * Returns a map whose "list" entry holds one map per loaded log, in collection order. A
	 * server-sent log gives "logId" and sendMode SERVER, another log gives its built "invokeParam"
	 * and sendMode CLIENT, and a log whose preparation throws gives "error" plus the exception
	 * message. params must hold "billIds" as a list of log ids and "actionType" as an Integer.
	 */
	protected Map _buildLogParam(Context ctx, Map params) throws BOSException, EASBizException {
		
		List billIds = (List)params.get("billIds");
		// Unboxing throws NullPointerException when "actionType" is missing.
		int actionType = ((Integer)params.get("actionType")).intValue();
		
		EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        // Duplicate ids collapse in the set, and ids with no row are simply absent, so the result
        // list can be shorter than billIds.
        filter.getFilterItems().add(
                new FilterItemInfo("id", new HashSet(billIds),
                        CompareType.INCLUDE));
        view.setFilter(filter);
        view.setSelector(TaxTransLogInfo.getSelector());
        TaxTransLogCollection logList = TaxTransLogFactory
                .getLocalInstance(ctx).getTaxTransLogCollection(view);
        
        TaxTransLogInfo logInfo = null;
        
        List msgTypes = new ArrayList();
        // Types are gathered first so all settings come from a single lookup instead of one per
        // log.
        for(int i=0;i<logList.size();i++){
        	msgTypes.add(logList.get(i).getLogType().getValue());
        }
        
        Map<String,TaxMsgSettingInfo> msgSettingInfoMap = PwyServiceHelper.getMsgSettingMap(ctx, msgTypes);
        
        List list = new ArrayList();
        Map retMap = null;
        IPwyService pwyService = null;
        TaxMsgSettingInfo settingInfo = null;
        for (int i = 0; i < logList.size(); i++) {
             logInfo = logList.get(i);
             settingInfo = msgSettingInfoMap.get(logInfo.getLogType().getValue());
             // Runs outside the try block, so a failed state check aborts the whole batch instead
             // of becoming an "error" entry.
             checkBeforeAction(ctx,logInfo,settingInfo,actionType);
             try {
            	retMap = new HashMap();
            	//当单据通信主体配置为服务器端直接发送以及仿真服务时,只组织log中的id即可
            	if(isServerSend(ctx,settingInfo)){
            		retMap.put("logId", logInfo.getId().toString());
            		retMap.put("sendMode", SendModeEnum.SERVER);
            	}else{
            		// buildPwyParam has to run before getInvokeParam so that the returned
            		// parameter is filled.
            		pwyService = PwyServiceHelper.getPwyService(ctx, logInfo, settingInfo);
            		pwyService.buildPwyParam();
            		
            		retMap = new HashMap();
            		retMap.put("invokeParam", pwyService.getInvokeParam());
            		retMap.put("sendMode", SendModeEnum.CLIENT);
            	}
			}catch (Exception e) { 
				retMap = new HashMap();
				retMap.put("error", "exception");
				retMap.put("exception", e.getMessage());
			}
            list.add(retMap);
        }
		Map returnMap = new HashMap();
		returnMap.put("list", list);
		return returnMap;
	}
	
	/**
	 * True when the send mode value is 2 or the message type value starts with "sim"; for example,
	 * a type starting with "sim" is server-sent whatever its send mode.
	 */
	private boolean isServerSend(Context ctx, TaxMsgSettingInfo settingInfo){
		String serviceType = settingInfo.getMsgType().getValue();
		if(2 == settingInfo.getSendMode().getValue() || serviceType.startsWith("sim")){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Loads the logs and their settings as _buildLogParam does, then runs doAction for each log
	 * through the factory's local instance and collects each failure's message. An empty list
	 * means every action succeeded. Unlike _buildLogParam, this method does not call
	 * checkBeforeAction.
	 */
	protected List _doActions(Context ctx, ArrayList logIds, int actionType)
			throws BOSException, EASBizException {
		List errorMsg = new ArrayList();
		EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(
                new FilterItemInfo("id", new HashSet(logIds),
                        CompareType.INCLUDE));
        view.setFilter(filter);
        view.setSelector(TaxTransLogInfo.getSelector());
        TaxTransLogCollection logList = TaxTransLogFactory
                .getLocalInstance(ctx).getTaxTransLogCollection(view);
        
        TaxTransLogInfo logInfo = null;
        List msgTypes = new ArrayList();
        for(int i=0;i<logList.size();i++){
        	msgTypes.add(logList.get(i).getLogType().getValue());
        }
        Map<String,TaxMsgSettingInfo> msgSettingInfoMap = PwyServiceHelper.getMsgSettingMap(ctx, msgTypes);
        
        List list = new ArrayList();
        TaxMsgSettingInfo settingInfo = null;
        for (int i = 0; i < logList.size(); i++) {
            logInfo = logList.get(i);
            settingInfo = msgSettingInfoMap.get(logInfo.getLogType().getValue());
            try {
            	TaxTransLogFactory.getLocalInstance(ctx).doAction(logInfo, settingInfo, actionType);
			} catch (Exception e) {
				logger.error(e.getMessage(),e);
				errorMsg.add(e.getMessage());
			}
        }
		return errorMsg;
	}

	/**
	 * Performs one action on one log, returning silently when the setting names no implementation
	 * class. A class implementing ICallBackService is built reflectively and receives the log's
	 * sent message; other settings go through the service from PwyServiceHelper. Each branch opens
	 * an operation log with beginLog before the work and calls afterLog only on success, so a
	 * failed action leaves the begun entry without its after step.
	 */
	protected void _doAction(Context ctx, IObjectValue logObj, IObjectValue settingObj, int actionType)
			throws BOSException, EASBizException {
		TaxTransLogInfo logInfo = (TaxTransLogInfo)logObj;
		TaxMsgSettingInfo settingInfo = (TaxMsgSettingInfo)settingObj;
		
		if(StringUtils.isEmpty(settingInfo.getInterfaceImpClass())){
			return;
		}
		
		try {
			//获取当前管理单元，用于记录日志时填充上级id
			CtrlUnitInfo cuInfo = ContextUtil.getCurrentCtrlUnit(ctx);			
			if(isCallBackService(settingInfo)){
				// Checked again here because _doActions reaches this method without
				// checkBeforeAction.
				if(0!=actionType){
					throw new IMCommException(IMCommException.EXP_CALLBACK_ONLY_SUPPORT_RETRY);
				}
				//开始记录日志
				IObjectPK logPk = LogUtils.beginLog(ctx, "retry", BOSObjectType.create("34DD32C1"), new ObjectUuidPK(logInfo.getId().toString()), 
						logInfo.getNumber(), "im_taxTransLog_retry", cuInfo.getId().toString());		
				// The class must declare a constructor taking exactly (Context, TaxMsgSettingInfo,
				// TaxTransLogInfo), or getDeclaredConstructor throws and the failure ends up
				// wrapped in a BOSException.
				Class interfaceImpClass = Class.forName(settingInfo.getInterfaceImpClass());
				Constructor constructor = interfaceImpClass.getDeclaredConstructor(new Class[]{Context.class, TaxMsgSettingInfo.class,TaxTransLogInfo.class});
				ICallBackService callBackService = (ICallBackService)constructor.newInstance(new Object[]{ctx,settingInfo,logInfo});
				ResultInfo resultInfo = callBackService.callback(logInfo.getSendMsg());
				// A failed callback throws before afterLog, so the operation log is not completed.
				if(!resultInfo.isSuccess()){
					String errorMsg = IMUtils.buildErrorMsg(resultInfo.getErrorMsg());
					throw new IMException(IMException.ERRORMSG, new Object[] { errorMsg });
				}else{
					//记日志
					LogUtils.afterLog(ctx, logPk);	
				}
			}else{
				// The service is built before the action type is tested, so an actionType outside
				// 0 to 3 still builds it and then does nothing.
				IPwyService pwyService = PwyServiceHelper.getPwyService(ctx, logInfo, settingInfo);
				if(0 == actionType){//重试
					//开始记录日志
					IObjectPK logPk = LogUtils.beginLog(ctx, "retry", BOSObjectType.create("34DD32C1"), new ObjectUuidPK(logInfo.getId().toString()), 
							logInfo.getNumber(), "im_taxTransLog_retry", cuInfo.getId().toString());		
					pwyService.invoke();
					// Retry counts as done when the invoke succeeded or the invoke param reports
					// partial success; the description is thrown only when both are false.
					if(!pwyService.isSuccess() && !pwyService.getInvokeParam().isPartSuccess()){
						String errorMsg = pwyService.getInvokeParam().getDescription();
						throw new IMException(IMException.ERRORMSG, new Object[] { errorMsg });
					}else{
						//记日志
						LogUtils.afterLog(ctx, logPk);	
					}
				}else if(1 == actionType){//人工确认成功
					//开始记录日志
					IObjectPK logPk = LogUtils.beginLog(ctx, "confirmSuccess", BOSObjectType.create("34DD32C1"), new ObjectUuidPK(logInfo.getId().toString()), 
							logInfo.getNumber(), "im_taxTransLog_confirmSuccess", cuInfo.getId().toString());		
					// Confirming only rewrites the status on the service's log and persists it
					// with updatePwyLog; nothing is sent again.
					pwyService.getInvokeParam().getPwyLog().setLogStatus(LogStatusEnum.SUCCESS);
					pwyService.updatePwyLog();		
					//记日志
					LogUtils.afterLog(ctx, logPk);		
				}else if(2 == actionType){//人工确认失败
					//开始记录日志
					IObjectPK logPk = LogUtils.beginLog(ctx, "confirmFailure", BOSObjectType.create("34DD32C1"), new ObjectUuidPK(logInfo.getId().toString()), 
							logInfo.getNumber(), "im_taxTransLog_confirmFailure", cuInfo.getId().toString());		
					pwyService.getInvokeParam().getPwyLog().setLogStatus(LogStatusEnum.FAILURE);
					pwyService.updatePwyLog();
					//记日志
					LogUtils.afterLog(ctx, logPk);	
				}else if(3 == actionType){//标记完成				
					//开始记录日志
					IObjectPK logPk = LogUtils.beginLog(ctx, "markComplete", BOSObjectType.create("34DD32C1"), new ObjectUuidPK(logInfo.getId().toString()), 
							logInfo.getNumber(), "im_taxTransLog_markComplete", cuInfo.getId().toString());		
					// Runs only the post-invoke step, without sending again.
					pwyService.invokeAfter();
					//记日志
					LogUtils.afterLog(ctx, logPk);	
				}
			}
		}catch (Exception e) {
			// EASBizException instances are rethrown unchanged so their message keys reach the
			// caller; everything else, including reflection failures, is wrapped in BOSException.
			if(e instanceof EASBizException){
				throw (EASBizException)e;
			}else{
				throw new BOSException(e);
			}
		}
	}
	
	/**
	 * Loads the configured class by name and reports whether it implements ICallBackService; an
	 * unknown class name becomes a BOSException.
	 */
	private boolean isCallBackService(TaxMsgSettingInfo settingInfo) throws BOSException{
		try {
			Class interfaceImpClass = Class.forName(settingInfo.getInterfaceImpClass());
			if(!ICallBackService.class.isAssignableFrom(interfaceImpClass)){
				return false;
			}else{
				return true;
			}
		} catch (ClassNotFoundException e) {
			throw new BOSException(e);
		}
	}
	
	/**
	 * Rejects an action that does not fit the log's state by throwing an IMException with a
	 * localized text from the IMCommResource bundle. Action 0 needs a setting that allows manual
	 * send; for non-callback settings action 0 also needs status FAILURE, 1 and 2 need
	 * TO_BE_CONFIRM, and 3 needs SUCCESS. Callback settings allow only action 0, whatever the
	 * status, and other action values pass unchecked.
	 */
	private void checkBeforeAction(Context ctx, TaxTransLogInfo logInfo, TaxMsgSettingInfo msgSettingInfo, int actionType)throws BOSException, EASBizException{
		
		// Tested before the callback check, so a callback setting without manual send rejects
		// retry as well.
		if(!msgSettingInfo.isIsManualSend() && 0 == actionType){
			throw new IMException(IMException.ERRORMSG, new Object[] { logInfo.getLogType().getAlias() + IMUtils.getString("com.dornemex.eas.tm.im.common.comm.IMCommResource", "MsgSendERROR", ctx.getLocale()) });
		}
		if(isCallBackService(msgSettingInfo)){
			if(0!=actionType){
				throw new IMCommException(IMCommException.EXP_CALLBACK_ONLY_SUPPORT_RETRY);
			}
		}else{
			if(0 == actionType){
				if(!LogStatusEnum.FAILURE.equals(logInfo.getLogStatus())){
					throw new IMException(IMException.ERRORMSG, new Object[] { IMUtils.getString("com.dornemex.eas.tm.im.common.comm.IMCommResource", "RETRYERROR", ctx.getLocale()) });
				}
			}else if(1 == actionType){
				if(!LogStatusEnum.TO_BE_CONFIRM.equals(logInfo.getLogStatus())){
					throw new IMException(IMException.ERRORMSG, new Object[] { IMUtils.getString("com.dornemex.eas.tm.im.common.comm.IMCommResource", "CONFIRMSUCCESSERROR", ctx.getLocale()) });
				}
			}else if(2 == actionType){
				if(!LogStatusEnum.TO_BE_CONFIRM.equals(logInfo.getLogStatus())){
					throw new IMException(IMException.ERRORMSG, new Object[] { IMUtils.getString("com.dornemex.eas.tm.im.common.comm.IMCommResource", "CONFIRMFAILUREERROR", ctx.getLocale()) });
				}
			}else if(3 == actionType){
				if(!LogStatusEnum.SUCCESS.equals(logInfo.getLogStatus())){
					throw new IMException(IMException.ERRORMSG, new Object[] { IMUtils.getString("com.dornemex.eas.tm.im.common.comm.IMCommResource", "MARKCOMPLETEERROR", ctx.getLocale()) });
				}
			}
		}
	}

    /**
     * Checks the current user's permission named permItemName in each loaded log's control unit,
     * one call per log. Logs without a control unit are skipped, and ids with no row load nothing,
     * so they are not checked.
     */
    protected void _checkFunctionPermission(Context ctx, ArrayList id,String permItemName) throws BOSException, EASBizException{
    	EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(
                new FilterItemInfo("id", new HashSet(id),
                        CompareType.INCLUDE));
        view.setFilter(filter);
        view.setSelector(TaxTransLogInfo.getSelector());
        TaxTransLogCollection logColl = TaxTransLogFactory
                .getLocalInstance(ctx).getTaxTransLogCollection(view);
        
        TaxTransLogInfo logInfo = null;
        
        UserInfo userInfo = ContextUtil.getCurrentUserInfo(ctx);
        IObjectPK userPk = new ObjectUuidPK(BOSUuid.read(userInfo.getId().toString()));
        
        for (int i = 0; i < logColl.size(); i++) {
             logInfo = logColl.get(i);
             
             if(logInfo.getCU() !=null){
	             
			     IObjectPK cuPk = new ObjectUuidPK(BOSUuid.read(logInfo.getCU().getId().toString()));
			
			     PermissionFactory.getLocalInstance(ctx).checkFunctionPermission(userPk, cuPk, permItemName);
	        } 
        }
    }
    
	/**
	 * Builds a log without saving it: a fresh id made with the same type code that beginLog uses,
	 * a new number from PwyServiceHelper, and status TO_BE_CONFIRM, the state that actions 1 and 2
	 * require.
	 */
	protected TaxTransLogInfo _createNewData(Context ctx) throws BOSException, EASBizException {
		TaxTransLogInfo pwyLog = new TaxTransLogInfo();
		pwyLog.setId(BOSUuid.create("34DD32C1"));
		pwyLog.setNumber(PwyServiceHelper.getNewNumberString());
		pwyLog.setLogStatus(LogStatusEnum.TO_BE_CONFIRM);
		return pwyLog;
	}
}
