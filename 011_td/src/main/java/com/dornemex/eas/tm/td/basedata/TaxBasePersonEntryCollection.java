/*
 * Typed collection of TaxBasePersonEntryInfo built on AbstractObjectCollection. Every method
 * delegates to the parent's untyped operation, narrowing arguments on the way in and casting
 * results on the way out.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxBasePersonEntryCollection extends AbstractObjectCollection 
{
    public TaxBasePersonEntryCollection()
    {
        super(TaxBasePersonEntryInfo.class);
    }
    public boolean add(TaxBasePersonEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TaxBasePersonEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TaxBasePersonEntryInfo item)
    {
        return removeObject(item);
    }
    public TaxBasePersonEntryInfo get(int index)
    {
        // The cast holds as long as items arrive through the typed add, addCollection and set
        // methods.
        return(TaxBasePersonEntryInfo)getObject(index);
    }
    public TaxBasePersonEntryInfo get(Object key)
    {
        return(TaxBasePersonEntryInfo)getObject(key);
    }
    public void set(int index, TaxBasePersonEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxBasePersonEntryInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        // This is a key-based test, as opposed to contains(item), which tests for the element
        // object itself.
        return containsKey(key);
    }
    public int indexOf(TaxBasePersonEntryInfo item)
    {
        return super.indexOf(item);
    }
}
