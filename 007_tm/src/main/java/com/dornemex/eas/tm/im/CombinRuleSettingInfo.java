/*
 * Value object for a CombinRuleSetting record that adds only a log text.
 */
package com.dornemex.eas.tm.im;

import java.io.Serializable;

public class CombinRuleSettingInfo extends AbstractCombinRuleSettingInfo implements Serializable 
{
    public CombinRuleSettingInfo()
    {
        super();
    }
    protected CombinRuleSettingInfo(String pkField)
    {
        super(pkField);
    }
    
    /**
     * Returns the rule name, or an empty string when the name is null, so callers never receive
     * null.
     */
    public String getLogInfo() {
		String retValue = "";
		String ruleName = getRuleName();
		if (ruleName != null) {
			retValue = ruleName;
		}
		return retValue;
	}
}
