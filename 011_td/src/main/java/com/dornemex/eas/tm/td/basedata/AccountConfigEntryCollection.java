/*
 * Typed list of AccountConfigEntryInfo objects over AbstractObjectCollection. Access works by
 * position, by key or by item, with the result cast to the entry type.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class AccountConfigEntryCollection extends AbstractObjectCollection 
{
    public AccountConfigEntryCollection()
    {
        // The element class given to the base constructor sets the type that add and get work
        // with.
        super(AccountConfigEntryInfo.class);
    }
    public boolean add(AccountConfigEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(AccountConfigEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(AccountConfigEntryInfo item)
    {
        return removeObject(item);
    }
    public AccountConfigEntryInfo get(int index)
    {
        return(AccountConfigEntryInfo)getObject(index);
    }
    public AccountConfigEntryInfo get(Object key)
    {
        // Looks the entry up by key instead of index.
        return(AccountConfigEntryInfo)getObject(key);
    }
    public void set(int index, AccountConfigEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(AccountConfigEntryInfo item)
    {
        // The base containsObject compares items; this collection's entries define equals through
        // id or, failing that, name.
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        // Checks for a key, not an entry.
        return containsKey(key);
    }
    public int indexOf(AccountConfigEntryInfo item)
    {
        return super.indexOf(item);
    }
}
