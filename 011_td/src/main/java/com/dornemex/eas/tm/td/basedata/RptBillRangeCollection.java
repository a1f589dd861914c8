/*
 * Typed list wrapper for RptBillRangeInfo objects: each method forwards to the untyped
 * AbstractObjectCollection operation and casts results back, so callers work with the element type
 * directly.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class RptBillRangeCollection extends AbstractObjectCollection 
{
    public RptBillRangeCollection()
    {
        // Passing the element class tells the base collection which type it holds.
        super(RptBillRangeInfo.class);
    }
    public boolean add(RptBillRangeInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(RptBillRangeCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(RptBillRangeInfo item)
    {
        return removeObject(item);
    }
    public RptBillRangeInfo get(int index)
    {
        return(RptBillRangeInfo)getObject(index);
    }
    /**
     * Key-based lookup; a boxed Integer argument picks this overload rather than get(int).
     */
    public RptBillRangeInfo get(Object key)
    {
        return(RptBillRangeInfo)getObject(key);
    }
    public void set(int index, RptBillRangeInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(RptBillRangeInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(RptBillRangeInfo item)
    {
        return super.indexOf(item);
    }
}
