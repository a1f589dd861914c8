/*
 * Typed list of InvoiceCheckTaskEntryInfo objects, built like InvoiceCheckTaskCollection and
 * casting results from AbstractObjectCollection on read.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class InvoiceCheckTaskEntryCollection extends AbstractObjectCollection 
{
    public InvoiceCheckTaskEntryCollection()
    {
        super(InvoiceCheckTaskEntryInfo.class);
    }
    public boolean add(InvoiceCheckTaskEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(InvoiceCheckTaskEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(InvoiceCheckTaskEntryInfo item)
    {
        return removeObject(item);
    }
    public InvoiceCheckTaskEntryInfo get(int index)
    {

        // Access by position; get(Object) below looks up by key instead.
        return(InvoiceCheckTaskEntryInfo)getObject(index);
    }
    public InvoiceCheckTaskEntryInfo get(Object key)
    {
        return(InvoiceCheckTaskEntryInfo)getObject(key);
    }
    public void set(int index, InvoiceCheckTaskEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(InvoiceCheckTaskEntryInfo item)
    {
        return containsObject(item);
    }
    /**
     * Key-based check; because Java picks the most specific overload, an argument typed
     * InvoiceCheckTaskEntryInfo reaches contains(item) above, not this one.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(InvoiceCheckTaskEntryInfo item)
    {
        return super.indexOf(item);
    }
}
