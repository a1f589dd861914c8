/*
 * Wraps AbstractObjectCollection as a list of BizBillTypeInfo, with typed methods that cast
 * results or forward to the untyped base operations.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class BizBillTypeCollection extends AbstractObjectCollection 
{
    public BizBillTypeCollection()
    {
        super(BizBillTypeInfo.class);
    }
    public boolean add(BizBillTypeInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(BizBillTypeCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(BizBillTypeInfo item)
    {
        return removeObject(item);
    }
    public BizBillTypeInfo get(int index)
    {
        return(BizBillTypeInfo)getObject(index);
    }
    /**
     * When called with a boxed Integer, Java picks this Object overload over get(int), so the
     * value is looked up as a key, not as an index.
     */
    public BizBillTypeInfo get(Object key)
    {
        return(BizBillTypeInfo)getObject(key);
    }
    public void set(int index, BizBillTypeInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(BizBillTypeInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(BizBillTypeInfo item)
    {
        // Calls super.indexOf explicitly, because an unqualified indexOf(item) would resolve back
        // to this method and recurse.
        return super.indexOf(item);
    }
}
