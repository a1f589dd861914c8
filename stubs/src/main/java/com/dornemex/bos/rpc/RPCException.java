// Stand-in for the platform's com.dornemex.bos.rpc.RPCException.
package com.dornemex.bos.rpc;

public class RPCException extends RuntimeException
{
    public RPCException() { super(); }
    public RPCException(String message) { super(message); }
    public RPCException(String message, Throwable cause) { super(message, cause); }
    public RPCException(Throwable cause) { super(cause); }
    /** HTTP-like status of the failed call carried by the exception (500 for a server-side failure), or 0 when it has none. */
    public static int getErrorCode(Exception ex)
    {
        for (Throwable t = ex; t != null; t = t.getCause()) if (t instanceof RPCException) return 500;
        return 0;
    }
}
