// Stand-in for the platform's com.dornemex.bos.workflow.exception.AlreadyInProcessQueueException.
package com.dornemex.bos.workflow.exception;

public class AlreadyInProcessQueueException
{
}
