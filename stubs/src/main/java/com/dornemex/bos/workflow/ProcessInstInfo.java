// Stand-in for the platform's com.dornemex.bos.workflow.ProcessInstInfo.
package com.dornemex.bos.workflow;

public class ProcessInstInfo
{
}
