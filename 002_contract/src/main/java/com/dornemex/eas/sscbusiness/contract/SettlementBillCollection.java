/*
 * Typed collection of SettlementBillInfo over AbstractObjectCollection. The constructor fixes the
 * element class, and each member narrows its parameters or casts its results around a base-class
 * call.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class SettlementBillCollection extends AbstractObjectCollection 
{
    public SettlementBillCollection()
    {
        super(SettlementBillInfo.class);
    }
    public boolean add(SettlementBillInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(SettlementBillCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(SettlementBillInfo item)
    {
        return removeObject(item);
    }
    public SettlementBillInfo get(int index)
    {
        return(SettlementBillInfo)getObject(index);
    }
    /**
     * Calling get with a boxed Integer resolves to this key lookup rather than get(int).
     */
    public SettlementBillInfo get(Object key)
    {
        return(SettlementBillInfo)getObject(key);
    }
    public void set(int index, SettlementBillInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(SettlementBillInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    /**
     * 查找对象索引
     */
    public int indexOf(SettlementBillInfo item)
    {
        // Leaving out super would make this method call itself, because this overload is the best
        // match for a SettlementBillInfo argument.
        return super.indexOf(item);
    }
}
