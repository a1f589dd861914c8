// Stand-in for the platform's com.dornemex.bos.service.formula.engine.FormulaEngine.
package com.dornemex.bos.service.formula.engine;

public class FormulaEngine
{
    /**
     * Runs a formula (a KScript script, see KScriptParser) over its variables: the result is the
     * value the script returns, else its variable formula_result, else its last statement's value.
     * The variables map is also the script's scope (assignments and var statements write to it).
     */
    public static Object runFormula(String formula, java.util.Map variables, com.dornemex.bos.Context ctx) throws RunFormulaException
    {
        String f = formula == null ? "" : formula.trim();
        if (variables != null && variables.containsKey(f)) return variables.get(f);
        java.util.Map env = variables != null ? variables : new java.util.HashMap();
        try {
            com.dornemex.bos.kscript.parser.KScriptParser p = new com.dornemex.bos.kscript.parser.KScriptParser(f);
            p.parse();
            return com.dornemex.bos.kscript.dom.stmt.CodeStmt.run(p.stmtList, env);
        } catch (com.dornemex.bos.kscript.KScriptException e) {
            throw new RunFormulaException(e.getMessage(), e);
        }
    }
}
