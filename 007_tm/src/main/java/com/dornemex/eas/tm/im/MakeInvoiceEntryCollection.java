/*
 * Typed wrapper over AbstractObjectCollection for MakeInvoiceEntryInfo items. Each method forwards
 * to the matching generic base method, casting where needed, so get returns a MakeInvoiceEntryInfo
 * without caller-side casts.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class MakeInvoiceEntryCollection extends AbstractObjectCollection 
{
    public MakeInvoiceEntryCollection()
    {
        // The base is given MakeInvoiceEntryInfo.class as its element type.
        super(MakeInvoiceEntryInfo.class);
    }
    public boolean add(MakeInvoiceEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(MakeInvoiceEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(MakeInvoiceEntryInfo item)
    {
        return removeObject(item);
    }
    public MakeInvoiceEntryInfo get(int index)
    {
        return (MakeInvoiceEntryInfo)getObject(index);
    }
    public MakeInvoiceEntryInfo get(Object key)
    {
        return (MakeInvoiceEntryInfo)getObject(key);
    }
    public void set(int index, MakeInvoiceEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(MakeInvoiceEntryInfo item)
    {
        return containsObject(item);
    }
    /**
     * Looks up by key through containsKey. A MakeInvoiceEntryInfo argument picks the more specific
     * item overload instead.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(MakeInvoiceEntryInfo item) {
    	return super.indexOf(item);
    }
}
