// Stand-in for the platform's com.dornemex.eas.base.codingrule.CodingRuleException.
package com.dornemex.eas.base.codingrule;

public class CodingRuleException
{
}
