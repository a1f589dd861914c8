/*
 * Typed wrapper around AbstractObjectCollection for InvoiceAlarmEntryInfo items. Each method
 * narrows its argument or casts the result to that type, then calls the matching base method.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class InvoiceAlarmEntryCollection extends AbstractObjectCollection 
{
    public InvoiceAlarmEntryCollection()
    {
        super(InvoiceAlarmEntryInfo.class);
    }
    public boolean add(InvoiceAlarmEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(InvoiceAlarmEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(InvoiceAlarmEntryInfo item)
    {
        return removeObject(item);
    }
    public InvoiceAlarmEntryInfo get(int index)
    {
        return(InvoiceAlarmEntryInfo)getObject(index);
    }
    public InvoiceAlarmEntryInfo get(Object key)
    {
        // The cast assumes the entry found under key is an InvoiceAlarmEntryInfo.
        return(InvoiceAlarmEntryInfo)getObject(key);
    }
    public void set(int index, InvoiceAlarmEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(InvoiceAlarmEntryInfo item)
    {
        return containsObject(item);
    }
    /**
     * Checks for a key, not an item. Overloads are chosen by static type, so an argument declared
     * as InvoiceAlarmEntryInfo selects contains(item) above instead.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(InvoiceAlarmEntryInfo item)
    {
        return super.indexOf(item);
    }
}
