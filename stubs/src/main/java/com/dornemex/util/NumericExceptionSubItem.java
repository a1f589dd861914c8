// Stand-in for the platform's com.dornemex.util.NumericExceptionSubItem: an error code with its message.
package com.dornemex.util;

public class NumericExceptionSubItem implements java.io.Serializable
{
    private final String code;
    private final String message;
    public NumericExceptionSubItem(String code, String message) { this.code = code; this.message = message; }
    public String getCode() { return code; }
    public String getMessage() { return message; }
    public String toString() { return message; }
}
