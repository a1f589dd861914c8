/*
 * Typed wrapper over AbstractObjectCollection that holds TaxPostEntryInfo objects. Every method
 * delegates to a base-class method and only narrows the parameter type or casts the result, so
 * storage, order and key lookup behave as the base class defines.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxPostEntryCollection extends AbstractObjectCollection
{
    public TaxPostEntryCollection()
    {
        // Passing TaxPostEntryInfo.class gives the base class the element type for this
        // collection.
        super(TaxPostEntryInfo.class);
    }
    public boolean add(TaxPostEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TaxPostEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TaxPostEntryInfo item)
    {
        return removeObject(item);
    }
    public TaxPostEntryInfo get(int index)
    {
        return(TaxPostEntryInfo)getObject(index);
    }
    /**
     * Looks up by key rather than by position; the cast throws ClassCastException if the stored
     * object is not a TaxPostEntryInfo.
     */
    public TaxPostEntryInfo get(Object key)
    {
        return(TaxPostEntryInfo)getObject(key);
    }
    public void set(int index, TaxPostEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxPostEntryInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(TaxPostEntryInfo item)
    {
        return super.indexOf(item);
    }
}
