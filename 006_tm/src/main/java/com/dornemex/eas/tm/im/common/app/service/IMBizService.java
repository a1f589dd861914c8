/*
 * Runs a business action by reflection. initalizeService gets a result map from the invokeBefore
 * hook. onService then instantiates the IMBizService subclass named by the "service" parameter and
 * calls its public method named by "bizAction" with (Context, result, params). That method writes
 * into the shared result map, which is returned.
 */
package com.dornemex.eas.tm.im.common.app.service;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 业务服务基类，按参数中的 service 类名和 bizAction 方法名反射调用
 * 
 */
public abstract class IMBizService {
	private static Logger logger = Logger.getLogger(IMBizService.class);
	
	public Map initalizeService(Context ctx, Map params) throws EASBizException, BOSException{
		Map result = this.invokeBefore(ctx, params);
		// A null from the hook becomes an empty HashMap, so the target method always has a map to
		// write into.
		if(result == null){
			result  = new HashMap();
		}
		String bizAction =  (String) params.get("bizAction");
		this.onService(ctx, bizAction,result, params);
		
		return result;
	}
	
	public Map invokeBefore(Context ctx, Map params) throws EASBizException, BOSException{
		return null;
	}
	
	public void onService(Context ctx, String bizAction,Map result,Map params) throws EASBizException, BOSException{
		String service = (String) params.get("service");
		try {
			Class serviceClass = Class.forName(service, false, IMBizService.class.getClassLoader());
			if(!IMBizService.class.isAssignableFrom(serviceClass))
				throw new IllegalArgumentException("not a biz service: " + service);
			Object caller = serviceClass.newInstance();
			Method method = caller.getClass().getMethod(bizAction, new Class[]{Context.class,Map.class,Map.class});
			method.invoke(caller, ctx,result,params);
		} catch (Exception e) {
			logger.error(service+" invoke error:"+e.getMessage(),e);
			// Exceptions from the target arrive wrapped with a cause, so a business or BOS cause
			// is rethrown unchanged. Anything else, including the subclass check or an unknown
			// class or method, becomes a new BOSException.
			if(e.getCause() instanceof EASBizException)
				throw (EASBizException) e.getCause();
			else if(e.getCause() instanceof BOSException)
				throw (BOSException) e.getCause();
			else
				throw new BOSException(e);
		}
	}
}
