/*
 * Typed list of BankAccountCInfo records, the type returned by BankAccountC's collection queries,
 * which delegates storage to AbstractObjectCollection.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class BankAccountCCollection extends AbstractObjectCollection 
{
    public BankAccountCCollection()
    {
        super(BankAccountCInfo.class);
    }
    public boolean add(BankAccountCInfo item)
    {
        return addObject(item);
    }
    /**
     * Appends another BankAccountCCollection in bulk through addObjectCollection and returns that
     * call's boolean result.
     */
    public boolean addCollection(BankAccountCCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(BankAccountCInfo item)
    {
        return removeObject(item);
    }
    public BankAccountCInfo get(int index)
    {
        return(BankAccountCInfo)getObject(index);
    }
    /**
     * Key lookup overload: an int argument goes to get(int) as a position, and any other object
     * comes here.
     */
    public BankAccountCInfo get(Object key)
    {
        return(BankAccountCInfo)getObject(key);
    }
    public void set(int index, BankAccountCInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(BankAccountCInfo item)
    {
        return containsObject(item);
    }
    /**
     * Arguments not declared as BankAccountCInfo are tested with containsKey.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(BankAccountCInfo item)
    {
        return super.indexOf(item);
    }
}
