/*
 * Keeps CommonSpecialInvoiceEntryInfo objects in an AbstractObjectCollection. Each typed method
 * delegates to a base-class object method, and the getters cast their results back to
 * CommonSpecialInvoiceEntryInfo.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class CommonSpecialInvoiceEntryCollection extends AbstractObjectCollection 
{
    public CommonSpecialInvoiceEntryCollection()
    {
        // Passes in the element class the base collection is built for.
        super(CommonSpecialInvoiceEntryInfo.class);
    }
    public boolean add(CommonSpecialInvoiceEntryInfo item)
    {
    	return addObject(item);
    }
    public boolean addCollection(CommonSpecialInvoiceEntryCollection item)
    {
    	return addObjectCollection(item);
    }
    public boolean remove(CommonSpecialInvoiceEntryInfo item)
    {
    	return removeObject(item);
    }
    public CommonSpecialInvoiceEntryInfo get(int index)
    {
        return(CommonSpecialInvoiceEntryInfo)getObject(index);
    }
    /**
     * Keyed lookup; a primitive int argument picks get(int) and reads by position instead.
     */
    public CommonSpecialInvoiceEntryInfo get(Object key)
    {
        return(CommonSpecialInvoiceEntryInfo)getObject(key);
    }
    public void set(int index, CommonSpecialInvoiceEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(CommonSpecialInvoiceEntryInfo item)
    {
        return containsObject(item);
    }
    /**
     * Checks for a key; passing a CommonSpecialInvoiceEntryInfo selects the item overload above,
     * which calls containsObject.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(CommonSpecialInvoiceEntryInfo item)
    {
        return super.indexOf(item);
    }
}
