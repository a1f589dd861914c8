// Stand-in for the platform's com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox.
package com.dornemex.bos.ctrl.extendcontrols;

import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;

public class KDBizPromptBox extends com.dornemex.bos.ctrl.swing.KDPromptBox
{
/** A prompt box over a business query (F7): holds an IObjectValue, shown by the display format. */
    private String queryInfo, editFormat, commitFormat;
    private EntityViewInfo entityViewInfo;
    private SelectorItemCollection selectorCollection;
    private boolean enabledMultiSelection, refresh, hasCUDefaultFilter;
    private Object filterInfoProducer, commitParser;

    public KDBizPromptBox() { super(); }
    public String getQueryInfo() { return queryInfo; }
    public void setQueryInfo(String q) { queryInfo = q; }
    public EntityViewInfo getEntityViewInfo() { return entityViewInfo; }
    public void setEntityViewInfo(EntityViewInfo v) { entityViewInfo = v; }
    public SelectorItemCollection getSelectorCollection() { return selectorCollection; }
    public void setSelectorCollection(SelectorItemCollection s) { selectorCollection = s; }
    public String getEditFormat() { return editFormat; }
    public void setEditFormat(String f) { editFormat = f; }
    public String getCommitFormat() { return commitFormat; }
    public void setCommitFormat(String f) { commitFormat = f; }
    public BizDataFormat getDisplayFormatter() { return new BizDataFormat(getDisplayFormat() == null ? "$name$" : getDisplayFormat()); }
    public BizDataFormat getEditFormatter() { return new BizDataFormat(editFormat == null ? "$number$" : editFormat); }
    public boolean isEnabledMultiSelection() { return enabledMultiSelection; }
    public void setEnabledMultiSelection(boolean b) { enabledMultiSelection = b; }
    public void setRefresh(boolean b) { refresh = b; }
    public boolean isRefresh() { return refresh; }
    public void setHasCUDefaultFilter(boolean b) { hasCUDefaultFilter = b; }
    public void setFilterInfoProducer(Object p) { filterInfoProducer = p; }
    public Object getFilterInfoProducer() { return filterInfoProducer; }
    public void setCommitParser(Object p) { commitParser = p; }
    public QueryAgent getQueryAgent() { return new QueryAgent(); }
    public void setDataBySelector() { showSelector(); }
    /** Sets the value without telling the data change listeners. */
    public void setDataNoNotify(Object v)
    {
        com.dornemex.bos.ctrl.swing.event.DataChangeListener[] ls = listenerList.getListeners(com.dornemex.bos.ctrl.swing.event.DataChangeListener.class);
        for (com.dornemex.bos.ctrl.swing.event.DataChangeListener l : ls) removeDataChangeListener(l);
        try { setValue(v); } finally { for (com.dornemex.bos.ctrl.swing.event.DataChangeListener l : ls) addDataChangeListener(l); }
    }
    public void setMyCommonUseEnabled(boolean b) { }
    private com.dornemex.eas.basedata.org.CompanyOrgUnitInfo currentMainBizOrgUnit;
    /** The main business organisation the prompt filters by. */
    public void setCurrentMainBizOrgUnit(com.dornemex.eas.basedata.org.CompanyOrgUnitInfo unit, com.dornemex.eas.basedata.org.OrgType type) { currentMainBizOrgUnit = unit; }
    public void setReadOnly(boolean b) { setEditable(!b); }
    public void setUserData(Object o) { setUserObject(o); }
    public void setDefaultF7UIName(String name) { }
    public void setMaxLength(int n) { }
    /** A prompt selector taking this box learns it serves it. */
    public void setSelector(com.dornemex.bos.ctrl.swing.KDPromptSelector s)
    {
        super.setSelector(s);
        if (s instanceof AbstractPromptSelector) ((AbstractPromptSelector) s).setBizPromptBox(this);
    }
}
