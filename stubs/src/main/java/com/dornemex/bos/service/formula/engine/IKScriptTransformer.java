// Stand-in for the platform's com.dornemex.bos.service.formula.engine.IKScriptTransformer.
package com.dornemex.bos.service.formula.engine;

import com.dornemex.bos.kscript.ParserException;
import com.dornemex.bos.kscript.parser.TokenList;

/** One step between a formula as the user writes it (aliases) and the KScript script it runs as. */
public interface IKScriptTransformer
{
    /** Formula tokens to script tokens. */
    TokenList transform(TokenList tokenList) throws ParserException;
    /** Script tokens back to formula tokens. */
    TokenList reverseTransform(TokenList tokenList) throws ParserException;
}
