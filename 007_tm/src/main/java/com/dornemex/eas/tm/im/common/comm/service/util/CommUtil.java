/*
 * Small stateless helpers for strings, ids, URLs and dates, used here by the login and
 * message-building code to fill empty values and stamp message ids.
 */
package com.dornemex.eas.tm.im.common.comm.service.util;

import com.dornemex.eas.tm.im.util.IDWorker;
import com.dornemex.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CommUtil {
    
    
    /**
     * Null or empty input becomes the empty string.
     */
    public static String isNull(String value) {
        return isNull(value,"");
    }
    
    public static String isNull(String value,String nullvalue) {
        return StringUtils.isEmpty(value)?nullvalue:value;
    }
    
    /**
     * Builds a new IDWorker on every call and returns its nextId value in string form.
     */
    public static String nextId(){
        return new IDWorker().nextId()+"";
    }
    
    /**
     * True only when both strings are non-empty and pwySocketURL occurs anywhere in httpAddress,
     * not just as a prefix.
     */
    public static boolean isWssUrl(String httpAddress,String pwySocketURL){
        if((!StringUtils.isEmpty(httpAddress))&&(!StringUtils.isEmpty(pwySocketURL))&&(httpAddress.indexOf(pwySocketURL)>=0)){
            return true;
        }
        return false;
    }
    
    public static boolean isHttps(String httpAddress){
        if((!StringUtils.isEmpty(httpAddress)&&(httpAddress.startsWith("https://")))){
            return true;
        }
        return false;
    }
    
    public static String formatDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        
        // A null date gives "" rather than an exception.
        if (date == null)
        return "";
        
        return format.format(date);
    }

}
