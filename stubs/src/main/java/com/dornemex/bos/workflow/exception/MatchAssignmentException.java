// Stand-in for the platform's com.dornemex.bos.workflow.exception.MatchAssignmentException.
package com.dornemex.bos.workflow.exception;

public class MatchAssignmentException extends com.dornemex.bos.BOSException
{
    public MatchAssignmentException() { super(); }
    public MatchAssignmentException(String message) { super(message); }
}
