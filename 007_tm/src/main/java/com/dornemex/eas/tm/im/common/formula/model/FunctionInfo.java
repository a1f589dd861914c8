/*
 * Describes one formula function by name, category and description, where the description either
 * is given directly or is looked up in the function resource bundle.
 */
package com.dornemex.eas.tm.im.common.formula.model;

import com.dornemex.eas.util.EASCommonResource;

import java.util.Locale;

public class FunctionInfo {

	private static String RES = "com.dornemex.eas.base.botp.BotpFunctionResx";
	private Locale locale;
	private String funcName;
	private String funcCategory;
	private String funcDesc;

	public FunctionInfo(Locale locale){
		this.locale=locale;
	}
	public FunctionInfo(Locale locale, String name, String category) {
		this.locale = locale;
		this.funcName = name;
		this.funcCategory = category;
		// The description comes from the resource bundle, keyed by the function name, in this
		// object's locale.
		this.funcDesc = EASCommonResource.getString(RES, name, getLocal());
	}

	/**
	 * The description is taken as given with no resource lookup, and the locale parameter is not
	 * stored, so the field stays null.
	 */
	public FunctionInfo(Locale locale, String name, String category, String desc) {
		this.funcName = name;
		this.funcCategory = category;
		this.funcDesc = desc;
	}

	/**
	 * When no locale is set, Locale("l2") is created and stored, so later calls reuse the same
	 * value.
	 */
	private Locale getLocal(){
		if(this.locale == null)
			this.locale =  new Locale("l2");
		return this.locale;
	}
	
	public void setFuncName(String name){
		this.funcName = name;
	}

	public String getFuncName(){
		return this.funcName;
	}
	
	public void setFuncDesc(String desc){
		this.funcDesc = desc;
	}
	
	public String getFuncDesc(){
		return this.funcDesc;
	}
	
	public void setFuncCatetory(String category){
		this.funcCategory = category;
	}
	
	public String getFuncCatetory(){
		return this.funcCategory;
	}
	
}
