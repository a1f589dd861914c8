/*
 * Wraps the generic object collection so taxi invoice entries go in and come out typed as
 * TaxiInvoiceInfo. Each method forwards to its inherited counterpart and casts where needed.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxiInvoiceCollection extends AbstractObjectCollection 
{
    public TaxiInvoiceCollection()
    {
        super(TaxiInvoiceInfo.class);
    }
    public boolean add(TaxiInvoiceInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TaxiInvoiceCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TaxiInvoiceInfo item)
    {
        return removeObject(item);
    }
    public TaxiInvoiceInfo get(int index)
    {
        return(TaxiInvoiceInfo)getObject(index);
    }
    /**
     * Overloads matter here: get(Integer.valueOf(2)) binds to this key lookup, not to get(int),
     * because Java prefers widening to Object over unboxing.
     */
    public TaxiInvoiceInfo get(Object key)
    {
        return(TaxiInvoiceInfo)getObject(key);
    }
    public void set(int index, TaxiInvoiceInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxiInvoiceInfo item)
    {
        return containsObject(item);
    }
    /**
     * An invoice held in a variable typed Object binds here and is looked up as a key, not as an
     * element.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(TaxiInvoiceInfo item)
    {
        // The super prefix is required: a bare indexOf(item) would select this same overload and
        // recurse without end.
        return super.indexOf(item);
    }
}
