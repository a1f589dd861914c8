/*
 * Strongly typed collection of TaxBaseBranchEntryInfo built on AbstractObjectCollection. Every
 * method narrows its argument type or casts its result, then delegates to the matching inherited
 * operation, such as addObject, getObject or containsKey. That keeps callers free of casts without
 * changing how the base class stores items.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxBaseBranchEntryCollection extends AbstractObjectCollection 
{
    public TaxBaseBranchEntryCollection()
    {
        super(TaxBaseBranchEntryInfo.class);
    }
    public boolean add(TaxBaseBranchEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TaxBaseBranchEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TaxBaseBranchEntryInfo item)
    {
        return removeObject(item);
    }
    public TaxBaseBranchEntryInfo get(int index)
    {
        return(TaxBaseBranchEntryInfo)getObject(index);
    }
    public TaxBaseBranchEntryInfo get(Object key)
    {
        // Key lookup; the result is cast, so the base must hold only TaxBaseBranchEntryInfo items.
        return(TaxBaseBranchEntryInfo)getObject(key);
    }
    public void set(int index, TaxBaseBranchEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxBaseBranchEntryInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        // Checks by key, unlike contains(TaxBaseBranchEntryInfo), which checks by item.
        return containsKey(key);
    }
    public int indexOf(TaxBaseBranchEntryInfo item)
    {
        return super.indexOf(item);
    }
}
