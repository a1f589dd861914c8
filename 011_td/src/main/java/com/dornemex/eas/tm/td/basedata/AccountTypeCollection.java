/*
 * Holds AccountTypeInfo objects in an AbstractObjectCollection and adds typed wrappers, so callers
 * can add, fetch, replace and test items without casting. Each method passes straight to the
 * matching base-class call.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class AccountTypeCollection extends AbstractObjectCollection 
{
    public AccountTypeCollection()
    {
        super(AccountTypeInfo.class);
    }
    public boolean add(AccountTypeInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(AccountTypeCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(AccountTypeInfo item)
    {
        return removeObject(item);
    }
    public AccountTypeInfo get(int index)
    {
        return(AccountTypeInfo)getObject(index);
    }
    public AccountTypeInfo get(Object key)
    {
        return(AccountTypeInfo)getObject(key);
    }
    public void set(int index, AccountTypeInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(AccountTypeInfo item)
    {
        return containsObject(item);
    }
    /**
     * Java picks this overload over contains(AccountTypeInfo) whenever the argument's static type
     * is not AccountTypeInfo, so an item held in an Object variable is tested as a key and not as
     * an item.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(AccountTypeInfo item)
    {
        return super.indexOf(item);
    }
}
