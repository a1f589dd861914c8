// Stand-in for the platform's com.dornemex.eas.common.EASClientException.
package com.dornemex.eas.common;

public class EASClientException extends com.dornemex.util.BaseException
{
    public EASClientException() { super(); }
    public EASClientException(String message) { super(message); }
    public EASClientException(Throwable cause) { super(cause); }
    public EASClientException(String message, Throwable cause) { super(message, cause); }
}
