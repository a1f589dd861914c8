/*
 * Typed collection of InvoiceWarningInfo objects built on AbstractObjectCollection. Each method
 * casts the result of, or passes a typed argument to, the matching base method. Entries can be
 * reached either by position or by key.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class InvoiceWarningCollection extends AbstractObjectCollection 
{
    public InvoiceWarningCollection()
    {
        super(InvoiceWarningInfo.class);
    }
    public boolean add(InvoiceWarningInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(InvoiceWarningCollection item)
    {
    	return addObjectCollection(item);
    }
    public boolean remove(InvoiceWarningInfo item)
    {
        return removeObject(item);
    }
    public InvoiceWarningInfo get(int index)
    {
        return(InvoiceWarningInfo)getObject(index);
    }
    /**
     * Looks an entry up by key rather than by position; the int overload above is chosen for an
     * int argument.
     */
    public InvoiceWarningInfo get(Object key)
    {
        return(InvoiceWarningInfo)getObject(key);
    }
    public void set(int index, InvoiceWarningInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(InvoiceWarningInfo item)
    {
        return containsObject(item);
    }
    /**
     * Checks by key, where contains(InvoiceWarningInfo) checks for the object itself.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(InvoiceWarningInfo item) {
        return super.indexOf(item);
    }
}
