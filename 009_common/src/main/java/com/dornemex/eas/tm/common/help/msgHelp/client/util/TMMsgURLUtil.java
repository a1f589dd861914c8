/*
 * Caches, per module code, the message URL settings fetched through the TMMsgURLFacadeFactory
 * remote facade, loading a module on its first request and keeping it in a shared static map;
 * callers can also get a copy tagged with a function name.
 */
package com.dornemex.eas.tm.common.help.msgHelp.client.util;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.common.help.msgHelp.TMMsgURLFacadeFactory;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class TMMsgURLUtil {
	private static final Logger logger = CoreUIObject.getLogger(TMMsgURLUtil.class);
	//开发票模块
	public static final String MAKEINVOICEMODULE = "IMK";
	//收到的发票模块
	public static final String INCOMEINVOICEMODULE = "IMS";

	public static final String FUNCTIONSPLIT = ";;";

	/**
	 * Keyed by module code; only non-empty remote results are stored, so a module that returned
	 * nothing is fetched again on the next request.
	 */
	public static Map<String, Map<String, String>> msgURL = new HashMap<String, Map<String, String>>();

	public static Map<String, String> getMsgURL(String module){
		try {
			if(msgURL.containsKey(module)){
				return msgURL.get(module);
			}
			getDataBaseMsgURL(module);
			if(msgURL.containsKey(module)){
				return msgURL.get(module);
			}
			return null;
		} catch (Throwable e) {
			logger.error(e.getMessage(),e);
			return null;
		}
	}

	public static void getDataBaseMsgURL(String module){
		
		try {
			Map<String, String> dataBaseMsgURL = TMMsgURLFacadeFactory.getRemoteInstance().getDataBaseMsgURL(module);
			if(dataBaseMsgURL==null||dataBaseMsgURL.isEmpty()){
				return;
			}
			msgURL.put(module, dataBaseMsgURL);
		} catch (Throwable e) {
			logger.error(e.getMessage(),e);
		}
	}
	
	public static Map<String, String> getMsgUrlWithFunction(String module,String function){
		Map<String, String> tempMsgURL = getMsgURL(module);
		if(tempMsgURL!=null){
			// Copies before adding the function entry so the cached map for the module stays
			// unchanged.
			tempMsgURL = new HashMap<String, String>(tempMsgURL);
			tempMsgURL.put("function", function);
		}
		return tempMsgURL;
	}

}
