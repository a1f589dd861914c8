/*
 * Typed list of InvoiceCombinRuleInfo objects. Each method narrows or casts an untyped operation
 * of AbstractObjectCollection, which stores the elements, so callers need no casts.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class InvoiceCombinRuleCollection extends AbstractObjectCollection
{

    public InvoiceCombinRuleCollection()
    {
        // Gives the base the element class it holds.
        super(InvoiceCombinRuleInfo.class);
    }

    public boolean add(InvoiceCombinRuleInfo item)
    {
        return addObject(item);
    }

    public boolean addCollection(InvoiceCombinRuleCollection item)
    {
        return addObjectCollection(item);
    }

    public boolean remove(InvoiceCombinRuleInfo item)
    {
        return removeObject(item);
    }

    public InvoiceCombinRuleInfo get(int index)
    {
        return (InvoiceCombinRuleInfo)getObject(index);
    }

    /**
     * Key lookup rather than positional. The cast relies on only rule info objects being stored.
     */
    public InvoiceCombinRuleInfo get(Object objIndex)
    {
        return (InvoiceCombinRuleInfo)getObject(objIndex);
    }

    public void set(int index, InvoiceCombinRuleInfo item)
    {
        setObject(index, item);
    }

    public boolean contains(InvoiceCombinRuleInfo item)
    {
        return containsObject(item);
    }

    /**
     * Checks for a key; the overload above checks for an element.
     */
    public boolean contains(Object objKey)
    {
        return containsKey(objKey);
    }

    public int indexOf(InvoiceCombinRuleInfo item)
    {
        return super.indexOf(item);
    }
}
