// Stand-in for the platform's com.dornemex.bos.service.formula.engine.KeyWordTransformer.
package com.dornemex.bos.service.formula.engine;

import com.dornemex.bos.kscript.ParserException;
import com.dornemex.bos.kscript.parser.TokenList;

/**
 * Translates the keywords of a formula between the user's language and KScript's English ones.
 * The stand-in's formulas are written with the English keywords, so both directions keep the
 * tokens as they are; the language is kept for all transformers (it is static).
 */
public class KeyWordTransformer
{
    private static volatile java.util.Locale locale = java.util.Locale.getDefault();
    public static void setLocale(java.util.Locale l) { if (l != null) locale = l; }
    public static java.util.Locale getLocale() { return locale; }
    public TokenList transform(TokenList tokens) throws ParserException { return tokens; }
    public TokenList reverseTransform(TokenList tokens) throws ParserException { return tokens; }
}
