/*
 * Typed list of AutoMakeInvoiceSchemeInfo objects. Each method forwards to the matching
 * AbstractObjectCollection operation, casting results back to AutoMakeInvoiceSchemeInfo, so
 * storage and lookup live in the superclass.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class AutoMakeInvoiceSchemeCollection extends AbstractObjectCollection 
{
    public AutoMakeInvoiceSchemeCollection()
    {
        // Passes the element class to the superclass.
        super(AutoMakeInvoiceSchemeInfo.class);
    }
    public boolean add(AutoMakeInvoiceSchemeInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(AutoMakeInvoiceSchemeCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(AutoMakeInvoiceSchemeInfo item)
    {
        return removeObject(item);
    }
    public AutoMakeInvoiceSchemeInfo get(int index)
    {
        return(AutoMakeInvoiceSchemeInfo)getObject(index);
    }
    /**
     * Looks up by key rather than by position; compare get(int) above.
     */
    public AutoMakeInvoiceSchemeInfo get(Object key)
    {
        return(AutoMakeInvoiceSchemeInfo)getObject(key);
    }
    public void set(int index, AutoMakeInvoiceSchemeInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(AutoMakeInvoiceSchemeInfo item)
    {
        return containsObject(item);
    }
    /**
     * Checks for a key, while the overload above checks for a stored object.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    /**
     * 查找相同对象的下标
     */
	public int indexOf(AutoMakeInvoiceSchemeInfo item) {
        return super.indexOf(item);
    }
}
