/*
 * Typed wrapper over AbstractObjectCollection for TaxDraftRecordInfo objects. The constructor
 * registers that class with the base, and each method forwards to the generic base method, casting
 * on the way out.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxDraftRecordCollection extends AbstractObjectCollection 
{
    public TaxDraftRecordCollection()
    {
        super(TaxDraftRecordInfo.class);
    }
    public boolean add(TaxDraftRecordInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TaxDraftRecordCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TaxDraftRecordInfo item)
    {
        return removeObject(item);
    }
    public TaxDraftRecordInfo get(int index)
    {
        return(TaxDraftRecordInfo)getObject(index);
    }
    public TaxDraftRecordInfo get(Object key)
    {
        return(TaxDraftRecordInfo)getObject(key);
    }
    public void set(int index, TaxDraftRecordInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxDraftRecordInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        // Overload resolution sends any argument whose static type is not TaxDraftRecordInfo here,
        // so it is looked up as a key.
        return containsKey(key);
    }
    /**
     * 查找 item 在集合中的位置
     */
    public int indexOf(TaxDraftRecordInfo item)
    {
        // The super qualifier is needed: an unqualified indexOf(item) would pick this more
        // specific overload and recurse forever.
        return super.indexOf(item);
    }
}
