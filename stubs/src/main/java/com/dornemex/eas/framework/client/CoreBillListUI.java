// Stand-in for the platform's com.dornemex.eas.framework.client.CoreBillListUI.
package com.dornemex.eas.framework.client;

public class CoreBillListUI extends BillListUI
{
/** A list screen for bills. */
    public CoreBillListUI() throws Exception { super(); }
    /** The bill's business interface (the list's own). */
    public com.dornemex.eas.framework.ICoreBase getBillInterface() throws Exception { return getBizInterface(); }
    /** The bill's key field for workflow and BOTP (its id), its entries property and the entries' key. */
    public String getKeyFieldNameForWF() { return getKeyFieldName(); }
    public String getEntriesName() { return "entries"; }
    public String getEntriesPKName() { return getEntriesName() + ".id"; }
    /** A text describing the BOTP source filter the list was opened with (none by default). */
    public String getBotpSrcFilterDesc() { return null; }
    /** Whether BOTP pulls the whole bill regardless of the entries selected. */
    public boolean pullIngoreEntry() { return false; }
    /** The query fields summed in the foot row (none by default). */
    public java.util.List getFieldSumList() { return new java.util.ArrayList(); }
    private boolean doRequestData = true;
    /** Whether the list queries its rows when the table asks for them. */
    public void setDoRequestData(boolean b) { doRequestData = b; }
    public boolean isDoRequestData() { return doRequestData; }
    /** Shows the row count and the sums of getFieldSumList() in the status/foot area: refreshes the list's foot row. */
    public void showCountAndSumRow() { tblMain.refresh(); }
    /** Whether bill conversion lets the user pick among several rules, and may make several bills from one. */
    public boolean isNeedShowBOTPRule() { return false; }
    public boolean isSupportMultiDAP() { return false; }
}
