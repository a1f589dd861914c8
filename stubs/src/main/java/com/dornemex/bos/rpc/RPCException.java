// Stand-in for the platform's com.dornemex.bos.rpc.RPCException.
package com.dornemex.bos.rpc;

public class RPCException extends RuntimeException
{
    public RPCException() { super(); }
    public RPCException(String message) { super(message); }
    public RPCException(String message, Throwable cause) { super(message, cause); }
    public RPCException(Throwable cause) { super(cause); }
}
