/*
 * Exposes formula functions through IFormulaFunctions. A static table, built once at class load,
 * holds each function's name and description, and evaluation is handed to FunctionRoute, which
 * picks the implementation by name. Table lookups are case-sensitive while FunctionRoute ignores
 * case, so a name can be evaluable without existFunction reporting it.
 */
package com.dornemex.eas.sscbusiness.contract.iFormulaFunctions;

import com.dornemex.bos.kscript.KScriptException;
import com.dornemex.bos.service.formula.api.IFormulaFunctions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class FormulaFunctions  implements IFormulaFunctions {
	private static Logger logger =Logger.getLogger(FormulaFunctions.class);
	//函数集合
	private static Map<String,Map<String,String>> messageMap = initMap();
	/**
	 * <p>仅仅初始化一次</p>
	 * @return Map<String,Map<String,String>> key：函数名称    value：Map<String,String>函数属性集合
	 */
	private static Map<String,Map<String,String>> initMap(){
		// Every method in this class logs its own name at error level on entry, and this one runs
		// at class load.
		logger.error("initMap"+"-"+"2016/12/02");
		Map<String,Map<String,String>> map = new HashMap<String,Map<String,String>>(1);
		
		Map<String,String> valueMap = new HashMap<String,String>(2);
		valueMap.put("category", "获取共享中心组织委托的财务组织");
		valueMap.put("desc", "通过传递共享中心id,来获取共享中心委托的财务组织;返回的是共享中心委托的财务组织");
		map.put("_GET_ShareCenterOrg_Company", valueMap);
		
		return map;
	}
			 
	/**
	 * <p>执行函数</p>
	 * @param funName String
	 * @param parameters List
	 * @return Object
	 */
	public Object evalFunction(String funName, List parameters) throws KScriptException {
		logger.error("evalFunction"+"-"+"2016/12/02");
		// For a name that getRouter does not match, it returns null and this call throws
		// NullPointerException; checking existFunction first avoids that for names in the table.
		return FunctionRoute.getRouter(funName).evalFunction(parameters);
	}
 
	/**
	 * <p>判断函数是否存在</p>
	 * @param funName String
	 * @return boolean
	 */
	public boolean existFunction(String funName) {
		logger.error("existFunction"+"-"+"2016/12/02");
		return messageMap.containsKey(funName);
	}
 
	/**
	 * <p>获取所有函数名称</p>
	 * @return String[]
	 */
	public String[] getAllFuncNames() {
		logger.error("getAllFuncNames"+"-"+"2016/12/02");
		// With the single entry built in initMap, this returns a one-element array.
		return messageMap.keySet().toArray( new String[messageMap.size()] );
	}
 
	/**
	 * <p>获取函数分类，所有函数同属一个分类</p>
	 * @param funName String
	 * @return String
	 */
	public String getFuncCategory(String funName) {
		logger.error("getFuncCategory"+"-"+"2016/12/02");
		// The same category string is returned for every name, including unknown ones.
		return "结算单函数";
	}
 
	/**
	 * <p>获取函数描述</p>
	 * @param funName String
	 * @return String
	 */
	public String getFuncDesc(String funName) {
		logger.error("getFuncDesc"+"-"+"2016/12/02");
		// For an unknown name, get returns null, and the chained get then throws
		// NullPointerException.
		return messageMap.get( funName ).get( "desc" );
	}
}
