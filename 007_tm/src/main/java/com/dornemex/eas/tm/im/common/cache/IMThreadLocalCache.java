/*
 * Keeps one string-keyed map of PwySettingInfo per thread. The map is created on first read and
 * handed out by reference, so callers fill it directly. clearPwySettingCache drops the thread's
 * map; without that call the map stays with the thread for any later work on it.
 */
package com.dornemex.eas.tm.im.common.cache;

import com.dornemex.eas.tm.im.PwySettingInfo;

import java.util.HashMap;
import java.util.Map;

public final class IMThreadLocalCache {
	
	/**
	 * 当前线程的 PwySetting 缓存
	 */
	private static final ThreadLocal<Map<String,PwySettingInfo>> pwySettingCache = new ThreadLocal<Map<String,PwySettingInfo>>();
	
	private static void setPwySettingCache(Map<String,PwySettingInfo> map){
		if(map != null){
			IMThreadLocalCache.pwySettingCache.set(map);
		}
	}
	
	public static Map<String,PwySettingInfo> getPwySettingCacheMap(){
		Map<String,PwySettingInfo> map = IMThreadLocalCache.pwySettingCache.get();
		if(map == null){
			map = new HashMap<String, PwySettingInfo>(3);
			IMThreadLocalCache.setPwySettingCache(map);
		}
		
		return map;
	}
	
	public static void clearPwySettingCache(){
		IMThreadLocalCache.pwySettingCache.remove();
	}
}
