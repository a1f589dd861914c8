// Stand-in for the platform's com.dornemex.eas.basedata.org.client.f7.NewCompanyF7.
package com.dornemex.eas.basedata.org.client.f7;

import java.util.Set;
import com.dornemex.bos.metadata.entity.FilterInfo;

public class NewCompanyF7 implements com.dornemex.bos.ctrl.swing.KDPromptSelector
{
/** The company chooser of prompt boxes: the session's company (the stand-in has one organisation). */
    private final Object owner;
    private boolean multiSelect, canceled = true;
    private Object data;
    private FilterInfo outerFilterInfo;
    public NewCompanyF7() { this(null); }
    public NewCompanyF7(Object owner) { this.owner = owner; }
    public void setMultiSelect(boolean b) { multiSelect = b; }
    public void setShowAssistantOrg(boolean b) { }
    public void setIsCUFilter(boolean b) { }
    public void setShowVirtual(boolean b) { }
    public void setContainSealUp(boolean b) { }
    public void setNeedAddAssistant(boolean b) { }
    public void setPermissionItem(String item) { }
    public void setOuterFilterInfo(FilterInfo f) { outerFilterInfo = f; }
    public void setSelectedOrgIds(Set ids) { }
    public void setRootUnitID(String id) { }
    public void setCurrentCUID(String id) { }
    /** Offers the session's company (confirmed with a question unless message boxes are silent). */
    public void show()
    {
        com.dornemex.eas.basedata.org.CompanyOrgUnitInfo c = com.dornemex.eas.common.client.SysContext.getSysContext().getCurrentFIUnit();
        canceled = !com.dornemex.eas.util.client.MsgBox.isYes(com.dornemex.eas.util.client.MsgBox.showConfirm2(owner instanceof java.awt.Component ? (java.awt.Component) owner : null, c.getName()));
        data = canceled ? null : multiSelect ? new Object[] { c } : c;
    }
    public boolean isCanceled() { return canceled; }
    public Object getData() { return data; }
}
