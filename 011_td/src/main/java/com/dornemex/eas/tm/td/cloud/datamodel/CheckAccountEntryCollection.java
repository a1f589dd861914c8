/*
 * Gives a typed list of CheckAccountEntryInfo objects over AbstractObjectCollection, forwarding
 * each call to the untyped base method and casting results back.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class CheckAccountEntryCollection extends AbstractObjectCollection 
{
    public CheckAccountEntryCollection()
    {
        // The typed add, addCollection and set accept only CheckAccountEntryInfo elements or
        // collections of them, which the casts in both get methods rely on.
        super(CheckAccountEntryInfo.class);
    }
    public boolean add(CheckAccountEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(CheckAccountEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(CheckAccountEntryInfo item)
    {
        return removeObject(item);
    }
    public CheckAccountEntryInfo get(int index)
    {
        return(CheckAccountEntryInfo)getObject(index);
    }
    public CheckAccountEntryInfo get(Object key)
    {
        return(CheckAccountEntryInfo)getObject(key);
    }
    public void set(int index, CheckAccountEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(CheckAccountEntryInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(CheckAccountEntryInfo item)
    {
        return super.indexOf(item);
    }
}
