/*
 * Typed wrapper around AbstractObjectCollection for NonCompliantInvoiceInfo objects. Each method
 * forwards to an untyped base method, casting results back, and the constructor fixes the element
 * class.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class NonCompliantInvoiceCollection extends AbstractObjectCollection 
{
    public NonCompliantInvoiceCollection()
    {
        super(NonCompliantInvoiceInfo.class);
    }
    public boolean add(NonCompliantInvoiceInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(NonCompliantInvoiceCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(NonCompliantInvoiceInfo item)
    {
        return removeObject(item);
    }
    public NonCompliantInvoiceInfo get(int index)
    {
        return(NonCompliantInvoiceInfo)getObject(index);
    }
    public NonCompliantInvoiceInfo get(Object key)
    {
        return(NonCompliantInvoiceInfo)getObject(key);
    }
    public void set(int index, NonCompliantInvoiceInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(NonCompliantInvoiceInfo item)
    {
        return containsObject(item);
    }
    /**
     * Overload choice sets the meaning. An argument typed as NonCompliantInvoiceInfo goes to
     * containsObject, while one typed only as Object goes to containsKey.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(NonCompliantInvoiceInfo item)
    {
        // The super prefix is required. An unqualified indexOf(item) would pick this more specific
        // overload and recurse forever.
        return super.indexOf(item);
    }
}
