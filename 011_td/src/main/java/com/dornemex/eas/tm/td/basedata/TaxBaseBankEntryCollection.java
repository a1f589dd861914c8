/*
 * A typed view over AbstractObjectCollection for TaxBaseBankEntryInfo items. Each method either
 * casts the inherited untyped result to that type or narrows the argument type, then hands off to
 * the base class, so storage, ordering and key rules all come from AbstractObjectCollection.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxBaseBankEntryCollection extends AbstractObjectCollection 
{
    public TaxBaseBankEntryCollection()
    {
        // Passing the element class fixes the item type that the casts in get rely on.
        super(TaxBaseBankEntryInfo.class);
    }
    public boolean add(TaxBaseBankEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TaxBaseBankEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TaxBaseBankEntryInfo item)
    {
        return removeObject(item);
    }
    public TaxBaseBankEntryInfo get(int index)
    {
        return(TaxBaseBankEntryInfo)getObject(index);
    }
    public TaxBaseBankEntryInfo get(Object key)
    {
        return(TaxBaseBankEntryInfo)getObject(key);
    }
    public void set(int index, TaxBaseBankEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxBaseBankEntryInfo item)
    {
        return containsObject(item);
    }
    /**
     * Java picks this overload only when the argument's static type is not TaxBaseBankEntryInfo;
     * it looks up by key, not by item.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(TaxBaseBankEntryInfo item)
    {
        return super.indexOf(item);
    }
}
