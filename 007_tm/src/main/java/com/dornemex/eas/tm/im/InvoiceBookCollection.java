/*
 * Typed list of InvoiceBookInfo objects. The elements live in AbstractObjectCollection, and each
 * method here narrows or casts one of its untyped operations, so callers need no casts of their
 * own.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class InvoiceBookCollection extends AbstractObjectCollection
{

    public InvoiceBookCollection()
    {
        // Gives the base the element class it holds.
        super(InvoiceBookInfo.class);
    }

    public boolean add(InvoiceBookInfo item)
    {
        return addObject(item);
    }

    public boolean addCollection(InvoiceBookCollection item)
    {
        return addObjectCollection(item);
    }

    public boolean remove(InvoiceBookInfo item)
    {
        return removeObject(item);
    }

    public InvoiceBookInfo get(int index)
    {
        return (InvoiceBookInfo)getObject(index);
    }

    /**
     * Looks an element up by key rather than by position. The cast assumes only InvoiceBookInfo
     * objects were stored.
     */
    public InvoiceBookInfo get(Object objIndex)
    {
        return (InvoiceBookInfo)getObject(objIndex);
    }

    public void set(int index, InvoiceBookInfo item)
    {
        setObject(index, item);
    }

    public boolean contains(InvoiceBookInfo item)
    {
        return containsObject(item);
    }

    /**
     * Tests for a key, not an element. The overload above tests the element itself.
     */
    public boolean contains(Object objKey)
    {
        return containsKey(objKey);
    }

    public int indexOf(InvoiceBookInfo item)
    {
        return super.indexOf(item);
    }
}
