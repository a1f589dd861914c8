/*
 * Typed view over AbstractObjectCollection holding BankAccountInfo objects. Every method forwards
 * to the base, and the results of get are cast to BankAccountInfo.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class BankAccountCollection extends AbstractObjectCollection 
{
    public BankAccountCollection()
    {
        // Passes BankAccountInfo.class to the base constructor as the element class.
        super(BankAccountInfo.class);
    }
    public boolean add(BankAccountInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(BankAccountCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(BankAccountInfo item)
    {
        return removeObject(item);
    }
    public BankAccountInfo get(int index)
    {
        return(BankAccountInfo)getObject(index);
    }
    public BankAccountInfo get(Object key)
    {
        return(BankAccountInfo)getObject(key);
    }
    public void set(int index, BankAccountInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(BankAccountInfo item)
    {
        return containsObject(item);
    }
    /**
     * The overload is chosen by static type. An Info held in an Object variable lands here as a
     * key, not in contains(item).
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(BankAccountInfo item)
    {
        return super.indexOf(item);
    }
}
