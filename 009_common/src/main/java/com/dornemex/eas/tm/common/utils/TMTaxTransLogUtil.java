/*
 * Calls methods of a tax transaction log service class by reflection, so log records are written
 * only when that class can be loaded on the server. getClass and invoke cache loaded classes and
 * looked-up methods in two static maps shared by all callers. invoke creates a fresh instance on
 * each call and passes a single Map argument. createPwyLog and updatePwyLog both go through invoke
 * and turn any failure into a log line.
 */
package com.dornemex.eas.tm.common.utils;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.common.EASBizException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 服务器端transLog日志反射调用工具类
 */
public class TMTaxTransLogUtil {
	private  final static Logger logger = Logger.getLogger(TMTaxTransLogUtil.class);

	/**
	 * 服务器端缓存类
	 */
	private  static Map<String,Class> classMap=new HashMap();
	
	/**
	 * 服务器端缓存方法
	 */
	private  static Map<String,Method>  classMethodMap=new HashMap();
	
	/**
	 * 判断是否支持日志记录
	 * @return
	 */
	public static boolean isSupportTaxTransLog(){
		Class clazz=getClass("com.dornemex.eas.tm.im.common.comm.service.TaxTransLogService");
		// Returns true only when the service class can be loaded.
		if(clazz==null) return false;
		return true;
	}
	

	/**
	 * 获取类
	 * @param className
	 * @return
	 */
	public static Class getClass(String className){
		Class clazz=classMap.get(className);
		// A failed load is logged but not cached, so each later call tries Class.forName again and
		// returns null until the class can be found.
		if(clazz==null){
			try {
				clazz = Class.forName(className);
				classMap.put(className, clazz);
			} catch (Throwable e) {
				logger.error("className:"+className+"  ClassNotFound");
			}
		}
		return clazz;
	}
	
	/**
	 * 反射调用
	 * @param className
	 * @param methodName
	 * @param param
	 * @return
	 */
	public static Map invoke(String className,String methodName,Map param)throws EASBizException, BOSException{
		Map ret=new HashMap();
		Class clazz=getClass(className);
		if(clazz==null) return ret;
		// Methods are cached under className + "_" + methodName and must be declared on the class
		// itself with exactly one Map parameter.
		Method method=classMethodMap.get(className+"_"+methodName);
		try {
			if(method==null){
				method=clazz.getDeclaredMethod(methodName, Map.class);
				classMethodMap.put(className+"_"+methodName, method);
			}
			// A new instance is created through the no-argument constructor on every call; only
			// the Class and Method objects are cached.
			Object obj=clazz.newInstance();
			ret=(Map) method.invoke(obj, param);
		} catch (Throwable e) {
			// Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
			// the cause is checked. EASBizException and BOSException are rethrown unwrapped;
			// anything else is logged and the empty map is returned.
			if(e.getCause() instanceof EASBizException){
				throw (EASBizException)e.getCause();
			}else if(e.getCause() instanceof BOSException){
				throw (BOSException)e.getCause();
			}
			logger.error("className:"+className+",methodName:"+methodName+"  invoke error");
		}
		return ret;
	}
	

	/**
	 * 创建日志
	 * @param param
	 * @return
	 * @throws EASBizException
	 * @throws BOSException
	 */
	public static Map createPwyLog(  Map param ) throws EASBizException, BOSException {
		Map ret=new HashMap();
		try {
			// This catch also takes the EASBizException or BOSException that invoke rethrows, so a
			// caller gets an empty map on any failure despite the throws clause.
			ret=invoke("com.dornemex.eas.tm.im.common.comm.service.TaxTransLogService", "createPwyLog", param);
		} catch (Throwable e) {
			logger.error("TMTaxTransLogUtil.createPwyLog  ERROR:"+e.getMessage());
		}
		return ret;
	}
	
	/**
	 * 更新处理
	 * @param param
	 * @throws EASBizException
	 * @throws BOSException
	 */
	public static  void updatePwyLog(  Map param ) throws EASBizException, BOSException {
		try {
			invoke("com.dornemex.eas.tm.im.common.comm.service.TaxTransLogService", "updatePwyLog", param);
		} catch (Throwable e) {
			logger.error("TMTaxTransLogUtil.updatePwyLog  ERROR:"+e.getMessage());
		}
	}
	
	
}
