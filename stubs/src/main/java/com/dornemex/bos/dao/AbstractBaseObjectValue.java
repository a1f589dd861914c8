// Stand-in for the platform's com.dornemex.bos.dao.AbstractBaseObjectValue: the property map behind every value object.
package com.dornemex.bos.dao;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.util.enums.Enum;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class AbstractBaseObjectValue implements IObjectValue
{
    protected Map<String, Object> data = new LinkedHashMap<String, Object>();
    private String pkField = "id";

    public AbstractBaseObjectValue() { }
    public AbstractBaseObjectValue(String pkField) { this.pkField = pkField; }

    /** The value of a property; property names match regardless of case, as the columns they are stored in do. */
    public Object get(String key)
    {
        synchronized (data) {
            Object v = data.get(key);
            if (v == null && key != null && !data.containsKey(key)) {
                String k = keyIgnoringCase(key);
                if (k != null) v = data.get(k);
            }
            return v;
        }
    }
    /** Sets a property; a value object may be stored by another thread (the project's asynchronous log writer) meanwhile. */
    public void put(String key, Object value)
    {
        synchronized (data) {
            if (key != null && !data.containsKey(key)) {
                String k = keyIgnoringCase(key);
                if (k != null) data.remove(k);
            }
            data.put(key, value);
        }
    }
    private String keyIgnoringCase(String key)
    {
        for (String k : data.keySet()) if (k != null && k.equalsIgnoreCase(key)) return k;
        return null;
    }
    public void remove(String key) { synchronized (data) { data.remove(key); } }
    public boolean containsKey(String key) { return data.containsKey(key); }
    /** The property names as they are now (a copy). */
    public Set keySet() { synchronized (data) { return new java.util.LinkedHashSet<String>(data.keySet()); } }
    public String getPKField() { return pkField; }
    public void setPKField(String pkField) { this.pkField = pkField; }
    public BOSObjectType getBOSType() { return null; }
    public IObjectPK getPK()
    {
        Object id = get(pkField);
        return id == null ? null : new com.dornemex.bos.dao.ormapping.ObjectUuidPK(id.toString());
    }

    public String getString(String key) { Object v = get(key); return v == null ? null : v instanceof Enum ? String.valueOf(((Enum) v).rawValue()) : v.toString(); }
    public void setString(String key, String value) { put(key, value); }
    public BigDecimal getBigDecimal(String key)
    {
        Object v = get(key);
        if (v == null || v instanceof BigDecimal) return (BigDecimal) v;
        if (v instanceof Number) return new BigDecimal(v.toString());
        String s = v.toString().trim();
        return s.length() == 0 ? null : new BigDecimal(s);
    }
    public void setBigDecimal(String key, BigDecimal value) { put(key, value); }
    public boolean getBoolean(String key)
    {
        Object v = get(key);
        if (v instanceof Boolean) return (Boolean) v;
        if (v instanceof Number) return ((Number) v).intValue() != 0;
        return v != null && ("true".equalsIgnoreCase(v.toString()) || "1".equals(v.toString()));
    }
    public void setBoolean(String key, boolean value) { put(key, Boolean.valueOf(value)); }
    public int getInt(String key)
    {
        Object v = get(key);
        if (v instanceof Number) return ((Number) v).intValue();
        if (v instanceof Boolean) return ((Boolean) v) ? 1 : 0;
        if (v instanceof Enum) v = ((Enum) v).rawValue();
        return v == null || v.toString().trim().length() == 0 ? 0 : new BigDecimal(v.toString().trim()).intValue();
    }
    public void setInt(String key, int value) { put(key, Integer.valueOf(value)); }
    public short getShort(String key) { return (short) getInt(key); }
    public void setShort(String key, short value) { put(key, Short.valueOf(value)); }
    public long getLong(String key) { Object v = get(key); return v instanceof Number ? ((Number) v).longValue() : v == null ? 0 : Long.parseLong(v.toString()); }
    public void setLong(String key, long value) { put(key, Long.valueOf(value)); }
    public double getDouble(String key) { Object v = get(key); return v instanceof Number ? ((Number) v).doubleValue() : v == null ? 0 : Double.parseDouble(v.toString()); }
    public void setDouble(String key, double value) { put(key, Double.valueOf(value)); }
    public Date getDate(String key)
    {
        Object v = get(key);
        if (v instanceof java.time.LocalDateTime) return Timestamp.valueOf((java.time.LocalDateTime) v);
        if (v instanceof java.time.LocalDate) return java.sql.Date.valueOf((java.time.LocalDate) v);
        return (Date) v;
    }
    public void setDate(String key, Date value) { put(key, value); }
    public Timestamp getTimestamp(String key) { Date d = getDate(key); return d == null || d instanceof Timestamp ? (Timestamp) d : new Timestamp(d.getTime()); }
    public void setTimestamp(String key, Timestamp value) { put(key, value); }
    public java.sql.Time getTime(String key) { Date d = getDate(key); return d == null ? null : new java.sql.Time(d.getTime()); }
    public void setTime(String key, java.sql.Time value) { put(key, value); }
    public BOSUuid getBOSUuid(String key) { Object v = get(key); return v == null || v instanceof BOSUuid ? (BOSUuid) v : BOSUuid.read(v.toString()); }
    public void setBOSUuid(String key, BOSUuid value) { put(key, value); }
    public IObjectValue getObjectValue(String key) { Object v = get(key); return v instanceof IObjectValue ? (IObjectValue) v : null; }
    public void setObjectValue(String key, Object value) { put(key, value); }

    public Object clone()
    {
        try {
            AbstractBaseObjectValue c = (AbstractBaseObjectValue) super.clone();
            c.data = new LinkedHashMap<String, Object>(data);
            return c;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
    /** The class and its properties; another value object held shows only its class and id, so an entry and its parent
     *  do not print each other without end. */
    public String toString()
    {
        StringBuilder b = new StringBuilder(getClass().getSimpleName()).append('{');
        Map<String, Object> now;
        synchronized (data) { now = new LinkedHashMap<String, Object>(data); }
        for (Map.Entry<String, Object> e : now.entrySet()) {
            Object v = e.getValue();
            if (v instanceof IObjectValue) v = v.getClass().getSimpleName() + "{id=" + ((IObjectValue) v).get("id") + "}";
            b.append(b.length() == getClass().getSimpleName().length() + 1 ? "" : ", ").append(e.getKey()).append('=').append(v);
        }
        return b.append('}').toString();
    }
    public boolean equals(Object o)
    {
        if (o == this) return true;
        if (!(o instanceof AbstractBaseObjectValue) || get(pkField) == null) return false;
        return get(pkField).toString().equals(String.valueOf(((AbstractBaseObjectValue) o).get(pkField)));
    }
    public int hashCode() { Object id = get(pkField); return id == null ? System.identityHashCode(this) : id.toString().hashCode(); }
}
