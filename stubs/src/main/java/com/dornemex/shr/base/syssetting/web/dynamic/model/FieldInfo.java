// Stand-in for the platform's com.dornemex.shr.base.syssetting.web.dynamic.model.FieldInfo: a field of a page view.
package com.dornemex.shr.base.syssetting.web.dynamic.model;

public class FieldInfo implements java.io.Serializable
{
    private String name;
    private String dataType;
    public FieldInfo(String name, String dataType) { this.name = name; this.dataType = dataType; }
    public String getName() { return name; }
    public String getDataType() { return dataType; }
}
