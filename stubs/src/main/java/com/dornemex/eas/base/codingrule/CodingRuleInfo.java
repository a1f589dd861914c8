// Stand-in for the platform's com.dornemex.eas.base.codingrule.CodingRuleInfo.
package com.dornemex.eas.base.codingrule;

public class CodingRuleInfo extends com.dornemex.eas.framework.DataBaseInfo
{
    public CodingRuleInfo() { super(); }
    public boolean isIsaddnewbreak() { return getBoolean("isaddnewbreak"); }
    public void setIsaddnewbreak(boolean item) { setBoolean("isaddnewbreak", item); }
    public boolean isIsAddView() { return getBoolean("isAddView"); }
    public void setIsAddView(boolean item) { setBoolean("isAddView", item); }
    public boolean isIsModifiable() { return getBoolean("isModifiable"); }
    public void setIsModifiable(boolean item) { setBoolean("isModifiable", item); }
}
