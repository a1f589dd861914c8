/*
 * Collection of TaxBaseEntryInfo items on top of AbstractObjectCollection. Typed overloads narrow
 * arguments and cast results, while the base class keeps the items and their keys. Index- and
 * key-based access both go through getObject.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxBaseEntryCollection extends AbstractObjectCollection 
{
    public TaxBaseEntryCollection()
    {
        // Binds the collection to TaxBaseEntryInfo, which the casts in both get overloads assume.
        super(TaxBaseEntryInfo.class);
    }
    public boolean add(TaxBaseEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TaxBaseEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TaxBaseEntryInfo item)
    {
        return removeObject(item);
    }
    public TaxBaseEntryInfo get(int index)
    {
        return(TaxBaseEntryInfo)getObject(index);
    }
    public TaxBaseEntryInfo get(Object key)
    {
        return(TaxBaseEntryInfo)getObject(key);
    }
    public void set(int index, TaxBaseEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxBaseEntryInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        // Key-based membership, separate from the item-based contains above.
        return containsKey(key);
    }
    public int indexOf(TaxBaseEntryInfo item)
    {
        return super.indexOf(item);
    }
}
