// Stand-in for the platform's com.dornemex.bos.workflow.ActivityInstInfo.
package com.dornemex.bos.workflow;

public class ActivityInstInfo
{
}
