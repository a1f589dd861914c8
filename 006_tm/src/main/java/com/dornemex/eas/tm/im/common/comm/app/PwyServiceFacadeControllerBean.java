/*
 * Prepares, sends and post-processes requests for the Pwy service, with a PwyInvokeParam carried
 * between the steps as the shared state. _invoke and _buildPwyParam turn action parameters into
 * invoke parameters through the IPwyService that PwyServiceHelper picks. _invokeBegin marks the
 * attached log as sent. _sendMsg optionally encrypts the message, posts it over HTTP and stores
 * the reply with its times. _invokeAfter and _reInvoke pass the parameters back to a freshly
 * looked-up service.
 */
package com.dornemex.eas.tm.im.common.comm.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.OPTypeEnum;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.PwySettingInfo;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyActionParam;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.model.ReqMsg;
import com.dornemex.eas.tm.im.common.comm.model.ResqMsg;
import com.dornemex.eas.tm.im.common.comm.msg.HttpSender;
import com.dornemex.eas.tm.im.common.comm.msg.ISender;
import com.dornemex.eas.tm.im.common.comm.msg.PwyDebugHelper;
import com.dornemex.eas.tm.im.common.comm.service.IPwyService;
import com.dornemex.eas.tm.im.common.comm.service.LogService;
import com.dornemex.eas.tm.im.common.comm.service.util.BizInterfaceFactory;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.util.IMUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class PwyServiceFacadeControllerBean extends AbstractPwyServiceFacadeControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.im.common.comm.app.PwyServiceFacadeControllerBean");

    /**
     * Callers must use the returned object, which is whatever the chosen service reports after
     * buildPwyParam, not necessarily the one created below.
     */
    protected PwyInvokeParam _invoke(Context ctx, PwyActionParam actionParam) throws BOSException, EASBizException {
    	//是否写入日志，默认写入
		Map params = actionParam.getParams();
		// Logging is on unless the params map holds an isInvokeWriteLog entry, whose value must be
		// a Boolean for the cast.
		Boolean isInvokeWriteLog = true;
		if(params != null && params.containsKey("isInvokeWriteLog")) {
			isInvokeWriteLog = (Boolean)params.get("isInvokeWriteLog");
		}
		
    	PwyInvokeParam invokeParam = new PwyInvokeParam(actionParam);
    	IPwyService pwyService = PwyServiceHelper.getPwyService(ctx,invokeParam);
    	pwyService.buildPwyParam(isInvokeWriteLog);
    	return pwyService.getInvokeParam();
    }
    
    /**
     * 
     * @description		批量构建数电参数对象
     * @param ctx
     * @param actionParamList	启用发票抵扣类型时，排除掉缓冲池抓取的功能
     * @return
     * @throws BOSException
     * @throws EASBizException
     */
    protected List _buildPwyParam(Context ctx, List actionParamList)throws BOSException, EASBizException {
    	List resultList = new ArrayList();
    	PwyActionParam actionParam = null;
    	// Skipped actions leave no placeholder, so three actions with one disk download under an
    	// isFpdkType setting yield two results.
    	for(int i=0,size=actionParamList.size();i<size;i++) {
    		actionParam = (PwyActionParam)actionParamList.get(i);
    		// The organisation's RecInvoice setting is fetched on every pass, even for message
    		// types that never use it.
    		PwySettingInfo pwyInfo = (PwySettingInfo) BizInterfaceFactory.getPwySetting(ctx)
  				.getPwySetting(actionParam.getOrgId(), 
  					OPTypeEnum.RecInvoice, 
  					null,
  					null);
    		// Skip only when all three hold: a single or batch pool disk download, a setting
    		// found, and isFpdkType true; a missing setting keeps the action.
    		boolean isNotNeedDisk = (PwyServiceType.OPR_POOL_DISK_DOWNLOAD_SINGLE == actionParam.getMsgType() || PwyServiceType.OPR_POOL_DISK_DOWNLOAD == actionParam.getMsgType()) && pwyInfo != null && pwyInfo.isFpdkType();
    		if (!isNotNeedDisk) {
        		resultList.add(_invoke(ctx, actionParam));
    		}
    	}
    	return resultList;
    }

	@Override
	protected PwyInvokeParam _invokeBegin(Context ctx, PwyInvokeParam params) throws BOSException, EASBizException {
		// Nothing is persisted unless logging was requested and a log is attached; the same params
		// object is returned either way.
		if(params.isNeedWriterLog()) {
			TaxTransLogInfo pwyLog = params.getPwyLog();
			if(pwyLog != null) {
				//赋值完毕以后，进行日志更新操作
				pwyLog.setIsSended(true);
				new LogService().updatePwyLog(ctx, pwyLog);
			}
		}
		return params;
	}
	
    protected PwyInvokeParam _invokeAfter(Context ctx, PwyInvokeParam params) throws BOSException, EASBizException {
    	// Looks the service up anew from params alone, so it needs no state kept from _invoke.
    	IPwyService pwyService = PwyServiceHelper.getPwyService(ctx,params);
    	//这里主要是为了解析响应结果
    	pwyService.invokeAfter();
    	return pwyService.getInvokeParam();
    }
    
    protected PwyInvokeParam _reInvoke(Context ctx, PwyInvokeParam params) throws BOSException, EASBizException {
    	IPwyService pwyService = PwyServiceHelper.getPwyService(ctx,params);
    	pwyService.reBuildPwyParam();
    	return pwyService.getInvokeParam();
    }

	/**
	 * Ignores the context and returns the debug helper's stored response text for the message
	 * type.
	 */
	protected String _getRespJson(Context ctx, String msgType) throws BOSException, EASBizException {
		return PwyDebugHelper.getPwyRespJson(msgType);
	}

	public PwyInvokeParam _sendMsg(Context ctx, PwyInvokeParam invokeParam) throws BOSException, EASBizException {
		String dataStr = invokeParam.getSendMsg();
		//需要加密时使用配置中的密钥进行AES加密
		if(invokeParam.isNeedEncrypt()) {
			// Encryption needs the setting's secret key, so a missing setting fails before any
			// field is changed.
			if(invokeParam.getSetting() == null) {
				throw new BOSException("PwySetting is NULL !");
			}
			dataStr = BizInterfaceFactory.getIMInvoiceFacade(ctx)
				.encryptAES(invokeParam.getSendMsg(), invokeParam.getSetting().getSecretKey());
		}
		invokeParam.setRequestMsg(dataStr);
		ISender sender = new HttpSender();
		ResqMsg resqMsg = null;
		try {
			// The send time is stamped before the call and the receive time after it; if the call
			// throws, both receive time and received message stay unset and the cause is wrapped
			// in a BOSException.
			invokeParam.setSendTime(IMUtils.getCurrentTime());
			resqMsg = sender.send(ctx, new ReqMsg(invokeParam));
			invokeParam.setRevTime(IMUtils.getCurrentTime());
		} catch (Exception e) {
			throw new BOSException(e);
		}
		invokeParam.setRevMsg(resqMsg.getRevMsg());
		return invokeParam;
	}
}
