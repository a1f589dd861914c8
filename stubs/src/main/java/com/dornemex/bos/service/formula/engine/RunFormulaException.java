// Stand-in for the platform's com.dornemex.bos.service.formula.engine.RunFormulaException.
package com.dornemex.bos.service.formula.engine;

public class RunFormulaException extends Exception
{
    public RunFormulaException(String message) { super(message); }
    public RunFormulaException(String message, Throwable cause) { super(message, cause); }
}
