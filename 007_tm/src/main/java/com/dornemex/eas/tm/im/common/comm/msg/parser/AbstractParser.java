/*
 * Null-tolerant readers for JSON fields and string conversions shared by parsers. Missing keys
 * give null, and most parse failures are logged and give null instead of propagating.
 */
package com.dornemex.eas.tm.im.common.comm.msg.parser;

import com.dornemex.bos.json.JSONArray;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Logger;

public abstract class AbstractParser implements IParser{

	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.common.comm.msg.parser.AbstractParser");
	/**
	 * Returns null both when the key is absent and when its value cannot be read as an object;
	 * getJSONArray below does the same for arrays.
	 */
	protected JSONObject getJSONObject(JSONObject data,String key){
		JSONObject value = null;
		
		if(data.has(key)){
	    	try {
	    		value = data.getJSONObject(key);
	    	} catch (JSONException e) {
	    		logger.error(e.getMessage(),e);
			}
		}
		return value;
	}
	
	protected JSONArray getJSONArray(JSONObject data,String key){
	    	JSONArray value = null;
	    	if(data.has(key)){
	    		try {
	    			value = data.getJSONArray(key);
	    		} catch (JSONException e) {
	    			logger.error(e.getMessage(), e);
	    		}
	    	}
		return value;
	}
	protected String getStringValue(JSONObject data,String key){
	    String value = null;
	    if(data.has(key)){
	    	try {
	    		String valueStr = data.getString(key);
	    		// Empty strings and the literal text "null" are both treated as absent and return
	    		// null.
	    		if(valueStr != null && valueStr.length()>0 && !"null".equals(valueStr)){
	    			value = valueStr;
	    		}
	    		
	    	} catch (JSONException e) {
	    		logger.error(e.getMessage(),e);
		    }
	    }
		
		return value;
	}
	
	/**
	 * Null or empty input gives zero; any other non-numeric text throws NumberFormatException,
	 * which is not caught here.
	 */
	protected BigDecimal getBigDecimalValue(String valueStr){
		BigDecimal value=new BigDecimal(0);
	    if(valueStr != null && valueStr.length()>0){
	    	value = new BigDecimal(valueStr);
	    }
		
		return value;
	}
	
	/**
	 * Expects yyyy-MM-dd and builds a fresh formatter on each call; unparseable text gives null.
	 */
	protected Date getDateValue(String valueStr){
	    Date value=null;
	    if(valueStr != null && valueStr.length()>0){
	    	    	try {
	    				value = (new SimpleDateFormat("yyyy-MM-dd")).parse(valueStr);
	    			} catch (ParseException e) {
	    				logger.error(e.getMessage(),e);
	    			}
	    	
	    }
		return value;
	}
	
	protected Timestamp getTimeValue(String tsStr){
			Timestamp time = null;
	    if(tsStr != null && tsStr.length()>0){
	    	try {
	    		time = Timestamp.valueOf(tsStr);
			} catch (Exception e) {
				logger.error(e.getMessage(),e);
			}
	    }
		
		return time;
	}
	
	/**
	 * Tries the full JDBC timestamp form first, then a date-only yyyy-MM-dd at midnight, so a
	 * date-only string fails the first step and becomes that day at 00:00. Null or unparseable
	 * input ends in null.
	 */
	public Timestamp getTimestamp(String time) {
		try {
			try {
				return Timestamp.valueOf(time);
			} catch (Exception e) {
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				return new Timestamp(format.parse(time).getTime());
			}
		} catch (Exception e) {
			logger.error(e.getMessage(),e);
			return null;
		}
	}
	/**
	 * Only the exact string "1" is true; null and every other value give false.
	 */
	protected boolean getBooleanValue(String valueStr){
		boolean value=false;
	    if("1".equals(valueStr)){
	    	value = true;
	    }
		
		return value;
	}
	
	protected String getSuccessCode(){
		//平台正常状态码
		return "0000";
	}
}
