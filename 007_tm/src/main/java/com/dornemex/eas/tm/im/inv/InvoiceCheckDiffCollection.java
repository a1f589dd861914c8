/*
 * Typed wrapper around AbstractObjectCollection for InvoiceCheckDiffInfo items. Each method
 * narrows its argument or casts the result to that type, then calls the matching base method.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class InvoiceCheckDiffCollection extends AbstractObjectCollection 
{
    public InvoiceCheckDiffCollection()
    {
        super(InvoiceCheckDiffInfo.class);
    }
    public boolean add(InvoiceCheckDiffInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(InvoiceCheckDiffCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(InvoiceCheckDiffInfo item)
    {
        return removeObject(item);
    }
    public InvoiceCheckDiffInfo get(int index)
    {
        return(InvoiceCheckDiffInfo)getObject(index);
    }
    public InvoiceCheckDiffInfo get(Object key)
    {
        // The cast assumes the entry found under key is an InvoiceCheckDiffInfo.
        return(InvoiceCheckDiffInfo)getObject(key);
    }
    public void set(int index, InvoiceCheckDiffInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(InvoiceCheckDiffInfo item)
    {
        return containsObject(item);
    }
    /**
     * Checks for a key, not an item. Overloads are chosen by static type, so an argument declared
     * as InvoiceCheckDiffInfo selects contains(item) above instead.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(InvoiceCheckDiffInfo item)
    {
        return super.indexOf(item);
    }
}
