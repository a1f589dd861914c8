// Stand-in for the platform's com.dornemex.bos.kscript.parser.Token.
package com.dornemex.bos.kscript.parser;

public class Token implements TokenTypes
{
    // The token types (Token.IDENTIFIER…) come from TokenTypes: the public static fields declared
    // here are only the predefined tokens, which the formula transformers list by reflection.

    public static final Token IfToken = new Token(KEYWORD, "if");
    public static final Token ElseToken = new Token(KEYWORD, "else");
    public static final Token WhileToken = new Token(KEYWORD, "while");
    public static final Token ForToken = new Token(KEYWORD, "for");
    public static final Token ReturnToken = new Token(KEYWORD, "return");
    public static final Token NewToken = new Token(KEYWORD, "new");
    public static final Token VarToken = new Token(KEYWORD, "var");
    public static final Token TrueToken = new Token(KEYWORD, "true");
    public static final Token FalseToken = new Token(KEYWORD, "false");
    public static final Token AndToken = new Token(KEYWORD, "and");
    public static final Token OrToken = new Token(KEYWORD, "or");
    public static final Token NotToken = new Token(KEYWORD, "not");
    public static final Token PeriodToken = new Token(SEPARATOR, ".");
    public static final Token CommaToken = new Token(SEPARATOR, ",");
    public static final Token SemicolonToken = new Token(SEPARATOR, ";");
    public static final Token OpenBraceToken = new Token(SEPARATOR, "(");
    public static final Token CloseBraceToken = new Token(SEPARATOR, ")");

    public int type;
    public String value;
    /** The white space in the script before this token, so the script can be written back. */
    public String space = "";

    public Token(int type, String value) { this.type = type; this.value = value; }
    public Token(int type, String value, String space) { this(type, value); this.space = space == null ? "" : space; }

    static Token keyword(String word)
    {
        for (java.lang.reflect.Field f : Token.class.getFields()) {
            try {
                Object o = f.get(null);
                if (o instanceof Token && ((Token) o).type == KEYWORD && ((Token) o).value.equalsIgnoreCase(word)) return (Token) o;
            } catch (Exception e) { }
        }
        return null;
    }

    public boolean equals(Object o)
    {
        if (!(o instanceof Token)) return false;
        Token t = (Token) o;
        if (t.type != type || value == null || t.value == null) return t.type == type && value == t.value;
        return type == KEYWORD ? value.equalsIgnoreCase(t.value) : value.equals(t.value);
    }
    public int hashCode() { return type * 31 + (value == null ? 0 : value.toLowerCase().hashCode()); }
    public String toString() { return space + (type == STRING ? "\"" + value + "\"" : value); }
}
