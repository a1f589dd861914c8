/*
 * Maps message type codes to handler classes and hands out a new handler object for each lookup.
 * The single instance fills a static map once, on first construction: the three built-in types go
 * in first, then type/class-name pairs read from a resource bundle, so a bundle entry cannot
 * replace a built-in type. getHandler returns null when the type is unknown or its class cannot be
 * instantiated.
 */
package com.dornemex.eas.tm.im.ws.app.message;

import com.dornemex.eas.tm.im.ws.MessageTypeEnum;
import com.dornemex.eas.tm.im.ws.app.handler.InvoiceMailOrderMessageHandler;
import com.dornemex.eas.tm.im.ws.app.handler.PurchaseTitleMessageHandler;
import com.dornemex.eas.tm.im.ws.app.handler.SIMCallBackMessageHandler;
import com.dornemex.util.BOSResourceBundle;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;

public class MessageConfiguration {
	private static Logger logger = Logger
		    .getLogger("com.dornemex.eas.tm.im.ws.app.message.MessageConfiguration");
	
	private static MessageConfiguration instance = null;
	
	/**
	 * Creates the one instance lazily under the class lock; since the constructor fills the shared
	 * map, the first caller pays the registration cost.
	 */
	public static synchronized MessageConfiguration getInstance(){
		if (instance == null)
		{
			instance = new MessageConfiguration();
		}
		return instance;
	}

	private MessageConfiguration() {
		registerBills();
	}

	/**
	 * Static and shared; getHandler is only reachable through an instance, whose constructor has
	 * already filled this map.
	 */
	private static Map<String, Class<IMessageHandler>> handlerClassMap = null;

	public IMessageHandler getHandler(String type) {
		IMessageHandler handler = null ;
		Class<IMessageHandler> handlerClass = handlerClassMap.get(type);
		if (handlerClass != null) {
			try {
				// Each lookup builds a new handler, so handler state never carries over between
				// messages; without an accessible no-argument constructor the error is logged and
				// null is returned.
				handler = handlerClass.newInstance();
			} catch (InstantiationException e) {
				logger.error(e.getMessage(), e);
			} catch (IllegalAccessException e) {
				logger.error(e.getMessage(), e);
			}
		} 
		return handler ;
	}

	protected synchronized void registerBills() {
		// Stops the static map from being rebuilt, since it outlives any one instance.
		if (handlerClassMap != null) {
			return;
		}
		handlerClassMap = new HashMap<String, Class<IMessageHandler>>();
		
		//开票邮寄消息处理类
		registHandler(MessageTypeEnum.INVOICE_MAILORDER_MESSAGEHANDLER.getNumber(), InvoiceMailOrderMessageHandler.class);
		//大宗/管廊采购抬头维护消息处理类
		registHandler(MessageTypeEnum.PURCHASE_TITLE_MESSAGEHANDLER.getNumber(), PurchaseTitleMessageHandler.class);
		//物品编码申请-编码返回消息处理类
		registHandler(MessageTypeEnum.SIM_CALLBACK_MESSAGEHANDLER.getNumber(), SIMCallBackMessageHandler.class);
		
		// Runs after the built-ins, so a bundle key equal to a built-in type is rejected by
		// registHandler with an error log.
		registeExt();
	}
	
	protected void registeExt() {
		String resClassName = "com.dornemex.eas.tm.im.ws.WShandlerclasses";
		ResourceBundle resBundle = null;
		try {
			 resBundle = BOSResourceBundle.getBundle(resClassName,
	                    new Locale("l1"));
			 Enumeration<String> keyIter = resBundle.getKeys();
		      while (keyIter.hasMoreElements()) {
		        String type = keyIter.nextElement();
		        String className = resBundle.getString(type);
		        if (className != null) {
		        	registHandler(type, className);
		        }
		      }
		} catch(Exception e) {
			// A failure such as a missing bundle is only logged; types registered before it stay
			// in the map, and the built-ins remain usable.
			logger.info(e);
		}
		
	}

	private void registHandler(String type, Class handlerClass) {
		// First registration wins: a duplicate type is logged and ignored, not overwritten.
		if (handlerClassMap.containsKey(type)) {
			logger.error("message type " + type + " existed.");
			return;
		}
		handlerClassMap.put(type, handlerClass);
	}
	
	private void registHandler(String type, String typeClassName) {
		if (handlerClassMap.containsKey(type)) {
			logger.error("message type " + type + " existed.");
			return;
		}
		Class<IMessageHandler> handlerClass = getClass(typeClassName);
		// A class name that cannot be loaded leaves the type unregistered, so later lookups for it
		// return null.
		if (handlerClass != null) {
			handlerClassMap.put(type, handlerClass);
		}
	}
	
	@SuppressWarnings("unchecked")
	private Class<IMessageHandler> getClass(String className) {
		Class<IMessageHandler> handlerClass = null;
		try {
			handlerClass = (Class<IMessageHandler>) Class.forName(className);
		} catch (ClassNotFoundException e) {
			logger.error(e.getMessage(), e);
		} 
		return handlerClass;
	}
}
