/*
 * Holds ExtendTMInvoiceStatusInfo objects in an AbstractObjectCollection. Each typed method calls
 * the matching base-class object method, and the getters cast the result back to
 * ExtendTMInvoiceStatusInfo.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class ExtendTMInvoiceStatusCollection extends AbstractObjectCollection 
{
    public ExtendTMInvoiceStatusCollection()
    {
        // Fixes the element class for the base collection.
        super(ExtendTMInvoiceStatusInfo.class);
    }
    public boolean add(ExtendTMInvoiceStatusInfo item)
    {
    	return addObject(item);
    }
    public boolean addCollection(ExtendTMInvoiceStatusCollection item)
    {
    	return addObjectCollection(item);
    }
    public boolean remove(ExtendTMInvoiceStatusInfo item)
    {
    	return removeObject(item);
    }
    public ExtendTMInvoiceStatusInfo get(int index)
    {
        return(ExtendTMInvoiceStatusInfo)getObject(index);
    }
    /**
     * Looks up by key; a primitive int argument picks the positional overload.
     */
    public ExtendTMInvoiceStatusInfo get(Object key)
    {
        return(ExtendTMInvoiceStatusInfo)getObject(key);
    }
    public void set(int index, ExtendTMInvoiceStatusInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(ExtendTMInvoiceStatusInfo item)
    {
        return containsObject(item);
    }
    /**
     * Key check; an ExtendTMInvoiceStatusInfo argument binds to the item overload instead.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(ExtendTMInvoiceStatusInfo item)
    {
        return super.indexOf(item);
    }
}
