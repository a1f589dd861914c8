// Stand-in for the platform's com.dornemex.bos.framework.batch.BatchExecuteException.
package com.dornemex.bos.framework.batch;

public class BatchExecuteException extends com.dornemex.bos.BOSException
{
    public BatchExecuteException(String message) { super(message); }
    public BatchExecuteException(String message, Throwable cause) { super(message, cause); }
}
