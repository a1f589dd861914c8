// Stand-in for the platform's com.dornemex.bos.ReflectException.
package com.dornemex.bos;

public class ReflectException extends RuntimeException
{
    public ReflectException(Throwable cause) { super(cause); }
    public ReflectException(String message) { super(message); }
}
