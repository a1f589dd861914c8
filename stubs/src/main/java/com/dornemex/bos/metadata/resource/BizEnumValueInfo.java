// Stand-in for the platform's com.dornemex.bos.metadata.resource.BizEnumValueInfo.
package com.dornemex.bos.metadata.resource;

public class BizEnumValueInfo
{
    /** One value of an enum: its value and alias. */
    private Object value;
    private String name;
    private String alias;
    public BizEnumValueInfo() { }
    public BizEnumValueInfo(String name, Object value, String alias) { this.name = name; this.value = value; this.alias = alias; }
    public Object getValue() { return value; }
    public void setValue(Object value) { this.value = value; }
    public String getName() { return name; }
    public String getAlias() { return alias; }
    public String toString() { return alias != null ? alias : String.valueOf(value); }
}
