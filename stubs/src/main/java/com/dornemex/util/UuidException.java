// Stand-in for the platform's com.dornemex.util.UuidException.
package com.dornemex.util;

public class UuidException extends RuntimeException
{
    public UuidException() { super(); }
    public UuidException(String message) { super(message); }
}
