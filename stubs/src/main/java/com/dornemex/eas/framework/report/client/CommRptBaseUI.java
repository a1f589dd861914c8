// Stand-in for the platform's com.dornemex.eas.framework.report.client.CommRptBaseUI.
package com.dornemex.eas.framework.report.client;

public class CommRptBaseUI extends com.dornemex.eas.framework.client.CoreUI implements com.dornemex.bos.ctrl.kdf.table.event.KDTDataRequestListener
{
/** A report screen. */
    /** The report's query parameters (set by its condition screen). */
    protected com.dornemex.eas.framework.report.util.RptParams params;
    private String tempTable;
    protected com.dornemex.bos.ctrl.swing.KDWorkButton btnChart = new com.dornemex.bos.ctrl.swing.KDWorkButton();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemChart = new com.dornemex.bos.ctrl.swing.KDMenuItem();

    public CommRptBaseUI() throws Exception { super(); }
    public String getTempTable() { return tempTable; }
    public void setTempTable(String t) { tempTable = t; }
    protected void enableExportExcel(com.dornemex.bos.ctrl.kdf.table.KDTable table) { }
    /** The report table asks for rows first..last: the report's getData fills them. */
    public void tableDataRequest(com.dornemex.bos.ctrl.kdf.table.event.KDTDataRequestEvent e) { getData(e); }
    /** Fills the rows of the request from the report's facade (each report gives its own). */
    public void getData(com.dornemex.bos.ctrl.kdf.table.event.KDTDataRequestEvent e) { }
    /** On opening, the query dialog asks for the report's conditions; confirmed, the report queries. */
    public void onLoad() throws Exception
    {
        super.onLoad();
        if (showQueryDialog(true)) query();
    }
    /** Refresh and Query ask for the conditions again (the dialog keeps the last ones); confirmed, the report queries. */
    public void actionRefresh_actionPerformed(java.awt.event.ActionEvent e) throws Exception { if (showQueryDialog(false)) query(); }
    public void actionQuery_actionPerformed(java.awt.event.ActionEvent e) throws Exception { if (showQueryDialog(false)) query(); }
    protected com.dornemex.bos.ctrl.swing.KDSeparator separator1 = new com.dornemex.bos.ctrl.swing.KDSeparator();
    protected com.dornemex.bos.ctrl.swing.KDSeparator separator2 = new com.dornemex.bos.ctrl.swing.KDSeparator();
    /** The report's server facade, its condition panel and its query (each report supplies them). */
    protected com.dornemex.eas.framework.report.ICommRptBase getRemoteInstance() throws com.dornemex.bos.BOSException { return null; }
    protected com.dornemex.eas.framework.report.client.CommRptBaseConditionUI getQueryDialogUserPanel() throws Exception { return null; }
    protected void query() { }
    private com.dornemex.eas.base.commonquery.client.CustomerQueryPanel conditionPanel;
    /** The condition panel (made once by getQueryDialogUserPanel, its lifecycle run: layout, onLoad). */
    protected com.dornemex.eas.base.commonquery.client.CustomerQueryPanel getCustomerQueryPanel() throws Exception
    {
        if (conditionPanel == null) {
            conditionPanel = getQueryDialogUserPanel();
            if (conditionPanel != null) conditionPanel.loadUIObject();
        }
        return conditionPanel;
    }
    /**
     * Shows the condition panel in an OK/Cancel dialog (without a display it is taken as confirmed);
     * true when confirmed and verified; the report's parameters then come from the panel.
     */
    protected boolean showQueryDialog(boolean useDefaultSolution)
    {
        try {
            com.dornemex.eas.base.commonquery.client.CustomerQueryPanel p = getCustomerQueryPanel();
            if (p == null) return true;
            // a panel laid out by bounds shows at the size its layout gave it
            if (p.getLayout() == null && !p.isPreferredSizeSet() && p.getWidth() > 0) p.setPreferredSize(p.getSize());
            if (!java.awt.GraphicsEnvironment.isHeadless()
                && javax.swing.JOptionPane.showConfirmDialog(this, p, getUITitle(), javax.swing.JOptionPane.OK_CANCEL_OPTION, javax.swing.JOptionPane.PLAIN_MESSAGE) != javax.swing.JOptionPane.OK_OPTION)
                return false;
            if (!p.verify()) return false;
            if (p instanceof CommRptBaseConditionUI && ((CommRptBaseConditionUI) p).getCustomCondition() != null) params = ((CommRptBaseConditionUI) p).getCustomCondition();
            return true;
        } catch (Exception e) {
            handUIException(e);
            return false;
        }
    }
    /** The right-click menu of a report table. */
    public com.dornemex.bos.ctrl.kdf.table.KDTMenuManager getMenuManager(com.dornemex.bos.ctrl.kdf.table.KDTable table) { return new com.dornemex.bos.ctrl.kdf.table.KDTMenuManager(table); }
}
