// Stand-in for the platform's com.dornemex.bos.service.formula.engine.IfThenTransformer.
package com.dornemex.bos.service.formula.engine;

import com.dornemex.bos.kscript.ParserException;
import com.dornemex.bos.kscript.parser.TokenList;

/**
 * The if-then step of the formula transformation. The stand-in's formulas write conditions in
 * KScript's own form, "if (a > b) { x } else { y }", so both directions keep the tokens as they are.
 */
public class IfThenTransformer implements IKScriptTransformer
{
    public TokenList transform(TokenList tokens) throws ParserException { return tokens; }
    public TokenList reverseTransform(TokenList tokens) throws ParserException { return tokens; }
}
