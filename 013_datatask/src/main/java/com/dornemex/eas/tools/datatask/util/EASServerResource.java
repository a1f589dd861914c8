/*
 * Fetches the text stored under a key in the named bundle for a chosen locale by delegating
 * straight to ResourceBase.
 */
package com.dornemex.eas.tools.datatask.util;

import com.dornemex.eas.util.ResourceBase;

import java.util.Locale;

public class EASServerResource {

	//带有特定语言的获取资源
	public static String getString(String resClassName,String resName,Locale locale){
		
		return ResourceBase.getString(resClassName, resName, locale);
	}
}
