/*
 * Gives a single entry point for running a platform service of a given type for a company and
 * returning its result map. It wraps the caller's parameters in an action parameter tagged with
 * web or GUI origin, gets the service through PwyServiceHelper, runs it, and turns any failure,
 * including its own failure exception, into a ServiceException that carries the service alias.
 */
package com.dornemex.eas.tm.im.common.comm.service.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.common.comm.ServiceException;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyActionParam;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.IPwyService;
import com.dornemex.util.LowTimer;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class SIMOpenApiUtil {
	
	private static Logger logger = Logger.getLogger(SIMOpenApiUtil.class);

	public SIMOpenApiUtil() {
		super();
	}

	/**
	 * 通过Pwy平台执行服务
	 * @param serviceType 执行服务
	 * @param company 税号归属对象
	 * @param params 执行所需参数
	 * @return 
	 *      1) 执行成功，返回执行结果map
	 *      2) 执行失败，通过异常抛出执行异常
	 * @throws BOSException
	 */
	public static Map invokeSIMOpenApi(Context ctx, PwyServiceType serviceType, 
			CompanyOrgUnitInfo company, Map params) throws BOSException, EASBizException{
		try {
			// 方法执行时间结果
			LowTimer timer = new LowTimer();

			// Worked out inside the try, so a non-Boolean isFromWeb value fails with a
			// ClassCastException that is rethrown as a ServiceException.
			boolean isFromWeb = isFromWeb(params);
			
			/**
			 * 判断系统来源，来源于WEB的为easweb，否则为easgui
			 */
			TransSrcSystemEnum ownerSystem = isFromWeb ? 
					TransSrcSystemEnum.easweb : TransSrcSystemEnum.easgui;
			
			// A null company is passed on as a null id instead of failing here.
			String companyId = company == null ? null : company.getId().toString();
			
			/**
			 * 构建Pwy平台执行参数
			 */
			PwyActionParam actionParam = new PwyActionParam(
					serviceType, ownerSystem, companyId, params == null ? new HashMap() : params);
			
			PwyInvokeParam invokeParam = new PwyInvokeParam(actionParam);
			
			/**
			 * 通过服务帮助类，获取PwyService实现类
			 */
			IPwyService pwyService = PwyServiceHelper.getPwyService(ctx, invokeParam);
			// This calls invoke on the service, not doInvoke, and does not go through
			// PwyServiceHelper.invoke, so the prerequisite and next-call chaining there does not
			// apply.
			pwyService.invoke();
			
			/**
			 * 服务执行成功返回map，否则抛出异常
			 */
			if (pwyService.isSuccess()){
				logger.debug("【SIMOpenApiUtil.invokeSIMOpenApi】 take time："+timer.msValue());
				return pwyService.getInvokeParam().getInvokeActionMap();
			} else {
				throw new IMException(IMException.ERRORMSG,
						new Object[] { pwyService.getInvokeParam().getDescription() });
			}

		} catch (Throwable e) {
			// The catch also wraps the IMException thrown just above; the message of the cause is
			// preferred when there is one, otherwise that of the exception itself.
			if(e.getCause() != null){
				logger.error(e.getCause().getMessage(),e.getCause());
				throw new ServiceException(ServiceException.EPX_INVOKESERVICE_ERROR, 
						new Object[]{serviceType.getAlias(), e.getCause().getMessage()});
			}else{
				logger.error(e.getMessage(),e);
				throw new ServiceException(ServiceException.EPX_INVOKESERVICE_ERROR,
						new Object[]{serviceType.getAlias(), e.getMessage()});
			}
		}
	}
	
	/**
	 * 根据参数isFromWeb判断系统来源是否为WEB
	 */
	private static boolean isFromWeb(Map params){
		if(params == null)
			return false;
		// A missing key counts as not from the web; any other value must be a Boolean.
		return params.get("isFromWeb") == null ? false : (Boolean) params.get("isFromWeb");
	}

}
