// Stand-in for the platform's com.dornemex.shr.base.syssetting.exception.SHRWebException: an error a web handler action reports to the page.
package com.dornemex.shr.base.syssetting.exception;

public class SHRWebException extends Exception
{
    public SHRWebException() { super(); }
    public SHRWebException(String message) { super(message); }
    public SHRWebException(Throwable cause) { super(cause == null ? null : cause.getMessage(), cause); }
    public SHRWebException(String message, Throwable cause) { super(message, cause); }
}
