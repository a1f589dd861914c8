// Stand-in for the platform's com.dornemex.bos.dao.AbstractObjectValue: base of every generated *Info class.
package com.dornemex.bos.dao;

public class AbstractObjectValue extends AbstractBaseObjectValue
{
    public AbstractObjectValue() { super(); }
    public AbstractObjectValue(String pkField) { super(pkField); }
    public com.dornemex.bos.util.BOSUuid getId() { return getBOSUuid("id"); }
    public void setId(com.dornemex.bos.util.BOSUuid id) { put("id", id); }
    /** The values as last loaded or saved; null until the first copy. */
    protected com.dornemex.util.SortedStringObjectMap oldValues;
    private boolean syncOldValue;
    /** While on, every value put is also taken as the old value (loading data marks nothing changed). */
    public void setSyncOldValue(boolean sync) { this.syncOldValue = sync; }
    public boolean isSyncOldValue() { return syncOldValue; }
    public void put(String key, Object value)
    {
        super.put(key, value);
        if (syncOldValue)
        {
            if (oldValues == null) oldValues = new com.dornemex.util.SortedStringObjectMap();
            oldValues.put(key, value);
        }
    }
    /** Takes the current values as the old ones. */
    public void copyNewToOld()
    {
        oldValues = new com.dornemex.util.SortedStringObjectMap(data.size());
        for (java.util.Map.Entry<String, Object> e : data.entrySet()) oldValues.put(e.getKey(), e.getValue());
    }
    public Object getOldValue(String key) { return oldValues == null ? null : oldValues.get(key); }
    /** Whether any value differs from its old value (always true before old values were taken). */
    public boolean isValueChange()
    {
        if (oldValues == null) return true;
        java.util.Set<String> keys = new java.util.HashSet<String>(data.keySet());
        keys.addAll(oldValues.keySet());
        for (String k : keys)
            if (!java.util.Objects.equals(data.get(k), oldValues.get(k))) return true;
        return false;
    }
    /** True when the values equal the old ones (nothing changed since they were taken). */
    public boolean compareNewToOld() { return oldValues != null && !isValueChange(); }
    public boolean isValueChange(String key) { return oldValues == null || !java.util.Objects.equals(data.get(key), oldValues.get(key)); }
}
