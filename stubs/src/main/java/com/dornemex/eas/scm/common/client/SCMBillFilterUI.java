// Stand-in for the platform's com.dornemex.eas.scm.common.client.SCMBillFilterUI.
package com.dornemex.eas.scm.common.client;

public class SCMBillFilterUI extends com.dornemex.eas.base.commonquery.client.CustomerQueryPanel implements ISCMFilter
{
/** A bill filter panel. */
    public SCMBillFilterUI() throws Exception { super(); }
    /** Shows the conditions of a saved query. */
    public void loadData(com.dornemex.bos.metadata.entity.EntityViewInfo view) { }
    /** The prompt box of the main business organisation (none in the base panel). */
    public com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox getMainBizOrgF7() { return null; }
    protected String getPropertyOfMainBizOrg() { return null; }
    /** After the main business organisation changed (nothing to do in the base panel). */
    public void mainOrgChanged() { }
    private final SCMFilterManager filterManager = new SCMFilterManager();
    /** The conditions the subclass binds to its controls. */
    public SCMFilterManager getFilterManager() { return filterManager; }
    /** The filter of the bound conditions. */
    public com.dornemex.bos.metadata.entity.FilterInfo getFilterInfo() { return filterManager.getFilterInfo(); }
    /** False, with the message shown, when a condition's check fails. */
    public boolean verify()
    {
        String m = filterManager.verify();
        if (m == null) return true;
        com.dornemex.eas.util.client.MsgBox.showWarning(this, m);
        return false;
    }
    /** The prompt boxes of bill numbers (from/to): they list the bills of the panel's query. */
    private com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox[] billNumberF7s = new com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox[0];
    public void setBillNumberF7s(com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox[] boxes) { billNumberF7s = boxes == null ? new com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox[0] : boxes; }
    public com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox[] getBillNumberF7s() { return billNumberF7s; }
    /** Keeps prompt boxes filtered by the main business organisation chosen in the panel. */
    protected final F7Manager f7Manager = new F7Manager();
    public class F7Manager
    {
        private final java.util.Map<com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox, String> boxes = new java.util.LinkedHashMap<com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox, String>();
        /** The box lists only rows whose property (e.g. "company.id") is the chosen organisation. */
        public void registerContextChangeF7(com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox box, String orgProperty) { boxes.put(box, orgProperty); }
        public java.util.Map<com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox, String> getRegistered() { return boxes; }
    }
}
