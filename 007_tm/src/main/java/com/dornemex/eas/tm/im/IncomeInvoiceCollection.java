/*
 * Typed wrapper over AbstractObjectCollection for IncomeInvoiceInfo objects. Each method forwards
 * to the untyped base method and casts results back.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class IncomeInvoiceCollection extends AbstractObjectCollection 
{
    public IncomeInvoiceCollection()
    {
        super(IncomeInvoiceInfo.class);
    }
    public boolean add(IncomeInvoiceInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(IncomeInvoiceCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(IncomeInvoiceInfo item)
    {
        return removeObject(item);
    }
    public IncomeInvoiceInfo get(int index)
    {
        return(IncomeInvoiceInfo)getObject(index);
    }
    public IncomeInvoiceInfo get(Object key)
    {
        return(IncomeInvoiceInfo)getObject(key);
    }
    public void set(int index, IncomeInvoiceInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(IncomeInvoiceInfo item)
    {
        return containsObject(item);
    }
    /**
     * Java picks this overload at compile time. An argument typed IncomeInvoiceInfo goes to the
     * item check above, and anything typed Object comes here for a key lookup, even if it is an
     * invoice.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(IncomeInvoiceInfo item)
    {
        return super.indexOf(item);
    }
}
