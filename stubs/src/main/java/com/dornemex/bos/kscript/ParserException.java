// Stand-in for the platform's com.dornemex.bos.kscript.ParserException.
package com.dornemex.bos.kscript;

public class ParserException extends KScriptException
{
    public ParserException() { super(); }
    public ParserException(String message) { super(message); }
}
