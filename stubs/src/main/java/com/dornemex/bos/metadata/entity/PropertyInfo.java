// Stand-in for the platform's com.dornemex.bos.metadata.entity.PropertyInfo.
package com.dornemex.bos.metadata.entity;

public class PropertyInfo implements Cloneable
{
    protected String name;
    protected String alias;
    protected Class valueClass;
    protected EntityObjectInfo owner;
    private final java.util.Map<String, String> extended = new java.util.HashMap<String, String>();
    public PropertyInfo() { }
    public PropertyInfo(EntityObjectInfo owner, String name, Class valueClass) { this.owner = owner; this.name = name; this.alias = name; this.valueClass = valueClass; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAlias() { return alias; }
    public String getAlias(java.util.Locale locale) { return alias; }
    public void setAlias(String alias) { this.alias = alias; }
    public EntityObjectInfo getEntity() { return owner; }
    /** The property's Java value class (from the value object's getter). */
    public Class getValueClass() { return valueClass; }
    /** Configured (user-defined field) properties do not occur in the stand-in. */
    public boolean isConfigured() { return false; }
    public String getExtendedProperty(String key) { return extended.get(key); }
    public void setExtendedProperty(String key, String value) { extended.put(key, value); }
    public java.util.Map getExtendedProperties() { return extended; }
    public String toString() { return name; }
    private final java.util.Map<String, Object> values = new java.util.HashMap<String, Object>();
    /** Other metadata of the property (e.g. "dataType"), by key. */
    public Object get(String key)
    {
        if ("name".equals(key)) return name;
        if ("alias".equals(key)) return alias;
        return values.get(key);
    }
    public void put(String key, Object value)
    {
        if ("name".equals(key)) name = value == null ? null : value.toString();
        else if ("alias".equals(key)) alias = value == null ? null : value.toString();
        else values.put(key, value);
    }
    /** The property's state (its name, alias and further attributes) by key. */
    public java.util.Hashtable getStateManager()
    {
        java.util.Hashtable h = new java.util.Hashtable();
        if (name != null) h.put("name", name);
        if (alias != null) h.put("alias", alias);
        for (java.util.Map.Entry<String, Object> e : values.entrySet()) if (e.getValue() != null) h.put(e.getKey(), e.getValue());
        return h;
    }
    public String getString(String key) { Object v = values.get(key); return v == null ? null : v.toString(); }
    /** The column the property is stored in (as the O/R mapping stores it: F + property, F + property + ID for a reference). */
    public com.dornemex.bos.metadata.data.ColumnInfo getMappingField()
    {
        if (name == null) return null;
        if (owner != null) {
            try {
                boolean ref = valueClass != null && com.dornemex.bos.dao.IObjectValue.class.isAssignableFrom(valueClass);
                return new com.dornemex.bos.metadata.data.ColumnInfo(com.dornemex.bos.dao.ormapping.ObjectStore.col(Class.forName(owner.getObjectValueClass()), name, ref));
            } catch (ClassNotFoundException e) { }
        }
        return new com.dornemex.bos.metadata.data.ColumnInfo("F" + name);
    }
    public String getDescription() { return getString("description"); }
    public String getDescription(java.util.Locale locale) { return getDescription(); }
    public Object clone() { try { return super.clone(); } catch (CloneNotSupportedException e) { throw new IllegalStateException(e); } }
}
