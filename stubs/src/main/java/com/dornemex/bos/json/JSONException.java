// Stand-in for the platform's com.dornemex.bos.json.JSONException.
package com.dornemex.bos.json;

public class JSONException extends RuntimeException
{
    public JSONException(String message) { super(message); }
    public JSONException(Throwable cause) { super(cause == null ? null : cause.getMessage(), cause); }
    public JSONException(String message, Throwable cause) { super(message, cause); }
}
