// Stand-in for the platform's com.dornemex.bos.service.formula.engine.FormulaException.
package com.dornemex.bos.service.formula.engine;

/** A formula element or formula that the formula service cannot handle. */
public class FormulaException extends RuntimeException
{
    public FormulaException() { super(); }
    public FormulaException(String message) { super(message); }
    public FormulaException(String message, Throwable cause) { super(message, cause); }
}
