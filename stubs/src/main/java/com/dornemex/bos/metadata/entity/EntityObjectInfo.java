// Stand-in for the platform's com.dornemex.bos.metadata.entity.EntityObjectInfo.
package com.dornemex.bos.metadata.entity;

public class EntityObjectInfo extends com.dornemex.bos.metadata.bo.BusinessObjectInfo implements com.dornemex.bos.dao.IObjectValue
{
    private static final java.util.Map<Class, EntityObjectInfo> CACHE = new java.util.concurrent.ConcurrentHashMap<Class, EntityObjectInfo>();
    private final Class valueClass;
    private com.dornemex.bos.util.BOSObjectType type;
    private PropertyCollection props;
    private PropertyCollection allProps;

    /**
     * The entity of a business object value class (XInfo): its properties are the value class's
     * getters (a value object or collection type makes a link, a collection a composition).
     */
    protected EntityObjectInfo(Class valueClass) { this.valueClass = valueClass; }

    public static EntityObjectInfo forValueClass(Class valueClass)
    {
        if (valueClass == null || !com.dornemex.bos.dao.IObjectValue.class.isAssignableFrom(valueClass)) return null;
        EntityObjectInfo e = CACHE.get(valueClass);
        if (e == null) { e = new EntityObjectInfo(valueClass); CACHE.put(valueClass, e); }
        return e;
    }

    /** The entity of a type code: the concrete value class (…Info) whose getBOSType returns it. */
    public static EntityObjectInfo forType(com.dornemex.bos.util.BOSObjectType type)
    {
        if (type == null) return null;
        // the concrete XInfo before a generated AbstractXInfo of the same type
        EntityObjectInfo base = null;
        for (String n : com.dornemex.launcher.ServerBoot.classesWithType(type.toString())) {
            try {
                Class c = Class.forName(n);
                if (n.endsWith("Info") && !java.lang.reflect.Modifier.isAbstract(c.getModifiers())
                        && com.dornemex.bos.dao.IObjectValue.class.isAssignableFrom(c)) {
                    EntityObjectInfo e = forValueClass(c);
                    if (!type.equals(e.getType())) continue;
                    if (!c.getSimpleName().startsWith("Abstract")) return e;
                    if (base == null) base = e;
                }
            } catch (Throwable t) { }
        }
        // only the generated AbstractXInfo names the type: its concrete XInfo inherits it
        if (base != null) {
            try {
                Class c = Class.forName(base.valueClass.getPackage().getName() + "." + base.getName().substring("Abstract".length()) + "Info");
                if (base.valueClass.isAssignableFrom(c)) return forValueClass(c);
            } catch (Throwable t) { }
        }
        return base;
    }

