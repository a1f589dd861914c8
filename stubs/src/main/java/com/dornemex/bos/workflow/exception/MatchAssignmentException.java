// Stand-in for the platform's com.dornemex.bos.workflow.exception.MatchAssignmentException.
package com.dornemex.bos.workflow.exception;

public class MatchAssignmentException
{
}
