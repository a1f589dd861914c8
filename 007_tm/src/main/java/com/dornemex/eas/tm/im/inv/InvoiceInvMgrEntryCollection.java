/*
 * Typed collection of InvoiceInvMgrEntryInfo objects over AbstractObjectCollection. Every method
 * narrows the parameter or return type and passes the call to the base class's untyped add,
 * remove, lookup and index operations, casting the result on reads.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class InvoiceInvMgrEntryCollection extends AbstractObjectCollection
{
    public InvoiceInvMgrEntryCollection()
    {
        super(InvoiceInvMgrEntryInfo.class);
    }
    public boolean add(InvoiceInvMgrEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(InvoiceInvMgrEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(InvoiceInvMgrEntryInfo item)
    {
        return removeObject(item);
    }
    public InvoiceInvMgrEntryInfo get(int index)
    {
        return (InvoiceInvMgrEntryInfo) getObject(index);
    }
    public InvoiceInvMgrEntryInfo get(Object key)
    {
        return (InvoiceInvMgrEntryInfo) getObject(key);
    }
    public void set(int index, InvoiceInvMgrEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(InvoiceInvMgrEntryInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(InvoiceInvMgrEntryInfo item)
    {
        // The super prefix is needed here: a plain indexOf(item) would resolve to this same
        // overload and recurse without end.
        return super.indexOf(item);
    }
}
