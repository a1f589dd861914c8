// Stand-in for the platform's com.dornemex.bos.workflow.exception.AlreadyInProcessQueueException.
package com.dornemex.bos.workflow.exception;

public class AlreadyInProcessQueueException extends com.dornemex.bos.BOSException
{
    public AlreadyInProcessQueueException() { super(); }
    public AlreadyInProcessQueueException(String message) { super(message); }
}
