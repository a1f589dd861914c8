// Stand-in for the platform's com.dornemex.bos.kscript.KScriptException.
package com.dornemex.bos.kscript;

public class KScriptException extends Exception
{
    public KScriptException() { super(); }
    public KScriptException(String message) { super(message); }
    public KScriptException(String message, Throwable cause) { super(message, cause); }
}
