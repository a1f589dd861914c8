// Stand-in for the platform's com.dornemex.bos.kscript.runtime.Interpreter.
package com.dornemex.bos.kscript.runtime;

public class Interpreter
{
}
