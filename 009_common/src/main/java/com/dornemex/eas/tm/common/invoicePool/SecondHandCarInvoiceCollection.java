/*
 * Typed list of SecondHandCarInvoiceInfo objects built on AbstractObjectCollection; each method
 * forwards to a base method and only narrows types or casts results.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class SecondHandCarInvoiceCollection extends AbstractObjectCollection 
{
    public SecondHandCarInvoiceCollection()
    {
        // Sets SecondHandCarInvoiceInfo as the element class; the typed add and set accept nothing
        // else, and get casts on that basis.
        super(SecondHandCarInvoiceInfo.class);
    }
    public boolean add(SecondHandCarInvoiceInfo item)
    {
        return addObject(item);
    }
    /**
     * Takes only another SecondHandCarInvoiceCollection, so lists of other invoice kinds cannot be
     * appended through it.
     */
    public boolean addCollection(SecondHandCarInvoiceCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(SecondHandCarInvoiceInfo item)
    {
        return removeObject(item);
    }
    public SecondHandCarInvoiceInfo get(int index)
    {
        return(SecondHandCarInvoiceInfo)getObject(index);
    }
    public SecondHandCarInvoiceInfo get(Object key)
    {
        return(SecondHandCarInvoiceInfo)getObject(key);
    }
    public void set(int index, SecondHandCarInvoiceInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(SecondHandCarInvoiceInfo item)
    {
        return containsObject(item);
    }
    /**
     * Key lookup; the same object declared as SecondHandCarInvoiceInfo would select the item check
     * above instead.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(SecondHandCarInvoiceInfo item)
    {
        return super.indexOf(item);
    }
}
