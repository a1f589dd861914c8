/*
 * Wraps an AbstractObjectCollection of ExtendTMInvoiceTypeInfo objects. Each typed method forwards
 * to its base-class object counterpart, and the getters cast back to the element type.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class ExtendTMInvoiceTypeCollection extends AbstractObjectCollection 
{
    public ExtendTMInvoiceTypeCollection()
    {
        // Gives the base collection its element class.
        super(ExtendTMInvoiceTypeInfo.class);
    }
    public boolean add(ExtendTMInvoiceTypeInfo item)
    {
    	return addObject(item);
    }
    public boolean addCollection(ExtendTMInvoiceTypeCollection item)
    {
    	return addObjectCollection(item);
    }
    public boolean remove(ExtendTMInvoiceTypeInfo item)
    {
    	return removeObject(item);
    }
    public ExtendTMInvoiceTypeInfo get(int index)
    {
        return(ExtendTMInvoiceTypeInfo)getObject(index);
    }
    /**
     * Key-based get; calling with an int selects the index-based overload above.
     */
    public ExtendTMInvoiceTypeInfo get(Object key)
    {
        return(ExtendTMInvoiceTypeInfo)getObject(key);
    }
    public void set(int index, ExtendTMInvoiceTypeInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(ExtendTMInvoiceTypeInfo item)
    {
        return containsObject(item);
    }
    /**
     * Key check; an ExtendTMInvoiceTypeInfo argument selects the item overload above, which calls
     * containsObject.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(ExtendTMInvoiceTypeInfo item)
    {
        return super.indexOf(item);
    }
}
