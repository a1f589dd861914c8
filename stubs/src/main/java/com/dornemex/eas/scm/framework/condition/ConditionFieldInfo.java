// Stand-in for the platform's com.dornemex.eas.scm.framework.condition.ConditionFieldInfo.
package com.dornemex.eas.scm.framework.condition;

/** A field a condition can test: its number (the variable name), name and metadata (class) key. */
public class ConditionFieldInfo implements java.io.Serializable
{
    private String number, name, metaData;
    public ConditionFieldInfo() { }
    public ConditionFieldInfo(String number, String name, String metaData) { this.number = number; this.name = name; this.metaData = metaData; }
    public String getNumber() { return number; }
    public void setNumber(String number) { this.number = number; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getMetaData() { return metaData; }
    public void setMetaData(String metaData) { this.metaData = metaData; }
    public String toString() { return name; }
}
