/*
 * Typed collection of IncomeTypeEntryInfo on top of AbstractObjectCollection. The element class is
 * fixed in the constructor, and the add, remove, get, set, contains and indexOf methods forward to
 * the base's untyped operations.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class IncomeTypeEntryCollection extends AbstractObjectCollection 
{
    public IncomeTypeEntryCollection()
    {
        super(IncomeTypeEntryInfo.class);
    }
    public boolean add(IncomeTypeEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(IncomeTypeEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(IncomeTypeEntryInfo item)
    {
        return removeObject(item);
    }
    public IncomeTypeEntryInfo get(int index)
    {
        return(IncomeTypeEntryInfo)getObject(index);
    }
    public IncomeTypeEntryInfo get(Object key)
    {
        return(IncomeTypeEntryInfo)getObject(key);
    }
    public void set(int index, IncomeTypeEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(IncomeTypeEntryInfo item)
    {
        return containsObject(item);
    }
    /**
     * A reference whose static type is Object reaches this key lookup even when it holds an
     * IncomeTypeEntryInfo, so callers must cast to get contains by item.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    /**
     * The super qualifier stops this overload from calling itself, since an unqualified
     * indexOf(item) would resolve right back here.
     */
    public int indexOf(IncomeTypeEntryInfo item)
    {
        return super.indexOf(item);
    }
}
