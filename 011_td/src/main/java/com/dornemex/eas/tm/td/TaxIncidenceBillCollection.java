/*
 * Typed wrapper over AbstractObjectCollection for TaxIncidenceBillInfo objects. The constructor
 * registers that class with the base, and each method forwards to the generic base method, casting
 * results back.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxIncidenceBillCollection extends AbstractObjectCollection 
{
    public TaxIncidenceBillCollection()
    {
        super(TaxIncidenceBillInfo.class);
    }
    public boolean add(TaxIncidenceBillInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TaxIncidenceBillCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TaxIncidenceBillInfo item)
    {
        return removeObject(item);
    }
    public TaxIncidenceBillInfo get(int index)
    {
        return(TaxIncidenceBillInfo)getObject(index);
    }
    public TaxIncidenceBillInfo get(Object key)
    {
        return(TaxIncidenceBillInfo)getObject(key);
    }
    public void set(int index, TaxIncidenceBillInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxIncidenceBillInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        // Any argument whose static type is not TaxIncidenceBillInfo resolves to this overload and
        // is looked up as a key.
        return containsKey(key);
    }
    /**
     * 查找 item 在集合中的位置
     */
    public int indexOf(TaxIncidenceBillInfo item)
    {
        // The super qualifier is required: an unqualified indexOf(item) would select this more
        // specific overload and recurse forever.
        return super.indexOf(item);
    }
}
