/*
 * Turns a fully qualified class name into an IRemoteServicePlugin instance and caches one instance
 * per name for reuse.
 */
package com.dornemex.eas.tm.im.common.comm.app.service;

import com.dornemex.bos.BOSException;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class RemoteServicePluginUtil {
	private static Logger logger = Logger.getLogger(RemoteServicePluginUtil.class);
	/**
	 * Static and keyed by class name, so every caller in the JVM shares the first instance built
	 * for a name.
	 */
	private static Map<String,IRemoteServicePlugin> pluginCache = new HashMap<String,IRemoteServicePlugin>();
	public static IRemoteServicePlugin getRemoteServicePlugin(String serviceName) throws BOSException{
		
		IRemoteServicePlugin servicePlugin = pluginCache.get(serviceName);
		if(servicePlugin==null){
			try {
				// The class needs a public no-argument constructor and must implement
				// IRemoteServicePlugin. A missing class, a failed construction or a failed cast is
				// logged and rethrown wrapped in BOSException, and nothing is cached.
				servicePlugin = (IRemoteServicePlugin)Class.forName(serviceName).newInstance();
				pluginCache.put(serviceName, servicePlugin);
			} catch (Exception e) {
				logger.error(e.getMessage(),e);
				throw new BOSException(e);
			}
		}
		
		return servicePlugin;
	}
}
