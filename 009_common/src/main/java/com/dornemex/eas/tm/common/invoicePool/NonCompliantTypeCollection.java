/*
 * Holds NonCompliantTypeInfo objects in an AbstractObjectCollection. It offers typed forms of its
 * add, lookup, replace and membership operations, casting results back to NonCompliantTypeInfo.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class NonCompliantTypeCollection extends AbstractObjectCollection 
{
    public NonCompliantTypeCollection()
    {
        super(NonCompliantTypeInfo.class);
    }
    public boolean add(NonCompliantTypeInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(NonCompliantTypeCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(NonCompliantTypeInfo item)
    {
        return removeObject(item);
    }
    public NonCompliantTypeInfo get(int index)
    {
        // Reads by position, while get(Object) below reads by key; an Integer argument, being an
        // object, selects the key form.
        return(NonCompliantTypeInfo)getObject(index);
    }
    public NonCompliantTypeInfo get(Object key)
    {
        return(NonCompliantTypeInfo)getObject(key);
    }
    public void set(int index, NonCompliantTypeInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(NonCompliantTypeInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(NonCompliantTypeInfo item)
    {
        return super.indexOf(item);
    }
}
