/*
 * Typed wrapper over AbstractObjectCollection that holds AutoMakeInvoiceBillInfo items. Each
 * method delegates to the untyped base method and casts the result to the element type.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class AutoMakeInvoiceBillCollection extends AbstractObjectCollection 
{
    public AutoMakeInvoiceBillCollection()
    {
        // The element class given here fixes what type the base collection holds.
        super(AutoMakeInvoiceBillInfo.class);
    }
    public boolean add(AutoMakeInvoiceBillInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(AutoMakeInvoiceBillCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(AutoMakeInvoiceBillInfo item)
    {
        return removeObject(item);
    }
    public AutoMakeInvoiceBillInfo get(int index)
    {
        return(AutoMakeInvoiceBillInfo)getObject(index);
    }
    public AutoMakeInvoiceBillInfo get(Object key)
    {
        return(AutoMakeInvoiceBillInfo)getObject(key);
    }
    public void set(int index, AutoMakeInvoiceBillInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(AutoMakeInvoiceBillInfo item)
    {
        return containsObject(item);
    }
    /**
     * A reference declared as Object resolves here and is checked as a key, whereas an
     * AutoMakeInvoiceBillInfo reference resolves to the item check above.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(AutoMakeInvoiceBillInfo item)
    {
        return super.indexOf(item);
    }
}
