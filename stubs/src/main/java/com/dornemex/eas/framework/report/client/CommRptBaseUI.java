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
    /** Fills the rows the report table asks for; reports that page their data override it. */
    public void tableDataRequest(com.dornemex.bos.ctrl.kdf.table.event.KDTDataRequestEvent e) { }
    protected com.dornemex.bos.ctrl.swing.KDSeparator separator1 = new com.dornemex.bos.ctrl.swing.KDSeparator();
    protected com.dornemex.bos.ctrl.swing.KDSeparator separator2 = new com.dornemex.bos.ctrl.swing.KDSeparator();
}