    /** The entity of a full name (package.X or package.app.X). */
    public static EntityObjectInfo forFullName(String fullName)
    {
        if (fullName == null) return null;
        String n = fullName.replace(".app.", ".");
        try {
            return forValueClass(Class.forName(n.endsWith("Info") ? n : n + "Info"));
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public com.dornemex.bos.util.BOSObjectType getType()
    {
        if (type == null) {
            try {
                Object o = valueClass.getDeclaredConstructor().newInstance();
                type = (com.dornemex.bos.util.BOSObjectType) valueClass.getMethod("getBOSType").invoke(o);
            } catch (Throwable t) { }
            // a value class that names no type (the framework's base values: CoreBase, DataBase…) gets a code of its own, made from its name
            if (type == null && valueClass != null) type = new com.dornemex.bos.util.BOSObjectType(String.format("%08X", getFullName().hashCode()));
        }
        return type;
    }
    public String getName() { String s = valueClass.getSimpleName(); return s.endsWith("Info") ? s.substring(0, s.length() - 4) : s; }
    public String getFullName() { return valueClass.getPackage().getName() + "." + getName(); }
    /** The display name: as set, else the entity's name. */
    private String alias;
    public String getAlias() { return alias != null ? alias : getName(); }
    public String getAlias(java.util.Locale locale) { return getAlias(); }
    public void setAlias(String alias) { this.alias = alias; }
    /** A separate copy of the entity (its alias and attributes copied), unlike clone(). */
    public EntityObjectInfo trueClone()
    {
        EntityObjectInfo c = new EntityObjectInfo(valueClass);
        c.alias = alias;
        c.extra.putAll(extra);
        return c;
    }
    public String getDisplayName() { return getName(); }
    public com.dornemex.bos.metadata.IMetaDataPK getMetaDataPK() { return new com.dornemex.bos.metadata.MetaDataPK(getFullName()); }
    public String getObjectValueClass() { return valueClass.getName(); }
    public String getObjectValueClassRuntime() { return valueClass.getName(); }
    public String getObjectCollectionClass() { return getObjectCollectionClassRuntime(); }
    public String getObjectCollectionClassRuntime() { return valueClass.getPackage().getName() + "." + getName() + "Collection"; }
    public String getBusinessImplFactory() { return valueClass.getPackage().getName() + "." + getName() + "Factory"; }
    public String getBusinessInterface() { return valueClass.getPackage().getName() + ".I" + getName(); }
    /** The table the DAO stores the entity in (as the stand-in O/R mapping names it). */
    public com.dornemex.bos.metadata.data.DataTableInfo getTable() { return new com.dornemex.bos.metadata.data.DataTableInfo(com.dornemex.bos.dao.ormapping.ObjectStore.tableOf(valueClass)); }
    public boolean isDynamic() { return false; }
    public boolean isUserDefined() { return false; }
    /** The entity's default prompt query (defaultF7Query): its query pkg.app.XQuery, as QueryInfo loads it. */
    public String getExtendedProperty(String key) { return "defaultF7Query".equals(key) ? getPackage() + ".app." + getName() + "Query" : null; }
    public java.util.Map getExtendedProperties() { return new java.util.HashMap(); }

    /** The entity of the value class's superclass when that is itself a business object value class. */
    public EntityObjectInfo getBaseEntity()
    {
        Class s = valueClass.getSuperclass();
        while (s != null && s.getSimpleName().startsWith("Abstract") && s.getSimpleName().endsWith("Info")) s = s.getSuperclass();
        if (s == null || !s.getName().startsWith("com.dornemex.") || !com.dornemex.bos.dao.IObjectValue.class.isAssignableFrom(s)) return null;
        if (java.lang.reflect.Modifier.isAbstract(s.getModifiers()) && !s.getSimpleName().endsWith("BaseInfo")) return null;
        return forValueClass(s);
    }

    /** Properties declared by the value class and its generated Abstract…Info base. */
    public PropertyCollection getProperties()
    {
        if (props == null) props = build(false);
        return props;
    }
    public PropertyCollection getPropertiesRuntime() { return getInheritedNoDuplicatedProperties(); }
    /** All properties, the inherited ones included. */
    public PropertyCollection getInheritedNoDuplicatedProperties()
    {
        if (allProps == null) allProps = build(true);
        return allProps;
    }
    public PropertyCollection getInheritedProperties() { return getInheritedNoDuplicatedProperties(); }
    public PropertyInfo getPropertyByName(String name) { return getInheritedNoDuplicatedProperties().getObject(name); }
    public PropertyInfo getPropertyByNameRuntime(String name) { return getPropertyByName(name); }

    private PropertyCollection build(boolean inherited)
    {
        PropertyCollection pc = new PropertyCollection();
        java.util.Set<String> seen = new java.util.HashSet<String>();
        for (Class c = valueClass; c != null && c != Object.class; c = c.getSuperclass()) {
            boolean own = c == valueClass || (c.getSimpleName().startsWith("Abstract") && c.getSimpleName().endsWith("Info"));
            if (!own && !inherited) break;
            for (java.lang.reflect.Method m : c.getDeclaredMethods()) {
                if (!java.lang.reflect.Modifier.isPublic(m.getModifiers()) || java.lang.reflect.Modifier.isStatic(m.getModifiers())) continue;
                String n = m.getName();
                String p = n.startsWith("get") && n.length() > 3 ? n.substring(3) : n.startsWith("is") && n.length() > 2 ? n.substring(2) : null;
                if (p == null || m.getReturnType() == void.class || "BOSType".equals(p) || "Class".equals(p)) continue;
                if (m.getParameterCount() > 1 || (m.getParameterCount() == 1 && m.getParameterTypes()[0] != java.util.Locale.class)) continue;
                String name = Character.toLowerCase(p.charAt(0)) + p.substring(1);
                if (name.endsWith("Collection") && m.getParameterCount() == 0 && com.dornemex.bos.dao.IObjectCollection.class.isAssignableFrom(m.getReturnType()) && !name.equals("collection"))
                    name = name.substring(0, name.length() - "Collection".length());
                if (!seen.add(name.toLowerCase())) continue;
                Class t = m.getReturnType();
                if (com.dornemex.bos.dao.IObjectCollection.class.isAssignableFrom(t)) {
                    Class el = null;
                    try { el = Class.forName(t.getName().replaceAll("Collection$", "Info")); } catch (ClassNotFoundException e) { }
                    pc.add(new LinkPropertyInfo(this, name, t, new RelationshipInfo(this, el, RelationshipType.COMPOSITION, CardinalityType.ZERO_TO_UNBOUNDED)));
                } else if (com.dornemex.bos.dao.IObjectValue.class.isAssignableFrom(t)) {
                    pc.add(new LinkPropertyInfo(this, name, t, new RelationshipInfo(this, t, RelationshipType.ASSOCIATION, CardinalityType.ZERO_TO_ONE)));
                } else {
                    boolean ml = false;
                    try { c.getMethod(n, java.util.Locale.class); ml = true; } catch (NoSuchMethodException e) { }
                    pc.add(new OwnPropertyInfo(this, name, t, ml));
                }
            }
        }
        return pc;
    }
    public String toString() { return getFullName(); }
    public String getPackage() { return valueClass.getPackage().getName(); }
    /** An attribute of the entity by name ("bosType", "name", "fullName", "alias"). */
    public Object get(String key)
    {
        if ("bosType".equals(key)) return getType();
        if ("name".equals(key)) return getName();
        if ("fullName".equals(key)) return getFullName();
        return extra.get(key);
    }
    /** Further attributes set on the entity (metadata as a value object). */
    private final java.util.Map<String, Object> extra = new java.util.concurrent.ConcurrentHashMap<String, Object>();
    public void put(String key, Object value) { if (value == null) extra.remove(key); else extra.put(key, value); }
    public boolean containsKey(String key) { return get(key) != null; }
    public java.util.Set keySet()
    {
        java.util.Set s = new java.util.LinkedHashSet(java.util.Arrays.asList("bosType", "name", "fullName"));
        s.addAll(extra.keySet());
        return s;
    }
    public com.dornemex.bos.util.BOSObjectType getBOSType() { return getType(); }
    public String getPKField() { return "fullName"; }
    public com.dornemex.bos.dao.IObjectPK getPK() { return null; }
    /** Metadata is shared and read-only: the entity is its own copy. */
    public Object clone() { return this; }
    /** The entity's own properties together with the inherited ones. */
    public PropertyCollection getEntityProperties() { return getInheritedNoDuplicatedProperties(); }
    /** An entity not yet bound to a value class (filled in by the caller). */
    public EntityObjectInfo() { this(null); }
    /** The entity's logical key: its key property ("id"). */
    public LogicalKey getLogicalKey()
    {
        PropertyInfo id = getPropertyByName("id");
        PropertyCollection c = new PropertyCollection();
        c.add(id != null ? id : new PropertyInfo(this, "id", com.dornemex.bos.util.BOSUuid.class));
        return new LogicalKey(c);
    }
    /** The properties that identify a record of an entity. */
    public static class LogicalKey implements java.io.Serializable
    {
        private final PropertyCollection keys;
        public LogicalKey(PropertyCollection keys) { this.keys = keys; }
        public PropertyCollection getKeyPropertys() { return keys; }
    }
}
