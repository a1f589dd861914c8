// Stand-in for the platform's token type codes of com.dornemex.bos.kscript.parser.Token.
package com.dornemex.bos.kscript.parser;

/** Token types: names, whole and decimal numbers, keywords, separators and operators, strings, end. */
public interface TokenTypes
{
    int IDENTIFIER = 1, INTEGER = 2, NUMBER = 3, KEYWORD = 4, SEPARATOR = 5, STRING = 6, EOF = 12;
}
