/*
 * Typed list of FullElectricInvoiceInfo objects built on the framework's AbstractObjectCollection.
 * Each method narrows its argument to the entry type, or casts its result from it, and forwards to
 * the matching inherited call (addObject, getObject, setObject, containsObject, containsKey), so
 * storage, ordering and key lookup all follow the base class.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class FullElectricInvoiceCollection extends AbstractObjectCollection 
{
    public FullElectricInvoiceCollection()
    {
        super(FullElectricInvoiceInfo.class);
    }
    public boolean add(FullElectricInvoiceInfo item)
    {
        return addObject(item);
    }
    
    public boolean addCollection(FullElectricInvoiceCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(FullElectricInvoiceInfo item)
    {
        return removeObject(item);
    }
    public FullElectricInvoiceInfo get(int index)
    {
        return(FullElectricInvoiceInfo)getObject(index);
    }
    public FullElectricInvoiceInfo get(Object key)
    {
        return(FullElectricInvoiceInfo)getObject(key);
    }
    public void set(int index, FullElectricInvoiceInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(FullElectricInvoiceInfo item)
    {
        return containsObject(item);
    }
    /**
     * contains(Object key) checks keys through containsKey, while
     * contains(FullElectricInvoiceInfo) checks for the item itself; passing a reference typed as
     * FullElectricInvoiceInfo selects the more specific item overload at compile time.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(FullElectricInvoiceInfo item)
    {
        return super.indexOf(item);
    }
}
