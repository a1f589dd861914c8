package com.dornemex.eas.sscbusiness.contract.iFormulaFunctions;

import com.dornemex.bos.kscript.KScriptException;

import java.util.List;

/**
 * One implementation per formula function; FunctionRoute picks it by name.
 */
public interface IFunctionRouter {
	/**
	 * <p>实现多个函数方法</p>
	 * @param parameters List
	 * @return Object
	 */
	public Object evalFunction( List parameters )throws KScriptException;
}
