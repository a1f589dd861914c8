// Stand-in for the platform's com.dornemex.eas.framework.report.util.RptTableHeader.
package com.dornemex.eas.framework.report.util;

public class RptTableHeader
{
    private final java.util.List<RptTableColumn> columns = new java.util.ArrayList<RptTableColumn>();
    private Object[][] labels;
    private boolean mergeLabels;
    public void addColumn(RptTableColumn column) { columns.add(column); }
    public int getColumnCount() { return columns.size(); }
    public RptTableColumn getColumn(int index) { return columns.get(index); }
    public java.util.List<RptTableColumn> getColumns() { return columns; }
    public void setLabels(Object[][] labels) { setLabels(labels, false); }
    /** Header rows: labels[row][column]; with merge set, equal neighbouring labels form one cell. */
    public void setLabels(Object[][] labels, boolean merge) { this.labels = labels; this.mergeLabels = merge; }
    public Object[][] getLabels() { return labels; }
    public boolean isMergeLabels() { return mergeLabels; }
}
