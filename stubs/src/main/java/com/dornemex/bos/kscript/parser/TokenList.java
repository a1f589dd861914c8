// Stand-in for the platform's com.dornemex.bos.kscript.parser.TokenList.
package com.dornemex.bos.kscript.parser;

import com.dornemex.bos.kscript.ParserException;

public class TokenList
{
    /** All the tokens of a script, the last one of type EOF; tokens may be changed in place. */
    private final java.util.List<Token> tokens = new java.util.ArrayList<Token>();

    public TokenList(Lexer lexer) throws ParserException
    {
        Token t;
        do {
            t = lexer.next();
            tokens.add(t);
        } while (t.type != Token.EOF);
    }

    /** The token at the index, or null past the end. */
    public Token lookup(int index) throws ParserException
    {
        return index < 0 || index >= tokens.size() ? null : tokens.get(index);
    }

    public int size() { return tokens.size(); }

    /** The script again, from each token's leading space and text. */
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        for (Token t : tokens) if (t.type != Token.EOF) sb.append(t.toString()); else sb.append(t.space);
        return sb.toString();
    }
}
