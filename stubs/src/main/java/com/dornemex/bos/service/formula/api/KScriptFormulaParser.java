// Stand-in for the platform's com.dornemex.bos.service.formula.api.KScriptFormulaParser.
package com.dornemex.bos.service.formula.api;

/** Parses formula text as a KScript script. */
public class KScriptFormulaParser
{
    /** The parser of the formula, already parsed (its stmtList holds the statements). */
    public static com.dornemex.bos.kscript.parser.KScriptParser parseFormulaStr(String formulaStr) throws com.dornemex.bos.kscript.ParserException
    {
        com.dornemex.bos.kscript.parser.KScriptParser p = new com.dornemex.bos.kscript.parser.KScriptParser(formulaStr);
        p.parse();
        return p;
    }
}
