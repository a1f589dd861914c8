/*
 * Typed wrapper over AbstractObjectCollection for MakeInvoiceReqEntryInfo. The constructor
 * registers the element class, and every method narrows its argument or casts its result around
 * the matching untyped base operation. get and contains are offered both by position or element
 * and by key.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class MakeInvoiceReqEntryCollection extends AbstractObjectCollection 
{
    public MakeInvoiceReqEntryCollection()
    {
        super(MakeInvoiceReqEntryInfo.class);
    }
    public boolean add(MakeInvoiceReqEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(MakeInvoiceReqEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(MakeInvoiceReqEntryInfo item)
    {
        return removeObject(item);
    }
    public MakeInvoiceReqEntryInfo get(int index)
    {
        return(MakeInvoiceReqEntryInfo)getObject(index);
    }
    /**
     * An Object argument selects this overload, which looks the item up by key. An int argument
     * selects get(int) above, which looks it up by position.
     */
    public MakeInvoiceReqEntryInfo get(Object key)
    {
        return(MakeInvoiceReqEntryInfo)getObject(key);
    }
    public void set(int index, MakeInvoiceReqEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(MakeInvoiceReqEntryInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(MakeInvoiceReqEntryInfo item)
    {
        return super.indexOf(item);
    }
}
