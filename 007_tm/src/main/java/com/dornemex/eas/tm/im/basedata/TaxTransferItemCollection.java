/*
 * Typed wrapper over AbstractObjectCollection for TaxTransferItemInfo items; each method forwards
 * to the untyped base operation and, for lookups, casts the result back.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxTransferItemCollection extends AbstractObjectCollection 
{
    public TaxTransferItemCollection()
    {
        super(TaxTransferItemInfo.class);
    }
    public boolean add(TaxTransferItemInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TaxTransferItemCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TaxTransferItemInfo item)
    {
        return removeObject(item);
    }
    public TaxTransferItemInfo get(int index)
    {
        return(TaxTransferItemInfo)getObject(index);
    }
    /**
     * Overload resolution is static: an int argument goes to get(int index), while an Integer or
     * any Object-typed argument arrives here and is used as a key.
     */
    public TaxTransferItemInfo get(Object key)
    {
        return(TaxTransferItemInfo)getObject(key);
    }
    public void set(int index, TaxTransferItemInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxTransferItemInfo item)
    {
        return containsObject(item);
    }
    /**
     * A TaxTransferItemInfo argument binds to the typed contains above; only an argument declared
     * as Object is checked with containsKey.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(TaxTransferItemInfo item)
    {
        return super.indexOf(item);
    }
}
