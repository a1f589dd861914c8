/*
 * Turns bundle text into finished messages by fetching a pattern by bundle name, key and
 * optionally locale, then filling its numbered slots from an argument array with
 * java.text.MessageFormat. Lookups without a locale go through EASResource, locale-bearing ones
 * through EASCommonResource, and two overloads fix the bundle to the data task bundle.
 */
package com.dornemex.eas.tools.datatask.util;

import com.dornemex.eas.util.EASCommonResource;
import com.dornemex.eas.util.client.EASResource;

import java.text.MessageFormat;
import java.util.Locale;

public class EASResourceJoinUtil {

	
	/**
	 * Slot {n} in the fetched text receives joins[n]; a single quote in that text starts a quoted
	 * run, so it must be doubled to appear literally.
	 */
	public static String getString(String resClassName,String resName,Object[] joins){
		String s = EASResource.getString(resClassName, resName);
		MessageFormat mf = new MessageFormat(s);
		String result = mf.format(joins);
		
		return result;
	}
	
	public static String getServerString(String resClassName,String resName,Object[] joins,Locale locale){
		String s = EASCommonResource.getString(resClassName, resName, locale);
		MessageFormat mf = new MessageFormat(s);
		String result = mf.format(joins);
		
		return result;
	}
	
	
	public static String getServerString(String resName,Object[] joins,Locale locale){
		String s = EASCommonResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", resName, locale);
		MessageFormat mf = new MessageFormat(s);
		String result = mf.format(joins);
		
		return result;
	}
	
	public static String getServerString(String resClassName,String resName,Locale locale){
		
		return EASCommonResource.getString(resClassName, resName, locale);
	}
	
	public static String getServerString(String resName,Locale locale){
		
		
		
		return EASCommonResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", resName, locale);
	}

	
	/**
	 * Prints "This disk 124 can do asb": {0} takes the Integer and {1} the string.
	 */
	public static void main(String[] args){
		MessageFormat mf = new MessageFormat("This disk {0} can do {1}");
		Object[] joins = new Object[]{new Integer(124),"asb"};
		String result = mf.format(joins);
		System.out.println(result);
	}
}
