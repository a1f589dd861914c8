// Stand-in for the platform's com.dornemex.bos.metadata.access.entity.SimpleProperty.
package com.dornemex.bos.metadata.access.entity;

public class SimpleProperty
{
    // One property as a metadata query reads it.
    private final com.dornemex.bos.metadata.entity.PropertyInfo info;
    public SimpleProperty(com.dornemex.bos.metadata.entity.PropertyInfo info) { this.info = info; }
    public String getName() { return info.getName(); }
    public String getAlias() { return info.getAlias(); }
    public boolean isOwnProperty() { return info instanceof com.dornemex.bos.metadata.entity.OwnPropertyInfo; }
    public com.dornemex.bos.metadata.entity.DataType getDataType() { return com.dornemex.bos.metadata.entity.DataType.getDataType(info.getValueClass()); }
    /** The referenced type of an object, collection or enum property: its class name. */
    public String getRefTypeInfo() { return info.getValueClass() == null ? null : info.getValueClass().getName(); }
    public boolean getBoolean(String attribute)
    {
        if ("isMultilingual".equals(attribute)) return info instanceof com.dornemex.bos.metadata.entity.OwnPropertyInfo && ((com.dornemex.bos.metadata.entity.OwnPropertyInfo) info).isMultilingual();
        return Boolean.parseBoolean(info.getExtendedProperty(attribute));
    }
    public String getString(String attribute) { return info.getExtendedProperty(attribute); }
}
