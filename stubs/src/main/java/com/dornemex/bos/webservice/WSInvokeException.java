// Stand-in for the platform's com.dornemex.bos.webservice.WSInvokeException.
package com.dornemex.bos.webservice;

/** A failure of a web-service call, wrapping its cause. */
public class WSInvokeException extends Exception
{
    public WSInvokeException() { super(); }
    public WSInvokeException(String message) { super(message); }
    public WSInvokeException(Throwable cause) { super(cause == null ? null : cause.getMessage(), cause); }
    public WSInvokeException(String message, Throwable cause) { super(message, cause); }
}
