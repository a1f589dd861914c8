// Stand-in for the platform's com.dornemex.bos.qingReport.server.dataProvider.modelWrapper.QingData.
package com.dornemex.bos.qingReport.server.dataProvider.modelWrapper;

/** Rows of a BI data view and the column index of each field name. */
public class QingData implements java.io.Serializable
{
    private java.util.Map<String, Integer> dataindex = new java.util.HashMap<String, Integer>();
    private java.util.List<Object[]> rows = new java.util.ArrayList<Object[]>();
    public java.util.Map<String, Integer> getDataindex() { return dataindex; }
    public void setDataindex(java.util.Map<String, Integer> m) { dataindex = m; }
    public java.util.List<Object[]> getRows() { return rows; }
    public void setRows(java.util.List<Object[]> r) { rows = r; }
}
