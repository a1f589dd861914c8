/*
 * Recursive-descent check of a formula: expression handles + and -, term handles * and /, and
 * factor takes either a parenthesised expression or an item number, so * and / bind tighter than +
 * and -. The field pos is the cursor all of them share; peek skips blanks before each look, and
 * formulaLine resets pos so one instance can check its text again.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.utils;

/**
 * Checks a sum-item formula: item numbers joined by + - * / with parentheses, e.g. "(A01+B02)*C03".
 * formulaLine() throws an Exception when the formula is malformed and a TokenMgrError on a
 * character that cannot stand in it.
 */
public class SumItemFormula
{
    private final String text;
    private int pos;

    public SumItemFormula(String text)
    {
        this.text = text == null ? "" : text;
    }

    public void formulaLine() throws Exception
    {
        pos = 0;
        expression();
        skipBlanks();
        // Anything left after a full expression is an error: "A01 B02" stops at B and reports
        // Unexpected "B" at 5, since positions are 1-based.
        if (pos < text.length()) {
            throw new Exception("Unexpected \"" + text.charAt(pos) + "\" at " + (pos + 1));
        }
    }

    private void expression() throws Exception
    {
        term();
        while (peek() == '+' || peek() == '-') {
            pos++;
            term();
        }
    }

    private void term() throws Exception
    {
        factor();
        while (peek() == '*' || peek() == '/') {
            pos++;
            factor();
        }
    }

    private void factor() throws Exception
    {
        char c = peek();
        if (c == '(') {
            pos++;
            expression();
            if (peek() != ')') {
                throw new Exception("Missing \")\" at " + (pos + 1));
            }
            pos++;
            return;
        }
        int start = pos;
        // An item number is any run of characters up to an operator, a parenthesis or a blank, so
        // "-A01" fails here with Item number expected at 1.
        while (pos < text.length() && "+-*/() \t".indexOf(text.charAt(pos)) < 0) {
            char ch = text.charAt(pos);
            if (Character.isISOControl(ch) || ch == '\'' || ch == '"' || ch == ';') {
                // This is an Error, not an Exception, so a catch (Exception) around formulaLine
                // does not catch it.
                throw new TokenMgrError("Lexical error at " + (pos + 1) + ": \"" + ch + "\"");
            }
            pos++;
        }
        if (start == pos) {
            throw new Exception("Item number expected at " + (pos + 1));
        }
    }

    private void skipBlanks()
    {
        while (pos < text.length() && (text.charAt(pos) == ' ' || text.charAt(pos) == '\t')) {
            pos++;
        }
    }

    private char peek()
    {
        skipBlanks();
        // '\0' marks the end of the text, and no operator test matches it.
        return pos < text.length() ? text.charAt(pos) : '\0';
    }
}
