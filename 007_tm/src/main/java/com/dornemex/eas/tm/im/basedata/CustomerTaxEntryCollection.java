/*
 * Typed collection of CustomerTaxEntryInfo objects, built like CustomerTaxCollection. The base
 * class is given the element class, and every method adjusts types before delegating.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class CustomerTaxEntryCollection extends AbstractObjectCollection 
{
    public CustomerTaxEntryCollection()
    {
        super(CustomerTaxEntryInfo.class);
    }
    public boolean add(CustomerTaxEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(CustomerTaxEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(CustomerTaxEntryInfo item)
    {
        return removeObject(item);
    }
    public CustomerTaxEntryInfo get(int index)
    {
        return(CustomerTaxEntryInfo)getObject(index);
    }
    public CustomerTaxEntryInfo get(Object key)
    {
        return(CustomerTaxEntryInfo)getObject(key);
    }
    public void set(int index, CustomerTaxEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(CustomerTaxEntryInfo item)
    {
        return containsObject(item);
    }
    /**
     * A CustomerTaxEntryInfo held in a variable typed as Object reaches this key lookup rather
     * than contains(CustomerTaxEntryInfo), because Java chooses overloads by static type.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(CustomerTaxEntryInfo item)
    {
        // super. keeps the call from binding back to this overload, which would recurse.
        return super.indexOf(item);
    }
}
