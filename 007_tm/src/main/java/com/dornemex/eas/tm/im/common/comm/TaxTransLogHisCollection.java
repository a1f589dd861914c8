/*
 * Typed wrapper over AbstractObjectCollection for TaxTransLogHisInfo: the constructor passes that
 * class to the base, and every method forwards to an untyped base call, with get casting the
 * result back. Items are found by position or by key.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxTransLogHisCollection extends AbstractObjectCollection
{
    public TaxTransLogHisCollection()
    {
        super(TaxTransLogHisInfo.class);
    }
    public boolean add(TaxTransLogHisInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TaxTransLogHisCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TaxTransLogHisInfo item)
    {
        return removeObject(item);
    }
    /**
     * Passing a boxed Integer resolves to get(Object), the key lookup, because Java tries
     * overloads without unboxing first.
     */
    public TaxTransLogHisInfo get(int index)
    {
        return (TaxTransLogHisInfo) getObject(index);
    }
    public TaxTransLogHisInfo get(Object key)
    {
        return (TaxTransLogHisInfo) getObject(key);
    }
    public void set(int index, TaxTransLogHisInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxTransLogHisInfo item)
    {
        return containsObject(item);
    }
    /**
     * A TaxTransLogHisInfo argument binds to contains(TaxTransLogHisInfo); only other argument
     * types reach this key check.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(TaxTransLogHisInfo item)
    {
        return super.indexOf(item);
    }
}
