// Stand-in for the platform's com.dornemex.bos.ctrl.reportone.r1.print.data.R1PrintDataSortItem.
package com.dornemex.bos.ctrl.reportone.r1.print.data;

public class R1PrintDataSortItem
{
/** A sort field of a print data source (type 1: descending). */
    private String sortField;
    private int sortType;
    public R1PrintDataSortItem() { }
    public R1PrintDataSortItem(String field, int type) { sortField = field; sortType = type; }
    public String getSortField() { return sortField; }
    public void setSortField(String f) { sortField = f; }
    public int getSortType() { return sortType; }
    public void setSortType(int t) { sortType = t; }
}
