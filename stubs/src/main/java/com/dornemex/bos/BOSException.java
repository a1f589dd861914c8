// Stand-in for the platform's com.dornemex.bos.BOSException.
package com.dornemex.bos;

public class BOSException extends com.dornemex.util.BaseException
{
    public BOSException() { super(); }
    public BOSException(String message) { super(message); }
    public BOSException(Throwable cause) { super(cause); }
    public BOSException(String message, Throwable cause) { super(message, cause); }
}
