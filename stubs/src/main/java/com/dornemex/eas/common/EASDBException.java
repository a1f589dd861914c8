// Stand-in for the platform's com.dornemex.eas.common.EASDBException.
package com.dornemex.eas.common;

/** A database error raised by the platform's data access. */
public class EASDBException extends com.dornemex.bos.BOSException
{
    public EASDBException() { super(); }
    public EASDBException(String message) { super(message); }
    public EASDBException(Throwable cause) { super(cause); }
    public EASDBException(String message, Throwable cause) { super(message, cause); }
}
