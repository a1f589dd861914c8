/*
 * Typed reads from the JSON object wrapped by a parser instance, plus static helpers for other
 * objects and for cleaning HTML-escaped remark text. Each instance getter reads by key and
 * converts the value. On any failure it appends a message to msgList and returns a fallback (empty
 * string, null or false) instead of throwing, so a caller can read many fields and then inspect
 * getMsgList once. The static helpers check has(key) first and log failures, returning null for
 * absent or unreadable values. msgList keeps growing across calls; no getter clears it.
 */
package com.dornemex.eas.tm.common.utils;

import com.dornemex.bos.json.JSONArray;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.util.StringUtils;
import com.dornemex.util.enums.EnumUtils;
import com.dornemex.util.enums.StringEnum;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.log4j.Logger;

public class TMJsonParser {

	private static Logger logger = Logger
			.getLogger("com.dornemex.eas.tm.common.utils.TMJsonParser");
    public static final String EMPTYSTR = "";
	
	private JSONObject jsonObject = null;
	private ArrayList msgList = new ArrayList();
	
	public TMJsonParser(JSONObject jsonObject)
	{
		this.jsonObject = jsonObject;
	}
	
	public JSONObject getJsonObject() {
		return jsonObject;
	}


	public void setJsonObject(JSONObject jsonObject) {
		this.jsonObject = jsonObject;
	}


	public ArrayList getMsgList() {
		return msgList;
	}


	public void setMsgList(ArrayList msgList) {
		this.msgList = msgList;
	}

	
	public String getString(String key)
	{
		try
		{
			// The check is on the key, not the value: asking for key "null" returns null without
			// touching the JSON object.
			if("null".equalsIgnoreCase(key))
				return null;
			else
				return jsonObject.getString(key);
		}
		catch(Exception e)
		{
			msgList.add(" getString ["+key+"] " + e.getMessage());
			// Unlike the other getters, a failed string read yields "" rather than null.
			return EMPTYSTR;
		}
	}
	
	public StringEnum getEnum(Class enumClass,String key)
	{
		try
		{
			return EnumUtils.getEnumByValue(enumClass,jsonObject.getString(key));
		}
		catch(Exception e)
		{
			msgList.add(" getEnum ["+key+"] " + e.getMessage());
			return null;
		}
	}
	
	public BigDecimal getBigDecimal(String key)
	{
		try
		{
			String value = jsonObject.getString(key);
			return new BigDecimal(value);
		}
		catch(Exception e)
		{
			msgList.add(" getBigDecimal ["+key+"] " + e.getMessage());
			return null;
		}
		
	}
	public BigDecimal getBigDecimalPrecent(String key)
	{
		try
		{
			String value = jsonObject.getString(key);
			// Only the text before the first "%" is parsed, so "13%" becomes 13 and "0.13" stays
			// 0.13; the value is not divided by 100. Failures are logged under the label
			// getBigDecimal.
			return new BigDecimal(value.split("%")[0]);
		}
		catch(Exception e)
		{
			msgList.add(" getBigDecimal ["+key+"] " + e.getMessage());
			return null;
		}
		
	}
	
	public Date getDate(String key)
	{
		try
		{
			// SimpleDateFormat.parse accepts a matching prefix, so "yyyy-MM-dd" text followed by a
			// time still parses to midnight of that day. Compact "yyyyMMdd" text fails here,
			// because the year field takes all the digits, and is retried below.
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			return format.parse(jsonObject.getString(key));
		}
		catch(Exception e)
		{
			try
			{
				SimpleDateFormat format2 = new SimpleDateFormat("yyyyMMdd");
				return format2.parse(jsonObject.getString(key));
			}
			catch(Exception ex)
			{
				// Only the second parse's message is kept; the first failure is discarded.
				msgList.add(" getDate ["+key+"] " + ex.getMessage());
				return null;
			}
		}
		
	}
	
	
	public Timestamp getTimestamp(String key)
	{
		try
		{
			String time = jsonObject.getString(key);
			try
			{
				// Timestamp.valueOf needs the "yyyy-[m]m-[d]d hh:mm:ss[.f...]" form. Anything
				// else, including date-only text, falls back to midnight of a "yyyy-MM-dd" date.
				return Timestamp.valueOf(time) ;
			}
			catch(Exception ex)
			{
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				return new Timestamp(format.parse(time).getTime()) ;
			}
		}
		catch(Exception e)
		{
			// A missing key, or text matching neither form, ends here.
			msgList.add(" getTimestamp ["+key+"] " + e.getMessage());
			return null;
		}
	}
	
