// Stand-in for the platform's com.dornemex.bos.sql.ParserException.
package com.dornemex.bos.sql;

public class ParserException extends RuntimeException
{
    public ParserException() { }
    public ParserException(String message) { super(message); }
    public ParserException(String message, Throwable cause) { super(message, cause); }
}
