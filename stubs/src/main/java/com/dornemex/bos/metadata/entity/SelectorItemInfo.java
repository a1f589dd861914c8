// Stand-in for the platform's com.dornemex.bos.metadata.entity.SelectorItemInfo: one selected property path ("number", "company.*").
package com.dornemex.bos.metadata.entity;

public class SelectorItemInfo implements java.io.Serializable
{
    private String propertyName;
    public SelectorItemInfo() { }
    public SelectorItemInfo(String propertyName) { this.propertyName = propertyName; }
    public String getPropertyName() { return propertyName; }
    public void setPropertyName(String propertyName) { this.propertyName = propertyName; }
    public String toString() { return propertyName; }
}
