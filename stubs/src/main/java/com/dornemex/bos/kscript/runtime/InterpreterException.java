// Stand-in for the platform's com.dornemex.bos.kscript.runtime.InterpreterException.
package com.dornemex.bos.kscript.runtime;

/** A script failed while it ran (an unknown name, a bad operand, a failed call). */
public class InterpreterException extends com.dornemex.bos.kscript.KScriptException
{
    public InterpreterException() { super(); }
    public InterpreterException(String message) { super(message); }
    public InterpreterException(String message, Throwable cause) { super(message, cause); }
}
