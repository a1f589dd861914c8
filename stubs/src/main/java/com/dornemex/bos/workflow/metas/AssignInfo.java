// Stand-in for the platform's com.dornemex.bos.workflow.metas.AssignInfo.
package com.dornemex.bos.workflow.metas;

public class AssignInfo
{
}
