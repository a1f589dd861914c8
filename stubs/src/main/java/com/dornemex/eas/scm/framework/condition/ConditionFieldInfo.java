// Stand-in for the platform's com.dornemex.eas.scm.framework.condition.ConditionFieldInfo.
package com.dornemex.eas.scm.framework.condition;

public class ConditionFieldInfo
{
}
