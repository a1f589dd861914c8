/*
 * Typed wrapper around AbstractObjectCollection that holds InvoiceInvMgrInfo objects. Each method
 * forwards to an untyped base operation and casts on the way out.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class InvoiceInvMgrCollection extends AbstractObjectCollection
{
    public InvoiceInvMgrCollection()
    {
        super(InvoiceInvMgrInfo.class);
    }
    public boolean add(InvoiceInvMgrInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(InvoiceInvMgrCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(InvoiceInvMgrInfo item)
    {
        return removeObject(item);
    }
    public InvoiceInvMgrInfo get(int index)
    {
        return (InvoiceInvMgrInfo) getObject(index);
    }
    public InvoiceInvMgrInfo get(Object key)
    {
        return (InvoiceInvMgrInfo) getObject(key);
    }
    public void set(int index, InvoiceInvMgrInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(InvoiceInvMgrInfo item)
    {
        return containsObject(item);
    }
    /**
     * A call with an InvoiceInvMgrInfo argument binds to the item overload above, but the same
     * object held in an Object variable binds here and is tested as a key instead.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(InvoiceInvMgrInfo item)
    {
        return super.indexOf(item);
    }
}
