// Stand-in for the platform's com.dornemex.bos.service.formula.engine.FormulaEngine.
package com.dornemex.bos.service.formula.engine;

public class FormulaEngine
{
    /**
     * Runs a formula with its variables. The stand-in has no formula language: a formula that
     * names a variable yields that variable's value; any other formula is refused.
     */
    public static Object runFormula(String formula, java.util.Map variables, com.dornemex.bos.Context ctx) throws RunFormulaException
    {
        String f = formula == null ? "" : formula.trim();
        if (variables != null && variables.containsKey(f)) return variables.get(f);
        throw new RunFormulaException("The formula engine cannot run: " + formula);
    }
}
