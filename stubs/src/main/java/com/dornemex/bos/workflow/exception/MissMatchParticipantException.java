// Stand-in for the platform's com.dornemex.bos.workflow.exception.MissMatchParticipantException.
package com.dornemex.bos.workflow.exception;

public class MissMatchParticipantException extends com.dornemex.bos.BOSException
{
    public MissMatchParticipantException() { super(); }
    public MissMatchParticipantException(String message) { super(message); }
}
