/*
 * Collection of SettlementBillEntryInfo over AbstractObjectCollection. The constructor sets the
 * element class, and each method is a thin typed delegate to a base-class operation, casting
 * results on the way out.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class SettlementBillEntryCollection extends AbstractObjectCollection 
{
    public SettlementBillEntryCollection()
    {
        super(SettlementBillEntryInfo.class);
    }
    public boolean add(SettlementBillEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(SettlementBillEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(SettlementBillEntryInfo item)
    {
        return removeObject(item);
    }
    public SettlementBillEntryInfo get(int index)
    {
        return(SettlementBillEntryInfo)getObject(index);
    }
    public SettlementBillEntryInfo get(Object key)
    {
        // A boxed Integer argument selects this overload rather than get(int), so it is matched as
        // a key, not as a position.
        return(SettlementBillEntryInfo)getObject(key);
    }
    public void set(int index, SettlementBillEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(SettlementBillEntryInfo item)
    {
        return containsObject(item);
    }
    /**
     * An entry held in a variable of static type Object reaches this method and is checked as a
     * key, not as a member.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    /**
     * 查找对象索引
     */
    public int indexOf(SettlementBillEntryInfo item)
    {
        // The super qualifier is needed, since an unqualified call would resolve to this method
        // and recurse.
        return super.indexOf(item);
    }
}
