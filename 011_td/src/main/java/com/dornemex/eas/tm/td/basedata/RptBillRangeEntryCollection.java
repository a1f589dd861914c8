package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.dao.AbstractObjectCollection;

/**
 * Typed list wrapper for RptBillRangeEntryInfo objects; every method forwards to the generic
 * AbstractObjectCollection operation and casts the result back to the entry type.
 */
public class RptBillRangeEntryCollection extends AbstractObjectCollection 
{
    public RptBillRangeEntryCollection()
    {
        // Tells the base collection its element class.
        super(RptBillRangeEntryInfo.class);
    }
    public boolean add(RptBillRangeEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(RptBillRangeEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(RptBillRangeEntryInfo item)
    {
        return removeObject(item);
    }
    public RptBillRangeEntryInfo get(int index)
    {
        return(RptBillRangeEntryInfo)getObject(index);
    }
    /**
     * Lookup by key, not position; an Integer variable binds here, while an int literal binds to
     * get(int).
     */
    public RptBillRangeEntryInfo get(Object key)
    {
        return(RptBillRangeEntryInfo)getObject(key);
    }
    public void set(int index, RptBillRangeEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(RptBillRangeEntryInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(RptBillRangeEntryInfo item)
    {
        return super.indexOf(item);
    }
}
