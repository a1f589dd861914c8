// Stand-in for the platform's com.dornemex.bos.metadata.entity.FilterItemInfo: one condition "property operator value".
package com.dornemex.bos.metadata.entity;

import com.dornemex.bos.metadata.query.util.CompareType;

public class FilterItemInfo implements java.io.Serializable, Cloneable
{
    private String propertyName;
    private Object compareValue;
    private CompareType compareType;

    public FilterItemInfo() { }
    public FilterItemInfo(String propertyName, Object compareValue) { this(propertyName, compareValue, CompareType.EQUALS); }
    public FilterItemInfo(String propertyName, Object compareValue, CompareType compareType)
    {
        this.propertyName = propertyName;
        this.compareValue = compareValue;
        this.compareType = compareType == null ? CompareType.EQUALS : compareType;
    }
    public String getPropertyName() { return propertyName; }
    public void setPropertyName(String propertyName) { this.propertyName = propertyName; }
    public Object getCompareValue() { return compareValue; }
    public void setCompareValue(Object compareValue) { this.compareValue = compareValue; }
    public CompareType getCompareType() { return compareType; }
    public void setCompareType(CompareType compareType) { this.compareType = compareType; }
    public Object clone() { try { return super.clone(); } catch (CloneNotSupportedException e) { throw new IllegalStateException(e); } }
    public String toString() { return propertyName + " " + compareType.getValue() + " " + compareValue; }
}
