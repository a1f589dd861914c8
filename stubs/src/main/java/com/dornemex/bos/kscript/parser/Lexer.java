// Stand-in for the platform's com.dornemex.bos.kscript.parser.Lexer.
package com.dornemex.bos.kscript.parser;

import com.dornemex.bos.kscript.ParserException;

public class Lexer
{
    /** Splits a script into tokens: names, numbers, keywords, strings in single or double quotes, separators. */
    private final String script;
    private int pos;

    public Lexer(String script) { this.script = script == null ? "" : script; }

    public String getScript() { return script; }

    /** The next token, or an EOF token at the end. */
    public Token next() throws ParserException
    {
        int start = pos;
        while (pos < script.length() && Character.isWhitespace(script.charAt(pos))) pos++;
        String space = script.substring(start, pos);
        if (pos >= script.length()) return new Token(Token.EOF, "", space);
        char c = script.charAt(pos);
        int b = pos;
        if (Character.isJavaIdentifierStart(c)) {
            while (pos < script.length() && Character.isJavaIdentifierPart(script.charAt(pos))) pos++;
            String w = script.substring(b, pos);
            Token k = Token.keyword(w);
            return new Token(k != null ? Token.KEYWORD : Token.IDENTIFIER, w, space);
        }
        if (Character.isDigit(c)) {
            boolean dec = false;
            while (pos < script.length() && (Character.isDigit(script.charAt(pos)) || (script.charAt(pos) == '.' && !dec))) {
                if (script.charAt(pos) == '.') dec = true;
                pos++;
            }
            return new Token(dec ? Token.NUMBER : Token.INTEGER, script.substring(b, pos), space);
        }
        if (c == '"' || c == '\'') {
            StringBuilder sb = new StringBuilder();
            pos++;
            while (pos < script.length() && script.charAt(pos) != c) {
                char d = script.charAt(pos++);
                if (d == '\\' && pos < script.length()) d = script.charAt(pos++);
                sb.append(d);
            }
            if (pos >= script.length()) throw new ParserException("Unterminated string at " + b);
            pos++;
            return new Token(Token.STRING, sb.toString(), space);
        }
        String two = pos + 1 < script.length() ? script.substring(pos, pos + 2) : "";
        if (two.equals("==") || two.equals("!=") || two.equals("<=") || two.equals(">=") || two.equals("&&") || two.equals("||") || two.equals("<>")) {
            pos += 2;
            return new Token(Token.SEPARATOR, two, space);
        }
        pos++;
        return new Token(Token.SEPARATOR, String.valueOf(c), space);
    }
}
