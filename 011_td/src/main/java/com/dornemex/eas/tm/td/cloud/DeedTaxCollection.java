/*
 * Typed wrapper over AbstractObjectCollection for DeedTaxInfo items. Each method forwards to the
 * base class's untyped operations, casting lookups to DeedTaxInfo.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class DeedTaxCollection extends AbstractObjectCollection 
{
    public DeedTaxCollection()
    {
        // The base collection is given DeedTaxInfo as its element type.
        super(DeedTaxInfo.class);
    }
    public boolean add(DeedTaxInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(DeedTaxCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(DeedTaxInfo item)
    {
        return removeObject(item);
    }
    public DeedTaxInfo get(int index)
    {
        return(DeedTaxInfo)getObject(index);
    }
    public DeedTaxInfo get(Object key)
    {
        // Lookup by key rather than by index; the cast fails if the stored object is of another
        // type.
        return(DeedTaxInfo)getObject(key);
    }
    public void set(int index, DeedTaxInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(DeedTaxInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        // Tests for a key, while the overload above tests for an item.
        return containsKey(key);
    }
    public int indexOf(DeedTaxInfo item)
    {
        return super.indexOf(item);
    }
}
