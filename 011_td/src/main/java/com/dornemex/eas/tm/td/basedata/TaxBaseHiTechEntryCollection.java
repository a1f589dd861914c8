/*
 * Typed wrapper around AbstractObjectCollection for TaxBaseHiTechEntryInfo. Its methods narrow
 * parameter types and cast return values, then call the inherited addObject, removeObject,
 * getObject, setObject, containsObject, containsKey or indexOf. The base class decides storage and
 * key handling.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxBaseHiTechEntryCollection extends AbstractObjectCollection 
{
    public TaxBaseHiTechEntryCollection()
    {
        super(TaxBaseHiTechEntryInfo.class);
    }
    public boolean add(TaxBaseHiTechEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TaxBaseHiTechEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TaxBaseHiTechEntryInfo item)
    {
        return removeObject(item);
    }
    public TaxBaseHiTechEntryInfo get(int index)
    {
        return(TaxBaseHiTechEntryInfo)getObject(index);
    }
    public TaxBaseHiTechEntryInfo get(Object key)
    {
        // Looks up by key and casts, relying on only TaxBaseHiTechEntryInfo items being stored.
        return(TaxBaseHiTechEntryInfo)getObject(key);
    }
    public void set(int index, TaxBaseHiTechEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxBaseHiTechEntryInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        // Matches on key; the item overload above matches on the object.
        return containsKey(key);
    }
    public int indexOf(TaxBaseHiTechEntryInfo item)
    {
        return super.indexOf(item);
    }
}
