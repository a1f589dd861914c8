// Stand-in for the platform's com.dornemex.eas.util.AbortException.
package com.dornemex.eas.util;

public class AbortException extends RuntimeException
{
    public AbortException() { }
    public AbortException(Throwable cause) { super(cause); }
}
