/*
 * Loads parameters from tm/tmParam.properties under the directory named by the eas.properties.dir
 * system property, once, when the class is first used. getValue reads the shared Properties,
 * clearCache empties it, and refresh merges in another file. Load failures are only logged, so
 * getValue then returns null.
 */
package com.dornemex.eas.tm.td.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.io.FilenameUtils;
import org.apache.log4j.Logger;

public class TDParamUtil {
	private static Logger logger = Logger.getLogger(TDParamUtil.class);
    
	public static final String PARAM_FILE_PATH = "tmParam.properties";
	
	public static final String SOLUTIONMGR_SECRET = "td.solutionmgr.secret";
	
	private static Properties properties = new Properties();
	
	static{
		load();
	}
	
	
	public static String getValue(String key){
		return properties.getProperty(key);
	}
	
	/**
	 * 功能描述:加载参数文件
	 */
	public static void load() {
		String propertiesPath = System.getProperty("eas.properties.dir");
		propertiesPath = FilenameUtils.normalize(propertiesPath);
		// For a directory "/opt/eas/props" this yields "/opt/eas/props/tm/tmParam.properties" on
		// Unix.
		String fileName = propertiesPath + File.separator + "tm" + File.separator + PARAM_FILE_PATH;
		FileInputStream in = null;
 
		try {
			in = new FileInputStream(fileName);
			// Properties.load adds to current entries without clearing, so a second load overlays
			// values.
			properties.load(in);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		} finally {
			try {
				if (in != null)
					in.close();
			} catch (IOException e) {
				logger.error(e.getMessage(), e);
			}
		}
	}
	
	/**
	 * 功能描述:清空配置文件缓存
	 */
	public static void clearCache() {
		properties.clear();
	}

	/**
	 * 功能描述:刷新配置文件缓存
	 */
	public static void refresh(String fileName) {
		Properties prop = new Properties();
		FileInputStream in = null;
 
		try {
			in = new FileInputStream(fileName);
			prop.load(in);
			// The merge runs only after the whole file has loaded; keys missing from it keep their
			// old values.
			setProperties(prop);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		} finally {
			try {
				if (in != null)
					in.close();
			} catch (IOException e) {
				logger.error(e.getMessage(), e);
			}
		}
	}
	
	/**
	 * 功能描述:设置配置文件缓存
	 * @param prop
	 *            配置文件
	 */
	public static void setProperties(Properties prop) {
		// A null or empty set is ignored, so an empty file cannot clear the cache.
		if (prop == null || prop.isEmpty())
			return;
 
		Set keys = prop.keySet();
		if(keys != null){
			Iterator<String> it = keys.iterator();
			while(it.hasNext()){
				String key = it.next();
				properties.setProperty(key, prop.getProperty(key));
			}
		}
	}
}
