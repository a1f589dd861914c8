// Stand-in for the platform's com.dornemex.bos.ctrl.reportone.r1.print.data.R1PrintDataSource.
package com.dornemex.bos.ctrl.reportone.r1.print.data;

public class R1PrintDataSource
{
/** A data source of a print template: the query it refers to and its sorting. */
    private String reference;
    private R1PrintDataSortItem[] sortFields = new R1PrintDataSortItem[0];
    public R1PrintDataSource() { }
    public String getReference() { return reference; }
    public void setReference(String r) { reference = r; }
    public R1PrintDataSortItem[] getSortFields() { return sortFields; }
    public void setSortFields(R1PrintDataSortItem[] s) { sortFields = s == null ? new R1PrintDataSortItem[0] : s; }
}
