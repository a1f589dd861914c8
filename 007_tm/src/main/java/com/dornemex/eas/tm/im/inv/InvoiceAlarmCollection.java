/*
 * Typed wrapper around AbstractObjectCollection for InvoiceAlarmInfo items. Each method narrows
 * its argument or casts the result to that type, then calls the matching base method.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class InvoiceAlarmCollection extends AbstractObjectCollection 
{
    public InvoiceAlarmCollection()
    {
        super(InvoiceAlarmInfo.class);
    }
    public boolean add(InvoiceAlarmInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(InvoiceAlarmCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(InvoiceAlarmInfo item)
    {
        return removeObject(item);
    }
    public InvoiceAlarmInfo get(int index)
    {
        return(InvoiceAlarmInfo)getObject(index);
    }
    public InvoiceAlarmInfo get(Object key)
    {
        // The cast assumes the entry found under key is an InvoiceAlarmInfo.
        return(InvoiceAlarmInfo)getObject(key);
    }
    public void set(int index, InvoiceAlarmInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(InvoiceAlarmInfo item)
    {
        return containsObject(item);
    }
    /**
     * Checks for a key, not an item. Overloads are chosen by static type, so an argument declared
     * as InvoiceAlarmInfo selects contains(item) above instead.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(InvoiceAlarmInfo item)
    {
        return super.indexOf(item);
    }
}
