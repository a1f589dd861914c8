/*
 * Typed wrapper over AbstractObjectCollection for BankAccountCEntryInfo items. Each method
 * forwards to the matching base method, and the get methods cast the stored object back to
 * BankAccountCEntryInfo.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class BankAccountCEntryCollection extends AbstractObjectCollection 
{
    public BankAccountCEntryCollection()
    {
        // Hands the element class to the base collection.
        super(BankAccountCEntryInfo.class);
    }
    public boolean add(BankAccountCEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(BankAccountCEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(BankAccountCEntryInfo item)
    {
        return removeObject(item);
    }
    public BankAccountCEntryInfo get(int index)
    {
        return(BankAccountCEntryInfo)getObject(index);
    }
    public BankAccountCEntryInfo get(Object key)
    {
        return(BankAccountCEntryInfo)getObject(key);
    }
    public void set(int index, BankAccountCEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(BankAccountCEntryInfo item)
    {
        return containsObject(item);
    }
    /**
     * Overloads resolve on the static type of the argument. An Info held in an Object variable
     * reaches this key lookup, not contains(item).
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(BankAccountCEntryInfo item)
    {
        return super.indexOf(item);
    }
}
