// Stand-in for the platform's com.dornemex.eas.scm.framework.condition.model.ProcedureItemTreeInfo.
package com.dornemex.eas.scm.framework.condition.model;

public class ProcedureItemTreeInfo
{
}
