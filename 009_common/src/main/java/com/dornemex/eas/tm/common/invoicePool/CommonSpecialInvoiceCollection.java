/*
 * Stores CommonSpecialInvoiceInfo objects in an AbstractObjectCollection. Its type-checked methods
 * forward each call to the base-class object methods and cast what comes back to the element type.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class CommonSpecialInvoiceCollection extends AbstractObjectCollection 
{
    public CommonSpecialInvoiceCollection()
    {
        // Tells the base collection which element class it holds.
        super(CommonSpecialInvoiceInfo.class);
    }
    public boolean add(CommonSpecialInvoiceInfo item)
    {
    	return addObject(item);
    }
    public boolean addCollection(CommonSpecialInvoiceCollection item)
    {
    	return addObjectCollection(item);
    }
    public boolean remove(CommonSpecialInvoiceInfo item)
    {
    	return removeObject(item);
    }
    public CommonSpecialInvoiceInfo get(int index)
    {
        return(CommonSpecialInvoiceInfo)getObject(index);
    }
    /**
     * Finds an element by key; an int argument binds to the positional overload above instead.
     */
    public CommonSpecialInvoiceInfo get(Object key)
    {
        return(CommonSpecialInvoiceInfo)getObject(key);
    }
    public void set(int index, CommonSpecialInvoiceInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(CommonSpecialInvoiceInfo item)
    {
        return containsObject(item);
    }
    /**
     * Key lookup; a CommonSpecialInvoiceInfo argument binds to the more specific item overload
     * above.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(CommonSpecialInvoiceInfo item)
    {
        return super.indexOf(item);
    }
}
