/*
 * Base class for services dispatched by name. initalizeService runs the invokeBefore hook, then
 * onService loads the class named by the "service" parameter, creates a new instance and calls its
 * public method named by "bizAction" with (Context, result map, params map).
 */
package com.dornemex.eas.tm.common.app.service;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 所有公有服务的基类
 * 子类继承这个TMBizService，就可以统一在一个EJB中实现对外提供多个服务的目标。
 */
public abstract class TMBizService
{
	private static Logger logger =Logger.getLogger("com.dornemex.eas.tm.common.app.service.TMBizService");
	
	/**
	 * Uses the hook's map as the result when it returns one, otherwise a new HashMap; the invoked
	 * method fills this same map, which is returned.
	 */
	public Map initalizeService(Context ctx, Map params) throws EASBizException,
		BOSException
	{
		Map _invokeBeforeResult = invokeBefore(ctx, params);
		Map returnMap = null;
		if (_invokeBeforeResult == null)
		{
			returnMap = new HashMap();
		} else
			returnMap = _invokeBeforeResult;
		String bizAction = (String) params.get("bizAction");
		onService(ctx, bizAction, returnMap, params);
		return returnMap;
	}
    /**
     * 对外提供服务前的预处理，比如：权限检查、业务流程检查等。
     */
	public Map invokeBefore(Context ctx, Map params) throws EASBizException,
		BOSException
	{
		return null;
	}

    /**
     * 对外服务的分发方法。
     */
	public void onService(Context ctx, String bizAction, Map result, Map params)
		throws EASBizException, BOSException
	{
		String service = (String) params
				.get("service");
		try
		{
			// The class is loaded without initialization through this class's loader, must
			// subclass TMBizService and needs a public no-argument constructor.
			Class serviceClass = Class.forName(service, false,
					TMBizService.class.getClassLoader());
			if (!TMBizService.class.isAssignableFrom(serviceClass))
			{
				throw new IllegalArgumentException(service
						+ " is not a " + TMBizService.class.getName());
			}
			Object caller = serviceClass.newInstance();
			Method method = caller.getClass().getMethod(bizAction,
					new Class[] { Context.class, Map.class, Map.class });
			method.invoke(caller, new Object[] { ctx, result, params });
		} catch (Exception e)
		{

			logger.error(service + " invoke error:"
					+ e.getMessage(), e);
			// InvocationTargetException carries the service method's own exception as its cause,
			// so an EASBizException or BOSException it throws reaches the caller unchanged;
			// anything else is wrapped.
			if (e.getCause() instanceof EASBizException)
			{
				throw (EASBizException) e.getCause();
			}
			if (e.getCause() instanceof BOSException)
			{
				throw (BOSException) e.getCause();
			}
			throw new BOSException(e);
		}
	}
}
