// Stand-in for the platform's com.dornemex.bos.metadata.entity.SorterItemInfo: one ordering property and its direction.
package com.dornemex.bos.metadata.entity;

import com.dornemex.bos.metadata.data.SortType;

public class SorterItemInfo implements java.io.Serializable
{
    private String propertyName;
    private SortType sortType = SortType.ASCEND;
    public SorterItemInfo() { }
    public SorterItemInfo(String propertyName) { this.propertyName = propertyName; }
    public String getPropertyName() { return propertyName; }
    public void setPropertyName(String propertyName) { this.propertyName = propertyName; }
    public SortType getSortType() { return sortType; }
    public void setSortType(SortType sortType) { this.sortType = sortType; }
}
