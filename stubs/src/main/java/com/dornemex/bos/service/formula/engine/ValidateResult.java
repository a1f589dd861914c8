// Stand-in for the platform's com.dornemex.bos.service.formula.engine.ValidateResult.
package com.dornemex.bos.service.formula.engine;

/** The outcome of checking a formula: success, or the parser's message. */
public class ValidateResult implements java.io.Serializable
{
    public boolean success = true;
    public String errorMsg;
    public boolean isSuccess() { return success; }
    public String getErrorMsg() { return errorMsg; }
}
