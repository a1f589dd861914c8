/*
 * Typed collection of IMBillEntryBaseInfo; the class passed to super fixes the element type.
 * contains(Object) checks keys through containsKey, while contains(IMBillEntryBaseInfo) checks
 * elements, so the argument's static type picks the behaviour.
 */
package com.dornemex.eas.tm.im.common;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class IMBillEntryBaseCollection extends AbstractObjectCollection 
{
    public IMBillEntryBaseCollection()
    {
        super(IMBillEntryBaseInfo.class);
    }
    public boolean add(IMBillEntryBaseInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(IMBillEntryBaseCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(IMBillEntryBaseInfo item)
    {
        return removeObject(item);
    }
    public IMBillEntryBaseInfo get(int index)
    {
        return(IMBillEntryBaseInfo)getObject(index);
    }
    public IMBillEntryBaseInfo get(Object key)
    {
        return(IMBillEntryBaseInfo)getObject(key);
    }
    public void set(int index, IMBillEntryBaseInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(IMBillEntryBaseInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    /**
     * Explicit super keeps this overload from calling itself recursively.
     */
    public int indexOf(IMBillEntryBaseInfo item)
    {
        return super.indexOf(item);
    }
}
