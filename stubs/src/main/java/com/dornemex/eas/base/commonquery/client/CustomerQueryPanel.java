// Stand-in for the platform's com.dornemex.eas.base.commonquery.client.CustomerQueryPanel.
package com.dornemex.eas.base.commonquery.client;

public class CustomerQueryPanel extends com.dornemex.eas.framework.client.CoreUI
{
    /** The filter the panel builds from its inputs. */
    protected com.dornemex.bos.metadata.entity.FilterInfo filterInfo;

/** A custom filter panel of the common query dialog. */
    public CustomerQueryPanel() throws Exception { super(); }
    /** The filter the panel's fields give (none here). */
    public com.dornemex.bos.metadata.entity.FilterInfo getFilterInfo() { return new com.dornemex.bos.metadata.entity.FilterInfo(); }
    public com.dornemex.bos.metadata.entity.EntityViewInfo getEntityViewInfo(com.dornemex.bos.metadata.entity.EntityViewInfo view) { return view; }
    public boolean verify() { return true; }
    private CommonQueryPanel commonQueryPanel;
    /** The query panel of the dialog holding this panel (the one it is placed in, else its own). */
    public CommonQueryPanel getCommonQueryPanel()
    {
        java.awt.Container p = javax.swing.SwingUtilities.getAncestorOfClass(CommonQueryPanel.class, this);
        if (p != null) return (CommonQueryPanel) p;
        if (commonQueryPanel == null) commonQueryPanel = new CommonQueryPanel();
        return commonQueryPanel;
    }
}
