/*
 * Typed list of ShipInvoiceInfo objects, delegating every call to AbstractObjectCollection with
 * casts on reads.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class ShipInvoiceCollection extends AbstractObjectCollection 
{
    public ShipInvoiceCollection()
    {
        // Binds the base collection to ShipInvoiceInfo, which the casts in get assume.
        super(ShipInvoiceInfo.class);
    }
    public boolean add(ShipInvoiceInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(ShipInvoiceCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(ShipInvoiceInfo item)
    {
        return removeObject(item);
    }
    public ShipInvoiceInfo get(int index)
    {
        return(ShipInvoiceInfo)getObject(index);
    }
    public ShipInvoiceInfo get(Object key)
    {
        return(ShipInvoiceInfo)getObject(key);
    }
    public void set(int index, ShipInvoiceInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(ShipInvoiceInfo item)
    {
        return containsObject(item);
    }
    /**
     * Chosen when the argument is declared as Object; a ShipInvoiceInfo-typed argument goes to the
     * item check instead.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(ShipInvoiceInfo item)
    {
        return super.indexOf(item);
    }
}
