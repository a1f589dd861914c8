// Stand-in for the platform's com.dornemex.bos.kscript.runtime.InterpreterException.
package com.dornemex.bos.kscript.runtime;

public class InterpreterException
{
}
