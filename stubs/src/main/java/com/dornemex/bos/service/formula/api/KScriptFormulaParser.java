// Stand-in for the platform's com.dornemex.bos.service.formula.api.KScriptFormulaParser.
package com.dornemex.bos.service.formula.api;

public class KScriptFormulaParser
{
}
