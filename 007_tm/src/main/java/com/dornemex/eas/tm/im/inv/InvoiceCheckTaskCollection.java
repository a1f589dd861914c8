/*
 * Typed list of InvoiceCheckTaskInfo objects in which each method forwards to the matching
 * AbstractObjectCollection operation and casts on read.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class InvoiceCheckTaskCollection extends AbstractObjectCollection 
{
    public InvoiceCheckTaskCollection()
    {
        // Tells the base class that InvoiceCheckTaskInfo is the element type.
        super(InvoiceCheckTaskInfo.class);
    }
    public boolean add(InvoiceCheckTaskInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(InvoiceCheckTaskCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(InvoiceCheckTaskInfo item)
    {
        return removeObject(item);
    }
    public InvoiceCheckTaskInfo get(int index)
    {
        return(InvoiceCheckTaskInfo)getObject(index);
    }
    public InvoiceCheckTaskInfo get(Object key)
    {
        return(InvoiceCheckTaskInfo)getObject(key);
    }
    public void set(int index, InvoiceCheckTaskInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(InvoiceCheckTaskInfo item)
    {
        return containsObject(item);
    }
    /**
     * Checks by key through containsKey, whereas the overload above checks for the object itself;
     * an argument typed InvoiceCheckTaskInfo selects that overload at compile time.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(InvoiceCheckTaskInfo item)
    {
        return super.indexOf(item);
    }
}
