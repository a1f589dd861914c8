// Stand-in for the platform's com.dornemex.util.enums.Enum: a named constant with a value, registered per enum class.
package com.dornemex.util.enums;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class Enum implements java.io.Serializable, Comparable
{
    private static final Map<Class, Map<String, Enum>> REGISTRY = new HashMap<Class, Map<String, Enum>>();
    private final String name;

    protected Enum(String name)
    {
        this.name = name;
        synchronized (REGISTRY) {
            Map<String, Enum> m = REGISTRY.get(getClass());
            if (m == null) REGISTRY.put(getClass(), m = new LinkedHashMap<String, Enum>());
            m.put(name, this);
        }
    }
    public String getName() { return name; }
    /** The constant's value (whatever its subclass's getValue returns). */
    public Object rawValue()
    {
        try { return getClass().getMethod("getValue").invoke(this); } catch (Exception e) { return name; }
    }
    /** The display name; the stand-in has no localized metadata, so it is the constant's name. */
    public String getAlias() { return name; }
    public String getAlias(Locale locale) { return getAlias(); }
    public String toString() { return getAlias(); }
    public int compareTo(Object o) { return String.valueOf(rawValue()).compareTo(String.valueOf(((Enum) o).rawValue())); }

    private static Map<String, Enum> map(Class c)
    {
        try { Class.forName(c.getName(), true, c.getClassLoader()); } catch (ClassNotFoundException e) { }
        synchronized (REGISTRY) {
            Map<String, Enum> m = REGISTRY.get(c);
            return m == null ? Collections.<String, Enum>emptyMap() : m;
        }
    }
    protected static Enum getEnum(Class c, String name) { return name == null ? null : map(c).get(name); }
    protected static Map getEnumMap(Class c) { return new LinkedHashMap<String, Enum>(map(c)); }
    protected static List getEnumList(Class c) { return new ArrayList<Enum>(map(c).values()); }
    protected static Iterator iterator(Class c) { return getEnumList(c).iterator(); }
    static Enum byValue(Class c, Object value)
    {
        if (value == null) return null;
        for (Enum e : map(c).values()) if (String.valueOf(e.rawValue()).equals(value.toString())) return e;
        return null;
    }
}
