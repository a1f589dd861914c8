// Stand-in for the platform's com.dornemex.bos.workflow.define.ActivityDef.
package com.dornemex.bos.workflow.define;

public class ActivityDef
{
}
