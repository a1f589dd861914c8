// Stand-in for the platform's com.dornemex.util.BaseException.
package com.dornemex.util;

public class BaseException extends Exception
{
    public BaseException() { super(); }
    public BaseException(String message) { super(message); }
    public BaseException(Throwable cause) { super(cause); }
    public BaseException(String message, Throwable cause) { super(message, cause); }
}
