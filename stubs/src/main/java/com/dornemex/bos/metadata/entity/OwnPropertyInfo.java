// Stand-in for the platform's com.dornemex.bos.metadata.entity.OwnPropertyInfo.
package com.dornemex.bos.metadata.entity;

public class OwnPropertyInfo extends PropertyInfo
{
    private boolean multilingual;
    public OwnPropertyInfo() { }
    public OwnPropertyInfo(EntityObjectInfo owner, String name, Class valueClass, boolean multilingual) { super(owner, name, valueClass); this.multilingual = multilingual; }
    public DataType getDataType() { return DataType.getDataType(valueClass); }
    /** The Java type of the property's value (class name). */
    public String getJavaType() { return valueClass == null ? null : valueClass.getName(); }
    public boolean isMultilingual() { return multilingual; }
    /** Metadata by key; "dataType" and "isMultilingual" (as text, e.g. "Enum", "true") come from the property's value type. */
    public Object get(String key)
    {
        Object v = super.get(key);
        if (v != null) return v;
        if ("dataType".equals(key)) return getDataType().toString();
        if ("isMultilingual".equals(key)) return String.valueOf(multilingual);
        return null;
    }
    /** The enum of an enum property. */
    public com.dornemex.bos.metadata.resource.BizEnumInfo getEnumType()
    {
        return valueClass != null && com.dornemex.util.enums.Enum.class.isAssignableFrom(valueClass) ? new com.dornemex.bos.metadata.resource.BizEnumInfo(valueClass) : null;
    }
    /** A reference to other metadata: an enum property's enum (class name); null for other properties. */
    public String getMetaDataRef() { return valueClass != null && com.dornemex.util.enums.Enum.class.isAssignableFrom(valueClass) ? valueClass.getName() : null; }
}
