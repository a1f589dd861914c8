// Stand-in for the platform's com.dornemex.shr.base.syssetting.json.GridDataEntity: one page of list rows.
package com.dornemex.shr.base.syssetting.json;

import java.util.ArrayList;
import java.util.List;

public class GridDataEntity implements java.io.Serializable
{
    private int page = 1;
    private int total;
    private int records;
    private List rows = new ArrayList();
    public int getPage() { return page; }
    public void setPage(int page) { this.page = page; }
    public int getTotal() { return total; }
    public void setTotal(int total) { this.total = total; }
    public int getRecords() { return records; }
    public void setRecords(int records) { this.records = records; }
    public List getRows() { return rows; }
    public void setRows(List rows) { this.rows = rows; }
}
