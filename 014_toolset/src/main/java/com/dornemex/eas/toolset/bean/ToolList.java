/*
 * One page of tool results: a raw ArrayList whose elements are unchecked, with four paging
 * counters beside them. The counters are plain ints set by the producer and never derived from
 * size(), so keeping them consistent is up to the caller.
 */
package com.dornemex.eas.toolset.bean;

import java.util.ArrayList;

/**
 * 一页工具列表（ToolBean），带分页信息。
 */
public class ToolList extends ArrayList
{
    private static final long serialVersionUID = -2386531590237345231L;
    /**
     * All four counters default to 0 when unset.
     */
    private int totalPage;
    private int curPage;
    private int pageSize;
    private int totalCount;

    public int getTotalPage() { return totalPage; }
    public void setTotalPage(int totalPage) { this.totalPage = totalPage; }
    public int getCurPage() { return curPage; }
    public void setCurPage(int curPage) { this.curPage = curPage; }
    public int getPageSize() { return pageSize; }
    public void setPageSize(int pageSize) { this.pageSize = pageSize; }
    public int getTotalCount() { return totalCount; }
    public void setTotalCount(int totalCount) { this.totalCount = totalCount; }
}
