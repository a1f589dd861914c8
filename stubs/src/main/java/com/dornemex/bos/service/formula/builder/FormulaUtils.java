// Stand-in for the platform's com.dornemex.bos.service.formula.builder.FormulaUtils.
package com.dornemex.bos.service.formula.builder;

import com.dornemex.bos.kscript.ParserException;
import com.dornemex.bos.kscript.parser.Token;
import com.dornemex.bos.kscript.parser.TokenList;

public class FormulaUtils
{
    /** The script text of the tokens (each with the white space that preceded it). */
    public static String printTokenList(TokenList tokens)
    {
        return tokens == null ? "" : tokens.toString();
    }
    /** True when the two lists hold the same tokens in the same order, white space aside. */
    public static boolean tokenListEquals(TokenList a, TokenList b) throws ParserException
    {
        if (a == null || b == null) return a == b;
        for (int i = 0; ; i++) {
            Token x = a.lookup(i), y = b.lookup(i);
            if (x == null || y == null) return x == y;
            if (!x.equals(y)) return false;
            if (x.type == Token.EOF) return true;
        }
    }
}
