/*
 * Typed collection of UsedCarInvoiceReqEntryInfo objects. Each method narrows the parameter or
 * return type and delegates to the untyped AbstractObjectCollection operation of the same purpose,
 * so callers get entries back without casting.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class UsedCarInvoiceReqEntryCollection extends AbstractObjectCollection 
{
    public UsedCarInvoiceReqEntryCollection()
    {
        super(UsedCarInvoiceReqEntryInfo.class);
    }
    public boolean add(UsedCarInvoiceReqEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(UsedCarInvoiceReqEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(UsedCarInvoiceReqEntryInfo item)
    {
        return removeObject(item);
    }
    public UsedCarInvoiceReqEntryInfo get(int index)
    {
        return(UsedCarInvoiceReqEntryInfo)getObject(index);
    }
    public UsedCarInvoiceReqEntryInfo get(Object key)
    {
        // An Integer argument lands here rather than in get(int), because overload resolution
        // prefers widening to Object over unboxing, so the value is treated as a key and not as a
        // position.
        return(UsedCarInvoiceReqEntryInfo)getObject(key);
    }
    public void set(int index, UsedCarInvoiceReqEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(UsedCarInvoiceReqEntryInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(UsedCarInvoiceReqEntryInfo item)
    {
        // The explicit super prefix is required, because a bare indexOf(item) would resolve to
        // this same overload and recurse until the stack overflows.
        return super.indexOf(item);
    }
}
