/*
 * Holds a function's name, description and category. The name-and-category constructor looks up
 * the description in a fixed resource bundle, using the name as the key.
 */
package com.dornemex.eas.tm.td.basedata.util;

import com.dornemex.eas.util.EASCommonResource;

import java.util.Locale;

public class FunctionInfo {
	private static String RES = "com.dornemex.eas.base.botp.BotpFunctionResx";
	private Locale locale;
	
	/**
	 * 功能名
	 */
	private String funcName;
	
	/**
	 * 功能描述
	 */
	private String funcDesc;
	
	/**
	 * 功能所属分类
	 */
	private String funcCategory;
	
	public FunctionInfo(Locale local)
	{
		this.locale = local;
	}
	
	public FunctionInfo(Locale local,String name,String category)
	{
		this.locale = local;
		this.funcName = name;
		this.funcCategory = category;
		// getLocal() supplies a default locale when the one passed in is null.
		this.funcDesc = EASCommonResource.getString(RES,name,getLocal());
	}
	
	
	
	public FunctionInfo(Locale local,String name,String category,String desc)
	{
		this.funcName = name;
		this.funcCategory = category;
		this.funcDesc = desc;
	}
	
	/**
	 * Falls back to a locale built from a fixed code and stores it, so later calls reuse the same
	 * object.
	 */
	private Locale getLocal()
	{
		if(locale == null)
		{
			locale = new Locale("l2");
		}
		return locale;
	}
	
	public void setFuncName(String name)
	{
		this.funcName = name;
	}
	
	public String getFuncName()
	{
		return this.funcName;
	}
	
	public void setFuncDesc(String desc)
	{
		this.funcDesc = desc;
	}
	
	public String getFuncDesc()
	{
		return this.funcDesc;
	}
	
	public void setFuncCatetory(String category)
	{
		this.funcCategory = category;
	}
	
	public String getFuncCatetory()
	{
		return this.funcCategory;
	}
}
