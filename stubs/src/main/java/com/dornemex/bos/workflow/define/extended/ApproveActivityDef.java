// Stand-in for the platform's com.dornemex.bos.workflow.define.extended.ApproveActivityDef.
package com.dornemex.bos.workflow.define.extended;

public class ApproveActivityDef extends com.dornemex.bos.workflow.define.ActivityDef
{
}
