// Stand-in for the platform's com.dornemex.eas.base.commonquery.client.CommonQueryDialog.
package com.dornemex.eas.base.commonquery.client;

public class CommonQueryDialog
{
    /**
     * The common query (filter) dialog: the stand-in asks for a filter condition (OQL text) and
     * gives it back as a view.
     */
    private java.awt.Component owner;
    private com.dornemex.bos.metadata.IMetaDataPK queryPK;
    private String parentUIClassName;
    private boolean showFilter = true, showSorter = true, showToolbar = true, maxReturnCountVisible;
    private com.dornemex.bos.metadata.entity.EntityViewInfo result = new com.dornemex.bos.metadata.entity.EntityViewInfo();
    public CommonQueryDialog() { }
    public void setOwner(java.awt.Component owner) { this.owner = owner; }
    public void setQueryObjectPK(com.dornemex.bos.metadata.IMetaDataPK pk) { this.queryPK = pk; }
    public com.dornemex.bos.metadata.IMetaDataPK getQueryObjectPK() { return queryPK; }
    public void setParentUIClassName(String name) { this.parentUIClassName = name; }
    public void setShowFilter(boolean b) { showFilter = b; }
    public void setShowSorter(boolean b) { showSorter = b; }
    public void setShowToolbar(boolean b) { showToolbar = b; }
    public void setMaxReturnCountVisible(boolean b) { maxReturnCountVisible = b; }
    /** True when confirmed; without a display it confirms an empty filter. */
    public boolean show()
    {
        result = new com.dornemex.bos.metadata.entity.EntityViewInfo();
        if (java.awt.GraphicsEnvironment.isHeadless()) return true;
        Object s = javax.swing.JOptionPane.showInputDialog(owner, "Filter (e.g. number = '001')", "Query", javax.swing.JOptionPane.PLAIN_MESSAGE, null, null, "");
        if (s == null) return false;
        if (s.toString().trim().length() > 0) result.setFilter(new com.dornemex.bos.metadata.entity.FilterInfo(s.toString().trim()));
        return true;
    }
    public com.dornemex.bos.metadata.entity.EntityViewInfo getEntityViewInfoResult() { return result; }
    private final java.util.List<CustomerQueryPanel> userPanels = new java.util.ArrayList<CustomerQueryPanel>();
    private CommonQueryProcessor processor;
    private Object uiObject;
    private String title;
    private int width = 600, height = 400;
    public void setProcessor(CommonQueryProcessor p) { processor = p; }
    public CommonQueryProcessor getProcessor() { return processor; }
    public void setUiObject(Object ui) { uiObject = ui; }
    public void setTitle(String t) { title = t; }
    public void setWidth(int w) { width = w; }
    public void setHeight(int h) { height = h; }
    public void setShowShareType(int t) { }
    public void setCurrentShareType(Object t) { }
    public void setShowDefaultSolution(boolean b) { }
    public void setDisShowRowCount(boolean b) { }
    public void setShowButton(boolean b) { }
    /** A filter panel of the calling screen; its filter joins the dialog's. */
    public void addUserPanel(CustomerQueryPanel p) { userPanels.add(p); }
    public CustomerQueryPanel getUserPanel(int i) { return i >= 0 && i < userPanels.size() ? userPanels.get(i) : null; }
    public void clearUserPanels() { userPanels.clear(); }
    /** The dialog's filter joined ("and") with the user panels' filters. */
    public com.dornemex.bos.metadata.entity.FilterInfo getCommonFilter()
    {
        com.dornemex.bos.metadata.entity.FilterInfo f = result != null && result.getFilter() != null ? (com.dornemex.bos.metadata.entity.FilterInfo) result.getFilter().clone() : new com.dornemex.bos.metadata.entity.FilterInfo();
        for (CustomerQueryPanel p : userPanels) {
            com.dornemex.bos.metadata.entity.FilterInfo pf = p.getFilterInfo();
            try { if (pf != null) f.mergeFilter(pf, "and"); } catch (com.dornemex.bos.BOSException e) { throw new IllegalStateException(e); }
        }
        return f;
    }
    /** The dialog's query parameters: its user panels, in the order added. */
    public CommonQueryParam getCommonQueryParam() { return new CommonQueryParam(); }
    public class CommonQueryParam
    {
        public java.util.List<CustomerQueryPanel> getPanels() { return userPanels; }
    }
}
