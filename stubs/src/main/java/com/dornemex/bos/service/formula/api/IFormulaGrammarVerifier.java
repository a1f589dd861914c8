// Stand-in for the platform's com.dornemex.bos.service.formula.api.IFormulaGrammarVerifier.
package com.dornemex.bos.service.formula.api;

public interface IFormulaGrammarVerifier
{
}