	public JSONArray getJSONArray(String key)
	{
		try
		{
			return jsonObject.getJSONArray(key);
		}
		catch(Exception e)
		{
			msgList.add(" getJSONArray ["+key+"] " + e.getMessage());
			return null;
		}
	}
	
	public boolean getBoolean(String key)
	{
		try
		{
			String value = jsonObject.getString(key);
			
			// "true" and "Y" match in any case and "1" exactly. Every other value, such as "yes"
			// or "0", gives false, and a missing key gives false plus a message.
			return "1".equals(value) || "true".equalsIgnoreCase(value) || "Y".equalsIgnoreCase(value);
		}
		catch(Exception e)
		{
			msgList.add(" getBoolean ["+key+"] " + e.getMessage());
			return false;
		}
	}
	
	public static boolean getBooleanValue(String valueStr)
	{
		boolean value = false;
		// Stricter than getBoolean: case-sensitive and without "Y", so "TRUE" or "Y" give false,
		// and null gives false.
		if ("1".equals(valueStr) || "true".equals(valueStr)) {
			value = true;
		}
		return value;
	}
	
	public static String getStringValue(JSONObject data,String key)
	{
        String value = null;
        if (data.has(key)) {
            try {
                String valueStr = data.getString(key);
                // An empty value or the literal text "null" counts as absent and returns null.
                if (valueStr != null && valueStr.length() > 0 && !"null".equals(valueStr)) {
                    value = valueStr;
                }
            } catch (Exception e) {
                logger.error(data + " getStringValue[" + key + "]:" + e.getMessage(),e);
            }
        }
        return value;
    }
	
	public static Date getDateValue(String valueStr)
	{
        Date value = null;
        // Only "yyyy-MM-dd" is tried here, with no "yyyyMMdd" fallback; null or empty input
        // returns null without logging.
        if (valueStr != null && valueStr.length() > 0) {
            try
            {
            	SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    			value = format.parse(valueStr);
            } catch (Exception e) {
                logger.error(" getDateValue[" + valueStr + "]:" + e.getMessage(),e);
            }
        }
        return value;
    }
	
	public static JSONArray getJSONArray(JSONObject data,String key)
	{
        JSONArray value = null;
        // An absent key returns null silently, while a failed read logs the whole object and also
        // returns null; getJSONObject below follows the same pattern.
        if (data.has(key)) {
            try {
                value = data.getJSONArray(key);
            } catch (Exception e) {
                logger.error(data + " getJSONArray["+ key+ "]:" + e.getMessage(),e);
            }
        }
        return value;
    }
	
	public static JSONObject getJSONObject(JSONObject data,String key)
	{
		JSONObject value = null;
        if (data.has(key)) {
            try {
                value = data.getJSONObject(key);
            } catch (Exception e) {
                logger.error(data + " JSONObject["+ key+ "]:" + e.getMessage(),e);
            }
        }
        return value;
    }
	
	public static String handleDescription(String remark) {
		// Null or empty remarks return null rather than an empty string.
		if(com.dornemex.util.StringUtils.isEmpty(remark)) {
			return null;
		}
		// The escaped break tag is replaced before unescaping. Done afterwards, it would already
		// have turned into "<br/>". Unescaping twice decodes double-encoded entities, so
		// "&amp;lt;" becomes "<".
		remark = remark.replace("&lt;br/&gt;", "\r\n");
		remark = remark.replace("<br/>", "\r\n");
		// The literal run "&ampamp" collapses to "&" before unescaping, so the unescape passes see
		// a plain ampersand.
		remark = remark.replace("&ampamp", "&");
		remark = StringEscapeUtils.unescapeHtml(remark);
		remark = StringEscapeUtils.unescapeHtml(remark);
		return remark;
	}
}
