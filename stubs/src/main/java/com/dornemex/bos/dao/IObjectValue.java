// Stand-in for the platform's com.dornemex.bos.dao.IObjectValue: a business object's data, a map of property name to value.
package com.dornemex.bos.dao;

import com.dornemex.bos.util.BOSObjectType;

public interface IObjectValue extends java.io.Serializable, Cloneable
{
    Object get(String key);
    void put(String key, Object value);
    boolean containsKey(String key);
    java.util.Set keySet();
    BOSObjectType getBOSType();
    String getPKField();
    IObjectPK getPK();
    Object clone();
    /** A value of a multi-language property, for the locale (the stand-in keeps one value). */
    default void put(String key, Object value, java.util.Locale locale) { put(key, value); }
    default Object get(String key, java.util.Locale locale) { return get(key); }
    default boolean containsKey(String key, java.util.Locale locale) { return containsKey(key); }
    default java.util.Enumeration keys() { return java.util.Collections.enumeration(keySet()); }
    default String getString(String key) { Object v = get(key); return v == null ? null : v.toString(); }
    default boolean getBoolean(String key) { Object v = get(key); return v instanceof Boolean ? ((Boolean) v).booleanValue() : v != null && ("1".equals(v.toString()) || Boolean.parseBoolean(v.toString())); }
    default java.util.Date getDate(String key) { Object v = get(key); return v instanceof java.util.Date ? (java.util.Date) v : null; }
    /** A reference property's value object (null when the property holds no value object). */
    default IObjectValue getObjectValue(String key) { Object v = get(key); return v instanceof IObjectValue ? (IObjectValue) v : null; }
    default java.math.BigDecimal getBigDecimal(String key) { Object v = get(key); return v == null || v instanceof java.math.BigDecimal ? (java.math.BigDecimal) v : new java.math.BigDecimal(v.toString()); }
    default void setString(String key, String value) { put(key, value); }
    default void setDate(String key, java.util.Date value) { put(key, value); }
    default void setBOSUuid(String key, com.dornemex.bos.util.BOSUuid value) { put(key, value); }
}
