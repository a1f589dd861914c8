/*
 * Builds canned debug replies by reading a classpath JSON file named after the message type. For
 * two types it also fills in a random invoice code and number. Any read failure, including a
 * missing resource, is logged and yields an empty string rather than an exception.
 */
package com.dornemex.eas.tm.im.common.comm.msg;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.SecureRandom;

import org.apache.log4j.Logger;

public class PwyDebugHelper {
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.common.comm.msg.PwyDebugHelper");
	
	public static String getPwyRespJson(String type) {
		return getDatafromFile(type);
	}
	
	
	public static String getDatafromFile(String type) {
		String filePath="com/dornemex/eas/tm/im/common/comm/msg/resq/"+type+".json";
        StringBuilder jsonStrBuilder = new StringBuilder();
        InputStream is = null;
    	try {
    		is = PwyDebugHelper.class.getClassLoader().getResourceAsStream(filePath);
	        // The resource is read as GBK, and lines are joined with no separator, so line breaks
	        // in the file are dropped.
	        BufferedReader streamReader = new BufferedReader(new InputStreamReader(is, "GBK"));
	        String inputStr="";
			while ((inputStr = streamReader.readLine()) != null){
				jsonStrBuilder.append(inputStr);
			}
			return warpJsonStr(type,jsonStrBuilder.toString());
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}finally{
			if(is!=null){
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
    	return "";
    }
	
	public static String warpJsonStr(String type,String jsonStr) {
		String str=jsonStr;
		// For V40 and V42 the file content is a format template: its first two placeholders
		// receive a random 12-digit code and an 8-digit number.
		if("V40".equals(type) || "V42".equals(type)) {
			str=String.format(jsonStr, getInvoiceCodeRandom(),getInvoiceNoRandom());
		}
		return str;
	}
	
	public static String getInvoiceCodeRandom() {
		return getRandomNumber(12);
	}
	
	public static String getInvoiceNoRandom() {
		return getRandomNumber(8);
	}
	
	//产生随机数
	public static String getRandomNumber(int length){
        // Each digit is drawn uniformly from 0 to 9, so leading zeros are kept; a length of 0
        // returns an empty string.
        String factor = "0123456789";
        StringBuffer sb = new StringBuffer();
        SecureRandom secureRandom = new SecureRandom();
        for(int i=0;i<length;i++){
        	char s = factor.charAt(secureRandom.nextInt(10));
            sb.append(s);
        }
        return sb.toString();
    }

}
