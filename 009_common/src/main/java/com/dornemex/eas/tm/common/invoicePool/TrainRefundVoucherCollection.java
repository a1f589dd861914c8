/*
 * Typed list of TrainRefundVoucherInfo records built on AbstractObjectCollection, where each
 * method forwards to the matching untyped base call and casts the result back to
 * TrainRefundVoucherInfo.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TrainRefundVoucherCollection extends AbstractObjectCollection 
{
    public TrainRefundVoucherCollection()
    {
        super(TrainRefundVoucherInfo.class);
    }
    public boolean add(TrainRefundVoucherInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TrainRefundVoucherCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TrainRefundVoucherInfo item)
    {
        return removeObject(item);
    }
    public TrainRefundVoucherInfo get(int index)
    {
        return(TrainRefundVoucherInfo)getObject(index);
    }
    public TrainRefundVoucherInfo get(Object key)
    {
        return(TrainRefundVoucherInfo)getObject(key);
    }
    public void set(int index, TrainRefundVoucherInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TrainRefundVoucherInfo item)
    {
        return containsObject(item);
    }
    /**
     * Overloads are chosen at compile time. Only an argument whose static type is
     * TrainRefundVoucherInfo is matched by object; any other static type, Object included, is
     * treated as a key.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(TrainRefundVoucherInfo item)
    {
        return super.indexOf(item);
    }
}
