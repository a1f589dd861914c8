// Stand-in for the platform's com.dornemex.eas.base.codingrule.RuleStatus.
package com.dornemex.eas.base.codingrule;

public class RuleStatus
{
    private final boolean exist, addView;
    public RuleStatus(boolean exist, boolean addView) { this.exist = exist; this.addView = addView; }
    public boolean isExist() { return exist; }
    public boolean isAddView() { return addView; }
}
