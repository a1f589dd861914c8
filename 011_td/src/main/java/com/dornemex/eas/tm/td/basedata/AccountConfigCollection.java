/*
 * Typed list of AccountConfigInfo objects on top of AbstractObjectCollection. Each method casts or
 * forwards to the matching base method, so items can be reached by position or by key.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class AccountConfigCollection extends AbstractObjectCollection 
{
    public AccountConfigCollection()
    {
        // Passing the element class to the base constructor fixes the type the collection holds.
        super(AccountConfigInfo.class);
    }
    public boolean add(AccountConfigInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(AccountConfigCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(AccountConfigInfo item)
    {
        return removeObject(item);
    }
    public AccountConfigInfo get(int index)
    {
        // The result is cast to AccountConfigInfo; the base class does the index lookup.
        return(AccountConfigInfo)getObject(index);
    }
    public AccountConfigInfo get(Object key)
    {
        // Looks the item up by key rather than by position.
        return(AccountConfigInfo)getObject(key);
    }
    public void set(int index, AccountConfigInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(AccountConfigInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        // Checks the key, not the item; the overload above checks the item itself.
        return containsKey(key);
    }
    public int indexOf(AccountConfigInfo item)
    {
        return super.indexOf(item);
    }
}
