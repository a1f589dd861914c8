/*
 * Typed list of CheckInvoiceBaseInfo objects built on AbstractObjectCollection. Each method only
 * narrows a type and delegates to the matching base method.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class CheckInvoiceBaseCollection extends AbstractObjectCollection 
{
    public CheckInvoiceBaseCollection()
    {
        super(CheckInvoiceBaseInfo.class);
    }
    public boolean add(CheckInvoiceBaseInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(CheckInvoiceBaseCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(CheckInvoiceBaseInfo item)
    {
        return removeObject(item);
    }
    public CheckInvoiceBaseInfo get(int index)
    {
        return(CheckInvoiceBaseInfo)getObject(index);
    }
    /**
     * Java overload choice decides between position and key. For example, get(Integer.valueOf(2))
     * picks this Object overload as a key lookup, because Java matches without unboxing before
     * trying get(int). A CheckInvoiceBaseInfo typed as Object likewise reaches contains(Object),
     * which tests keys, not items.
     */
    public CheckInvoiceBaseInfo get(Object key)
    {
        return(CheckInvoiceBaseInfo)getObject(key);
    }
    public void set(int index, CheckInvoiceBaseInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(CheckInvoiceBaseInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(CheckInvoiceBaseInfo item)
    {
        return super.indexOf(item);
    }
}
