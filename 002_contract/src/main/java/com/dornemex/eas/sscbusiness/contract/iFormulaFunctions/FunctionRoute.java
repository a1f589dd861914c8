/*
 * Maps a formula function name to its implementation, matching case-insensitively, creating a new
 * instance on each call, and returning null for any unmatched name.
 */
package com.dornemex.eas.sscbusiness.contract.iFormulaFunctions;

public class FunctionRoute {
	/**
	 * <p>通过函数名称，获取对应的实现</p>
	 * @param functionName String
	 * @return IFunctionRouter
	 */
	public static IFunctionRouter getRouter(String functionName){
		
		 
		if( "_GET_ShareCenterOrg_Company".equalsIgnoreCase( functionName ) ){
			return new GET_ShareCenterOrg_Company();
		}
		
		return null;
	}
 
}
