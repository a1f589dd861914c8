/*
 * Typed list of MachineInvoiceInfo objects. Each method forwards to the untyped
 * AbstractObjectCollection operation and casts the result where needed.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class MachineInvoiceCollection extends AbstractObjectCollection 
{
    public MachineInvoiceCollection()
    {
        // Fixes the element class that the base collection holds.
        super(MachineInvoiceInfo.class);
    }
    public boolean add(MachineInvoiceInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(MachineInvoiceCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(MachineInvoiceInfo item)
    {
        return removeObject(item);
    }
    public MachineInvoiceInfo get(int index)
    {
        return(MachineInvoiceInfo)getObject(index);
    }
    /**
     * An Integer argument matches this key form rather than get(int), because overload resolution
     * tries the key form before unboxing.
     */
    public MachineInvoiceInfo get(Object key)
    {
        return(MachineInvoiceInfo)getObject(key);
    }
    public void set(int index, MachineInvoiceInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(MachineInvoiceInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        // Checks for a key, unlike contains(MachineInvoiceInfo), which checks for the object.
        return containsKey(key);
    }
    public int indexOf(MachineInvoiceInfo item)
    {
        return super.indexOf(item);
    }
}
