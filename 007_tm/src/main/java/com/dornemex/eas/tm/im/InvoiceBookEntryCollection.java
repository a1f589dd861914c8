/*
 * Typed list of InvoiceBookEntryInfo objects. Each method narrows or casts an untyped operation of
 * AbstractObjectCollection, which holds the elements, so callers of the entry business object get
 * typed results.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class InvoiceBookEntryCollection extends AbstractObjectCollection
{

    public InvoiceBookEntryCollection()
    {
        // Tells the base which element class this list holds.
        super(InvoiceBookEntryInfo.class);
    }

    public boolean add(InvoiceBookEntryInfo item)
    {
        return addObject(item);
    }

    public boolean addCollection(InvoiceBookEntryCollection item)
    {
        return addObjectCollection(item);
    }

    public boolean remove(InvoiceBookEntryInfo item)
    {
        return removeObject(item);
    }

    public InvoiceBookEntryInfo get(int index)
    {
        return (InvoiceBookEntryInfo)getObject(index);
    }

    /**
     * Key lookup rather than positional. The cast relies on only entry info objects being added.
     */
    public InvoiceBookEntryInfo get(Object objIndex)
    {
        return (InvoiceBookEntryInfo)getObject(objIndex);
    }

    public void set(int index, InvoiceBookEntryInfo item)
    {
        setObject(index, item);
    }

    public boolean contains(InvoiceBookEntryInfo item)
    {
        return containsObject(item);
    }

    /**
     * Checks for a key, whereas the overload above checks for an element.
     */
    public boolean contains(Object objKey)
    {
        return containsKey(objKey);
    }

    public int indexOf(InvoiceBookEntryInfo item)
    {
        return super.indexOf(item);
    }
}
