// Stand-in for the platform's com.dornemex.eas.base.commonquery.client.DataObject.
package com.dornemex.eas.base.commonquery.client;

public class DataObject
{
/** A named value (an item of a filter panel's combo box); shown by its name. */
    private String name, value, extendValue;
    private Object data;
    public DataObject() { }
    public DataObject(com.dornemex.bos.dao.IObjectValue data) { this.data = data; if (data != null) { name = String.valueOf(data.get("name")); value = String.valueOf(data.get("id")); } }
    public String getName() { return name; }
    public void setName(String n) { name = n; }
    public String getValue() { return value; }
    public void setValue(String v) { value = v; }
    public String getExtendValue() { return extendValue; }
    public void setExtendValue(String v) { extendValue = v; }
    public Object getData() { return data; }
    public String toString() { return name == null ? "" : name; }
}
