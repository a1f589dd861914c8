// Stand-in for the platform's com.dornemex.eas.scm.framework.model.RuleSegementInfo.
package com.dornemex.eas.scm.framework.model;

public class RuleSegementInfo
{
}
