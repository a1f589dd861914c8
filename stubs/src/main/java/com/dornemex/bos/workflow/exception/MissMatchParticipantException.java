// Stand-in for the platform's com.dornemex.bos.workflow.exception.MissMatchParticipantException.
package com.dornemex.bos.workflow.exception;

public class MissMatchParticipantException
{
}
