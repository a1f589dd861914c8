// Stand-in for the platform's com.dornemex.bos.workflow.AssignmentInfo.
package com.dornemex.bos.workflow;

public class AssignmentInfo
{
}
