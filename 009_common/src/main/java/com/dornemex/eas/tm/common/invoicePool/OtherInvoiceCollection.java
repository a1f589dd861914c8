/*
 * Holds OtherInvoiceInfo objects in an AbstractObjectCollection. It offers typed forms of its add,
 * lookup, replace and membership operations, casting results back to OtherInvoiceInfo.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class OtherInvoiceCollection extends AbstractObjectCollection 
{
    public OtherInvoiceCollection()
    {
        super(OtherInvoiceInfo.class);
    }
    public boolean add(OtherInvoiceInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(OtherInvoiceCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(OtherInvoiceInfo item)
    {
        return removeObject(item);
    }
    public OtherInvoiceInfo get(int index)
    {
        return(OtherInvoiceInfo)getObject(index);
    }
    public OtherInvoiceInfo get(Object key)
    {
        return(OtherInvoiceInfo)getObject(key);
    }
    public void set(int index, OtherInvoiceInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(OtherInvoiceInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    /**
     * The super prefix matters. An unqualified call would resolve to this same overload and
     * recurse without end.
     */
    public int indexOf(OtherInvoiceInfo item)
    {
        return super.indexOf(item);
    }
}
