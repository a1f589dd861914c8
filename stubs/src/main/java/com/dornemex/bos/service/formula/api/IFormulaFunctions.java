// Stand-in for the platform's com.dornemex.bos.service.formula.api.IFormulaFunctions.
package com.dornemex.bos.service.formula.api;

/** A set of functions a formula can call by name, with their categories and descriptions. */
public interface IFormulaFunctions
{
    Object evalFunction(String funName, java.util.List parameters) throws com.dornemex.bos.kscript.KScriptException;
    boolean existFunction(String funName);
    String[] getAllFuncNames();
    String getFuncCategory(String funName);
    String getFuncDesc(String funName);
}
