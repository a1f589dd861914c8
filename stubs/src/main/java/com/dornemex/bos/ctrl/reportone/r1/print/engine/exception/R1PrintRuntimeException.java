// Stand-in for the platform's com.dornemex.bos.ctrl.reportone.r1.print.engine.exception.R1PrintRuntimeException.
package com.dornemex.bos.ctrl.reportone.r1.print.engine.exception;

public class R1PrintRuntimeException extends RuntimeException
{
    public R1PrintRuntimeException(String message) { super(message); }
    public R1PrintRuntimeException(String message, Throwable cause) { super(message, cause); }
}
